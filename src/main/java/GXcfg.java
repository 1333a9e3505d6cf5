/*
 * Compares two strings with String.compareTo after trimming trailing blanks from both.
 */
import com.genexus.GXutil;

public final  class GXcfg
{

   public static int strcmp( String a , String b )
   {
      return  GXutil.rtrim(a).compareTo( GXutil.rtrim(b)) ;
   }



}
