// Stand-in for the maker's common utility library, written from this project's calls.
package com.oracle.cie.common.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * @return True when the value is null or empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return isNullOrEmpty(value, false);
    }

    /**
     * @param trim
     *            True to count a value of only white space as empty.
     * @return True when the value is null or empty.
     */
    public static boolean isNullOrEmpty(String value, boolean trim) {
        return value == null || (trim ? value.trim() : value).isEmpty();
    }
}
