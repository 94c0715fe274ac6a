/*
 * Holds typed references to the views of the fragment_park_record_detail layout, so callers read
 * fields instead of searching the view tree themselves. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each child view by id, checks it, and only then calls
 * the private constructor, so every public field of a returned instance is non-null. A failed
 * lookup throws a NullPointerException that names the missing id, so a layout that no longer
 * matches this class fails at inflation instead of later at use. An instance holds nothing but
 * these final references.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;
import com.hikvision.park.common.widget.PlateNumTextView;

/**
 * Instances can be created only through bind, since the constructor is private; that keeps the
 * all-fields-present rule in one place.
 */
public final class FragmentParkRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actualPaidTotalLayout;

  @NonNull
  public final TextView actualPaidTotalTv;

  @NonNull
  public final ViewStub arrearsLayout;

  @NonNull
  public final FrameLayout berthNoLayout;

  @NonNull
  public final TextView berthNoTv;

  @NonNull
  public final FrameLayout chooseMethodPayLayout;

  @NonNull
  public final FrameLayout couponDiscountLayout;

  @NonNull
  public final TextView couponDiscountTv;

  @NonNull
  public final FrameLayout couponNameLayout;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final LinearLayout deductAndPreChargeLayout;

  @NonNull
  public final LinearLayout deductLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView parkInTimeTv;

  @NonNull
  public final TextView parkNameTv;

  @NonNull
  public final TextView payArrearsHintTv;

  @NonNull
  public final FrameLayout payLayout;

  @NonNull
  public final PlateNumTextView plateNoTv;

  @NonNull
  public final FrameLayout preChargeLayout;

  @NonNull
  public final TextView preChargeTv;

  @NonNull
  public final View recordStateBgView;

  @NonNull
  public final TextView recordStateContentTv;

  @NonNull
  public final LinearLayout recordStateLayout;

  @NonNull
  public final TextView recordStateTitleTv;

  @NonNull
  public final ViewStub refreshBillLayout;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final FrameLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalFeeTv;

  @NonNull
  public final LinearLayout baseLayout;

  private FragmentParkRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actualPaidTotalLayout, @NonNull TextView actualPaidTotalTv,
      @NonNull ViewStub arrearsLayout, @NonNull FrameLayout berthNoLayout,
      @NonNull TextView berthNoTv, @NonNull FrameLayout chooseMethodPayLayout,
      @NonNull FrameLayout couponDiscountLayout, @NonNull TextView couponDiscountTv,
      @NonNull FrameLayout couponNameLayout, @NonNull TextView couponNameTv,
      @NonNull LinearLayout deductAndPreChargeLayout, @NonNull LinearLayout deductLayout,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout mainLayout,
      @NonNull TextView parkInTimeTv, @NonNull TextView parkNameTv,
      @NonNull TextView payArrearsHintTv, @NonNull FrameLayout payLayout,
      @NonNull PlateNumTextView plateNoTv, @NonNull FrameLayout preChargeLayout,
      @NonNull TextView preChargeTv, @NonNull View recordStateBgView,
      @NonNull TextView recordStateContentTv, @NonNull LinearLayout recordStateLayout,
      @NonNull TextView recordStateTitleTv, @NonNull ViewStub refreshBillLayout,
      @NonNull TextView startTimeTv, @NonNull FrameLayout swipeRefreshLayout,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull TextView totalFeeTv,
      @NonNull LinearLayout baseLayout) {
    this.rootView = rootView;
    this.actualPaidTotalLayout = actualPaidTotalLayout;
    this.actualPaidTotalTv = actualPaidTotalTv;
    this.arrearsLayout = arrearsLayout;
    this.berthNoLayout = berthNoLayout;
    this.berthNoTv = berthNoTv;
    this.chooseMethodPayLayout = chooseMethodPayLayout;
    this.couponDiscountLayout = couponDiscountLayout;
    this.couponDiscountTv = couponDiscountTv;
    this.couponNameLayout = couponNameLayout;
    this.couponNameTv = couponNameTv;
    this.deductAndPreChargeLayout = deductAndPreChargeLayout;
    this.deductLayout = deductLayout;
    this.adContainer = adContainer;
    this.mainLayout = mainLayout;
    this.parkInTimeTv = parkInTimeTv;
    this.parkNameTv = parkNameTv;
    this.payArrearsHintTv = payArrearsHintTv;
    this.payLayout = payLayout;
    this.plateNoTv = plateNoTv;
    this.preChargeLayout = preChargeLayout;
    this.preChargeTv = preChargeTv;
    this.recordStateBgView = recordStateBgView;
    this.recordStateContentTv = recordStateContentTv;
    this.recordStateLayout = recordStateLayout;
    this.recordStateTitleTv = recordStateTitleTv;
    this.refreshBillLayout = refreshBillLayout;
    this.startTimeTv = startTimeTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.totalFeeTv = totalFeeTv;
    this.baseLayout = baseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type. attachToRoot stays
    // false because LayoutInflater would then return the parent instead of the new root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.fragment_park_record_detail, parent, false);
    if (attachToParent) {
      // Attaches only after inflation has finished, so the added view already carries the
      // parent-specific LayoutParams.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    // A break skips straight to the throw after the block, while full success returns from inside
    // it. For example, if berth_no_tv is absent, id still holds R.id.berth_no_tv at the break, the
    // ids after it are never checked, and the message names berth_no_tv.
    missingId: {
      id = R.id.actual_paid_total_layout;
      FrameLayout actualPaidTotalLayout = rootView.findViewById(id);
      if (actualPaidTotalLayout == null) {
        break missingId;
      }

      id = R.id.actual_paid_total_tv;
      TextView actualPaidTotalTv = rootView.findViewById(id);
      if (actualPaidTotalTv == null) {
        break missingId;
      }

      id = R.id.arrears_layout;
      ViewStub arrearsLayout = rootView.findViewById(id);
      if (arrearsLayout == null) {
        break missingId;
      }

      id = R.id.berth_no_layout;
      FrameLayout berthNoLayout = rootView.findViewById(id);
      if (berthNoLayout == null) {
        break missingId;
      }

      id = R.id.berth_no_tv;
      TextView berthNoTv = rootView.findViewById(id);
      if (berthNoTv == null) {
        break missingId;
      }

      id = R.id.choose_method_pay_layout;
      FrameLayout chooseMethodPayLayout = rootView.findViewById(id);
      if (chooseMethodPayLayout == null) {
        break missingId;
      }

      id = R.id.coupon_discount_layout;
      FrameLayout couponDiscountLayout = rootView.findViewById(id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.coupon_discount_tv;
      TextView couponDiscountTv = rootView.findViewById(id);
      if (couponDiscountTv == null) {
        break missingId;
      }

      id = R.id.coupon_name_layout;
      FrameLayout couponNameLayout = rootView.findViewById(id);
      if (couponNameLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name_tv;
      TextView couponNameTv = rootView.findViewById(id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.deduct_and_pre_charge_layout;
      LinearLayout deductAndPreChargeLayout = rootView.findViewById(id);
      if (deductAndPreChargeLayout == null) {
        break missingId;
      }

      id = R.id.deduct_layout;
      LinearLayout deductLayout = rootView.findViewById(id);
      if (deductLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.park_in_time_tv;
      TextView parkInTimeTv = rootView.findViewById(id);
      if (parkInTimeTv == null) {
        break missingId;
      }

      id = R.id.park_name_tv;
      TextView parkNameTv = rootView.findViewById(id);
      if (parkNameTv == null) {
        break missingId;
      }

      id = R.id.pay_arrears_hint_tv;
      TextView payArrearsHintTv = rootView.findViewById(id);
      if (payArrearsHintTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      FrameLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.plate_no_tv;
      PlateNumTextView plateNoTv = rootView.findViewById(id);
      if (plateNoTv == null) {
        break missingId;
      }

      id = R.id.pre_charge_layout;
      FrameLayout preChargeLayout = rootView.findViewById(id);
      if (preChargeLayout == null) {
        break missingId;
      }

      id = R.id.pre_charge_tv;
      TextView preChargeTv = rootView.findViewById(id);
      if (preChargeTv == null) {
        break missingId;
      }

      id = R.id.record_state_bg_view;
      View recordStateBgView = rootView.findViewById(id);
      if (recordStateBgView == null) {
        break missingId;
      }

      id = R.id.record_state_content_tv;
      TextView recordStateContentTv = rootView.findViewById(id);
      if (recordStateContentTv == null) {
        break missingId;
      }

      id = R.id.record_state_layout;
      LinearLayout recordStateLayout = rootView.findViewById(id);
      if (recordStateLayout == null) {
        break missingId;
      }

      id = R.id.record_state_title_tv;
      TextView recordStateTitleTv = rootView.findViewById(id);
      if (recordStateTitleTv == null) {
        break missingId;
      }

      id = R.id.refresh_bill_layout;
      ViewStub refreshBillLayout = rootView.findViewById(id);
      if (refreshBillLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      FrameLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.total_fee_tv;
      TextView totalFeeTv = rootView.findViewById(id);
      if (totalFeeTv == null) {
        break missingId;
      }

      // Cast is unchecked. It runs only after all id lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      LinearLayout baseLayout = (LinearLayout) rootView;

      return new FragmentParkRecordDetailBinding((LinearLayout) rootView, actualPaidTotalLayout,
          actualPaidTotalTv, arrearsLayout, berthNoLayout, berthNoTv, chooseMethodPayLayout,
          couponDiscountLayout, couponDiscountTv, couponNameLayout, couponNameTv,
          deductAndPreChargeLayout, deductLayout, adContainer, mainLayout, parkInTimeTv, parkNameTv,
          payArrearsHintTv, payLayout, plateNoTv, preChargeLayout, preChargeTv, recordStateBgView,
          recordStateContentTv, recordStateLayout, recordStateTitleTv, refreshBillLayout,
          startTimeTv, swipeRefreshLayout, titleTv, toolbar, totalFeeTv, baseLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, which is more readable in
    // a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
