/*
 * Parses an option's quote details from a length-prefixed byte record and writes them back in the
 * same layout. The two-byte length is followed by four ints and two two-byte chars, then strings
 * that each carry a one-byte length prefix. The longFormat flag picks what sits between the
 * contract name and the underlying code: a long-name string or a four-byte expiry date.
 * toByteArray follows the same flag. Parsing stops quietly at the first field that would run past
 * the input, leaving later fields at their defaults of 0 or empty string.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 期权信息。
 * 
 */
public class OptionInfo implements IQuoteRequest {
	/** 最小长度 */
	public static final int MIN_LENGTH = 39;
	/** Length */
	public short length = 0;
	/**
	 * Previous close, the first int after the two-byte length.
	 */
	private int prevClose;

	/**
	 * 昨日结算价
	 */
	private int prevSettle;

	/**
	 * 持仓量
	 */
	private int openInterest;

	/**
	 * 当前结算价
	 */
	private int settle;

	/**
	 * 权利类型
	 */
	private char optionType;

	/**
	 * 行权类型
	 */
	private char exerciseStyle;
	/**
	 * 合约代码
	 */
	private String contractCode = "";

	/**
	 * 合约名称
	 */
	private String contractName = "";

	/**
	 * 合约名称品种到行权日
	 */
	private String longName = "";

	/**
	 * 行权日
	 */
	private int expireDate;
	/**
	 * 标的代码（证券代码）
	 */
	private String underlyingCode = "";

	/**
	 * 行权价格
	 */
	private int strikePrice;

	/**
	 * 申买价上限
	 */
	private int upperLimit;

	/**
	 * 申卖价下限
	 */
	private int lowerLimit;

	/**
	 * 是否为长格式.
	 * <p>
	 * 标识是旧的没品种名称栏位的还是新的有品种名称栏位的期权信息,
	 * 默认为false：旧的没品种名称栏位，true：新的有品种名称栏位
	 */
	private boolean longFormat = false;

	/**
	 * 构造一个期权信息类。
	 * 
	 * @param source
	 *            输入字节数组。
	 * @param offset
	 *            开始字节偏移。
	 * @param longFormat
	 *            是否为长格式，即品种名称到行权日的字段 false：旧的没品种名称栏位，true：新的有品种名称栏位
	 */
	public OptionInfo(byte[] source, int offset, boolean longFormat) {
		// The flag is stored before any length check, so toByteArray uses the chosen layout even
		// when parsing stops early.
		this.longFormat = longFormat;
		// Input shorter than offset plus 39 leaves every field at its default, including length 0.
		if (source == null || source.length < MIN_LENGTH + offset) {
			return;
		}
		// The declared length comes from the record and is not checked against the bytes actually
		// parsed; zero or a negative value stops parsing here.
		length = ByteArrayUtil.byteArrayToShort(source, offset);
		offset += 2;
		if (length <= 0)
			return;
		// Counting from the record start, the ints sit at 2, 6, 10 and 14, the chars at 18 and 20,
		// and the first string length byte at 22; toByteArray writes the same positions.
		this.prevClose = ByteArrayUtil.byteArrayToInt(source, offset);
		offset += 4;
		this.prevSettle = ByteArrayUtil.byteArrayToInt(source, offset);
		offset += 4;
		this.openInterest = ByteArrayUtil.byteArrayToInt(source, offset);
		offset += 4;
		this.settle = ByteArrayUtil.byteArrayToInt(source, offset);
		offset += 4;
		this.optionType = ByteArrayTool.byteArrayToChar(source, offset);
		offset += 2;
		this.exerciseStyle = ByteArrayTool.byteArrayToChar(source, offset);
		offset += 2;
		// Each string has a one-byte length prefix that is read as unsigned, 0 to 255.
		int len = source[offset] & 0xFF;
		offset += 1;
		// That first length byte needs no hasBytes check, because the 39-byte minimum already puts
		// position 22 inside the input; a zero length keeps the empty-string default.
		if (len > 0){
			if (!hasBytes(source, offset, len)) {
				return;
			}
			this.contractCode = ByteArrayUtil.byteArrayToString(source,offset, len);
		}

		// The later hasBytes calls stop parsing if a string runs past the end of the input.
		offset += len;
		if (!hasBytes(source, offset, 1)) {
			return;
		}
		len = source[offset] & 0xFF;
		offset += 1;
		if (len > 0){
			if (!hasBytes(source, offset, len)) {
				return;
			}
			this.contractName = ByteArrayUtil.byteArrayToString(source,offset, len);
		}

		offset += len;
		// Long format reads the long-name string here and leaves expireDate 0; short format reads
		// the four-byte date and leaves longName empty.
		if (longFormat) {
			if (!hasBytes(source, offset, 1)) {
				return;
			}
			len = source[offset] & 0xFF;
			offset += 1;
			if (len > 0){
				if (!hasBytes(source, offset, len)) {
					return;
				}
				this.longName = ByteArrayUtil.byteArrayToString(source,offset, len);
			}

			offset += len;
		} else {
			if (!hasBytes(source, offset, 4)) {
				return;
			}
			this.expireDate = ByteArrayUtil.byteArrayToInt(source, offset);
			offset += 4;
		}
		if (!hasBytes(source, offset, 1)) {
			return;
		}
		len = source[offset] & 0xFF;
		offset += 1;
		if (len > 0){
			if (!hasBytes(source, offset, len)) {
				return;
			}
			this.underlyingCode = ByteArrayUtil.byteArrayToString(source,offset, len);
		}

		offset += len;
		// The last three ints are checked as one 12-byte block, so a record short by even one byte
		// leaves all three at 0.
		if (!hasBytes(source, offset, 12)) {
			return;
		}
		this.strikePrice = ByteArrayUtil.byteArrayToInt(source, offset);
		offset += 4;
		this.upperLimit = ByteArrayUtil.byteArrayToInt(source, offset);
		offset += 4;
		this.lowerLimit = ByteArrayUtil.byteArrayToInt(source, offset);
	}

	/**
	 * 构造一个期权信息类。
	 * 
	 * @param source
	 *            输入字节数组。
	 * @param longFormat
	 *            是否为长格式，即品种名称到行权日的字段
	 *            false：旧的没品种名称栏位，true：新的有品种名称栏位
	 */
	public OptionInfo(byte[] source, boolean longFormat) {
		this(source, 0, longFormat);
	}

	/**
	 * Compares offset with length minus count rather than adding offset and count, so large values
	 * cannot overflow; length 50, offset 45, count 6 gives 45 <= 44, false, while count 0 at
	 * offset 50 gives true.
	 */
	private static boolean hasBytes(byte[] source, int offset, int count) {
		return offset >= 0 && count >= 0 && offset <= source.length - count;
	}

	@Override
	public byte[] toByteArray() {
		// The buffer size comes only from length, so the fields written must fit in length bytes.
		byte[] buffer = new byte[length];

		// The length goes at 0, the four ints at 2 through 14 and the chars at 18 and 20, the same
		// positions the constructor reads.
		byte[] b = ByteArrayUtil.shortToByteArray(length);
		System.arraycopy(b, 0, buffer, 0, 2);

		b = ByteArrayUtil.intToByteArray(this.prevClose);
		System.arraycopy(b, 0, buffer, 2, 4);

		b = ByteArrayUtil.intToByteArray(this.prevSettle);
		System.arraycopy(b, 0, buffer, 6, 4);

		b = ByteArrayUtil.intToByteArray(this.openInterest);
		System.arraycopy(b, 0, buffer, 10, 4);

		b = ByteArrayUtil.intToByteArray(this.settle);
		System.arraycopy(b, 0, buffer, 14, 4);

		b = ByteArrayUtil.charToByteArray(this.optionType);
		System.arraycopy(b, 0, buffer, 18, 2);

		b = ByteArrayUtil.charToByteArray(this.exerciseStyle);
		System.arraycopy(b, 0, buffer, 20, 2);

		// Each string gets one length byte, taken as the first byte of intToByteArray's four-byte
		// result, followed by its bytes in the platform default charset.
		b = ByteArrayUtil.intToByteArray((this.contractCode.getBytes().length));
		System.arraycopy(b, 0, buffer, 22, 1);

		b = this.contractCode.getBytes();
		System.arraycopy(b, 0, buffer, 23, b.length);

		// From here on, positions depend on string lengths; a 6-byte contract code puts the name
		// length byte at 29.
		int offset = 23 + b.length;

		b = ByteArrayUtil.intToByteArray((contractName.getBytes().length));
		System.arraycopy(b, 0, buffer, offset, 1);

		b = contractName.getBytes();
		offset += 1;

		System.arraycopy(b, 0, buffer, offset, b.length);

		offset += b.length;

		// This must take the same branch as parsing did, or the underlying code and the three
		// final ints land at shifted positions.
		if (longFormat) {
			b = ByteArrayUtil.intToByteArray((longName.getBytes().length));
			System.arraycopy(b, 0, buffer, offset, 1);
			b = longName.getBytes();
			offset += 1;
			System.arraycopy(b, 0, buffer, offset, b.length);
			offset += b.length;
		} else {
			b = ByteArrayUtil.intToByteArray(this.expireDate);
			System.arraycopy(b, 0, buffer, offset, 4);
			offset += 4;
		}

		b = ByteArrayUtil.intToByteArray((underlyingCode.getBytes().length));
		System.arraycopy(b, 0, buffer, offset, 1);
		b = underlyingCode.getBytes();
		offset += 1;
		System.arraycopy(b, 0, buffer, offset, b.length);

		offset += b.length;

		b = ByteArrayUtil.intToByteArray(this.strikePrice);
		System.arraycopy(b, 0, buffer, offset, 4);
		offset += 4;
		b = ByteArrayUtil.intToByteArray(this.upperLimit);
		System.arraycopy(b, 0, buffer, offset, 4);
		offset += 4;
		b = ByteArrayUtil.intToByteArray(this.lowerLimit);
		System.arraycopy(b, 0, buffer, offset, 4);

		return buffer;
	}

	@Override
	public int getLength() {
		// Returns the length declared in the input, or 0 if the input was shorter than the
		// minimum.
		return length;
	}

	/**
	 * 获得昨日收盘。
	 * 
	 * @return 昨日收盘。
	 */
	public int getPrevClose() {
		return prevClose;
	}

	/**
	 * 获得昨日结算价。
	 * 
	 * @return 昨日结算价。
	 */
	public int getPrevSettle() {
		return prevSettle;
	}

	/**
	 * 获得持仓量。
	 * 
	 * @return 持仓量。
	 */
	public int getOpenInterest() {
		return openInterest;
	}

	/**
	 * 获得结算价。
	 * 
	 * @return 结算价。
	 */
	public int getSettle() {
		return settle;
	}

	/**
	 * 获得权利类型。
	 * 
	 * @return 权利类型。
	 */
	public char getOptionType() {
		return optionType;
	}

	/**
	 * 获得行权类型
	 * 
	 * @return 行权类型。
	 */
	public char getExerciseStyle() {
		return exerciseStyle;
	}

	/**
	 * 获得合约代码。
	 * 
	 * @return 合约代码。
	 */
	public String getContractCode() {
		return contractCode;

	}

	/**
	 * 获得合约名称。
	 * 
	 * @return 合约名称。
	 */
	public String getContractName() {
		return contractName;

	}

	/**
	 * 获得行权日。
	 * <p>
	 * 长格式下没有此字段
	 * 
	 * @return 行权日。
	 */
	public int getExpireDate() {
		return expireDate;
	}

	/**
	 * 获得标的代码(证券代码)。
	 * 
	 * @return 标的代码。
	 */
	public String getUnderlyingCode() {
		return underlyingCode;

	}

	/**
	 * 获得行权价。
	 * 
	 * @return 行权价。
	 */
	public int getStrikePrice() {
		return strikePrice;
	}

	/**
	 * 获得申买价上限。
	 * 
	 * @return 申买价上限。
	 */
	public int getUpperLimit() {
		return upperLimit;
	}

	/**
	 * 获得申卖价下限。
	 * 
	 * @return 申卖价下限。
	 */
	public int getLowerLimit() {
		return lowerLimit;
	}

	/**
	 * 获得品种简称到行权日合约名称。
	 * 
	 * @return 品种简称到行权日合约名称。
	 */
	public String getLongName() {
		return longName;
	}

	@Override
	public void check() throws Exception {
	}
}
