/*
 * Shows a searchable list of beneficiaries handed in through the fragment arguments and returns
 * the one the user taps to the host activity as its result. getInstance stores a bundle holding a
 * Parceler-wrapped list under "beneficiary_list". onCreate unwraps that list, onViewCreated binds
 * it to a BeneficiariesAdapter, and SearchView text is passed to the adapter's filter. The add
 * button opens AddBeneficiaryActivity for a result, and a successful return replaces the held list
 * and installs a new adapter. A tap finishes the activity with RESULT_OK, carrying the chosen
 * beneficiary and the current list.
 */
package com.nornerix.mbankcore.banking.fundTransfer.selectBeneficiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.settings.beneficiary.BeneficiariesAdapter;
import com.nornerix.mbankcore.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;
import com.nornerix.mbankcore.utility.Constant;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SelectBeneficiaryFragment extends Fragment implements SearchView.OnQueryTextListener, BeneficiariesAdapter.BeneficiaryInteractionListener {
    Button btnAddBeneficiary;
    SearchView searchView;
    RecyclerView rvBeneficiary;
    private BeneficiariesAdapter beneficiariesAdapter;
    /**
     * Starts empty and is replaced in onCreate and again after a beneficiary is added.
     */
    private ArrayList<BeneficiaryDetail> beneficiaryDetails = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through getInstance with a bundle holding a Parceler-wrapped list
        // under "beneficiary_list"; the cast assumes that list is an ArrayList.
        beneficiaryDetails = (ArrayList<BeneficiaryDetail>) Parcels.unwrap(getArguments().getParcelable("beneficiary_list"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_beneficiary, container, false);
        btnAddBeneficiary = view.findViewById(R.id.btnAddBeneficiary);
        searchView = view.findViewById(R.id.searchView);
        rvBeneficiary = view.findViewById(R.id.rvBeneficiary);

        btnAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open beneficiary add screen
                Intent intent = new Intent(getActivity(), AddBeneficiaryActivity.class);
                // Started from the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult, where this request code is matched.
                startActivityForResult(intent, Constant.ADD_BENEFICIARY_REQ_CODE);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView.setOnQueryTextListener(this);

        //create adapter now
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvBeneficiary.setLayoutManager(manager);
        // This fragment is passed as the interaction listener, so taps on a row reach
        // onBeneficiaryClicked.
        beneficiariesAdapter = new BeneficiariesAdapter(beneficiaryDetails, this);
        // Hides the edit and delete controls, so the two edit and delete callbacks below are never
        // reached from the rows.
        beneficiariesAdapter.showEditDelete(false);
        rvBeneficiary.setAdapter(beneficiariesAdapter);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on each text change, so submit does nothing extra and returns
        // false to leave the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on every keystroke, including when the text is cleared to an empty string.
        beneficiariesAdapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public void onBeneficiaryClicked(BeneficiaryDetail beneficiaryDetail) {
        Intent intent = new Intent();
        intent.putExtra("selected_beneficiary", Parcels.wrap(beneficiaryDetail));
        // The full list is returned with the selection, so the caller also receives beneficiaries
        // added from this screen.
        intent.putExtra("beneficiary_list", Parcels.wrap(beneficiaryDetails));

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onBeneficiaryEdit(BeneficiaryDetail beneficiaryDetail) {

    }

    @Override
    public void onBeneficiaryDelete(BeneficiaryDetail beneficiaryDetail) {

    }

    public static SelectBeneficiaryFragment getInstance(Bundle bundle) {
        SelectBeneficiaryFragment fragment = new SelectBeneficiaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add or any other request code leaves the current list and adapter as they
        // are.
        if (requestCode == Constant.ADD_BENEFICIARY_REQ_CODE && resultCode == Activity.RESULT_OK) {
            //update the  recycler view
            beneficiaryDetails = (ArrayList<BeneficiaryDetail>) Parcels.unwrap(data.getParcelableExtra("beneficiary_list"));
            // The new adapter starts with default settings, so edit and delete must be hidden
            // again before it is attached.
            beneficiariesAdapter = new BeneficiariesAdapter(beneficiaryDetails, this);
            beneficiariesAdapter.showEditDelete(false);
            beneficiariesAdapter.notifyDataSetChanged();
            rvBeneficiary.setAdapter(beneficiariesAdapter);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
