/*
 * Turns a raw quote response into the matching QuotePacket subclass. It reads a function id as an
 * int from the first four bytes and hands the whole message to that subclass's constructor, which
 * does its own parsing. An id with no case yields null, and so does any exception raised while
 * reading the id or building the packet, so callers must check for null. Paired ids in the switch
 * differ by 4096, the same gap as between 1039 and 5135; QuoteFieldsPacket uses 5135 when the
 * configured bit mode is 64.
 */
package com.wellebex.armo.sdk.common.busi.quote.factory;

import com.wellebex.armo.sdk.common.busi.quote.QuoteBigKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteDDXQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteDynAuctionTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteGeneralSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKcbKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsStockBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMoneyFlowPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtInit64Packet;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteReportSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSearchKLinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSearchTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleAHPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleStockInfoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteVolumeEyePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * <p>
 * Title: 证券行情响应包工厂
 * </p>
 * <p>
 * Description: 由响应数据包为其生成对应类型的响应包实体
 * </p>
 */
public class QuoteReponsePacketFactory {

	/**
	 * Returns a new packet built from message, or null. An exception is only printed here, so its
	 * cause never reaches the caller.
	 */
	public static QuotePacket createPacket(byte[] message) {

		try {
			// 获取请求号
			int nHsFuncId = ByteArrayTool.readInt(message, 0);
			// Several ids share one packet class. Each case label falls through to the single
			// return below its group, so adding an id to a group only needs another label.
			switch (nHsFuncId) {
			// 股票分时
			case 769:
			// 4865 = 769 + 4096. The same offset links 772/4868, 779/4875, 1537/5633, 1794/5890,
			// 1548/5644, 1539/5635 and 1554/5650 below.
			case 4865:
				return new QuoteTrendPacket(message);
			// 股票、指数K线
			case 1026:
				return new QuoteKlinePacket(message);
			// 实时
			case 513:
				return new QuoteRealTimePacket(message);
			// 历史走势
			case 772:
			case 4868:
				return new QuoteHisTrendPacket(message);
			// 扩展分时
			case 4875:
			case 779:
				return new QuoteTrendExtPacket(message);
			// 分笔
			case 1537:
			case 5633:
				return new QuoteStockTickPacket(message);
			// 领先走势
			case 1794:
			case 5890:
				return new QuoteLeadTrendPacket(message);
			// 分笔查询
			case 1548:
			case 5644:
				return new QuoteSearchTickPacket(message);
			// 限量分笔
			case 1539:
			case 5635:
				return new QuoteLimitTickPacket(message);
			// 当日分笔查询
			case 1554:
			case 5650:
				return new QuoteCurrDayTickQueryPacket(message);
			case 5006:
				return new QuoteSimpleInitPacket(message);
			case 1039:// 快照服务
			case 5135:// 快照服务
				// QuoteFieldsPacket(byte[]) resets its function id to 1039, so an answer that
				// arrived as 5135 reports 1039 after parsing.
				return new QuoteFieldsPacket(message);
			case 1043: // 科创板K线
				return new QuoteKcbKlinePacket(message);
			case 1041: // 扩展大周期K线
				return new QuoteBigKlinePacket(message);
			case 1035:// 股票信息
				return new QuoteSimpleStockInfoPacket(message);
			case 1037: // 权息
				return new QuoteSimpleXR(message);
			case 5014://港股权息
				return new QuoteSimpleXRHK(message);
			case 5003:// 综合排名
				return new QuoteGeneralSortPacket(message);
			case 5009:// 板块排序
			// 9105 = 5009 + 4096. 9107 and 9108 pair with 5011 and 5012 by the same offset.
			case 9105:
				return new QuoteMacsSortPacket(message);
			case 5011:// 板块行情
			case 9107:
				return new QuoteMacsBlockPacket(message);
			case 5012:// 板块股票行情
			case 9108:
				return new QuoteMacsStockBlockPacket(message);
			case 515:// 报价排序
				return new QuoteReportSortPacket(message);
				
			case 101:// 主推
				return new QuoteRtdAutoPacket(message);

			case 5008:// DDX查询
				return new QuoteDDXQueryPacket(message);
			case 5005:// AH股
				return new QuoteSimpleAHPacket(message);
			case 5010:// 量能
				return new QuoteVolumeEyePacket(message);
			case 5007: // k线查询
				return new QuoteSearchKLinePacket(message);

			case 105:// 资金流向
				return new QuoteMoneyFlowPacket(message);
			case 538: // 集合竞价
				return new QuoteDynAuctionTickPacket(message);
				
			// 扩展实时
			case 527:
				return new QuoteRealTimeExtPacket(message);
			// 64位扩展实时
			case 4623:
				return new QuoteRealTimeExtInit64Packet(message);
			}
		} catch (Exception e) {
			// The stack trace goes to standard error and the exception is swallowed; control falls
			// through to the null return.
			e.printStackTrace();
		}
		// Reached both for unlisted ids and after an exception, so a null result alone does not
		// tell the two cases apart.
		return null;
	}
}
