package com.hikvision.park.bag.order.pkg;

import com.hikvision.park.common.api.bean.BagPackageItem;
import com.hikvision.park.common.base.IBaseView;
import com.hikvision.park.common.model.CheckedItem;

import java.util.List;

public class BagOrderPackageContract {

    interface View extends IBaseView {
        /**
         * The second argument is shown in the end-time field, while minInDate and maxInDate set the
         * date picker's allowed range.
         */
        void showPackageInfo(String startTime, String endTime, String minInDate,
                             String maxInDate, boolean isContinuous);

        void showNoPackage();

        void showPackages(List<CheckedItem<BagPackageItem, Boolean>> packages);
    }

    interface Presenter {

        /**
         * 获取到期时间
         */
        String getEndTime();

        void loadPackages(String startTime);

        void selectPackage(int position);

        int getOrderType();

        String getStartTime();

        /**
         * Replaces the trailing "view more" cell with the packages not yet shown.
         */
        void expandPackages();
    }
}
