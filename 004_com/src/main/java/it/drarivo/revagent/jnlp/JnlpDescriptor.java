/*
 * Reads a JNLP XML file into a codebase, an instance name and a map of application arguments. The
 * constructor only stores the file, so parse must be called before the getters return anything but
 * empty strings and null parameters. parse opens and parses the file and hands the DOM to
 * parseXmlDoc, which fills the fields; any failure is printed and then swallowed.
 */
package it.drarivo.revagent.jnlp;

import it.drarivo.revagent.util.XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JnlpDescriptor {

	private File jnlpFile;
	private String codebase = "";
	private String instanceName = "";

	private final HashMap<String, String> appParameters = new HashMap<String, String>();
	
	public JnlpDescriptor(File jnlpFile) {
		this.jnlpFile = jnlpFile;
	}

	public void parse() {
		
		// A null or missing file leaves every field at its default and logs nothing.
		if (jnlpFile != null && jnlpFile.exists()) {
			FileInputStream jnlpIS = null;
			try {
				jnlpIS = new FileInputStream(jnlpFile);
				final DocumentBuilder parser = XmlUtil.getParser();
				final Document jnlpDoc = parser.parse(jnlpIS);
				this.parseXmlDoc(jnlpDoc);
			} catch (Throwable ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (jnlpIS != null) {
						jnlpIS.close();
					}
				} catch (IOException ioe) {
				}
			}
		}
		
	}
	
	/**
	 * Requires exactly one jnlp element anywhere in the document; parse ignores the boolean
	 * result.
	 */
	private boolean parseXmlDoc(Document jnlpDoc) {
		final NodeList rootList = jnlpDoc.getElementsByTagName("jnlp");
		if (rootList.getLength() != 1) {
			return false;
		}
		final Node rootElem = rootList.item(0);

		this.codebase = XmlUtil.getAttrText(rootElem, "codebase", "");
		this.instanceName = XmlUtil.getAttrText(rootElem, "instanceName", "");
		
		final Node applicationDescElem = XmlUtil.getChildElemNode(rootElem, "application-desc");
		if (applicationDescElem != null) {
			final NodeList appParamsList = applicationDescElem.getChildNodes();
			for (int i = 0; i < appParamsList.getLength(); i++) {
				final Node curAppParamElem = appParamsList.item(i);
				// Only direct children named argument are read, each as key=value split at the
				// first '=' with both sides trimmed: "a = b=c" stores "a" → "b=c", "a=" stores "a"
				// → "", and "=x" or text without '=' is skipped. A repeated key keeps its last
				// value.
				if (curAppParamElem.getNodeName().equals("argument")) {
					final String curAppParamString = XmlUtil.getElemTextContent(curAppParamElem);
					final int equalIndex = curAppParamString.indexOf('=');
					if (equalIndex > 0) {
						final String curKey = curAppParamString.substring(0, equalIndex).trim();
						String curValue = "";
						if (equalIndex < (curAppParamString.length() - 1)) {
							curValue = curAppParamString.substring(equalIndex+1).trim();
						}
						this.appParameters.put(curKey, curValue);
					}
				}
			}
			return true;
		}
		return false;
	}

	public File getJnlpFile() {
		return jnlpFile;
	}

	public String getCodebase() {
		return codebase;
	}

	public String getInstanceName() {
		return instanceName;
	}
	
	public String getAppParameter(String paramName) {
		return appParameters.get(paramName);
	}
	
}
