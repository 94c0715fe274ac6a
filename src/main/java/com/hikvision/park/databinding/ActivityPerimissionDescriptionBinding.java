/*
 * Binds activity_perimission_description: a RelativeLayout root holding a continue button and a
 * description text view. inflate builds the tree and passes its root to bind. bind resolves
 * continue_btn, then permission_desc_tv, and throws a NullPointerException with the resource name
 * of the first one missing.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class ActivityPerimissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView permissionDescTv;

  private ActivityPerimissionDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueBtn, @NonNull TextView permissionDescTv) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.permissionDescTv = permissionDescTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerimissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerimissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_perimission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerimissionDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.continue_btn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.permission_desc_tv;
      TextView permissionDescTv = rootView.findViewById(id);
      if (permissionDescTv == null) {
        break missingId;
      }

      // If the layout root is any class other than RelativeLayout, this cast throws
      // ClassCastException, after both lookups have passed.
      return new ActivityPerimissionDescriptionBinding((RelativeLayout) rootView, continueBtn,
          permissionDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
