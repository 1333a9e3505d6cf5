/*
 * Starts an embedded Jetty server on a free port for each request, maps the agenasegsia servlet on
 * it, fetches the answer over HTTP and then stops the server. The test checks a name search and a
 * request with no query.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

public class agenasegsiaTest
{
   private static String get( String query ) throws Exception
   {
      Server server = new Server(0);
      ServletContextHandler handler = new ServletContextHandler();
      handler.addServlet(agenasegsia.class, "/servlet/agenasegsia");
      server.setHandler(handler);
      server.start();
      int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
      try (InputStream in = new URL("http://localhost:" + port + "/servlet/agenasegsia" + query).openStream())
      {
         return new String(in.readAllBytes(), "UTF-8");
      }
      finally
      {
         server.stop();
      }
   }

   @Test
   public void answersTheXmlOfThePersonsAskedFor( ) throws Exception
   {
      // %45 decodes to E, so the paternal surname is PEREZ and the other values are empty.
      String xml = get("?A,,P%45REZ,,,");
      // Splitting on the item tag gives one piece more than the number of items, so 3 means two
      // persons were found.
      assertEquals(3, xml.split("<AsegEssalud.Item>").length);
      assertTrue(xml.contains("<dgandi>40404040</dgandi>") && xml.contains("<dgandi>41414141</dgandi>"));
      // With no query every value is empty, and the answer is expected to be the flag-0 item.
      assertTrue(get("").contains("<flag>0</flag>"));
   }
}
