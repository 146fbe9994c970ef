/*
 * Holds typed references to the five views of the file download layout: two buttons, a circular
 * progress bar and two text views. It also provides static factories that inflate that layout or
 * bind to a root view already inflated from it. The inflate and bind overloads without a component
 * use DataBindingUtil's default component and delegate to the overloads that take one. Those
 * overloads pass R.layout.fragment_file_download to the base class.
 */
package com.nornerix.mbankcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.nornerix.mbankcore.R;

/**
 * Abstract because the base class factories return a concrete subclass that locates the views and
 * passes them to the constructor.
 */
public abstract class FragmentFileDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancelOne;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final CircularProgressBar progressBarOne;

  @NonNull
  public final TextView textViewProgressOne;

  @NonNull
  public final TextView tvDownload;

  /**
   * The four views are passed in this order. The two Buttons and the two TextViews share types, so
   * swapping a pair would still compile but attach each field to the other view.
   */
  protected FragmentFileDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancelOne, Button buttonOne, CircularProgressBar progressBarOne,
      TextView textViewProgressOne, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelOne = buttonCancelOne;
    this.buttonOne = buttonOne;
    this.progressBarOne = progressBarOne;
    this.textViewProgressOne = textViewProgressOne;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Accepts a null component.
    return ViewDataBinding.<FragmentFileDownloadBinding>inflateInternal(inflater, R.layout.fragment_file_download, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentFileDownloadBinding>inflateInternal(inflater, R.layout.fragment_file_download, null, false, component);
  }

  public static FragmentFileDownloadBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_download layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type.
    return (FragmentFileDownloadBinding)bind(component, view, R.layout.fragment_file_download);
  }
}
