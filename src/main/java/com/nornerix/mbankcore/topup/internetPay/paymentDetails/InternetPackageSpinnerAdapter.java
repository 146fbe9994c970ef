/*
 * Feeds a list of InternetPackage items to a spinner, showing each item's getText in
 * row_spinner_text. The closed view comes from getSpinnerView, and so do the dropdown rows,
 * through BaseAdapter's default getDropDownView. getSpinnerView inflates with the
 * ThemedSpinnerAdapter.Helper, so the theme passed to setDropDownViewTheme applies to newly
 * inflated rows.
 */
package com.nornerix.mbankcore.topup.internetPay.paymentDetails;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.nornerix.mbankcore.R;

import java.util.ArrayList;
import java.util.List;

public class InternetPackageSpinnerAdapter extends BaseAdapter implements ThemedSpinnerAdapter {
    /**
     * Holds the list passed to the constructor itself, not a copy.
     */
    List<InternetPackage> internetPackages=new ArrayList<>();
    private final ThemedSpinnerAdapter.Helper mDropdownHelper;

    public InternetPackageSpinnerAdapter(List<InternetPackage> ipackages, Context context) {
        this.internetPackages=ipackages;
        mDropdownHelper = new ThemedSpinnerAdapter.Helper(context);
    }
    @Nullable
    @Override
    public Resources.Theme getDropDownViewTheme() {
        return mDropdownHelper.getDropDownViewTheme();
    }

    @Override
    public void setDropDownViewTheme(@Nullable Resources.Theme theme) {
        mDropdownHelper.setDropDownViewTheme(theme);
    }

    @Override
    public int getCount() {
        return internetPackages.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed, so a selected position has to be mapped back into the
        // package list by the caller.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return -1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return getSpinnerView(i,view,viewGroup);
    }
    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder  = null;
        InternetPackage internetPackage = internetPackages.get(position);


        // A new view gets a ViewHolder stored as its tag, and a recycled view reuses it, so each
        // call only sets the text.
        if (convertView == null) {
            convertView = mDropdownHelper.getDropDownViewInflater().inflate(R.layout.row_spinner_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String text = internetPackage.getText();
        viewHolder.textView.setText(text);

        return  convertView;
    }
    private class ViewHolder {
        TextView textView;

        public ViewHolder(View view) {
            textView = view.findViewById(R.id.spinnerTextView);
        }
    }
}
