// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Where a download stands; ids never started (or unknown) report {@link #UNKNOWN}. */
public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
    UNKNOWN
}
