/*
 * Shows a park's pay methods as a three-column grid of checkable items and passes taps to
 * PayMethodPresenterImpl, which owns the list and its checked state. createPresenter passes the
 * "order_type" and "park_id" arguments. initData asks the presenter to load once, and the
 * presenter answers through showPayMethods. The first call builds an adapter over the given list;
 * later calls only refresh it, so the presenter must pass the same list instance and change it in
 * place.
 */
package com.hikvision.park.common.fragment.paymethod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hikvision.common.base.RecyclerGridDivider;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.model.CheckedItem;
import com.hikvision.park.databinding.FragmentPayMethodChooseBinding;

import java.util.List;

/**
 * 支付方式选择Fragment
 */
public class PayMethodChooseFragment
        extends BaseMvpFragment<PayMethodPresenterImpl>
        implements PayMethodContract.PayMethodView {

    private FragmentPayMethodChooseBinding binding;

    /**
     * 更新支付列表
     *
     * @param payMethods 支付方式数据列表
     */
    @Override
    public void showPayMethods(List<CheckedItem<PayMethodItem, Boolean>> payMethods) {
        // The adapter keeps the list from the first call, and the presenter clears and refills
        // that same list. A data-change notice is therefore enough, and the argument of this call
        // is not read.
        if (binding.rvPayMethod.getAdapter() != null) {
            binding.rvPayMethod.getAdapter().notifyDataSetChanged();
            return;
        }

        BaseQuickAdapter adapter = new CommonAdapter<CheckedItem<PayMethodItem, Boolean>>
                (requireContext(), R.layout.pay_method_list_item_layout, payMethods) {
            @Override
            protected void convertItem(ViewHolder holder, CheckedItem<PayMethodItem, Boolean> pm, int position) {
                // Check and enabled state come from the presenter. An unselectable entry is greyed
                // out in both the checkbox and the label but still gets taps, which the presenter
                // ignores.
                holder.setChecked(R.id.cb_pay_method, pm.getChecked());
                boolean payable = pm.getItem().isSelectable();
                holder.setEnabled(R.id.cb_pay_method, payable);
                holder.setEnabled(R.id.tv_pay_method, payable);
                holder.setText(R.id.tv_pay_method, pm.getItem().getName());
                TextView textView = holder.getView(R.id.tv_pay_method);
                // Draws the logo to the left of the name; a resource id of 0 draws no icon.
                textView.setCompoundDrawablesWithIntrinsicBounds(pm.getItem().getLogoResId(), 0, 0, 0);
            }
        };
        // Only the position is passed; the presenter looks the entry up in its own list.
        adapter.setOnItemClickListener((viewHolder, view, position) -> presenter.onItemClick(position));
        binding.rvPayMethod.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPayMethodChooseBinding.inflate(inflater, container, false);

        binding.rvPayMethod.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvPayMethod.addItemDecoration(new RecyclerGridDivider(DensityUtils.dp2px(getResources(), 10.0F)));
        binding.rvPayMethod.setHasFixedSize(true);
        binding.rvPayMethod.setNestedScrollingEnabled(false);

        return binding.getRoot();
    }

    @Override
    public boolean initData() {
        // An adapter means the list is already on screen, so a repeated initData makes no new
        // request.
        if (binding.rvPayMethod.getAdapter() == null) {
            presenter.loadPayMethods();
        }
        return true;
    }

    @Override
    public PayMethodPresenterImpl createPresenter() {
        // Used when there are no arguments: order type -1 and park id 0.
        int orderType = -1;
        long parkId = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getInt("order_type", -1);
            parkId = arguments.getLong("park_id", 0);
        }
        return new PayMethodPresenterImpl(orderType, parkId);
    }
}
