package com.andy.fast.util;

/** Stand-in for the com.andy.fast library (no registry serves it). */
public final class StringUtil {
    /** Null, or a text with no characters. */
    public static boolean isEmpty(Object value) {
        return value == null || value instanceof CharSequence && ((CharSequence) value).length() == 0;
    }
}
