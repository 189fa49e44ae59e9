/*
 * Declares an empty Kotlin singleton object that has no members or state.
 */
package unnamed

object TrailingEntry
