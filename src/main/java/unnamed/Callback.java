/*
 * A one-argument function returning an object, used for key and back handlers.
 */
package unnamed;

public interface Callback {
    Object invoke(Object arg);
}
