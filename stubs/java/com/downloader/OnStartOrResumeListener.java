// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Called on the main thread when the transfer starts or resumes. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
