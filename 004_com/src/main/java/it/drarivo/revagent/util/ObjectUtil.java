package it.drarivo.revagent.util;

/**
 * Small helpers on plain objects.
 */
public class ObjectUtil
{
	/**
	 * True when both are null, or when the first equals the second.
	 */
	public static boolean areEqual(Object obj1, Object obj2)
	{
		if (obj1 == null)
			return obj2 == null;
		return obj1.equals(obj2);
	}
}
