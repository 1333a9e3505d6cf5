// Replaces the GeneXus Java runtime's com.genexus.webpanels.GXWebObjectStub: only the members
// this project calls.
package com.genexus.webpanels;

import com.genexus.Application;
import com.genexus.internet.HttpContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GXWebObjectStub extends HttpServlet
{
   protected abstract void doExecute( HttpContext httpContext ) throws Exception;

   public void init( )
   {
      Application.init(getClass());
   }

   protected void doGet( HttpServletRequest request ,
                         HttpServletResponse response ) throws ServletException
   {
      try
      {
         doExecute(new HttpContext(request, response));
      }
      catch ( Exception e )
      {
         throw new ServletException(e);
      }
   }

   protected void doPost( HttpServletRequest request ,
                          HttpServletResponse response ) throws ServletException
   {
      doGet(request, response);
   }
}
