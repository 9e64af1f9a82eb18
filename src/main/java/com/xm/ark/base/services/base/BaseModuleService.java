/*
 * Base for registry services; init stores the Application for subclasses to use.
 */
package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * 模块服务基类，由 ModuleService 创建并初始化
 */
public abstract class BaseModuleService {

    protected Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
