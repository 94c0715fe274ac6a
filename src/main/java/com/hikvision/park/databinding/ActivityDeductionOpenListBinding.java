/*
 * Binds activity_deduction_open_list: a RelativeLayout for adding a vehicle and a RecyclerView of
 * plates, under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind checks both ids in turn and throws a NullPointerException naming the first missing
 * one before any binding is created.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class ActivityDeductionOpenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addVehicleLayout;

  @NonNull
  public final RecyclerView plateListRecyclerView;

  private ActivityDeductionOpenListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addVehicleLayout, @NonNull RecyclerView plateListRecyclerView) {
    this.rootView = rootView;
    this.addVehicleLayout = addVehicleLayout;
    this.plateListRecyclerView = plateListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeductionOpenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeductionOpenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deduction_open_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeductionOpenListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_vehicle_layout;
      RelativeLayout addVehicleLayout = rootView.findViewById(id);
      if (addVehicleLayout == null) {
        break missingId;
      }

      id = R.id.plate_list_recycler_view;
      RecyclerView plateListRecyclerView = rootView.findViewById(id);
      if (plateListRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityDeductionOpenListBinding((LinearLayout) rootView, addVehicleLayout,
          plateListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
