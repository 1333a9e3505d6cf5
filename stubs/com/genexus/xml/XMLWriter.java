// Replaces the GeneXus Java runtime's com.genexus.xml.XMLWriter: only the members this project calls.
package com.genexus.xml;

import java.io.StringWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XMLWriter
{
   private StringWriter text ;
   private XMLStreamWriter writer ;

   public void openToString( ) throws XMLStreamException
   {
      text = new StringWriter();
      writer = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
      writer.writeStartDocument("UTF-8", "1.0");
   }

   public void writeStartElement( String name ) throws XMLStreamException
   {
      writer.writeStartElement(name);
   }

   /**
    * Writes an element that holds only the given text.
    */
   public void writeElement( String name ,
                             String value ) throws XMLStreamException
   {
      writer.writeStartElement(name);
      writer.writeCharacters(value);
      writer.writeEndElement();
   }

   public void writeEndElement( ) throws XMLStreamException
   {
      writer.writeEndElement();
   }

   public void close( ) throws XMLStreamException
   {
      writer.writeEndDocument();
      writer.close();
   }

   public String getResultingString( )
   {
      return text.toString();
   }
}
