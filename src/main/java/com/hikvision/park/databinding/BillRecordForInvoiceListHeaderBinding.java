/*
 * Holds typed references to the views of the bill_record_for_invoice_list_header layout. inflate
 * builds the view tree from that resource and passes it to bind, which finds the one required
 * TextView under the root and keeps it with the LinearLayout root in an immutable holder.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class BillRecordForInvoiceListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headYearMonthTv;

  private BillRecordForInvoiceListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headYearMonthTv) {
    this.rootView = rootView;
    this.headYearMonthTv = headYearMonthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillRecordForInvoiceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillRecordForInvoiceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attaching is done separately by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bill_record_for_invoice_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillRecordForInvoiceListHeaderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_year_month_tv;
      TextView headYearMonthTv = rootView.findViewById(id);
      if (headYearMonthTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BillRecordForInvoiceListHeaderBinding((LinearLayout) rootView, headYearMonthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
