/*
 * Callback reporting whether a login attempt succeeded, with a message.
 */
package com.xm.ark.base.beans.ali;

public interface IAliCallback {

    void loginCallback(boolean success, String msg);
}
