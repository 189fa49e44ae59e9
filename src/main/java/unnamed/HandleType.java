/*
 * Kind of handle; Cursor is the only value.
 */
package unnamed;

public enum HandleType { Cursor }
