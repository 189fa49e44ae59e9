/*
 * Restart block for WeatherScreen.header. It reruns the call with the captured title and changed
 * or'd with 1, and returns UnitValue.
 */
package unnamed;

public final class TextRestartLambda implements BinaryFunction {
    private final String title;
    private final int changed;

    public TextRestartLambda(String title, int changed, byte tag) {
        this.title = title;
        this.changed = changed;
    }

    @Override
    public Object apply(Object c, Object force) {
        WeatherScreen.header(title, (ComposeContext) c, changed | 1);
        return UnitValue.INSTANCE;
    }
}
