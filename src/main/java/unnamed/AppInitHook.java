/*
 * init only calls XmailiDownloadApkManager.getInstance with the application and discards the
 * returned manager.
 */
package unnamed;

import android.app.Application;

import com.quavafen.stepaward.business.download.apk.XmailiDownloadApkManager;

/**
 * SDK 初始化完成后启动应用侧的业务模块
 */
public class AppInitHook {

    public void init(Application application) {
        XmailiDownloadApkManager.getInstance(application);
    }
}
