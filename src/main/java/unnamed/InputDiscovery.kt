/*
 * Builds the picker's entry list from Leanback launcher activities, two values read from the
 * settings store and HDMI passthrough inputs from TvInputManager. Apps come first, in saved order,
 * then pinned packages, then comparator order, followed by visible passthrough inputs and the two
 * fixed entries.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager

/**
 * Builds the list of entries shown to the user: Leanback launcher apps,
 * visible HDMI passthrough inputs and the two trailing entries.
 */
object InputDiscovery {

    val hdmiPattern = Regex("HDMI\\s*(\\d+)")

    suspend fun collectInputs(context: Context): List<Any> {
        val pm = context.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val launcherApps = pm.queryIntentActivities(launcherIntent, 0)
            .map { info ->
                LauncherActivity(
                    packageName = info.activityInfo.packageName!!,
                    className = info.activityInfo.name!!,
                    label = info.loadLabel(pm).toString()
                )
            }

        // An input is dropped if the system hides it or if its id is in the set read from the
        // store's flow mapped with argument 2.
        @Suppress("UNCHECKED_CAST")
        val hiddenIds = awaitValue(
            MappedFlow((ServiceLocator.getInstance(context).store as SettingsStore).data(), 2)
        ) as Set<String>

        val passthrough = getTvInputs(context)
            .filter { !it.hidden && it.id !in hiddenIds }
            .map { InputEntry(it.id, it.name) }

        val ownPackage = context.packageName
        @Suppress("UNCHECKED_CAST")
        val savedOrder = awaitValue(
            MappedFlow((ServiceLocator.getInstance(context).store as SettingsStore).data(), 0)
        ) as List<String>

        // The app's own package and every package in InputNameFilter.keys are excluded, and
        // distinctBy keeps only the first activity found for each package.
        val visible = launcherApps
            .filter { it.packageName != ownPackage && it.packageName !in InputNameFilter.keys }
            .distinctBy { it.packageName }

        val byPackage = visible.associateBy { it.packageName }
        val pinned = InputNameFilter.order.mapNotNull { byPackage[it] }
        // Unpinned packages are sorted by the comparator and placed after the pinned ones, which
        // follow InputNameFilter.order and skip absent packages.
        val rest = (byPackage.keys - InputNameFilter.order.toSet())
            .map { byPackage.getValue(it) }
        val ordered = pinned + rest.sortedWith(ComparatorWrapper(StringKeyComparator(9), 0))
        val orderedByPackage = ordered.associateBy { it.packageName }
        // Apps in the saved order come first, the others keep their default order
        val saved = savedOrder.distinct().mapNotNull { orderedByPackage[it] }
        // Example: ordered [A, B, C] and saved order [C, X, C] give saved [C], since X matches no
        // app and distinct drops the repeat, so the apps come out as C, A, B.
        val remaining = ordered - saved.toSet()

        return saved + remaining + passthrough + FooterEntry + TrailingEntry
    }

    /**
     * All top-level HDMI passthrough inputs. An input with a custom label is
     * named "<custom label> (HDMIn)", otherwise it keeps its system label.
     */
    fun getTvInputs(context: Context): List<TvInputRecord> {
        // Any RuntimeException from the service or the input list yields an empty list instead of
        // failing.
        return try {
            val manager = context.getSystemService(TvInputManager::class.java)
            (manager?.tvInputList ?: emptyList())
                .filter { it.isPassthroughInput && it.type == TvInputInfo.TYPE_HDMI && it.parentId == null }
                .map { info ->
                    val baseName = info.loadLabel(context).toString()
                    // A system label such as "HDMI 2" yields the short label "HDMI2", while a
                    // label without a match keeps its full text.
                    val match = hdmiPattern.find(baseName)
                    val label =
                        if (match == null) {
                            baseName
                        } else {
                            "HDMI" + match.groupValues[1]
                        }
                    // A blank custom label, or one equal to the system label, is ignored and the
                    // name stays the system label; "Console" on "HDMI 2" gives "Console (HDMI2)".
                    val customLabel = info.loadCustomLabel(context)?.toString()
                        ?.takeIf { !it.isBlank() && it != baseName }
                    val name = if (customLabel != null) "$customLabel ($label)" else baseName
                    TvInputRecord(info.id!!, name, info.isHidden(context))
                }
        } catch (ex: RuntimeException) {
            emptyList()
        }
    }
}
