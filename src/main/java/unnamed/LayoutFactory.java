/*
 * Layout part that builds a child part from a result provider, index and constraints.
 */
package unnamed;

public interface LayoutFactory extends LayoutPart {
  LayoutPart createChild(LayoutResultProvider layoutResultProvider, int i, ChildConstraints constraints);
}
