// Stand-in for the host application's CommonUtils: only the members this plug-in calls.
package org.jkiss.utils;

public class CommonUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The constant of that name, or the default when the name is empty or names no constant.
     */
    public static <T extends Enum<T>> T valueOf(Class<T> type, String name, T defaultValue) {
        if (isEmpty(name)) {
            return defaultValue;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
