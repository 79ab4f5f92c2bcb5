/*
 * Bound service whose binder lets a client register result callbacks and then start the download
 * on a new background thread. The worker streams the HTTP body into a file; on any IO error it
 * deletes the file and sets the shared canceled flag. It then posts to the main thread, which
 * launches the installer only on success, tells every callback and stops the service only on
 * success.
 */
package com.fenrarix.newybb.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenrarix.newybb.db.VersionInfo;
import com.fenrarix.utils.FileUtils;
import com.fenrarix.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the new apk from Util.getAppUrl() into the app's external files folder, under the name
 * VersionInfo gives, and hands it to the installer. The callbacks hear "finish" either way; a
 * failed download leaves no file and marks the binder canceled.
 */
public class DownloadService extends Service {
    private final DownloadBinder binder = new DownloadBinder();
    private final List<NotificationUpdate.ICallbackResult> callbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by the download thread and read on the main thread and by binder callers, hence
     * volatile; once set it stays true for this service instance.
     */
    private volatile boolean canceled;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {
        public void addCallback(NotificationUpdate.ICallbackResult callback) {
            callbacks.add(callback);
        }

        /**
         * Each call starts another thread. Callbacks added after the posted runnable has walked
         * the list are never told.
         */
        public void start() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadApk();
                }
            }).start();
        }

        public boolean isCanceled() {
            return canceled;
        }
    }

    private void downloadApk() {
        final File apkFile = new File(getExternalFilesDir(null), VersionInfo.getInfo().getApkname());
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(Util.getAppUrl()).openConnection();
            try {
                // Any status other than 200, a 404 for example, takes the same failure path as a
                // network error.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                FileUtils.copy(conn.getInputStream(), new FileOutputStream(apkFile));
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            apkFile.delete();
            canceled = true;
        }
        // Posting to the main looper runs the installer and the callbacks on the UI thread, after
        // the file is complete and closed.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                }
                for (NotificationUpdate.ICallbackResult callback : callbacks) {
                    callback.OnBackResult("finish");
                }
                if (!canceled) {
                    stopSelf();
                }
            }
        });
    }
}
