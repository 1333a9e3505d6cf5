/*
 * Handles one web request for the insured-person search. It reads six request values in order,
 * hands them to pgenasegsia together with an empty result slot, and writes the XML string that
 * pgenasegsia leaves in that slot as the response body, with a UTF-8 XML content type.
 */
import com.genexus.ModelContext;
import com.genexus.internet.HttpContext;

/**
 * Calls pgenasegsia with the request's six search values and answers with its XML.
 */
public final  class agenasegsia_impl
{
   public agenasegsia_impl( HttpContext httpContext )
   {
      this.httpContext = httpContext;
      // The same context is handed to pgenasegsia, which receives it through its GXProcedure
      // constructor.
      context = new ModelContext( agenasegsia_impl.class );
   }

   // The values come in aasegoliv's order: type, number, surnames, names.
   public void doExecute( ) throws Exception
   {
      // Each GetNextPar call takes the next request value, so the order of these six calls decides
      // which position feeds which search value.
      AV8DGACTD[0] = httpContext.GetNextPar( );
      AV9DGANDI[0] = httpContext.GetNextPar( );
      AV10DGATAP[0] = httpContext.GetNextPar( );
      AV11DGATAM[0] = httpContext.GetNextPar( );
      AV12DGATPN[0] = httpContext.GetNextPar( );
      AV13DGATSN[0] = httpContext.GetNextPar( );
      // One-element arrays serve as in/out arguments: pgenasegsia copies its XML into AV14Dato[0]
      // in cleanup, and the last line reads it from there.
      new pgenasegsia(-1, context).execute( AV8DGACTD, AV9DGANDI, AV10DGATAP, AV11DGATAM, AV12DGATPN, AV13DGATSN, AV14Dato );
      httpContext.setContentType( "text/xml; charset=UTF-8" );
      httpContext.writeText( AV14Dato[0] );
   }

   private HttpContext httpContext ;
   private ModelContext context ;
   private String[] AV8DGACTD = new String[] {""};
   private String[] AV9DGANDI = new String[] {""};
   private String[] AV10DGATAP = new String[] {""};
   private String[] AV11DGATAM = new String[] {""};
   private String[] AV12DGATPN = new String[] {""};
   private String[] AV13DGATSN = new String[] {""};
   private String[] AV14Dato = new String[] {""};
}
