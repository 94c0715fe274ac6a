/*
 * Lists the payment records of one parking record in a RecyclerView. The presenter is built from a
 * ParkRecordInfo read from the "pay_records" argument, and initData asks it to load. showRecords
 * then receives the list and builds an adapter that fills each row. Rows hide their trade number,
 * discount and refund sections when that data is absent. An empty list shows a dedicated empty
 * view instead of rows.
 */
package com.hikvision.park.park.payrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.ParkRecordInfo;
import com.hikvision.park.common.api.bean.PayRecord;
import com.hikvision.park.common.base.BaseMvpFragment;

import java.util.List;

/**
 * @desc 缴费记录fragment
 */
public class PayRecordFragment extends BaseMvpFragment<PayRecordPresenter>
        implements IPayRecordContract.View {

    @BindView(R.id.pay_record_list_recycler_view)
    RecyclerView mPayRecordListRecyclerView;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.record_pay));
    }

    @Override
    public boolean initData() {
        presenter.loadRecords();
        return false;
    }

    @Override
    public PayRecordPresenter createPresenter() {
        // Arguments must be present and hold a serializable ParkRecordInfo under "pay_records".
        ParkRecordInfo recordInfo = (ParkRecordInfo) getArguments().getSerializable("pay_records");
        return new PayRecordPresenter(recordInfo);
    }

    @Override
    public void showRecords(List<PayRecord> responses) {
        // Each call installs a fresh layout manager and adapter, which replaces any list shown
        // before.
        mPayRecordListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<PayRecord, ViewHolder> baseQuickAdapter = new CommonAdapter<PayRecord>(getActivity(), R.layout.bill_pay_record_list_item_layout, responses) {

            @Override
            protected void convertItem(ViewHolder holder, PayRecord item, int position) {
                holder.setText(R.id.pay_time_tv, item.getPayTime());
                // 交易号
                boolean hasTradeNo = false;
                // A null or empty trade number hides both the label and the value.
                if (!TextUtils.isEmpty(item.getTradeNo())) {
                    holder.setText(R.id.trade_no_tv, item.getTradeNo());
                    hasTradeNo = true;
                }
                // Visibility is set in both branches because RecyclerView reuses rows, and a
                // reused row could otherwise keep a previous item's state.
                holder.setVisible(R.id.trade_no_title_tv, hasTradeNo);
                holder.setVisible(R.id.trade_no_tv, hasTradeNo);
                // 优惠
                boolean hasDiscount = false;
                // A null or zero discount hides the discount row. A value such as 150 is passed
                // through fen2yuan and prefixed with the currency sign.
                if (item.getDiscount() != null && item.getDiscount() != 0) {
                    holder.setText(R.id.discount_tv, getString(R.string.rmb_sign) + AmountUtils.fen2yuan(item.getDiscount()));
                    hasDiscount = true;
                }
                holder.setVisible(R.id.discount_title_tv, hasDiscount);
                holder.setVisible(R.id.discount_tv, hasDiscount);
                // 实付
                holder.setText(R.id.real_pay_amount_tv, getString(R.string.rmb_sign) +
                        AmountUtils.fen2yuan(item.getRealPayAmount()));
                // 支付渠道
                holder.setText(R.id.pay_method_tv, item.getPayMethod());
                // 退款记录
                boolean existRefundRecord = false;
                // The refund section is keyed on the refund number alone. When that number is
                // present, the time, money and method fields are filled as well, whatever their
                // values.
                if (!TextUtils.isEmpty(item.getRefundNo())) {
                    holder.setText(R.id.refund_time_tv, item.getRefundTime());
                    holder.setText(R.id.refund_no_tv, item.getRefundNo());
                    holder.setText(R.id.refund_money_tv, getString(R.string.rmb_sign) +
                            AmountUtils.fen2yuan(item.getRefundMoney()));
                    holder.setText(R.id.refund_method_tv, item.getRefundMethod());
                    existRefundRecord = true;
                }
                holder.setVisible(R.id.refund_record_layout, existRefundRecord);
            }
        };
        // 设置没有数据的空白页
        baseQuickAdapter.setEmptyView(R.layout.empty_view_for_pay_record_list, mPayRecordListRecyclerView);
        mPayRecordListRecyclerView.setAdapter(baseQuickAdapter);

    }

}
