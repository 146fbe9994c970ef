/*
 * Shows a full-screen dialog with a payment result: a title and either plain text or, for a top-up
 * reply, its message plus a PDF receipt link. Factory methods store title and data in the
 * arguments, onCreate wires a PaymentResponsePresenter that registers itself through setPresenter,
 * and onViewCreated reads the arguments to choose the layout. A PDF tap either fetches a receipt
 * through the presenter, answered in onShowSucessPdf, or downloads a ready path directly, both
 * prefixed with NetworkUtil.BASE_URL.
 */
package com.nornerix.mbankcore.response;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.pdfDownload.FileDownloader;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.response.mvp.PaymentResponseContract;
import com.nornerix.mbankcore.response.mvp.PaymentResponsePresenter;
import com.nornerix.mbankcore.topup.insurancePay.InsurancePayResponse;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.mbankcore.utility.RequestPermissionHandler;

import org.parceler.Parcels;

public class PaymentResponseFragment extends DialogFragment implements PaymentResponseContract.View {

    TextView tvTitle;
    ImageView arrow_back;
    RecyclerView rvContent;
    TextView tvContent;
    Button btnDone;
    /**
     * These Bundle keys are shared by both factory methods and onViewCreated; DATA holds either a
     * String or a wrapped InsurancePayResponse, depending on which factory built the fragment.
     */
    private static final String TITLE = "title";
    private static final String DATA = "data";
    DaoSession daoSession;
    TmkSharedPreferences preferences;
    /**
     * Set only through setPresenter, which the PaymentResponsePresenter constructor calls from
     * onCreate, so it is filled before any click handler in the view can use it.
     */
    private PaymentResponseContract.Presenter presenter;

    // view for pdf download
    View view1;
    ImageView downloadPdf;
    LinearLayout layout_pdf;

    /**
     * Builds the plain-text variant by storing the text under DATA; onViewCreated falls back to
     * reading it as a String when no InsurancePayResponse unwraps from that key.
     */
    public static PaymentResponseFragment getInstance(String title, String data) {

        PaymentResponseFragment paymentResponseFragment = new PaymentResponseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA, data);
        bundle.putString(TITLE, title);
        paymentResponseFragment.setArguments(bundle);
        return paymentResponseFragment;

    }

    /**
     * Builds the top-up variant: the response is wrapped with Parceler so it can sit in the
     * Bundle, and the title is fixed rather than supplied by the caller.
     */
    public static PaymentResponseFragment getInstance(InsurancePayResponse data) {

        PaymentResponseFragment paymentResponseFragment = new PaymentResponseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA, Parcels.wrap(data));
        bundle.putString(TITLE, "Top up success");
        paymentResponseFragment.setArguments(bundle);
        return paymentResponseFragment;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog mDialog = getDialog();
        // setStyle has to run in onCreate, before the dialog is created, for STYLE_NO_TITLE and
        // the full-screen theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_NoActionBar);
        if (mDialog != null)
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        // The DAO session comes from the application object, so the host's application must be a
        // MoboScanApplication or this cast fails.
        daoSession = ((MoboScanApplication) getContext()
                .getApplicationContext()).getDaoSession();
        new PaymentResponsePresenter(this,daoSession,preferences,getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_response, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        arrow_back = view.findViewById(R.id.arrow_back);
        rvContent = view.findViewById(R.id.rvContent);
        tvContent = view.findViewById(R.id.tvContent);
        btnDone = view.findViewById(R.id.btnDone);
        view1 = view.findViewById(R.id.view);

        //pdf download process
        downloadPdf = view.findViewById(R.id.pdfDownload);
        layout_pdf = view.findViewById(R.id.layout_pdf);

        arrow_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this dialog; allowing state loss lets the dismiss go through even
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done opens MainActivity and finishes the current activity, so that activity is
                // removed from the back stack.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        return view;
    }

    InsurancePayResponse insurancePayResponse;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle mBundle = getArguments();

        if (mBundle != null) {
            // When DATA holds a String, nothing wraps an InsurancePayResponse, so a null result
            // here selects the plain-text branch below.
            insurancePayResponse = Parcels.unwrap(mBundle.getParcelable(DATA));
            if(insurancePayResponse!=null){
                layout_pdf.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(insurancePayResponse.getMessage());
                rvContent.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                downloadPdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A transaction identifier takes precedence over a ready PDF URL: with an
                        // identifier the receipt is fetched through the presenter once permissions
                        // are granted; otherwise the airline PDF path is downloaded directly; with
                        // neither, a toast is shown.
                        if(insurancePayResponse.getTransactionIdentifier()!= null){
                            new RequestPermissionHandler().requestPermission(getActivity(), new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 123, new RequestPermissionHandler.RequestPermissionListener() {
                                @Override
                                @SuppressLint("MissingPermission")
                                public void onSuccess() {
                                    if(insurancePayResponse.getTransactionIdentifier()!= null){
                                        // The result comes back through onShowSucessPdf, which
                                        // builds the full download URL.
                                        presenter.getPdf(insurancePayResponse.getTransactionIdentifier());
                                    }else{
                                        showErrorMsg("Error","Sorry , Unable to download the pdf");
                                    }
                                }

                                @Override
                                public void onFailed() {
                                    showErrorMsg("","request permission failed");
                                }
                            });
                        }else if(insurancePayResponse.getAirlinesPdfUrl()!=null) {
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());
                            String url = insurancePayResponse.getAirlinesPdfUrl();
                            // The airline PDF path is joined directly to NetworkUtil.BASE_URL with
                            // no separator added, so the slash has to be present in one of the two
                            // parts.
                            String urltest = NetworkUtil.BASE_URL + url;
                            try {
                                // The download runs only on API 18 (JELLY_BEAN_MR2) and above; on
                                // older devices this branch does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                    builder.detectFileUriExposure();
                                    FileDownloader.downloadAndOpenPDF(getContext(), urltest);

                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                Toast.makeText(getActivity(),"Sorry , Unable to download the pdf",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            Toast.makeText(getActivity(),"sorry we can't processed",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Plain-text case: the text is set only when present, so a missing DATA leaves
                // tvContent as the layout defines it.
                String data = mBundle.getString(DATA);
                if (data != null) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(data);
                }
            }
            // Runs for both variants; a missing title passes null, which a TextView shows as empty
            // text.
            String title = mBundle.getString(TITLE);
            tvTitle.setText(title);
        }
    }

    /**
     * These BaseView callbacks have empty bodies in this dialog, so progress, error and success
     * calls made on this view produce no visible change.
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
    public void showSuccessSms(String message) {

    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void accessTokenFailed(boolean isTokenError) {

    }

    // for pdf download process
    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel response) {
        // The response carries a relative URL, which is prefixed with BASE_URL in the same way as
        // the direct airline PDF path.
        String url = response.getDetail().getURL();
        downloadPdf(NetworkUtil.BASE_URL + url);
    }

    @Override
    public void setPresenter(PaymentResponseContract.Presenter presenter) {

        this.presenter = presenter;
    }
    /**
     * Shares the download steps used for the airline PDF: the same API-level check, and the same
     * catch that turns any failure into a toast.
     */
    private void downloadPdf(String url) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
                FileDownloader.downloadAndOpenPDF(getContext(), url);

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(getActivity(),"Sorry , Unable to download the pdf",Toast.LENGTH_SHORT).show();
        }
    }
}
