/*
 * Shows the processing result of a monthly package order. It reads the plate, park, period and
 * order number from the intent, shows a spinning loading state, and immediately asks the shared
 * order check presenter for the order status. The presenter answers through showSuccess,
 * showHandling or showFailed. Each of these stops the animation, swaps the status icon and text,
 * and enables the action button. Pressing back re-queries the status instead of leaving, while the
 * action button always just finishes the activity.
 */
package com.hikvision.park.bag.order.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.OrderPayInfo;
import com.hikvision.park.common.base.BaseMvpActivity;
import com.hikvision.park.common.ordercheck.IOrderCheckContract;
import com.hikvision.park.common.ordercheck.OrderCheckHelper;
import com.hikvision.park.common.ordercheck.OrderCheckPresenter;
import com.hikvision.park.databinding.ActivityBagOrderCheckBinding;

/**
 * 月包订单检查页面
 */
public class BagOrderCheckActivity extends BaseMvpActivity<OrderCheckPresenter> implements IOrderCheckContract.View {

  private ActivityBagOrderCheckBinding binding;
  private String plateNo;
  private String parkName;
  private int parkCount;
  private String startTime;
  private String endTime;
  /**
   * Order number used for both the initial status query and the back-press query. isRenew picks
   * the renewal wording on success.
   */
  private String orderNo;
  //续期月包
  private boolean isRenew;


  @Override
  protected boolean handleBackPress() {
    // Returning true marks back as handled, so the activity stays open while a fresh status query
    // runs.
    presenter.queryOrderStatus(orderNo, OrderCheckHelper.ORDER_TYPE_BAG);
    return true;
  }

  @Override
  protected void initParams() {
    Intent intent = getIntent();
    plateNo = intent.getStringExtra("plate_no");
    parkName = intent.getStringExtra("park_name");
    // Defaults to 0, which keeps the others-count line hidden.
    parkCount = intent.getIntExtra("park_count", 0);
    startTime = intent.getStringExtra("start_time");
    endTime = intent.getStringExtra("end_time");
    orderNo = intent.getStringExtra("order_no");
    isRenew = intent.getBooleanExtra("is_renew", false);
  }

  @Override
  public void showHandling(OrderPayInfo orderPayInfo) {
    // Stops the loading animation started in initView before the final icon is shown.
    binding.ivStatus.clearAnimation();
    binding.ivStatus.setImageResource(R.drawable.ic_order_handle);
    binding.tvStatus.setText(getString(R.string.handle_bag_wait));
    binding.btnAction.setEnabled(true);
    binding.btnAction.setText(R.string.back);
  }

  @Override
  public void showFailed(OrderPayInfo orderPayInfo) {
    binding.ivStatus.clearAnimation();
    binding.ivStatus.setImageResource(R.drawable.ic_order_failed);
    binding.tvStatus.setText(R.string.bag_failed);
    binding.btnAction.setEnabled(true);
    binding.btnAction.setText(R.string.change_parking);
  }

  @Override
  public OrderCheckPresenter createPresenter() {
    return new OrderCheckPresenter();
  }


  @Override
  public void showSuccess(OrderPayInfo orderPayInfo) {
    binding.ivStatus.clearAnimation();
    binding.ivStatus.setImageResource(R.drawable.ic_order_success);
    binding.tvStatus.setText(getString(isRenew ? R.string.renew_bag_success : R.string.bag_success));
    binding.btnAction.setEnabled(true);
    binding.btnAction.setText(R.string.done);
  }

  @Override
  public void showLoading(boolean visible) {
    OrderCheckHelper.showLoading(this, visible);
  }

  @Override
  protected void initView(final Bundle savedInstanceState) {
    binding = ActivityBagOrderCheckBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setToolbarTitle(getString(R.string.bag_card_apply));

    binding.ivStatus.setImageResource(R.drawable.loading_after_payment);
    final Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation);
    binding.ivStatus.startAnimation(animation);
    binding.tvStatus.setText(getString(R.string.handle_bag));

    binding.tvPlateNo.setText(plateNo);
    binding.tvParkName.setText(parkName);
    // The extra park count is shown only when the package covers more than one park.
    if (parkCount > 1) {
      binding.tvParkingOthersCount.setVisibility(View.VISIBLE);
      binding.tvParkingOthersCount.setText(getString(R.string.parking_others_count_d, parkCount));
    } else {
      binding.tvParkingOthersCount.setVisibility(View.GONE);
    }
    binding.tvStartTime.setText(startTime);
    binding.tvEndTime.setText(endTime);

    // The button closes the page in every result state, even though its label changes with each
    // result.
    binding.btnAction.setOnClickListener(view -> finish());
    // The status is queried last, after the views and the listener exist, so a result callback
    // always finds them ready.
    presenter.queryOrderStatus(orderNo, OrderCheckHelper.ORDER_TYPE_BAG);
  }

}
