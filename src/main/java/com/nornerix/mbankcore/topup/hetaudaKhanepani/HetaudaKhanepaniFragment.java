/*
 * Looks up a customer's bill by customer code and mobile number, then hands the result to the bill
 * payment activity. The fragment is the passive view of an MVP trio: onCreate builds
 * HetaudaKhanepaniPresenter, which calls setPresenter back, so the presenter exists before any
 * listener fires. onViewCreated asks the presenter to wire the views and load accounts, and the
 * presenter answers through setUpAccounts, setUpBill, showErrorMsg or accessTokenFailed. The
 * ServiceDetail unwrapped from the arguments drives the heading, icon, instructions and favourite
 * flag, and selectedAccount tracks the spinner choice.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetails;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniBillActivity;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.parceler.Parcels;

public class HetaudaKhanepaniFragment extends Fragment implements HetaudaKhanepaniContract.View, AdapterView.OnItemSelectedListener {
    /**
     * Bundle key under which getInstance stores the Parceler-wrapped ServiceDetail and onCreate
     * reads it back.
     */
    private static final String SERVICE = "service";
    TextView tvcategoryname;
    CheckBox cbFavourite;
    private ImageButton imageButtonShowInstructions;
    TextInputLayout TLcustomerid;
    EditText etCustomercode;
    TextInputLayout TlMobilenum;
    EditText etMobilenum;
    Button btngetbill;
    private MaterialDialog progressDialog;
    private HetaudaKhanepaniContract.Presenter presenter;
    private ServiceDetail serviceDetail;
    SimpleDraweeView txnLogoIV;
    MaterialSpinner spinnerAccount;
    TextInputLayout transferPINET;
    EditText etMpin;
    /**
     * Non-loan accounts shown in spinnerAccount. Spinner positions index straight into this list,
     * so it is replaced together with a new adapter in setUpAccounts.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    private HetaudaKhanepaniModel model;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    /**
     * Account picked in the spinner, or null when the spinner reports a negative position.
     */
    private AccountDetail selectedAccount;


    public HetaudaKhanepaniFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a fragment with an empty argument bundle. param1 and param2 are not put into it, so
     * onCreate finds no ServiceDetail on this path.
     */
    public static HetaudaKhanepaniFragment newInstance(String param1, String param2) {
        HetaudaKhanepaniFragment fragment = new HetaudaKhanepaniFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the ServiceDetail with Parceler inside the arguments bundle, so it is restored when
     * the fragment is recreated.
     */
    public static HetaudaKhanepaniFragment getInstance(ServiceDetail serviceDetail) {
        HetaudaKhanepaniFragment fragment = new HetaudaKhanepaniFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE, Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments are read again on every creation, so serviceDetail comes back from the
            // bundle after recreation as well.
            serviceDetail = (ServiceDetail) Parcels.unwrap(getArguments().getParcelable(SERVICE));
        }


        // The DaoSession comes from the application object, so this cast requires the app to run
        // as MoboScanApplication.
        this.daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(getContext());
        // The presenter registers itself through setPresenter
        new HetaudaKhanepaniPresenter(this, daoSession, sharedPreferences, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds every view and then attaches listeners that call presenter, which onCreate has
        // already set. The heading at the end reads serviceDetail, so this needs a fragment built
        // through getInstance.
        View view = inflater.inflate(R.layout.fragment_hetauda_khanepani, container, false);
        tvcategoryname = view.findViewById(R.id.tvcategoryname);
        cbFavourite = view.findViewById(R.id.cbFavourite);
        imageButtonShowInstructions = view.findViewById(R.id.imageButtonShowInstructions);
        TLcustomerid = view.findViewById(R.id.TLcustomerid);
        etCustomercode = view.findViewById(R.id.etCustomercode);
        TlMobilenum = view.findViewById(R.id.TlMobilenum);
        etMobilenum = view.findViewById(R.id.etMobilenum);
        btngetbill = view.findViewById(R.id.btngetbill);
        txnLogoIV = view.findViewById(R.id.txnLogoIV);
        spinnerAccount = view.findViewById(R.id.spinnerAccount);
        transferPINET = view.findViewById(R.id.transferPINET);
        etMpin = view.findViewById(R.id.etMpin);

        imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the service's own instruction text from serviceDetail in an info dialog.
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });
        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box, so this reads the new state and the
                // presenter receives the new favourite value.
                boolean isFav = cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail,isFav);
            }
        });
        btngetbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation goes through the presenter back to this fragment's validate(). Only a
                // non-empty customer code reaches getBill, and the mobile number is passed as
                // typed, even when it is empty.
                if (presenter.validate()) {
                    presenter.getBill(etCustomercode.getText().toString(), etMobilenum.getText().toString());
                }
            }
        });
        // hello_1_s is a format string, and the service name fills its placeholder.
        tvcategoryname.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView so that initViews can reach the bound widgets. getAccount then
        // fills the spinner asynchronously through setUpAccounts.
        presenter.initViews();
        presenter.getAccount();
    }

    @Override
    public void initToolbar() {
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public boolean validate() {
        // Only the customer code is checked: an empty field sets an error on its TextInputLayout
        // and returns false. The watcher added in initViews clears that error as soon as the user
        // types.
        boolean isValid = true;
        if (etCustomercode.getText().toString().isEmpty()) {
            isValid = false;
            TLcustomerid.setError("Customer id is empty.");
        }
        return isValid;
    }

    @Override
    public void setUpBill(HetaudaKhanepaniDetails detail) {
        // A null detail means no bill data came back. The user is told to retry and is sent to
        // MainActivity when the dialog closes.
        if (detail.getDetail() != null) {
            // One to eleven unpaid bills open the bill screen; twelve or more are paid at the office.
            if (detail.getDetail().getHetaudaWaterSeperations().size() > 0 && detail.getDetail().getHetaudaWaterSeperations().size() < 12) {
                // Example: 5 entries open HetaudaKhanepaniBillActivity with request code 1122. The
                // intent carries the wrapped detail under "hetaudakhanepani", plus the service's
                // unique identifier, the customer code and the mobile number.
                Intent hetaudaIntent = new Intent(getActivity(), HetaudaKhanepaniBillActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("hetaudakhanepani", Parcels.wrap(detail));
                hetaudaIntent.putExtra("UNIQUE_IDENTIFIER", serviceDetail.getUniqueIdentifier());
                hetaudaIntent.putExtra("CUSTOMER_ID", etCustomercode.getText().toString());
                hetaudaIntent.putExtra("Mobile_Num", etMobilenum.getText().toString());
                hetaudaIntent.putExtras(bundle);
                startActivityForResult(hetaudaIntent, 1122);
            } else {
                // Reaching here means the count is 0 or at least 12. For example, 12 entries show
                // the office message and 0 entries show the no-pending-bill message; both dialogs
                // start MainActivity when dismissed.
                if (detail.getDetail().getHetaudaWaterSeperations().size() >= 12) {
                    Utility.showInfoDialog(getContext(), "Info", "You have payment due of more than 12 months. Please visit Hetauda Khanepani Office for the payment.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            startActivity(new Intent(getContext(), MainActivity.class));
                        }
                    });
                } else {
                    Utility.showInfoDialog(getContext(), "Info", "You do not have any pending bill right now.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            startActivity(new Intent(getContext(), MainActivity.class));
                        }
                    });
                }


            }
        } else {
            Utility.showInfoDialog(getContext(), "Info", "Detail cannot be fetched. Please try again.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    startActivity(new Intent(getContext(), MainActivity.class));
                }
            });
        }

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Clearing first keeps a repeated fetch from duplicating entries. Loan accounts are
        // dropped: for 3 accounts with one LOAN, the spinner lists 2, and position 1 maps to the
        // second non-loan account.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        // A new adapter is built on every call, so the spinner always wraps the refreshed list.
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);
    }

    @Override
    public void setPresenter(HetaudaKhanepaniContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Keeps the latest dialog so that hideProgress can dismiss it.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any showProgress.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        // Dismissing the error leaves this screen by starting MainActivity.
        Utility.showInfoDialog(getContext(), title, message).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        });
    }

    @Override
    public void initViews() {
        // The icon URL is BASE_URL followed by mbank/serviceIcon/ and the service's icon name. For
        // an icon named water.png the path ends in mbank/serviceIcon/water.png, which the Fresco
        // view then loads.
        Uri imageUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(imageUri);

        // Typing in the customer code clears the error that validate set on TLcustomerid.
        etCustomercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                TLcustomerid.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Typing the PIN clears any error shown on transferPINET.
        etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                transferPINET.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void accessTokenFailed(boolean invalid) {
        // Only a true flag acts: it marks the stored token as expired and shows the session
        // dialog. Dismissing that dialog opens the host's lock screen, tagged with this class's
        // simple name, so the host must be a BaseActivity. A false flag does nothing.
        if (invalid) {

            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(HetaudaKhanepaniFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The id check limits this listener to the account spinner.
        if (parent.getId() == R.id.spinnerAccount) {
            // A non-negative position indexes accountDetails, the filtered list given to the
            // adapter. The spinner's error is cleared in both cases.
            if (position >= 0) {
                selectedAccount = accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
            spinnerAccount.setError(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
