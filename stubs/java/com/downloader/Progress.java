// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Bytes in the file so far, and the file's full size (-1 while the server does not say it). */
public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{" + currentBytes + "/" + totalBytes + "}";
    }
}
