/*
 * Checks under Robolectric that the manifest's application class is App and that starting it
 * leaves AdCoreBootstrap's main flag set.
 */
package com.quavafen.stepaward;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.xm.ark.adcore.core.AdCoreBootstrap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static BackendServer backend;

    /**
     * The backend starts before Robolectric creates App for the test, so requests made while App
     * starts have a server to reach; it is stopped once, after the whole class.
     */
    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void applicationFromManifestFinishesSdkInit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(AdCoreBootstrap.isMainFlagSet());
    }
}
