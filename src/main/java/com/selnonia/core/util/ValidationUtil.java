package com.selnonia.core.util;

public class ValidationUtil {

    private ValidationUtil() {
    }

    /**
     * True for null and for a value that is empty once trimmed.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
