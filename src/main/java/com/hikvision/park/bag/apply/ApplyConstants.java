package com.hikvision.park.bag.apply;

public class ApplyConstants {

    /**
     * 申请页来源类型
     */
    public static class FromPageType {
        /**
         * TYPE_ONE returns the pictures to the calling page. TYPE_TWO commits the application
         * directly.
         */
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
    }

    /**
     * 项目的是否必填
     */
    public static class ItemOption {

        /**
         * 必填
         */
        public static final int OPTION_ONE = 1;

        /**
         * 选填
         */
        public static final int OPTION_TWO = 2;

        public static final int OPTION_THREE = 3;
    }

}
