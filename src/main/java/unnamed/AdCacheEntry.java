package unnamed;

/**
 * 一条缓存的广告
 */
public class AdCacheEntry {
}
