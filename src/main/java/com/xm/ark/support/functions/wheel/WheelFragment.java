/*
 * Fragment holding a SceneAdPath set by its host. It is a plain field, so it is null until set and
 * is not restored after the fragment is recreated.
 */
package com.xm.ark.support.functions.wheel;

import androidx.fragment.app.Fragment;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 大转盘 Fragment
 */
public class WheelFragment extends Fragment {

    private SceneAdPath adPath;

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }
}
