/*
 * A Kotlin singleton object with no members.
 */
package unnamed

object FooterEntry
