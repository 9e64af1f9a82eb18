/*
 * Checks openDeviceOperation's answers to cb across its branches. With the operation_disabled
 * preference set it answers false at once, while the first call answers only after an activation.
 * With no operation flags it answers false. The cancel state starts LogoutHintActivity and a
 * notice starts AppStopOperationActivity, each answering true.
 */
package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;

import java.util.List;

import org.junit.Test;

public class OperationRegisterTest extends OpBase {

    @Test
    public void eachBranchAnswersTheCallback() throws Exception {
        AdCoreBootstrap.openDeviceOperation(null, cb); // waits for the activation
        SharedPreferences sp = app().getSharedPreferences("device_activate", 0);
        sp.edit().putBoolean("operation_disabled", true).commit();
        AdCoreBootstrap.openDeviceOperation(null, cb);
        assertEquals(List.of(false), got);
        sp.edit().clear().commit();
        activate(null);
        AdCoreBootstrap.openDeviceOperation(null, cb); // activated, no operation
        // The three falses come from the disabled call, the call made before activation (now
        // answered), and the call after it.
        assertEquals(List.of(false, false, false), got);
        b.setCancelAccount(true);
        activate(null);
        AdCoreBootstrap.openDeviceOperation(null, cb);
        assertEquals(LogoutHintActivity.class.getName(), next());
        b.setShowNotice(true);
        activate(null);
        AdCoreBootstrap.openDeviceOperation(null, cb);
        assertEquals(AppStopOperationActivity.class.getName(), next());
        assertEquals(List.of(false, false, false, true, true), got);
    }
}
