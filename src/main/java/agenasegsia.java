/*
 * Web entry point that builds an agenasegsia_impl around each request's HttpContext and runs it;
 * its servlet info reports genasegsia.
 */
import com.genexus.internet.HttpContext;
import com.genexus.webpanels.GXWebObjectStub;

public final  class agenasegsia extends GXWebObjectStub
{
   protected void doExecute( HttpContext httpContext ) throws Exception
   {
      agenasegsia_impl impl = new agenasegsia_impl(httpContext);
      impl.doExecute();
   }

   public String getServletInfo( )
   {
      return "genasegsia" ;
   }
}
