/*
 * Sends a structured ReqDynAuctionTick request instead of the bare code its base class uses. The
 * no-argument constructor creates that request, and setCode and the option setters fill it in.
 * These setters work only on packets made that way, because the byte-array constructor just parses
 * an answer and leaves the request null.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.tick.AnsDynAuctionTick;
import com.wellebex.armo.quote.tick.ReqDynAuctionTick;

/**
 * 动态竞价明细查询功能号
 */

public class QuoteDynAuctionTickPacket extends QuoteDynAuctionTickAbstractPacket {
	public static final int auctionFunctionId = 538;

	private ReqDynAuctionTick auctionRequest;

	/**
	 * 动态竞价明细查询功能号构造函数。
	 */
	public QuoteDynAuctionTickPacket() {
		super(109, auctionFunctionId, auctionFunctionId);
		auctionRequest = new ReqDynAuctionTick();
		setRequest(auctionRequest);
	}

	/**
	 * 动态竞价明细查询功能号构造函数。
	 */
	public QuoteDynAuctionTickPacket(byte[] pubData) {
		// The base constructor already calls parseAnswer, which dispatches to this class's
		// override, so the answer is parsed there and again below.
		super(pubData);
		// 添加请求功能编号
		setFunctionId(auctionFunctionId);
		parseAnswer(pubData);
	}

	/**
	 * 动态竞价明细功能号解包的具体实现。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		try {
			// Unlike the base version, this does not call applyAnswerCodeInfo.
			answer = new AnsDynAuctionTick(pubData);
			auctionTicks = ((AnsDynAuctionTick) answer).getTickList();
			return true;
		} catch (Exception e) {
			setErrorInfo("\u52a8\u6001\u7ade\u4ef7\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 设置股票代码到请求中。
	 * 
	 * @param code
	 *            请求的股票代码
	 */
	@Override
	public void setCode(CodeInfo code) {
		// Writes into the request object rather than replacing the request with the code, as the
		// base class does.
		auctionRequest.setCodeInfo(code);
	}

	/**
	 * 设置可选项1。
	 * 
	 * @param option
	 *            可选项1
	 */
	public void setOption1(short option) {
		auctionRequest.setOption1(option);
	}

	/**
	 * 设置可选项2。
	 * 
	 * @param option
	 *            可选项2
	 */
	public void setOption2(short option) {
		auctionRequest.setOption2(option);
	}
}
