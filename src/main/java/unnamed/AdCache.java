/*
 * Eagerly created singleton holding a cache limit in minutes; it is -1 until set, and any value is
 * stored without checks.
 */
package unnamed;

/**
 * 广告缓存设置
 */
public class AdCache {

    private static final AdCache instance = new AdCache();

    private int maxCacheMinutes = -1;

    public static AdCache getInstance() {
        return instance;
    }

    public void setMaxCacheMinutes(int minutes) {
        maxCacheMinutes = minutes;
    }

    public int getMaxCacheMinutes() {
        return maxCacheMinutes;
    }
}
