/*
 * Shows a bottom sheet that downloads a PDF with PRDownloader and then opens it. The URL and the
 * transaction id arrive as fragment arguments "link" and "tranId". The file is saved as the name
 * derived from the URL plus the id plus ".pdf". One button drives the whole flow: the first tap
 * starts the download, taps while it runs pause or resume it, and after completion its label
 * "View" makes a tap open the file through a FileProvider content URI and an app chooser. Download
 * callbacks update the button, progress bar and status text.
 */
package com.nornerix.mbankcore.utility;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.FragmentFileDownloadBinding;

import java.io.File;

public class FileDownloadFragment extends BottomSheetDialogFragment {

    FragmentFileDownloadBinding binding;
    String pdfUrl;
    /**
     * Static, so every instance shares it; each onCreateView overwrites it with the app's root
     * directory.
     */
    static String dirPath;
    /**
     * 0 means no download is known; cancel and error reset it to 0 so the next tap starts a new
     * download.
     */
    int downloadIdOne;
    String tranId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_download, container, false);
        dirPath = Utility.getRootDirPath(getContext());

        // Without arguments, pdfUrl and tranId stay null, and concat(tranId) would then throw
        // NullPointerException when the file name is built.
        if (getArguments() != null) {
            pdfUrl = getArguments().getString("link");
            tranId = getArguments().getString("tranId");

        }
        // This listener is replaced by the one set at the end of the method, which also just
        // dismisses.
        binding.buttonCancelOne.setOnClickListener(view -> {
            dismiss();
        });
        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The branch is picked by the button label, which becomes "View" only in
                // onDownloadComplete; case is ignored.
                if (binding.buttonOne.getText().toString().equalsIgnoreCase("View")) {
                    Intent viewIntent = null;
                    dismissAllowingStateLoss();
                    // The name must be built the same way as in the download call below, or the
                    // viewer is given a file that does not exist.
                    File file = new File(dirPath + "/"
                            + Utility.getFileNameFromURL(pdfUrl).concat(tranId).concat(".pdf"));
                    // a content URI that the viewer is allowed to read, not the file's path
                    Uri path = FileProvider.getUriForFile(getContext(), Constant.FILE_PROVIDER_AUTHORITY, file);
                    viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(path, "application/pdf");
                    // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets
                    // the chosen app open the content URI.
                    viewIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(viewIntent, "Open File");
                    // If no activity can be started, the exception is swallowed and nothing opens.
                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {

                    }
                } else {
                    // A tap during a running download only pauses it; it returns before the button
                    // is disabled.
                    if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.pause(downloadIdOne);
                        return;
                    }
                    // The button stays disabled until the start or resume callback enables it
                    // again, so rapid taps cannot start a second download.
                    binding.buttonOne.setEnabled(false);
                    binding.progressBarOne.setIndeterminate(false);
                    // A paused download is resumed under the same id instead of being restarted.
                    if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.resume(downloadIdOne);
                        return;
                    }
                    // Otherwise a new download starts, and its id is kept for the status checks
                    // above.
                    downloadIdOne = PRDownloader.download(pdfUrl, dirPath, Utility.getFileNameFromURL(pdfUrl).concat(tranId).concat(".pdf"))
                            .build()
                            .setOnStartOrResumeListener(() -> {
                                binding.progressBarOne.setIndeterminate(false);
                                binding.buttonOne.setEnabled(true);
                                binding.buttonOne.setText("Pause");
                                binding.buttonCancelOne.setEnabled(true);
                                binding.tvDownload.setVisibility(View.VISIBLE);
                                binding.tvDownload.setText("Download Start");
                            })
                            .setOnPauseListener(() -> {

                                binding.buttonOne.setText("Resume");
                                binding.tvDownload.setVisibility(View.VISIBLE);
                                binding.tvDownload.setText("Download Stops");
                            })
                            .setOnCancelListener(() -> {
                                binding.buttonOne.setText(R.string.start);
                                binding.progressBarOne.setProgress(0);
                                downloadIdOne = 0;
                                binding.progressBarOne.setIndeterminate(false);
                                binding.tvDownload.setText("Download Cancel");
                                // Leaves the cancel message visible for 2000 ms before closing the
                                // sheet.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.tvDownload.setVisibility(View.GONE);
                                        dismiss();
                                    }
                                }, 2000);

                            })
                            .setOnProgressListener(progress -> {
                                // Integer percent, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25;
                                // a totalBytes of 0 would throw ArithmeticException.
                                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                binding.progressBarOne.setProgress((int) progressPercent);
                                binding.textViewProgressOne.setText(Utility.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                                binding.progressBarOne.setIndeterminate(false);
                                binding.tvDownload.setVisibility(View.VISIBLE);
                                binding.tvDownload.setText("Your file is downloading...");
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    binding.buttonOne.setEnabled(true);
                                    binding.buttonCancelOne.setEnabled(true);
                                    // This label switches the next tap to the open-file branch.
                                    binding.buttonOne.setText("View");
                                    binding.tvDownload.setVisibility(View.VISIBLE);
                                    binding.tvDownload.setText("Download Complete");
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // Resetting the label and the id makes the next tap begin a
                                    // fresh download.
                                    binding.buttonOne.setText(R.string.start);
                                    binding.textViewProgressOne.setText("");
                                    binding.progressBarOne.setProgress(0);
                                    downloadIdOne = 0;
                                    binding.buttonCancelOne.setEnabled(true);
                                    binding.progressBarOne.setIndeterminate(false);
                                    binding.buttonOne.setEnabled(true);
                                    binding.tvDownload.setText("Error Occured in Downloading file");
                                }
                            });
                }
            }
        });
        // The cancel button only closes the sheet; it does not call PRDownloader for the download.
        binding.buttonCancelOne.setOnClickListener(view -> dismiss());


        return binding.getRoot();
    }


}
