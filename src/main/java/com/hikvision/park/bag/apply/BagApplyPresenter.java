/*
 * Holds the template groups fetched for a park and writes each uploaded picture's URL into them,
 * so the same objects back both the screen and the commit. loadTemplates replaces the groups and
 * copies in URLs from pictures chosen earlier. uploadImage fills one slot and recomputes whether
 * commit is allowed. getUploadedPics gathers every item that has a URL, for returning or
 * submitting.
 */
package com.hikvision.park.bag.apply;

import android.text.TextUtils;
import android.util.Base64;

import com.hikvision.common.util.FileUtils;
import com.hikvision.park.common.api.bean.request.ApplyCommitRequest;
import com.hikvision.park.common.api.bean.request.UploadImageRequest;
import com.hikvision.park.common.api.bean.response.TemplateGroup;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.BasePresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BagApplyPresenter extends BasePresenter<IBagApplyContract.View> implements IBagApplyContract.BagApplyPresenterActions {

    public static final int DEFAULT_TYPE = 1;

    /**
     * 材料模板分组
     */
    private final List<TemplateGroup> templateGroups = new ArrayList<>();

    /**
     * 先前已上传的图片
     */
    private List<MaterialItem> selectedPics;

    /**
     * 所有必传项都已上传
     *
     * @return true/ false
     */
    private boolean allRequiredFilled() {
        // Only REQUIRED items are checked, and a null or empty picUrl counts as missing. With
        // no groups loaded this returns true.
        for (TemplateGroup templateGroup : templateGroups) {
            // Only REQUIRED items count here.
            List<MaterialItem> items = templateGroup.getMaterials();
            for (MaterialItem item : items) {
                if (item.getRequiredType() == ApplyConstants.ItemOption.REQUIRED
                        && TextUtils.isEmpty(item.getPicUrl())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void uploadImage(final int groupPosition, final int itemPosition, File image) {
        UploadImageRequest request = new UploadImageRequest();
        // The file type is always sent as jpg, and the bytes go as Base64 without line breaks.
        request.setFileType("jpg");
        byte[] bytes = FileUtils.file2byte(image);
        request.setFileData(Base64.encodeToString(bytes, Base64.NO_WRAP));
        request(api.uploadPicture(request), response -> {
            // The indexes come from the tapped grid slot and must still point into the current
            // groups when the response arrives.
            templateGroups.get(groupPosition).getMaterials().get(itemPosition).setPicUrl(response.getPicUrl());
            getView().showTemplates(templateGroups);
            // 必填项是否都已上传
            getView().setCommitEnabled(allRequiredFilled());
        });
    }

    @Override
    public void commitApply(String bagFlowCode) {
        ApplyCommitRequest request = new ApplyCommitRequest();
        // Submits every item with a non-null URL, including items not marked required.
        request.setMaterials(getUploadedPics());
        request(api.commitBagMaterial(bagFlowCode, request), bean -> {
            getView().onCommitSuccess();
            // 通知apply页面提交成功可关闭
            LiveEventBus.get("bag_close_apply_info_page")
                    .post(Boolean.TRUE);
        });
    }

    @Override
    public void setSelectedPics(List<MaterialItem> pics) {
        // Kept only for the merge in loadTemplates; null means there is nothing to merge.
        selectedPics = pics;
    }

    @Override
    public void loadTemplates(long parkId) {
        request(api.getBagMaterialTemplates(parkId),
                response -> {
                    // Refilling in place keeps the list instance the view's adapter already holds,
                    // so showTemplates can just notify. Any URL from an earlier upload is dropped
                    // unless selectedPics supplies it again.
                    templateGroups.clear();
                    templateGroups.addAll(response.getList());
                    if (selectedPics != null) {
                        for (TemplateGroup group : templateGroups) {
                            List<MaterialItem> items = group.getMaterials();
                            for (MaterialItem item : items) {
                                for (MaterialItem selectedItem : selectedPics) {
                                    // Matches by materialId. If several earlier pictures share an
                                    // id, the last one in the list wins; for example, two pictures
                                    // with id 7 leave the second one's URL.
                                    if (selectedItem.getMaterialId().equals(item.getMaterialId())) {
                                        item.setPicUrl(selectedItem.getPicUrl());
                                    }
                                }
                            }
                        }
                    }
                    getView().showTemplates(templateGroups);
                });
    }

    @Override
    public ArrayList<MaterialItem> getUploadedPics() {
        // 获取当前页面上网络上传成功的图片
        ArrayList<MaterialItem> pics = new ArrayList<>();
        for (TemplateGroup group : templateGroups) {
            List<MaterialItem> items = group.getMaterials();
            for (MaterialItem item : items) {
                // Unlike allRequiredFilled, only null counts as missing here, so an empty URL
                // string is still returned. The items themselves are added, not copies.
                if (item.getPicUrl() != null) {
                    pics.add(item);
                }
            }
        }
        return pics;
    }
}
