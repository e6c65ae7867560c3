package com.zenbefen.android.factory.views.wheelview;

public final class R {

    public static final class string {
        public static final int app_name = 2131230765;
    }

    public static final class drawable {
        public static final int timepicker_line = 2130839382;
        public static final int wheel_val2 = 2130839930;
        public static final int wheel_val = 2130839929;
        public static final int wheel_coins_bg = 2130839928;
        public static final int wheel_bg = 2130839926;
    }

    public static final class color {
        public static final int province_line_border = 2131362139;
    }
}
