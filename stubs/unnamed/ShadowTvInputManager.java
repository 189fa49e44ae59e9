// Stand-in for the TV's HDMI hardware: these shadows report the inputs that a test or the start
// adds. Register ShadowTvInputManager, its Services and Info in @Config(shadows).
package unnamed;

import android.content.Context;
import android.media.tv.ITvInputManager;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.ServiceManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(TvInputManager.class)
public class ShadowTvInputManager {
    private static final List<TvInputInfo> inputs = new ArrayList<>();

    public static void addInput(String id, String label, String customLabel, boolean hidden) {
        TvInputInfo info = Shadow.newInstanceOf(TvInputInfo.class);
        Info shadow = Shadow.extract(info);
        shadow.id = id;
        shadow.label = label;
        shadow.customLabel = customLabel;
        shadow.hidden = hidden;
        inputs.add(info);
    }

    @Resetter
    public static void reset() {
        inputs.clear();
    }

    @Implementation
    protected void __constructor__(ITvInputManager service, int userId) {
    }

    @Implementation
    protected List<TvInputInfo> getTvInputList() {
        return new ArrayList<>(inputs);
    }

    // Robolectric has no binder for the TV input service, without which there is no manager.
    @Implements(value = ServiceManager.class, isInAndroidSdk = false)
    public static class Services extends ShadowServiceManager {
        @Implementation
        public static IBinder getService(String name) {
            return Context.TV_INPUT_SERVICE.equals(name) ? new Binder() : ShadowServiceManager.getService(name);
        }
    }

    // A top-level HDMI passthrough input.
    @Implements(TvInputInfo.class)
    public static class Info {
        String id;
        String label;
        String customLabel;
        boolean hidden;

        @Implementation
        protected String getId() {
            return id;
        }

        @Implementation
        protected String getParentId() {
            // The parent is always null here, while the real TvInputInfo returns the parent id set
            // for a nested input.
            return null;
        }

        @Implementation
        protected int getType() {
            // The type is always HDMI and every input is passthrough, whereas the real class
            // reports the values declared by the input's service.
            return TvInputInfo.TYPE_HDMI;
        }

        @Implementation
        protected boolean isPassthroughInput() {
            return true;
        }

        @Implementation
        protected CharSequence loadLabel(Context context) {
            return label;
        }

        @Implementation
        protected CharSequence loadCustomLabel(Context context) {
            return customLabel;
        }

        @Implementation
        protected boolean isHidden(Context context) {
            return hidden;
        }
    }
}
