package it.drarivo.revagent.util;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Static helpers that write values into a DOM tree and read them back. Every reader falls back to
 * a caller-supplied default when the child element or attribute is missing, and most readers also
 * fall back when the text cannot be parsed.
 */
public class XmlUtil {

  /**
   * This is created and configured by the first getParser call, then reused for every later
   * builder.
   */
  private static DocumentBuilderFactory docBuilderFactory = null;

  /**
   * Saves a document to an external file.
   * 
   * @param doc
   * @param outputXmlFile
   * @throws Exception
   */
  public static void saveDocumentToFile(
      Document doc, File outputXmlFile )
    throws Exception {

    // The target file is created, or truncated if it exists, before the transform runs.
    FileOutputStream outputStream =
      new FileOutputStream( outputXmlFile );

    try {

      Transformer tr =
        TransformerFactory.newInstance().newTransformer();
      tr.setOutputProperty( OutputKeys.INDENT, "yes" );
      tr.setOutputProperty( OutputKeys.METHOD, "xml" );
      // Different transformer implementations read the indent amount under different namespaces, so
      // both keys are set. INDENT alone may break lines without indenting them.
      tr.setOutputProperty(
        "{http://xml.apache.org/xslt}indent-amount", "2" );
      tr.setOutputProperty(
        "{http://xml.apache.org/xalan}indent-amount", "2" );

      // Send the data to a stream.
      tr.transform( new DOMSource( doc ), new StreamResult(
        outputStream ) );

    }
    finally {
      outputStream.close();
    }
    
  }
  
  
  /**
   * Gets the document builder for XML parsing.
   * 
   * @return the XML document builder.
   */
  public static DocumentBuilder getParser() {

    // The features must be set before the first newDocumentBuilder call, because a builder takes
    // the factory settings at creation.
    if (docBuilderFactory == null) {
      docBuilderFactory = DocumentBuilderFactory.newInstance();

      // Do not resolve external entities or external DTDs while parsing.
      try {
        docBuilderFactory.setFeature(
          "http://xml.org/sax/features/external-general-entities", false );
        docBuilderFactory.setFeature(
          "http://xml.org/sax/features/external-parameter-entities", false );
        docBuilderFactory.setFeature(
          "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
      }
      catch (ParserConfigurationException ex) {
        ex.printStackTrace();
      }
      docBuilderFactory.setXIncludeAware( false );
    }
    
    DocumentBuilder parser = null;
    
    try {
      // A new builder is returned on every call. On a configuration failure the result is null,
      // which getDocument passes on as a null Document.
      parser = docBuilderFactory.newDocumentBuilder();
    }
    catch (ParserConfigurationException ex) {
      ex.printStackTrace();
      parser = null;
    }
    
    return parser;
    
  }

  /**
   * Gets a new (empty) document.
   * 
   * @return	The (empty) Document allocated.
   */
  public static Document getDocument() {

    DocumentBuilder docBuilder = getParser();
    if ( docBuilder != null )
      return docBuilder.newDocument();
    else
      return null;
    
  }
  
  
  /**
   * Creates a new child element of the given parent node with a text content.
   * 
   * @param parentDoc
   * @param parentNode
   * @param childElemName
   * @param childElemContent
   * @return createdChildElem
   */
  public static Element createChildElem (
      Document parentDoc,
      Node parentNode,
      String childElemName,
      String childElemContent ) {

    // parentDoc must be the document that owns parentNode, or appendChild throws a DOM exception.
    // A null content still adds an empty element.
    Element childElem = parentDoc.createElement (childElemName);

    if ( childElemContent != null ) {
      Text childElemText = parentDoc.createTextNode (childElemContent);
      childElem.appendChild (childElemText);
    }

    parentNode.appendChild (childElem);

    return childElem;

  }

  /**
   * Creates a new child element of the given parent node with a color content.
   * 
   * @param parentDoc
   * @param parentNode
   * @param childElemName
   * @param childElemColor
   * @return createdChildElem
   */
  public static Element createChildElem (
      Document parentDoc,
      Node parentNode,
      String childElemName,
      Color childElemColor ) {

    // The color is stored as R, G and B child elements. Alpha is not written, so
    // getChildColorContent always reads back an opaque color.
    Element childElem = parentDoc.createElement (childElemName);

    if ( childElemColor != null ) {

      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "R",
                               "" + childElemColor.getRed() );
      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "G",
                               "" + childElemColor.getGreen() );
      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "B",
                               "" + childElemColor.getBlue() );

    }

    parentNode.appendChild (childElem);

    return childElem;

  }

  
  /**
   * Creates a new child element of the given parent node with a font content.
   * 
   * @param parentDoc
   * @param parentNode
   * @param childElemName
   * @param childElemFont
   * @return createdChildElem
   */
  public static Element createChildElem (
      Document parentDoc,
      Node parentNode,
      String childElemName,
      Font childElemFont ) {
    
    // Only the family, the integer size, bold and italic are kept. getChildFontContent rebuilds
    // the font from these four children.
    Element childElem = parentDoc.createElement (childElemName);

    if ( childElemFont != null ) {

      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "Family",
                               childElemFont.getFamily() );
      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "Size",
                               "" + childElemFont.getSize());
      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "Bold",
                               "" + childElemFont.isBold() );
      XmlUtil.createChildElem( parentDoc,
                               childElem,
                               "Italic",
                               "" + childElemFont.isItalic() );

    }

    parentNode.appendChild (childElem);

    return childElem;
    
  }

  /**
   * Creates a new child element of the given parent node with a keystroke
   * content.
   * 
   * @param parentDoc
   * @param parentNode
   * @param childElemName
   * @param childElemKeyStroke
   * @return createdChildElem
   */
  public static Element createChildElem (
      Document parentDoc,
      Node parentNode,
      String childElemName,
      KeyStroke childElemKeyStroke ) {
    
    Element childElem = parentDoc.createElement (childElemName);

    if ( childElemKeyStroke != null ) {
      
      // The text form is "keyCode,modifiers,onKeyRelease", for example "65,128,false", which is
      // the layout getChildKeyStrokeContent expects.
      String keyStrokeAsStr = 
        childElemKeyStroke.getKeyCode() +
        "," +
        childElemKeyStroke.getModifiers() +
        "," +
        childElemKeyStroke.isOnKeyRelease();
      
      Text childElemText = parentDoc.createTextNode ( keyStrokeAsStr );
      childElem.appendChild (childElemText);
    }

    parentNode.appendChild (childElem);

    return childElem;
    
  }


  
  /**
   * Creates a new child element of the given parent node with binary content.
   * 
   * @param parentDoc
   * @param parentNode
   * @param childElemName
   * @param childElemBinContent
   * @return createdChildElem
   */
  public static Element createChildElemBin(
      Document parentDoc,
      Node parentNode,
      String childElemName,
      byte[] childElemBinContent) {

    Element childElem = parentDoc.createElement (childElemName);

    if ( childElemBinContent != null ) {

      // The bytes are kept as Base64 text and decoded again by getChildBinContent.
      String base64BinData = 
              Base64.encodeBytes( childElemBinContent );
      Text childElemText = parentDoc.createTextNode ( base64BinData );
      childElem.appendChild (childElemText);
    }

    parentNode.appendChild (childElem);

    return childElem;

  }

  
  /**
   * Sets the content of the element as a single text node child of the element.
   * 
   * @param parentDoc
   * @param curNode 
   */
  public static void setTextContent( Document parentDoc,
                                     Node curNode,
                                     String content ) {
    
    // All children are removed, child elements included, not only text nodes. A null content
    // leaves the node empty.
    while ( curNode.hasChildNodes() ) {
      Node curChild = curNode.getFirstChild();
      curNode.removeChild( curChild );
    }
    
    if ( content != null ) {
      Text childElemText = parentDoc.createTextNode ( content );
      curNode.appendChild (childElemText);
    }

  }
  
  
  /**
   * Sets an attribute storing the color as a comma separated RGBA string.
   * 
   *  
   <doc>
      <elem attr1="10,10,10,255">
      </elem>
   </doc>

   *  
   * @param parentNode
   * @param attrName
   * @param attrValue
   */
  public static void setAttrColor( Element parentNode,
                                   String attrName,
                                   Color attrValue ) { 
    
    // A null name or color leaves any existing attribute unchanged.
    if ( attrName == null || attrValue == null )
      return;
    
    // The value is written as R,G,B,A, and getAttrColor needs all four parts.
    parentNode.setAttribute( attrName, 
                             attrValue.getRed() + "," +
                             attrValue.getGreen() + "," +
                             attrValue.getBlue() + "," +
                             attrValue.getAlpha() );
    
  }
  
  /**
   * Sets an attribute storing the key stroke as a comma separated string
   * (key code, modifiers, on key release).
   * 
   *  
   <doc>
      <elem attr1="65,128,false">
      </elem>
   </doc>

   *  
   * @param parentNode
   * @param attrName
   * @param attrValue
   */
  public static void setAttrKeyStroke( Element parentNode,
                                       String attrName,
                                       KeyStroke attrValue ) { 
    
    if ( attrName == null || attrValue == null )
      return;
    
    // This uses the same layout as the keystroke child element and is read back by
    // getAttrKeyStroke.
    parentNode.setAttribute( attrName, 
                             attrValue.getKeyCode() + "," +
                             attrValue.getModifiers() + "," +
                             attrValue.isOnKeyRelease() );
    
  }
  
  /**
   * Get the text content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The string containing the data within the element content or 
   *         childDefValue if there is no such child element.
   */
  public static String getChildTextContent (Node parent, 
                                            String childElemName, 
                                            String childDefValue) {

    // A child that exists but has no text node yields "", not the default.
    Node childNode = getChildElemNode(parent, childElemName);

    if (childNode != null)
      return getElemTextContent(childNode);
    else
      return childDefValue;

  }

  /**
   * Get the binary content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The Byte[] containing the data within the element content or 
   *         childDefValue if there is no such child element.
   */
  public static byte[] getChildBinContent ( Node parent, 
                                            String childElemName, 
                                            byte[] childDefValue ) {

    Node childNode = getChildElemNode (parent, childElemName);

    if ( childNode != null ) {
      
      byte[] binData = null;
      
      String base64BinData =
        XmlUtil.getElemTextContent( childNode );
      
      try {
        // A decode failure returns null, not childDefValue.
        binData = Base64.decode( base64BinData );
      }
      catch (Exception ex) {
        ex.printStackTrace();
        binData = null;
      }
      
      return binData;
      
    }
    else
      return childDefValue;
    
  }
  
  /**
   * Get the boolean content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The boolean containing the value within the element content or 
   *         bChildDefValue if there is no content.
   */
  public static boolean getChildBooleanContent(Node parent, 
                                               String childElemName, 
                                               boolean bChildDefValue) {

    Node childNode = getChildElemNode(parent, childElemName);

    if (childNode != null) {
      
      String childTextContent = getElemTextContent(childNode);

      // The default chooses which word is tested. With true, only "false" in any case gives false;
      // with false, only "true" in any case gives true. Empty or other text therefore yields the
      // default.
      if ( bChildDefValue ) {
        
        if ( childTextContent.equalsIgnoreCase("false") )
          return false;
        else
          return true;
        
      }
      else {
        
        if ( childTextContent.equalsIgnoreCase("true") )
          return true;
        else
          return false;
      }
      
    }
    else
      return bChildDefValue;

  }

  /**
   * Get the integer content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The integer containing the value within the element content or 
   *         childDefValue if there is no content.
   */
  public static int getChildIntContent(Node parent, 
                                       String childElemName, 
                                       int childDefValue) {

    Node childNode = getChildElemNode(parent, childElemName);

    if (childNode != null) {
      
      String childTextContent = getElemTextContent(childNode);
      try {
        // Integer.parseInt accepts no surrounding whitespace, so " 5" falls back to the default.
        int intValue = Integer.parseInt( childTextContent );
        return intValue;
      }
      catch (Exception ex) {
        return childDefValue;
      }
      
    }
    else
      return childDefValue;

  }

  /**
   * Get the float content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The float containing the value within the element content or 
   *         childDefValue if there is no content.
   */
  public static float getChildFloatContent(Node parent, 
                                           String childElemName, 
                                           float childDefValue) {

    Node childNode = getChildElemNode(parent, childElemName);

    if (childNode != null) {
      
      String childTextContent = getElemTextContent(childNode);
      try {
        // Unlike the integer reader, Float.parseFloat ignores surrounding whitespace.
        float floatValue = Float.parseFloat(childTextContent);
        return floatValue;
      }
      catch (Exception ex) {
        return childDefValue;
      }
      
    }
    else
      return childDefValue;

  }

  /**
   * Get the double content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The double containing the value within the element content or 
   *         childDefValue if there is no content.
   */
  public static double getChildDoubleContent(Node parent, 
                                             String childElemName, 
                                             double childDefValue) {

    Node childNode = getChildElemNode(parent, childElemName);

    if ( childNode != null) {
      
      String childTextContent = getElemTextContent(childNode);
      try {
        double doubleValue = Double.parseDouble( childTextContent );
        return doubleValue;
      }
      catch (Exception ex) {
        return childDefValue;
      }
      
    }
    else
      return childDefValue;

  }
  
  /**
   * Get the date content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @return The Date containing the value within the element content, 
   *         null if the element is empty or childDefValue if there is no
   *         such element or the content is not a valid date.
   */
  public static Date getChildDateContent(Node parent, 
                                         String childElemName, 
                                         Date childDefValue) {
    
    Date dateValue = null;
    Node childNode = getChildElemNode(parent, childElemName);

    if ( childNode != null) {
      
      String childTextContent = getElemTextContent(childNode);
      
      // An empty element means no date and returns null, whereas a missing element returns the
      // default.
      if ( childTextContent.length() > 0 ) {
        
        try {
          
          // The layout is fixed as yyyyMMdd and parsed in the default time zone. A new formatter
          // is built per call because SimpleDateFormat instances must not be shared across
          // threads. Lenient parsing rolls out-of-range fields over, and text after the date is
          // ignored.
          DateFormat df = new SimpleDateFormat( "yyyyMMdd" );
          dateValue = df.parse( childTextContent );
          return dateValue;
          
        }
        catch ( Exception ex ) {
          return childDefValue;
        }
        
      } // if ( childTextContent.length() > 0 )
      else
        return null;
      
    }
    else
      return childDefValue;

  }

  /**
   * Get the color content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @param childDefValue
   * @return The Color containing the color data within the element content or 
   *         childDefValue if there is no content.
   */
  public static Color getChildColorContent(
                          Node parent, 
                          String childElemName,
                          Color childDefValue) {

    Node childNode = getChildElemNode(parent, childElemName);

    if ( childNode != null) {

      // childDefValue must be non-null here, because each missing channel falls back to the
      // matching channel of the default. Alpha is not read, so the result is opaque.
      int r = XmlUtil.getChildIntContent( childNode,
                                          "R",
                                          childDefValue.getRed() );
      int g = XmlUtil.getChildIntContent( childNode,
                                          "G",
                                          childDefValue.getGreen() );
      int b = XmlUtil.getChildIntContent( childNode,
                                          "B",
                                          childDefValue.getBlue() );

      // A channel outside 0 to 255 makes the Color constructor throw, and that exception is not
      // caught here.
      Color retColor = new Color( r, g, b );
      return retColor;

    }
    else
      return childDefValue;

  }
  
  /**
   * Get the key stroke content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @param childDefValue
   * @return The KeyStroke containing the key stroke data within the element 
   *         content or childDefValue if there is no content.
   */
  public static KeyStroke getChildKeyStrokeContent(
                              Node parent, 
                              String childElemName,
                              KeyStroke childDefValue ) {

    String keyStrokeAsStr = 
              getChildTextContent( parent,
                                   childElemName,
                                   null );

    // A missing or empty element gives the default.
    if ( keyStrokeAsStr != null && 
         !keyStrokeAsStr.isEmpty() ) {
      
      try {
      
        String[] tokens = keyStrokeAsStr.split( "," );

        // A wrong number of parts falls through to the default below without a trace. A number
        // that fails to parse prints a trace first.
        if ( tokens.length == 3 ) {
        
          int keyCode = Integer.parseInt( tokens[0] );
          int modifiers = Integer.parseInt( tokens[1] );
          // Boolean.parseBoolean gives true only for "true" in any case, and false for anything
          // else.
          boolean onKeyRelease = Boolean.parseBoolean( tokens[2] );
        
          return KeyStroke.getKeyStroke( keyCode, modifiers, onKeyRelease );
        
        }
        
      }
      catch ( Exception ex ) {
        ex.printStackTrace();
        return childDefValue;
      }
      
      // In any other case, something went wrong, so return default value.
      return childDefValue;
      
    }
    else
      return childDefValue;

  }
  
  
  /**
   * Get the font content of the child element with the given name.
   * 
   * @param parent
   * @param childElemName
   * @param childDefValue
   * @return The Font containing the font data within the element content or 
   *         childDefValue if there is no content.
   */
  public static Font getChildFontContent(Node parent, 
                                         String childElemName,
                                         Font childDefValue) {
    
    Node childNode = getChildElemNode(parent, childElemName);

    if ( childNode != null) {

      // childDefValue must be non-null here, because each missing child falls back to the matching
      // property of the default.
      String family = 
          XmlUtil.getChildTextContent( childNode, 
                                       "Family", 
                                       childDefValue.getFamily() );
      int size = 
          XmlUtil.getChildIntContent ( childNode, 
                                       "Size", 
                                       childDefValue.getSize() );
      boolean isBold =
          XmlUtil.getChildBooleanContent( childNode, 
                                          "Bold", 
                                          childDefValue.isBold() );
      boolean isItalic = 
          XmlUtil.getChildBooleanContent( childNode, 
                                          "Italic", 
                                          childDefValue.isItalic() );

      // Only BOLD and ITALIC are rebuilt, and style 0 is plain.
      int style = 0;
      if ( isBold )
        style = style | Font.BOLD;
      if ( isItalic )
        style = style | Font.ITALIC;
      
      Font retFont = new Font( family, style, size );
      return retFont;

    }
    else
      return childDefValue;

  }
  
  
  
  /**
   * Get the string attribute.
   * 
   <doc>
      <elem attr1="15"/>
   </doc>

   * 
   * @param curNode
   * @param attrName
   * @param attrDefValue
   * @return The string containing the attribute content or 
   *         attrDefValue if there is no attribute.
   */
  public static String getAttrText( Node curNode, 
                                    String attrName, 
                                    String attrDefValue ) {

    // getAttributes returns null for non-element nodes, so curNode must be an element. An
    // attribute that is present with an empty value returns "", not the default.
    NamedNodeMap attributesMap = curNode.getAttributes();

    Node attributeNode = attributesMap.getNamedItem( attrName );
    if ( attributeNode != null) {
      String attrValue = attributeNode.getNodeValue();
      return attrValue;
    }
    else
      return attrDefValue;

  }

  /**
   * Get the boolean attribute.
   * 
   <doc>
      <elem attr1="true"/>
   </doc>

   * 
   * @param curNode
   * @param attrName
   * @param attrDefValue
   * @return The boolean containing the attribute content or 
   *         attrDefValue if there is no attribute.
   */
  public static boolean getAttrBoolean( Node curNode, 
                                        String attrName, 
                                        boolean attrDefValue ) {

    String attrValueStr = getAttrText( curNode, attrName, null );
    if ( attrValueStr == null )
      return attrDefValue;
    
    // Unlike getChildBooleanContent, any text other than true or false in any case yields the
    // default.
    if ( attrValueStr.equalsIgnoreCase( "false" ) )
      return false;
    if ( attrValueStr.equalsIgnoreCase( "true" ) )
      return true;
    
    return attrDefValue;

  }
  
  
  /**
   * Get the int attribute.
   * 
   <doc>
      <elem attr1="15"/>
   </doc>

   * 
   * @param curNode
   * @param attrName
   * @param attrDefValue
   * @return The integer containing the attribute content or 
   *         attrDefValue if there is no attribute.
   */
  public static int getAttrInt( Node curNode, String attrName, int attrDefValue ) {

    String attrValueStr = getAttrText( curNode, attrName, null );
    if ( attrValueStr == null )
      return attrDefValue;
    
    try {
      // There is no trimming, so " 15" returns the default.
      int retVal = Integer.parseInt( attrValueStr );
      return retVal;
    }
    catch ( Exception ex ) {
      return attrDefValue;
    }

  }
  
  /**
   * Get the Color attribute.
   * 
   <doc>
      <elem attr1="0,0,0,255"/>
   </doc>

   * 
   * @param curNode
   * @param attrName
   * @param attrDefValue
   * @return The Color containing the attribute content or 
   *         attrDefValue if there is no correct attribute value.
   */
  public static Color getAttrColor( Node curNode, 
                                    String attrName, 
                                    Color attrDefValue ) {
    
    String attrValueStr = getAttrText( curNode, attrName, null );
    if ( attrValueStr == null )
      return attrDefValue;
    
    try {
      
      String[] bandsStr = attrValueStr.split( "," );
      // Exactly four parts are required, so a three-part R,G,B value returns the default. A
      // channel out of range throws inside Color and also returns the default.
      if ( bandsStr.length != 4 )
        return attrDefValue;
      
      int rVal = Integer.parseInt( bandsStr[0] );
      int gVal = Integer.parseInt( bandsStr[1] );
      int bVal = Integer.parseInt( bandsStr[2] );
      int aVal = Integer.parseInt( bandsStr[3] );
      
      return new Color( rVal, gVal, bVal, aVal );
      
    }
    catch ( Exception ex ) {
      return attrDefValue;
    }
    
  }
  
  
  /**
   * Get the KeyStroke attribute.
   * 
   <doc>
      <elem attr1="65,128,false"/>
   </doc>

   * 
   * @param curNode
   * @param attrName
   * @param attrDefValue
   * @return The KeyStroke containing the attribute content or 
   *         attrDefValue if there is no correct attribute value.
   */
  public static KeyStroke getAttrKeyStroke( Node curNode, 
                                            String attrName, 
                                            KeyStroke attrDefValue ) {
    
    String attrValueStr = getAttrText( curNode, attrName, null );
    if ( attrValueStr == null )
      return attrDefValue;
    
    try {
      
      String[] tokens = attrValueStr.split( "," );
      // Exactly three parts are required, and the third part is true only for "true" in any case.
      if ( tokens.length != 3 )
        return attrDefValue;
      
      int keyCode = Integer.parseInt( tokens[0] );
      int modifiers = Integer.parseInt( tokens[1] );
      boolean onKeyRelease = Boolean.parseBoolean( tokens[2] );
      
      return KeyStroke.getKeyStroke( keyCode, modifiers, onKeyRelease );
      
    }
    catch ( Exception ex ) {
      return attrDefValue;
    }
    
  }
  
  
  /**
   * Get the DOM node for the child element with the given name. 
   * 
   * @param parent
   * @param childElemName
   * @return The node corresponding to the element or null if there is no child.
   */
  public static Node getChildElemNode(Node parent, String childElemName) {

    NodeList childrenList = parent.getChildNodes();

    // Only direct children are searched, by exact node name with any prefix included. When names
    // repeat, the first child wins.
    for (int j = 0; j < childrenList.getLength(); j++) {
      Node curChild = childrenList.item(j);
      if (curChild.getNodeName().equals(childElemName))
        return curChild;
    } 

    return null;

  }

  /**
   * Get the text content of the given child element node.
   * 
   * @param elemNode 
   * @return The string containing the data within the supplied element 
   *         content or "" if there is no content.
   */
  public static String getElemTextContent(Node elemNode) {

    /*
     * The text content is the NodeValue of the first #text child of the 
     * element. For example, in:

        <child>FOO</child>

      * the child element node has a null NodeValue, while its #text child
      * node has the NodeValue "FOO".
      */

    NodeList childrenList = elemNode.getChildNodes();

    // Only the first #text child is returned. CDATA sections are named "#cdata-section" and are
    // skipped. In an element with indented child elements, the first text node is the whitespace
    // before them.
    for (int j = 0; j < childrenList.getLength(); j++) {
      Node curChild = childrenList.item(j);
      if (curChild.getNodeName().equals("#text"))
        return curChild.getNodeValue();
    }

    return "";

  }
  
  
  
}
