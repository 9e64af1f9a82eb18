/*
 * Callback for a changed SceneAdPath together with its visibility flag.
 */
package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 广告路径变化监听
 */
public interface AdPathListener {

    void onAdPathChanged(SceneAdPath sceneAdPath, boolean isVisible);
}
