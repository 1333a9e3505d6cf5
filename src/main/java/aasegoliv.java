/*
 * Checks search criteria for insured people and writes the result as pipe-delimited lines to a
 * text file. The criteria are a search type, a document number, two surnames and two first names.
 * Invalid criteria produce a single error line. Otherwise the criteria go to pgenasegsia, and the
 * XML text it hands back is read node by node. Each run of 19 nodes becomes one output line, with
 * some dates reformatted and some fields blanked. The criteria live in instance fields shared by
 * every step, and cleanup copies them back into the caller's arrays before ending the application.
 */
import com.genexus.Application;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

public final  class aasegoliv extends GXProcedure
{
   /**
    * Runs the procedure from a command line with remote handle -1, after initialising the
    * application with GXcfg.
    */
   public static void main( String args[] )
   {
      Application.init( GXcfg.class );
      aasegoliv pgm = new aasegoliv (-1);
      Application.realMainProgram = pgm;
      pgm.executeCmdLine(args);
   }

   /**
    * Positional arguments map to aP0..aP5, then the file name; missing trailing arguments
    * stay empty because the index error is swallowed.
    */
   public void executeCmdLine( String args[] )
   {
      // Each criterion is wrapped in a one-element array so the procedure can hand its trimmed
      // values back to the caller; the file name is only read.
      String[] aP0 = new String[] {""};
      String[] aP1 = new String[] {""};
      String[] aP2 = new String[] {""};
      String[] aP3 = new String[] {""};
      String[] aP4 = new String[] {""};
      String[] aP5 = new String[] {""};
      String aP6 = "";
      try
      {
        aP0[0] = args[0];
        aP1[0] = args[1];
        aP2[0] = args[2];
        aP3[0] = args[3];
        aP4[0] = args[4];
        aP5[0] = args[5];
        aP6 = args[6];
      }
      catch ( ArrayIndexOutOfBoundsException e)
      {}
      execute(  aP0,  aP1,  aP2,  aP3,  aP4,  aP5,  aP6) ;
   }

   public aasegoliv( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( aasegoliv.class ), "");
   }

   public aasegoliv( int remoteHandle ,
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
                        String aP6 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5, aP6);
   }

   private void execute_int( String[] aP0 ,
                             String[] aP1 ,
                             String[] aP2 ,
                             String[] aP3 ,
                             String[] aP4 ,
                             String[] aP5 ,
                             String aP6 )
   {
      AV22DGACTD = aP0[0];
      // Keeps the caller's arrays so cleanup can write the final values into them on every exit
      // path.
      this.dgactdRef = aP0;
      AV23DGANDI = aP1[0];
      this.dgandiRef = aP1;
      AV24DGATAP = aP2[0];
      this.dgatapRef = aP2;
      AV25DGATAM = aP3[0];
      this.dgatamRef = aP3;
      AV26DGATPN = aP4[0];
      this.dgatpnRef = aP4;
      AV27DGATSN = aP5[0];
      this.dgatsnRef = aP5;
      AV9cArch = aP6;
      // initialize creates the XML reader and the temporary arrays used below, so it has to run
      // before them.
      initialize();
      // An empty or all-blank file name falls back to asegurad.txt. The file is opened before
      // validation so that an error line can also be written to it.
      if ( GXutil.strcmp(AV9cArch, "") == 0 )
      {
         AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwopen( "asegurad.txt", "", "", (short)(0), "")) ;
      }
      else
      {
         AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwopen( AV9cArch, "", "", (short)(0), "")) ;
      }
      // Since strcmp trims trailing blanks, a value made only of spaces compares equal to "" and
      // is replaced by a true empty string.
      if ( GXutil.strcmp(AV24DGATAP, "") == 0 )
      {
         AV24DGATAP = "";
      }
      if ( GXutil.strcmp(AV25DGATAM, "") == 0 )
      {
         AV25DGATAM = "";
      }
      if ( GXutil.strcmp(AV26DGATPN, "") == 0 )
      {
         AV26DGATPN = "";
      }
      if ( GXutil.strcmp(AV27DGATSN, "") == 0 )
      {
         AV27DGATSN = "";
      }
      if ( GXutil.strcmp(AV23DGANDI, "") == 0 )
      {
         AV23DGANDI = "";
      }
      AV24DGATAP = GXutil.trim( AV24DGATAP);
      AV25DGATAM = GXutil.trim( AV25DGATAM);
      AV26DGATPN = GXutil.trim( AV26DGATPN);
      AV27DGATSN = GXutil.trim( AV27DGATSN);
      AV23DGANDI = GXutil.trim( AV23DGANDI);
      // A lone "." in a name field, or "0" as the document number, is treated as not given.
      if ( GXutil.strcmp(AV24DGATAP, ".") == 0 )
      {
         AV24DGATAP = "";
      }
      if ( GXutil.strcmp(AV25DGATAM, ".") == 0 )
      {
         AV25DGATAM = "";
      }
      if ( GXutil.strcmp(AV26DGATPN, ".") == 0 )
      {
         AV26DGATPN = "";
      }
      if ( GXutil.strcmp(AV27DGATSN, ".") == 0 )
      {
         AV27DGATSN = "";
      }
      if ( GXutil.strcmp(AV23DGANDI, "0") == 0 )
      {
         AV23DGANDI = "";
      }
      AV28MsgErr = "";
      // A blank search type is rejected. Type "A" searches by name: it needs a paternal surname of
      // at least two characters plus a maternal surname or a first name. Any other type needs a
      // document number and must be "1" or "3". For example, type "1" with no number gives
      // "Ingrese el DNI", while type "2" with number "123" gives the invalid-type message.
      if ( (GXutil.strcmp("", AV22DGACTD) != 0) && (GXutil.strcmp("", GXutil.trim( AV22DGACTD)) != 0) )
      {
         if ( GXutil.strcmp(AV22DGACTD, "A") == 0 )
         {
            // A one-character paternal surname such as "P" fails here just like an empty one.
            if ( (GXutil.len( AV24DGATAP)==0) || (GXutil.len( AV24DGATAP)<2) )
            {
               AV28MsgErr = "Ingrese el Apellido Paterno";
            }
            else
            {
               if ( (GXutil.len( AV25DGATAM)==0) && (GXutil.len( AV26DGATPN)==0) )
               {
                  AV28MsgErr = "Ingrese Apellido Materno o Primer Nombre";
               }
            }
         }
         else
         {
            if ( GXutil.len( AV23DGANDI) == 0 )
            {
               AV28MsgErr = "Ingrese en el nro. de documento";
               if ( GXutil.strcmp(AV22DGACTD, "1") == 0 )
               {
                  AV28MsgErr = "Ingrese el DNI";
               }
               if ( GXutil.strcmp(AV22DGACTD, "3") == 0 )
               {
                  AV28MsgErr = "Ingrese el Autogenerado";
               }
            }
            else if ( (GXutil.strcmp(AV22DGACTD, "1") != 0) && (GXutil.strcmp(AV22DGACTD, "3") != 0) )
            {
               AV28MsgErr = "Valor del tipo de documento de busqueda no valido";
            }
         }
      }
      else
      {
         AV28MsgErr = "Ingrese el Tipo de busqueda";
      }
      AV15cTrama = "";
      AV14nF = (byte)(0);
      // On a validation error a single line is written with a leading 0 flag, fifteen empty fields
      // and the message as the last field, and the procedure ends.
      if ( GXutil.len( AV28MsgErr) > 0 )
      {
         AV15cTrama = "|0|,||,||,||,||,||,||,||,||,||,||,||,||,||,||,||,|";
         // The message closes the last field and the line ends with "|", matching the layout of
         // the data lines.
         AV15cTrama = GXutil.concat( AV15cTrama, AV28MsgErr, "");
         AV15cTrama = GXutil.concat( AV15cTrama, "|", "");
         // dfwptxt adds the text to the current record, dfwnext ends the record, and dfwclose
         // closes the file.
         AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwptxt( AV15cTrama, (short)(10))) ;
         AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwnext()) ;
         AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwclose()) ;
         // Going through cleanup here still writes the trimmed criteria back to the caller before
         // the procedure stops.
         returnInSub = true;
         cleanup();
         if (true) return;
      }
      // The criteria travel in one-element arrays, so any changes pgenasegsia makes are copied
      // back into the fields right after the call.
      tmpSvchar1[0] = AV22DGACTD ;
      tmpSvchar2[0] = AV23DGANDI ;
      tmpSvchar3[0] = AV24DGATAP ;
      tmpSvchar4[0] = AV25DGATAM ;
      tmpSvchar5[0] = AV26DGATPN ;
      tmpSvchar6[0] = AV27DGATSN ;
      tmpVchar7[0] = AV10Dato ;
      new pgenasegsia(remoteHandle, context).execute( tmpSvchar1, tmpSvchar2, tmpSvchar3, tmpSvchar4, tmpSvchar5, tmpSvchar6, tmpVchar7 );
      AV22DGACTD = tmpSvchar1[0] ;
      AV23DGANDI = tmpSvchar2[0] ;
      AV24DGATAP = tmpSvchar3[0] ;
      AV25DGATAM = tmpSvchar4[0] ;
      AV26DGATPN = tmpSvchar5[0] ;
      AV27DGATSN = tmpSvchar6[0] ;
      AV10Dato = tmpVchar7[0] ;
      // AV10Dato holds the XML text returned by pgenasegsia; its first AsegEssalud element is
      // read, and the loop reads nodes until it reaches the AsegEssalud end tag or the end of the text.
      AV11LeerDa.openFromString(AV10Dato);
      AV13exito = (byte)(AV11LeerDa.readType( (byte)(1), "AsegEssalud"));
      AV13exito = (byte)(AV11LeerDa.read());
      // AV14nF counts the nodes read since the last line was written, and each line starts with
      // "|".
      AV14nF = (byte)(0);
      AV15cTrama = "|";
      while ( ( AV13exito == 1 ) && ( GXutil.strcmp(AV11LeerDa.getName(), "AsegEssalud") != 0 ) )
      {
         AV16cValor = AV11LeerDa.getValue();
         // Node 1 of each group is dropped, nodes 2 to 18 become the 17 fields of a line, and node
         // 19 triggers the write.
         AV14nF = (byte)(AV14nF+1);
         if ( (AV14nF>=2) && (AV14nF<=18) )
         {
            // Nodes 9, 10 and 14 go through S11129, so each is written as dd/mm/yyyy or as
            // 00/00/0000.
            if ( AV14nF == 9 )
            {
               /* Execute user subroutine: S11129 */
               S11129 ();
               // S11129 never sets returnInSub, so this exit is never taken.
               if ( returnInSub )
               {
                  returnInSub = true;
                  cleanup();
                  if (true) return;
               }
            }
            else if ( AV14nF == 10 )
            {
               /* Execute user subroutine: S11129 */
               S11129 ();
               if ( returnInSub )
               {
                  returnInSub = true;
                  cleanup();
                  if (true) return;
               }
            }
            else if ( AV14nF == 14 )
            {
               /* Execute user subroutine: S11129 */
               S11129 ();
               if ( returnInSub )
               {
                  returnInSub = true;
                  cleanup();
                  if (true) return;
               }
            }
            else if ( AV14nF == 15 )
            {
               // Nodes 15 to 17 are read but written as empty fields.
               AV16cValor = "";
            }
            else if ( AV14nF == 16 )
            {
               AV16cValor = "";
            }
            else if ( AV14nF == 17 )
            {
               AV16cValor = "";
            }
            AV15cTrama = GXutil.concat( AV15cTrama, AV16cValor, "");
            // Field 18 is the last one, so it gets a closing "|" instead of the "|,|" separator. A
            // finished line looks like |v2|,|v3|,...,|v18|.
            if ( AV14nF == 18 )
            {
               AV15cTrama = GXutil.concat( AV15cTrama, "|", "");
            }
            else
            {
               AV15cTrama = GXutil.concat( AV15cTrama, "|,|", "");
            }
         }
         // The value of node 19 is not written. Once the line is written, the counter and buffer
         // reset for the next group. A group that ends before node 19 is never written.
         if ( AV14nF == 19 )
         {
            AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwptxt( AV15cTrama, (short)(10))) ;
            AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwnext()) ;
            AV14nF = (byte)(0);
            AV15cTrama = "|";
         }
         // The loop stops when read() no longer returns 1 or when the current node is named
         // AsegEssalud.
         AV13exito = (byte)(AV11LeerDa.read());
      }
      AV12i = (short)(context.getSessionInstances().getDelimitedFiles().dfwclose()) ;
      AV11LeerDa.close();
      cleanup();
   }

   /* Converts a yyyy-mm-dd value to dd/mm/yyyy */
   public void S11129( )
   {
      // GXutil.substring is 1-based here. In a 10-character yyyy-mm-dd value, positions 1–4 are
      // the year, 6–7 the month and 9–10 the day. Any 10-character value is reshaped without
      // further checks. Any other length, including empty, becomes 00/00/0000.
      if ( GXutil.len( AV16cValor) == 10 )
      {
         AV19cDia = GXutil.substring( AV16cValor, 9, 2);
         AV20cMes = GXutil.substring( AV16cValor, 6, 2);
         AV21cAno = GXutil.substring( AV16cValor, 1, 4);
         AV16cValor = GXutil.concat( AV19cDia, "/", "");
         AV16cValor = GXutil.concat( AV16cValor, AV20cMes, "");
         AV16cValor = GXutil.concat( AV16cValor, "/", "");
         AV16cValor = GXutil.concat( AV16cValor, AV21cAno, "");
      }
      else
      {
         AV16cValor = "00/00/0000";
      }
   }

   public static Object refClasses( )
   {
      // Registers this class with GXutil and returns a GXcfg instance.
      GXutil.refClasses(aasegoliv.class);
      return new GXcfg();
   }

   protected void cleanup( )
   {
      // Every exit from execute_int passes through here, so the caller always gets the trimmed and
      // normalised criteria back.
      this.dgactdRef[0] = AV22DGACTD;
      this.dgandiRef[0] = AV23DGANDI;
      this.dgatapRef[0] = AV24DGATAP;
      this.dgatamRef[0] = AV25DGATAM;
      this.dgatpnRef[0] = AV26DGATPN;
      this.dgatsnRef[0] = AV27DGATSN;
      CloseOpenCursors();
      // Ends the application after cursors are closed, so this must stay the last step.
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Resets all working state, so the reader and the temporary arrays are new on each run.
      AV12i = (short)(0);
      AV28MsgErr = "";
      AV15cTrama = "";
      AV14nF = (byte)(0);
      returnInSub = false;
      tmpSvchar1 = new String [1] ;
      tmpSvchar2 = new String [1] ;
      tmpSvchar3 = new String [1] ;
      tmpSvchar4 = new String [1] ;
      tmpSvchar5 = new String [1] ;
      tmpSvchar6 = new String [1] ;
      AV10Dato = "";
      tmpVchar7 = new String [1] ;
      AV11LeerDa = new com.genexus.xml.XMLReader();
      AV13exito = (byte)(0);
      AV16cValor = "";
      AV19cDia = "";
      AV20cMes = "";
      AV21cAno = "";
      errCode = (short)(0);
   }

   /**
    * Position of the current XML node within the group being built; it goes from 0 to 19 and is
    * then reset.
    */
   private byte AV14nF ;
   private byte AV13exito ;
   private short AV12i ;
   private short errCode ;
   private String AV9cArch ;
   private String AV15cTrama ;
   /**
    * Signals that a subroutine asked execute_int to stop; set false in initialize.
    */
   private boolean returnInSub ;
   private String AV10Dato ;
   /**
    * One-element holder through which pgenasegsia returns the XML text.
    */
   private String[] tmpVchar7 ;
   private String AV22DGACTD ;
   private String AV23DGANDI ;
   private String AV24DGATAP ;
   private String AV25DGATAM ;
   private String AV26DGATPN ;
   private String AV27DGATSN ;
   private String AV28MsgErr ;
   private String[] tmpSvchar1 ;
   private String[] tmpSvchar2 ;
   private String[] tmpSvchar3 ;
   private String[] tmpSvchar4 ;
   private String[] tmpSvchar5 ;
   private String[] tmpSvchar6 ;
   private String AV16cValor ;
   private String AV19cDia ;
   private String AV20cMes ;
   private String AV21cAno ;
   private com.genexus.xml.XMLReader AV11LeerDa ;
   /**
    * Caller-owned arrays that receive the final criteria values in cleanup.
    */
   private String[] dgactdRef ;
   private String[] dgandiRef ;
   private String[] dgatapRef ;
   private String[] dgatamRef ;
   private String[] dgatpnRef ;
   private String[] dgatsnRef ;
}
