package com.wellebex.webgmu;

public final class R {
	private R () {}

	public static final class dimen {
		private dimen () {}

		public static final int activity_horizontal_margin = 2131165259;
	}

	public static final class drawable {
		private drawable () {}

		public static final int hlwg_custom_header_search = 2131231224;
		public static final int hlwg_loading = 2131231225;
		public static final int hlwg_share = 2131231226;
		public static final int hlwg_test_logo = 2131231227;
	}

	public static final class id {
		private id () {}

		public static final int cancelButton = 2131296597;
		public static final int customSearchLL = 2131296712;
		public static final int dot1 = 2131296799;
		public static final int dot2 = 2131296800;
		public static final int dot3 = 2131296801;
		public static final int dots = 2131296802;
		public static final int hlwg_activity_content = 2131297081;
		public static final int hlwg_activity_scrollview = 2131297082;
		public static final int hlwg_mp_loading_view = 2131297083;
		public static final int iv_logo = 2131297248;
		public static final int lv_dialog = 2131297515;
		public static final int searchEditText = 2131298030;
		public static final int searchFrame = 2131298031;
		public static final int searchImageView = 2131298032;
		public static final int searchInitEditText = 2131298033;
		public static final int searchInitImageView = 2131298034;
		public static final int tv_title = 2131298500;
	}

	public static final class layout {
		private layout () {}

		public static final int hlwg_activity = 2131493069;
		public static final int hlwg_custom_dialog = 2131493070;
		public static final int hlwg_search_custom_header_clicked = 2131493071;
		public static final int hlwg_search_custom_init_header = 2131493072;
		public static final int hswg_mp_loading_view = 2131493096;
	}

	public static final class string {
		private string () {}

		public static final int jsapi_app = 2131689684;
		public static final int jsapi_badge = 2131689685;
		public static final int jsapi_base = 2131689686;
		public static final int jsapi_device = 2131689689;
		public static final int jsapi_head = 2131689691;
		public static final int jsapi_native = 2131689694;
		public static final int jsapi_navigate = 2131689698;
		public static final int jsapi_screen = 2131689705;
		public static final int jsapi_slide = 2131689708;
		public static final int jsapi_stream_fetchURL = 2131689712;
		public static final int webgmu_app_name = 2131689955;
		public static final int webgmu_page_close = 2131689956;
	}

	public static final class style {
		private style () {}

		public static final int hlwg_CustomDialog = 2131755638;
	}
}
