/*
 * Binds the mine_service_item_account_balance_layout layout, a RelativeLayout root with an amount
 * label and an amount value label. inflate inflates the tree and delegates to bind. bind finds
 * amount_tv and then amount_value_tv, and throws a NullPointerException naming the first missing
 * ID.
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

public final class MineServiceItemAccountBalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountValueTv;

  private MineServiceItemAccountBalanceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView amountValueTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.amountValueTv = amountValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineServiceItemAccountBalanceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineServiceItemAccountBalanceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below does it only on request and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_service_item_account_balance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineServiceItemAccountBalanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      // If amount_tv was found but amount_value_tv was not, the error names amount_value_tv.
      id = R.id.amount_value_tv;
      TextView amountValueTv = rootView.findViewById(id);
      if (amountValueTv == null) {
        break missingId;
      }

      return new MineServiceItemAccountBalanceLayoutBinding((RelativeLayout) rootView, amountTv,
          amountValueTv);
    }
    // The message is the fixed prefix followed by the resource name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
