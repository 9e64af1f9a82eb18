/*
 * init calls OperationManager.getInstance and discards the returned value.
 */
package com.xm.ark.adcore.core.manager;

import com.xm.ark.deviceActivate.operation.OperationManager;

/**
 * 创建各管理器
 */
public class ManagerInitializer {

    public void init() {
        OperationManager.getInstance();
    }
}
