package com.wellebex.scanninggmu;

/**
 * 
 * @ClassName: R
 * @Description: 用于聚合外部引用的资源文件id
 */
public final class R {
	private R() {
	}

	public static final class layout {
		public static final int scanning_gmu_activity = 0x7f0c0193;
		public static final int qr_code_result_activity = 0x7f0c0177;
		public static final int can_delete_refresh_listview_footer = 0x7f0c003a;
		public static final int can_delete_refresh_listview_header = 0x7f0c003b;
		public static final int scanninggum_qrcode_lv_item = 0x7f0c0197;
		public static final int scanninggmu_result_item = 0x7f0c0196;
		public static final int scananalyze_result = 0x7f0c0192;
		public static final int scanninggmu_qr_code_confirm_dlg = 0x7f0c0194;
		public static final int scanninggmu_qr_code_index_activity = 0x7f0c0195;

		private layout() {
		}
	}

	public static final class id {
		public static final int qii_qr_code_cancel = 0x7f090665;
		public static final int qii_qr_code_input = 0x7f090666;
		public static final int qii_qr_code_label = 0x7f090667;
		public static final int qii_qr_code_open_link = 0x7f090668;
		public static final int qii_qr_code_save = 0x7f090669;
		public static final int qii_qr_code_add_link = 0x7f090664;
		public static final int CanDeleteRefreshHeaderLableTv = 0x7f09000a;
		public static final int CanDeleteRefreshHeaderArrowIv = 0x7f090009;
		public static final int CanDeleteRefreshHeaderProgressBar = 0x7f09000b;
		public static final int CanDeleteRefreshHeaderRl = 0x7f09000c;

		public static final int CanDeleteRefreshFooterProgressBar = 0x7f090007;
		public static final int CanDeleteRefreshFooterLableTv = 0x7f090006;
		public static final int CanDeleteRefreshFooterRl = 0x7f090008;
		public static final int CanDeleteRefreshLvSwipeItemTrashLL = 0x7f09000f;
		public static final int CanDeleteRefreshLvSwipeItemTrashIv = 0x7f09000e;
		public static final int CanDeleteRefreshLvSwipeItem = 0x7f09000d;
		public static final int QiiCommonInteractItem = 0x7f090022;
		public static final int ScanBarCodeShowTV02 = 0x7f09002a;
		public static final int ScaningMainLL = 0x7f09002b;// 扫描界面主布局
		public static final int OrCodeTv = 0x7f090021;
		public static final int launch_product_query = 0x7f09042a;
		public static final int codeProvider = 0x7f09019f;
		public static final int key = 0x7f0903fc;
		public static final int analyzeHideButton = 0x7f0900b7;
		public static final int analyzeCode = 0x7f0900b6;
		public static final int codeAnalyzeLayout = 0x7f09019e;
		public static final int extraContainerScrollViewtopLine = 0x7f0902a7;
		public static final int noteInfo = 0x7f090595;
		public static final int empty = 0x7f09025f;
		public static final int extraContainerScrollView = 0x7f0902a6;
		public static final int extraContainer = 0x7f0902a5;
		public static final int textalbum = 0x7f090840;
		public static final int extraInfoLayout = 0x7f0902a9;
		public static final int extraInfo = 0x7f0902a8;
		public static final int value = 0x7f09090f;
		public static final int path = 0x7f09061d;
		public static final int text_hint = 0x7f090837;
		public static final int auto_focus = 0x7f0900cf;
		public static final int restart_preview = 0x7f09069e;
		public static final int decode_failed = 0x7f0901d6;
		public static final int refresh_list = 0x7f090695;
		public static final int decode_local_failed = 0x7f0901d7;
		public static final int return_scan_result = 0x7f0906a2;
		public static final int decode_withoutrec = 0x7f0901da;
		public static final int decode_local_withcrop = 0x7f0901d8;
		public static final int decode = 0x7f0901d5; 
		public static final int quit = 0x7f090672; 
		public static final int decode_succeeded = 0x7f0901d9;
		public static final int scanningBackbutton = 0x7f0906e0;
		public static final int scanLL = 0x7f0906df;
		public static final int scanninggmu_preview_view = 0x7f0906e1;
		public static final int scanninggmu_viewfinder_view = 0x7f0906e2;
		public static final int search_book_contents_failed = 0x7f0906f5;
		public static final int encode_succeeded = 0x7f090261;
		public static final int encode_failed = 0x7f090260;
		public static final int search_book_contents_succeeded = 0x7f0906f6;

		public static final int bottom = 0x7f0900f9; 
		public static final int top = 0x7f090869;
		public static final int left = 0x7f090445; 
		public static final int right = 0x7f0906a7; 
		public static final int lay_down = 0x7f09042b; 
		public static final int pull_out = 0x7f09065e; 

		private id() {
		}
		};

	public static final class raw {
		public static final int beep = 0x7f0e0001;

		private raw() {
		}
	}

	public static final class drawable {
		public static final int common_btn_style_1 = 0x7f080114;
		public static final int table_frame_gray = 0x7f080408;
		public static final int can_delete_refresh_listview_arrow = 0x7f0800f4;
		public static final int common_btn_style_2 = 0x7f080115;
		public static final int common_list_divider = 0x7f080116;
		public static final int common_list_selector_background = 0x7f080117;
		public static final int common_list_selector_background_focus = 0x7f080118; 	
		public static final int gmu_can_delete_refresh_lv_trash = 0x7f080172;
		public static final int scan_top_back = 0x7f080394;
		public static final int scananalyze = 0x7f080395;
		public static final int scanform = 0x7f080396;
		public static final int scanlink = 0x7f080397;
		public static final int scanninggmu_btn_normal = 0x7f080398;
		public static final int scanninggmu_btn_pressed = 0x7f080399;
		public static final int scantextview_border = 0x7f08039c;
		public static final int scanninggmu_button_selector = 0x7f08039b;
		public static final int scanninggmu_button_color_selector = 0x7f08039a;

		private drawable() {
		}
	}

	public static final class dimen {
		public static final int font_size_20 = 0x7f07009e;
		public static final int font_size_14 = 0x7f07009c;
		public static final int font_size_18 = 0x7f07009d;

		private dimen() {
		}
	}

	public static final class string {
		public static final int jsapi_qrcode = 0x7f0f00e6;
		public static final int LoadingData = 0x7f0f0003;
		public static final int scanning_hint = 0x7f0f0174;

		private string() {
		}
	}

	public static final class styleable {
		public static final int[] SwipeItem = { 0x7f030101, 0x7f03015b, 0x7f0302e3, 0x7f03039e };
		public static final int SwipeItem_horizontalSwipeOffset = 1;
		public static final int SwipeItem_verticalSwipeOffset = 3;
		public static final int SwipeItem_show_mode = 2;
		public static final int SwipeItem_drag_edge = 0;

		private styleable() {
		}
	}

	public static final class style {
		public static final int popupAnimation = 0x7f100289;

		private style() {
		}
	}

	public static final class attr {
		public static final int drag_edge = 0x7f030101;
		public static final int horizontalSwipeOffset = 0x7f03015b;
		public static final int show_mode = 0x7f0302e3;
		public static final int verticalSwipeOffset = 0x7f03039e; 

		private attr() {
		}
	}
	public static final class anim {
		public static final int push_up_in_morequick = 0x7f01003a;
		public static final int push_up_out_morequick = 0x7f01003c;  

		private anim() {
		}
	}
}
