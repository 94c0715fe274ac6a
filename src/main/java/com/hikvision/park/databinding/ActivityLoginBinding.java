/*
 * Binds activity_login, including two included sub-layouts that get bindings of their own. bind
 * looks up each id in turn. For password_layout and verification_login_layout it finds the
 * included root as a plain View and hands it to that layout's own bind, keeping the nested binding
 * instead of the view. A missing id at this level stops the lookups with a NullPointerException
 * naming it; otherwise all eleven parts and the LinearLayout root go to the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authLoginBtnLayout;

  @NonNull
  public final LinearLayout authLoginLayout;

  @NonNull
  public final TextView authLoginTitleTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginTitleTv;

  /**
   * Holds the nested binding of the included password layout, not the View found for it. Reach its
   * child views through this object.
   */
  @NonNull
  public final PasswordLayoutBinding passwordLayout;

  @NonNull
  public final FrameLayout passwordVerificationLoginLayout;

  @NonNull
  public final TextView phoneLoginHintTv;

  @NonNull
  public final Button pswVerificationChangeBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the included verification layout, built in bind from the view with id
   * verification_login_layout.
   */
  @NonNull
  public final VerificationLoginLayoutBinding verificationLoginLayout;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authLoginBtnLayout, @NonNull LinearLayout authLoginLayout,
      @NonNull TextView authLoginTitleTv, @NonNull Button loginBtn, @NonNull TextView loginTitleTv,
      @NonNull PasswordLayoutBinding passwordLayout,
      @NonNull FrameLayout passwordVerificationLoginLayout, @NonNull TextView phoneLoginHintTv,
      @NonNull Button pswVerificationChangeBtn, @NonNull Toolbar toolbar,
      @NonNull VerificationLoginLayoutBinding verificationLoginLayout) {
    this.rootView = rootView;
    this.authLoginBtnLayout = authLoginBtnLayout;
    this.authLoginLayout = authLoginLayout;
    this.authLoginTitleTv = authLoginTitleTv;
    this.loginBtn = loginBtn;
    this.loginTitleTv = loginTitleTv;
    this.passwordLayout = passwordLayout;
    this.passwordVerificationLoginLayout = passwordVerificationLoginLayout;
    this.phoneLoginHintTv = phoneLoginHintTv;
    this.pswVerificationChangeBtn = pswVerificationChangeBtn;
    this.toolbar = toolbar;
    this.verificationLoginLayout = verificationLoginLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives bind the layout root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auth_login_btn_layout;
      LinearLayout authLoginBtnLayout = rootView.findViewById(id);
      if (authLoginBtnLayout == null) {
        break missingId;
      }

      id = R.id.auth_login_layout;
      LinearLayout authLoginLayout = rootView.findViewById(id);
      if (authLoginLayout == null) {
        break missingId;
      }

      // The id is auth_login_title, while the field is authLoginTitleTv.
      id = R.id.auth_login_title;
      TextView authLoginTitleTv = rootView.findViewById(id);
      if (authLoginTitleTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_title_tv;
      TextView loginTitleTv = rootView.findViewById(id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // Fetched as a plain View because only the nested binding needs it. The null check comes
      // first, so PasswordLayoutBinding.bind is never handed null.
      View passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If a later id such as toolbar is
      // missing, it has already run, and its result is dropped when the method throws.
      PasswordLayoutBinding passwordLayoutBinding = PasswordLayoutBinding.bind(passwordLayout);

      id = R.id.password_verification_login_layout;
      FrameLayout passwordVerificationLoginLayout = rootView.findViewById(id);
      if (passwordVerificationLoginLayout == null) {
        break missingId;
      }

      id = R.id.phone_login_hint_tv;
      TextView phoneLoginHintTv = rootView.findViewById(id);
      if (phoneLoginHintTv == null) {
        break missingId;
      }

      id = R.id.psw_verification_change_btn;
      Button pswVerificationChangeBtn = rootView.findViewById(id);
      if (pswVerificationChangeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_login_layout;
      View verificationLoginLayout = rootView.findViewById(id);
      if (verificationLoginLayout == null) {
        break missingId;
      }
      // Same pattern as the password layout: the view is checked for null, then wrapped by its own
      // binding class.
      VerificationLoginLayoutBinding verificationLoginLayoutBinding = VerificationLoginLayoutBinding.bind(verificationLoginLayout);

      return new ActivityLoginBinding((LinearLayout) rootView, authLoginBtnLayout, authLoginLayout,
          authLoginTitleTv, loginBtn, loginTitleTv, passwordLayoutBinding,
          passwordVerificationLoginLayout, phoneLoginHintTv, pswVerificationChangeBtn, toolbar,
          verificationLoginLayoutBinding);
    }
    // Only ids checked at this level reach this line. The message ends with the resource entry,
    // for example id/login_btn when the login button is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
