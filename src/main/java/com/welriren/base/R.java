package com.welriren.base;

public final class R {

	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int backSrc = 0x7f010045;
		public static final int blur_mask_color = 0x7f010067;
		public static final int blur_mask_radius = 0x7f010068;
		public static final int blur_mask_src = 0x7f010069;
		public static final int is_back = 0x7f01020e;
		public static final int is_out = 0x7f01020f;
		public static final int outSrc = 0x7f010319;
		public static final int title = 0x7f010439;
		public static final int title_color = 0x7f010447;
		public static final int title_size = 0x7f010448;
	}

	public static final class color {
		private color() {
		}

		public static final int black = 0x7f050022;
		public static final int main_bg = 0x7f05019d;
		public static final int privacy_policy_bg = 0x7f050240;
		public static final int uninstall_bg = 0x7f050258;
		public static final int uninstall_normal_color = 0x7f050259;
		public static final int uninstall_select_color = 0x7f05025a;
		public static final int white = 0x7f05025b;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int check_load = 0x7f070067;
		public static final int ic_arrow_back_black = 0x7f07006e;
		public static final int ic_arrow_back_white = 0x7f07006f;
		public static final int ic_arrow_right_black = 0x7f070070;
		public static final int ic_arrow_right_white = 0x7f070071;
		public static final int img_decoration = 0x7f07007b;
		public static final int privacy_policy_bg = 0x7f0700a8;
		public static final int rotate_loading = 0x7f0700a9;
		public static final int time_bg = 0x7f0700ac;
		public static final int uninstall_bg = 0x7f0700af;
		public static final int uninstall_btn = 0x7f0700b0;
	}

	public static final class id {
		private id() {
		}

		public static final int barrier = 0x7f08005f;
		public static final int clear = 0x7f080084;
		public static final int date = 0x7f08009b;
		public static final int del = 0x7f0800a1;
		public static final int emptyView = 0x7f0800c3;
		public static final int empty_icon = 0x7f0800c4;
		public static final int empty_text = 0x7f0800c5;
		public static final int iv = 0x7f0800fd;
		public static final int iv_title_back = 0x7f0800fe;
		public static final int lottie = 0x7f080112;
		public static final int name = 0x7f08014f;
		public static final int playBtn = 0x7f08017e;
		public static final int rv = 0x7f080195;
		public static final int select = 0x7f0801ae;
		public static final int size = 0x7f0801ba;
		public static final int tabLayout = 0x7f0801e1;
		public static final int time = 0x7f080205;
		public static final int titleView = 0x7f080208;
		public static final int tv_1 = 0x7f080218;
		public static final int tv_agree = 0x7f080219;
		public static final int tv_cancel = 0x7f08021a;
		public static final int tv_title = 0x7f08021c;
		public static final int tv_title_title = 0x7f08021d;
		public static final int view_1 = 0x7f080224;
		public static final int view_2 = 0x7f080225;
		public static final int viewpager = 0x7f08022b;
		public static final int webview = 0x7f08022f;
	}

	public static final class layout {
		private layout() {
		}

		public static final int activity_clear_file = 0x7f0b001c;
		public static final int activity_privacy_policy = 0x7f0b0020;
		public static final int activity_uninstall = 0x7f0b0024;
		public static final int dialog_privacy_policy = 0x7f0b0039;
		public static final int dialog_success = 0x7f0b003a;
		public static final int fragment_rv = 0x7f0b003d;
		public static final int fragment_unistall = 0x7f0b003e;
		public static final int item_file = 0x7f0b0042;
		public static final int item_img_video = 0x7f0b0043;
		public static final int item_uninstall = 0x7f0b0046;
		public static final int layout_empty_view = 0x7f0b004a;
		public static final int title_view = 0x7f0b0093;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int battery_charge_item = 0x7f0d0001;
		public static final int battery_charge_item_bg = 0x7f0d0002;
		public static final int blur_mask = 0x7f0d0003;
		public static final int clear_normal = 0x7f0d0007;
		public static final int clear_select = 0x7f0d000b;
		public static final int ic_launcher = 0x7f0d0013;
		public static final int ic_empty = 0x7f0d0012;
		public static final int system_apk = 0x7f0d0022;
		public static final int system_audio = 0x7f0d0023;
		public static final int system_doc = 0x7f0d0024;
		public static final int system_download = 0x7f0d0025;
		public static final int uninstall_normal = 0x7f0d0027;
		public static final int uninstall_select = 0x7f0d0028;
	}

	public static final class string {
		private string() {
		}

		public static final int dialog_select_type = 0x7f100029;
		public static final int dialog_type_audio = 0x7f10002a;
		public static final int dialog_type_image = 0x7f10002b;
		public static final int dialog_type_text = 0x7f10002c;
		public static final int dialog_type_video = 0x7f10002d;
	}

	public static final class style {
		private style() {
		}

		public static final int loading_dialog = 0x7f1103fc;
	}

	public static final class styleable {
		private styleable() {
		}

		/**
		 * BlurMaskView
		 */
		public final static int[] BlurMaskView = { 0x7f010067, 0x7f010068, 0x7f010069, };
		/**
		 * blur mask color
		 */
		public final static int BlurMaskView_blur_mask_color = 0;
		/**
		 * blur mask radius
		 */
		public final static int BlurMaskView_blur_mask_radius = 1;
		/**
		 * blur mask source
		 */
		public final static int BlurMaskView_blur_mask_src = 2;

		/**
		 * TitleView
		 */
		public final static int[] TitleView = { 0x7f010045, 0x7f01020e, 0x7f01020f, 0x7f010319, 0x7f010439, 0x7f010447, 0x7f010448, };
		/**
		 * back res
		 */
		public final static int TitleView_backSrc = 0;
		public final static int TitleView_is_back = 1;
		public final static int TitleView_is_out = 2;
		public final static int TitleView_outSrc = 3;
		/**
		 * title
		 */
		public final static int TitleView_title = 4;
		/**
		 * title color
		 */
		public final static int TitleView_title_color = 5;
		/**
		 * title size
		 */
		public final static int TitleView_title_size = 6;
	}
}
