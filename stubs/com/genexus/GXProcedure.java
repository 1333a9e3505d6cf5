// Replaces the GeneXus Java runtime's com.genexus.GXProcedure: only the members this project calls.
package com.genexus;

public class GXProcedure
{
   protected int remoteHandle ;
   protected ModelContext context ;

   public GXProcedure( int remoteHandle ,
                       ModelContext context ,
                       String location )
   {
      this.remoteHandle = remoteHandle;
      this.context = context;
   }

   /**
    * Ends the application when this is the procedure that main started; any other procedure
    * returns to its caller.
    */
   protected void exitApplication( )
   {
      if ( Application.realMainProgram == this )
      {
         System.exit(0);
      }
   }
}
