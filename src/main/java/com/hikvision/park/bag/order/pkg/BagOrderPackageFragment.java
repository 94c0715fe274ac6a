/*
 * Shows the bag-order package chooser and forwards user actions to its presenter. onCreateView
 * reads the order type. Type 2 shows fixed start and end dates with no list, while any other type
 * sets up a three-column package grid and a start-date tap that opens the picker. The presenter
 * pushes results back through showPackages, showPackageInfo and showNoPackage. showPackageInfo is
 * what creates the date picker, and picking a date calls loadPackages again, closing the loop.
 */
package com.hikvision.park.bag.order.pkg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hikvision.common.base.RecyclerGridDivider;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.adapter.MultiItemTypeAdapter;
import com.hikvision.park.common.adapter.base.ItemViewDelegate;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.BagPackageItem;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.DatePickerDialog;
import com.hikvision.park.common.model.CheckedItem;
import com.hikvision.park.databinding.FragmentBagPackageChooseBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class BagOrderPackageFragment extends BaseMvpFragment<BagOrderPackagePresenter> implements BagOrderPackageContract.View {

    private FragmentBagPackageChooseBinding binding;

    /**
     * Created lazily on the first showPackageInfo call; until then, tapping the start date does
     * nothing.
     */
    private DatePickerDialog datePicker;

    /**
     * Builds the picker once, then on every call updates its allowed range and current date. All
     * three strings must use the yyyy/MM/dd pattern, and the picked date is written back in that
     * same pattern, shown in the start field and used to reload packages.
     */
    private void showDatePicker(String minInDate, String maxInDate, String currentDate) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        if (datePicker == null) {
            datePicker = new DatePickerDialog(requireContext(), date -> {
                String newDate = sdf.format(date);
                binding.tvStartTime.setText(newDate);
                presenter.loadPackages(newDate);
            });
            datePicker.setType(new boolean[]{true, true, true, false, false, false});
        }
        Calendar minTime = Calendar.getInstance();
        // The clones start at the current moment, so a calendar whose string is not parsed stays
        // at today. A ParseException also skips the remaining parses; for example, a bad minInDate
        // leaves all three calendars at now.
        Calendar maxTime = (Calendar) minTime.clone();
        Calendar currentTime = (Calendar) minTime.clone();
        try {
            minTime.setTime(Objects.requireNonNull(sdf.parse(minInDate)));
            maxTime.setTime(Objects.requireNonNull(sdf.parse(maxInDate)));
            currentTime.setTime(Objects.requireNonNull(sdf.parse(currentDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.setRangeDate(minTime, maxTime).setDate(currentTime);
    }

    @Override
    public void showPackageInfo(String startTime, String endTime, String minInDate,
                                String maxInDate, boolean isContinuous) {
        // isContinuous is true when the package's min and max start dates differ. With a single
        // allowed day, the start field is greyed, loses its arrow and stops reacting to taps.
        binding.tvStartTime.setTextColor(ContextCompat.getColor(requireContext(), isContinuous ?
                R.color.txt_black_color : R.color.text_color_shallow_black));
        binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, isContinuous ? R.drawable.btn_to_next_page_big : 0, 0);
        binding.tvStartTime.setClickable(isContinuous);
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);
        // The start time just displayed becomes the picker's initial date.
        showDatePicker(minInDate, maxInDate, startTime);
    }

    @Override
    public void showNoPackage() {
        binding.layoutPackageContent.setVisibility(View.GONE);
        binding.layoutPackageList.setVisibility(View.GONE);
        binding.layoutNoPackage.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBagPackageChooseBinding.inflate(inflater, container, false);

        // Order type 1 narrows the side padding from 8dp to 5dp; type 2 is the extend case handled
        // below.
        int orderType = presenter.getOrderType();
        boolean isContinuous = orderType == 1;
        boolean isExtend = orderType == 2;
        binding.getRoot().setPadding(DensityUtils.dp2px(getResources(), isContinuous ? 5 : 8),
                DensityUtils.dp2px(getResources(), 20),
                DensityUtils.dp2px(getResources(), isContinuous ? 5 : 8),
                DensityUtils.dp2px(getResources(), 20));
        // Extend orders show the dates passed in the arguments and never build a list, so the date
        // field is made inert and the list area hidden.
        if (isExtend) {
            binding.tvStartTime.setClickable(false);
            binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvStartTime.setText(presenter.getStartTime());
            binding.tvEndTime.setText(presenter.getEndTime());
            binding.tvEndTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_black_color));
            binding.layoutPackageList.setVisibility(View.GONE);
        } else {
            // The listener only opens the picker once showPackageInfo has built it.
            binding.tvStartTime.setOnClickListener(v -> {
                // 日期选择
                if (datePicker != null) {
                    datePicker.show();
                }
            });
            binding.layoutPackageList.setVisibility(View.VISIBLE);
            // Three columns hold the collapsed preview, five packages plus the view-more cell, in
            // two rows.
            binding.rvPackage.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            binding.rvPackage.addItemDecoration(new RecyclerGridDivider(DensityUtils
                    .dp2px(getResources(), 10)));
            binding.rvPackage.setHasFixedSize(true);
            binding.rvPackage.setNestedScrollingEnabled(false);
        }
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPressed() {
        // 列表尚未加载且订单类型不为2时重新加载套餐
        if (binding.rvPackage.getAdapter() == null && presenter.getOrderType() != 2) {
            presenter.loadPackages("");
            // Returning true consumes the back press, so the screen stays while the reload runs.
            return true;
        }
        return false;
    }

    @Override
    public void showPackages(List<CheckedItem<BagPackageItem, Boolean>> checkedItemList) {
        binding.layoutPackageContent.setVisibility(View.VISIBLE);
        binding.layoutPackageList.setVisibility(View.VISIBLE);
        binding.layoutNoPackage.setVisibility(View.GONE);
        // The adapter keeps the list it was first built with. The presenter clears and refills
        // that same instance, so later calls only notify it of changes.
        if (binding.rvPackage.getAdapter() != null) {
            binding.rvPackage.getAdapter().notifyDataSetChanged();
            return;
        }
        MultiItemTypeAdapter<CheckedItem<BagPackageItem, Boolean>> adapter = new MultiItemTypeAdapter<>(requireActivity(), checkedItemList);
        adapter.addItemViewDelegate(new ItemViewDelegate<CheckedItem<BagPackageItem, Boolean>>() {
            @Override
            public boolean isForViewType(CheckedItem<BagPackageItem, Boolean> item, int position) {
                // Real packages carry the response time that the presenter stamps on each one. The
                // view-more entry is told apart by a currentTime of zero, which the second
                // delegate matches.
                return item.getItem().getCurrentTime() > 0;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.common_package_item_layout;
            }

            @Override
            public void convert(ViewHolder holder, CheckedItem<BagPackageItem, Boolean> item, int position) {
                BagPackageItem itemData = item.getItem();
                holder.setChecked(R.id.cb_package_item, item.getChecked());
                // Unavailable packages (status other than 1) stay visible, but their checkbox is
                // disabled.
                holder.setEnabled(R.id.cb_package_item, item.getItem().getStatus() == 1);
                holder.setVisible(R.id.tv_tag, !TextUtils.isEmpty(itemData.getLabel()));
                holder.setText(R.id.tv_tag, itemData.getLabel());
                holder.setText(R.id.cb_package_item, itemData.getPackageName());
            }
        });

        adapter.addItemViewDelegate(new ItemViewDelegate<CheckedItem<BagPackageItem, Boolean>>() {
            @Override
            public boolean isForViewType(CheckedItem<BagPackageItem, Boolean> item, int position) {
                return item.getItem().getCurrentTime() == 0L;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.common_package_view_more_layout;
            }

            @Override
            public void convert(ViewHolder holder, CheckedItem<BagPackageItem, Boolean> item, int position) {
            }
        });

        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            // position indexes the same list the presenter holds as checkedItems, so it can be
            // passed straight to selectPackage.
            BagPackageItem packageItem = checkedItemList.get(position).getItem();
            if (packageItem.getCurrentTime() == 0) {
                presenter.expandPackages();
            } else {
                presenter.selectPackage(position);
            }
        });

        binding.rvPackage.setAdapter(adapter);
    }

    @Override
    public BagOrderPackagePresenter createPresenter() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // The presenter cannot be built without arguments, so a missing bundle fails at once.
            throw new RuntimeException("bundle is null");
        }
        // Missing ids default to 0. The presenter uses the certificate list only when cert_id is
        // positive, otherwise the park list.
        long certId = bundle.getLong("cert_id", 0);
        long parkId = bundle.getLong("park_id", 0);
        String startTime = bundle.getString("start_time");
        String endTime = bundle.getString("end_time");
        int orderType = bundle.getInt("order_type");
        int plateColor = bundle.getInt("plate_color");

        return new BagOrderPackagePresenter(certId, parkId, plateColor, startTime, endTime, orderType);
    }
}
