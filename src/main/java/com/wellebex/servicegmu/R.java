package com.wellebex.servicegmu;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int hlsc_checked_dialog = 2131493064;
        public static final int hlsc_logindialog = 2131493065;
        public static final int hlsc_normal_dialog = 2131493066;
        public static final int hlsc_qii_progress_dialog = 2131493067;
        public static final int hlsc_qii_widget_system_notification = 2131493068;

        private layout() {
        }
    }

    public static final class id {
        public static final int cb_isShow = 2131296608;
        public static final int dialogRoot = 2131296751;
        public static final int doUpdate = 2131296796;
        public static final int ignoreUpdate = 2131297153;
        public static final int lineaView = 2131297370;
        public static final int loading_img = 2131297493;
        public static final int message = 2131297566;
        public static final int qii_msg_loadding_clew = 2131297891;
        public static final int quotre_bid_sell_table = 2131297920;
        public static final int screen = 2131298020;
        public static final int spinnerImageView = 2131298180;
        public static final int system_notification_button = 2131298314;
        public static final int system_notification_content = 2131298315;
        public static final int system_notification_title = 2131298316;
        public static final int txt_msg = 2131298507;
        public static final int txt_title = 2131298509;

        private id() {
        }
    }

    public static final class string {
        public static final int jsapi_rpc = 2131689704;
        public static final int lightAppid = 2131689727;

        private string() {
        }
    }

    public static final class style {
        public static final int dialog_style = 2131755615;
        public static final int hlsc_Custom_Progress = 2131755634;
        public static final int hlsc_qii_progress_dialog = 2131755635;
        public static final int hlsc_theme_custom_dialog = 2131755636;
        public static final int hlsc_theme_upgrade = 2131755637;

        private style() {
        }
    }

    public static final class drawable {
        public static final int hlsc_progress_custom_bg = 2131231219;
        public static final int hlsc_qii_list_divider = 2131231220;
        public static final int hlsc_spinner_0 = 2131231221;
        public static final int hlsc_spinner_black_48 = 2131231222;
        public static final int hlsc_x_style_rounded_rectangle_system_notification = 2131231223;

        private drawable() {
        }
    }

    public static final class color {
        public static final int hlsc_dark_red = 2131100067;
        public static final int hlsc_qii_feedback_reply_bgc = 2131100068;
        public static final int hlsc_qii_quote_nomal_text_color = 2131100069;
        public static final int hlsc_red = 2131100070;
        public static final int hlsc_window_background = 2131100071;

        private color() {
        }
    }

    public static final class anim {
        public static final int hlsc_loading_animation = 2130772005;
        public static final int hlsc_spinner = 2130772006;

        private anim() {
        }
    }
}
