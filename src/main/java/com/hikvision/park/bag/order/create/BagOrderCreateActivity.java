/*
 * Hosts the bag-period order screen. It builds the presenter in certificate or new-application
 * mode from the launch extras. It lays out the top section and a package-picker fragment by order
 * type, then renders whatever the presenter pushes through the View callbacks. User actions flow
 * back the other way: plates and application materials returned from child screens reach the
 * presenter through onActivityResult, the submit button calls presenter.submit, and a PayDialog
 * success opens the order check screen. The package fragment can be swapped later by
 * showTimeRange, while adding the pay fragments is guarded by a tag lookup.
 */
package com.hikvision.park.bag.order.create;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.AutoScalingTextView;
import com.hikvision.park.R;
import com.hikvision.park.bag.apply.ApplyConstants;
import com.hikvision.park.bag.apply.BagApplyActivity;
import com.hikvision.park.bag.apply.CommitSuccessActivity;
import com.hikvision.park.bag.card.PlateNoGridLineItemDecoration;
import com.hikvision.park.bag.order.check.BagOrderCheckActivity;
import com.hikvision.park.bag.order.pkg.BagOrderPackageFragment;
import com.hikvision.park.bag.parking.BagParkingListActivity;
import com.hikvision.park.common.activity.CommonWebViewActivity;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.api.bean.param.WebViewParam;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.BaseMvpActivity;
import com.hikvision.park.common.dialog.PayDialog;
import com.hikvision.park.common.fragment.bottompay.BottomPayFragment;
import com.hikvision.park.common.fragment.paymethod.PayMethodChooseFragment;
import com.hikvision.park.common.ordercheck.OrderCheckHelper;
import com.hikvision.park.common.pay.model.PayOrderInfo;
import com.hikvision.park.databinding.ActivityBagOrderCreateBinding;
import com.hikvision.park.user.vehicle.list.PlateListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Screen for a new bag-period application (order type 1) or an order on an existing certificate
 * (any cert_id > 0). The presenter picks the mode and pushes state back through View.
 */
public class BagOrderCreateActivity extends BaseMvpActivity<BagOrderCreatePresenter>
        implements BagOrderCreateContract.View {
    /**
     * Request code for the materials screen, whose result carries the picked images under "pics".
     */
    private static final int REQUEST_APPLY = 200;
    private static final int REQUEST_PLATE_CHOOSE = 100;  // 选车牌界面请求码
    /**
     * Inflated in initView; every view callback below reads it, so they assume initView has
     * already run.
     */
    private ActivityBagOrderCreateBinding binding;

    /**
     * A missing extras bundle fails fast with a RuntimeException. A positive cert_id selects
     * certificate mode and ignores the park and plate extras. Otherwise park mode is used, and
     * plate_info must be present or requireNonNull throws. order_type defaults to 1 when absent;
     * e.g. cert_id 0, park_id 12 and a plate take the five-argument constructor.
     */
    @Override
    public BagOrderCreatePresenter createPresenter() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            throw new RuntimeException("bundle is null");
        }
        long certId = bundle.getLong("cert_id", 0);
        long parkId = bundle.getLong("park_id", 0);
        String parkName = bundle.getString("park_name");
        String parkAddr = bundle.getString("park_addr");
        PlateBagInfo plateBagInfo = (PlateBagInfo) bundle.getSerializable("plate_info");
        int orderType = bundle.getInt("order_type", 1);
        return certId > 0 ? new BagOrderCreatePresenter(certId, orderType)
                : new BagOrderCreatePresenter(parkId, parkName, parkAddr,
                        Objects.requireNonNull(plateBagInfo), orderType);
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityBagOrderCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int orderType = presenter.getOrderType();
        // Only type 1 shows the plate row and hides the certificate header; every other type does
        // the reverse.
        boolean newApply = orderType == 1;
        // Type 3 gets the renewal title; all other types, including 2 and 4, use the application
        // title.
        setToolbarTitle(getString(orderType == 3 ? R.string.bag_renew : R.string.bag_card_apply));
        binding.llPlateInfo.setVisibility(newApply ? View.VISIBLE : View.GONE);
        binding.plateNumTv.setVisibility(newApply ? View.VISIBLE : View.GONE);
        binding.clTopLayout.setVisibility(newApply ? View.GONE : View.VISIBLE);
        // 设置上半部分背景
        binding.llTopLayout.setBackground(ContextCompat.getDrawable(this,
                newApply ? R.drawable.bg_white_with_r5_s5
                        : R.drawable.bg_bag_order_create_top_layout_lower_part));
        // New applications get a 3/5/3 dp inset on left, top and right; the other modes get
        // all-zero margins.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.llTopLayout.getLayoutParams();
        layoutParams.setMargins(newApply ? DensityUtils.dp2px(getResources(), 3) : 0,
                newApply ? DensityUtils.dp2px(getResources(), 5) : 0,
                newApply ? DensityUtils.dp2px(getResources(), 3) : 0,
                0);
        // Re-setting the edited params is what makes the margin change take effect.
        binding.llTopLayout.setLayoutParams(layoutParams);

        // 添加套餐选择 Fragment
        Bundle pkgBundle = new Bundle();
        // The picker gets different keys per mode: type 1 adds park_id and plate_color, type 2
        // adds nothing because its fixed range arrives later through showTimeRange, and other
        // types add cert_id.
        pkgBundle.putInt("order_type", orderType);
        if (newApply) {
            // Initial label from the launch extras; later plate changes overwrite it in
            // onActivityResult.
            binding.plateNumTv.setText(Objects.requireNonNull(getIntent().getExtras()).getString("format_plate_no"));

            // 设置事件
            binding.plateNumTv.setOnClickListener(v -> openPlateChoose());
            binding.associatedParkingNumTv.setOnClickListener(v -> openParkingList());
            // In park mode these are the constructor park id and the launch plate's colour, or -1
            // if no plate is held.
            pkgBundle.putLong("park_id", presenter.getParkId());
            pkgBundle.putInt("plate_color", presenter.getPlateColor());
        } else if (orderType != 2) {
            // 传入证件 ID
            pkgBundle.putLong("cert_id", presenter.getCertId());
        }
        addPackageFragment(pkgBundle);
    }

    @Override
    protected void initData() {
    }

    /**
     * Uses replace rather than add, so a second call from showTimeRange swaps out the current
     * picker instead of stacking another in the same container.
     */
    private void addPackageFragment(Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        BagOrderPackageFragment packageFr = new BagOrderPackageFragment();
        packageFr.setArguments(bundle);
        fragmentTransaction.replace(R.id.container_bag_package_choose_fragment, packageFr);
        fragmentTransaction.commit();
    }

    /**
     * Replaces the package fragment added in initView by one carrying the fixed start and end
     * time.
     */
    @Override
    public void showTimeRange(String startTime, String endTime) {
        Bundle bundle = new Bundle();
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        // Unlike the bundle built in initView, this one carries no park_id, plate_color or
        // cert_id, only the range and the order type.
        bundle.putInt("order_type", presenter.getOrderType());
        addPackageFragment(bundle);
    }

    @Override
    public void showParks(List<PlateInfo> plates, List<ParkDetailInfo> parks, int berthCount) {
        // 显示车牌
        showPlates(plates);

        // 显示车场
        String parkNames;
        // parks must hold at least one park, since both branches read element 0. With several parks
        // the label reads as "first park plus count" and becomes a link to the full list.
        if (parks.size() > 1) {
            parkNames = getString(R.string.park_name_with_others_count_s_d,
                    parks.get(0).getParkName(), parks.size());
            binding.parkNameWithCountTv.setClickable(true);
            binding.parkNameWithCountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.btn_next_arrow_white, 0);
            binding.parkNameWithCountTv.setOnClickListener(v -> openParkingList());
        } else {
            parkNames = parks.get(0).getParkName();
            binding.parkNameWithCountTv.setClickable(false);
            binding.parkNameWithCountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        binding.parkNameWithCountTv.setText(parkNames);

        // 显示车位
        binding.berthCountTv.setText(getString(R.string.berth_count_format, berthCount));
    }

    @Override
    public void showOrderInfo(String parkName, String parkAddr, int parkCount, String plateNo) {
        binding.parkNameTv.setText(parkName);
        binding.parkAddrTv.setText(parkAddr);
        binding.associatedParkingNumTv.setText(getString(R.string.all_parking_num_d, parkCount));
        // The all-parks link is shown only with two or more parks; e.g. parkCount 1 hides it,
        // while 3 shows it with the count 3.
        binding.associatedParkingNumTv.setVisibility(parkCount <= 1 ? View.GONE : View.VISIBLE);
        binding.plateNumTv.setText(plateNo);
    }


    /**
     * Two or more plates go into a grid, one plate uses the single text view, and an empty list
     * leaves both views as they were.
     */
    private void showPlates(List<PlateInfo> plateInfos) {
        if (plateInfos.size() > 1) {
            binding.singlePlateNumTv.setVisibility(View.GONE);
            binding.plateNumRecyclerView.setVisibility(View.VISIBLE);
            List<String> plateNos = new ArrayList<>(plateInfos.size());
            for (PlateInfo plateInfo : plateInfos) {
                plateNos.add(plateInfo.getFormatPlateNo());
                // Caps the grid at six entries, so e.g. eight plates show only the first six.
                if (plateNos.size() == 6) {
                    break;
                }
            }
            binding.plateNumRecyclerView.addItemDecoration(new PlateNoGridLineItemDecoration(Color.WHITE));
            CommonAdapter<String> plateGridAdapter = new CommonAdapter<String>(
                    R.layout.rv_item_auto_scale_text, plateNos) {
                @Override
                protected void convertItem(ViewHolder holder, String item, int pos) {
                    AutoScalingTextView textView = holder.getView(R.id.atv_plate_no);
                    // Binds from the captured plateNos list by position, which holds the same
                    // strings as the adapter's items.
                    textView.setScalingText(plateNos.get(pos));
                    textView.setTextColor(Color.WHITE);
                }
            };
            binding.plateNumRecyclerView.setAdapter(plateGridAdapter);
        } else if (plateInfos.size() == 1) {
            binding.plateNumRecyclerView.setVisibility(View.GONE);
            binding.singlePlateNumTv.setVisibility(View.VISIBLE);
            binding.singlePlateNumTv.setText(plateInfos.get(0).getFormatPlateNo());
        }
    }

    @Override
    public void setApplyVisible(boolean visible) {
        // Hiding removes both the materials row and the submit button.
        if (!visible) {
            binding.llApplyData.setVisibility(View.GONE);
            binding.submitAuditBtn.setVisibility(View.GONE);
        } else if (binding.llApplyData.getVisibility() != View.VISIBLE) {
            binding.llApplyData.setVisibility(View.VISIBLE);
            binding.applyDataStateTv.setText(R.string.please_add_apply_data);
            binding.applyDataStateTv.setOnClickListener(v -> {
                Intent intent = new Intent(this, BagApplyActivity.class);
                // Hands over the current pics, which are null until materials have been returned;
                // the result comes back under REQUEST_APPLY.
                intent.putExtra("pics", (Serializable) presenter.getPics());
                intent.putExtra("from_page_type", ApplyConstants.FromPageType.ORDER_CREATE);
                intent.putExtra("park_id", presenter.getParkId());
                startActivityForResult(intent, REQUEST_APPLY);
            });
            binding.submitAuditBtn.setVisibility(View.VISIBLE);
            // Whether this button can be pressed is set separately by the presenter through
            // setSubmitEnabled.
            binding.submitAuditBtn.setOnClickListener(v -> presenter.submit());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, is ignored and leaves presenter state
        // unchanged.
        if (resultCode == RESULT_CANCELED || data == null) {
            return;
        }
        if (requestCode == REQUEST_APPLY) {
            @SuppressWarnings("unchecked")
            List<MaterialItem> items =
                    (List<MaterialItem>) data.getSerializableExtra("pics");
            // An empty or missing list is dropped, so earlier materials and the "uploaded" label
            // survive a return with nothing picked.
            if (items != null && !items.isEmpty()) {
                presenter.setPics(items);
            }
        } else if (requestCode == REQUEST_PLATE_CHOOSE) {
            PlateBagInfo plateBagInfo = (PlateBagInfo) data.getSerializableExtra("plate_info");
            if (plateBagInfo != null) {
                // Updates the label first, then calls presenter.setPlate, which clears the chosen
                // package and, for a plate in state 1, the materials too.
                binding.plateNumTv.setText(plateBagInfo.getFormatPlateNo());
                presenter.setPlate(plateBagInfo);
            }
        }
    }

    @Override
    public void showSubmitSuccess() {
        startActivity(new Intent(this, CommitSuccessActivity.class));
        // Finishing removes this form from the back stack behind the success page.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rule, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rule) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            // Scoped to presenter.getParkId(), which is 0 in certificate mode until the
            // certificate detail has loaded.
            intent.putExtra("web_info", new WebViewParam().setType(1)
                    .setParkId(presenter.getParkId()));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPayVisible(boolean payable) {
        // Hiding only hides the containers and leaves any added fragments in place. Showing adds
        // the pay-method and bottom-pay fragments only when no fragment tagged "payMethod" is
        // found.
        if (!payable) {
            binding.containerPayMethodChooseFragment.setVisibility(View.GONE);
            binding.containerBottomPayFragment.setVisibility(View.GONE);
        } else {
            binding.containerPayMethodChooseFragment.setVisibility(View.VISIBLE);
            binding.containerBottomPayFragment.setVisibility(View.VISIBLE);
            if (getSupportFragmentManager().findFragmentByTag("payMethod") == null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();
                PayMethodChooseFragment fragment = new PayMethodChooseFragment();
                Bundle bundle = new Bundle();
                // Both pay fragments share this bundle with the bag order type, whatever the
                // screen's own order type is.
                bundle.putInt("order_type", OrderCheckHelper.ORDER_TYPE_BAG);
                // Park id as known at the moment the fragments are first added.
                bundle.putLong("park_id", presenter.getParkId());
                fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.container_pay_method_choose_fragment, fragment, "payMethod");
                BottomPayFragment bottomPayFragment =
                        new BottomPayFragment();
                bottomPayFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.container_bottom_pay_fragment, bottomPayFragment, "bottomPay");
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void setSubmitEnabled(boolean submitEnabled) {
        binding.submitAuditBtn.setEnabled(submitEnabled);
    }

    @Override
    public void setPicsUploaded(boolean uploaded) {
        binding.applyDataStateTv.setText(uploaded ? R.string.uploaded : R.string.please_add_apply_data);
    }

    /**
     * 打开车场列表界面
     */
    private void openParkingList() {
        Intent intent = new Intent(this, BagParkingListActivity.class);
        // In certificate mode this is the certificate's park once the detail has loaded, and 0
        // before that.
        intent.putExtra("park_id", presenter.getParkId());
        startActivity(intent);
    }

    /**
     * 打开车牌列表界面
     */
    private void openPlateChoose() {
        Intent intent = new Intent(this, PlateListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("choose_mode", true);
        // The chosen plate is read back from "plate_info" in onActivityResult under
        // REQUEST_PLATE_CHOOSE.
        bundle.putInt("busi_type", 1);
        bundle.putLong("park_id", presenter.getParkId());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PLATE_CHOOSE);
    }

    @Override
    public void showPayDialog(int payType, PayOrderInfo orderPayInfo, String parkName, int parkCount, boolean isRenew) {
        // Cancel only shows a toast. Failure and success are also reported to stats through
        // reportPurchase.
        PayDialog.Builder builder = new PayDialog.Builder(this);
        builder.setPayInfo(orderPayInfo);
        builder.setPayType(payType);
        builder.setPayCallback(new PayDialog.PayCallback() {
            @Override
            public void onCancel() {
                ToastUtils.showShortToast(BagOrderCreateActivity.this, R.string.payment_cancel, false);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                reportPurchase(false);
                ToastUtils.showShortToast(BagOrderCreateActivity.this, errorMsg, false);
            }

            @Override
            public void onSuccess(String orderNo) {
                reportPurchase(true);
                // Waits 200 ms on this thread's looper, then opens the order check screen with the
                // paid range, order number and renew flag, and finishes this screen.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(BagOrderCreateActivity.this,
                            BagOrderCheckActivity.class);
                    intent.putExtra("plate_no", orderPayInfo.plateNo);
                    intent.putExtra("park_name", parkName);
                    intent.putExtra("park_count", parkCount);
                    intent.putExtra("start_time", orderPayInfo.startTime);
                    intent.putExtra("end_time", orderPayInfo.endTime);
                    intent.putExtra("order_no", orderNo);
                    intent.putExtra("is_renew", isRenew);
                    startActivity(intent);
                    finish();
                }, 200);
            }

            // Sends the purchase event with the dialog's pay type, the order's price and package
            // type, and whether payment succeeded.
            private void reportPurchase(boolean success) {
                com.hikvision.park.common.stats.StatsUtils.onPurchase(BagOrderCreateActivity.this, "purchase_bag",
                        "办理包期", "包期", payType,
                        orderPayInfo.price, orderPayInfo.packageType, success);
            }
        });
        builder.build().showDialog();
    }
}
