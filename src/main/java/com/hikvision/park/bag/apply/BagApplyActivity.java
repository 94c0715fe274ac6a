/*
 * Screen where the user uploads pictures for each material in a list of template groups.
 * initParams reads the intent extras, and initData passes any earlier pictures to the presenter
 * and loads the templates. showTemplates then builds an outer list whose rows each hold a
 * two-column picture grid. Tapping a grid slot opens the image picker with the slot's group and
 * item index, and the picked file goes to the presenter for upload; the presenter then redraws the
 * lists and toggles the commit button. Commit either returns the pictures to the caller or submits
 * them, depending on the page type.
 */
package com.hikvision.park.bag.apply;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.common.base.RecyclerGridDivider;
import com.hikvision.common.permission.OpenPermissionSettingHelper;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.adapter.CommonAdapter;
import com.hikvision.park.common.adapter.base.ViewHolder;
import com.hikvision.park.common.api.bean.response.TemplateGroup;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.BaseMvpActivity;
import com.hikvision.park.common.util.ImageBitmapUtil;
import com.hikvision.park.common.util.ImageSelectUtil;
import com.hikvision.park.common.util.PermissionRequester;
import com.hikvision.park.databinding.ActivityBagApplyBinding;

import java.io.File;
import java.util.List;

public class BagApplyActivity extends BaseMvpActivity<BagApplyPresenter> implements IBagApplyContract.View {

    private ActivityBagApplyBinding binding;
    private ImageSelectUtil imageSelectUtil;
    /**
     * Park whose templates are loaded; -1 when the intent has no park_id extra.
     */
    private long parkId;
    /**
     * Flow code sent with the commit; only read on the APPLY_INFO path.
     */
    private String bagFlowCode;

    /**
     * Intent extra，先前已上传的图片
     */
    private List<MaterialItem> pics = null;

    /**
     * intent extra，从哪个页面发起
     */
    private int fromPageType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityBagApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.audit_material));
        // Cropping is turned off before the callback is set, and this one instance serves every
        // grid slot on the screen.
        imageSelectUtil = new ImageSelectUtil(this);
        imageSelectUtil.setCropEnabled(false);
        imageSelectUtil.setCallback(new ImageSelectUtil.ImageSelectCallback() {
            @Override
            public void onFileSelected(int groupPosition, int itemPosition, File image) {
                // groupPosition and itemPosition are the group row and slot index last set through
                // setPosition in the grid click handler.
                presenter.uploadImage(groupPosition, itemPosition, image);
            }

            @Override
            public void onBitmapSelected(int groupPosition, int itemPosition, Bitmap bitmap) {
                // Inside the anonymous callback, this is the callback object, not the activity.
                ImageBitmapUtil.handleBitmap(this, groupPosition, itemPosition, bitmap);
            }
        });
    }

    /**
     * Called on every bind of a group row. The decoration is added once per RecyclerView; the
     * adapter is created again when a recycled row is bound to another group's list, and later
     * binds of the same group only refresh it.
     */
    private void setupPicGrid(RecyclerView recyclerView, List<MaterialItem> pics, int rowPosition) {
        // The data check compares references: if the adapter already holds the same list object,
        // it is only refreshed, even when the list's contents have changed.
        if (recyclerView.getAdapter() == null
                || ((CommonAdapter<?>) recyclerView.getAdapter()).getData() != pics) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            // Keeps a recycled row that gets a new adapter from stacking a second divider.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerGridDivider(DensityUtils.dp2px(getResources(), 10)));
            }
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off for this inner grid, which sits inside the scrolling
            // template list.
            recyclerView.setNestedScrollingEnabled(false);

            CommonAdapter<MaterialItem> adapter = new CommonAdapter<MaterialItem>(this,
                            R.layout.rv_item_add_pic, pics) {
                @Override
                protected void convertItem(ViewHolder holder, MaterialItem item, int position) {
                    // Only REQUIRED items show the bare name. Every other required type gets the
                    // optional_s label.
                    holder.setText(R.id.tv_label, item.getRequiredType() == ApplyConstants.ItemOption.REQUIRED ? item.getName()
                        : getString(R.string.optional_s, item.getName()));
                    SimpleDraweeView sdvPic = holder.getView(R.id.iv_pic);
                    // The uploaded picture takes priority over the example image. When both URLs
                    // are empty, neither call is made.
                    if (!TextUtils.isEmpty(item.getPicUrl())) {
                        sdvPic.setImageURI(item.getPicUrl());
                    } else if (!TextUtils.isEmpty(item.getExampleUrl())) {
                        sdvPic.setImageURI(item.getExampleUrl());
                    }
                }
            };
            adapter.setOnItemClickListener((itemAdapter, view, position) -> {
                // pics here is the list captured when this adapter was built, the same list the
                // adapter shows.
                MaterialItem pic = pics.get(position);
                if (TextUtils.isEmpty(pic.getPicUrl())) {
                    // 图片路径为空，选择图片
                    imageSelectUtil.showSelectDialog(false, null);
                } else {
                    // 预览/替换
                    imageSelectUtil.showSelectDialog(true, pic);
                }
                // The slot is recorded after the dialog is shown, and a later pick reports these
                // indexes to onFileSelected.
                imageSelectUtil.setPosition(rowPosition, position);
            });
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void requestPermission(final int requestCode) {
        // Shown after a denied permission; the settings screen opens only if the dialog's callback
        // asks for it.
        PermissionRequester.showDeniedDialog(this, null, getSupportFragmentManager(), requestCode, needOpenSetting -> {
            if (needOpenSetting) {
                new OpenPermissionSettingHelper().openPermissionSetting(this);
            }
        });
    }

    @Override
    public void setCommitEnabled(boolean enabled) {
        // Driven by the presenter after each successful upload.
        binding.btnCommit.setEnabled(enabled);
    }

    @Override
    protected void initData() {
        // Earlier pictures must reach the presenter before the templates load, because
        // loadTemplates merges them into the fresh groups in its response. This relies on
        // initParams having filled pics and parkId first.
        if (pics != null) {
            presenter.setSelectedPics(pics);
        }
        presenter.loadTemplates(parkId);
    }

    @Override
    protected void initParams() {
        // Uses the same pics key that confirmCommit writes its result under. The value is null
        // when the extra is absent, and initData then skips setSelectedPics.
        pics = (List<MaterialItem>) getIntent().getSerializableExtra("pics");
        // Defaults to -1 when absent, which matches neither page type, so commit then does
        // nothing.
        fromPageType = getIntent().getIntExtra("from_page_type", -1);
        bagFlowCode = getIntent().getStringExtra("bag_flow_code");
        parkId = getIntent().getLongExtra("park_id", -1);
    }

    /**
     * 确认提交
     */
    public void confirmCommit(View view) {
        // ORDER_CREATE hands the uploaded pictures back as the result. APPLY_INFO submits them.
        // Any other value leaves the button without effect.
        if (fromPageType == ApplyConstants.FromPageType.ORDER_CREATE) {
            // 返回已上传的图片
            Intent intent = new Intent();
            // getUploadedPics returns an ArrayList, which lets it go into the intent as a
            // Serializable extra.
            intent.putExtra("pics", presenter.getUploadedPics());
            setResult(RESULT_OK, intent);
            finish();
        } else if (fromPageType == ApplyConstants.FromPageType.APPLY_INFO) {
            // 调提交申请接口
            presenter.commitApply(bagFlowCode);
        }

    }

    @Override
    public void showTemplates(List<TemplateGroup> templates) {
        // The adapter is built once over the list passed in, and later calls only notify. This
        // works because the presenter always passes its same templateGroups instance, cleared and
        // refilled in place.
        if (binding.rvTemplates.getAdapter() == null) {
            // 空，创建适配器
            binding.rvTemplates.setLayoutManager(new LinearLayoutManager(this));
            CommonAdapter<TemplateGroup> adapter = new CommonAdapter<TemplateGroup>
                    (this, R.layout.rv_item_apply_template, templates) {
                @Override
                protected void convertItem(ViewHolder holder, TemplateGroup item, int position) {
                    holder.setText(R.id.tv_title, templates.get(position).getTitle());
                    RecyclerView pics = holder.getView(R.id.rv_pic_grid);
                    // Passes the row position so that taps in this grid are reported with the
                    // right group index.
                    setupPicGrid(pics, item.getMaterials(), position);
                }
            };
            binding.rvTemplates.setAdapter(adapter);
        } else {
            binding.rvTemplates.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCommitSuccess() {
        // Opens the success screen and finishes this one, so going back does not return to the
        // submitted form.
        startActivity(new Intent(this, CommitSuccessActivity.class));
        finish();
    }

    @Override
    public BagApplyPresenter createPresenter() {
        return new BagApplyPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns early, skipping both the picker and super.onActivityResult.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        imageSelectUtil.handleActivityResult(requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial or an empty result shows the denied
        // dialog again.
        if (requestCode == ImageSelectUtil.REQUEST_PERMISSION) {
            // 授权结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageSelectUtil.onPermissionGranted();
            } else {
                requestPermission(ImageSelectUtil.REQUEST_PERMISSION);
            }
        }
    }
}
