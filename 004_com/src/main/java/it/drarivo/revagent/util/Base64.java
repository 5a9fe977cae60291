package it.drarivo.revagent.util;

/**
 * Base64 text for binary data (the WebSocket accept key, binary XML content).
 */
public class Base64
{
	public static String encodeBytes(byte[] source)
	{
		return java.util.Base64.getEncoder().encodeToString(source);
	}

	/**
	 * Line breaks inside the text are skipped.
	 */
	public static byte[] decode(String base64Text)
	{
		return java.util.Base64.getMimeDecoder().decode(base64Text);
	}
}
