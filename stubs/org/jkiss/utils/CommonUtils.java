// Stand-in for the host's CommonUtils.
package org.jkiss.utils;

/**
 * Checks for null or empty strings and finds enum constants by exact name.
 */
public class CommonUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static <T extends Enum<T>> T valueOf(Class<T> type, String name, T defaultValue) {
        for (T constant : type.getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return defaultValue;
    }
}
