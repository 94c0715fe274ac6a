/*
 * Shows the user's plates in a RecyclerView and forwards taps to PlateListPresenter, which is
 * built from the fragment's arguments and calls back with a list to render. The full list supports
 * opening details, deleting on long press and setting the default plate. The choose list dims
 * plates that cannot be picked and hands a pick back to the presenter. Both lists get an
 * add-vehicle footer while there are fewer than the maximum number of plates, and the footer swaps
 * in the binding screen. The presenter's list is the same object the adapter shows, so in-place
 * edits only need notifyDataChanged.
 */
package com.hikvision.park.user.vehicle.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.widget.AutoScalingTextView;
import com.hikvision.park.R;
import com.hikvision.park.bag.order.create.BagOrderCreateActivity;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.common.util.PlateStyleUtils;
import com.hikvision.park.databinding.FragmentPlateListBinding;
import com.hikvision.park.user.vehicle.binding.PlateBindingFragment;
import com.hikvision.park.user.vehicle.detail.VehicleDetailActivity;

import java.util.List;
import java.util.Objects;

public class PlateListFragment extends
        BaseMvpFragment<PlateListPresenter>
        implements PlateListContract.IView {

    /**
     * The add-vehicle footer is offered only while the plate count is below this value.
     */
    private static final int MAX_VEHICLE_COUNT = 5;
    private static final int DEFAULT_BUSI_TYPE = 1;

    private FragmentPlateListBinding binding;

    @Override
    public PlateListPresenter createPresenter() {
        Bundle arguments = getArguments();
        // The arguments are the host activity's intent extras, so choose mode, busi_type and
        // park_id come from whoever launched the screen.
        return new PlateListPresenter(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentPlateListBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewDivider divider = new RecyclerViewDivider(getActivity(),
                0, 0, 0);
        binding.recyclerView.addItemDecoration(divider);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter.isChooseMode()) {
            // 选择车牌
            setToolbarTitle(getString(R.string.choose_plate));
        } else {
            setToolbarTitle(getString(R.string.vehicle_manage));
        }
    }

    @Override
    public void navigateToOrderCreate(Bundle bundle) {
        // The bundle travels as the intent's own extras, with the chosen plate's formatted number.
        Intent intent = new Intent(requireContext(), BagOrderCreateActivity.class);
        // Expects the presenter to have stored a PlateInfo under plate_info before calling this.
        bundle.putString("format_plate_no",
                ((PlateInfo) bundle.getSerializable("plate_info")).getFormatPlateNo());
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing the host removes the list screen, so going back from order creation skips it.
        requireActivity().finish();
    }

    @Override
    public void showPlates(final List<PlateInfo> plates) {
        // The adapter is built on the presenter's own list, so later in-place changes show up
        // after notifyDataChanged.
        CommonAdapter<PlateInfo> adapter = new CommonAdapter<PlateInfo>
                (getActivity(), R.layout.plate_list_item_layout, plates) {

            @Override
            protected void convertItem(ViewHolder holder, PlateInfo plateInfo, int position) {
                AutoScalingTextView plateNumTv = holder.getView(R.id.plate_num_tv);
                plateNumTv.setTextColor(PlateStyleUtils.getPlateTextColor(getResources(),
                        plateInfo.getPlateColor()));
                plateNumTv.setScalingText(PlateStyleUtils.getPlateNoText(getResources(),
                        plateInfo.getPlateNo()));
                plateNumTv.setBackgroundResource(PlateStyleUtils.getPlateBackground(
                        plateInfo.getPlateColor()));
                // Only the visibility of the detail label is set here; tapping the row is checked
                // separately below.
                holder.setVisible(R.id.detail_tv, presenter.isDetailEnabled());
                // 设置默认车牌
                holder.setVisible(R.id.default_set_chk_tv, true);
                ((TextView) holder.getView(R.id.default_set_chk_tv))
                        .setCompoundDrawablesWithIntrinsicBounds((plateInfo.getIsDefault() == 1 ?
                                        R.drawable.chk_selected_small :
                                        R.drawable.chk_unselected_small),
                                0, 0, 0);
                holder.setText(R.id.default_set_chk_tv,
                        getString(plateInfo.getIsDefault() == 1 ? R.string.default_plate :
                                R.string.set_default));
                // Registering this child view sends taps on the default label to the item child
                // click listener rather than the row click listener.
                holder.addOnClickListener(R.id.default_set_chk_tv);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Guards against negative positions before indexing the list.
            if (position < 0
                    || position > plates.size()) {
                return;
            }
            PlateInfo plate = plates.get(position);
            // When details are off, a row tap does nothing in this list.
            if (presenter.isDetailEnabled()) {
                // 跳转至车牌详情页
                Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("plate_id", plate.getPlateId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // A long press only opens a confirmation; the plate is deleted only if the user confirms.
        // Returning true consumes the press so it is not also handled as a click.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setMessage(getString(R.string.confirm_to_delete_vehicle));
            dialog.setOnConfirmListener(confirm -> {
                if (confirm) {
                    presenter.deletePlate(position);
                }
            });
            dialog.show(getChildFragmentManager(), null);
            return true;
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The presenter sends the request even if the tapped plate is already the default.
            presenter.setDefaultPlate(position);
        });
        adapter.setEmptyView(R.layout.vehicle_list_empty_view, binding.recyclerView);
        // 用户车牌数量未达最大数量，添加至列表尾部
        addAddVehicleFooter(adapter, plates.size());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showChoosePlates(final List<PlateInfo> plates) {
        CommonAdapter<PlateInfo> adapter = new CommonAdapter<PlateInfo>(getActivity(),
                R.layout.plate_choose_list_item_layout, plates) {

            @Override
            protected void convertItem(ViewHolder holder, PlateInfo plateInfo, int position) {
                AutoScalingTextView plateNumTv = holder.getView(R.id.plate_num_tv);
                plateNumTv.setTextColor(PlateStyleUtils.getPlateTextColor(getResources(),
                        plateInfo.getPlateColor()));
                plateNumTv.setScalingText(PlateStyleUtils.getPlateNoText(getResources(),
                        plateInfo.getPlateNo()));
                plateNumTv.setBackgroundResource(PlateStyleUtils.getPlateBackground(
                        plateInfo.getPlateColor()));
                // Plates that cannot be chosen are drawn at half opacity but still receive taps;
                // the presenter ignores those picks.
                holder.setAlpha(R.id.root_layout,
                        isPlateEnabled(plateInfo) ? 1F : 0.5F);
                // Items in this list are treated as PlateBagInfo, which carry the bagable flag and
                // the explanation text.
                PlateBagInfo plateBagInfo = (PlateBagInfo) plateInfo;
                if (plateBagInfo.getBagable() == 0
                        && !TextUtils.isEmpty(plateBagInfo.getExplain())) {
                    // 车牌不可选且有说明时显示说明
                    holder.setVisible(R.id.explain_tv, true);
                    holder.setText(R.id.explain_tv, plateBagInfo.getExplain());
                } else {
                    holder.setVisible(R.id.explain_tv, false);
                }
            }

            private boolean isPlateEnabled(PlateInfo plateInfo) {
                // A plate counts as enabled when it is not a PlateBagInfo or its bagable flag is
                // 1.
                return !(plateInfo instanceof PlateBagInfo)
                        || ((PlateBagInfo) plateInfo).getBagable() == 1;
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position < 0
                    || position > plates.size()) {
                return;
            }
            presenter.choosePlate(position);
        });
        adapter.setEmptyView(R.layout.vehicle_list_empty_view, binding.recyclerView);
        addAddVehicleFooter(adapter, plates.size());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Examples: with 0 plates the footer is added without the limit tip, with 3 plates it is added
     * with the tip showing 5, and with 5 plates no footer is added.
     */
    private void addAddVehicleFooter(CommonAdapter<PlateInfo> adapter, int plateNum) {
        // 如果未达到车牌最大值，用户可以添加车辆
        if (plateNum < MAX_VEHICLE_COUNT) {
            View footer = createFooterView();
            TextView maxAddCountTipTv = footer.findViewById(R.id.max_add_count_tip_tv);
            if (plateNum == 0) {
                maxAddCountTipTv.setVisibility(View.GONE);
            } else {
                maxAddCountTipTv.setVisibility(View.VISIBLE);
                maxAddCountTipTv.setText(getString(R.string.max_vehicle_number_limit_d,
                        MAX_VEHICLE_COUNT));
            }
            adapter.addFooterView(footer);
            footer.setOnClickListener(v -> {
                // Replacing the list in the same container and adding the change to the back stack
                // lets Back return to this list.
                FragmentTransaction transaction = requireFragmentManager().beginTransaction();
                PlateBindingFragment plateBindingFragment = new PlateBindingFragment();
                transaction.replace(R.id.ui_container, plateBindingFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            });
        }
    }

    private View createFooterView() {
        // Inflating with a null parent is required because the adapter attaches the footer itself.
        return requireActivity().getLayoutInflater().
                inflate(R.layout.add_vehicle_footer_view_layout, null);
    }

    @Override
    public void notifyDataChanged() {
        // Throws if neither showPlates nor showChoosePlates has set an adapter yet.
        Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void returnPlateResult(PlateInfo plateInfo) {
        Intent intent = new Intent();
        intent.putExtra("plate_info", plateInfo);
        // The caller receives RESULT_OK with the chosen plate under plate_info, and the host
        // closes.
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public boolean initData() {
        // Every time the view is created (first shown, or back from the binding screen) the
        // plates for the current mode are loaded.
        presenter.loadPlates();
        return true;
    }
}
