/*
 * Registers a fixed table of template names against class names with the parser held by
 * HybridCore, and lets callers add more pairs the same way. Both methods fetch
 * HybridCore.getInstance() when they are called and do nothing when it returns null, so pairs
 * offered before the core exists are simply dropped and nothing keeps them for a later attempt.
 * Each default pair is a name the parser resolves and a fully qualified class name given as a
 * string.
 */
package com.wellebex.gmubase.manager;

public class TemplateList {
	private static TemplateList mInstance = null;

	private TemplateList() {

	}

	/**
	 * Lazily creates the single instance; because the constructor is private, this is the only way
	 * to get one.
	 */
	public static TemplateList getInstance() {
		if (mInstance == null) {
			mInstance = new TemplateList();
		}
		return mInstance;
	}

	/**
	 * 注册默认的模块
	 */
	public void registeDefalutModules() {
		// The parser is fetched from the core again for every entry rather than kept in a local.
		HybridCore core = HybridCore.getInstance();
		if (core != null) {
			// Targets are fully qualified class names given as strings, so this module needs no
			// compile-time dependency on those classes, and the compiler does not check that the
			// names exist.
			core.getTemplateParser().addDefaultTemplate("tcharge", "com.wellebex.stockdetailgmu.activity.TchargePriceActivity");
			core.getTemplateParser().addDefaultTemplate("dialog", "com.wellebex.dialoggmu.dialog.CommonDialogActivity");

			// Two names may share one class: lock and localauth here, and scanning and barcode
			// further down.
			core.getTemplateParser().addDefaultTemplate("lock", "com.wellebex.gesturepasswordgmu.gesturePwGMUActivity");
			core.getTemplateParser().addDefaultTemplate("localauth", "com.wellebex.gesturepasswordgmu.gesturePwGMUActivity");

			//Tabbar
			core.getTemplateParser().addDefaultTemplate("menu_tab", "com.wellebex.gmubase.widget.TabbarActivity");

			core.getTemplateParser().addDefaultTemplate("main", "com.wellebex.frameworkgmu.GMUActivity");

			core.getTemplateParser().addDefaultTemplate("mystock", "com.wellebex.mystockgmu.MyStockFragment");
			core.getTemplateParser().addDefaultTemplate("stock_detail", "com.wellebex.stockdetailgmu.activity.QiiQuoteStockActivity");
			core.getTemplateParser().addDefaultTemplate("globalquote", "com.wellebex.quotationgmu.QuotationGmuFragment");
			core.getTemplateParser().addDefaultTemplate("hugangtong", "com.wellebex.quotationgmu.HuGangTongGmuFragment");
			// block_stocks here and blockstocks a few lines down are separate keys with different
			// target classes, so the underscore is significant.
			core.getTemplateParser().addDefaultTemplate("block_stocks", "com.wellebex.quotationgmu.BlockDetailFragment");
			core.getTemplateParser().addDefaultTemplate("block_rank", "com.wellebex.quotationgmu.BlockListFragment");
			core.getTemplateParser().addDefaultTemplate("stock_rank", "com.wellebex.quotationgmu.RankFragment");
			core.getTemplateParser().addDefaultTemplate("futurerank", "com.wellebex.quotationgmu.FutureRankFragment");
			core.getTemplateParser().addDefaultTemplate("blockstocks", "com.wellebex.stockdetailgmu.fragment.QiiQuoteBlockRankStockFragment");
			core.getTemplateParser().addDefaultTemplate("stockdetaillandscape", "com.wellebex.stockdetaillandscapegmu.QiiQuoteStockLandscapeActivity");
			core.getTemplateParser().addDefaultTemplate("search", "com.wellebex.keyboardgmu.activity.QiiQuoteStockSearchActivity");
			core.getTemplateParser().addDefaultTemplate("editmystock", "com.wellebex.mystockgmu.EditMyStockFragment");
			core.getTemplateParser().addDefaultTemplate("share", "com.wellebex.share.ShareGmuAction");
            core.getTemplateParser().addDefaultTemplate("editquote", "com.wellebex.quotationgmu.EditQuoteFragment");
			
			core.getTemplateParser().addDefaultTemplate("klineset", "com.wellebex.quotationgmu.EditKlineFragment");
			core.getTemplateParser().addDefaultTemplate("kline_settings", "com.wellebex.quotationgmu.KlineSetFragment");
			core.getTemplateParser().addDefaultTemplate("decision_settings", "com.wellebex.mystockgmu.DogSettingFragment");
			core.getTemplateParser().addDefaultTemplate("history_flag", "com.wellebex.mystockgmu.DogHistoryFragment");

            core.getTemplateParser().addDefaultTemplate("navi_tab", "com.wellebex.gmubase.widget.NavigationFragment");

			core.getTemplateParser().addDefaultTemplate("feedback", "com.wellebex.feedbackgmu.activity.FeedbackActivity");
			core.getTemplateParser().addDefaultTemplate("login", "com.wellebex.logingmu.LoginWebGmuFragment");
			core.getTemplateParser().addDefaultTemplate("privacy", "com.wellebex.privacygmu.PrivacyWebGmuFragment");

			core.getTemplateParser().addDefaultTemplate("chat", "com.wellebex.chatgmu.ChatGMUAction");
			core.getTemplateParser().addDefaultTemplate("trade", "com.wellebex.tradegmu.exposure.TradeHomeFragment");

			core.getTemplateParser().addDefaultTemplate("discovery", "com.wellebex.discoverygmu.fragment.DiscoveryFragment");

			core.getTemplateParser().addDefaultTemplate("scanning", "com.wellebex.scanninggmu.ScanningGMUActivity");
			core.getTemplateParser().addDefaultTemplate("barcode", "com.wellebex.scanninggmu.ScanningGMUActivity");
			//侧滑框架
			core.getTemplateParser().addDefaultTemplate("slidemenu", "com.wellebex.frameworkgmu.SlideMenuGMUAction");

            core.getTemplateParser().addDefaultTemplate("quote_settings", "com.wellebex.quotationgmu.QuoteSetFragment");

			core.getTemplateParser().addDefaultTemplate("location", "com.wellebex.locationgmu.Locationfragment");

			core.getTemplateParser().addDefaultTemplate("ad", "com.wellebex.ad.fragment.AdWebGmuFragment");
            //查看文档
			core.getTemplateParser().addDefaultTemplate("file", "com.wellebex.filegmu.FileViewerActivity");
    		// The key is registered with this exact spelling, so callers must use
    		// "gallery_priview" as written.
    		core.getTemplateParser().addDefaultTemplate("gallery_priview", "com.wellebex.imageacquisition.mutilimagechoose.GalleryPriviewFragment");
    		// 通用原生调用H5
    		core.getTemplateParser().addDefaultTemplate("jsnative", "com.wellebex.jsnative.CommonJsNativeFragment");
    		// 通用web页面。主要用来加载指定url页面
    		core.getTemplateParser().addDefaultTemplate("web", "com.wellebex.webgmu.WebGMUFragment");

            // The last six entries register the miniapp screens. Each of the 47 names in this
            // method appears only once, so no default entry here repeats another.
            core.getTemplateParser().addDefaultTemplate("miniapp", "com.wellebex.miniapp.LMASplashActivity");
            core.getTemplateParser().addDefaultTemplate("miniapp_sub", "com.wellebex.miniapp.LMAActivity");
            core.getTemplateParser().addDefaultTemplate("lightweb", "com.wellebex.miniapp.LMAFragment");
            core.getTemplateParser().addDefaultTemplate("miniapp_about", "com.wellebex.miniapp.LMAAboutActivity");
            core.getTemplateParser().addDefaultTemplate("miniapp_setting", "com.wellebex.miniapp.ui.LMASettingActivity");
            core.getTemplateParser().addDefaultTemplate("miniapp_feedback", "com.wellebex.miniapp.ui.LMAFeedbackActivity");

		}

	}

	/**
	 * 注册一个模块模板
	 * 
	 * @param methodName
	 *            模板名称
	 * @param methodType
	 *            对应的类名
	 */
	public void addModules(String methodName, String methodType) {
		// Like the defaults, the core is looked up on every call, so a null core drops this single
		// pair without any error.
		HybridCore core = HybridCore.getInstance();

		if (core != null) {
			// Goes through the same addDefaultTemplate call as the defaults. Whether a name
			// already in the default table gets replaced is decided by that parser.
			core.getTemplateParser().addDefaultTemplate(methodName, methodType);
		}

	}

}
