/*
 * Parses a reply in this order: a 16-byte head, an 8-byte CodeInfo, a market value, two skipped
 * bytes, a record count and a record size. These are followed by recordCount AgmtDetailData
 * entries placed recordSize bytes apart.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsAgmtData extends AnswerData {

	private CodeInfo codeInfo;
	private int market;
	private int recordCount;
	private int recordSize;
	private List<AgmtDetailData> details;

	public AnsAgmtData(byte[] data) throws Exception {
		this(data, 0);
	}

	public AnsAgmtData(byte[] data, int offset) throws Exception {
		dataHead = new DataHead(data, offset);
		offset += 16;

		parse(data, offset);
	}

	protected void parse(byte[] buffer, int offset) throws Exception {
		this.codeInfo = new CodeInfo(buffer, offset);
		offset += 8;

		this.market = ByteArrayTool.byteArrayToUnsignedShort(buffer, offset);
		// 再跳过2字节
		offset += 2 + 2;

		// Both counters start at zero, so += yields the value read on the first parse; a second
		// call to parse would add to the old values.
		this.recordCount += ByteArrayTool.byteArrayToUnsignedShort(buffer, offset);
		offset += 2;
		
		this.recordSize += ByteArrayTool.byteArrayToUnsignedShort(buffer, offset);
		offset += 2;
		
		this.details = new ArrayList<AgmtDetailData>();

		for (int i = 0; i < recordCount; ++i) {
			AgmtDetailData detail = new AgmtDetailData(buffer, offset);

			details.add(detail);

			// The spacing comes from the size sent in the reply; for example, a size of 40 puts
			// the second record 40 bytes after the first, past the 38 bytes each entry decodes.
			offset += recordSize;
		}
	}

	public List<AgmtDetailData> getDetails() {
		return details;
	}
}
