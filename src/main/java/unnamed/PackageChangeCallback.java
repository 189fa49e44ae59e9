/*
 * Turns LauncherApps package events into reloads of the activity. All five callbacks call
 * activity.reload and ignore the user handle and the replacing flag. An added package is first put
 * in BadgeStore.packages, and BadgeStore.revision is raised by one, both before the reload.
 * Removals and changes leave BadgeStore untouched.
 */
package unnamed;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import com.garmeria.dotmatrixtv.MainActivity;

public final class PackageChangeCallback extends LauncherApps.Callback {
    private final MainActivity activity;

    public PackageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPackageAdded(String name, UserHandle user) {
        BadgeStore.packages.add(name);
        BadgeStore.revision.setInt(BadgeStore.revision.getInt() + 1);
        activity.reload();
    }

    @Override
    public void onPackageRemoved(String name, UserHandle user) {
        activity.reload();
    }

    @Override
    public void onPackageChanged(String name, UserHandle user) {
        activity.reload();
    }

    @Override
    public void onPackagesAvailable(String[] names, UserHandle user, boolean replacing) {
        activity.reload();
    }

    @Override
    public void onPackagesUnavailable(String[] names, UserHandle user, boolean replacing) {
        activity.reload();
    }
}
