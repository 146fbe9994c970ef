/*
 * Feeds a RecyclerView of passengers. The constructor copies the given list into a private list,
 * and that copy sets the row count and what each row shows. Every holder inflates row_passenger
 * and looks up its two text views once; each bind writes that position's name line and info line.
 */
package com.nornerix.mbankcore.airlines.bookingSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.airlines.PassengerDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of the travelling passengers: title and name, with the passenger type and
 * nationality below.
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the adapter's own copy, and no method changes it after construction.
     */
    private final List<PassengerDetail.Passenger> passengers = new ArrayList<>();

    public PassengerAdapter(Context context, List<PassengerDetail.Passenger> passengers) {
        this.context = context;
        // A null list leaves the copy empty, so the adapter shows zero rows.
        if (passengers != null) {
            // addAll copies the element references into the private list, so later adds to or
            // removes from the caller's list do not change what is shown.
            this.passengers.addAll(passengers);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed to get the right layout params, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_passenger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PassengerDetail.Passenger passenger = passengers.get(position);
        // Java string concatenation turns a null part into "null". For example, title "Mr", first
        // name "A" and last name "B" give "Mr A B".
        holder.textViewPassengerName.setText(passenger.getTitle() + " " + passenger.getFirstName() + " " + passenger.getLastName());
        // A passenger with no nationality object gets an empty nationality text instead of a
        // NullPointerException.
        String nationality = passenger.getNationality() != null ? passenger.getNationality().getNationalityName() : "";
        // The getAdult value is printed as is, followed by two spaces and then the nationality
        // name.
        holder.textViewPassengerInfo.setText(passenger.getAdult() + "  " + nationality);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewPassengerName;
        TextView textViewPassengerInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups run once per holder, and recycled holders reuse them on every rebind.
            textViewPassengerName = itemView.findViewById(R.id.textViewPassengerName);
            textViewPassengerInfo = itemView.findViewById(R.id.textViewPassengerInfo);
        }
    }
}
