/*
 * Links a MIME type to a file extension, with an embedded flag, and copies the type and extension
 * to and from DOM XML through XmlUtil helpers. readFromXMLElement fills both strings from the
 * Extension and MimeType children of the given element. createXMLElement builds a
 * MimeTypeAssociation element with those same two children, so its output has the shape the reader
 * expects. The embedded flag is set only through the three-argument constructor and never goes
 * into or comes out of XML.
 */
package it.drarivo.revagent.data;

import it.drarivo.revagent.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MimeTypeAssociation {
    
    private String mimeType = "";
    private String extension = "";
    private boolean embedded = false;


    public MimeTypeAssociation() {
        
    }


    public MimeTypeAssociation(String mimeType, String extension, boolean embedded) {
        this.mimeType = mimeType;
        this.extension = extension;
        this.embedded = embedded;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getExtension() {
        return extension;
    }
    
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
    
    public void setExtension(String extension) {
        this.extension = extension;
    }

    
    //---------------------------------------------------------------------------------------
    //
    //  Reads the values from the child elements of the XML Element
    //
    //---------------------------------------------------------------------------------------
    public void readFromXMLElement(Element rootElem) {
        // A null element leaves both fields as they were. Otherwise each field is overwritten with
        // the helper's result, with an empty-string default passed.
        if (rootElem != null) {
            extension = XmlUtil.getChildTextContent(rootElem, "Extension", "");            
            mimeType = XmlUtil.getChildTextContent(rootElem, "MimeType", "");            
	    }
    }

    
    //---------------------------------------------------------------------------------------
    //
    //  Creates a DOM Node
    //
    //---------------------------------------------------------------------------------------
    public Element createXMLElement(Document doc, Element parentElem) {

        Element assocElem = XmlUtil.createChildElem(doc, parentElem, "MimeTypeAssociation", (String)null);


        XmlUtil.createChildElem(doc, assocElem, "Extension", extension);
        XmlUtil.createChildElem(doc, assocElem, "MimeType", mimeType);

        return assocElem;
    }
    
}
