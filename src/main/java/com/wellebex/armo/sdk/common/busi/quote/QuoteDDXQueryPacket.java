/*
 * Queries DDX figures for securities and looks them up by code in the parsed answer. requestDdx
 * forms the request by making the code itself the request body. The byte-array constructor parses
 * a received packet into AnsDDX. Each numeric getter fetches the DDXData entry for the code and
 * returns 0 when the code is null, nothing has been parsed or the code has no entry. Each text
 * getter formats that number with DECIMAL2_FORMAT, so a missing entry shows as a formatted zero.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsDDX;
import com.wellebex.armo.sdk.common.busi.quote.fields.DDXData;

/**
 * DDX查询功能号。
 */
public class QuoteDDXQueryPacket extends QuotePacket {
	public static final int functionId = 5008;

	/**
	 * Null until parseAnswer succeeds, and every lookup checks it first.
	 */
	private AnsDDX ddxAnswer;

	/**
	 * DDX查询功能号构造函数。
	 */
	public QuoteDDXQueryPacket() {
		super(109, functionId, functionId);
	}

	/**
	 * DDX查询功能号构造函数。
	 */
	public QuoteDDXQueryPacket(byte[] pubData) {
		super(pubData);
		setFunctionId(functionId);
		parseAnswer(pubData);
	}

	/**
	 * 根据股票代码从已有集合中查询ddx数据
	 * 
	 * @param code
	 *            股票代码
	 */
	public boolean queryDdx(CodeInfo code) {
		if (ddxAnswer != null && code != null) {
			// Reports presence only; a null code or an unparsed packet also gives false.
			return ddxAnswer.containsCode(code);
		} else {
			return false;
		}
	}

	/**
	 * 获得DDX值。
	 * 
	 * @param code
	 *            股票代码
	 * @return DDX值
	 */
	public float getDdxValue(CodeInfo code) {
		if (code == null || ddxAnswer == null) {
			return 0;
		}

		// getData may return null for a code not in the answer, handled below by returning 0.
		DDXData data = ddxAnswer.getData(code);

		if (data != null) {
			return data.getValue();
		} else {
			return 0;
		}
	}

	/**
	 * 获得DDX值的字符串。
	 * 
	 * @param code
	 *            股票代码
	 * @return DDX值的字符串
	 */
	public String getDdxValueText(CodeInfo code) {
		float ddxValue = getDdxValue(code);
		return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(ddxValue);
	}

	/**
	 * 获得DDX涨跌幅。
	 * 
	 * @param code
	 *            股票代码
	 * @return DDX涨跌幅
	 */
	public float getDdxRate(CodeInfo code) {
		if (code == null || ddxAnswer == null) {
			return 0;
		}

		DDXData data = ddxAnswer.getData(code);

		if (data != null) {
			return data.getRate();
		} else {
			return 0;
		}
	}

	/**
	 * 获得DDX涨跌幅的字符串。
	 * 
	 * @param code
	 *            股票代码
	 * @return DDX涨跌幅的字符串
	 */
	public String getDdxRateText(CodeInfo code) {
		float ddxRate = getDdxRate(code);
		return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(ddxRate);
	}

	/**
	 * 获得DDX资金流向。
	 * 
	 * @param code
	 *            股票代码
	 * @return DDX资金流向
	 */
	public float getDdxNetFlow(CodeInfo code) {
		if (code == null || ddxAnswer == null) {
			return 0;
		}

		DDXData data = ddxAnswer.getData(code);

		if (data != null) {
			return data.getNetFlow();
		} else {
			return 0;
		}
	}

	/**
	 * 获得DDX资金流向的字符串。
	 * 
	 * @param code
	 *            股票代码
	 * @return DDX资金流向的字符串
	 */
	public String getDdxNetFlowText(CodeInfo code) {
		float ddxNetFlow = getDdxNetFlow(code);
		return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(ddxNetFlow);
	}

	/**
	 * 发送一个ddx数据请求。
	 * 
	 * @param code
	 *            股票代码
	 */
	public void requestDdx(CodeInfo code) {
		if (code == null) {
			return;
		}

		// The code object serves both as the request body and as the request code info; a null
		// code leaves the request as it was.
		setRequest(code);
		setRequestCodeInfo(code);
	}

	/**
	 * DDX功能号解包方法。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		try {
			answer = new AnsDDX(pubData);
			// Set only after the AnsDDX constructor returns, so a failed parse keeps the previous
			// answer available for lookups.
			ddxAnswer = (AnsDDX) answer;
			applyAnswerCodeInfo();
		} catch (Exception e) {
			setErrorInfo("DDX\u67e5\u8be2\u6570\u636e\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
