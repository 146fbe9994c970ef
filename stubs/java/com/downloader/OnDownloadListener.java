// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Called on the main thread when a download ends: the file is in place, or it failed. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
