/*
 * Binds the load_more_view layout, whose FrameLayout root holds three labels for load failure,
 * loading and no more data. inflate creates the tree, and bind resolves load_more_fail_tv,
 * load_more_tv and no_more_tv in that order. bind stops with a NullPointerException at the first
 * one missing. The views are public final fields and cannot be swapped after binding.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class LoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreFailTv;

  @NonNull
  public final TextView loadMoreTv;

  @NonNull
  public final TextView noMoreTv;

  private LoadMoreViewBinding(@NonNull FrameLayout rootView, @NonNull TextView loadMoreFailTv,
      @NonNull TextView loadMoreTv, @NonNull TextView noMoreTv) {
    this.rootView = rootView;
    this.loadMoreFailTv = loadMoreFailTv;
    this.loadMoreTv = loadMoreTv;
    this.noMoreTv = noMoreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with both load_more_fail_tv and no_more_tv
      // missing, the message names load_more_fail_tv.
      id = R.id.load_more_fail_tv;
      TextView loadMoreFailTv = rootView.findViewById(id);
      if (loadMoreFailTv == null) {
        break missingId;
      }

      id = R.id.load_more_tv;
      TextView loadMoreTv = rootView.findViewById(id);
      if (loadMoreTv == null) {
        break missingId;
      }

      id = R.id.no_more_tv;
      TextView noMoreTv = rootView.findViewById(id);
      if (noMoreTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LoadMoreViewBinding((FrameLayout) rootView, loadMoreFailTv, loadMoreTv, noMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
