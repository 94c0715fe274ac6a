/*
 * Reads a plate id from its intent, asks VehicleDetailPresenter to load that plate and draws it
 * through showPlate. initView inflates and sets the layout and title, initData starts the load,
 * and showPlate styles the number by plate colour and sets the deduction row from two flags.
 */
package com.hikvision.park.user.vehicle.detail;

import android.os.Bundle;
import android.view.View;

import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.base.BaseMvpActivity;
import com.hikvision.park.common.util.PlateStyleUtils;
import com.hikvision.park.databinding.FragmentVehicleDetailBinding;

/**
 * Shows one plate, loaded by the plate_id extra: its styled number and, where the plate supports
 * it, whether balance deduction is on.
 */
public class VehicleDetailActivity extends BaseMvpActivity<VehicleDetailPresenter>
        implements VehicleDetailPresenter.IView {

    private FragmentVehicleDetailBinding binding;

    private long plateId;

    @Override
    public VehicleDetailPresenter createPresenter() {
        return new VehicleDetailPresenter();
    }

    @Override
    protected void initParams() {
        // A missing "plate_id" extra gives 0, which is still passed on to loadPlate.
        plateId = getIntent().getLongExtra("plate_id", 0);
    }

    @Override
    protected void initData() {
        // The plate arrives on the main thread after initView has set the content.
        presenter.loadPlate(plateId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = FragmentVehicleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.vehicle_detail));
    }

    @Override
    public void showPlate(PlateInfo plateInfo) {
        // The plate colour picks both the text colour and the background, so number and plate stay
        // consistent for each colour code.
        binding.plateNumTv.setTextColor(PlateStyleUtils.getPlateTextColor(getResources(),
                plateInfo.getPlateColor()));
        binding.plateNumTv.setScalingText(PlateStyleUtils.getPlateNoText(getResources(),
                plateInfo.getPlateNo()));
        binding.plateNumTv.setBackgroundResource(PlateStyleUtils.getPlateBackground(
                plateInfo.getPlateColor()));
        // 仅支持余额抵扣的车牌显示抵扣状态
        binding.balanceAutoDeductionLayout.setVisibility(
                plateInfo.getSupportBalanceDeduction() == 1 ? View.VISIBLE : View.GONE);
        // The tick image is set from the deduction state even when the row is hidden; only a value
        // of exactly 1 shows it selected.
        binding.balanceDeductionChkImg.setImageResource(plateInfo.getBalanceDeductionState() == 1
                ? R.drawable.chk_selected_small : R.drawable.chk_unselected_small);
    }
}
