/*
 * Spinner adapter that shows each data package's name in a single-text row. Views are inflated
 * through the ThemedSpinnerAdapter helper, so rows use the dropdown theme the spinner sets.
 * BaseAdapter's default drop-down view calls getView, so the closed spinner and its open list
 * share the same rows.
 */
package com.nornerix.mbankcore.topup.datapack;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPackage;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.M)
public class DataPackageSpinnerAdapter extends BaseAdapter implements ThemedSpinnerAdapter {
    /**
     * Holds the theme the spinner passes through setDropDownViewTheme and provides the inflater
     * for that theme.
     */
    private final Helper mDropdownHelper;
    List<DataPackPackage> dataPackPackages = new ArrayList<>();

    public DataPackageSpinnerAdapter(List<DataPackPackage> dataPackPackages, Context context) {
        // The list is kept by reference, not copied, so positions match the caller's list as long
        // as the caller leaves it unchanged.
        this.dataPackPackages = dataPackPackages;
        mDropdownHelper = new Helper(context);
    }

    @Override
    public int getCount() {
        // The item count is the list size, so positions run from 0 to size - 1 and each maps to
        // one package.
        return dataPackPackages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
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

    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        DataPackageSpinnerAdapter.ViewHolder viewHolder;
        DataPackPackage dataPackPackage = dataPackPackages.get(position);
        if (convertView == null) {
            // A new row is inflated only when no recycled view is given; its ViewHolder is stored
            // as the tag so later reuse skips findViewById.
            convertView = mDropdownHelper.getDropDownViewInflater()
                    .inflate(R.layout.row_spinner_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String dataPackageName = dataPackPackage.getName();
        // Only the name is shown; code, amount and description stay with the caller, which looks
        // them up by position.
        viewHolder.textView.setText(dataPackageName);
        return convertView;
    }

    private class ViewHolder {
        TextView textView;

        public ViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.spinnerTextView);
        }

    }
}
