/*
 * Exercises device activation through AdCoreBootstrap and DeviceActivator, then the privacy and
 * status listeners, the startOperation callback and the prejudge check. Both tests rely on OpBase:
 * its activate helper waits until heard grows, and got collects callback answers, so each
 * assertion reads those lists in call order.
 */
package com.xm.ark.deviceActivate;

import static org.junit.Assert.*;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.junit.Test;

public class DeviceActivatorTest extends OpBase {

    @Test
    public void activationAsksBackendAndSetsFlags() throws Exception {
        AdCoreBootstrap.activateDevice(null);
        await(AdCoreBootstrap::isDeviceActivated);
        assertEquals(app().getString(R.string.prdid),
                new JSONObject(b.last("/device/activate").body).getString("prdid"));
        DeviceActivator.getInstance().refresh(false, true);
        assertFalse(AdCoreBootstrap.isDeviceActivated());
        assertTrue(ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId());
        b.failWith(500);
        activate(null);
        b.failWith(0);
        assertFalse(AdCoreBootstrap.isDeviceActivated());
        activate(null);
        // heard holds one entry per activate call: false from the run made while failWith(500) was
        // set, then true from the run after failWith(0).
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void authorizationPrejudgeAndListeners() throws Exception {
        List<Object> told = new Vector<>();
        AdCoreBootstrap.addPrivacyListener(told::add);
        AdCoreBootstrap.addStatusListener(ActivateCenter.STATUS_ACTIVATE, (t, ok) -> told.add(t + ":" + ok));
        AdCoreBootstrap.startOperation(null, got::add);
        await(() -> got.size() == 1);
        b.failWith(500);
        AdCoreBootstrap.startOperation(null, got::add);
        await(() -> got.size() == 2);
        b.failWith(0);
        // The first startOperation answers true; the second, made under failWith(500), answers
        // false.
        assertEquals(List.of(true, false), got);
        activate(null);
        // told expects the privacy listener's true first, then the status listener's call
        // formatted as type:ok.
        assertEquals(List.of(true, "1:true"), told);
        PrejudgeNatureBean bean = new PrejudgeNatureBean();
        assertFalse(AdCoreBootstrap.checkPrejudge(bean));
        bean.isNatural = true;
        assertTrue(AdCoreBootstrap.checkPrejudge(bean));
    }
}
