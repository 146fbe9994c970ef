// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Called on the main thread once a download is paused. */
public interface OnPauseListener {
    void onPause();
}
