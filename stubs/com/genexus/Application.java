// Replaces the GeneXus Java runtime's com.genexus.Application: only the members this project calls.
package com.genexus;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class Application
{
   public static GXProcedure realMainProgram ;
   private static final Properties settings = new Properties();

   /**
    * Reads client.cfg from the class path of the given configuration class.
    */
   public static void init( Class gxcfg )
   {
      try (InputStream in = gxcfg.getResourceAsStream("/client.cfg"))
      {
         settings.load(in);
      }
      catch ( Exception e )
      {
         throw new IllegalStateException("client.cfg could not be read", e);
      }
   }

   public static Connection getConnection( ) throws SQLException
   {
      return DriverManager.getConnection(settings.getProperty("DB_URL"), settings.getProperty("USER_ID"), settings.getProperty("USER_PASSWORD"));
   }
}
