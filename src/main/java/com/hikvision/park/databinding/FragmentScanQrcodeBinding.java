/*
 * Binds the fragment_scan_qrcode layout, whose root must be a LinearLayout, to its flash check
 * box, title text, toolbar and ZXingView scanner view. The usual path applies: inflate passes the
 * new root to bind. bind looks up each id in order and either builds an instance with all four
 * references set, or throws a NullPointerException naming the first missing id.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hikvision.park.R;

public final class FragmentScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flashStateChk;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZXingView zxingView;

  private FragmentScanQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flashStateChk, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.flashStateChk = flashStateChk;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_qrcode, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.flash_state_chk;
      CheckBox flashStateChk = rootView.findViewById(id);
      if (flashStateChk == null) {
        break missingId;
      }

      // Looked up by R.id.title even though the field is named titleTv.
      id = R.id.title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is zxingview in lower case, while the field is zxingView.
      id = R.id.zxingview;
      ZXingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and runs only after all four lookups succeed.
      return new FragmentScanQrcodeBinding((LinearLayout) rootView, flashStateChk, titleTv, toolbar,
          zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
