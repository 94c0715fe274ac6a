/*
 * Gives typed, non-null access to the four buttons of the activity_admin_invoice layout. Callers
 * either inflate the layout through an inflate overload, which passes the new root to bind, or
 * pass an existing root straight to bind. bind resolves every button by id and only then builds
 * the binding, so a partly bound instance never exists. The root must be a LinearLayout, because
 * bind casts it to that class.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Instances come only from bind, since the constructor is private, and the final fields cannot
 * change once it is built.
 */
public final class ActivityAdminInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button explainInvoiceBtn;

  @NonNull
  public final Button invoiceBagFeeBtn;

  @NonNull
  public final Button invoiceParkingFeeBtn;

  @NonNull
  public final Button invoiceRecordBtn;

  private ActivityAdminInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button explainInvoiceBtn, @NonNull Button invoiceBagFeeBtn,
      @NonNull Button invoiceParkingFeeBtn, @NonNull Button invoiceRecordBtn) {
    this.rootView = rootView;
    this.explainInvoiceBtn = explainInvoiceBtn;
    this.invoiceBagFeeBtn = invoiceBagFeeBtn;
    this.invoiceParkingFeeBtn = invoiceParkingFeeBtn;
    this.invoiceRecordBtn = invoiceRecordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is left
    // off here and done by addView below, so bind receives the layout root rather than the parent.
    // When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_admin_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.explain_invoice_btn;
      Button explainInvoiceBtn = rootView.findViewById(id);
      if (explainInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.invoice_bag_fee_btn;
      Button invoiceBagFeeBtn = rootView.findViewById(id);
      if (invoiceBagFeeBtn == null) {
        break missingId;
      }

      id = R.id.invoice_parking_fee_btn;
      Button invoiceParkingFeeBtn = rootView.findViewById(id);
      if (invoiceParkingFeeBtn == null) {
        break missingId;
      }

      id = R.id.invoice_record_btn;
      Button invoiceRecordBtn = rootView.findViewById(id);
      if (invoiceRecordBtn == null) {
        break missingId;
      }

      return new ActivityAdminInvoiceBinding((LinearLayout) rootView, explainInvoiceBtn,
          invoiceBagFeeBtn, invoiceParkingFeeBtn, invoiceRecordBtn);
    }
    // id still holds the value set just before the failing break. The message names the first
    // missing button in lookup order, for example a name ending in id/invoice_bag_fee_btn if that
    // button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
