/*
 * Downloads a PDF from a URL into the app's external downloads folder and opens it in an installed
 * PDF viewer. showPDFUrl first checks that some activity handles the PDF type. downloadAndOpenPDF
 * then enqueues a DownloadManager request, shows a progress dialog and registers a one-shot
 * receiver that opens the file once the system reports a successful download. GetFileInfo is a
 * separate background task that works out a file name for a URL from its response headers.
 */
package com.nornerix.mbankcore.pdfDownload;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.utility.Constant;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class FileDownloader extends FileProvider {
    private static final String GOOGLE_DRIVE_PDF_READER_PREFIX = "http://drive.google.com/viewer?url=";
    private static final String PDF_MIME_TYPE = "application/pdf";
    private static final String HTML_MIME_TYPE = "text/html";
    private static final String TAG = "PDFTools";

    /**
     * Show a PDF file that is hosted online, if a pdf reader is installed.
     *
     * @param context       the context
     * @param pdfUrl the direct http link of the pdf that will be shown
     */
    public static void showPDFUrl(final Context context, final String pdfUrl) {
        // When no viewer is found nothing happens, and the user gets no message.
        if (isPDFSupported(context)) {
            downloadAndOpenPDF(context, pdfUrl);
        }
    }

    /**
     * Download the pdf and open it in a pdf reader
     *
     * @param context       the context
     * @param download_url the direct http link to the pdf
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void downloadAndOpenPDF(final Context context, final String download_url) {
        //Get filename
        final String filename = String.valueOf(System.currentTimeMillis());
        //The place where the downloaded PDF file will be put
        final File tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
        // The file name is the current time in milliseconds, so the existence check below returns
        // early only if a file with that exact name is already in the folder.
        Log.e(TAG, "File Path:" + tempFile);
        if (tempFile.exists()) {
            //If we have downloaded the file before, just go ahead and show it.
            openPDF(context, Uri.fromFile(tempFile));
            return;
        }

        //Show progress dialog while downloading
        final ProgressDialog progress = ProgressDialog.show(context, context.getString(R.string.pdf_show_local_progress_title), context.getString(R.string.pdf_show_local_progress_title), true);

        //Create the download request
        DownloadManager.Request r = new DownloadManager.Request(Uri.parse(download_url));
        // The request writes to the same folder and name as tempFile, which is what lets the
        // receiver open tempFile after completion.
        r.setDestinationInExternalFilesDir(context,Environment.DIRECTORY_DOWNLOADS,filename);
        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver is registered before enqueue, so the completion broadcast cannot arrive
        // before anyone listens.
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                // The dialog doubles as a done flag: after the first handled broadcast it is
                // dismissed, so later completion broadcasts are ignored.
                if (!progress.isShowing()) {
                    return;
                }
                // Unregistering from inside onReceive makes this receiver handle at most one
                // completion.
                ctxt.unregisterReceiver(this);

                progress.dismiss();
                // The id from the broadcast selects which download's status row to read; -1 is the
                // fallback when the extra is absent.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Cursor c = dm.query(new DownloadManager.Query().setFilterById(downloadId));

                try {
                    // Only a STATUS_SUCCESSFUL row opens the viewer; any other status just leaves
                    // the dialog closed with no message.
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            openPDF(ctxt, Uri.fromFile(tempFile));
                        }
                    }
                } finally {
                    // The cursor is closed even if reading the status column throws.
                    c.close();
                }
            }
        };
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

//Enqueue the download
        dm.enqueue(r);


    }

    /**
     * Starts an activity that accepts a PDF view intent for the given URI; with no matching
     * activity startActivity throws ActivityNotFoundException, which showPDFUrl avoids by checking
     * first.
     */
    public static final void openPDF(Context context, Uri localUri) {
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(localUri, "application/pdf");
        context.startActivity(pdfOpenintent);
    }

    /**
     * Check if a pdf reader is installed
     *
     * @param context the context
     * @return true if pdf readers are supported
     */
    public static boolean isPDFSupported(final Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The test file need not exist; only the URI and MIME type matter when matching
        // activities.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf");
        intent.setDataAndType(Uri.fromFile(file), PDF_MIME_TYPE);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }

     /**
      * Background task that opens a connection to the URL in its first argument and returns a file
      * name, or null on a malformed URL or an I/O error.
      */
     static class GetFileInfo extends AsyncTask<String, Integer, String>{

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                urlConnection.setInstanceFollowRedirects(false);

                String fileName;
                // Example: a header of attachment; filename="stmt.pdf" yields the text after
                // filename=, then quotes are stripped and spaces trimmed, giving stmt.pdf.
                if(urlConnection.getHeaderField("Content-Disposition")!=null && urlConnection.getHeaderField("Content-Disposition").contains("filename=")){
                fileName = urlConnection.getHeaderField("Content-Disposition").split("filename=")[1].replace("filename=", "").replace("\"", "").trim();
                }
                else{
                    Calendar cal = Calendar.getInstance();
                    System.out.println("Current time => "+cal.getTime());

                    // Without that header the name is built from the current time in the pattern
                    // yyyy-MM-dd HH:mm, followed by a space, Constant.BANK and " Statement.pdf".
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String formattedDate = df.format(cal.getTime());
                    fileName = formattedDate + " "+ Constant.BANK+ " Statement.pdf";
                }
                return fileName ;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
            } finally {
                // The connection is released on every path, including the error ones that fall
                // through to the null return.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null ;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }


}
