package unnamed;

public final class FloatStateCallback implements Callback {
    private final AnimatedFloat anim;
    private final byte tag;

    public FloatStateCallback(AnimatedFloat anim, byte tag) {
        this.anim = anim;
        this.tag = tag;
    }

    /**
     * 2: the list's layer; 3: the panel's, fading in later and rising 24 px into place.
     */
    @Override
    public Object invoke(Object arg) {
        final LayerScope layer = (LayerScope) arg;
        layer.alpha = tag == 2 ? WeatherScreen.fraction(anim, 0.2f, 0.7f) : WeatherScreen.fraction(anim, 0.3f, 1f);
        if (tag == 3) {
            layer.translationY = (1f - layer.alpha) * 24f;
        }
        return null;
    }
}
