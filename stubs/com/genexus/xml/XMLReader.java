// Replaces the GeneXus Java runtime's com.genexus.xml.XMLReader: only the members this project calls.
package com.genexus.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads a document node by node. An element that holds only text is one node of type 1 whose
 * value is its text; an element with child elements is a start node (type 1, value "") and, after
 * its children, an end node (type 2) of the same name. Past the last node, name and value are "".
 */
public class XMLReader
{
   private record XmlNode(int type, String name, String value) {}

   private static final XmlNode PAST_END = new XmlNode(0, "", "");
   private final List<XmlNode> nodes = new ArrayList<>();
   private int position ;

   public void openFromString( String xml )
   {
      nodes.clear();
      position = -1;
      try
      {
         add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement());
      }
      catch ( Exception e )
      {
         throw new IllegalArgumentException("not a well-formed XML document", e);
      }
   }

   private void add( Element element )
   {
      int start = nodes.size();
      nodes.add(new XmlNode(1, element.getTagName(), element.getTextContent()));
      for ( Node child = element.getFirstChild(); child != null; child = child.getNextSibling() )
      {
         if ( child instanceof Element )
         {
            add((Element) child);
         }
      }
      // With child elements, the text node becomes a start node and an end node follows.
      if ( nodes.size() > start + 1 )
      {
         nodes.set(start, new XmlNode(1, element.getTagName(), ""));
         nodes.add(new XmlNode(2, element.getTagName(), ""));
      }
   }

   /**
    * Moves forward to the next node of the given type and name: 1 when found, 0 when there is none.
    */
   public int readType( int type ,
                        String name )
   {
      while ( read() == 1 )
      {
         if ( node().type() == type && getName().equals(name) )
         {
            return 1;
         }
      }
      return 0;
   }

   /**
    * Moves to the next node: 1 when there is one, 0 past the end.
    */
   public int read( )
   {
      position = Math.min(position + 1, nodes.size());
      return position < nodes.size() ? 1 : 0;
   }

   private XmlNode node( )
   {
      return position >= 0 && position < nodes.size() ? nodes.get(position) : PAST_END;
   }

   public String getName( )
   {
      return node().name();
   }

   public String getValue( )
   {
      return node().value();
   }

   public void close( )
   {
      nodes.clear();
   }
}
