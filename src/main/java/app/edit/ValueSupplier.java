/*
 * Declares a generic supplier whose single get method returns a T.
 */
package app.edit;

public interface ValueSupplier<T> {
    T get();
}
