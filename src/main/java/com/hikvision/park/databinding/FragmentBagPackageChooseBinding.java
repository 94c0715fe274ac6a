/*
 * Binds fragment_bag_package_choose, which has a LinearLayout root and six required child views.
 * inflate produces the tree and calls bind. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent; otherwise every field is non-null. The
 * field types must match the view types in the layout, or the assignments in bind throw
 * ClassCastException.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Binds fragment_bag_package_choose: the package grid and its section, the start and end
 * dates and their section, and the no-package hint. All six are required.
 */
public final class FragmentBagPackageChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutNoPackage;

  @NonNull
  public final LinearLayout layoutPackageContent;

  @NonNull
  public final LinearLayout layoutPackageList;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private FragmentBagPackageChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutNoPackage, @NonNull LinearLayout layoutPackageContent,
      @NonNull LinearLayout layoutPackageList, @NonNull RecyclerView rvPackage,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.layoutNoPackage = layoutNoPackage;
    this.layoutPackageContent = layoutPackageContent;
    this.layoutPackageList = layoutPackageList;
    this.rvPackage = rvPackage;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagPackageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagPackageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_bag_package_choose, parent, false);
    // If attachToParent is true, parent must be non-null; the root is attached before bind runs,
    // so a bind failure leaves it already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagPackageChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // layout_no_package is checked first and tv_start_time last; if both tv_end_time and
    // tv_start_time are missing, tv_end_time is the one named.
    missingId: {
      id = R.id.layout_no_package;
      TextView layoutNoPackage = rootView.findViewById(id);
      if (layoutNoPackage == null) {
        break missingId;
      }

      // The container and its inner list are looked up separately, and both are required, so
      // removing either from the layout makes bind throw.
      id = R.id.layout_package_content;
      LinearLayout layoutPackageContent = rootView.findViewById(id);
      if (layoutPackageContent == null) {
        break missingId;
      }

      id = R.id.layout_package_list;
      LinearLayout layoutPackageList = rootView.findViewById(id);
      if (layoutPackageList == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = rootView.findViewById(id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentBagPackageChooseBinding((LinearLayout) rootView, layoutNoPackage,
          layoutPackageContent, layoutPackageList, rvPackage, tvEndTime, tvStartTime);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
