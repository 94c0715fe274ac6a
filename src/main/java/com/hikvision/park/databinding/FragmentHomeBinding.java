/*
 * Binds the fragment_home layout, whose root is a SmartRefreshLayout from the scwang refresh
 * library, to an immutable holder of twenty-two child fields. inflate creates the tree from that
 * resource and hands it to bind, which resolves the fields by id in a fixed order. bind stops at
 * the first absent id with a NullPointerException naming it. refreshLayout is not looked up at
 * all: it is the root itself, so it and getRoot return the same object. Three fields are
 * ViewStubs, held as the stub objects found at bind time.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Button btnEnableLocation;

  /**
   * This is typed as a plain View, so any view class under this id passes the lookup; the same
   * holds for messageHintView.
   */
  @NonNull
  public final View dividerTvMore;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flNewsContainer;

  @NonNull
  public final ImageView ivMapSearch;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final GridView mainBusinessGridView;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final View messageHintView;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final LinearLayout nearbyListLayout;

  @NonNull
  public final TextView nearbyParkingNumTv;

  @NonNull
  public final TextView nearbyParkingsTv;

  @NonNull
  public final RecyclerView nearbyRecyclerView;

  /**
   * ViewStub.inflate removes the stub from its parent and returns the inflated view. These three
   * fields therefore stay the stub objects, never the views they inflate.
   */
  @NonNull
  public final ViewStub parkingArrearsStub;

  @NonNull
  public final ViewStub parkingBillStub;

  @NonNull
  public final ViewStub registerLoginStub;

  @NonNull
  public final ImageButton scanQrcodeBtn;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is the same object as rootView, because bind assigns the root to it without a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no argument is null.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView, @NonNull Button btnEnableLocation,
      @NonNull View dividerTvMore, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flNewsContainer, @NonNull ImageView ivMapSearch,
      @NonNull TextView locationTv, @NonNull GridView mainBusinessGridView,
      @NonNull ImageView messageBtn, @NonNull View messageHintView,
      @NonNull RelativeLayout messageLayout, @NonNull LinearLayout nearbyListLayout,
      @NonNull TextView nearbyParkingNumTv, @NonNull TextView nearbyParkingsTv,
      @NonNull RecyclerView nearbyRecyclerView, @NonNull ViewStub parkingArrearsStub,
      @NonNull ViewStub parkingBillStub, @NonNull ViewStub registerLoginStub,
      @NonNull ImageButton scanQrcodeBtn, @NonNull ScrollView scrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnableLocation = btnEnableLocation;
    this.dividerTvMore = dividerTvMore;
    this.flAdContainer = flAdContainer;
    this.flNewsContainer = flNewsContainer;
    this.ivMapSearch = ivMapSearch;
    this.locationTv = locationTv;
    this.mainBusinessGridView = mainBusinessGridView;
    this.messageBtn = messageBtn;
    this.messageHintView = messageHintView;
    this.messageLayout = messageLayout;
    this.nearbyListLayout = nearbyListLayout;
    this.nearbyParkingNumTv = nearbyParkingNumTv;
    this.nearbyParkingsTv = nearbyParkingsTv;
    this.nearbyRecyclerView = nearbyRecyclerView;
    this.parkingArrearsStub = parkingArrearsStub;
    this.parkingBillStub = parkingBillStub;
    this.registerLoginStub = registerLoginStub;
    this.scanQrcodeBtn = scanQrcodeBtn;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. The addView below attaches it when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Worked case: on a tree where only scroll_view is absent, eighteen lookups succeed and id is
    // left at R.id.scroll_view. The break skips the root cast and the later lookups, and the
    // message names scroll_view, while title_layout and tv_title are never checked.
    missingId: {
      id = R.id.btn_enable_location;
      Button btnEnableLocation = rootView.findViewById(id);
      if (btnEnableLocation == null) {
        break missingId;
      }

      id = R.id.divider_tv_more;
      View dividerTvMore = rootView.findViewById(id);
      if (dividerTvMore == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_news_container;
      FrameLayout flNewsContainer = rootView.findViewById(id);
      if (flNewsContainer == null) {
        break missingId;
      }

      id = R.id.iv_map_search;
      ImageView ivMapSearch = rootView.findViewById(id);
      if (ivMapSearch == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.main_business_grid_view;
      GridView mainBusinessGridView = rootView.findViewById(id);
      if (mainBusinessGridView == null) {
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

      id = R.id.message_layout;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nearby_list_layout;
      LinearLayout nearbyListLayout = rootView.findViewById(id);
      if (nearbyListLayout == null) {
        break missingId;
      }

      id = R.id.nearby_parking_num_tv;
      TextView nearbyParkingNumTv = rootView.findViewById(id);
      if (nearbyParkingNumTv == null) {
        break missingId;
      }

      id = R.id.nearby_parkings_tv;
      TextView nearbyParkingsTv = rootView.findViewById(id);
      if (nearbyParkingsTv == null) {
        break missingId;
      }

      id = R.id.nearby_recycler_view;
      RecyclerView nearbyRecyclerView = rootView.findViewById(id);
      if (nearbyRecyclerView == null) {
        break missingId;
      }

      // bind has to run while the stubs are still in the tree. Once a stub is inflated it is no
      // longer under the root, so this lookup can no longer return the stub itself.
      id = R.id.parking_arrears_stub;
      ViewStub parkingArrearsStub = rootView.findViewById(id);
      if (parkingArrearsStub == null) {
        break missingId;
      }

      id = R.id.parking_bill_stub;
      ViewStub parkingBillStub = rootView.findViewById(id);
      if (parkingBillStub == null) {
        break missingId;
      }

      id = R.id.register_login_stub;
      ViewStub registerLoginStub = rootView.findViewById(id);
      if (registerLoginStub == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_btn;
      ImageButton scanQrcodeBtn = rootView.findViewById(id);
      if (scanQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // There is no lookup and no null check, so id keeps R.id.scroll_view here. A root that is
      // not a SmartRefreshLayout throws ClassCastException at this line, not the missing-view
      // error, even if later views are also absent.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-one id lookups resolved.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same object as
      // refreshLayout.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, btnEnableLocation,
          dividerTvMore, flAdContainer, flNewsContainer, ivMapSearch, locationTv,
          mainBusinessGridView, messageBtn, messageHintView, messageLayout, nearbyListLayout,
          nearbyParkingNumTv, nearbyParkingsTv, nearbyRecyclerView, parkingArrearsStub,
          parkingBillStub, registerLoginStub, scanQrcodeBtn, scrollView, refreshLayout, titleLayout,
          tvTitle);
    }
    // This is reached only through a break, with id holding the failed lookup. getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
