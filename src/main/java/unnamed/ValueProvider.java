/*
 * Function marker type that exposes a single value through getValue.
 */
package unnamed;

public interface ValueProvider extends FunctionMarker {

  Object getValue();
}
