/*
 * Shows a bag application by its flow code and lets its materials be changed. initParams reads the
 * flow code and park id, initView binds the views and initData asks the presenter to load. The
 * presenter hands the answer to showApplyInfo, which fills the views and keeps the answer for
 * modifyMaterials. modifyMaterials opens BagApplyActivity with those materials, and a
 * "bag_close_apply_info_page" event closes this screen.
 */
package com.hikvision.park.bag.apply.applyinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.park.R;
import com.hikvision.park.bag.apply.ApplyConstants;
import com.hikvision.park.bag.apply.BagApplyActivity;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.response.BagCertApplyInfo;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.BaseMvpActivity;
import com.hikvision.park.common.base.BasePresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 包期申请信息界面: shows an application by its flow code and lets its owner change the
 * application's materials. Closes once the changed materials are committed.
 */
public class BagApplyInfoActivity extends BaseMvpActivity<BagApplyInfoActivity.ApplyInfoPresenter> {

    private String bagFlowCode;
    private long parkId;
    /**
     * Stays null until the load succeeds; modifyMaterials does nothing until then.
     */
    private BagCertApplyInfo applyInfo;

    private TextView tvPlateNo;
    private TextView tvParkName;
    private TextView tvTimeRange;
    private RecyclerView rvMaterials;

    @Override
    public ApplyInfoPresenter createPresenter() {
        return new ApplyInfoPresenter();
    }

    @Override
    protected void initParams() {
        bagFlowCode = getIntent().getStringExtra("bag_flow_code");
        // -1 when the extra is missing; it is passed on to BagApplyActivity as is.
        parkId = getIntent().getLongExtra("park_id", -1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bag_apply_info);
        setToolbarTitle(getString(R.string.apply_info));
        tvPlateNo = findViewById(R.id.tv_plate_no);
        tvParkName = findViewById(R.id.tv_park_name);
        tvTimeRange = findViewById(R.id.tv_time_range);
        rvMaterials = findViewById(R.id.rv_materials);
        // Two material pictures per row.
        rvMaterials.setLayoutManager(new GridLayoutManager(this, 2));
        // The list does not scroll on its own; it moves with the page around it.
        rvMaterials.setNestedScrollingEnabled(false);
    }

    /**
     * The observer is bound to this activity's lifecycle, so events reach it only while it is
     * active, and it is removed when the activity is destroyed.
     */
    @Override
    protected void initListener() {
        // 材料修改提交成功后关闭
        LiveEventBus.get("bag_close_apply_info_page", Boolean.class).observe(this, close -> finish());
    }

    @Override
    protected void initData() {
        // Loads by the flow code from the intent; a missing code is sent as null.
        presenter.loadApplyInfo(bagFlowCode);
    }

    /**
     * Called by the presenter on success; each call replaces the adapter with one built from the
     * new materials.
     */
    private void showApplyInfo(BagCertApplyInfo info) {
        applyInfo = info;
        tvPlateNo.setText(info.getPlateNo());
        tvParkName.setText(info.getParkName());
        tvTimeRange.setText(getString(R.string.time_range_s_s, info.getStartTime(), info.getEndTime()));
        rvMaterials.setAdapter(new CommonAdapter<MaterialItem>(this, R.layout.rv_item_add_pic,
                info.getMaterials()) {
            @Override
            protected void convertItem(ViewHolder holder, MaterialItem item, int position) {
                holder.setText(R.id.tv_label, item.getName());
                SimpleDraweeView sdvPic = holder.getView(R.id.iv_pic);
                // Items without a picture url leave the view's image as it was.
                if (!TextUtils.isEmpty(item.getPicUrl())) {
                    sdvPic.setImageURI(item.getPicUrl());
                }
            }
        });
    }

    /**
     * 修改申请材料
     */
    public void modifyMaterials(View view) {
        // Nothing to change before the application has loaded.
        if (applyInfo == null) {
            return;
        }
        Intent intent = new Intent(this, BagApplyActivity.class);
        // Copying into an ArrayList makes the list Serializable, which selects putExtra's
        // Serializable overload.
        intent.putExtra("pics", new ArrayList<>(applyInfo.getMaterials()));
        // Tells BagApplyActivity it was opened from this screen.
        intent.putExtra("from_page_type", ApplyConstants.FromPageType.APPLY_INFO);
        intent.putExtra("bag_flow_code", bagFlowCode);
        intent.putExtra("park_id", parkId);
        startActivity(intent);
    }

    /**
     * 申请信息Presenter
     */
    public static class ApplyInfoPresenter extends BasePresenter<BagApplyInfoActivity> {

        /**
         * 查询申请信息
         *
         * @param bagFlowCode 申请流水号
         */
        void loadApplyInfo(String bagFlowCode) {
            // getBagCertApply's answer goes to the view's showApplyInfo.
            request(api.getBagCertApply(bagFlowCode), info -> getView().showApplyInfo(info));
        }
    }
}
