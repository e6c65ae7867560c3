package com.zenbefen.android.library.baidumap;

public final class R {

    public static final class id {
        public static final int bmapView = 2131689804;
        public static final int button1 = 2131689805;
        public static final int text = 2131690028;
    }

    public static final class layout {
        public static final int activity_main = 2130903077;
        public static final int text_bubble = 2130903671;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492931;
        public static final int AppTheme = 2131493054;
        public static final int ClusterIcon_TextAppearance = 2131493107;
        public static final int Bubble_TextAppearance_Dark = 2131493101;
        public static final int Bubble_TextAppearance_Light = 2131493102;
    }

    public static final class drawable {
        public static final int switch_list_selector = 2130839330;
        public static final int my_location_gps_locked = 2130838494;
        public static final int my_location_gps_locked_press = 2130838496;
        public static final int my_location_gps_locked_nor = 2130838495;
        public static final int ic_launcher = 2130838185;
        public static final int switch_map_active_2x = 2130839332;
        public static final int switch_map_2x = 2130839331;
        public static final int transfer_startsation_bg = 2130839390;
        public static final int transfer_endsation_bg = 2130839389;
        public static final int zoomout_idle_tool_hl = 2130839945;
        public static final int zoomout_idle_tool_dis = 2130839944;
        public static final int zoomout_selector = 2130839946;
        public static final int zoomout_idle_tool = 2130839943;
        public static final int zoomin_idle_tool = 2130839939;
        public static final int zoomin_selector = 2130839942;
        public static final int zoomin_idle_tool_hl = 2130839941;
        public static final int zoomin_idle_tool_dis = 2130839940;
        public static final int go_to_road_condition = 2130838146;
        public static final int metro_line_button_location_selecter = 2130838344;
        public static final int metro_line_button_location = 2130838342;
        public static final int metro_line_button_location_pressed_2x = 2130838343;
        public static final int switch_list_active_2x = 2130839329;
        public static final int switch_list_2x = 2130839328;
    }

    public static final class string {
        public static final int app_name = 2131230765;
        public static final int action_settings = 2131232039;
        public static final int wrong_location_lat = 2131232460;
        public static final int route_search_empty = 2131232243;
        public static final int hello_world = 2131232105;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131427357;
        public static final int activity_vertical_margin = 2131427433;
    }
}
