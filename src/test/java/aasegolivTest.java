/*
 * Runs aasegoliv as a command-line program and checks the delimited lines it writes to a temporary
 * file. The cases cover searches by document, by autogenerado and by names, rejected inputs, and a
 * search with no match. Each run passes up to six search values, with blanks for the rest, and
 * gives the output file path as the seventh argument. The database settings come from the
 * configuration that Application.init loads once for the class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.genexus.Application;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class aasegolivTest
{
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @BeforeClass
   public static void init( )
   {
      Application.init( GXcfg.class );
   }

   private List<String> run( String... args ) throws Exception
   {
      String file = folder.newFile().getPath();
      // With six or fewer arguments the last slot keeps the file path, and any search value not
      // passed stays empty.
      String[] cmdLine = {"", "", "", "", "", "", file};
      System.arraycopy(args, 0, cmdLine, 0, args.length);
      new aasegoliv(-1).executeCmdLine(cmdLine);
      return Files.readAllLines(Paths.get(file));
   }

   private static String error( String message )
   {
      // The expected error line has flag 0, an empty field for each column and the message, each
      // field between bars and the fields joined by commas.
      return "|0|,||,||,||,||,||,||,||,||,||,||,||,||,||,||,||,|" + message + "|";
   }

   @Test
   public void findsByDocumentAndByAutogenerado( ) throws Exception
   {
      assertEquals(List.of("|1|,|PEREZ|,|GARCIA|,|JUAN|,|CARLOS|,|7504121PRGRJ001|,|150101|,|01/03/2010|,|31/12/2027|,|1|,|40404040|,|M|,|12/04/1975|,||,||,||,||"),
                   run("1", " 40404040 ", ".", ".", ".", "."));
      assertEquals(List.of("|1|,|QUISPE|,|MAMANI|,|ROSA|,||,|6502287QSMMR003|,|080101|,|10/01/2001|,|00/00/0000|,|1|,|42424242|,|F|,|28/02/1965|,||,||,||,||"),
                   run("3", "6502287QSMMR003"));
   }

   @Test
   public void findsEveryPersonWhoseNamesBeginWithTheGivenOnes( ) throws Exception
   {
      // PEREZ and JUAN act as prefixes: the second line found is PEREZ LOPEZ JUANA, so JUAN also
      // matches JUANA.
      List<String> lines = run("A", "", "PEREZ", "", "JUAN");
      assertEquals(2, lines.size());
      assertTrue(lines.get(1).startsWith("|1|,|PEREZ|,|LOPEZ|,|JUANA|,"));
   }

   @Test
   public void writesTheMessageLineForAWrongValue( ) throws Exception
   {
      // A one-letter paternal surname is expected to be refused, while PEREZ with the same first
      // name is accepted.
      assertEquals(List.of(error("Ingrese el Apellido Paterno")), run("A", "", "P", "", "JUAN"));
      assertEquals(List.of(error("Ingrese Apellido Materno o Primer Nombre")), run("A", "", "PEREZ", "."));
      assertEquals(List.of(error("Ingrese el DNI")), run("1", "0"));
      assertEquals(List.of(error("Valor del tipo de documento de busqueda no valido")), run("4", "000123456"));
      assertEquals(List.of(error("Ingrese el Tipo de busqueda")), run(" ", "40404040"));
   }

   @Test
   public void writesTheMessageLineWhenNobodyIsFound( ) throws Exception
   {
      // Unlike the error line, the three date fields hold 00/00/0000 here, while the other column
      // fields stay empty.
      assertEquals(List.of("|0|,||,||,||,||,||,||,|00/00/0000|,|00/00/0000|,||,||,||,|00/00/0000|,||,||,||,|No se encontraron asegurados|"),
                   run("1", "99999999"));
   }

   @Test
   public void strcmpIgnoresTrailingBlanks( )
   {
      assertEquals(0, GXcfg.strcmp("AB  ", "AB"));
      // " AB" sorts before "AB" because a leading blank is kept, and a blank sorts below A.
      assertTrue(GXcfg.strcmp(" AB", "AB") < 0);
   }
}
