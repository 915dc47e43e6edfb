/*
 * Static helpers that delegate to java.util.Objects; equal treats two nulls as equal.
 */
package common;

import java.util.Objects;

/**
 * Null-safe equality and hashing for value classes.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
