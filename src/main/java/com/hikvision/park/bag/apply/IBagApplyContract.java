/*
 * Defines the calls from the bag material screen to its presenter and the presenter's replies
 * back, covering template loading, per-slot upload and commit.
 */
package com.hikvision.park.bag.apply;

import com.hikvision.park.common.api.bean.response.TemplateGroup;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.IBaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface IBagApplyContract {
    interface BagApplyPresenterActions {
        /**
         * groupPosition indexes the template group and itemPosition the material within that group.
         */
        void uploadImage(int groupPosition, int itemPosition, File image);

        /**
         * bagFlowCode is passed through to the commit request unchanged.
         */
        void commitApply(String bagFlowCode);

        /**
         * Must come before loadTemplates to have any effect on the merged URLs.
         */
        void setSelectedPics(List<MaterialItem> pics);

        void loadTemplates(long parkId);

        /**
         * 获取已上传的图片
         * @return 已上传图片
         */
        ArrayList<MaterialItem> getUploadedPics();
    }

    interface View extends IBaseView {
        /**
         * 设置是否能够提交
         */
        void setCommitEnabled(boolean enabled);

        void showTemplates(List<TemplateGroup> templates);

        void onCommitSuccess();

    }
}
