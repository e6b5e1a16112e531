/*
 * Holds the quote protocol's numeric and text constants: request function codes, market and
 * security classification codes, sub-codes, bit flags, query and info-type ids, and path labels.
 * The one method, convertRequestType, rewrites a fixed set of query ids into info-type ids and
 * returns every other value unchanged. Every field is static final with a literal initializer, so
 * each is a compile-time constant that Java copies into the classes using it, and changing a value
 * means recompiling those classes. Many names share a value (0, 1, 256, 10000, 10152 and others),
 * so a number alone does not show which name a caller meant.
 */
package com.wellebex.armo.quote;

/**
 * 行情业务中使用的常量集合
 */
public class QuoteConstants
{
	//判断StockInfo更新类型
	public static int convertRequestType(int requestType)
	{
		  // Each case overwrites the parameter and breaks, so at most one mapping applies, and a
		  // value with no case skips the switch. Case labels must be distinct compile-time
		  // constants. A new case whose constant shares a value with an existing label will not
		  // compile; QUERY_10152 and MARGIN_INTRADAY are both 10152.
		  switch (requestType){
            // Example: convertRequestType(10049) matches DRAGON_TIGER_TOP_FIVE and returns
            // INFO_TYPE_FUTURES, 9. In the same way 10050 gives 23, 10051 gives 10, 10053 gives 7
            // and 10054 gives 8.
            case QuoteConstants.DRAGON_TIGER_TOP_FIVE:
            	requestType = QuoteConstants.INFO_TYPE_FUTURES;
            	break;
            case QuoteConstants.A_SHARE_INDUSTRY_FUND_FLOW:
            	requestType = QuoteConstants.INFO_TYPE_INVEST_OVERVIEW;
            	break;
            case QuoteConstants.A_SHARE_INSTITUTION_ANALYSIS:
            	requestType = QuoteConstants.INFO_TYPE_FUND;
            	break;
            case QuoteConstants.FRACTAL_DIVISION:
            	requestType = QuoteConstants.INFO_TYPE_CURRENCY;
            	break;
            case QuoteConstants.SECTOR_RISE_FALL_STATS:
            	requestType = QuoteConstants.INFO_TYPE_ACCOUNT;
            	break;
            // 10057 maps to 25, 10059 to 5, 10060 to 28 and 10067 to 11. The ids are not
            // contiguous, so the switch matches each one by exact value rather than by range.
            case QuoteConstants.A_SHARE_SECTOR_SNAPSHOT:
            	requestType = QuoteConstants.INFO_TYPE_INVEST_NEWS;
            	break;
            case QuoteConstants.SH_RIGHTS_ISSUE:
            	requestType = QuoteConstants.INFO_TYPE_US_STOCK;
            	break;
            case QuoteConstants.MULTI_DAY_STATS:
            	requestType = QuoteConstants.INFO_TYPE_XBRL_FINANCE;
            	break;
            case QuoteConstants.YESTERDAY_DRAGON_TIGER:
            	requestType = QuoteConstants.INFO_TYPE_PRODUCT_CATEGORY;
            	break;
            // QUERY_10068 has no statements of its own and falls through. Both 10068 and 10078
            // therefore return INFO_TYPE_DRAGON_TIGER, 20, and adding a break here would leave
            // 10068 unmapped.
            case QuoteConstants.QUERY_10068:
            case QuoteConstants.YESTERDAY_DRAGON_TIGER_EXT:
            	requestType = QuoteConstants.INFO_TYPE_DRAGON_TIGER;
            	break;
            // 10070 maps to INFO_TYPE_INVEST_RATING, 24.
            case QuoteConstants.HK_CONNECT_DAY_STATS:
            	requestType = QuoteConstants.INFO_TYPE_INVEST_RATING;
            	break;
            // 10122 maps to INFO_UNIFIED_FIELD, 10033, which lies well outside the 5 to 28 span of
            // the other results.
            case QuoteConstants.QUERY_10122:
            	requestType = QuoteConstants.INFO_UNIFIED_FIELD;
            	break;
		  }
	    // Unlisted input passes straight through: 10052 (A_SHARE_FACTOR_STATS) returns 10052. A
	    // small input such as 5 comes back as 5, the same value as INFO_TYPE_US_STOCK, so a mapped
	    // result and an unmapped one can carry the same number.
	    return requestType;
	}
    //业务参数
    public static final int REQ_INDEX_QUOTE          = 0x0201;//查询指数行情
    public static final int REQ_SUPPORTED_INDEX          = 0x0202;//查询支持指数
    public static final int REQ_INDEX_QUOTE_EXT          = 0x0216;//查询指数行情
    public static final int REQ_EXT_0203          = 0x0203;
    public static final int REQ_EXT_0205          = 0x0205;
    /**
     * 0x120F is 4623 and 0x0235 is 565. These two strategy-index codes sit outside the 0x0201 to
     * 0x020F run around them.
     */
    public static final int REQ_STRATEGY_INDEX_QUOTE          = 0x120F;//查询策略指数行情
    public static final int REQ_STRATEGY_INDEX          = 0x0235;//查询策略指数行情
    public static final int REQ_LIMIT_UP_INDEX_LIST          = 0x0204;//查询上指涨停指数的列表
    public static final int REQ_TREND_INDEX          = 0x0206;//查询支持分时图的指数
    public static final int REQ_TICK_BASE_QUOTE          = 0x0207;//查询分笔数据基础上行情
    public static final int REQ_TICK_DATA          = 0x0208;//查询分笔数据
    public static final int REQ_HISTORY_TICK_START_DATE          = 0x0209;//查询历史分笔开始日期
    public static final int REQ_HISTORY_TICK_DATA          = 0x020A;//查询历史分笔数据
    public static final int REQ_REALTIME_TICK_DATA          = 0x020B;//查询实时分笔数据
    public static final int REQ_TREND_BASE_QUOTE          = 0x020C;//查询分时基础上行情
    public static final int REQ_TREND_DATA          = 0x020D;//查询分时数据
    public static final int REQ_HISTORY_TREND_START_DATE          = 0x020E;//查询历史分时开始日期
    public static final int REQ_HISTORY_TREND_TICK_DATA          = 0x020F;//查询历史分时分笔数据
    /**
     * K-line codes run from 0x0301 to 0x030F (769 to 783). The minute periods are not in numeric
     * order: 0x0309 (1 minute) and 0x030A (120 minutes) come after 0x0308 (60 minutes).
     */
    public static final int REQ_KLINE          = 0x0301;//查询K线图
    /**
     * This real-time code is the base code plus 0x1000: 0x0301 is 769 and 0x1301 is 4865. The same
     * 0x1000 gap separates 0x0304/0x1304, 0x060C/0x160C and 0x0612/0x1612, so each pair differs
     * only in bit 0x1000.
     */
    public static final int REQ_REALTIME_KLINE          = 0x1301;//查询实时K线
    public static final int REQ_DAY_KLINE          = 0x0302;//查询日K线
    public static final int REQ_WEEK_KLINE          = 0x0303;//查询周K线
    public static final int REQ_MONTH_KLINE          = 0x0304;//查询月K线
    public static final int REQ_REALTIME_MONTH_KLINE          = 0x1304;//查询实时月K线
    public static final int REQ_MIN5_KLINE          = 0x0305;//查询5 分钟图K线
    public static final int REQ_MIN15_KLINE          = 0x0306;//查询15 分钟图K线
    public static final int REQ_MIN30_KLINE          = 0x0307;//查询30 分钟图K线
    public static final int REQ_MIN60_KLINE          = 0x0308;//查询60 分钟图K线
    public static final int REQ_RANKING_CHART          = 0x030B;//查询排列图
    public static final int REQ_MIN1_KLINE         	= 0x0309;//查询1 分钟图K线
    public static final int REQ_MIN120_KLINE         	= 0x030A;//查询120 分钟图K线
    /**
     * 0x130B (4875) is 0x1000 above REQ_RANKING_CHART's 0x030B, not above REQ_MIN1_KLINE's 0x0309.
     * Removing the 0x1000 offset here does not give the 1-minute base code.
     */
    public static final int REQ_REALTIME_MIN1_KLINE         	= 0x130B;//查询实时1分钟图K线
    public static final int REQ_FIVE_DAY_KLINE         	= 0x030D;//五日日K
    public static final int REQ_FIVE_DAY_MIN1_KLINE         	= 0x030E;//五日1分钟图K线
    public static final int REQ_FIVE_DAY_MIN5_KLINE         	= 0x030F;//五日5分钟图K线
    /**
     * 0x04xx codes (0x0401 is 1025) cover single-stock info, deal details, sector stocks and batch
     * quotes. 0x0413 is declared ahead of 0x0403, so source order here is not numeric order.
     */
    public static final int REQ_SINGLE_STOCK_INFO          = 0x0401;//查询单只证券信息
    public static final int REQ_LAST_20_DEALS          = 0x0402;//查询股票最后20 笔成交明细
    public static final int REQ_ARBITRAGE_PRICE_TABLE         	= 0x0413;//套利行情分价表
    public static final int REQ_A_SHARE_NEWS_SNAPSHOT          = 0x0403;//A 股新闻信息快照查询
    public static final int REQ_SECTOR_STOCKS          = 0x0404;//A 板块个股一览
    public static final int REQ_MULTI_STOCK_QUOTE          = 0x0405; //查询多个代码股票行情，仅客户端使用
    public static final int REQ_RANKING_QUOTE          = 0x0406;//查询排名行情
    public static final int REQ_BATCH_QUOTE          = 0x040F;//查询批量行情
    public static final int REQ_STOCK_BASE_TRADE         = 0x0410;//查询个股基础交易信息
    public static final int REQ_STOCK_BASE_TRADE_EXT         	= 0x140F;//查询个股基础交易信息
    public static final int REQ_STOCK_REALTIME_DEAL         	= 0x0411;//查询个股实时成交信息
    public static final int REQ_STOCK_REALTIME_ORDER_BOOK         	= 0x0412;//查询个股实时买卖盘
    /**
     * 0x0501 to 0x0507 (1281 to 1287) are the list queries, ending with the sector component
     * snapshot.
     */
    public static final int REQ_STOCK_LIST          = 0x0501;//查询证券列表
    public static final int REQ_FILTERED_STOCK_LIST          = 0x0502;//查询过滤证券列表
    public static final int REQ_SECTOR_CODE_LIST          = 0x0503;//查询板块代码列表
    public static final int REQ_ALL_SECTOR_CODE_LIST          = 0x0504;//查询全部板块代码列表
	public static final int REQ_SECONDARY_CATEGORY          = 0x0505;//查询二级分类
    public static final int REQ_SECTOR_COMPONENTS          = 0x0506;//查询板块成分股信息
    public static final int REQ_SECTOR_COMPONENT_SNAPSHOT          = 0x0507;//查询板块成分股快照
    /**
     * 0x0601 (1537) and 0x1601 (5633) differ by 0x1000, and so do 0x0603 and 0x1603.
     */
    public static final int REQ_TREND_OVERLAY         	= 0x0601;//查询分时叠加
    public static final int REQ_COLLECTION         	= 0x1601;//查询集合
    public static final int REQ_SINGLE_LONG_SHORT_FACTOR         	= 0x0602;//查询单只股票多股+多空因子
    public static final int REQ_MULTI_LONG_SHORT_FACTOR          = 0x0603;//查询多支股票多股+多空因子
    public static final int REQ_LONG_SHORT_DATA			= 0x1603;//多空数据查询接口
	public static final int REQ_INDUSTRY_HOTSPOT         	= 0x0604;//行业热点
    public static final int REQ_ORDER_BOOK_FIVE_LEVELS         	= 0x0605;//5档买卖盘委托和委托一览
    public static final int REQ_DAY_ORDER_RATIO         	= 0x0606;//查询当日委比
    public static final int REQ_INDUSTRY_HOTSPOT_PUSH         	= 0x0607;//行业热点数据推送
    public static final int REQ_STOCK_HOTSPOT         	= 0x0608;//个股热点数据查询接口
    public static final int REQ_STOCK_HOTSPOT_PUSH         	= 0x0609;//个股热点数据推送
    public static final int REQ_BUY_SELL_RATIO          = 0x060A;//查询计算个股买卖占比
    public static final int REQ_LAST_20_BUY_SELL_TREND          = 0x060B;//查询最后20笔的买入（卖出）盘分时走势和累积买入买出比
    /**
     * Unlike its neighbours, this code is a short. 0x060C is 1548 and 0x160C is 5644, both well
     * inside the short range of -32768 to 32767, and both widen to int unchanged when compared
     * with int codes.
     */
    public static final short REQ_PRICE_TABLE          = 0x060C;//查询分价表
    public static final short REQ_PRICE_TABLE_EXT          = 0x160C;//查询分价表
    public static final int REQ_ORDER_GRADE_STATS          = 0x0612;//查询委托买卖单分级统计表
    public static final int REQ_ORDER_GRADE_STATS_EXTRA          = 0x1612;//查询委托买卖单分级统计表 Extra
    public static final int REQ_ACTIVE_BUY_SELL_PRICE_TABLE          = 0x0613;//查询主动买卖分价表
    /**
     * The Shanghai and Shenzhen fast-ranking codes differ only by 0x1000: 0x0702 is 1794 and
     * 0x1702 is 5890.
     */
    public static final int REQ_FAST_RANKING_SH          = 0x0702;//查询快速排名(沪)
    public static final int REQ_FAST_RANKING_SZ          = 0x1702;//查询快速排名(深)
    public static final int REQ_SECTOR_BASE_STATS          = 0x0703;//查询板块基础统计
    public static final int REQ_SECTOR_STOCK_TREND          = 0x0704;//查询分板块股票列表与走势
    public static final int REQ_ALL_STOCK_TREND_SH          = 0x0705;//查询全股票列表与走势(沪)
    public static final int REQ_ALL_STOCK_TREND_SZ          = 0x0706;//查询全股票列表与走势(深)
    /**
     * 0x0801 to 0x0807 (2049 to 2055) form the foreign-market block, and 0x0901 to 0x0905 (2305 to
     * 2309) form the option block. The last three option entries share one description but have
     * distinct codes.
     */
    public static final int REQ_FOREIGN_ACTIVE_QUOTE          = 0x0801;//查询外盘主动行情
    public static final int REQ_FOREIGN_ACTIVE_STOCK_TREND          = 0x0802;//查询外盘主动股票列表与走势
    public static final int REQ_FOREIGN_COMMENT_TREND          = 0x0803;//查询外盘股票评论列表与走势
	public static final int REQ_FOREIGN_TECH_INDICATOR          = 0x0804;//查询外盘股票科技指标
	public static final int REQ_FOREIGN_SNAPSHOT          = 0x0805;//查询外盘股票行情快照
	public static final int REQ_FOREIGN_FULL_QUOTE          = 0x0806;//查询外盘股票行情全量
	public static final int REQ_FOREIGN_MARKET_INDICATOR          = 0x0807;//查询外盘股票大盘指标
	public static final int REQ_OPTION_DATA          = 0x0901;//查期权数据
	public static final int REQ_POSITION_INFO          = 0x0902;//查持仓信息
	public static final int REQ_SUPPORTED_OPTION_INFO          = 0x0903;//查支持期权信息
	public static final int REQ_SUPPORTED_OPTION_INFO_2          = 0x0904;//查支持期权信息
	public static final int REQ_SUPPORTED_OPTION_INFO_3          = 0x0905;//查支持期权信息
	/**
	 * 0x0A0F (2575) is numbered after the Shenzhen big-order codes 0x0A07 to 0x0A0B, but it is
	 * declared before all the other 0x0Axx codes.
	 */
	public static final int REQ_OPTION_ARBITRAGE_CONDITION          = 0x0A0F;//期权套利条件查询
	public static final int REQ_BIG_ORDER_DATA         	= 0x0A01;//查询大单之家数据
	/**
	 * This code is declared as a short with value 0x0218 (536). It falls inside the 0x02xx range,
	 * not the 0x0Axx range of the other big-order codes.
	 */
	public static final short REQ_BIG_ORDER_GOLD_QUOTE         = 0x0218;//查询大单之家数据,该协议号只用于GoldQuotePack协议处理时使用
	public static final int REQ_BIG_ORDER_STATS         	= 0x0A02;//查询大单之家统计数据
	public static final int REQ_BIG_ORDER_COMPARE         	= 0x0A03;//查询大单之家买卖盘及大单对比
	public static final int REQ_BIG_ORDER_STOCK_DETAIL        	= 0x0A04;//查询大单之家个股数据的详细资料
	public static final int REQ_BIG_ORDER_GROUP        	= 0x0A05;//查询分群信息
	public static final int REQ_BIG_ORDER_DETAIL_LIST        	= 0x0A06;//查询大单之家明细列表
	/**
	 * The Shenzhen big-order codes 0x0A07 to 0x0A0B mirror the Shanghai codes 0x0A01 to 0x0A05 at
	 * an offset of 6 (data, stats, compare, detail, group). 0x0A06, the detail list, sits between
	 * the two runs.
	 */
	public static final int REQ_SZ_BIG_ORDER_DATA        	= 0x0A07;//查询深证大单之家数据
	public static final int REQ_SZ_BIG_ORDER_STATS        	= 0x0A08;//查询深证大单之家统计数据
	public static final int REQ_SZ_BIG_ORDER_COMPARE        	= 0x0A09;//查询深证大单之家买卖盘及大单对比
	public static final int REQ_SZ_BIG_ORDER_STOCK_DETAIL        	= 0x0A0A;//查询深证大单之家个股数据的详细资料
	public static final int REQ_SZ_BIG_ORDER_GROUP        	= 0x0A0B;//查询深证分群信息
	/**
	 * Graded-fund codes are 0x0B01 and 0x0B02. Extended-indicator codes are 0x0C01 to 0x0C04 plus
	 * 0x0C09 and 0x0C0A (3073 to 3082). Then come 0x0D01 for US stocks, 0x0E01 to 0x0E03 for the
	 * Hong Kong connect, and 0x0F01 last.
	 */
	public static final int REQ_GRADED_FUND_TABLE        	= 0x0B01;//查分级基金信息table参数
	public static final int REQ_GRADED_FUND_INFO          = 0x0B02;//查分级基金信息
	public static final int REQ_EXT_INDICATOR_CALC          = 0x0C01;//扩展指标数据计算
	public static final int REQ_PURCHASED_EXT_INDICATOR          = 0x0C02;//查询已购扩展指标
	public static final int REQ_PURCHASABLE_EXT_INDICATOR          = 0x0C03;//查询可购扩展指标
	public static final int REQ_HOT_EXT_INDICATOR          = 0x0C04;//查询热门扩展指标
	public static final int REQ_SET_EXT_INDICATOR		 	= 0x0C0A;//设置扩展指标
	public static final int REQ_HK_CONNECT_ALL_STOCKS          = 0x0E01;//查询港交所(港股通)所有正股
	public static final int REQ_HK_CONNECT_STOCK_INFO          = 0x0E02;//查询港交所(港股通)证券资料信息接口
	public static final int REQ_HK_CONNECT_FUND_FLOW          = 0x0E03;//查询港股通资金流向
	/**
	 * 0x0C09 (3081) is declared among the 0x0Exx codes, apart from the other 0x0Cxx
	 * extended-indicator codes.
	 */
	public static final int REQ_EXT_INDICATOR_USED          = 0x0C09;//查询用户是否使用过扩展指标
	public static final int REQ_US_ALL_STOCKS          = 0x0D01;//查询外盘所有正股(美股)
	public static final int REQ_NEEQ_QUOTE          = 0x0F01;//查询三板行情
    /**
     * These option codes are shorts in the 0x040A to 0x040C range (1034 to 1036), next to the int
     * REQ_EXT_040D (1037).
     */
    public static final short REQ_OPTION_TREND          = 0x040A;//查询期权走势
    public static final short REQ_OPTION_FULL_QUOTE          = 0x040B;//查询期权全量行情
    public static final short REQ_OPTION_RANKING          = 0x040C;//查询期权排名
    public static final int REQ_EXT_040D          = 0x040D;
    //逐笔委托
    public static final int REQ_TICK_ORDER          = 0x138B;//个股查询逐笔委托
    public static final int REQ_TICK_STATS          = 0x138D;//个股逐笔统计查询
    public static final int REQ_TICK_ORDER_PERCENT          = 0x138F;//个股逐笔委托百分比查询
    public static final int REQ_TICK_DAY_ORDER_RATIO          = 0x1390;//当日委比
    public static final int REQ_TICK_DEAL          = 0x1391;//逐笔成交
    /**
     * There are two Shanghai depth-quote codes, 0x139C (5020) and 0x139D (5021).
     */
    public static final int REQ_SH_DEPTH_QUOTE          = 0x139C;//查询上证市场当日深度行情
    public static final int REQ_SZ_DEPTH_QUOTE          = 0x2391;//查询深证市场当日深度行情
    public static final int REQ_SH_DEPTH_QUOTE_EXT          = 0x139D;//查询上证市场当日深度行情
    public static final int REQ_SNAPSHOT          = 0x1392;//行情快照
    public static final int REQ_TICK_TRADE          = 0x1393;//逐笔成交
    public static final int REQ_TICK_TRADE_SZ          = 0x2393;//逐笔成交
    public static final int REQ_SH_SNAPSHOT          = 0x1394;//上证行情快照
    public static final int REQ_SZ_SNAPSHOT          = 0x2394;//深证行情快照
    public static final int REQ_LATEST_TICK          = 0x1397;//最新逐笔
    public static final int REQ_LATEST_SNAPSHOT          = 0x1398;//最新行情快照
    public static final int REQ_EXT_1396          = 0x1396;

    //内部使用自定义协议号，用于置顶功能
    public static final int REQ_STICK_TOP          = 0x022A;
    public static final int REQ_EXT_2218          = 0x2218;


    //业务分类
    public static final short SH_BOND            = 4096;   //上证债券
    /**
     * This is an int because 40960 (0xA000) exceeds the short maximum of 32767. A short
     * declaration would need a cast and would then read -24576.
     */
    public static final int SZ_BOND            = 40960; //深证债券
    public static final short SECTOR            = 256 ;   //沪深板块
    public static final short SH_A_SHARE            = 4352;            //上证A股
    public static final short SH_B_SHARE            = 4608;            //上证B股
    public static final short SH_ONE            = 4864;            //沪一
    public static final short SH_FUND            = 5120;            //上证基金
    public static final short SH_TWO            = 6144;            //沪二
    public static final short SH_HK            = 7168;            //沪港
    /**
     * Shenzhen values start at 0, and several equal later constants: SZ_A_STOCK is also 0, and
     * SZ_INDEX_TYPE and SZ_BOND_KIND are both 5. Equality with a number does not tell these names
     * apart.
     */
    public static final short SZ            = 0;  //深圳
    public static final short SZ_A_SHARE            = 1;  //深证A股
    public static final short SZ_B_SHARE            = 2;  //深证B股
    public static final short SZ_FUND            = 3;  //深证基金
    public static final short SZ_TWO            = 4;  //深二
    /**
     * SZ_BOND_KIND is 5 and is not related to SZ_BOND's 40960.
     */
    public static final short SZ_BOND_KIND            = 5;  //深证债券
    public static final short SZ_HK            = 6;  //深港
    public static final short FOREIGN            = 7;  //外盘
    public static final short INDEX            = 8;  //指数
    public static final short SZ_INDEX            = 9;  //深证指数   深市专用指数类型
    public static final short SECTOR_INDEX            = 10;  //板块指数
    public static final short HK_CONNECT_TARGET            = 11;  //港股通标的
    public static final short CFFEX_OPTION            = 13;  //CFFEX 金融期权
    public static final short SHFE_FUTURES            = 14;  //上期期货
    /**
     * NYSE_FUTURES is 15, the same value as HK_CONNECT, which is declared later.
     */
    public static final short NYSE_FUTURES            = 15;  //NYSE期货
    public static final short CZCE_FUTURES            = 16;  //郑商期货

    /**
     * These security types add low bits to the group values above. 4353 is SH_A_SHARE plus 1 and
     * 4354 is SH_A_SHARE plus 2. 4609 and 4610 are SH_B_SHARE plus 1 and plus 2. 4358 is
     * SH_A_SHARE plus 6.
     */
    public static final short SH_A_STOCK            = 4353;            //上证A股股票
    public static final short SH_B_STOCK            = 4354;            //上证B股股票
    public static final short SH_WARRANT            = 4609;            //上证权证
    public static final short SH_FUND_STOCK            = 4610;            //上证基金
    public static final short SH_CONVERTIBLE_BOND            = 4358;            //上证转债
    /**
     * These are ints although 8192 to 9985 fit in a short. In hex, 8192 is 0x2000, 9728 is 0x2600,
     * 9729 is 0x2601, 9984 is 0x2700 and 9985 is 0x2701. SH_LOF is therefore SH_ETF plus 1, and
     * SH_T0_PRODUCT is SH_T0 plus 1.
     */
    public static final int SH_OPTION            = 8192;            //上证期权
    public static final int SH_LOF            = 9729;            //上证lof
    public static final int SH_ETF            = 9728;            //上证etf
    public static final int SH_T0_PRODUCT            = 9985;            //上证T+0产品
    public static final int SH_T0            = 9984;            //上证T+0产品
    /**
     * These shorts step by 256: 8448 is 0x2100, 8704 is 0x2200, 8960 is 0x2300, 9216 is 0x2400 and
     * 10240 is 0x2800.
     */
    public static final short SH_FUTURES          = 8448;            //上证期货
    public static final short SH_SECTOR          = 8704;            //上证板块
    public static final short SH_HK_CONNECT          = 8960;			    //沪港通
    public static final short SH_INDEX            = 9216;            //上证指数
    public static final short RMB_WEALTH            = 10240;            //人民币理财

    /**
     * This group restarts at 0 and repeats values: SZ_A_STOCK and SZ_WARRANT are both 0, and
     * SZ_B_STOCK and SZ_FUND_STOCK are both 1. Java rejects two case labels with the same value in
     * one switch, so only one name per value can appear as a case there.
     */
    public static final short SZ_A_STOCK          = 0;            //深证A股股票
    public static final short SZ_B_STOCK          = 1;            //深证B股股票
    public static final short SZ_WARRANT          = 0;            //深证权证
    public static final short SZ_FUND_STOCK          = 1;            //深证基金股票
    public static final short SZ_BOND_STOCK          = 2;            //深证债券股票
    public static final short SZ_REPO_STOCK          = 3;            //深证回购股票
    public static final short SZ_WEALTH_STOCK          = 4;            //深证理财股票
    public static final short SZ_INDEX_TYPE          = 5;            //深证指数
    public static final short SZ_FUTURES          = 6;            //深证期货
    public static final short SZ_SHFE_FUTURES          = 7;            //深证SHFE期货
    public static final short SZ_DCE_FUTURES          = 8;            //深证DCE期货
    public static final short SZ_CZCE_FUTURES          = 9;            //深证CZCE期货
    public static final short SZ_CFFE_FUTURES          = 10;            //深证CFFE期货
    /**
     * HK_CONNECT is 15, the same value as NYSE_FUTURES above.
     */
    public static final short HK_CONNECT          = 15;			    //港股通

    /**
     * 12288 is 0x3000 and 13056 is 0x3300; both fit in a short.
     */
    public static final short CSI_INDEX          = 12288;        //中证指数
    public static final short CSI_INDEX_EXT          = 13056;

    // 中证指数在不同公式中找到的偏移不一样，统一用此常量替代12803
    public static final short CSI_INDEX_OFFSET          = 12803;      // 偏移

    /**
     * From here the trend bases step by 256: 16384 is 0x4000 (an int), 16640 is 0x4100, 16896 is
     * 0x4200 (SH_ONE_TREND), 17152 is 0x4300, 17408 is 0x4400 and 17664 is 0x4500.
     */
    public static final int SH_FUTURES_MARKET            = 16384;            //上海期货
    public static final short SECTOR_STOCK_BASE         = 16640;            //板块股票基础
    /**
     * Sub-codes are small values from 1 to 8. The same numbers recur under the SH_ONE_, SH_TWO_,
     * SH_HK_ and SH_FUND_ prefixes but do not always carry the same meaning, so compare a sub-code
     * against the constant with the matching prefix.
     */
    public static final short SUB_STOCK_TREND         = 0x0001;	//个股走势
    public static final short SUB_SHORTCUT         = 0x0002;	//便捷
    public static final short SUB_RANKING         = 0x0003;	//排名
    public static final short SUB_KLINE         = 0x0004;	//k线
    public static final short SUB_ENTRUST         = 0x0005;	//委托
    public static final short SUB_TICK_DEAL         = 0x0006;	//分时成交
    public static final short SUB_DRAGON_TIGER        = 0x0007;	//龙虎榜
    public static final short SUB_INDUSTRY_FUND_FLOW         = 0x0008;	//行业资金流向
    public static final short SH_ONE_TREND       	= 16896;				// 沪一  走势
    public static final short SH_ONE_SUB_TREND		 = 0x0001;	// 走势
    public static final short SH_ONE_SUB_SHORTCUT		 = 0x0002;	// 便捷
    public static final short SH_ONE_SUB_RANKING		 = 0x0003;	// 排名
    /**
     * Entrust is 5 here, as in SUB_ENTRUST. SH_TWO_SUB_TICK_DEAL below is also 5, while
     * SUB_TICK_DEAL is 6, so the prefix groups do not share one numbering.
     */
    public static final short SH_ONE_SUB_ENTRUST		 = 0x0005;	// 委托
    public static final short SH_TWO_TREND		= 17152;		//沪二 走势
    public static final short SH_TWO_SUB_TREND		= 0x0001;  //走势
    public static final short SH_TWO_SUB_SHORTCUT		= 0x0002;      //便捷
    public static final short SH_TWO_SUB_RANKING		= 0x0003;      //排名
    public static final short SH_TWO_SUB_KLINE		= 0x0004;	 //K线
    public static final short SH_TWO_SUB_TICK_DEAL		= 0x0005;      //分时成交
    public static final short SH_HK_TREND		= 17408;               //沪港 走势
    /**
     * Shortcut is 1 for SH_HK and SH_FUND, but 2 for SUB_SHORTCUT and for the SH_ONE and SH_TWO
     * groups. SH_FUND_SUB_KLINE keeps the value 4.
     */
    public static final short SH_HK_SUB_SHORTCUT		= 1;			//便捷
    public static final short SH_FUND_TREND		= 17664;               //沪基 走势
    public static final short SH_FUND_SUB_SHORTCUT		= 1;			//便捷
    public static final short SH_FUND_SUB_KLINE		= 4;			//k线
    /**
     * 17920 is 0x4600. SZ_ONE_TREND is that value plus 1, and SZ_TWO_TREND is that value plus 15
     * (0x460F).
     */
    public static final short SZ_BUTTON_TREND		= 17920;               //深按钮 走势
    public static final short SZ_ONE_TREND		= 17921;               //深一 走势
    public static final short SZ_TWO_TREND		= 17935;               //深二 走势
    /**
     * 20480 is 0x5000. It is typed int although it fits in a short.
     */
    public static final int RMB_WEALTH_TREND			= 20480;					// 人民币理财走势
    /**
     * SH_QUOTE_SNAPSHOT and SH_SNAPSHOT hold the same value, 20736 (0x5100). The snapshot and info
     * values that follow step by 16, from 20752 and 20768 up to 20976 (0x51F0), then
     * SH_ONE_SNAPSHOT sits at 21008 (0x5210).
     */
    public static final short SH_QUOTE_SNAPSHOT       	= 20736;            //沪行情快照
    public static final short SH_SNAPSHOT       	= 20736;            //沪行情快照
    /**
     * 21247 (0x52FF) is declared here out of numeric order. It is one below SH_FUTURES_SNAPSHOT's
     * 21248 (0x5300).
     */
    public static final short SZ_SNAPSHOT		= 21247;            //深行情快照
    public static final short SH_FUND_SNAPSHOT		= 20752;            //沪基行情快照
    public static final short SH_TWO_SNAPSHOT		= 20768;            //沪二行情快照
    public static final short SH_FU_SNAPSHOT		= 20784;            //沪福行情快照
    public static final short SH_QI_SNAPSHOT       	= 20800;            //沪期
    public static final short SH_NING_SNAPSHOT       	= 20816;            //沪宁
    public static final short SZ_INFO       	= 20832;            //深信息
    public static final short SH_TONG_SNAPSHOT       	= 20848;            //沪同
    public static final short SH_GUI_INFO       	= 20864;            //沪归信息
    public static final short SH_NET_INFO		= 20880;            //沪净信息
    public static final short SZ_ONE_INFO		= 20896;            //深一信息
    public static final short SZ_TWO_INFO		= 20912;            //深二信息
    public static final short SZ_FUTURES_INFO		= 20928;            //深期信息
    public static final short SZ_NING_QUOTE		= 20944;            //深宁行情
    public static final short SZ_JI_QUOTE		= 20960;            //深继行情
    public static final short SZ_QI_QUOTE		= 20976;            //深旗行情
    public static final short SH_ONE_SNAPSHOT		= 21008;            //沪一行情快照
    public static final short SH_FUTURES_SNAPSHOT      = 21248;            //上证期货快照
    /**
     * 21504 is 0x5400, the largest value in this snapshot run.
     */
    public static final short REVERSE_REPO_SNAPSHOT      = 21504;            //国债逆回购快照

    /**
     * The foreign and indicator-list values step by 16 from 784 (0x310) to 1120 (0x460), with one
     * value per entry and no repeats.
     */
    public static final short FOREIGN_FINANCE_INDICATOR		 = 784;            //外盘财务指标
    public static final short FOREIGN_VALUATION_INDICATOR		 = 800;            //外盘估值指标
    public static final short FOREIGN_COMPANY_INFO		 = 816;			//外盘公司信息
    public static final short FOREIGN_RELATED_INDICATOR		 = 832;			//外盘关联指标
    public static final short FOREIGN_TECH_INDICATOR		 = 848;            //外盘技术指标
    public static final short FOREIGN_CAPITAL_INDICATOR		 = 864;			//外盘股本指标
    public static final short FOREIGN_MARKET_INDICATOR		 = 880;            //外盘市场指标
    public static final short FOREIGN_SNAPSHOT		 = 896;            //外盘行情快照
    public static final short FOREIGN_INDUSTRY_INDICATOR		 = 912;            //外盘行业指标
    public static final short FOREIGN_SECURITY_INFO		 = 928;            //外盘证券信息
    public static final short FOREIGN_RELATED_INDEX_LIST		 = 944;            //外盘相关指数列表
    public static final short FOREIGN_RELATED_STOCK_LIST		 = 960;            //外盘相关个股列表
    public static final short FOREIGN_COMMENT_LIST	 = 976;            //外盘评论列表
    public static final short STOCK_TECH_INDICATOR_LIST	 = 992;            //个股科技指标列表
    public static final short STOCK_TECH_INDICATOR_INDUSTRY_LIST	 = 1008;           //个股科技指标列表(行业，大盘相关)
    public static final short FOREIGN_ACTIVE_SNAPSHOT_LIST	 = 1024;           //外盘主动情快照列表
    public static final short FOREIGN_TECH_INDICATOR_LIST	 = 1040;		   //外盘科技指标列表
    public static final short FOREIGN_ACTIVE_SNAPSHOT_LIST_SH	 = 1056;           //外盘主动情快照列表(沪)
    public static final short FOREIGN_COMMENT_LIST_SH	 = 1072;           //外盘评论列表(沪)
    public static final short FOREIGN_TECH_INDICATOR_LIST_SH	 = 1088;			   //外盘科技指标列表(沪)
    public static final short FOREIGN_COMMENT_LIST_HK	 = 1104;           //外盘评论列表(港)
    public static final short FOREIGN_TECH_INDICATOR_LIST_HK	 = 1120;           //外盘科技指标列表(港)
    /**
     * From 24576 (0x6000, an int) the display bases step in units of 256: 24832 is 0x6100, 26368
     * is 0x6700 and 28672 is 0x7000. The values from 28928 to 30208 run from 0x7100 to 0x7600.
     */
    public static final int A_SHARE_XINS_SNAPSHOT         = 24576;               //A股XINS行情快照
    /**
     * LISTED_COMPANY_CLIENT is 256, equal to SECTOR and to MARGIN_SH below.
     */
    public static final short LISTED_COMPANY_CLIENT		 = 256;			//上市公司客户端
    public static final short NEW_BOND_XINS_QUOTE         = 26368;               //新债申购XINS行情
    public static final short HK_CONNECT_SNAPSHOT         = 24832;               //港股通行情快照
    public static final short GDBF_EXT_TREND         = 28672;               //GDBF 扩展数据走势
    public static final short BIG_ORDER_FUND_FLOW         = 28928;               //大单资金流向
    public static final short CUSTOM_INDUSTRY         = 29184;               //自定义行业
    public static final short F10_FOREIGN_STOCK_LIST         = 29440;               //F10外盘股票列表/共用沪一快照
    public static final short QUOTE_ECHO         = 29696;               //行情回显
    public static final short SZ_INDEX_STOCK_LIST         = 29952;               //深指数股票列表
    public static final short SZ_CUSTOM_FORMULA_LIST         = 30208;               //深自定义公式列表
    /**
     * This is an int because 32768 (0x8000) is one past the short maximum; cast to short it would
     * become -32768.
     */
    public static final int DISPLAY_MARGIN         = 32768;               //显示类型   margin
    /**
     * 256 (0x100) and 512 (0x200) are separate bits, so they overlap neither each other nor
     * DISPLAY_MARGIN's 0x8000.
     */
    public static final short MARGIN_SH         = 256;			//两融上证
    public static final short MARGIN_SZ         = 512;			//两融深证
    /**
     * This is another sub-code series, from 0 to 8, whose values overlap the earlier sub-codes.
     * For example, SUB_FOREIGN_TECH_LIST and SH_HK_SUB_SHORTCUT are both 1.
     */
    public static final short SUB_ORDER_GRADE_STATS         = 0;            //查询委托买卖单分级统计表
    public static final short SUB_FOREIGN_TECH_LIST		 = 1;            //查询外盘科技指标列表
    public static final short SUB_STOCK_COMMENT_TECH_LIST		 = 2;            //个股评论、科技指标列表
    public static final short SUB_SECTOR_COMMENT_TECH_LIST		 = 3;			//板块个股评论、科技指标列表
    public static final short SUB_FOREIGN_MAPPING_ID		 = 4;            //查询外盘映射ID
    public static final short SUB_FOREIGN_EXCHANGE_NAME		 = 5;            //查询外盘交易所名
    public static final short SUB_CODE_INFO		 = 6;            //查询证代码信息
    public static final short SUB_RELATED_INDEX_TABLE		 = 7;            //查询相关指数表
    public static final short SUB_RELATED_TIP_TABLE		 = 8;            //查询相关提示表
    /**
     * 768 is 0x300 and fits in a short. The extended base 36864 (0x9000) does not fit, so it is an
     * int.
     */
    public static final short SUSPENSION_BASE	   = 768;           //停牌基础
    public static final int SUSPENSION_BASE_EXT	  = 36864;           //停牌基础

    /**
     * 36862 is 0x8FFE, two below SUSPENSION_BASE_EXT. 32769 (0x8001) is one above DISPLAY_MARGIN.
     * Both exceed the short range.
     */
    public static final int SUSPENSION_TREND_BASE	  = 36862;           //停牌分时基础

    public static final int SECTOR_CURSOR_SH	  = 32769;           //分板块游标查询(沪)
    /**
     * 16, 32 and 64 are single bits (0x10, 0x20, 0x40). The Shenzhen ids run from 257 to 268
     * (0x101 to 0x10C), then continue with 270 (0x10E), 289 (0x121) and 306 (0x132).
     */
    public static final int MOVING_RISE_FALL_TREND          = 16;				//查询移动式涨跌家数走势
    public static final int SECTOR_BASE_STATS          = 32;			    //查询板块基础统计
    public static final int FAST_RANKING_SH           = 64;    		//查询快速排名（上证）
    public static final int SZ_INDEX_QUOTE           = 257;   		//查询指数行情（深证）
    public static final int SZ_STOCK_LIST           = 258;   		//查询证券列表(深证)
    public static final int SZ_FILTER_LIST_3           = 259;   		//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_4           = 260;   		//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_5           = 261;   		//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_6           = 262;   		//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_7           = 263;   			//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_8           = 264;   			//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_9           = 265;   			//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_10           = 266;   			//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_11           = 267;    		//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_12           = 268;    		//查询过滤证券列表(深证)
    public static final int SZ_FILTER_LIST_14           = 270;    		//查询过滤证券列表(深证)
    public static final int SZ_FAST_RANKING_SECTOR           = 289;    		//查询快速排名+分板块统计(深证)
    public static final int SZ_VALUE_QUERY           = 306;    		//查询数值接口(深证)

    public static final int REQ_SH_NEWS_PUSH          = 2313;//上海股票快报库 上海市场新闻主推报文    值为1~7的数字，数字越大越重要，影响程序响应。
    /**
     * Each FLAG_ constant is a single bit whose name spells its hex value. Test a field with
     * (field & FLAG_0100) != 0, and combine flags with |; for example, FLAG_0001 | FLAG_0004 is 5.
     */
    public static final int FLAG_0001         	= 0x1;     //二进制1 - 0000 0001
    public static final int FLAG_0002         	= 0x2;     //二进制2 - 0000 0010
    public static final int FLAG_0004         	= 0x4;     //二进制4 - 0000 0100
    public static final int FLAG_0008        	= 0x8;		//二进制8 - 0000 1000
    public static final int FLAG_0100          = 0x100;   //二进制256- 0001 0000 0000
    public static final int FLAG_0200         	= 0x200;   //二进制512- 0010 0000 0000
    public static final int FLAG_0400          = 0x400;   //二进制1024- 0100 0000 0000
    public static final int FLAG_0800          = 0x800;   //二进制2048- 1000 0000 0000
    public static final int FLAG_1000          = 0x1000;   //二进制4096- 1 0000 0000 0000
    public static final int FLAG_2000          = 0x2000;   //二进制8192- 10 0000 0000 0000
    public static final int FLAG_4000          = 0x4000;   //二进制16384- 100 0000 0000 0000
    public static final int FLAG_8000          = 0x8000;   //二进制32768- 1000 0000 0000 0000

    /**
     * These three bits, 0x10 to 0x40, are declared after the 0x8000 bit rather than in bit order.
     */
    public static final int FLAG_0010          = 0x10;  //二进制16- 0001 0000	 增加了3个属性
    public static final int FLAG_0020          = 0x20;  //二进制32- 0010 0000
    public static final int FLAG_0040          = 0x40;  //二进制64- 0100 0000

    /**
     * The EXT_FLAG_ values repeat FLAG_0001, FLAG_0002 and FLAG_0004 under separate names. The
     * BYTE_FLAG_ constants are bytes: every bit up to 0x40 fits, but 0x80 would need a cast
     * because a Java byte stops at 127.
     */
    public static final int EXT_FLAG_1          = 0x1;   //二进制1
    public static final int EXT_FLAG_2          = 0x2;   //二进制2
    public static final int EXT_FLAG_4          = 0x4;   //二进制4
    public static final byte BYTE_FLAG_01          = 0x01;   //二进制1
    public static final byte BYTE_FLAG_02          = 0x02;   //二进制2
    public static final byte BYTE_FLAG_04          = 0x04;   //二进制4
    public static final byte BYTE_FLAG_08          = 0x08;   //二进制8
    /**
     * The KIND values combine bits. 0x30 is 0x10|0x20, 0x50 is KIND_BOND_BIT 0x40 plus KIND_10,
     * 0x70 is KIND_REPO_BIT 0x60 plus KIND_10, and 0x90 is KIND_80 plus KIND_10; KIND_C0 (192)
     * covers bits 0x80 and 0x40. Because these are shorts, a kind read from a signed byte above
     * 127 must be masked with 0xFF before it can equal 0x80, 0x90 or 0xC0.
     */
    public static final short KIND_10         = 0x10;   //二进制16
    public static final short KIND_C0         = 0xC0;   //二进制192 - 1100 0000
    public static final short KIND_SECURITY_FUTURES         = 0x30;   //二进制16+32 证券期货类型 此处为扩展部分 应注意
    public static final short KIND_BOND_BIT         = 0x40;   //二进制64  - 0100 0000 债券类型位
    public static final short KIND_BOND         = 0x50;   //二进制80  - 0101 0000 债券类型 此处为扩展部分 应注意
    public static final short KIND_REPO_BIT         = 0x60;   //二进制96  - 0110 0000 标准券/逆回购，债券类型位
    public static final short KIND_REPO        = 0x70;   //二进制64+32+16二进制 - 0111 0000 标准券/逆回购债券类型，此处为扩展部分 应注意
    public static final short KIND_80         = 0x80;   //二进制128 - 1000 0000
    public static final short KIND_90         = 0x90;   //二进制144 - 1001 0000
    /**
     * 544 is 0x220, the union of FLAG_0200 (512) and FLAG_0020 (32).
     */
    public static final int ATTR_EXT_220          = 0x220;  //二进制544 - 10 0010 0000 增加了2个属性

    /**
     * These are fixed display strings. The F10, trend and after-close labels each come in a
     * Shanghai and a Shenzhen form.
     */
    public static final String INFO_PATH_FEATURE  = "资讯路径-特色资讯";  //特色资讯
    public static final String SH_F10_INFO_PATH  = "上证F10资讯路径";  //上证F10资讯路径
    public static final String SZ_F10_INFO_PATH  = "深证F10资讯路径";  //深证F10资讯路径
    public static final String FUTURES_F10_INFO_PATH  = "期货F10资讯路径";  //期货F10资讯路径
    public static final String SH_TREND_INFO_PATH 	 = "上证分时资讯路径";  //上证分时资讯路径
    public static final String SZ_TREND_INFO_PATH 	 = "深证分时资讯路径";  //深证分时资讯路径
    public static final String SH_AFTER_CLOSE_INFO_PATH 	 = "上证盘后资讯路径";  //上证盘后资讯路径
    public static final String SZ_AFTER_CLOSE_INFO_PATH 	 = "深证盘后资讯路径";  //深证盘后资讯路径

    /**
     * TEXT_2 and TEXT_2_ALT hold the same text. Compile-time String constants are interned, so
     * even == finds them equal, but a string built at run time, such as one parsed from a packet,
     * matches only through equals.
     */
    public static final String TEXT_0         = "0";
    public static final String TEXT_1         = "1";
    public static final String TEXT_2         = "2";
    public static final String TEXT_2_ALT        = "2";

    public static final String TEXT_D        = "D";
    public static final String TEXT_H        = "H";

    /**
     * This is a compile-time constant boolean, so the compiler may drop whichever branch it rules
     * out in code that tests it, leaving no runtime check behind.
     */
    public static final boolean LOAD_RANKING_CONDITION = true;//是否加载排名条件选股部分

	//大盘指标，用于客户端和服务器上判断股指期货，期权合约
    public static final int SH_L1_INDICATOR        = 10000; //上证L1指标接口

    public static final int SH_L2_ETF_INDICATOR        = 10999; //上证L2ETF指标接口

    public static final int QUERY_10000        = 10000;

    public static final int INDEX_FUTURES_INDICATOR        = 50000; //股指期货指标接口

    public static final int COMMODITY_FUTURES_INDICATOR        = 50999;//商品期货指标接口，包含股票期货

    /**
     * The query ids from 10047 upward are not declared in numeric order; 10055 and 10056 come
     * after 10060 and 10062. Only the ids listed in convertRequestType's switch are remapped.
     */
    public static final int DDE_CODE_STATS        = 10047; //查询dde代码统计

    public static final int RMB_WEALTH_STATS        = 10058; //查询人民币理财统计

    public static final int INDEX_FUTURES_DDE_STATS        = 10048; //查询指数期货dde代码统计

    /**
     * 10049 is the lowest id handled by convertRequestType, which returns 9 for it.
     */
    public static final int DRAGON_TIGER_TOP_FIVE        = 10049; //查询龙虎榜前五名或后五名

    public static final int A_SHARE_INDUSTRY_FUND_FLOW        = 10050; //查询A股行业资金流向

    public static final int A_SHARE_INSTITUTION_ANALYSIS        = 10051; //查询A股机构数据分析

    /**
     * 10052 has no case in the switch, so convertRequestType returns it unchanged.
     */
    public static final int A_SHARE_FACTOR_STATS     	= 10052; //A股分析-描述因子统计

    public static final int FRACTAL_DIVISION        = 10053;//查询分型划分

    public static final int SECTOR_RISE_FALL_STATS        = 10054;//查询A股金钻阀盘后板块涨跌幅度统计

    public static final int A_SHARE_SECTOR_SNAPSHOT        = 10057;//查询A股板块表快照

    public static final int SH_RIGHTS_ISSUE            = 10059;//查询上证配股

    public static final int MULTI_DAY_STATS            = 10060;//查询多日统计

    public static final int NEW_STOCK_DATA            = 10055;//查询新股C级、打新相关数据

    public static final int RANGE_CHANGE_RANKING            = 10061;//区间涨跌幅排名

    public static final int RANGE_FUND_RANKING            = 10062;//区间资金排名

    public static final int A_SHARE_BASE_STATS            = 10056;//查询A股基础统计

    public static final int A_SHARE_TREND_BASE_STATS            = 10063;//查询A股分时基础统计

    public static final int A_SHARE_INSTITUTION_ANALYSIS_EXT            = 10064;//查询A股机构数据分析

    public static final int CONDITION_BACKTEST            = 10065;//条件选股回测

    public static final int FAST_BACKTEST_RESULT            = 10066;//快速回测历史结果

    /**
     * 10067 maps to 11, but its _EXT form 10078 maps to 20 together with QUERY_10068, so the two
     * yesterday variants convert to different info types.
     */
    public static final int YESTERDAY_DRAGON_TIGER            = 10067;//查询昨日龙虎榜

    public static final int YESTERDAY_DRAGON_TIGER_EXT            = 10078;//查询昨日龙虎榜

    public static final int QUERY_10068            = 10068;

    public static final int QUERY_10069            = 10069;

    /**
     * 10070 maps to 24. 10071 and 10072 have no case and pass through unchanged.
     */
    public static final int HK_CONNECT_DAY_STATS            = 10070;//查询港股通一天统计

    public static final int HK_SH_CONNECT_TURNOVER_COMPARE            = 10071;//查询港股通沪股通成交对比

    public static final int INVEST_MAIN_BUSINESS_STRUCTURE            = 10072;//查询投资分析主营结构主营构成

    /**
     * Among these bare QUERY_ ids, only 10122 is remapped, to 10033. 10124, 10126 and 10127 pass
     * through, and 10127 is declared before 10126.
     */
    public static final int QUERY_10122            = 10122;

    public static final int QUERY_10124            = 10124;

    public static final int QUERY_10127            = 10127;

    public static final int QUERY_10126            = 10126;

    /**
     * 10100 and 10101 are followed by a jump to 10151 to 10153. QUERY_10152 repeats
     * MARGIN_INTRADAY's value.
     */
    public static final int MARGIN_OVERVIEW            = 10100;//查询两融一览

    public static final int MARGIN_HISTORY            = 10101;//查询两融历史

    public static final int MARGIN_TARGETS            = 10151;//查询两融标的一览

    public static final int MARGIN_INTRADAY            = 10152;//查询盘中两融

    public static final int QUERY_10152            = 10152;

    public static final int QUERY_10202            = 10202;
    public static final int QUERY_10203            = 10203;
    public static final int QUERY_10253            = 10253;
    public static final int QUERY_10254            = 10254;
    /**
     * QUERY_10254 and QUERY_10254_ALT hold the same value, so either name matches 10254.
     */
    public static final int QUERY_10254_ALT            = 10254;
    public static final int QUERY_10255            = 10255;
    public static final int QUERY_10256            = 10256;
    public static final int QUERY_10257            = 10257;
    public static final int QUERY_10258            = 10258;
    public static final int QUERY_10259            = 10259;
    public static final int QUERY_10260            = 10260;
    public static final int QUERY_10261            = 10261;
    public static final int QUERY_10304            = 10304;

    public static final int MARGIN_AFTER_CLOSE            = 10153;//查询两融盘后数据

    /**
     * 10154 to 10157 run consecutively across the four cross-listing queries.
     */
    public static final int SH_LONDON_ADR_OVERVIEW            = 10154;//沪伦通ADR一览

    public static final int SH_LONDON_TARGETS            = 10155;//沪伦通标的一览

    public static final int SH_LONDON_TURNOVER            = 10156;//沪伦通实时成交额

    public static final int SH_LONDON_NET_INFLOW            = 10157;//沪伦通净流入

    /**
     * The investment-analysis ids span 10158 to 10185 but are declared in mixed order: 10170 comes
     * first, and 10180 comes before 10173.
     */
    public static final int INVEST_INSTITUTION_HOLDING            = 10170;//投资分析-机构投资者持股

    public static final int INVEST_VALUATION            = 10158;//投资分析-估价(终端：交易系统)

    public static final int INVEST_VALUATION_TREND            = 10160;//投资分析-估价将趋势(终端：交易系统)

    public static final int INVEST_BROKER_RATING_LIST            = 10159;//投资分析-券商评级列表(终端：交易系统)

    public static final int INVEST_RATING_RATIO            = 10161;//投资分析-评级机构评级率(终端：交易系统)

    public static final int INVEST_ONE_YEAR_PERFORMANCE            = 10180;//投资分析-近1年业绩

    public static final int INVEST_STOCK_ANALYSIS            = 10173;//投资分析-个股分析(终端：交易系统)

    public static final int INVEST_STOCK_TURNOVER            = 10176;//投资分析-个股分析之换手率(终端：交易系统)

    public static final int INVEST_STOCK_MARKET_PERFORMANCE            = 10172;//投资分析-个股分析之市场表现(终端：交易系统)

    public static final int INVEST_INDUSTRY_MARKET_PERFORMANCE            = 10182;//投资分析-行业分析之市场表现(终端：交易系统)

    public static final int INVEST_STOCK_ELASTICITY            = 10171;//投资分析-个股分析之弹性指标(终端：交易系统)

    public static final int INVEST_INDUSTRY_ANALYSIS            = 10177;//投资分析-行业分析(终端：交易系统)

    public static final int INVEST_INDUSTRY_REVENUE_PROFIT            = 10178;//投资分析-行业营收与净利润(终端：交易系统)

    public static final int INVEST_LATEST_REPORT            = 10175;//投资分析-最新研报

    public static final int INVEST_REPORT_RATING            = 10174;//投资分析-研报评级(终端：交易系统)

    public static final int INVEST_FUND_FLOW            = 10179;//投资分析-资金流向

    public static final int INVEST_HOT_TAGS            = 10181;//投资分析-热门标签

    public static final int INVEST_REGION_REVENUE_PROFIT            = 10183;//投资分析-区域单位营收与净利润

    public static final int INVEST_REGION_ANALYSIS            = 10184;//投资分析-区域分析

    public static final int INVEST_GROWTH_FORECAST            = 10185;//投资分析-成长预测

    /**
     * 11000 to 11003 are consecutive plain ids, and convertRequestType does not map any of them.
     */
    public static final int QUERY_11000            = 11000;

    public static final int QUERY_11001            = 11001;

    public static final int QUERY_11002            = 11002;

    public static final int QUERY_11003            = 11003;

    /**
     * 1558 is written in decimal but equals 0x616, which lies in the 0x06xx request range of the
     * order and price-table codes.
     */
    public static final int REQ_BIG_ORDER_LINKAGE            = 1558;//查询大单之家数据与操盘线的数据联动请求

    /**
     * 0x812 is 2066 and 0x814 is 2068. 0xA29 is 2601 and 0xA30 is 2608, so despite their adjacent
     * digits, 0xA29 and 0xA30 are seven apart.
     */
    public static final int REQ_A_SHARE_TREND_FUND            = 0x812; // 查询A股分时资金数据

    public static final int REQ_SH_CONNECT_TREND_VOLUME            = 0xA29; // 沪股通买卖量分时数据

    public static final int REQ_INDUSTRY_FUND_TREND            = 0x814; // 行业资金走势

    public static final int REQ_SECTOR_FUND_TREND            = 0xA30; // 板块资金走势

    /**
     * Each REQ_EXT_ name spells its own hex value; for example, REQ_EXT_0A18 is 0xA18, or 2584.
     */
    public static final int REQ_EXT_0219            = 0x219;
    public static final int REQ_EXT_0A18            = 0xA18;
    public static final int REQ_EXT_021A            = 0x21A;
    public static final int REQ_EXT_0221            = 0x221;
    public static final int REQ_EXT_0222            = 0x222;
    public static final int REQ_EXT_022C            = 0x22C;
    public static final int REQ_EXT_0A33            = 0xA33;

    /**
     * Apart from INFO_TYPE_BASE (0) and INFO_TYPE_UK_STOCK (6), each INFO_TYPE_ value is returned
     * by at least one case in convertRequestType.
     */
    public static final int INFO_TYPE_BASE         = 0;
    public static final int INFO_TYPE_US_STOCK         = 5; // 美股
    public static final int INFO_TYPE_UK_STOCK         = 6; // 英股
    public static final int INFO_TYPE_CURRENCY         = 7; // 币种
    public static final int INFO_TYPE_ACCOUNT         = 8; // 账户
    public static final int INFO_TYPE_FUTURES         = 9; // 期货
    public static final int INFO_TYPE_FUND         = 10; // 基金
    public static final int INFO_TYPE_PRODUCT_CATEGORY         = 11; // 产品大类
    public static final int INFO_TYPE_DRAGON_TIGER         = 20; // 龙虎榜
    public static final int INFO_TYPE_INVEST_OVERVIEW         = 23; // 投资分析一览表接口
    public static final int INFO_TYPE_INVEST_RATING         = 24; // 投资分析基础概念技术评级等接口合并统一接口
    public static final int INFO_TYPE_INVEST_NEWS         = 25; // 投资分析个股资讯相关接口
    public static final int INFO_TYPE_XBRL_FINANCE         = 28; // XBRL+个股财务指标分析合并统一接口
    /**
     * INFO_QUOTE_INDICATOR equals SH_L1_INDICATOR at 10000. INFO_UNIFIED_FIELD is the value
     * convertRequestType returns for 10122.
     */
    public static final int INFO_QUOTE_INDICATOR           = 10000; //资讯模块行情指标接口
    public static final int INFO_UNIFIED_FIELD           = 10033; //资讯模块同一字段接口

    /**
     * Path ids 26002 and 26003 are followed by a consecutive run from 26023 to 26032, and each id
     * holds a distinct value.
     */
    public static final int SH_F10_PATH           = 26002; //查询上证资讯F10路径
    public static final int SZ_F10_PATH           = 26003; //查询深证资讯F10路径
    public static final int INDEX_FUTURES_F10_PATH          = 26023; //查询股指期货资讯F10路径
    public static final int SH_TREND_INFO_PATH_ID           = 26024; //查询上证资讯分时资讯路径
    public static final int SZ_TREND_INFO_PATH_ID           = 26025; //查询深证资讯分时资讯路径
    public static final int SH_AFTER_CLOSE_PATH_ID           = 26026; //查询上证盘后资讯路径
    public static final int SZ_AFTER_CLOSE_PATH_ID           = 26027; //查询深证盘后资讯路径
    public static final int HK_CONNECT_F10_PATH           = 26028; //查询港股通资讯F10路径
    public static final int MAINLAND_INFO           = 26029; //查询大陆信息
    public static final int MAINLAND_TREND_INFO_PATH           = 26030; //查询大陆信息分时资讯路径
    public static final int HK_MACAU_TW_INFO_TYPE           = 26031; //查询港澳台信息的类别
    public static final int HK_MACAU_TW_INFO_CONTENT           = 26032; //查询港澳台信息的内容
}
