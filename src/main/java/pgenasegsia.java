/*
 * Looks up rows of the asegurado table for one search and turns them into an XML string. execute
 * copies the six search values out of their one-element arrays and picks a WHERE clause by search
 * type, with ? placeholders. It then runs the query ordered by the four name columns and writes
 * one item per row through writeItem into the shared XMLWriter. cleanup places the finished XML in
 * the seventh array, where the caller reads it once execute returns. initialize must run before
 * any writing, because it creates the writer and zeroes the match counter.
 */
import com.genexus.Application;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Returns the insured persons that match as the AsegEssalud XML: one AsegEssalud.Item of 17 text
 * elements per person.
 */
public final  class pgenasegsia extends GXProcedure
{
   public pgenasegsia( int remoteHandle ,
                       ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public void execute( String[] aP0 ,
                        String[] aP1 ,
                        String[] aP2 ,
                        String[] aP3 ,
                        String[] aP4 ,
                        String[] aP5 ,
                        String[] aP6 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6);
   }

   private void execute_int( String[] aP0 ,
                             String[] aP1 ,
                             String[] aP2 ,
                             String[] aP3 ,
                             String[] aP4 ,
                             String[] aP5 ,
                             String[] aP6 )
   {
      AV8DGACTD = aP0[0];
      AV9DGANDI = aP1[0];
      AV10DGATAP = aP2[0];
      AV11DGATAM = aP3[0];
      AV12DGATPN = aP4[0];
      AV13DGATSN = aP5[0];
      // The array itself is kept, not its element, so cleanup can write the result into the
      // caller's slot.
      this.datoRef = aP6;
      // Resets the result, the query parts, the writer and the match count left by any earlier
      // call on this object, after the arguments have been copied.
      initialize();
      // Type A matches the beginning of each name (an empty one matches all), type 3 the
      // autogenerado, and any other type the document type and number.
      if ( GXutil.strcmp(AV8DGACTD, "A") == 0 )
      {
         AV15Where = "dgatap LIKE ? AND dgatam LIKE ? AND dgatpn LIKE ? AND dgatsn LIKE ?";
         // For the surnames PEREZ and "" and the names JUAN and "", the patterns are PEREZ%, %,
         // JUAN% and %, filled into the four ? in the same order.
         AV16Valores = new String[] {AV10DGATAP + "%", AV11DGATAM + "%", AV12DGATPN + "%", AV13DGATSN + "%"};
      }
      else if ( GXutil.strcmp(AV8DGACTD, "3") == 0 )
      {
         AV15Where = "autogenerado = ?";
         AV16Valores = new String[] {AV9DGANDI};
      }
      else
      {
         AV15Where = "dgactd = ? AND dgandi = ?";
         AV16Valores = new String[] {AV8DGACTD, AV9DGANDI};
      }
      // The select list is columns in order, so result column i+1 is columns[i], which writeItem
      // relies on; only the WHERE text varies, and it is always one of the three strings above.
      try (Connection conn = Application.getConnection();
           PreparedStatement stmt = conn.prepareStatement("SELECT " + String.join(", ", columns) + " FROM asegurado WHERE " + AV15Where + " ORDER BY dgatap, dgatam, dgatpn, dgatsn"))
      {
         for ( int i = 0 ; i < AV16Valores.length ; i++ )
         {
            // JDBC parameters count from 1, hence i + 1.
            stmt.setString(i + 1, AV16Valores[i]);
         }
         ResultSet rs = stmt.executeQuery();
         AV17Xml.openToString();
         AV17Xml.writeStartElement("AsegEssalud");
         while ( rs.next() )
         {
            writeItem("1", rs, "");
            // The count is kept only to decide whether the no-match item is needed.
            AV19Hallados = AV19Hallados + 1;
         }
         // The root is never left empty: with no match, one flag-0 item carries the message.
         if ( AV19Hallados == 0 )
         {
            writeItem("0", null, "No se encontraron asegurados");
         }
         AV17Xml.writeEndElement();
         AV17Xml.close();
         // The text is complete only after close has ended the document.
         AV14Dato = AV17Xml.getResultingString();
      }
      catch ( Exception e )
      {
         // Any SQL or XML failure is rethrown unchecked with the procedure name in front; cleanup
         // is then skipped, so the caller's result slot is left as it was.
         throw new RuntimeException("pgenasegsia: " + e.getMessage(), e);
      }
      // Reached only after the XML is built: it copies the result into the caller's array and then
      // calls exitApplication.
      cleanup();
   }

   /* Writes one AsegEssalud.Item: its elements 2 to 16 are the columns, under their names, empty
      when unknown or when there is no row. */
   private void writeItem( String flag ,
                           ResultSet rs ,
                           String mensaje ) throws Exception
   {
      AV17Xml.writeStartElement("AsegEssalud.Item");
      AV17Xml.writeElement("flag", flag);
      for ( int i = 0 ; i < columns.length ; i++ )
      {
         // A SQL NULL becomes an empty string through the default of Objects.toString; with rs
         // null no column is read, so the no-match item has 15 empty column elements, for example
         // an empty plan element.
         AV17Xml.writeElement(columns[i], (rs == null) ? "" : java.util.Objects.toString(rs.getString(i + 1), ""));
      }
      AV17Xml.writeElement("mensaje", mensaje);
      AV17Xml.writeEndElement();
   }

   protected void cleanup( )
   {
      this.datoRef[0] = AV14Dato;
      exitApplication();
   }

   public void initialize( )
   {
      // Runs after execute_int has copied the arguments, so these resets never touch the search
      // values.
      AV14Dato = "";
      AV15Where = "";
      AV16Valores = new String[0];
      AV17Xml = new com.genexus.xml.XMLWriter();
      AV19Hallados = 0;
   }

   /**
    * This order is both the SELECT order and the order of the elements inside each item; adding a
    * name here changes both.
    */
   private static final String[] columns = {"dgatap", "dgatam", "dgatpn", "dgatsn", "autogenerado", "ubigeo", "fecafiliacion", "fecfincobertura", "dgactd", "dgandi", "sexo", "fecnacimiento", "tiposeguro", "plan", "centroasistencial"};
   private int AV19Hallados ;
   private String AV8DGACTD ;
   private String AV9DGANDI ;
   private String AV10DGATAP ;
   private String AV11DGATAM ;
   private String AV12DGATPN ;
   private String AV13DGATSN ;
   private String AV14Dato ;
   private String AV15Where ;
   private String[] AV16Valores ;
   private com.genexus.xml.XMLWriter AV17Xml ;
   private String[] datoRef ;
}
