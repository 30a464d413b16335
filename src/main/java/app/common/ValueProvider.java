/*
 * Declares a single no-argument accessor that returns an untyped Object value.
 */
package app.common;

public interface ValueProvider {
    Object getValue();
}
