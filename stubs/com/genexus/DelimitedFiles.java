// Replaces the GeneXus Java runtime's delimited-file writer (dfw* functions): only the members
// this project calls.
package com.genexus;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class DelimitedFiles
{
   private PrintWriter writer ;

   /**
    * Creates or replaces the file, or appends to it when append is 1.
    */
   public int dfwopen( String name ,
                       String fieldDelimiter ,
                       String stringDelimiter ,
                       int append ,
                       String encoding )
   {
      try
      {
         writer = new PrintWriter(new FileOutputStream(name, append == 1));
         return 0;
      }
      catch ( FileNotFoundException e )
      {
         return -1;
      }
   }

   /**
    * Adds the text, whole, to the current line.
    */
   public int dfwptxt( String text ,
                       int length )
   {
      writer.print(text);
      return writer.checkError() ? -1 : 0;
   }

   public int dfwnext( )
   {
      writer.println();
      return writer.checkError() ? -1 : 0;
   }

   public int dfwclose( )
   {
      writer.close();
      return writer.checkError() ? -1 : 0;
   }
}
