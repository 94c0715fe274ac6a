/*
 * Binds activity_privacy_policy: a toolbar with a title, a FrameLayout content container and a
 * bottom bar with agree and not-agree buttons, all under a LinearLayout root. The inflate
 * overloads build the view tree and delegate to bind. bind resolves six ids in order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button notAgreeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout uiContainer;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button agreeBtn,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button notAgreeBtn,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull FrameLayout uiContainer) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.bottomBtnLayout = bottomBtnLayout;
    this.notAgreeBtn = notAgreeBtn;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives bind the layout root. addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.not_agree_btn;
      Button notAgreeBtn = rootView.findViewById(id);
      if (notAgreeBtn == null) {
        break missingId;
      }

      // The id is just title, bound to the field titleTv. findViewById returns the first match in
      // traversal order, so another view with id title found earlier in the tree would be bound
      // instead.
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

      id = R.id.ui_container;
      FrameLayout uiContainer = rootView.findViewById(id);
      if (uiContainer == null) {
        break missingId;
      }

      // The six views go to the constructor in its parameter order, which here matches the lookup
      // order.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, agreeBtn, bottomBtnLayout,
          notAgreeBtn, titleTv, toolbar, uiContainer);
    }
    // The message names the first absent view, for example a name ending in id/ui_container if the
    // content container is missing while the five views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
