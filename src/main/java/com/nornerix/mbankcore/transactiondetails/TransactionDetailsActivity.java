/*
 * Shows the details of one payment and lets the user fetch its receipt PDF. onCreate picks a
 * details fragment by which intent extra is present and keeps the parsed PaymentDetailsModel. It
 * then builds a DownloadPdfPresenterImpl, which hands itself back through setPresenter. A download
 * click asks for permissions, and the presenter then fetches a link for the transaction id.
 * Success comes back through onShowSucessPdf to downloadPdf, and failure comes back through
 * showErrorMsg as a Snackbar.
 */
package com.nornerix.mbankcore.transactiondetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.banking.statement.FullStatement.PDFDownloader.FileDownloader;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.brokerpayment.paymentdetails.BrokerPaymentDetailsFragment;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.mbankcore.creditcard.CreditCardPaymentDetailsFragment;
import com.nornerix.mbankcore.databinding.ActivityTransactionDetailsBinding;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.fragments.banktransfer.BlankTransferFragmentsDetails;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.mbankcore.transactiondetails.mvp.DownloadListenerInterface;
import com.nornerix.mbankcore.transactiondetails.mvp.DownloadPdfPresenterImpl;
import com.nornerix.mbankcore.utility.FileDownloadFragment;
import com.nornerix.mbankcore.utility.RequestPermissionHandler;
import com.nornerix.mbankcore.utility.Utility;

import java.io.File;

public class TransactionDetailsActivity extends BaseActivity implements DownloadListenerInterface.View {

    ActivityTransactionDetailsBinding binding;
    /**
     * Parsed from whichever intent extra chose the fragment; its transaction id is what the
     * download request sends, and it stays null when none of the three keys is present.
     */
    PaymentDetailsModel paymentDetailsModel;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    DownloadListenerInterface.Presenter presenter;
    /**
     * Set by showProgress and dismissed by hideProgress; a second showProgress overwrites the
     * reference, so only the latest dialog can be dismissed.
     */
    MaterialDialog progressDialog;
    int downloadIdOne = 0;
    /**
     * Filled by setSTatus with the app's root directory just before the PDF file path is built
     * from it.
     */
    String dirPath = "";
    /**
     * Starts as "Incomplete" and is overwritten with the message passed to setSTatus.
     */
    String status = "Incomplete";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_transaction_details);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Transcation Details");
        // Up navigation just closes this activity rather than starting a parent screen.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The keys are checked in a fixed order (bankTransfer, creditCardPayment, then broker), so
        // if several are present only the first is used; getExtras() must be non-null here.
        if (getIntent().getExtras().containsKey("bankTransfer")){
            // Each branch parses the JSON extra into the model and serialises again, because the
            // fragment factories take a JSON string argument.
            paymentDetailsModel = new Gson().fromJson(getIntent()
                            .getStringExtra("bankTransfer"),
                    PaymentDetailsModel.class);
            replaceFragment(BlankTransferFragmentsDetails.newInstance(new Gson().toJson(paymentDetailsModel)));
        } else if (getIntent().getExtras().containsKey("creditCardPayment")) {
            paymentDetailsModel = new Gson().fromJson(getIntent()
                            .getStringExtra("creditCardPayment"),
                    PaymentDetailsModel.class);
            replaceFragment(CreditCardPaymentDetailsFragment.newInstance(new Gson().toJson(paymentDetailsModel)));
        } else if (getIntent().getExtras().containsKey("broker")) {
            paymentDetailsModel = new Gson().fromJson(getIntent()
                            .getStringExtra("broker"),
                    PaymentDetailsModel.class);
            // The broker fragment receives only the model's string map as JSON, not the whole
            // model.
            replaceFragment(BrokerPaymentDetailsFragment.newInstance(new Gson().toJson(paymentDetailsModel.getStringStringMap())));
        }

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        // The presenter is not stored from this expression; its constructor calls setPresenter on
        // this activity, which fills the presenter field, so this must run before any download
        // click.
        new DownloadPdfPresenterImpl(daoSession, tmkSharedPreferences, this);
    }

    /**
     * Replaces whatever is in fl_container; commit() is asynchronous, so the fragment is attached
     * after onCreate returns.
     */
    private void replaceFragment(Fragment fragment){
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    /**
     * Bound from the layout as a click handler; request code 123 tags this permission request, and
     * onSuccess asks the presenter for the PDF by the model's transaction id.
     */
    public void onDownloadClick(View view) {
        new RequestPermissionHandler().requestPermission(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                123, new RequestPermissionHandler.RequestPermissionListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess() {
                        // Without a transaction id there is nothing to request, so an error
                        // Snackbar is shown instead.
                        if (paymentDetailsModel.getTransactionId()!=null){
                            presenter.getPdf(paymentDetailsModel.getTransactionId());
                        }else {
                            showErrorMsg("Error" ,"Sorry , Unable to download the pdf" );
                        }

                    }

                    @Override
                    public void onFailed() {
                        showErrorMsg("","request permission failed");
                    }
                });
    }


    /**
     * On API 18 and up the file is downloaded and opened through FileDownloader; any exception is
     * logged and a toast says so. The download dialog below is shown on every API level.
     */
    public void downloadPdf(String url, String tranId) {
        // Installs a VM policy built from a fresh builder, which enables no checks, before the
        // download starts. Exceptions from FileDownloader are caught, so the dialog below is still
        // shown.
        if (Build.VERSION.SDK_INT > 8)
        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            try {
                if (Build.VERSION.SDK_INT >= 18) {
                    builder.detectFileUriExposure();

                    FileDownloader.downloadAndOpenPDF(getApplicationContext(), url,tranId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Sorry , Unable to download the pdf", Toast.LENGTH_SHORT).show();
            }

        }
        // The dialog fragment receives the same URL and transaction id under the keys "link" and
        // "tranId" and is shown with an empty tag.
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", url);
        bundle.putString("tranId", tranId);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The local path is root dir + "/" + name from the URL + transaction id + ".pdf". For example,
     * if getFileNameFromURL returns "receipt" and tranId is "42", the file is
     * <root>/receipt42.pdf.
     */
    private void setSTatus(String message, String link, String tranId) {
        status = message;
        dirPath = Utility.getRootDirPath(getApplicationContext());
        File file = new File(dirPath + "/" + Utility.getFileNameFromURL(link).concat(tranId).concat(".pdf"));


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // Wrapped in a chooser so the user picks a PDF viewer each time.
        intent = Intent.createChooser(intent, "Open File");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app available to open the PDF
        }
    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel) {
        // The URL from the response is appended to NetworkUtil.BASE_URL; the transaction id comes
        // from the model parsed in onCreate, not from the response.
        downloadPdf(NetworkUtil.BASE_URL + downloadPdfResponseModel.getDetail().getURL(),paymentDetailsModel.getTransactionId());
    }

    @Override
    public void onFailFetchPdf(String header, String msg) {
        // As in showErrorMsg, the header is ignored and only msg is shown.
        Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * This and the next three are empty because the view contract requires them and this screen
     * has nothing to do in them.
     */
    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String header, String msg) {
        progressDialog = Utility.showProgressDialog(this, header, msg);
    }

    @Override
    public void hideProgress() {
        // Covers hideProgress being called before any showProgress.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showErrorMsg(String header, String msg) {
        Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void accessTokenFailed(boolean error) {
        // The error flag is ignored; the lock screen is opened with this activity's simple class
        // name.
        showLockScreen(getClass().getSimpleName());
    }

    /**
     * Bound from the layout; it starts MainActivity and finishes this screen, so Back does not
     * return here.
     */
    public void onFinishClicked(android.view.View view) {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }
}
