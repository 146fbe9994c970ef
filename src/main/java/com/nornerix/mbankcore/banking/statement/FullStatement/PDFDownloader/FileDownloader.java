package com.nornerix.mbankcore.banking.statement.FullStatement.PDFDownloader;

import android.content.Context;

/**
 * Download-and-open entry point used by the transaction details and remittance result screens.
 * The download itself is done by {@link com.nornerix.mbankcore.pdfDownload.FileDownloader}.
 */
public class FileDownloader {

    /**
     * Downloads the PDF at url and opens it in a PDF viewer. fileName identifies the receipt (a
     * transaction id or service name); the shared downloader names the file itself.
     */
    public static void downloadAndOpenPDF(Context context, String url, String fileName) {
        com.nornerix.mbankcore.pdfDownload.FileDownloader.downloadAndOpenPDF(context, url);
    }
}
