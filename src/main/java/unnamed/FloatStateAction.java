/*
 * Reads an animated float when invoked: tag 2 maps it through WeatherScreen.fraction over 0 to
 * 0.5, and any other tag returns it raw.
 */
package unnamed;

public final class FloatStateAction implements Action {
    private final AnimatedFloat anim;
    private final byte tag;

    public FloatStateAction(AnimatedFloat anim, byte tag) {
        this.anim = anim;
        this.tag = tag;
    }

    /**
     * 2: the backdrop's alpha; 3: the list offset in rows.
     */
    @Override
    public Object invoke() {
        return tag == 2 ? WeatherScreen.fraction(anim, 0f, 0.5f) : anim.getValue();
    }
}
