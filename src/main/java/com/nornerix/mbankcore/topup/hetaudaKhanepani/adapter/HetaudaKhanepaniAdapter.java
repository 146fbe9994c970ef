/*
 * Shows a list of water bill entries in a RecyclerView, each row giving a shortened date,
 * consumption, rebate, amount and a checkbox that mirrors the entry's selected flag. addAll
 * replaces the list and redraws every row. Tapping a row clears every flag, then marks that row
 * and all rows above it as selected, redraws, and hands that leading run of entries to the
 * listener. As a result, a selection is always a contiguous block that starts at the first entry.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaWaterSeperation;

import java.util.ArrayList;
import java.util.List;

public class HetaudaKhanepaniAdapter extends RecyclerView.Adapter<HetaudaKhanepaniAdapter.ViewHolder> {

    /**
     * Owned by the adapter; addAll copies entries into it rather than keeping the caller's list.
     */
    private List<HetaudaWaterSeperation> data = new ArrayList<>();
    private final KhanepaniBillSelectionListener listener;
    private Context context;
    public HetaudaKhanepaniAdapter(Context context, KhanepaniBillSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Clearing before adding makes this a full replacement, so calling it twice with the same list
     * does not duplicate rows.
     */
    public void addAll(ArrayList<HetaudaWaterSeperation> hetdaKhanePaniList) {
        this.data.clear();
        this.data.addAll(hetdaKhanePaniList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hetauda_khanepani,viewGroup, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The data lookup uses the holder's current adapter position, while the click handler
        // below uses the bind-time index i.
        int position = viewHolder.getAdapterPosition();
        HetaudaWaterSeperation hetaudaWaterSeperation = data.get(position);
        String date = hetaudaWaterSeperation.getDate();
        // Expects at least ten characters laid out as YYYY-MM-DD and keeps characters 2-3, 5-6 and
        // 8-9, giving YY/MM/DD. A shorter string throws StringIndexOutOfBoundsException.
        String convertedDate = date.substring(2,4) + "/" + date.substring(5,7)
                + "/" + date.substring(8,10);
        viewHolder.tvdate.setText(convertedDate);
        viewHolder.tvcons.setText(hetaudaWaterSeperation.getConS());
        viewHolder.tvrebate.setText(String.valueOf(hetaudaWaterSeperation.getRebate()));
        viewHolder.tvamt.setText(String.valueOf(hetaudaWaterSeperation.getAmount()));
        viewHolder.checkbox.setChecked(hetaudaWaterSeperation.isSelected());

        // Selecting a bill selects it together with every earlier bill
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(HetaudaWaterSeperation hetaudaKhanepaniWaterSeperation : data){
                    hetaudaKhanepaniWaterSeperation.setSelected(false);
                }
                // The sublist end is exclusive, so tapping the third row (i = 2) selects indices
                // 0, 1 and 2.
                for(HetaudaWaterSeperation hetaudaWaterSeperation : data.subList(0,i + 1)){
                    hetaudaWaterSeperation.setSelected(true);
                }
                notifyDataSetChanged();
                // The listener receives a subList view backed by data, not a copy, so a later
                // addAll changes what it sees.
                listener.onBillSelected(data.subList(0,i + 1));



            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvdate,tvcons,tvrebate,tvamt;
        CheckBox checkbox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvdate = (TextView) itemView.findViewById(R.id.tvdate);
            tvcons = (TextView) itemView.findViewById(R.id.tvcons);
            tvamt = (TextView) itemView.findViewById(R.id.tvamt);
            tvrebate = (TextView) itemView.findViewById(R.id.tvrebate);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    public interface KhanepaniBillSelectionListener{
        void onBillSelected(List<HetaudaWaterSeperation> selectedBills);
    }
}
