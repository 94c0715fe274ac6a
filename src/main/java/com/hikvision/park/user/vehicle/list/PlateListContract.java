/*
 * Declares the two sides of the plate list screen. The presenter acts on plates by their list
 * position and on load, and it answers through the view. The view can show the full list or the
 * choosable list, return a chosen plate to the caller, or open order creation.
 */
package com.hikvision.park.user.vehicle.list;

import android.os.Bundle;

import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.base.IBaseView;

import java.util.List;

public class PlateListContract {

    interface IView extends IBaseView {
        /**
         * 网络获取车辆信息成功后展示车辆信息列表
         *
         * @param plateInfoList 网络加载返回的车辆信息列表
         */
        void showPlates(List<PlateInfo> plateInfoList);

        /**
         * 跳转至订单创建
         *
         * @param bundle 跳转绑定数据
         */
        void navigateToOrderCreate(Bundle bundle);

        /**
         * 展示可选车辆
         *
         * @param plateBagInfoList 可用的车牌列表
         */
        void showChoosePlates(List<PlateInfo> plateBagInfoList);

        /**
         * 通知界面更新数据
         */
        void notifyDataChanged();

        /**
         * 返回车牌选择结果，供其他界面使用
         *
         * @param plateInfo 选中车牌
         */
        void returnPlateResult(PlateInfo plateInfo);
    }

    interface Presenter {
        /**
         * 删除列表车牌信息
         *
         * @param position 删除车牌在车牌列表的位置索引值
         */
        void deletePlate(int position);

        /**
         * 选择车牌
         *
         * @param position 选中车牌的position
         */
        void choosePlate(int position);

        /**
         * 加载车牌信息
         */
        void loadPlates();

        /**
         * True when the launching arguments set choose_mode; the view uses it only to pick the
         * toolbar title.
         */
        boolean isChooseMode();

        void setDefaultPlate(int position);

        /**
         * True only after a full plate list load reported plate type 1; it gates the detail label
         * and the tap-to-detail action.
         */
        boolean isDetailEnabled();
    }

}
