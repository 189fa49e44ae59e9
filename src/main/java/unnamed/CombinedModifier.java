/*
 * Joins two modifiers, collecting outer's elements before inner's.
 */
package unnamed;

import java.util.List;

record CombinedModifier(UiModifier outer, UiModifier inner) implements UiModifier {
    @Override
    public void collect(List<UiModifier> out) {
        outer.collect(out);
        inner.collect(out);
    }
}
