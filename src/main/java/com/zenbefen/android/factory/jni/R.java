package com.zenbefen.android.factory.jni;

public final class R {
    public static final class style {
        public static final int AppBaseTheme = 2131492931;
        public static final int AppTheme = 2131493054;
    }
    public static final class string {
        public static final int app_name = 2131230765;
        public static final int hello_world = 2131232105;
        public static final int title_activity_main = 2131232394;
    }
    public static final class layout {
        public static final int activity_main = 2130903077;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130838185;
    }
}
