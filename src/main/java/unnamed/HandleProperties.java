/*
 * Holds one shared PropertyKey, HANDLE_INFO.
 */
package unnamed;

public final class HandleProperties {
    public static final PropertyKey HANDLE_INFO = new PropertyKey();
}
