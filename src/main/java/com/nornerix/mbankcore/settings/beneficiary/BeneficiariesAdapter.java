/*
 * Displays beneficiary rows and forwards a row tap, an edit tap or a delete tap to the listener
 * together with that row's object. Rows are bound and counted from filterData, which the
 * constructor fills with every given beneficiary. The filter's worker-thread step builds a new
 * match list from the given list. Its publish step then replaces filterData with that list and
 * redraws. A single filter instance is created on first request and reused.
 */
package com.nornerix.mbankcore.settings.beneficiary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.BeneficiaryDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Beneficiary rows (name, account number, branch) with optional edit and delete buttons. The given
 * list is only read: the rows shown are a separate copy that the search filter narrows.
 */
public class BeneficiariesAdapter extends RecyclerView.Adapter<BeneficiariesAdapter.BeneficiaryViewHolder> implements Filterable {

    /**
     * Kept by reference and only read. A later change to this list shows up on the next filter
     * run, but not in the displayed rows before then.
     */
    private final List<BeneficiaryDetail> beneficiaries;
    /**
     * The rows currently shown; adapter positions index into this list, not into beneficiaries.
     */
    private final List<BeneficiaryDetail> filterData = new ArrayList<>();
    private final BeneficiaryInteractionListener listener;
    /**
     * Applies to every row at once; it is not stored per beneficiary.
     */
    private boolean showEditDelete = true;
    private BeneficiaryFilter beneficiaryFilter;

    public BeneficiariesAdapter(List<BeneficiaryDetail> beneficiaries, BeneficiaryInteractionListener listener) {
        this.beneficiaries = beneficiaries;
        this.filterData.addAll(this.beneficiaries);
        this.listener = listener;
    }

    /**
     * Edit and delete are shown by default; the fund transfer picker turns them off.
     */
    public void showEditDelete(boolean show) {
        this.showEditDelete = show;
        // Redraws every row so the change also reaches rows that are already on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BeneficiaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beneficiary, parent, false);
        return new BeneficiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BeneficiaryViewHolder holder, int position) {
        // The position refers to the filtered rows, so after a search position 0 is the first
        // match, not the first beneficiary.
        final BeneficiaryDetail beneficiaryDetail = filterData.get(position);
        holder.tvBeneficiaryName.setText(beneficiaryDetail.getName());
        holder.tvBeneficiaryAccount.setText(beneficiaryDetail.getAccountNumber());
        holder.tvBeneficiaryBranch.setText(beneficiaryDetail.getBankBranchName());
        // Only a null branch hides the field; an empty string leaves it visible but blank.
        holder.tvBeneficiaryBranch.setVisibility(beneficiaryDetail.getBankBranchName() == null ? View.GONE : View.VISIBLE);

        holder.ibEditBeneficiary.setVisibility(showEditDelete ? View.VISIBLE : View.GONE);
        holder.ibDeleteBeneficiary.setVisibility(showEditDelete ? View.VISIBLE : View.GONE);

        // Holders are recycled, so all three listeners are set again on every bind. Each one
        // captures the beneficiary bound at that moment, so a tap acts on the row actually shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBeneficiaryClicked(beneficiaryDetail);
            }
        });
        holder.ibEditBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBeneficiaryEdit(beneficiaryDetail);
            }
        });
        holder.ibDeleteBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBeneficiaryDelete(beneficiaryDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every caller of getFilter gets the same filter
        // instance.
        if (beneficiaryFilter == null) {
            beneficiaryFilter = new BeneficiaryFilter();
        }
        return beneficiaryFilter;
    }

    static class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        TextView tvBeneficiaryName;
        TextView tvBeneficiaryAccount;
        TextView tvBeneficiaryBranch;
        ImageButton ibEditBeneficiary;
        ImageButton ibDeleteBeneficiary;

        BeneficiaryViewHolder(View itemView) {
            super(itemView);
            tvBeneficiaryName = itemView.findViewById(R.id.tvBeneficiaryName);
            tvBeneficiaryAccount = itemView.findViewById(R.id.tvBeneficiaryAccount);
            tvBeneficiaryBranch = itemView.findViewById(R.id.tvBeneficiaryBranch);
            ibEditBeneficiary = itemView.findViewById(R.id.ibEditBeneficiary);
            ibDeleteBeneficiary = itemView.findViewById(R.id.ibDeleteBeneficiary);
        }
    }

    /**
     * Case-insensitive substring match on the name or the account number; an empty text shows
     * every row.
     */
    private class BeneficiaryFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<BeneficiaryDetail> result = new ArrayList<>();
            // A null constraint is treated like empty text. The search is lower-cased, matching
            // the lower-casing of the fields. Example: "12" matches account "0012345", and "jo"
            // matches the name "John".
            String search = constraint == null ? "" : constraint.toString().toLowerCase();
            for (BeneficiaryDetail detail : beneficiaries) {
                // A beneficiary whose name and account number are both null matches only the empty
                // search.
                if (search.isEmpty()
                        || (detail.getName() != null && detail.getName().toLowerCase().contains(search))
                        || (detail.getAccountNumber() != null && detail.getAccountNumber().toLowerCase().contains(search))) {
                    result.add(detail);
                }
            }
            FilterResults results = new FilterResults();
            // A fresh list every run, so publishResults never copies from a list it is about to
            // clear.
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filterData.clear();
            // The cast matches the List that performFiltering stored in values.
            filterData.addAll((List<BeneficiaryDetail>) results.values);
            notifyDataSetChanged();
        }
    }

    /**
     * One callback per tap target: the whole row, the edit button and the delete button, each
     * given the bound beneficiary.
     */
    public interface BeneficiaryInteractionListener {
        void onBeneficiaryClicked(BeneficiaryDetail beneficiaryDetail);

        void onBeneficiaryEdit(BeneficiaryDetail beneficiaryDetail);

        void onBeneficiaryDelete(BeneficiaryDetail beneficiaryDetail);
    }
}
