/*
 * Receives the outcome of an operation check and a later fallback.
 */
package com.xm.ark.deviceActivate.operation;

public interface OperationCallback {

    void onFinish(boolean shown);

    void onFallback();

}
