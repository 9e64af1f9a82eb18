/*
 * Immutable serializable pair of entrance and source strings describing where an ad request came
 * from; the no-argument constructor keeps both as empty strings.
 */
package com.xm.ark.base.common.ad;

import java.io.Serializable;

/**
 * 广告来源路径：活动入口与活动来源
 */
public class SceneAdPath implements Serializable {

    /**
     * The empty-string defaults mean a default-constructed path never returns null, though the
     * two-argument constructor stores whatever it is given, null included.
     */
    private String activityEntrance = "";
    private String activitySource = "";

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }

    @Override
    public String toString() {
        return "SceneAdPath{activityEntrance=" + activityEntrance + ", activitySource=" + activitySource + "}";
    }
}
