/*
 * Binds the dialog_invoice_ensure layout to an immutable holder of eleven child views under a
 * FrameLayout root. inflate builds the tree from that resource and hands it to bind, which looks
 * the children up by id one after another. bind fails with a NullPointerException naming the first
 * id it cannot find. Nothing is looked up lazily, so after construction every public field is
 * non-null and points into the same view tree that getRoot returns.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.common.widget.ComposeTextView;
import com.hikvision.park.R;

public final class DialogInvoiceEnsureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView invoiceAmountTv;

  /**
   * The lookup assigns the found view to this type through an implicit cast, so the view with this
   * id must be a ComposeTextView or bind throws ClassCastException.
   */
  @NonNull
  public final ComposeTextView invoiceEmailTitleTv;

  @NonNull
  public final ComposeTextView invoiceEmailTv;

  @NonNull
  public final LinearLayout invoicePersonalHintLayout;

  @NonNull
  public final LinearLayout invoiceTaxLayout;

  @NonNull
  public final TextView invoiceTaxTv;

  @NonNull
  public final ComposeTextView invoiceTitleTitleTv;

  @NonNull
  public final ComposeTextView invoiceTitleTv;

  @NonNull
  public final TextView invoiceTypeTv;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  /**
   * Private: instances come only from bind, which passes only views it has found and checked for
   * null.
   */
  private DialogInvoiceEnsureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView invoiceAmountTv, @NonNull ComposeTextView invoiceEmailTitleTv,
      @NonNull ComposeTextView invoiceEmailTv, @NonNull LinearLayout invoicePersonalHintLayout,
      @NonNull LinearLayout invoiceTaxLayout, @NonNull TextView invoiceTaxTv,
      @NonNull ComposeTextView invoiceTitleTitleTv, @NonNull ComposeTextView invoiceTitleTv,
      @NonNull TextView invoiceTypeTv, @NonNull Button negativeBtn, @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.invoiceAmountTv = invoiceAmountTv;
    this.invoiceEmailTitleTv = invoiceEmailTitleTv;
    this.invoiceEmailTv = invoiceEmailTv;
    this.invoicePersonalHintLayout = invoicePersonalHintLayout;
    this.invoiceTaxLayout = invoiceTaxLayout;
    this.invoiceTaxTv = invoiceTaxTv;
    this.invoiceTitleTitleTv = invoiceTitleTitleTv;
    this.invoiceTitleTv = invoiceTitleTv;
    this.invoiceTypeTv = invoiceTypeTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. The addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invoice_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceEnsureBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Worked case: if the tree has every view but negative_btn, the first nine lookups succeed and
    // id is left at R.id.negative_btn. The break then skips the constructor, and the thrown
    // message names that id, while positive_btn is never checked.
    missingId: {
      id = R.id.invoice_amount_tv;
      TextView invoiceAmountTv = rootView.findViewById(id);
      if (invoiceAmountTv == null) {
        break missingId;
      }

      id = R.id.invoice_email_title_tv;
      ComposeTextView invoiceEmailTitleTv = rootView.findViewById(id);
      if (invoiceEmailTitleTv == null) {
        break missingId;
      }

      id = R.id.invoice_email_tv;
      ComposeTextView invoiceEmailTv = rootView.findViewById(id);
      if (invoiceEmailTv == null) {
        break missingId;
      }

      id = R.id.invoice_personal_hint_layout;
      LinearLayout invoicePersonalHintLayout = rootView.findViewById(id);
      if (invoicePersonalHintLayout == null) {
        break missingId;
      }

      id = R.id.invoice_tax_layout;
      LinearLayout invoiceTaxLayout = rootView.findViewById(id);
      if (invoiceTaxLayout == null) {
        break missingId;
      }

      id = R.id.invoice_tax_tv;
      TextView invoiceTaxTv = rootView.findViewById(id);
      if (invoiceTaxTv == null) {
        break missingId;
      }

      id = R.id.invoice_title_title_tv;
      ComposeTextView invoiceTitleTitleTv = rootView.findViewById(id);
      if (invoiceTitleTitleTv == null) {
        break missingId;
      }

      id = R.id.invoice_title_tv;
      ComposeTextView invoiceTitleTv = rootView.findViewById(id);
      if (invoiceTitleTv == null) {
        break missingId;
      }

      id = R.id.invoice_type_tv;
      TextView invoiceTypeTv = rootView.findViewById(id);
      if (invoiceTypeTv == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all eleven ids resolved.
      id = R.id.positive_btn;
      Button positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new DialogInvoiceEnsureBinding((FrameLayout) rootView, invoiceAmountTv,
          invoiceEmailTitleTv, invoiceEmailTv, invoicePersonalHintLayout, invoiceTaxLayout,
          invoiceTaxTv, invoiceTitleTitleTv, invoiceTitleTv, invoiceTypeTv, negativeBtn,
          positiveBtn);
    }
    // getResourceName gives the id in the form package:id/name, so the message shows exactly which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
