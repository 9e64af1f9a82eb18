// Stand-in for the risk-control engine SDK, which can't be had here: parameters of RiskControlEngine.init.
package com.sdk.engine;

public class AIDParams {

    private IDParams idParams;

    public void setIDParams(IDParams idParams) {
        this.idParams = idParams;
    }

    public IDParams getIDParams() {
        return idParams;
    }
}
