/*
 * Wraps the request and reply for the code-info detail query. The no-argument constructor installs
 * an empty ReqAgmtValue as the request body, and the byte-array constructor decodes a reply
 * through parseAnswer. getDetails returns the records from the decoded AnsAgmtData.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.List;

public class TransferAgmtPacket extends QuotePacket {

	public static final int AGMT_SIZE = 544;
	
	private ReqAgmtValue request5;

	public TransferAgmtPacket() {
		super(109, AGMT_SIZE, AGMT_SIZE);
		request5 = new ReqAgmtValue();
		setRequest(request5);
	}

	public TransferAgmtPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(AGMT_SIZE);
		parseAnswer(buffer);
	}

	public void setCodeInfo(CodeInfo codeInfo) {
		if (codeInfo == null) {
			return;
		}
		setRequest((IQuoteRequest) codeInfo);
		setRequestCodeInfo(codeInfo);

	}

	/**
	 * Writes the code info both into the ReqAgmtValue body and into the packet; does nothing when
	 * either is null.
	 */
	public void setRequestCodeInfo2(CodeInfo codeInfo) {
		if (codeInfo == null || request5 == null) {
			return;
		}
		

		request5.setCodeInfo(codeInfo);

		setRequestCodeInfo(codeInfo);
	}

	@Override
	public boolean parseAnswer(byte[] buffer) {
		try {
			answer = new AnsAgmtData(buffer);
			return true;
		} catch (Exception e) {
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	public List<AgmtDetailData> getDetails() {
		// Null here means no reply has been decoded yet.
		if (answer == null) {
			return null;
		}
		List<AgmtDetailData> list = ((AnsAgmtData) answer).getDetails();
		return list;
	}
}
