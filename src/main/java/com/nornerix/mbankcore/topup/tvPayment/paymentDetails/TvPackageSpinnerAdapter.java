/*
 * Adapts a list of TvPackage entries to a themed Spinner, showing each package's getText() value
 * in a row inflated from row_spinner_text. The inflater comes from the dropdown helper, so the
 * theme set through setDropDownViewTheme decides how rows are built. The same row view serves both
 * the closed spinner and its dropdown, because getView is what BaseAdapter's default
 * getDropDownView calls.
 */
package com.nornerix.mbankcore.topup.tvPayment.paymentDetails;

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

public class TvPackageSpinnerAdapter extends BaseAdapter implements ThemedSpinnerAdapter {

    List<TvPackage> internetPackages=new ArrayList<>();
    private final ThemedSpinnerAdapter.Helper mDropdownHelper;

    public TvPackageSpinnerAdapter(List<TvPackage>internetPackages, Context context) {
        // The caller's list is stored by reference and replaces the empty initial list, so later
        // changes to it are seen by getCount at once and reach the screen after
        // notifyDataSetChanged.
        this.internetPackages=internetPackages;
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
        return internetPackages.size();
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


    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        // position must lie in 0..getCount()-1, or List.get throws IndexOutOfBoundsException.
        TvPackage tp = internetPackages.get(position);
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in the tag, so findViewById runs only once
        // per inflated row.
        if (convertView == null) {
            convertView = mDropdownHelper.getDropDownViewInflater().inflate(R.layout.row_spinner_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String charcger=tp.getText();
        holder.textView.setText(charcger);

        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        public ViewHolder(View view) {
            textView=(TextView)view.findViewById(R.id.spinnerTextView);
        }
    }
}
