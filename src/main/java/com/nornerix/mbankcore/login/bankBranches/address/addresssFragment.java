/*
 * Shows a vertical list of bank branches, each with a name, address, email and optional contact
 * number. onCreateView builds the presenter, which hands itself back through setPresenter, and
 * then asks it for the branch data. When the model's request succeeds, the presenter calls
 * setUpAdressDetail, which fills a fresh AddressAdapter. The nested adapter and view holder turn
 * each BranchDetail into one row_address item. The other View methods the contract requires have
 * empty bodies here.
 */
package com.nornerix.mbankcore.login.bankBranches.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class addresssFragment extends Fragment implements adressContract.View {
    private adressContract.Presenter   presenter;
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    private ArrayList<BranchDetail> branchDetails = new ArrayList<>();

    RecyclerView recyclerView;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        recyclerView = view.findViewById(R.id.recyclerProduct);
        // The DaoSession comes from the application object, so the application context must be a
        // MoboScanApplication or the cast throws ClassCastException.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // the presenter registers itself through setPresenter
        new addressPresenter(this, daoSession, tmkSharedPreferences);
        // presenter is non-null here only because the constructor on the line above already called
        // setPresenter. Moving this call above it would throw a NullPointerException.
        presenter.getAddressDetail();

        return view;
    }

    @Override
    public void setUpAdressDetail(ArrayList<BranchDetail> list) {
        // A new adapter is built on every call. Because addAll appends, reusing one adapter would
        // show every branch twice after a second result.
        AddressAdapter adapter = new AddressAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(adressContract.Presenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean value) {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showErrorMsg(String title, String msg) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    /**
     * Keeps its own list of branches. addAll appends the given items and then notifies the
     * RecyclerView, so all rows are bound again.
     */
    public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{
        private List<BranchDetail> branchDetails = new ArrayList<>();
        private Context context;

        public AddressAdapter(Context context) {
            this.context = context;
        }

        public void addAll(List<BranchDetail> list){
            branchDetails.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BranchDetail branchDetail = branchDetails.get(position);
            holder.Name.setText(branchDetail.getName());
            holder.Address.setText("Address: " + branchDetail.getAddress());
            holder.Email.setText("Email: " + branchDetail.getEmail());
            // The else branch sets VISIBLE again because holders are recycled. A row hidden for a
            // branch with no number would otherwise stay hidden when it is reused for a branch
            // that has one.
            if (branchDetail.getTelephoneNumber() == null) {
                holder.Contact.setVisibility(View.GONE);
            } else {
                holder.Contact.setVisibility(View.VISIBLE);
                holder.Contact.setText("Contact: " + branchDetail.getTelephoneNumber());
            }
        }

        @Override
        public int getItemCount() {
             return branchDetails.size();
        }

        /**
         * Looks up the four TextViews once for each inflated row, so onBindViewHolder only sets
         * text and visibility.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView Name;
            TextView Address;
            TextView Email;
            TextView Contact;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                Name = itemView.findViewById(R.id.branch_name);
                Name.setTextAppearance(getActivity(),R.style.RedHUGEText);
                Address = itemView.findViewById(R.id.branch_Address);
                Email = itemView.findViewById(R.id.branch_Email);
                Contact = itemView.findViewById(R.id.branch_Contact);
            }
        }
    }
}
