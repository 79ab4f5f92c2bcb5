/*
 * Runs NotificationUpdate against DownloadService with a local HTTP server. The shadow application
 * hands the service's binder to any bind of DownloadService, and the server sends fixed bytes at
 * one path. Each test waits until the update has unbound, then checks the file, the installer
 * intent and how the service stopped. A successful download and a 404 are the two cases covered.
 */
package com.fenrarix.newybb.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenrarix.newybb.db.VersionInfo;
import com.fenrarix.utils.Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NotificationUpdateTest {
    /**
     * Only compared byte for byte; their content does not matter.
     */
    private static final byte[] APK = "PK fake apk bytes".getBytes();
    private HttpServer server;
    private Application app;
    private ShadowApplication shadowApp;
    private ServiceController<DownloadService> service;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes a free loopback port, which download reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /ybb.apk is served; other paths match no context and get a 404.
        server.createContext("/ybb.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        service = Robolectric.buildService(DownloadService.class).create();
        // bindService for DownloadService returns this binder, so NotificationUpdate talks to the
        // service created above.
        shadowApp.setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.get().onBind(null));
        // Must match the file name apkFile checks.
        VersionInfo.getInfo().setApkname("ybb.apk");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private File apkFile() {
        return new File(app.getExternalFilesDir(null), "ybb.apk");
    }

    /** Runs the download, waiting until NotificationUpdate has unbound. */
    private NotificationUpdate download(String path) throws InterruptedException {
        Util.setAppUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        NotificationUpdate update = new NotificationUpdate(app);
        update.startDownLoad();
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper each round so
        // the runnable posted by the download thread can run.
        for (int i = 0; i < 200 && shadowApp.getUnboundServiceConnections().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one unbind shows the flow finished.
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
        return update;
    }

    @Test
    public void downloadedApkGoesToTheInstaller() throws Exception {
        // As on a device, unbinding does not call onServiceDisconnected.
        shadowApp.setUnbindServiceCallsOnServiceDisconnected(false);
        NotificationUpdate update = download("/ybb.apk");
        assertArrayEquals(APK, Files.readAllBytes(apkFile().toPath()));
        Intent install = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apkFile()), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // stopSelf runs only after a successful download.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The owner's own onDestory after the finished download does not unbind a second time.
        update.onDestory();
        // The count of unbinds is still one after onDestory.
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
    }

    @Test
    public void failedDownloadSavesNothingAndStopsTheService() throws Exception {
        download("/missing.apk");
        assertFalse(apkFile().exists());
        // No installer intent is started on failure.
        assertNull(shadowApp.getNextStartedActivity());
        // The stop comes from outside and is recorded as a stopService call, since DownloadService
        // stops itself only on success.
        assertEquals(DownloadService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }
}
