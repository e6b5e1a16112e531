/*
 * Decodes a function-202 notice from raw bytes. unpack() first lets the base class parse the
 * buffer. It then reads a one-byte notice type at offset 16, a two-byte content length at offset
 * 17, and that many bytes of UTF-8 text starting at offset 19.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.io.UnsupportedEncodingException;

/**
 * 通知信息包
 */
public class MacsNoticePacket extends CommonBizPacket {
	public static final int FUNCTION_ID = 202;

	byte noticeType;
	short contentLength;
	String content;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * @param buffer	需要解析的buffer数据
	 */
	public MacsNoticePacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
		this.unpack(buffer);
	}
	
	@Override
	public boolean unpack(byte[] buffer) {
		super.unpack(buffer);
		this.noticeType = (byte) buffer[16];
		this.contentLength = ByteArrayTool.byteArrayToShort(buffer, 17);
		try {
			// contentLength must be non-negative and fit inside the buffer after offset 19;
			// otherwise the String constructor throws IndexOutOfBoundsException instead of
			// returning false.
			content = (new String(buffer, 19, contentLength, "UTF-8"));
			return true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 通知类型
	 * @return 请参见通知类型字典
	 */
	public byte getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(byte noticeType) {
		this.noticeType = noticeType;
	}

	/**
	 * 通知内容
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public enum NoticeType {
		/** 为FC产品制定 */
		ENUM_NEEQ_FC
		;

		private final byte type;
		/**
		 * Every constant gets type 0 through this no-arg constructor.
		 */
		NoticeType() {type = 0;}

		public final byte getType() {
			return type;
		}
	}
	
}
