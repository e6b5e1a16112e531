package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the field (字段) quote requests (1039, 5135). Layout (little-endian): byte flag,
 * byte 0, short fieldCount, fieldCount x byte field id, short codeCount, codeCount x CodeInfo,
 * then the payload and the extra payload as given.
 */
public class ReqFields implements IQuoteRequest {

	private byte flag;
	private byte[] fieldIds = new byte[0];
	private final List<CodeInfo> codes = new ArrayList<CodeInfo>();
	private byte[] payload = new byte[0];
	private byte[] extraPayload = new byte[0];

	/** Adds the flag bits to the flag byte. */
	public void setFlag(byte flag) {
		// Bits are ORed in and never cleared, so a later call with 0 keeps the bits set earlier.
		this.flag |= flag;
	}

	public void setFieldIds(byte[] fieldIds) {
		// null becomes an empty array; a given array is kept, not copied, so later changes to it
		// change the request.
		this.fieldIds = fieldIds == null ? new byte[0] : fieldIds;
	}

	public int getFieldLength() {
		return fieldIds.length;
	}

	public void addCode(CodeInfo code) {
		if (code != null) {
			codes.add(code);
		}
	}

	public void addCodes(List<CodeInfo> list) {
		if (list != null) {
			for (CodeInfo code : list) {
				addCode(code);
			}
		}
	}

	public void addCodeList(List<CodeInfo> list) {
		addCodes(list);
	}

	public int getCodeCount() {
		return codes.size();
	}

	/** Bytes the codes take. */
	public int getCodeSize() {
		return codes.size() * CodeInfo.LENGTH;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload == null ? new byte[0] : payload;
	}

	public void setExtraPayload(byte[] extraPayload) {
		this.extraPayload = extraPayload == null ? new byte[0] : extraPayload;
	}

	public int getDataSize() {
		return getLength();
	}

	@Override
	public int getLength() {
		// 4 bytes for flag, zero byte and fieldCount, then the ids, 2 for codeCount, the codes and
		// both payloads; 3 ids and 2 codes with no payload give 9 + 2 * CodeInfo.LENGTH.
		return 4 + fieldIds.length + 2 + getCodeSize() + payload.length + extraPayload.length;
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// data[1] stays 0 from the new array.
		data[0] = flag;
		// Both counts take two bytes, and the id count sits at offset 2, after flag and the zero
		// byte.
		System.arraycopy(ByteArrayTool.shortToByteArray(fieldIds.length), 0, data, 2, 2);
		System.arraycopy(fieldIds, 0, data, 4, fieldIds.length);
		int pos = 4 + fieldIds.length;
		System.arraycopy(ByteArrayTool.shortToByteArray(codes.size()), 0, data, pos, 2);
		pos += 2;
		for (CodeInfo code : codes) {
			System.arraycopy(code.toByteArray(), 0, data, pos, CodeInfo.LENGTH);
			pos += CodeInfo.LENGTH;
		}
		System.arraycopy(payload, 0, data, pos, payload.length);
		pos += payload.length;
		System.arraycopy(extraPayload, 0, data, pos, extraPayload.length);
		return data;
	}

	@Override
	public void check() throws Exception {
		// Only an empty code list throws; an empty field list is sent as is.
		if (codes.isEmpty()) {
			throw new Exception("no code");
		}
	}
}
