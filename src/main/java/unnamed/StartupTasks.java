/*
 * Eagerly created singleton whose run step only asks AdCoreBootstrap to register its install
 * receiver.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreBootstrap;

/**
 * SDK 初始化完成后执行的任务
 */
public class StartupTasks {

    private static final StartupTasks instance = new StartupTasks();

    public static StartupTasks getInstance() {
        return instance;
    }

    public void run() {
        AdCoreBootstrap.registerInstallReceiver();
    }
}
