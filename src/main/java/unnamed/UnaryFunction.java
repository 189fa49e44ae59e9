/*
 * Single-method interface that maps one object to another through render.
 */
package unnamed;

public interface UnaryFunction {
    Object render(Object arg);
}
