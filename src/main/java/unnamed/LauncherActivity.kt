/*
 * App entry: the package and class to start, and its label.
 */
package unnamed

data class LauncherActivity(val packageName: String, val className: String, val label: String)
