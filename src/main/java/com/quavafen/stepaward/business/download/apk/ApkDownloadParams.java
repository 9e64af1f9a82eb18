/*
 * Mutable holder for an APK download's status, total size and downloaded size, filled only through
 * its setters.
 */
package com.quavafen.stepaward.business.download.apk;

/**
 * apk下载需要传递的各参数
 */
public class ApkDownloadParams {

    private int status;

    //apk下载的总大小
    private int total;

    //apk已下载的大小
    private int progress;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
