/*
 * Binds the layout for a screen whose root is a SmartRefreshLayout, exposing its seventeen named
 * child views plus the root itself as typed fields. Both inflate overloads create the view tree
 * and pass it to bind, which looks up each child by ID and either builds the binding or throws
 * naming the first missing ID. The root appears twice: as the private field returned by getRoot
 * and as the public smartRefreshLayout field, both referring to one object.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to SmartRefreshLayout, and the same object as the
   * smartRefreshLayout field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout llMineService;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView loginRegisterTv;

  @NonNull
  public final RecyclerView mainBusinessRecyclerView;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final View messageHintView;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView serviceItemRecyclerView;

  /**
   * Unlike the other fields it comes from no ID lookup; it is the root view cast directly in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final FrameLayout userInfoLayout;

  @NonNull
  public final RecyclerView variousCountInfoRecyclerView;

  /**
   * Private, so instances only come from bind after every lookup has returned a non-null view.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBgTop,
      @NonNull LinearLayout llMineService, @NonNull LinearLayout llUserInfo,
      @NonNull TextView loginRegisterTv, @NonNull RecyclerView mainBusinessRecyclerView,
      @NonNull ImageView messageBtn, @NonNull View messageHintView, @NonNull TextView phoneNumTv,
      @NonNull ScrollView scrollView, @NonNull RecyclerView serviceItemRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvNickname, @NonNull TextView tvSignIn, @NonNull FrameLayout userInfoLayout,
      @NonNull RecyclerView variousCountInfoRecyclerView) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivBgTop = ivBgTop;
    this.llMineService = llMineService;
    this.llUserInfo = llUserInfo;
    this.loginRegisterTv = loginRegisterTv;
    this.mainBusinessRecyclerView = mainBusinessRecyclerView;
    this.messageBtn = messageBtn;
    this.messageHintView = messageHintView;
    this.phoneNumTv = phoneNumTv;
    this.scrollView = scrollView;
    this.serviceItemRecyclerView = serviceItemRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
    this.tvSignIn = tvSignIn;
    this.userInfoLayout = userInfoLayout;
    this.variousCountInfoRecyclerView = variousCountInfoRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the refresh layout root, so a caller adding this binding to a screen adds the whole
    // pull-to-refresh container.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving layout parameters for the root to whoever
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's root rather than the parent, which
    // bind needs for its cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent has to be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the code after this block, where id still holds the ID that
    // failed; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ll_mine_service;
      LinearLayout llMineService = rootView.findViewById(id);
      if (llMineService == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.login_register_tv;
      TextView loginRegisterTv = rootView.findViewById(id);
      if (loginRegisterTv == null) {
        break missingId;
      }

      id = R.id.main_business_recycler_view;
      RecyclerView mainBusinessRecyclerView = rootView.findViewById(id);
      if (mainBusinessRecyclerView == null) {
        break missingId;
      }

      id = R.id.message_btn;
      ImageView messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_hint_view;
      View messageHintView = rootView.findViewById(id);
      if (messageHintView == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = rootView.findViewById(id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_item_recycler_view;
      RecyclerView serviceItemRecyclerView = rootView.findViewById(id);
      if (serviceItemRecyclerView == null) {
        break missingId;
      }

      // No null check is needed because the root itself plays this role; a root that is not a
      // SmartRefreshLayout throws ClassCastException here, before the remaining lookups run.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      FrameLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.various_count_info_recycler_view;
      RecyclerView variousCountInfoRecyclerView = rootView.findViewById(id);
      if (variousCountInfoRecyclerView == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as smartRefreshLayout, so
      // both references always point at one view.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, flAdContainer, ivBgTop,
          llMineService, llUserInfo, loginRegisterTv, mainBusinessRecyclerView, messageBtn,
          messageHintView, phoneNumTv, scrollView, serviceItemRecyclerView, smartRefreshLayout,
          titleBar, tvNickname, tvSignIn, userInfoLayout, variousCountInfoRecyclerView);
    }
    // The resource name identifies the failing view, for example "com.hikvision.park:id/title_bar"
    // when the title bar is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned on this path; the caller gets a NullPointerException naming
    // the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
