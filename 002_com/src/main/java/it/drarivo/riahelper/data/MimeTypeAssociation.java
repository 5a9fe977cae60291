package it.drarivo.riahelper.data;

import it.drarivo.revagent.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Maps a file extension to a MIME type. Embedded associations are rebuilt from code on each load
 * and never written to the settings file.
 */
public class MimeTypeAssociation
{
	
	//Attributes:
	private String mimeType = "";	
	//Extension string INCLUDING THE LEADING PERIOD (for example ".html" ".pdf"):
	private String extension = "";
	
	//If this attribute is true, the association is actually internal/embedded in the source code of RIAHelper :
	private boolean embedded = false;
	
	//Constructor:
	public MimeTypeAssociation()
	{ }
	
	public MimeTypeAssociation( String type, String ext, boolean emb )
	{
		mimeType = type;
		extension = ext;
		embedded = emb;
	}
	
	//Getters:
	public boolean isEmbedded() 
	{
		return embedded;
	}
	
	public String getMimeType()
	{
		return mimeType;
	}
	public String getExtension()
	{
		return extension;
	}
	
	//Setters:
	public void setMimeType(String mimeType)
	{
		this.mimeType = mimeType;
	}
	public void setExtension(String extension)
	{
		this.extension = extension;
	}
	
	//Methods:
	public void readFromXMLElement(Element assocElem) 
	{
		// A null element leaves the fields unchanged. A missing child element yields an empty
		// string. The embedded flag stays false, so entries read from a file never count as
		// embedded.
		if ( assocElem != null )
		{
			extension = XmlUtil.getChildTextContent(assocElem, "Extension", "" );
			mimeType = XmlUtil.getChildTextContent(assocElem, "MimeType", "" );
		}
	}

	/**
	 * Only the extension and MIME type are written. The embedded flag is not stored.
	 */
	public Element createXMLElement(Document doc, Element parentElem) 
	{
		Element assocElem = XmlUtil.createChildElem(doc, parentElem, "MimeTypeAssociation", (String)null);
		XmlUtil.createChildElem(doc, assocElem, "Extension", extension );
		XmlUtil.createChildElem(doc, assocElem, "MimeType", mimeType );
		return assocElem;
	}
	
}
