// Stand-in for the risk-control engine SDK, which can't be had here: device ids the app hands to the engine.
package com.sdk.engine;

public abstract class IDParams {

    public abstract String getOaid();
}
