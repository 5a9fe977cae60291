/*
 * Loads key/value strings into the inherited stringTable, either from a plain file or from the
 * first entry of a zip archive. Each successful construction replaces the static instance that
 * getInstance returns.
 */
package it.drarivo.revagent.gui;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AppStringTable extends StringTable {
	private static AppStringTable theInstance = null;
	public AppStringTable(String propFilePathname) throws Exception {
		// The extension check ignores case, so a name such as "strings.ZIP" also takes the zip
		// path.
		if (propFilePathname.toLowerCase().endsWith(".zip")) {
			InputStream stringTableIS = new FileInputStream(propFilePathname);
			try {
				ZipInputStream zipIStream = new ZipInputStream(stringTableIS);
				ZipEntry zipEntry = zipIStream.getNextEntry();
				// Only the first entry is read. An empty archive, or one whose first entry is a
				// directory, leaves the table empty without raising an error.
				if (zipEntry != null) {
					if (!zipEntry.isDirectory()) {
						stringTable.load(zipIStream);
					}
					zipIStream.closeEntry();
					zipIStream.close();
				}
			} finally {
				stringTableIS.close();
			}
		} else {
			InputStream stringTableIS = new FileInputStream(propFilePathname);
			try {
				stringTable.load(stringTableIS);
			} finally {
				stringTableIS.close();
			}
		}
		// The instance is published only after loading succeeds, so if the constructor throws, the
		// earlier instance stays current.
		theInstance = this;
	}
	
	public static AppStringTable getInstance() {
		return theInstance;
	}

}
