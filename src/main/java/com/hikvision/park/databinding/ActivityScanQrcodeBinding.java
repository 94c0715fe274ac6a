/*
 * Binds activity_scan_qrcode, whose only bound view is the root LinearLayout itself, exposed
 * through getRoot and also as contentLayout. bind therefore does no id lookups and cannot report a
 * missing view; it only rejects a null root and casts it.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivityScanQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the casts unchanged and be stored, because
    // casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout and rootView end up as the same object. The cast throws ClassCastException if
    // the root is another class.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new ActivityScanQrcodeBinding((LinearLayout) rootView, contentLayout);
  }
}
