/*
 * Mutable shadow settings: packed colour and offset longs plus a float blur radius.
 */
package unnamed;

public final class ShadowSpec {
    public long color;
    public long offset;
    public float blurRadius;
}
