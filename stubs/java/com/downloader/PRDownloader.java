// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry point: {@code download(url, dirPath, fileName).build()...start(listener)} fetches the URL
 * over HTTP on a background thread into {@code dirPath/fileName} and returns the download's id;
 * {@link #pause}, {@link #resume} and {@link #getStatus} take that id. Every
 * listener is called on the main thread.
 */
public final class PRDownloader {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Downloads not yet finished, by id. */
    private static final Map<Integer, DownloadRequest> LIVE = new HashMap<>();
    /** How finished downloads ended, by id. */
    private static final Map<Integer, Status> ENDED = new HashMap<>();

    private static volatile Handler mainHandler;
    private static volatile ExecutorService executor;

    private PRDownloader() {
    }

    /**
     * Optional: prepares the worker threads ahead of the first download. Nothing here needs the
     * context, since downloads go to the absolute dirPath they are given.
     */
    public static void initialize(Context context) {
        executor();
        main();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        synchronized (LIVE) {
            DownloadRequest request = LIVE.get(downloadId);
            if (request != null) {
                return request.getStatus();
            }
            Status ended = ENDED.get(downloadId);
            return ended != null ? ended : Status.UNKNOWN;
        }
    }

    /** Stops the transfer and keeps the bytes so far; {@link #resume} carries on from them. */
    public static void pause(int downloadId) {
        DownloadRequest request = live(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    /** Carries on a paused download, asking the server for the rest of the file only. */
    public static void resume(int downloadId) {
        DownloadRequest request = live(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    // ------------------------------------------------------------------ used by DownloadRequest

    static int register(DownloadRequest request) {
        int id = NEXT_ID.getAndIncrement();
        synchronized (LIVE) {
            LIVE.put(id, request);
        }
        return id;
    }

    static void ended(int downloadId, Status status) {
        synchronized (LIVE) {
            LIVE.remove(downloadId);
            ENDED.put(downloadId, status);
        }
    }

    private static DownloadRequest live(int downloadId) {
        synchronized (LIVE) {
            return LIVE.get(downloadId);
        }
    }

    static Handler main() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (PRDownloader.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                handler = mainHandler;
            }
        }
        return handler;
    }

    static ExecutorService executor() {
        ExecutorService pool = executor;
        if (pool == null) {
            synchronized (PRDownloader.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool(new ThreadFactory() {
                        private final AtomicInteger count = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable task) {
                            Thread thread = new Thread(task, "downloader-" + count.getAndIncrement());
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                }
                pool = executor;
            }
        }
        return pool;
    }
}
