/*
 * Binds the fragment_send_invoice_again layout, whose root must be a LinearLayout, to an email
 * input field, its title text and a send button. inflate builds the tree and passes the root to
 * bind. bind looks up the three ids in order and returns an instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.common.widget.AdvancedEditText;
import com.hikvision.park.R;

public final class FragmentSendInvoiceAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedEditText emailAddressEt;

  @NonNull
  public final TextView emailTitleTv;

  @NonNull
  public final Button sendInvoiceAgainBtn;

  private FragmentSendInvoiceAgainBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedEditText emailAddressEt, @NonNull TextView emailTitleTv,
      @NonNull Button sendInvoiceAgainBtn) {
    this.rootView = rootView;
    this.emailAddressEt = emailAddressEt;
    this.emailTitleTv = emailTitleTv;
    this.sendInvoiceAgainBtn = sendInvoiceAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendInvoiceAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendInvoiceAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_invoice_again, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendInvoiceAgainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.email_address_et;
      AdvancedEditText emailAddressEt = rootView.findViewById(id);
      if (emailAddressEt == null) {
        break missingId;
      }

      id = R.id.email_title_tv;
      TextView emailTitleTv = rootView.findViewById(id);
      if (emailTitleTv == null) {
        break missingId;
      }

      id = R.id.send_invoice_again_btn;
      // Checked last, so if both this and an earlier id are missing, the message names the earlier
      // one.
      Button sendInvoiceAgainBtn = rootView.findViewById(id);
      if (sendInvoiceAgainBtn == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and happens only after all lookups have succeeded.
      return new FragmentSendInvoiceAgainBinding((LinearLayout) rootView, emailAddressEt,
          emailTitleTv, sendInvoiceAgainBtn);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
