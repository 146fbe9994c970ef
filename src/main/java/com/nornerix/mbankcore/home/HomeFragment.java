/*
 * Drives the home screen as the view side of HomeContract. onCreateView binds the layout's tiles
 * to activities, builds a HomePresenter from the application's DaoSession and a
 * TmkSharedPreferences, then asks it for services, contact details and accounts. onViewCreated
 * sets up the banner carousel before asking for banners. Results come back through setUpServices,
 * setUpUserDetails and setUpBanner, which fill the favourites and services rows, the greeting and
 * the carousel. Camera permission is checked at creation and gates the QR tile, and returning from
 * a top-up fetches the services again.
 */
package com.nornerix.mbankcore.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.BannerSnapperAdapter;
import com.nornerix.mbankcore.banking.transactionhistory.TransactionHistoryActivity;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.loadWallet.LoadWalletActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.BannerDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRSupportingActivity;
import com.nornerix.mbankcore.share.ShareKaroBarActivity;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.LinePagerIndicatorDecoration;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class HomeFragment extends Fragment implements HomeContract.View, HorizontalAdapter.HorizontalAdapterInterface {
    private static String TAG = "HomeFragment";

    private MaterialDialog progressDialog;

    TextView tvWelcomMsg;

    RecyclerView bannerRecyclerView;

    RecyclerView rvFavourites;

    TextView tvEmptyFavourites;

    RecyclerView rvUtilityBills;

    ImageView ivLeftArrow;

    ImageView ivRightArrow;

    TextView tvEmptyServices;

    LinearLayout topActionLl;

    LinearLayout llFundTransfer;

    LinearLayout topQrPayLl;

    FrameLayout frameLayout;
    LinearLayout bankload;
    LinearLayout topASBA;
    LinearLayout transactionhistory;

    private HomeContract.Presenter presenter;

    /**
     * Set by the check at creation or by the permission callback; the QR tile opens its activity
     * only while this is true.
     */
    private boolean permissionGranted = false;
    private static final int REQUEST_CODE_CAMERA = 1;
    DaoSession daoSession;

    /**
     * The same list instance is handed to the banner adapter, so setUpBanner refills it in place
     * and only has to notify the adapter.
     */
    private List<BannerDetail> banners = new ArrayList<>();

    private BannerSnapperAdapter adapter;

    /**
     * At most one timer is kept: each new carousel loop cancels the previous one first, and
     * onDestroyView cancels and clears it.
     */
    private CountDownTimer countDownTimer;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tvWelcomMsg = (TextView) view.findViewById(R.id.tvWelcomMsg);
        bannerRecyclerView = (RecyclerView) view.findViewById(R.id.bannerRecyclerView);
        rvFavourites = (RecyclerView) view.findViewById(R.id.rvFavourites);
        tvEmptyFavourites = (TextView) view.findViewById(R.id.tvEmptyFavourites);
        rvUtilityBills = (RecyclerView) view.findViewById(R.id.rvUtilityBills);
        ivLeftArrow = (ImageView) view.findViewById(R.id.ivLeftArrow);
        ivRightArrow = (ImageView) view.findViewById(R.id.ivRightArrow);
        tvEmptyServices = (TextView) view.findViewById(R.id.tvEmptyServices);
        topActionLl = (LinearLayout) view.findViewById(R.id.topActionLl);
        topQrPayLl = (LinearLayout) view.findViewById(R.id.topQrPayLl);
        llFundTransfer = (LinearLayout) view.findViewById(R.id.llFundTransfer);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameContainer);
        bankload = (LinearLayout) view.findViewById(R.id.bankload);
        topASBA = (LinearLayout) view.findViewById(R.id.topASBA);
        transactionhistory = (LinearLayout) view.findViewById(R.id.transactionhistory);
        // With IS_GOODWILL set, the transaction history tile is hidden; otherwise the fund
        // transfer tile is made visible.
        if (Constant.IS_GOODWILL) {
            transactionhistory.setVisibility(View.GONE);

        } else {
            llFundTransfer.setVisibility(View.VISIBLE);

        }
        topQrPayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the tap does nothing, and the permission is not
                // requested again from here.
                if (permissionGranted) {
                    Intent intent = new Intent(getContext(), QRSupportingActivity.class);
                    startActivity(intent);
                }
            }
        });

        topASBA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShareKaroBarActivity.class);
                startActivity(intent);
            }
        });

        // The handler casts the host to MainActivity, so this fragment must be hosted there for
        // the fund transfer tile to work.
        llFundTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showFundTransfer();

            }
        });

        ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The services row gets its layout manager only in setUpServices, so a tap before
                // services arrive is ignored. Example: with item 3 the first fully visible, it
                // scrolls to 2; at 0 nothing happens.
                if (rvUtilityBills.getLayoutManager() != null) {
                    int position = ((LinearLayoutManager) rvUtilityBills.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position != 0) {
                        rvUtilityBills.smoothScrollToPosition(--position);
                    }
                }
            }
        });

        ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvUtilityBills.getLayoutManager() != null) {

                    // Mirrors the left arrow, stepping one past the last fully visible item and
                    // stopping at the last index: with 8 items and item 5 last fully visible it
                    // scrolls to 6, with item 7 it does nothing.
                    int position = ((LinearLayoutManager) rvUtilityBills.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (position != rvUtilityBills.getAdapter().getItemCount() - 1) {
                        rvUtilityBills.smoothScrollToPosition(++position);
                    }
                }
            }
        });
        transactionhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), TransactionHistoryActivity.class));
            }
        });
        bankload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LoadWalletActivity.class));
            }
        });

        // The DAO session comes from the application object, so the application must be a
        // MoboScanApplication; the field is kept for the DAO check in setUpBanner.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // The new presenter is not stored here; the presenter field is set only through
        // setPresenter, and the calls below need it to be set by the time they run.
        new HomePresenter(this, daoSession, tmkSharedPreferences);
        // Runs on each view creation, so a permission that is still missing is requested again
        // whenever the view is rebuilt.
        checkPermission();
        presenter.getServices();

        presenter.getContactDetails();

        presenter.getAccounts();

        presenter.initViews();
        return view;
    }

    /**
     * Granted permission sets the flag at once; otherwise the answer arrives later in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        // Check if the Camera permission has been granted
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Log.i("MyItemFragment",
                    "CAMERA permission has already been granted. Displaying camera preview.");
            permissionGranted = true;
        } else {
            // Permission is missing and must be requested.
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {

        Log.i(TAG,
                "CAMERA permission has NOT been granted. Requesting permission.");

        // Both branches issue the same request; the rationale check only changes what is logged.
        // The fragment's own requestPermissions is used, so the result comes back to this
        // fragment.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            Log.i(TAG,
                    "Displaying camera permission rationale to provide additional context.");

            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        } else {

            // Camera permission has not been granted yet. Request it directly.
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the camera request code is handled; an empty grantResults, which Android delivers
        // when the request is interrupted, counts as denied.
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Request for camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted.
                permissionGranted = true;
            } else {
                // Permission request was denied.
                permissionGranted = false;
            }
        }
    }

    @Override
    public void onItemClicked(int position, ServiceDetail serviceDetail) {
        Log.i(TAG, "home tile click : " + position + " : " + serviceDetail.getService());

        // The tapped service is wrapped with Parceler under the key "service" and TopUpActivity is
        // started for a result, so its return reaches onActivityResult and reloads the services.
        Intent intent = new Intent(getActivity(), TopUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("service", Parcels.wrap(serviceDetail));
        intent.putExtras(bundle);
        startActivityForResult(intent, Constant.TOP_UP_REQ_CODE);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // The dialog is null if showProgress has not run yet.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showErrorMsg(String msg, String subMsg) {
        Utility.showInfoDialog(this.getContext(), msg, subMsg);
    }

    @Override
    public void initViews() {
        boolean isEnable = Constant.HAS_ProdNServ;


    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token is handled: the expired flag is saved to preferences, and when the
        // user dismisses the info dialog the host, which must be a BaseActivity, shows its lock
        // screen tagged with this class's simple name. A false argument does nothing.
        if (isExpired) {
            TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
            tmkSharedPreferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(HomeFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void setUpServices(ArrayList<ServiceDetail> servicesList) {
        // Each call builds fresh adapters and layout managers, so a reload after a top-up replaces
        // both rows. The favourites row gets only services marked favourite, the services row gets
        // all of them. Example: 5 services with 2 favourites give a 2-item row and a 5-item row.
        HorizontalAdapter adapterFav = new HorizontalAdapter(getContext());
        HorizontalAdapter adapterSer = new HorizontalAdapter(getContext());
        rvFavourites.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvUtilityBills.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ArrayList<ServiceDetail> favourites = new ArrayList<>();
        for (ServiceDetail serviceDetail : servicesList) {
            if (serviceDetail.isFavourite())
                favourites.add(serviceDetail);
        }

        adapterFav.addAll(favourites);
        adapterSer.addAll(servicesList);
        rvFavourites.setAdapter(adapterFav);
        rvUtilityBills.setAdapter(adapterSer);

        // An empty list hides its row and shows the matching empty message instead; favourites can
        // be empty while services are not.
        rvFavourites.setVisibility(favourites.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmptyFavourites.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);

        rvUtilityBills.setVisibility(servicesList.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmptyServices.setVisibility(servicesList.isEmpty() ? View.VISIBLE : View.GONE);


        // Taps in either row go to onItemClicked with the tapped position and service.
        adapterFav.setItemClickListener(this);
        adapterSer.setItemClickListener(this);
    }

    @Override
    public void setUpUserDetails(String firstName) {
        // If the fragment is not visible when the name arrives, the greeting is skipped and not
        // kept for later.
        if (isVisible())
            tvWelcomMsg.setText(String.format(getString(R.string.hello_1_s), firstName));
    }

    @Override
    public void setUpBanner(List<BannerDetail> bannerDetails) {
        // The carousel source is chosen three ways: IS_GOODWILL uses Constant.BANNER_LIST,
        // otherwise the given banners are used when the session returns a banner DAO, and the
        // constant list is the fallback. Each string in the constant list becomes a BannerDetail
        // with only its image set.
        if (Constant.IS_GOODWILL) {
            List<String> bannerOrginal = Constant.BANNER_LIST;
            List<BannerDetail> newBanner = new ArrayList<>();
            for (String banOr : bannerOrginal) {
                BannerDetail newBan = new BannerDetail();
                newBan.setImage(banOr);
                newBanner.add(newBan);
            }
            // The adapter must already exist, which holds because onViewCreated calls
            // initBannerView before presenter.getBanner.
            banners.clear();
            banners.addAll(newBanner);
            adapter.notifyDataSetChanged();

        } else {
            if (daoSession.getBannerDetailDao() != null) {
                banners.clear();
                banners.addAll(bannerDetails);
                adapter.notifyDataSetChanged();
            } else {
                List<String> bannerOrginal = Constant.BANNER_LIST;
                List<BannerDetail> newBanner = new ArrayList<>();
                for (String banOr : bannerOrginal) {
                    BannerDetail newBan = new BannerDetail();
                    newBan.setImage(banOr);
                    newBanner.add(newBan);
                }
                banners.clear();
                banners.addAll(newBanner);
                adapter.notifyDataSetChanged();
            }
        }

        // Restarts auto-advance with the refreshed list; the cast relies on initBannerView having
        // set a LinearLayoutManager.
        loopThroughBanners((LinearLayoutManager) bannerRecyclerView.getLayoutManager(), banners);

    }

    // Advances the banner carousel to the next item, then reschedules itself.
    private void loopThroughBanners(final LinearLayoutManager linearLayoutManager, final List<BannerDetail> banners) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // onTick is empty, so the only action is in onFinish, 4 seconds after the timer starts.
        countDownTimer = new CountDownTimer(4000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // An empty list ends the loop, since no new timer is scheduled.
                if (banners.size() > 0) {
                    int position = linearLayoutManager.findLastVisibleItemPosition();
                    try {
                        // The next index wraps around: with 3 banners and the last visible at 2,
                        // it scrolls to (2 + 1) % 3 = 0, the first banner.
                        bannerRecyclerView.smoothScrollToPosition((position + 1) % banners.size());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        countDownTimer.cancel();
                    }
                    // Each finish starts a new timer, giving a 4-second step between banners until
                    // the list is empty, a banner is tapped or the view is destroyed.
                    loopThroughBanners(linearLayoutManager, banners);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner adapter is created before getBanner so that setUpBanner has an adapter to
        // notify.
        initBannerView();
        presenter.getBanner();
    }


    private void initBannerView() {
        bannerRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorWhite, null));
        // A banner tap cancels the timer, stopping auto-advance until setUpBanner starts a new
        // loop.
        adapter = new BannerSnapperAdapter(banners, new BannerSnapperAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClicked(int position) {
                countDownTimer.cancel();
            }
        });
        bannerRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRecyclerView.setLayoutManager(linearLayoutManager);
        LinePagerIndicatorDecoration decoration = new LinePagerIndicatorDecoration();
        bannerRecyclerView.addItemDecoration(decoration);
        // PagerSnapHelper makes each swipe settle on a single banner.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecyclerView);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onFinish from scrolling a view that is gone; nulling it matches
        // the check loopThroughBanners makes before it starts a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any return from TopUpActivity reloads the services, whatever the result code.
        if (requestCode == Constant.TOP_UP_REQ_CODE) {
            presenter.getServices();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
