/*
 * Builds an ad loader for one ad source and one position config. When the source's type equals a
 * single decoded constant, the position's numeric ad type, 2 through 14, picks one of thirteen
 * AdLoaderType classes, and each one gets the same six arguments. Any other source type or ad type
 * gives null, so callers must check for a null loader before using it.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xmiles.step_xmiles.LogHelper;

/**
 * 广告 loader 构造类
 */
public class AdLoaderFactory {
    /**
     * @param context Context 对象
     * @param adSource 广告数据源对象
     * @param mode 当前需要加载广告的位置配置对象
     * @param listener 广告监听回调
     * @return 返回一个广告加载器
     */
    public static AdLoader createAdLoader(
            Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mode,
            IAdListener listener, AdWorkerParams adWorkerParams, String cacheKey) {
        // Stays null unless a case below assigns it, and null is what the method returns when
        // nothing matches.
        AdLoader adLoader = null;
        // A null source falls back to a fixed string here, so the equals call below cannot throw a
        // NullPointerException.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null mode becomes -1, which no case matches, so the method returns null. For example,
        // mode null gives adType -1, which goes to default, and the loader stays null.
        int adType = mode != null ? mode.getAdType() : -1;
        // Only this one source type is handled; for any other source type the switch is skipped
        // and the result is null.
        if (sourceType.equals(LogHelper.decode(""))) {
                // Each value maps to the loader class with the same number. For example, adType 7
                // builds AdLoaderType7.
                switch (adType) {
					case 2:
                        adLoader = new AdLoaderType2(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
                    case 3:
                        adLoader = new AdLoaderType3(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
                    case 4:
                        adLoader = new AdLoaderType4(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
                    case 5:
                        adLoader = new AdLoaderType5(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 6:
                        adLoader = new AdLoaderType6(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 7:
                        adLoader = new AdLoaderType7(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 8:
                        adLoader = new AdLoaderType8(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 9:
                        adLoader = new AdLoaderType9(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 10:
                        adLoader = new AdLoaderType10(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 11:
                        adLoader = new AdLoaderType11(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 12:
                        adLoader = new AdLoaderType12(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 13:
                        adLoader = new AdLoaderType13(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
					case 14:
                        adLoader = new AdLoaderType14(context, adSource, mode, listener, adWorkerParams, cacheKey);
                        break;
                    // Values below 2 or above 14, including the -1 fallback, leave the loader
                    // null.
                    default:
                        break;
                }
        }
        return adLoader;
    }

}
