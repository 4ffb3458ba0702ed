package com.veltatro.butterfly;

public final class R {
	private R() {}

	public static final class string
	{
		public static int admob_app_id    = 0x7f11001e;
		public static int admob_banner_id = 0x7f11001f;
		public static int admob_interstitial_id = 0x7f110020;

		public static int app_name = 0x7f110061;

		public static int appodeal_id = 0x7f110070;

		public static int company_name = 0x7f1100b7;

		public static int inapp_license = 0x7f110120;

		public static int link_more_games = 0x7f110125;

		public static int permission_save_granted     = 0x7f110188;
		public static int permission_save_not_granted = 0x7f110189;

		public static int savesd_image     = 0x7f110192;
		public static int savesd_loading   = 0x7f110193;
		public static int savesd_nosaved   = 0x7f110194;
		public static int savesd_saved     = 0x7f110195;

		private string() {}
	}

	public static final class drawable
	{
		public static int icon = 0x7f08021b;

		private drawable() {}
	}

	public static final class xml
	{
		public static int network_security_config = 0x7f140008;

		private xml() {}
	}
}
