/*
 * Covers three helpers: LaunchTimeStore's launched-today flag, AdLoaderFactory's choice of loader
 * class by ad type, and ActivityProxyRegistry's lookups of class names and lifecycle proxies.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.*;
import androidx.lifecycle.component.IActivityLifecycle;
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xmiles.step_xmiles.LogHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import top.decent.ActivityProxyRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnnamedTest {
    /**
     * An empty IActivityLifecycle, so the registry can be asked for a proxy under this class's
     * name.
     */
    public static class L implements IActivityLifecycle {}

    /**
     * Only the source and the position item vary; every other factory argument is null.
     */
    static Object f(AdSource s, PositionConfigItem m) { return AdLoaderFactory.createAdLoader(null, s, m, null, null, null); }

    @Test public void launchedTodayOnlyAfterSave() {
        assertFalse(LaunchTimeStore.isLaunchedToday());
        LaunchTimeStore.saveLaunchTime();
        assertTrue(LaunchTimeStore.isLaunchedToday());
    }

    @Test public void factoryPicksLoaderByAdTypeForItsSource() {
        AdSource s = new AdSource(LogHelper.decode(""));
        // For each type from 2 to 14, the loader's class name is AdLoaderType2's with the 2
        // replaced; type 7, for example, expects AdLoaderType7.
        for (int t = 2; t <= 14; t++) {
            assertEquals(AdLoaderType2.class.getName().replace("2", "" + t),
                    f(s, new PositionConfigItem(t)).getClass().getName());
        }
        // Type 15, a null item, or a source built from "x" all give no loader.
        assertNull(f(s, new PositionConfigItem(15)));
        assertNull(f(s, null));
        assertNull(f(new AdSource("x"), new PositionConfigItem(2)));
    }

    @Test public void proxyRegistryNamesProxiesAndTargets() {
        String k = LogHelper.decode("");
        assertEquals(k, ActivityProxyRegistry.getClassName(k));
        assertNull(ActivityProxyRegistry.getClassName("x"));
        // getProxy returns an instance of the named IActivityLifecycle class; a name that does not
        // resolve gives null.
        assertTrue(ActivityProxyRegistry.getProxy(L.class.getName()) instanceof L);
        assertNull(ActivityProxyRegistry.getProxy("x.Y"));
        assertFalse(ActivityProxyRegistry.isOA(Robolectric.setupActivity(Activity.class)));
    }
}
