// Replaces the GeneXus Java runtime's com.genexus.GXutil: only the members this project calls.
package com.genexus;

public class GXutil
{
   public static String rtrim( String s )
   {
      return s.stripTrailing();
   }

   public static String trim( String s )
   {
      return s.strip();
   }

   /**
    * Compares like String.compareTo, with trailing blanks ignored on both sides.
    */
   public static int strcmp( String a ,
                             String b )
   {
      return rtrim(a).compareTo(rtrim(b));
   }

   public static int len( String s )
   {
      return s.length();
   }

   public static String concat( String a ,
                                String b ,
                                String separator )
   {
      return a + separator + b;
   }

   /**
    * The part of s of the given length from position start, counted from 1.
    */
   public static String substring( String s ,
                                   int start ,
                                   int length )
   {
      return s.substring(start - 1, start - 1 + length);
   }

   /**
    * Only names the class, so that tools that prune unused classes keep it.
    */
   public static void refClasses( Class c )
   {
   }
}
