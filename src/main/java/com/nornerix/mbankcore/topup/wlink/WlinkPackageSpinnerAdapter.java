/*
 * Turns a list of WlinkPackage objects into spinner rows, each showing the package name in a
 * row_spinner_text layout. One row builder serves both the closed spinner and its dropdown. It
 * inflates through a ThemedSpinnerAdapter helper and recycles views through a holder stored in
 * each view's tag.
 */
package com.nornerix.mbankcore.topup.wlink;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.WlinkPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter that shows each WlinkPackage's name in a row_spinner_text row. The fragment
 * indexes its own package list by position, so no item is exposed here.
 */
public class WlinkPackageSpinnerAdapter extends BaseAdapter implements ThemedSpinnerAdapter {

    private List<WlinkPackage> wlinkPackages = new ArrayList<>();
    private final ThemedSpinnerAdapter.Helper mDropdownHelper;

    public WlinkPackageSpinnerAdapter(Context context, List<WlinkPackage> wlinkPackages) {
        // Keeps the caller's list itself, not a copy, so getCount and the rows read whatever that
        // list holds when they run.
        this.wlinkPackages = wlinkPackages;
        mDropdownHelper = new Helper(context);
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
        return wlinkPackages.size();
    }

    @Override
    public Object getItem(int position) {
        // Because this returns null, Spinner.getSelectedItem also yields null, so
        // Utility.getValueFromSpinner gives "" for this spinner; read the selection by its
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    /**
     * BaseAdapter's getDropDownView calls getView, so dropdown rows are built here too.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        WlinkPackage wlinkPackage = wlinkPackages.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // The helper's inflater applies the dropdown theme when one was set, otherwise the
            // context's own.
            convertView = mDropdownHelper.getDropDownViewInflater().inflate(R.layout.row_spinner_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view must have come from this adapter, since its tag is cast to this
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(wlinkPackage.getName());
        return convertView;
    }

    private class ViewHolder {
        TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.spinnerTextView);
        }
    }
}
