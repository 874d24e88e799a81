// Stand-in for the unserved PRDownloader library: downloads a URL into dir/fileName for real, with HttpURLConnection
// on a background thread (into a temporary file, renamed when complete), and reports on the main thread. A
// cancelled download stops, leaves no file and reports nothing. Like the app's HTTP layer, it honours the app's
// backend setting (system property pelleren.backend, through HttpRequest.backendUrl).
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelleren.sdk.service.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each download runs on a daemon thread from the pool that initialize makes, and it stays in
 * RUNNING under its id until it ends or is cancelled. Unlike the library, there is no pause,
 * resume or progress reporting. The partial .temp file is deleted after every run, so each start
 * downloads again from the first byte.
 */
public final class PRDownloader {
    private static final int TIMEOUT_MS = 20_000;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, Task> RUNNING = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService executor;

    private PRDownloader() {}

    public static synchronized void initialize(Context context) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "PRDownloader");
                t.setDaemon(true);
                return t;
            });
        }
    }

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        Task task = RUNNING.remove(downloadId);
        if (task != null) task.cancelled = true;
    }

    public static void cancelAll() {
        for (Integer id : RUNNING.keySet()) cancel(id);
    }

    public static final class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request build() {
            return new Request(url, new File(dirPath, fileName));
        }
    }

    public static final class Request {
        private final String url;
        private final File target;

        Request(String url, File target) {
            this.url = url;
            this.target = target;
        }

        /** Returns the id that cancel takes. */
        public int start(OnDownloadListener listener) {
            synchronized (PRDownloader.class) {
                if (executor == null) throw new IllegalStateException("PRDownloader.initialize was not called");
            }
            int id = NEXT_ID.getAndIncrement();
            Task task = new Task(id, url, target, listener);
            RUNNING.put(id, task);
            executor.execute(task);
            return id;
        }
    }

    private static final class Task implements Runnable {
        final int id;
        final String url;
        final File target;
        final OnDownloadListener listener;
        volatile boolean cancelled;

        Task(int id, String url, File target, OnDownloadListener listener) {
            this.id = id;
            this.url = url;
            this.target = target;
            this.listener = listener;
        }

        @Override
        public void run() {
            File temp = new File(target.getPath() + ".temp");
            Error error = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(HttpRequest.backendUrl(url)).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code >= 400) {
                    error = new Error(true, false, "HTTP " + code + " " + connection.getResponseMessage());
                } else {
                    File dir = target.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while (!cancelled && (n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                    }
                    if (!cancelled && !temp.renameTo(target)) throw new IOException("cannot write " + target);
                }
            } catch (IOException | RuntimeException e) {
                error = new Error(false, true, String.valueOf(e));
            } finally {
                if (connection != null) connection.disconnect();
                temp.delete();
            }
            if (RUNNING.remove(id) == null || cancelled) return;
            Error result = error;
            MAIN.post(() -> {
                if (cancelled) return;
                if (result == null) listener.onDownloadComplete();
                else listener.onError(result);
            });
        }
    }
}
