/*
 * Wraps the common toolbar layout, which the binding exposes only through its LinearLayout root.
 * Inflate builds the tree and passes it to bind; bind does no child lookups, so it cannot fail for
 * a missing view, only for a null root or a root of another type.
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

/**
 * Binds include_common_toolbar_layout, the common title bar included by fragment_recharge as app_bar_layout. It binds only its root: the including binding looks up the include by
 * its own id and hands that view to bind.
 */
public final class IncludeCommonToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeCommonToolbarLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and root layout attributes wait for the
    // view's eventual parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; false keeps the inflater from adding the
    // view itself.
    View root = inflater.inflate(R.layout.include_common_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonToolbarLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is caught here with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new IncludeCommonToolbarLayoutBinding((LinearLayout) rootView);
  }
}
