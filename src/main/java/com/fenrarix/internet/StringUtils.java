/*
 * Null-tolerant string checks: null and "" both count as empty, and equality compares by content.
 */
package com.fenrarix.internet;

public class StringUtils {
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Two nulls are equal; a null and a non-null are not.
	 */
	public static boolean isEquals(String actual, String expected) {
		return actual == null ? expected == null : actual.equals(expected);
	}
}
