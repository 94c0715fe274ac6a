/*
 * Binds the invoice_bag_order_list_item_layout layout for one list row: pay time, start/end time,
 * invoice amount, hint, parking name, plate number and a selection image. inflate builds the tree
 * and calls bind. bind resolves the child views in a fixed order and throws a NullPointerException
 * naming the first one missing. itemLayout is not looked up; it is the root LinearLayout itself,
 * so it and getRoot() return the same object.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;
import com.hikvision.park.common.widget.PlateNumTextView;

public final class InvoiceBagOrderListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bagPayTimeTv;

  @NonNull
  public final TextView bagStartEndTimeTv;

  @NonNull
  public final TextView invoiceAmountTv;

  @NonNull
  public final TextView invoiceBagHintTv;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child ID.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView parkingNameTv;

  @NonNull
  public final PlateNumTextView plateNoTv;

  /**
   * Filled from the view with ID select_cb, typed as ImageView.
   */
  @NonNull
  public final ImageView selectCheckBox;

  /**
   * The parameters come in a different order from the fields (itemLayout follows plateNoTv), so
   * callers must match this order, not the field order.
   */
  private InvoiceBagOrderListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bagPayTimeTv, @NonNull TextView bagStartEndTimeTv,
      @NonNull TextView invoiceAmountTv, @NonNull TextView invoiceBagHintTv,
      @NonNull TextView parkingNameTv, @NonNull PlateNumTextView plateNoTv,
      @NonNull LinearLayout itemLayout, @NonNull ImageView selectCheckBox) {
    this.rootView = rootView;
    this.bagPayTimeTv = bagPayTimeTv;
    this.bagStartEndTimeTv = bagStartEndTimeTv;
    this.invoiceAmountTv = invoiceAmountTv;
    this.invoiceBagHintTv = invoiceBagHintTv;
    this.itemLayout = itemLayout;
    this.parkingNameTv = parkingNameTv;
    this.plateNoTv = plateNoTv;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBagOrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBagOrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params but never attached by the inflater; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_bag_order_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBagOrderListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bag_pay_time_tv;
      TextView bagPayTimeTv = rootView.findViewById(id);
      if (bagPayTimeTv == null) {
        break missingId;
      }

      id = R.id.bag_start_end_time_tv;
      TextView bagStartEndTimeTv = rootView.findViewById(id);
      if (bagStartEndTimeTv == null) {
        break missingId;
      }

      id = R.id.invoice_amount_tv;
      TextView invoiceAmountTv = rootView.findViewById(id);
      if (invoiceAmountTv == null) {
        break missingId;
      }

      id = R.id.invoice_bag_hint_tv;
      TextView invoiceBagHintTv = rootView.findViewById(id);
      if (invoiceBagHintTv == null) {
        break missingId;
      }

      id = R.id.parking_name_tv;
      TextView parkingNameTv = rootView.findViewById(id);
      if (parkingNameTv == null) {
        break missingId;
      }

      id = R.id.plate_no_tv;
      PlateNumTextView plateNoTv = rootView.findViewById(id);
      if (plateNoTv == null) {
        break missingId;
      }

      // No lookup is done for itemLayout, so it cannot trigger the missing-view error; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // select_cb is checked last, so if both it and an earlier view are missing, the message
      // names the earlier one.
      id = R.id.select_cb;
      ImageView selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      return new InvoiceBagOrderListItemLayoutBinding((LinearLayout) rootView, bagPayTimeTv,
          bagStartEndTimeTv, invoiceAmountTv, invoiceBagHintTv, parkingNameTv, plateNoTv, itemLayout,
          selectCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
