/*
 * Type with only a private constructor, so no code outside it can create instances.
 */
package app.api;

/**
 * Marks a constructor as the synthetic one; it is never instantiated and only passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
