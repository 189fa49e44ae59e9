package unnamed;

import java.util.List;
import java.util.Set;

public final class InputNameFilter {
    // Never listed; TrailingEntry opens the settings.
    public static final Set<String> keys = Set.of("com.android.tv.settings", "com.android.settings");
    // Listed first, in this order.
    public static final List<String> order = List.of("com.android.tv", "com.android.gallery3d", "com.android.music");
}
