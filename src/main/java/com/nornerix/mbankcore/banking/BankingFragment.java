/*
 * Hosts the banking area as a tab strip over a pager of service screens, built only once the
 * account list is ready. On view creation it makes a BankingPresenter, which registers itself back
 * through setPresenter, and then asks it for accounts. The presenter later calls setUpAccounts,
 * which fills the pager and links the tabs to it. Progress and session-expiry handling also run
 * here, and most other view callbacks are left empty.
 */
package com.nornerix.mbankcore.banking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.banking.balanceInquiry.BalanceInquiryFragment;
import com.nornerix.mbankcore.banking.cheque.blockCheque.BlockChequeFragment;
import com.nornerix.mbankcore.banking.cheque.requestCheque.RequestChequeFragment;
import com.nornerix.mbankcore.banking.fundTransfer.FundTransferFragment;
import com.nornerix.mbankcore.banking.loan.LoanFragment;
import com.nornerix.mbankcore.banking.otp.OTPRequestFragment;
import com.nornerix.mbankcore.banking.statement.AccountStatementFragment;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.custom.FontTabLayout;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

public class BankingFragment extends Fragment implements BankingContract.View {

    /**
     * Bound in onCreateView and null until then, so setUpAccounts must not run earlier.
     */
    TabLayout tabs;
    ViewPager pagerBanking;

    /**
     * Holds the last dialog opened by showProgress so that hideProgress can dismiss it.
     */
    private MaterialDialog progressDialog;

    /**
     * Assigned only by setPresenter, which the BankingPresenter constructor calls.
     */
    private BankingContract.Presenter presenter;

    public BankingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_banking, container, false);
        // The layout's tab view is a FontTabLayout, cast here and stored as a plain TabLayout.
        tabs = (FontTabLayout) view.findViewById(R.id.tabs);
        pagerBanking = (ViewPager) view.findViewById(R.id.pagerBanking);

        TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());

        // The DAO session comes from the application object, so the host activity's application
        // must be a MoboScanApplication.
        DaoSession daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        // The new presenter is not stored here; its constructor calls setPresenter(this), which
        // fills the presenter field that the next line uses.
        new BankingPresenter(this, daoSession, preferences);
        // Starts the asynchronous load; the tabs appear only when the presenter later calls
        // setUpAccounts.
        presenter.getAccounts();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    /**
     * Tab order is Balance, Statement, optional Loan, Fund transfer, Cheque request, Cheque stop,
     * and Card-less cash last when IS_DEVDARSHAN_CARDLESS.
     * With HAS_LOANS false, every tab after Statement moves up one, e.g. Fund transfer is position
     * 3 with loans and 2 without. Callers of setCurrentItem depend on this.
     */
    private void setUpPager() {
        // The child fragment manager nests the tab fragments under this fragment rather than under
        // the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Both branches add the same first tabs; only the card-less branch appends the OTP request
        // tab.
        if (Constant.IS_DEVDARSHAN_CARDLESS) {
            adapter.addFragment(new BalanceInquiryFragment(), getString(R.string.balance));
            adapter.addFragment(new AccountStatementFragment(), getString(R.string.statement));
            if (Constant.HAS_LOANS)
                adapter.addFragment(new LoanFragment(), getString(R.string.loan));
            adapter.addFragment(new FundTransferFragment(), getString(R.string.fund_transfer));
            adapter.addFragment(new RequestChequeFragment(), getString(R.string.cheque_book_req));
            adapter.addFragment(new BlockChequeFragment(), getString(R.string.cheque_stop));
            adapter.addFragment(new OTPRequestFragment(), getString(R.string.cardless_cash));
        } else {
            adapter.addFragment(new BalanceInquiryFragment(), getString(R.string.balance));
            adapter.addFragment(new AccountStatementFragment(), getString(R.string.statement));
            if (Constant.HAS_LOANS)
                adapter.addFragment(new LoanFragment(), getString(R.string.loan));
            adapter.addFragment(new FundTransferFragment(), getString(R.string.fund_transfer));
            adapter.addFragment(new RequestChequeFragment(), getString(R.string.cheque_book_req));
            adapter.addFragment(new BlockChequeFragment(), getString(R.string.cheque_stop));

        }

        pagerBanking.setAdapter(adapter);
    }

    @Override
    public void setPresenter(BankingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // While the fragment is not visible no dialog is shown, and progressDialog keeps whatever
        // it held before.
        if (isVisible())
            progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {

        // Null until showProgress has opened a dialog at least once.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void showSuccessSms(String smsMessage) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void accessTokenFailed(boolean tokenExpired) {
        // Only an expired token acts here; a false flag, which BankingModel sends for OAuth
        // errors, does nothing.
        if (tokenExpired) {
            // Saves the expired flag before showing the dialog, so the flag is recorded even if
            // the user never dismisses it.
            new TmkSharedPreferences(getContext()).setTokenExpired(tokenExpired);
            Utility
                    .showInfoDialog(getContext(),
                            "Session Expired",
                            "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {

                        // On dismiss, the host activity (which must be a BaseActivity) shows its
                        // lock screen, tagged with this class's simple name.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(BankingFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void setUpAccounts() {
        // The pager must have its adapter before setupWithViewPager, which reads that adapter to
        // create the tabs.
        setUpPager();
        tabs.setupWithViewPager(pagerBanking);
    }


    /**
     * Before setUpAccounts has run, the pager has no adapter and so has no tab to select.
     */
    public void setCurrentItem(int pos) {
        pagerBanking.setCurrentItem(pos);
    }
}
