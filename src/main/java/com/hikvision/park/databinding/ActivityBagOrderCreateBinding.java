/*
 * Binds the bag order creation layout: three FrameLayout containers, a set of text views, a plate
 * RecyclerView, scroll and layout wrappers and a submit button. inflate creates the view tree and
 * passes it to bind, which resolves each id in a fixed order and reports the first missing one by
 * its resource name. The root LinearLayout is stored twice, as rootView for getRoot and as the
 * public rootContainer, so both refer to one object.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

/**
 * Binds activity_bag_order_create. bind looks up twenty views and throws before construction if
 * any of them is absent, so no field is null on a built binding.
 */
public final class ActivityBagOrderCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDataStateTv;

  @NonNull
  public final TextView associatedParkingNumTv;

  @NonNull
  public final TextView bagHintTv;

  @NonNull
  public final TextView berthCountTv;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final FrameLayout containerBagPackageChooseFragment;

  @NonNull
  public final FrameLayout containerBottomPayFragment;

  @NonNull
  public final FrameLayout containerPayMethodChooseFragment;

  @NonNull
  public final LinearLayout llApplyData;

  @NonNull
  public final LinearLayout llPlateInfo;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView parkAddrTv;

  @NonNull
  public final TextView parkNameTv;

  @NonNull
  public final TextView parkNameWithCountTv;

  @NonNull
  public final RecyclerView plateNumRecyclerView;

  @NonNull
  public final TextView plateNumTv;

  @NonNull
  public final TextView singlePlateNumTv;

  @NonNull
  public final Button submitAuditBtn;

  /**
   * Parameter order is not field order. It runs rootView, then bagHintTv and submitAuditBtn, then
   * the layouts, scroll view, recycler and text views, with rootContainer last. The call in bind
   * must match this order by position. Many parameters share a type, so the compiler would not
   * catch two TextViews or two FrameLayouts passed in swapped places.
   */
  private ActivityBagOrderCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bagHintTv, @NonNull Button submitAuditBtn,
      @NonNull ConstraintLayout clTopLayout,
      @NonNull FrameLayout containerBagPackageChooseFragment,
      @NonNull FrameLayout containerBottomPayFragment,
      @NonNull FrameLayout containerPayMethodChooseFragment, @NonNull LinearLayout llApplyData,
      @NonNull LinearLayout llPlateInfo, @NonNull LinearLayout llTopLayout,
      @NonNull LinearLayout rootLayout,
      @NonNull ScrollView rootScrollView, @NonNull RecyclerView plateNumRecyclerView,
      @NonNull TextView applyDataStateTv, @NonNull TextView associatedParkingNumTv,
      @NonNull TextView berthCountTv, @NonNull TextView parkAddrTv, @NonNull TextView parkNameTv,
      @NonNull TextView parkNameWithCountTv, @NonNull TextView plateNumTv,
      @NonNull TextView singlePlateNumTv, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.applyDataStateTv = applyDataStateTv;
    this.associatedParkingNumTv = associatedParkingNumTv;
    this.bagHintTv = bagHintTv;
    this.berthCountTv = berthCountTv;
    this.clTopLayout = clTopLayout;
    this.containerBagPackageChooseFragment = containerBagPackageChooseFragment;
    this.containerBottomPayFragment = containerBottomPayFragment;
    this.containerPayMethodChooseFragment = containerPayMethodChooseFragment;
    this.llApplyData = llApplyData;
    this.llPlateInfo = llPlateInfo;
    this.llTopLayout = llTopLayout;
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
    this.rootScrollView = rootScrollView;
    this.parkAddrTv = parkAddrTv;
    this.parkNameTv = parkNameTv;
    this.parkNameWithCountTv = parkNameWithCountTv;
    this.plateNumRecyclerView = plateNumRecyclerView;
    this.plateNumTv = plateNumTv;
    this.singlePlateNumTv = singlePlateNumTv;
    this.submitAuditBtn = submitAuditBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBagOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBagOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bag_order_create, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBagOrderCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest
      // one, bag_hint_tv before btn_submit_audit, and so on.
      id = R.id.bag_hint_tv;
      TextView bagHintTv = rootView.findViewById(id);
      if (bagHintTv == null) {
        break missingId;
      }

      // The id btn_submit_audit feeds the field submitAuditBtn. Several ids below, such as root_sv
      // and rv_plate_num, also differ from their field names, so trace a view by its id rather
      // than its field.
      id = R.id.btn_submit_audit;
      Button submitAuditBtn = rootView.findViewById(id);
      if (submitAuditBtn == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = rootView.findViewById(id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.container_bag_package_choose_fragment;
      FrameLayout containerBagPackageChooseFragment = rootView.findViewById(id);
      if (containerBagPackageChooseFragment == null) {
        break missingId;
      }

      id = R.id.container_bottom_pay_fragment;
      FrameLayout containerBottomPayFragment = rootView.findViewById(id);
      if (containerBottomPayFragment == null) {
        break missingId;
      }

      id = R.id.container_pay_method_choose_fragment;
      FrameLayout containerPayMethodChooseFragment = rootView.findViewById(id);
      if (containerPayMethodChooseFragment == null) {
        break missingId;
      }

      id = R.id.ll_apply_data;
      LinearLayout llApplyData = rootView.findViewById(id);
      if (llApplyData == null) {
        break missingId;
      }

      id = R.id.ll_plate_info;
      LinearLayout llPlateInfo = rootView.findViewById(id);
      if (llPlateInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.root_sv;
      ScrollView rootScrollView = rootView.findViewById(id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.rv_plate_num;
      RecyclerView plateNumRecyclerView = rootView.findViewById(id);
      if (plateNumRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_apply_data_state;
      TextView applyDataStateTv = rootView.findViewById(id);
      if (applyDataStateTv == null) {
        break missingId;
      }

      id = R.id.tv_associated_parking_num;
      TextView associatedParkingNumTv = rootView.findViewById(id);
      if (associatedParkingNumTv == null) {
        break missingId;
      }

      id = R.id.tv_berth_count;
      TextView berthCountTv = rootView.findViewById(id);
      if (berthCountTv == null) {
        break missingId;
      }

      id = R.id.tv_park_addr;
      TextView parkAddrTv = rootView.findViewById(id);
      if (parkAddrTv == null) {
        break missingId;
      }

      id = R.id.tv_park_name;
      TextView parkNameTv = rootView.findViewById(id);
      if (parkNameTv == null) {
        break missingId;
      }

      id = R.id.tv_park_name_with_count;
      TextView parkNameWithCountTv = rootView.findViewById(id);
      if (parkNameWithCountTv == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView plateNumTv = rootView.findViewById(id);
      if (plateNumTv == null) {
        break missingId;
      }

      id = R.id.tv_single_plate_num;
      TextView singlePlateNumTv = rootView.findViewById(id);
      if (singlePlateNumTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
      // after all twenty lookups succeed, so a missing view is reported before a wrong root type.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Arguments follow the constructor's parameter order. The root is passed twice, once as
      // rootView and once as rootContainer.
      return new ActivityBagOrderCreateBinding((LinearLayout) rootView, bagHintTv, submitAuditBtn,
          clTopLayout, containerBagPackageChooseFragment, containerBottomPayFragment,
          containerPayMethodChooseFragment, llApplyData, llPlateInfo, llTopLayout, rootLayout,
          rootScrollView, plateNumRecyclerView, applyDataStateTv, associatedParkingNumTv,
          berthCountTv, parkAddrTv, parkNameTv, parkNameWithCountTv, plateNumTv, singlePlateNumTv,
          rootContainer);
    }
    // Reached only through a break, with id naming the view that was not found. For example, the
    // message ends in id/tv_berth_count if that text view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
