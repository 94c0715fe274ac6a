/*
 * Wraps the verification-code sign-in layout through its LinearLayout root, holding no child
 * views. Both inflate overloads end in bind, and since bind looks up nothing, a binding is built
 * from any LinearLayout root; a null root or another root type is the only way it fails.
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
 * Binds verification_login_layout, the verification-code sign-in form included by activity_login as verification_login_layout. It binds only its root: the including binding looks up the include by
 * its own id and hands that view to bind.
 */
public final class VerificationLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VerificationLoginLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; it is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.verification_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationLoginLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because the @NonNull annotation is not checked when the
    // method runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new VerificationLoginLayoutBinding((LinearLayout) rootView);
  }
}
