/*
 * Service registry: init creates each listed implementation by reflection, passes it the
 * Application and stores it under its interface name, and getService looks it up by the requested
 * interface's name. A class that fails to load is skipped, so getService returns null for it.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.services.base.BaseModuleService;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块服务中心：按接口交出各模块的实现
 */
public class ModuleService {

    private static final String[][] IMPLEMENTATIONS = {
            {IAliLoginService.class.getName(), "com.xm.ark.login.AliLoginService"},
            {IJPushService.class.getName(), "com.xm.ark.push.JPushService"},
            {IModuleSceneAdService.class.getName(), "com.xm.ark.adcore.core.SceneAdModuleService"},
            {ISupportService.class.getName(), "com.xm.ark.support.SupportService"},
            {IUserService.class.getName(), "com.xm.ark.login.UserService"},
            {IWeChatService.class.getName(), "com.xm.ark.login.WeChatService"},
    };

    private static final Map<String, BaseModuleService> services = new HashMap<>();

    public static synchronized void init(Context context) {
        // The guard trips only once at least one service is stored; if every class failed, a later
        // call tries them all again.
        if (!services.isEmpty()) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        for (String[] pair : IMPLEMENTATIONS) {
            try {
                // Needs a public no-argument constructor; a class that does not extend
                // BaseModuleService fails the cast and is skipped like a missing one.
                BaseModuleService service = (BaseModuleService) Class.forName(pair[1]).newInstance();
                service.init(application);
                services.put(pair[0], service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        return (T) services.get(cls.getName());
    }
}
