/*
 * Where a handle is anchored; Middle is the only value.
 */
package unnamed;

public enum HandleAnchor { Middle }
