/*
 * Binds the fragment_vehicle_detail layout to typed view references: a LinearLayout root holding
 * the balance auto-deduction row, its check image and the plate number text. inflate builds the
 * view tree and hands its root to bind. bind looks the three views up in a fixed order and stops
 * with a NullPointerException naming the first one it cannot find. The views are exposed as public
 * final fields.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.common.widget.AutoScalingTextView;
import com.hikvision.park.R;

public final class FragmentVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout balanceAutoDeductionLayout;

  @NonNull
  public final ImageView balanceDeductionChkImg;

  @NonNull
  public final AutoScalingTextView plateNumTv;

  private FragmentVehicleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout balanceAutoDeductionLayout,
      @NonNull ImageView balanceDeductionChkImg, @NonNull AutoScalingTextView plateNumTv) {
    this.rootView = rootView;
    this.balanceAutoDeductionLayout = balanceAutoDeductionLayout;
    this.balanceDeductionChkImg = balanceDeductionChkImg;
    this.plateNumTv = plateNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but always with attach false, so parent only supplies layout params
    // and the add happens below only on request; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the missing view; if only
    // plate_num_tv is absent, the first two lookups pass and the exception names plate_num_tv.
    missingId: {
      id = R.id.balance_auto_deduction_layout;
      RelativeLayout balanceAutoDeductionLayout = rootView.findViewById(id);
      if (balanceAutoDeductionLayout == null) {
        break missingId;
      }

      id = R.id.balance_deduction_chk_img;
      ImageView balanceDeductionChkImg = rootView.findViewById(id);
      if (balanceDeductionChkImg == null) {
        break missingId;
      }

      id = R.id.plate_num_tv;
      AutoScalingTextView plateNumTv = rootView.findViewById(id);
      if (plateNumTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentVehicleDetailBinding((LinearLayout) rootView, balanceAutoDeductionLayout,
          balanceDeductionChkImg, plateNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
