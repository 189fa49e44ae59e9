package unnamed;

import java.util.List;

// Layout elements override measure and call n.next for what they wrap.
public interface UiModifier {
    default UiModifier then(UiModifier other) {
        return new CombinedModifier(this, other);
    }

    default void collect(List<UiModifier> out) {
        out.add(this);
    }

    default long measure(UiNode n, int i, int w0, int w1, int h0, int h1) {
        return n.next(i, w0, w1, h0, h1);
    }
}
