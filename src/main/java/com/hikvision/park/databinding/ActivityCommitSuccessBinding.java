/*
 * Wraps the root of activity_commit_success and exposes nothing else, so getRoot is the only view
 * it gives access to. inflate creates the tree and passes it to bind, which does no lookups and
 * only checks and casts the root.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Binds activity_commit_success. It has no views with ids; its button is wired by onClick.
 */
public final class ActivityCommitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCommitSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitSuccessBinding bind(@NonNull View rootView) {
    // Guards the @NonNull parameter at run time, since the annotation alone does not stop a caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityCommitSuccessBinding((LinearLayout) rootView);
  }
}
