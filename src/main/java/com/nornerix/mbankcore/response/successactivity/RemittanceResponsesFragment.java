/*
 * Shows the outcome of a remittance: an icon, a message, a status line and a list of label/value
 * rows taken from a CommonResponseDetails passed in through the fragment arguments. onCreate
 * unwraps those arguments before onCreateView and onViewCreated read them to fill the layout.
 * Tapping the PDF area asks for permissions and then either asks the presenter for a receipt link
 * or builds one from an airline PDF path. Both routes end in FileDownloader.downloadAndOpenPDF.
 * The presenter reports back through the PaymentResponseContract.View callbacks for progress,
 * errors, success and expired sessions.
 */
package com.nornerix.mbankcore.response.successactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.ConfirmDialog.ConfirmDataAdapter;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.banking.statement.FullStatement.PDFDownloader.FileDownloader;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.FragmentRemittanceResponseBinding;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.response.mvp.PaymentResponseContract;
import com.nornerix.mbankcore.response.mvp.PaymentResponsePresenter;
import com.nornerix.mbankcore.response.pojo.CommonResponseDetails;
import com.nornerix.mbankcore.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.mbankcore.utility.RequestPermissionHandler;
import com.nornerix.mbankcore.utility.Utility;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.Parcels;

public class RemittanceResponsesFragment extends DialogFragment implements PaymentResponseContract.View {
    FragmentRemittanceResponseBinding binding;
    /**
     * Bundle key shared by getInstance when writing the arguments and onCreate when reading them.
     */
    private static final String DATA = "data";
    /**
     * Keeps its empty default unless the details carry a non-null customer id.
     */
    private String customerId = "";
    CommonResponseDetails commonResponseDetails;
    ConfirmDataAdapter confirmDataAdapter;
    /**
     * Only setPresenter assigns this, so presenter.getPdf depends on that callback having run
     * after the presenter was built in onCreate.
     */
    private PaymentResponseContract.Presenter presenter;
    private MaterialDialog progressDialog;
    DaoSession daoSession;
    TmkSharedPreferences preferences;

    /**
     * CommonResponseDetails is wrapped with Parceler so it can go into a Bundle; onCreate must
     * unwrap it with the same DATA key.
     */
    public static RemittanceResponsesFragment getInstance(CommonResponseDetails commonResponseDetails) {
        RemittanceResponsesFragment fragment = new RemittanceResponsesFragment();
        Bundle args = new Bundle();
        args.putParcelable(DATA, Parcels.wrap(commonResponseDetails));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        // Removes the title area and applies the app theme without an action bar, so the
        // fragment's own back icon and layout make up the whole screen.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_NoActionBar);
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
        // The cast requires the application object to be a MoboScanApplication, which supplies the
        // DAO session the presenter needs.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The presenter is built with this fragment as its view; this class keeps no reference to
        // the new object here and receives the presenter only through setPresenter.
        new PaymentResponsePresenter(this, daoSession, preferences, getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            commonResponseDetails = (CommonResponseDetails) Parcels.unwrap(bundle.getParcelable(DATA));
            // Any exception from reading the customer id is only logged, and customerId keeps its
            // empty value.
            try {
                if (commonResponseDetails.getmCustomerId() != null) {
                    customerId = commonResponseDetails.getmCustomerId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the entries into a LinkedHashMap, which fixes the rows in the order the source map
     * iterates at this moment. The adapter then lists them vertically in rvDetails.
     */
    private void loadRecyclerView(Map<String, String> detailsMap) {
        binding.lvDetails.setVisibility(View.VISIBLE);
        LinkedHashMap<String, String> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : detailsMap.entrySet())
            sortedMap.put(entry.getKey(), entry.getValue());
        confirmDataAdapter = new ConfirmDataAdapter(sortedMap, getContext());
        binding.rvDetails.setHasFixedSize(true);
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvDetails.setAdapter(confirmDataAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remittance_response, container, false);
        View view = binding.getRoot();
        // The save-payment section starts hidden, and only the switch handler in savePaymentData
        // shows it again.
        binding.savePayment.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Starts MainActivity with SINGLE_TOP, so an instance already on top is reused instead of
        // a second one being stacked. finishAffinity then closes the host activity and the
        // activities below it that share its task affinity.
        binding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                getActivity().finishAffinity();
            }
        });
        // Rows are loaded only when the map exists and has at least one entry; otherwise lvDetails
        // is left as the layout defines it.
        if (commonResponseDetails.getDetailMap() != null) {
            if (commonResponseDetails.getDetailMap().size() > 0) {
                loadRecyclerView(commonResponseDetails.getDetailMap());
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without details, none of the views below get text or listeners.
        if (commonResponseDetails != null) {
            binding.savePaymentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    savePaymentData(isChecked);
                }
            });
            binding.ivImage.setImageURI(commonResponseDetails.getServiceIcon());
            binding.tvContent.setText(commonResponseDetails.getMessage());
            commonResponseDetails.getAssociatedId();
            binding.transactionName.setText("");
            if (commonResponseDetails.getStatus() != null) {
                // Only the status code "M0000" counts as success, shown as green "Completed"; any
                // other code, or none, leaves the status blank.
                if (commonResponseDetails.getStatus().equalsIgnoreCase("M0000")) {
                    binding.transactionStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                    binding.transactionStatus.setText("Completed");
                } else {
                    binding.transactionStatus.setText("");
                }
            } else {
                binding.transactionStatus.setText("");
            }
            commonResponseDetails.getDate();
            binding.transactionDate.setText("");
            binding.layoutPdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for camera and storage permissions under request code 123, and work
                    // continues only in onSuccess.
                    new RequestPermissionHandler().requestPermission(getActivity(), new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 123,
                            new RequestPermissionHandler.RequestPermissionListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onSuccess() {
                                    // Every key equal to "Transaction Identifier", ignoring case,
                                    // triggers the lookup. A non-null value goes to
                                    // presenter.getPdf, whose answer comes back in
                                    // onShowSucessPdf. A null value falls back to the airline PDF
                                    // path, and if that is absent too a toast is shown. When no
                                    // key matches, the tap does nothing.
                                    for (String key : commonResponseDetails.getDetailMap().keySet()) {
                                        if (key.equalsIgnoreCase("Transaction Identifier")) {
                                            if (commonResponseDetails.getDetailMap().get(key) != null) {
                                                presenter.getPdf(commonResponseDetails.getDetailMap().get(key));
                                            } else {
                                                if (commonResponseDetails.getAirlinesPdfUrl() != null) {
                                                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                                        StrictMode.setVmPolicy(builder.build());
                                                        String serverApi = commonResponseDetails.getAirlinesPdfUrl();
                                                        // The airline PDF path is treated as relative and
                                                        // appended to NetworkUtil.BASE_URL.
                                                        String url = NetworkUtil.BASE_URL + serverApi;
                                                        try {
                                                            // The download runs only on API 18 or later; on
                                                            // older devices this branch does nothing and shows
                                                            // no message.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                                                builder.detectFileUriExposure();
                                                                // The file name is the service name followed by the
                                                                // transaction identifier, with "" for a missing name
                                                                // and the current time in milliseconds for a missing
                                                                // identifier. For example, no name and identifier
                                                                // "TX1" gives "TX1".
                                                                FileDownloader.downloadAndOpenPDF(
                                                                        getContext(),
                                                                        url,
                                                                        "" +
                                                                                (commonResponseDetails.getServiceName() != null ? commonResponseDetails.getServiceName() : "") +
                                                                                (commonResponseDetails.getTransactionIdentifier()!=null?commonResponseDetails.getTransactionIdentifier():Calendar.getInstance().getTimeInMillis()+""));
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(getActivity(), "Sorry , Unable to download the pdf", Toast.LENGTH_SHORT).show();
                                                        }
                                                } else{
                                                    Toast.makeText(getActivity(), "sorry we can't processed", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailed() {
                                    // A refused permission shows an info dialog with an empty
                                    // title rather than a toast.
                                    showErrorMsg("", "request permission failed");
                                }
                            });

                }
            });
        }
    }

    /**
     * Called by the switch listener on every toggle. Checking it shows the save section and
     * relabels the button; unchecking restores "DONE" and hides the section again.
     */
    private void savePaymentData(Boolean isChecked) {
        if (isChecked) {
            binding.savePayment.setVisibility(View.VISIBLE);
            binding.btnDone.setText("SAVE PAYMENT AND DONE");
        } else {
            binding.btnDone.setText("DONE");
            binding.savePayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(PaymentResponseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel downloadPdfResponseModel) {
        // The server returns a relative URL, which is joined to NetworkUtil.BASE_URL before
        // downloading.
        String pdfUrl = NetworkUtil.BASE_URL + downloadPdfResponseModel.getDetail().getURL();
        downloadPdf(pdfUrl);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showProgress(String title, String msg) {
        try {
            // If building the dialog throws, the error is only logged and progressDialog keeps its
            // earlier value.
            progressDialog = Utility.showProgressDialog(getContext(),title,msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the presenter path. It names the file the same way as the airline branch in
     * onViewCreated: service name plus transaction identifier, or plus the current milliseconds
     * when there is no identifier.
     */
    private void downloadPdf(String pdfUrl) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
                FileDownloader.downloadAndOpenPDF(
                        getContext(),
                        pdfUrl,
                        "" + (commonResponseDetails.getServiceName() != null ? commonResponseDetails.getServiceName() : "") +
                                (commonResponseDetails.getTransactionIdentifier() != null ? commonResponseDetails.getTransactionIdentifier() : Calendar.getInstance().getTimeInMillis()+""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Sorry , Unable to download the pdf", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void hideProgress() {
        try {
            // The null check covers hideProgress running before any progress dialog was created,
            // or after creating one failed.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getActivity(), title, msg);
    }

    @Override
    public void showSuccessSms(String msg) {
        // Closing the success dialog finishes the host activity, so a success message always ends
        // this screen.
        Utility.showInfoDialog(getActivity(), "Success!!", msg).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void accessTokenFailed(boolean isTokenExpired) {
        // Nothing happens when isTokenExpired is false. When it is true, the expiry is saved in
        // preferences before the dialog opens.
        if (isTokenExpired) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(),
                    "Session Expired",
                    "Your session has expired. Please login again to continue."
            ).setOnDismissListener(new DialogInterface.OnDismissListener() {
                // The cast requires the hosting activity to be a BaseActivity. The lock screen is
                // passed this fragment's simple class name.
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity) getActivity()).showLockScreen(RemittanceResponsesFragment.this.getClass().getSimpleName());
                }
            });
        }
    }

}
