/*
 * Binds the mine_main_business_item_parking_pay_layout layout, a RelativeLayout root with a bill
 * count label and a payment label. inflate builds the view tree and passes it to bind. bind
 * resolves parking_bill_num_tv and then parking_payment_tv, throwing a NullPointerException that
 * names the first one findViewById cannot find.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class MineMainBusinessItemParkingPayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView parkingBillNumTv;

  @NonNull
  public final TextView parkingPaymentTv;

  private MineMainBusinessItemParkingPayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView parkingBillNumTv, @NonNull TextView parkingPaymentTv) {
    this.rootView = rootView;
    this.parkingBillNumTv = parkingBillNumTv;
    this.parkingPaymentTv = parkingPaymentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMainBusinessItemParkingPayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMainBusinessItemParkingPayLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so parent only supplies layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_main_business_item_parking_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMainBusinessItemParkingPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path always reports the view that failed.
    missingId: {
      id = R.id.parking_bill_num_tv;
      TextView parkingBillNumTv = rootView.findViewById(id);
      if (parkingBillNumTv == null) {
        break missingId;
      }

      id = R.id.parking_payment_tv;
      TextView parkingPaymentTv = rootView.findViewById(id);
      if (parkingPaymentTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MineMainBusinessItemParkingPayLayoutBinding((RelativeLayout) rootView,
          parkingBillNumTv, parkingPaymentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
