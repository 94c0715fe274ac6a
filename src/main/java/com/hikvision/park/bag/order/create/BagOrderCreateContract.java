package com.hikvision.park.bag.order.create;

import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.IBaseView;
import com.hikvision.park.common.pay.model.PayOrderInfo;

import java.util.List;

/**
 * Description: 包期办理/续费订单创建
 */
public class BagOrderCreateContract {
    /**
     * Calls from BagOrderCreateActivity into the presenter. Park ID and plate colour come back as
     * 0 or -1 where the current mode lacks them.
     */
    interface Presenter {

        /**
         * 设置录入的申请材料图片
         * @param pics 图片列表
         */
        void setPics(List<MaterialItem> pics);

        /**
         * 获取停车场 ID
         * @return 停车场 ID
         */
        long getParkId();

        /**
         * 获取证件 ID
         * @return 证件 ID
         */
        long getCertId();

        /**
         * 获取订单类型
         * @return 订单类型
         */
        int getOrderType();

        /**
         * 获取车牌颜色
         * @return 车牌颜色
         */
        int getPlateColor();

        /**
         * 获取照片列表
         * @return 照片列表
         */
        List<MaterialItem> getPics();

        /**
         * Commits the application. A package must have been chosen first.
         */
        void submit();

        /**
         * Replaces the plate and clears the chosen package.
         */
        void setPlate(PlateBagInfo plateBagInfo);

    }

    /**
     * UI callbacks driven by the presenter after loads and bus events.
     */
    interface View extends IBaseView {

        /**
         * 设置提交按钮是否启用
         * @param enabled true 为启用
         */
        void setSubmitEnabled(boolean enabled);

        /**
         * 设置图片上传完成或者提示添加图片
         * @param uploaded true 为 提示 "上传完成"
         */
        void setPicsUploaded(boolean uploaded);

        /**
         * 显示支付对话框
         */
        void showPayDialog(int payType, PayOrderInfo orderPayInfo,
                           String parkName, int parkCount, boolean isRenew);

        void showSubmitSuccess();

        /**
         * 显示停车场、车牌信息
         */
        void showOrderInfo(String parkName, String parkAddr, int count, String plateNo);

        /**
         * 显示停车场和对应车牌
         */
        void showParks(List<PlateInfo> plates, List<ParkDetailInfo> parks, int berthCount);

        /**
         * 显示时间选中范围
         */
        void showTimeRange(String startTime, String endTime);

        /**
         * Hiding keeps the pay fragments attached.
         */
        void setPayVisible(boolean payable);
        
        /**
         * Only the first switch to visible resets the hint text.
         */
        void setApplyVisible(boolean visible);
    }
}
