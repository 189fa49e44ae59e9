/*
 * A callback that takes no arguments and returns an object.
 */
package unnamed;

public interface Action {
    Object invoke();
}
