package com.belbeno.nexpose.install4j;

import com.belbeno.io.BufferedFileInputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads a Properties set once at construction and exposes it for reading, removal and writing
 * back.
 */
public final class PropertyFileHelper {

	private final Properties m_prop;
	
	public PropertyFileHelper(final File propertyFile, IInstallerLogger logger) throws IOException {
		this(readFile(propertyFile), logger);
	}
	
	private static InputStream readFile(final File propertyFile) throws IOException {
		try (InputStream in = new BufferedFileInputStream(propertyFile)) {
			return new ByteArrayInputStream(in.readAllBytes());
		}
	}
	
	public PropertyFileHelper(final InputStream propertyStream, IInstallerLogger logger) throws IOException {
		
		//Instantiate the properties object
		m_prop = new Properties();
		
		//Ensure the property file is not null
		if (propertyStream == null) {
			throw new IllegalArgumentException("Property stream cannot be null");
		}
		
		if (logger == null) {
			throw new IllegalArgumentException("logger cannot be null");
		}
		
		// Validation runs before loading, so a null stream or logger fails without anything being
		// read.
		m_prop.load(propertyStream);
	}

	/**
	 * Retrieves a property from the property file based on a particular value.
	 * @param keyValue The key value for the specified property
	 * @return The property, if found, otherwise null will be returned.
	 */
	public String getPropertyValue(String keyValue) {
		if (keyValue == null) {
			throw new IllegalArgumentException("Property key cannot be null");
		}
		return m_prop.getProperty(keyValue);
	}
	
	/**
	 * Removes a property from the property object based on a particular value.
	 * @param keyValue The key value for the specified property
	 * @return The property that was removed, if found on the Properties object, otherwise, null will be returned.
	 */
	public Object removeProperty(String keyValue) {
		if (keyValue == null) {
			throw new IllegalArgumentException("Property key cannot be null");
		}
		return m_prop.remove(keyValue);
	}
	
	/**
	 * Returns the Properties object that was parsed or instantiated from the constructor
	 * @return a Properties
	 */
	public Properties getProperties() {
		// This is the live object, so changes made through it are seen by getPropertyValue and
		// removeProperty.
		return m_prop;
	}
	
	/**
	 * Serializes a Properties object to a file
	 * @param file the File to store the properties in.
	 * @throws FileNotFoundException thrown if the file cannot be written to a directory.
	 * @throws IOException generic IO exception that would indicate the file cannot be modified.
	 */
	public static void writeProperties(final File file, final Properties properties) throws FileNotFoundException, IOException {
		
		if (file == null) {
			throw new IllegalArgumentException("File cannot be null.");
		}

		if (properties == null) {
			throw new IllegalArgumentException("Properties cannot be null.");
		}
		
		//Instantiate an output stream for writing
		FileOutputStream out = new FileOutputStream(file);
		
		//Write the properties to the file
		try {
			// A null comment still leaves the timestamp line that Properties.store writes. The
			// stream is closed even if storing fails.
			properties.store(out, null);
		} finally {
			//Close the out stream
			out.close();
		}
		
	}
}
