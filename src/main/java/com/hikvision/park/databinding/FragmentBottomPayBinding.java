/*
 * Binds fragment_bottom_pay, a LinearLayout holding the amount text and the pay button. inflate
 * inflates the layout and passes the root to bind. bind finds tv_should_pay and then btn_pay, and
 * builds the binding only when both exist; otherwise it throws a NullPointerException with the
 * missing id's resource name.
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

import com.hikvision.park.R;

/**
 * Binding for fragment_bottom_pay: the amount to pay and the pay button, both required.
 */
public final class FragmentBottomPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final Button btnPay;

  private FragmentBottomPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShouldPay,
      @NonNull Button btnPay) {
    this.rootView = rootView;
    this.tvShouldPay = tvShouldPay;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_bottom_pay, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // tv_should_pay is checked first, so when both views are missing only tv_should_pay is named.
    missingId: {
      id = R.id.tv_should_pay;
      TextView tvShouldPay = rootView.findViewById(id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // btn_pay must be a Button or a subclass, or the assignment throws ClassCastException.
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; another root type throws ClassCastException.
      return new FragmentBottomPayBinding((LinearLayout) rootView, tvShouldPay, btnPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
