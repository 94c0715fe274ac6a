/*
 * Wraps an inflated invoice-detail layout and exposes each of its nineteen child views as a typed
 * field, so callers avoid repeated lookups. Both inflate overloads end in bind, which finds every
 * child by ID in a fixed order and only builds the object when all of them exist. The instance is
 * created once and never changes, and getRoot hands back the outermost LinearLayout for use as the
 * fragment's content view.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.common.widget.ComposeTextView;
import com.hikvision.park.R;

public final class FragmentInvoiceDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to LinearLayout, so a root of another type fails in
   * bind before any object exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInvoiceTv;

  @NonNull
  public final TextView invoiceAmountTv;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View invoiceCheckIntervalView;

  @NonNull
  public final RelativeLayout invoiceCheckLayout;

  @NonNull
  public final TextView invoiceContentTv;

  @NonNull
  public final LinearLayout invoiceDetailLayout;

  @NonNull
  public final ComposeTextView invoiceEmailTitleTv;

  @NonNull
  public final ComposeTextView invoiceEmailTv;

  @NonNull
  public final TextView invoiceHasIssueTv;

  @NonNull
  public final TextView invoiceIssueTimeTv;

  @NonNull
  public final TextView invoiceRequestTimeTv;

  @NonNull
  public final TextView invoiceStateTv;

  @NonNull
  public final LinearLayout invoiceTaxLayout;

  @NonNull
  public final TextView invoiceTaxTv;

  @NonNull
  public final ComposeTextView invoiceTitleTitleTv;

  @NonNull
  public final ComposeTextView invoiceTitleTv;

  @NonNull
  public final TextView invoiceTitleTypeTv;

  @NonNull
  public final LinearLayout receivingInformationLayout;

  @NonNull
  public final Button sendInvoiceAgainBtn;

  /**
   * Private, so bind is the only way to get an instance, and every field is filled from a lookup
   * that already passed its null check.
   */
  private FragmentInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkInvoiceTv, @NonNull TextView invoiceAmountTv,
      @NonNull View invoiceCheckIntervalView, @NonNull RelativeLayout invoiceCheckLayout,
      @NonNull TextView invoiceContentTv, @NonNull LinearLayout invoiceDetailLayout,
      @NonNull ComposeTextView invoiceEmailTitleTv, @NonNull ComposeTextView invoiceEmailTv,
      @NonNull TextView invoiceHasIssueTv, @NonNull TextView invoiceIssueTimeTv,
      @NonNull TextView invoiceRequestTimeTv, @NonNull TextView invoiceStateTv,
      @NonNull LinearLayout invoiceTaxLayout, @NonNull TextView invoiceTaxTv,
      @NonNull ComposeTextView invoiceTitleTitleTv, @NonNull ComposeTextView invoiceTitleTv,
      @NonNull TextView invoiceTitleTypeTv, @NonNull LinearLayout receivingInformationLayout,
      @NonNull Button sendInvoiceAgainBtn) {
    this.rootView = rootView;
    this.checkInvoiceTv = checkInvoiceTv;
    this.invoiceAmountTv = invoiceAmountTv;
    this.invoiceCheckIntervalView = invoiceCheckIntervalView;
    this.invoiceCheckLayout = invoiceCheckLayout;
    this.invoiceContentTv = invoiceContentTv;
    this.invoiceDetailLayout = invoiceDetailLayout;
    this.invoiceEmailTitleTv = invoiceEmailTitleTv;
    this.invoiceEmailTv = invoiceEmailTv;
    this.invoiceHasIssueTv = invoiceHasIssueTv;
    this.invoiceIssueTimeTv = invoiceIssueTimeTv;
    this.invoiceRequestTimeTv = invoiceRequestTimeTv;
    this.invoiceStateTv = invoiceStateTv;
    this.invoiceTaxLayout = invoiceTaxLayout;
    this.invoiceTaxTv = invoiceTaxTv;
    this.invoiceTitleTitleTv = invoiceTitleTitleTv;
    this.invoiceTitleTv = invoiceTitleTv;
    this.invoiceTitleTypeTv = invoiceTitleTypeTv;
    this.receivingInformationLayout = receivingInformationLayout;
    this.sendInvoiceAgainBtn = sendInvoiceAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, the one that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, so the caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than the parent, which is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    // A true flag with a null parent reaches parent.addView on null, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below with id still holding the ID that failed. Because lookups run in
    // a fixed order, only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.check_invoice_tv;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // and the first match for the ID wins.
      TextView checkInvoiceTv = rootView.findViewById(id);
      if (checkInvoiceTv == null) {
        break missingId;
      }

      id = R.id.invoice_amount_tv;
      TextView invoiceAmountTv = rootView.findViewById(id);
      if (invoiceAmountTv == null) {
        break missingId;
      }

      id = R.id.invoice_check_interval_view;
      View invoiceCheckIntervalView = rootView.findViewById(id);
      if (invoiceCheckIntervalView == null) {
        break missingId;
      }

      id = R.id.invoice_check_layout;
      RelativeLayout invoiceCheckLayout = rootView.findViewById(id);
      if (invoiceCheckLayout == null) {
        break missingId;
      }

      id = R.id.invoice_content_tv;
      TextView invoiceContentTv = rootView.findViewById(id);
      if (invoiceContentTv == null) {
        break missingId;
      }

      id = R.id.invoice_detail_layout;
      LinearLayout invoiceDetailLayout = rootView.findViewById(id);
      if (invoiceDetailLayout == null) {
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

      id = R.id.invoice_has_issue_tv;
      TextView invoiceHasIssueTv = rootView.findViewById(id);
      if (invoiceHasIssueTv == null) {
        break missingId;
      }

      id = R.id.invoice_issue_time_tv;
      TextView invoiceIssueTimeTv = rootView.findViewById(id);
      if (invoiceIssueTimeTv == null) {
        break missingId;
      }

      id = R.id.invoice_request_time_tv;
      TextView invoiceRequestTimeTv = rootView.findViewById(id);
      if (invoiceRequestTimeTv == null) {
        break missingId;
      }

      id = R.id.invoice_state_tv;
      TextView invoiceStateTv = rootView.findViewById(id);
      if (invoiceStateTv == null) {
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

      id = R.id.invoice_title_type_tv;
      TextView invoiceTitleTypeTv = rootView.findViewById(id);
      if (invoiceTitleTypeTv == null) {
        break missingId;
      }

      id = R.id.receiving_information_layout;
      LinearLayout receivingInformationLayout = rootView.findViewById(id);
      if (receivingInformationLayout == null) {
        break missingId;
      }

      id = R.id.send_invoice_again_btn;
      Button sendInvoiceAgainBtn = rootView.findViewById(id);
      if (sendInvoiceAgainBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the NullPointerException below when the root
      // of the given view is not a LinearLayout.
      return new FragmentInvoiceDetailBinding((LinearLayout) rootView, checkInvoiceTv,
          invoiceAmountTv, invoiceCheckIntervalView, invoiceCheckLayout, invoiceContentTv,
          invoiceDetailLayout, invoiceEmailTitleTv, invoiceEmailTv, invoiceHasIssueTv,
          invoiceIssueTimeTv, invoiceRequestTimeTv, invoiceStateTv, invoiceTaxLayout, invoiceTaxTv,
          invoiceTitleTitleTv, invoiceTitleTv, invoiceTitleTypeTv, receivingInformationLayout,
          sendInvoiceAgainBtn);
    }
    // Converts the numeric ID into its full resource name, for example
    // "com.hikvision.park:id/invoice_tax_tv" when the tax text view is absent, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets the exception instead of a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
