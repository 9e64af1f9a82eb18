/*
 * One no-argument run method; SceneAdParams holds an implementing class, not an instance.
 */
package com.xm.ark.adcore.logout;

/**
 * 打开注销提示页前执行
 */
public interface IBeforeLogoutHint {

    void run();
}
