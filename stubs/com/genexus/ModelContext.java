// Replaces the GeneXus Java runtime's com.genexus.ModelContext: only the members this project calls.
package com.genexus;

public class ModelContext
{
   private final SessionInstances sessionInstances = new SessionInstances();

   public ModelContext( Class packageClass )
   {
   }

   public SessionInstances getSessionInstances( )
   {
      return sessionInstances;
   }

   public static class SessionInstances
   {
      private final DelimitedFiles delimitedFiles = new DelimitedFiles();

      public DelimitedFiles getDelimitedFiles( )
      {
         return delimitedFiles;
      }
   }
}
