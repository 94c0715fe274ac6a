/*
 * Fills the record detail layout from a ParkRecordInfo taken from the fragment's arguments and
 * hosts ParkingEvaluationFragment in a child container. onCreate reads the arguments, onCreateView
 * inflates the binding, and initData then draws the record, wires the paid-total row to
 * PayRecordActivity and adds the evaluation fragment, which calls back into bindRemarksView. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.hikvision.park.park;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BaseFragment;
import com.hikvision.park.databinding.FragmentParkRecordDetailBinding;
import com.hikvision.park.park.evaluation.ParkingEvaluationFragment;
import com.hikvision.park.park.payrecord.PayRecordActivity;

/**
 * @desc 停车记录详情fragment
 * Shows the record given in its arguments ("park_record", with "park_id" and "unique_id"), hosts
 * the record's evaluation and opens its pay records.
 */
public class ParkRecordDetailFragment extends BaseFragment
        implements ParkingEvaluationFragment.EvaluationCallback {

    private FragmentParkRecordDetailBinding binding;
    private ParkRecordInfo recordInfo;
    private long parkId;
    private String uniqueId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        Bundle arguments = requireArguments();
        // "park_record" must be present: showRecord dereferences recordInfo without a null check.
        recordInfo = (ParkRecordInfo) arguments.getSerializable("park_record");
        parkId = arguments.getLong("park_id");
        uniqueId = arguments.getString("unique_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentParkRecordDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean initData() {
        showRecord();
        // 缴费记录
        binding.actualPaidTotalLayout.setOnClickListener(v -> openPayRecords());
        // 停车评价; the callback must be set before the evaluation fragment's view is created.
        ParkingEvaluationFragment evaluationFragment = new ParkingEvaluationFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("park_id", parkId);
        arguments.putString("unique_id", uniqueId);
        evaluationFragment.setArguments(arguments);
        evaluationFragment.setCallback(this);
        // The child fragment manager ties the evaluation fragment to this fragment's lifecycle;
        // replace drops any earlier fragment in evaluation_container, so a second initData swaps
        // in a fresh one rather than stacking two.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.evaluation_container, evaluationFragment)
                .commit();
        return true;
    }

    private void showRecord() {
        binding.titleTv.setText(R.string.park_record_detail);
        binding.parkNameTv.setText(recordInfo.getParkName());
        binding.plateNoTv.setText(recordInfo.getPlateNo());
        binding.berthNoTv.setText(recordInfo.getBerthNo());
        // 入场时间 and 停车时长
        binding.startTimeTv.setText(recordInfo.getParkStartTime());
        binding.parkInTimeTv.setText(recordInfo.getParkTimeText());
        // 订单状态: in the lot or left, with what is still to pay
        boolean finished = Integer.valueOf(1).equals(recordInfo.getIsFinished());
        binding.recordStateTitleTv.setText(finished ? R.string.park_record_finished
                : R.string.park_record_parking);
        // The remaining amount is always shown, formatted through yuan, so a null shouldPayLeft
        // appears as the currency sign followed by the formatted 0.
        binding.recordStateContentTv.setText(getString(R.string.should_pay_left_s,
                yuan(recordInfo.getShouldPayLeft())));
        // 费用
        binding.totalFeeTv.setText(yuan(recordInfo.getShouldPayTotal()));
        binding.preChargeTv.setText(yuan(recordInfo.getPreCharge()));
        binding.actualPaidTotalTv.setText(yuan(recordInfo.getActualPaidTotal()));
        ParkRecordInfo.CouponInfo couponInfo = recordInfo.getCouponInfo();
        // Both coupon rows are hidden when there is no coupon; their texts are only set when one
        // exists, so stale text never shows.
        boolean hasCoupon = couponInfo != null;
        binding.couponNameLayout.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        binding.couponDiscountLayout.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        if (hasCoupon) {
            binding.couponNameTv.setText(couponInfo.getCouponName());
            binding.couponDiscountTv.setText(yuan(couponInfo.getDiscount()));
        }
    }

    /**
     * An amount in fen shown in yuan with the currency sign; an absent amount shows as 0.
     */
    private String yuan(Integer fen) {
        // The fen value goes to AmountUtils.fen2yuan and the currency sign is prefixed; for
        // example, null becomes 0 before conversion rather than failing on unboxing.
        return getString(R.string.rmb_sign) + AmountUtils.fen2yuan(fen != null ? fen : 0);
    }

    private void openPayRecords() {
        Bundle bundle = new Bundle();
        // The whole record is passed, nested in a bundle under the "bundle" extra, so the
        // receiving activity must read that extra first and then "pay_records".
        bundle.putSerializable("pay_records", recordInfo);
        Intent intent = new Intent(getActivity(), PayRecordActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void bindRemarksView(EditText editText) {
        // Keeps the remarks field in sight while it is typed into.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The rectangle is in the view's own coordinates and covers all of it, asking the
                // enclosing scrolling parents to bring the whole field into view.
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding is dropped here to release the view tree;
        // any use of binding after this point throws NullPointerException.
        binding = null;
    }
}
