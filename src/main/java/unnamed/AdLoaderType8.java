/*
 * Declares an AdLoader subclass with no fields or overrides; its constructor forwards all six
 * arguments unchanged and in the same order to AdLoader, so behaviour is entirely the base
 * class's.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告类型 8 的加载器
 */
public class AdLoaderType8 extends AdLoader {

    public AdLoaderType8(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String cacheKey) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, cacheKey);
    }
}
