/*
 * A fragment with no logic of its own, whose whole content comes from inflating a fixed layout
 * resource.
 */
package com.nornerix.mbankcore.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.R;

public class NotificationFragment extends Fragment {

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_about, container, false);
    }

}
