/*
 * The axes a fill modifier stretches: one of them or both.
 */
package unnamed;

public enum FillDirection {
    Horizontal, Vertical, Both
}
