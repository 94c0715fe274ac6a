package com.hikvision.park.bag.apply;

public class ApplyConstants {

    /**
     * 申请页来源类型
     */
    public static class FromPageType {
        /**
         * ORDER_CREATE returns the pictures to the calling page. APPLY_INFO commits the
         * application directly.
         */
        public static final int ORDER_CREATE = 1;
        public static final int APPLY_INFO = 2;
    }

    /**
     * 项目的是否必填
     */
    public static class ItemOption {

        /**
         * 必填
         */
        public static final int REQUIRED = 1;

        /**
         * 选填
         */
        public static final int OPTIONAL = 2;

        public static final int OPTION_THREE = 3;
    }

}
