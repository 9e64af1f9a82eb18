// Stand-in for the risk-control engine SDK, which can't be had here: callback of RiskControlEngine.getUUID.
package com.sdk.engine;

public interface AIDCallBack {

    void onFinish(String aid, int status);
}
