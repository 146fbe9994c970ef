/*
 * Shows the end-user licence text from the eula_details string resource, parsed as HTML, in a
 * single TextView. The view is found in onCreateView and filled in onViewCreated, once the layout
 * exists.
 */
package com.nornerix.mbankcore.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.R;

public class DisclaimerFragment extends Fragment {
    TextView tvEULAtext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View disclaimerView = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        tvEULAtext = disclaimerView.findViewById(R.id.tvEULAtext);
        return disclaimerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Html.fromHtml turns the markup in the resource into styled text, so tags in eula_details
        // render as formatting, not as literal characters.
        tvEULAtext.setText(Html.fromHtml(getString(R.string.eula_details)));
    }
}
