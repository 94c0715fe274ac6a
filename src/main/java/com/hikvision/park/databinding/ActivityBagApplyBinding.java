/*
 * Holds the inflated activity_bag_apply layout and direct references to its commit button and
 * template list. inflate builds the view tree and hands it to bind. bind looks up each required id
 * in order and either returns a binding or throws, naming the first id it could not find.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Binds activity_bag_apply: the commit button and the list of template groups. Both are
 * required.
 */
public final class ActivityBagApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RecyclerView rvTemplates;

  private ActivityBagApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull RecyclerView rvTemplates) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.rvTemplates = rvTemplates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBagApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBagApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_bag_apply, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBagApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rv_templates;
      RecyclerView rvTemplates = rootView.findViewById(id);
      if (rvTemplates == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityBagApplyBinding((LinearLayout) rootView, btnCommit, rvTemplates);
    }
    // id still holds the id that failed, so getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
