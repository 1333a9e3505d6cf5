// Replaces the GeneXus Java runtime's com.genexus.internet.HttpContext: only the members this
// project calls.
package com.genexus.internet;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpContext
{
   private final String[] parameters ;
   private int nextParameter ;
   private final HttpServletResponse response ;

   public HttpContext( HttpServletRequest request ,
                       HttpServletResponse response )
   {
      String query = request.getQueryString();
      this.parameters = query == null ? new String[0] : query.split(",", -1);
      this.response = response;
   }

   /**
    * The next of the query string's comma-separated parameters, URL-decoded; empty past the last.
    */
   public String GetNextPar( )
   {
      if ( nextParameter >= parameters.length )
      {
         return "";
      }
      return URLDecoder.decode(parameters[nextParameter++], StandardCharsets.UTF_8);
   }

   public void setContentType( String type )
   {
      response.setContentType(type);
   }

   public void writeText( String text ) throws IOException
   {
      response.getWriter().write(text);
   }
}
