/*
 * The app's two screens, HOME and WEATHER, in that ordinal order.
 */
package unnamed;

public enum Screen {
    HOME,
    WEATHER
}
