// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Called on the main thread as bytes arrive (at most about ten times a second). */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
