/*
 * Binds the fragment_recharge layout, whose root must be a RelativeLayout, into typed references,
 * one of which is a nested binding for an included toolbar layout. inflate builds the view tree
 * and passes its root to bind. bind checks the ids in order and returns a fully populated
 * instance, or it throws a NullPointerException naming the first id it could not find. The nested
 * binding is created during bind, after its root view is found and before the remaining lookups
 * run.
 */
package com.hikvision.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeCommonToolbarLayoutBinding appBarLayout;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView balanceUseLimitTip;

  @NonNull
  public final TextView bargainDetailTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout chooseMethodPayLayout;

  @NonNull
  public final FrameLayout payLayout;

  @NonNull
  public final TextView rechargeExplainTv;

  @NonNull
  public final RecyclerView rechargePackageRv;

  private FragmentRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeCommonToolbarLayoutBinding appBarLayout,
      @NonNull TextView balanceTitleTv, @NonNull TextView balanceTv,
      @NonNull TextView balanceUseLimitTip, @NonNull TextView bargainDetailTv,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout chooseMethodPayLayout,
      @NonNull FrameLayout payLayout, @NonNull TextView rechargeExplainTv,
      @NonNull RecyclerView rechargePackageRv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.balanceUseLimitTip = balanceUseLimitTip;
    this.bargainDetailTv = bargainDetailTv;
    this.bottomLayout = bottomLayout;
    this.chooseMethodPayLayout = chooseMethodPayLayout;
    this.payLayout = payLayout;
    this.rechargeExplainTv = rechargeExplainTv;
    this.rechargePackageRv = rechargePackageRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Looked up as a plain View because only its presence is checked here.
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // This method checks only that the include's root exists. Anything inside it is left to
      // IncludeCommonToolbarLayoutBinding.bind, which runs before balance_title_tv is looked up,
      // so its outcome comes first.
      IncludeCommonToolbarLayoutBinding appBarLayoutBinding = IncludeCommonToolbarLayoutBinding.bind(appBarLayout);

      id = R.id.balance_title_tv;
      TextView balanceTitleTv = rootView.findViewById(id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.balance_use_limit_tip;
      TextView balanceUseLimitTip = rootView.findViewById(id);
      if (balanceUseLimitTip == null) {
        break missingId;
      }

      id = R.id.bargain_detail_tv;
      TextView bargainDetailTv = rootView.findViewById(id);
      if (bargainDetailTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The same id constant is used in the park record detail layout. Because each lookup is
      // scoped to rootView, sharing ids across layouts causes no clash.
      id = R.id.choose_method_pay_layout;
      FrameLayout chooseMethodPayLayout = rootView.findViewById(id);
      if (chooseMethodPayLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      FrameLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.recharge_explain_tv;
      TextView rechargeExplainTv = rootView.findViewById(id);
      if (rechargeExplainTv == null) {
        break missingId;
      }

      id = R.id.recharge_package_rv;
      RecyclerView rechargePackageRv = rootView.findViewById(id);
      if (rechargePackageRv == null) {
        break missingId;
      }

      // The RelativeLayout cast is unchecked and runs only after every lookup has succeeded.
      return new FragmentRechargeBinding((RelativeLayout) rootView, appBarLayoutBinding,
          balanceTitleTv, balanceTv, balanceUseLimitTip, bargainDetailTv, bottomLayout,
          chooseMethodPayLayout, payLayout, rechargeExplainTv, rechargePackageRv);
    }
    // Resolves the id of the failed lookup to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
