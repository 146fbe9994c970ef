/*
 * Feeds the insurer spinner from the given list, and one method draws both the closed spinner and
 * its drop-down rows. Rows are inflated through ThemedSpinnerAdapter.Helper, so they follow any
 * theme set via setDropDownViewTheme. Recycled rows reuse a ViewHolder stored in the view's tag.
 */
package com.nornerix.mbankcore.topup.insurance.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.insurance.SearchDetail;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each insurer's name in a row_spinner_text row. The fragment indexes
 * its own list by position, so no item is exposed here.
 */
public class InsuranceNameAdapter extends BaseAdapter implements ThemedSpinnerAdapter {

    /**
     * Holds the drop-down theme, and its inflater is used for every row, so the closed spinner
     * follows that theme too.
     */
    private final ThemedSpinnerAdapter.Helper mDropDownHelper;
    private ArrayList<SearchDetail> searchDetails;

    public InsuranceNameAdapter(@NonNull Context context, @NonNull ArrayList<SearchDetail> searchDetails) {
        // The list is kept by reference with no copy, so later changes to it affect what getCount
        // and the rows show.
        this.searchDetails = searchDetails;
        mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);
    }

    @Override
    public int getCount() {
        return searchDetails.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id of -1, so ids cannot tell items apart.
        return -1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return getSpinnerView(i, view, viewGroup);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return getSpinnerView(i, view, viewGroup);
    }

    @Override
    public void setDropDownViewTheme(@Nullable Resources.Theme theme) {
        mDropDownHelper.setDropDownViewTheme(theme);
    }

    @Nullable
    @Override
    public Resources.Theme getDropDownViewTheme() {
        return mDropDownHelper.getDropDownViewTheme();
    }

    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        SearchDetail item = searchDetails.get(position);
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The holder is then cached in the
        // tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = mDropDownHelper.getDropDownViewInflater().inflate(R.layout.row_spinner_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(item.getInsuranceName());
        return convertView;
    }

    private class ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.spinnerTextView);
        }
    }
}
