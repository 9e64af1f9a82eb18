package com.quavafen.stepaward.business.download.apk;

import android.os.Build;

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
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTotal(int total) {
        this.total = total;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
