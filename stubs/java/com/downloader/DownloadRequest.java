// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of {@code url} into {@code dirPath/fileName}. The bytes go first to
 * {@code fileName + ".part"} in the same folder, which is renamed to {@code fileName} once
 * complete, so the file name only ever holds a whole file. A pause keeps the part file and a
 * resume asks the server for the remaining bytes (HTTP Range); if the server sends the whole
 * file instead, it is fetched again from the start.
 *
 * <p>Each start, pause and resume bumps a run number; a worker thread, or a callback
 * waiting on the main thread, whose run number is no longer current is dropped. So after a pause
 * no late progress callback arrives, and a resumed run does not mix with the one it replaces.
 */
public final class DownloadRequest {

    private static final int CONNECT_TIMEOUT_MS = 20000;
    private static final int READ_TIMEOUT_MS = 20000;
    private static final int MAX_REDIRECTS = 5;
    private static final long PROGRESS_EVERY_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    /** Held by the worker while it uses the part file, so runs of one request never overlap. */
    private final Object fileLock = new Object();

    // Guarded by this.
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int id;
    private int run;
    private Status status = Status.UNKNOWN;
    private HttpURLConnection connection;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public synchronized DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public synchronized DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /** Nothing here cancels a download, so the listener is never called. */
    public synchronized DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public synchronized DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download (once; later calls return the same id) and returns its id. */
    public synchronized int start(OnDownloadListener listener) {
        if (id != 0) {
            return id;
        }
        onDownloadListener = listener;
        id = PRDownloader.register(this);
        launch(true);
        return id;
    }

    // ------------------------------------------------------------------ control (PRDownloader)

    synchronized Status getStatus() {
        return status;
    }

    synchronized void pause() {
        if (status != Status.QUEUED && status != Status.RUNNING) {
            return;
        }
        int ticket = ++run;
        status = Status.PAUSED;
        hangUp();
        post(ticket, new Runnable() {
            @Override
            public void run() {
                OnPauseListener listener = pauseListener();
                if (listener != null) {
                    listener.onPause();
                }
            }
        });
    }

    synchronized void resume() {
        if (status == Status.PAUSED) {
            launch(false);
        }
    }

    // ------------------------------------------------------------------ worker

    /** Call with the lock held. */
    private void launch(final boolean fresh) {
        final int ticket = ++run;
        status = Status.QUEUED;
        PRDownloader.executor().execute(new Runnable() {
            @Override
            public void run() {
                work(ticket, fresh);
            }
        });
    }

    private File partFile() {
        return new File(dirPath, fileName + ".part");
    }

    private void work(int ticket, boolean fresh) {
        synchronized (fileLock) {
            if (!markRunning(ticket)) {
                return;
            }
            File dir = new File(dirPath);
            File part = partFile();
            File target = new File(dir, fileName);
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                fail(ticket, new Error(false, 0, "Cannot create folder " + dir));
                return;
            }
            if (fresh && part.exists()) {
                part.delete();
            }
            try {
                transfer(ticket, part);
                if (!isCurrent(ticket)) {
                    return;
                }
                if (target.exists() && !target.delete()) {
                    throw new IOException("Cannot replace " + target);
                }
                if (!part.renameTo(target)) {
                    throw new IOException("Cannot rename " + part + " to " + target);
                }
                complete(ticket);
            } catch (ServerError e) {
                fail(ticket, new Error(true, e.code, e.getMessage()));
            } catch (IOException | RuntimeException e) {
                // A pause hangs up the connection; that is not a failure.
                if (isCurrent(ticket)) {
                    fail(ticket, new Error(false, 0, String.valueOf(e)));
                }
            } finally {
                setConnection(ticket, null);
            }
        }
    }

    /** Fetches into {@code part}, appending when the server honours the range. */
    private void transfer(int ticket, File part) throws IOException {
        for (int attempt = 0; attempt < 2; attempt++) {
            long have = part.exists() ? part.length() : 0;
            HttpURLConnection conn = open(ticket, have);
            if (conn == null) {
                return;
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                int code = conn.getResponseCode();
                if (code == 416 && have > 0) {
                    // The server refuses our range (the file changed?): start over.
                    part.delete();
                    continue;
                }
                if (code < 200 || code >= 300) {
                    throw new ServerError(code, "HTTP " + code + " " + conn.getResponseMessage());
                }
                boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                long done = append ? have : 0;
                long total = totalSize(conn, done);

                in = conn.getInputStream();
                out = new FileOutputStream(part, append);
                byte[] buffer = new byte[16 * 1024];
                long lastReport = Long.MIN_VALUE / 2;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!isCurrent(ticket)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.nanoTime() / 1_000_000L;
                    if (now - lastReport >= PROGRESS_EVERY_MS) {
                        lastReport = now;
                        progress(ticket, done, total);
                    }
                }
                out.flush();
                if (isCurrent(ticket)) {
                    progress(ticket, done, total < 0 ? done : total);
                }
                return;
            } finally {
                closeQuietly(out);
                closeQuietly(in);
                conn.disconnect();
            }
        }
        throw new IOException("Server keeps refusing the byte range");
    }

    /** Opens the URL (following redirects, also across http/https), or null once superseded. */
    private HttpURLConnection open(int ticket, long have) throws IOException {
        URL current = new URL(url);
        for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
            HttpURLConnection conn = (HttpURLConnection) current.openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setInstanceFollowRedirects(false);
            // Byte counts and ranges must be those of the file itself, not of a gzip stream.
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            if (!setConnection(ticket, conn)) {
                conn.disconnect();
                return null;
            }
            int code = conn.getResponseCode();
            if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                if (location == null) {
                    throw new ServerError(code, "Redirect without Location");
                }
                current = new URL(current, location);
                continue;
            }
            return conn;
        }
        throw new IOException("Too many redirects");
    }

    /** The whole file's size: from Content-Range, else done + Content-Length, else -1. */
    private static long totalSize(HttpURLConnection conn, long done) {
        String range = conn.getHeaderField("Content-Range");
        if (range != null) {
            int slash = range.lastIndexOf('/');
            if (slash >= 0) {
                long total = parseLong(range.substring(slash + 1).trim());
                if (total >= 0) {
                    return total;
                }
            }
        }
        long length = parseLong(conn.getHeaderField("Content-Length"));
        return length >= 0 ? done + length : -1;
    }

    private static long parseLong(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing more to do with it.
            }
        }
    }

    // ------------------------------------------------------------------ state and callbacks

    private synchronized boolean isCurrent(int ticket) {
        return run == ticket;
    }

    private synchronized boolean markRunning(int ticket) {
        if (run != ticket) {
            return false;
        }
        status = Status.RUNNING;
        post(ticket, new Runnable() {
            @Override
            public void run() {
                OnStartOrResumeListener listener = startListener();
                if (listener != null) {
                    listener.onStartOrResume();
                }
            }
        });
        return true;
    }

    /** Records the live connection so a pause can hang it up; false once superseded. */
    private synchronized boolean setConnection(int ticket, HttpURLConnection conn) {
        if (run != ticket) {
            return false;
        }
        connection = conn;
        return true;
    }

    /** Call with the lock held. Disconnecting is done off the caller's (main) thread. */
    private void hangUp() {
        final HttpURLConnection conn = connection;
        connection = null;
        if (conn != null) {
            PRDownloader.executor().execute(new Runnable() {
                @Override
                public void run() {
                    conn.disconnect();
                }
            });
        }
    }

    private void progress(int ticket, long done, long total) {
        if (total == 0) {
            return;
        }
        final Progress progress = new Progress(done, total);
        post(ticket, new Runnable() {
            @Override
            public void run() {
                OnProgressListener listener = progressListener();
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    private synchronized void complete(int ticket) {
        if (run != ticket) {
            return;
        }
        status = Status.COMPLETED;
        PRDownloader.ended(id, Status.COMPLETED);
        post(ticket, new Runnable() {
            @Override
            public void run() {
                OnDownloadListener listener = downloadListener();
                releaseListeners();
                if (listener != null) {
                    listener.onDownloadComplete();
                }
            }
        });
    }

    private synchronized void fail(int ticket, final Error error) {
        if (run != ticket) {
            return;
        }
        status = Status.FAILED;
        PRDownloader.ended(id, Status.FAILED);
        post(ticket, new Runnable() {
            @Override
            public void run() {
                OnDownloadListener listener = downloadListener();
                releaseListeners();
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /** Runs {@code action} on the main thread unless the run has been superseded by then. */
    private void post(final int ticket, final Runnable action) {
        PRDownloader.main().post(new Runnable() {
            @Override
            public void run() {
                if (isCurrent(ticket)) {
                    action.run();
                }
            }
        });
    }

    private synchronized OnStartOrResumeListener startListener() {
        return onStartOrResumeListener;
    }

    private synchronized OnPauseListener pauseListener() {
        return onPauseListener;
    }

    private synchronized OnProgressListener progressListener() {
        return onProgressListener;
    }

    private synchronized OnDownloadListener downloadListener() {
        return onDownloadListener;
    }

    /** After the last callback, so a finished request does not keep its screen alive. */
    private synchronized void releaseListeners() {
        onStartOrResumeListener = null;
        onPauseListener = null;
        onProgressListener = null;
        onDownloadListener = null;
    }

    /** A non-2xx answer from the server. */
    private static final class ServerError extends IOException {
        final int code;

        ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
