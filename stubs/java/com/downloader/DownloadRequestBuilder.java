// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** What {@link PRDownloader#download} returns; {@link #build()} makes the request. */
public final class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
