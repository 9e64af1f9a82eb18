package com.xm.ark.base.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.core.AdCoreBootstrap;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Test base: the backend stand-in for the class, and waiting on the paused main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class NetBase {
    protected static BackendServer b;

    @BeforeClass
    public static void up() {
        b = BackendServer.start();
    }

    @AfterClass
    public static void down() {
        b.stop();
    }

    /** Robolectric drops the main looper's queue after a test: let late answers arrive first. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Requests the backend received at path p. */
    public static long count(String p) {
        return b.requests().stream().filter(r -> r.path.equals(p)).count();
    }

    public static android.app.Application app() {
        return AdCoreBootstrap.getAppContext();
    }
}
