/*
 * Decodes one quote record for a single security from a binary buffer into a flat set of fields
 * that callers read back through getters. The constructor builds a CodeInfo from the first 8 bytes
 * at the given offset. It then walks a separate array of field ids in order, handing each one to
 * parseField, which reads the value at the running offset, stores it and returns how many bytes it
 * consumed. The offset and the byteCount total grow by that width, so the id order must match the
 * byte layout exactly. A supportLong switch, set once per record from the DtkConfig bit width and
 * the code type, decides whether several quantity and time fields take 8 or 4 bytes.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

/**
 * Every field whose id is absent from the id list keeps its Java default: 0 for numbers, and null
 * for strings, CodeInfo and OptionInfo. A zero from a getter can therefore mean either a real zero
 * or a field that was never sent. Apart from the open and close time setters, values are written
 * only while the constructor runs.
 */
public class QuoteFieldBean {

	/**
	 * Built from the 8 bytes at the starting offset. It stays null if the CodeInfo constructor
	 * throws, because that exception is only printed and construction continues.
	 */
	private CodeInfo codeInfo;
	private String codeName;
	private float preClosePrice;
	private float openPrice;
	private float lastPrice;
	private float lowPrice;
	private float bidPrice1;
	private float bidPrice2;
	private float bidPrice3;
	private float bidPrice4;
	private float bidPrice5;
	private float bidVolume1;
	private float bidVolume2;
	private float bidVolume3;
	private float bidVolume4;
	private float bidVolume5;
	private float askPrice1;
	private float askPrice2;
	private float askPrice3;
	private float askPrice4;
	private float askPrice5;
	private float askVolume1;
	private float askVolume2;
	private float askVolume3;
	private float askVolume4;
	private float askVolume5;
	private float totalBidVolume;
	private float totalAskVolume;
	private float turnover;
	private float ratio;
	private float upperLimit; //涨停板
	private float lowerLimit; //跌停板

	private float weightedPrice;
	private float ratioFactor;// 指数比率因子
	private int auctionQty;// 匹配量
	private float closePrice;// 收盘价格
	private int closeCount;
	private float highPrice;//最高价
	private int shareCount;
	private int sharesOut;
	private int bondCount;
	private int sellOrderCount;
	private int buyOrderCount;
	/**
	 * Filled from id 0x03 by a 4-byte read with byteArrayToUnsignedInt, stored in a long.
	 */
	private long totalAmount;
	private int openCount;
	private float strikePrice;
	private int unitCount;
	private float premium;
	private float estimatedPrice;
	private float auctionPrice;
	private float referencePrice;
	private float dividend;
	private float changeRate;
	private float impliedVol;
	private float netAssetValue;// 净值
	private float avgPrice;// 均价
	private float settlePrice;
	private long holdingQty;//开仓持仓
	private long settleQty;//结算价持仓量
	private int levelCount;//档位数量

	private float amplitude;//振幅

	private long openTime;
	private long closeTime;

	private int tradeCount;//成交笔数
	private long position;//持仓量
	private long volume;//成交量
	private long openInterest;
	private int orderCount;
	private int ratioCode;
	private int marketCode1;
	private int marketCode2;
	private int statusNo;
	private short lotMultiplier;
	private short unitMultiplier;
	private int flagBits;// 标志位
	private short priceUnit;
	/**
	 * Id 0x32: 8 bytes in long mode, otherwise a 4-byte read with byteArrayToUnsignedInt.
	 */
	private long expiry;
	/**到期天数*/
	private int maturityDays;
	/**已经走的交易日数*/
	private int tradedDays;
	private int bidQueue;//买队列
	private int askQueue;//卖队列
	private int sequenceNo;
	private int bidOrderQty;
	private long bidQty;
	private long askQty;
	private long buyQty;
	private long sellQty;
	private short priceScale;
	private int extraCodeA;
	private int extraCodeB;
	private int extraCodeC;
	private int extraCodeD;
	private long quantityCount;
	private int tradePhase;

	/**当前时间*/
	private long timestamp = 0;
	/**扩展时间戳 */
	private long extTimestamp = 0;
	/**会话*/
	private int session = 0;
	/** 合约标的物 */
	private String symbol;
	/**
	 * Id -48 (byte 0xD0): a one-byte length followed by that many UTF-8 bytes.
	 */
	private String outerCode;
	/** 昨结算 */
	private long preSettleQty;
	/** 昨持仓 */
	private long preHoldingQty;
	/** 开仓持仓金额 */
	private long holdingValue;
	/** 成交金额 */
	private long totalValue;
	/** 昨成交金额 */
	private long preTotalValue;
	/** 标志 */
	private int flag;
	/**标志位*/
	private byte flagByte;
	/**昨持仓 */
	private long preOpenInterest;
	/**夜盘量 */
	private long nightValue;
	/**白天量 */
	private long dayValue;

	/** 备注 */
	private String remark;

	/**
	 * Ids -4 and -5 fill cacheCode and batchNo as 4-byte ints read with ByteArrayUtil.
	 */
	private int cacheCode;
	private int batchNo;
	private int stateCode;
	private int tradeStatus;
	private int marketType;
	private int sessionFlag;
	
	/**
	 * Raw 8-byte value from id -29 (byte 0xE3), stored as read.
	 */
	private long longValue;
	
	private int priceTick;
	
	private int lotSize;
	
	private int decimalDigits;
	
	private int priceDigits;
	
	/**
	 * Set by id 117 or id 122. If both appear, the one later in the id list wins, because each
	 * replaces the previous object.
	 */
	private OptionInfo optionInfo;
	
	/**解析时读取的字节数*/
	private int byteCount = 0;
	/**
	 * Ids 120 and 121 fill nameCn and nameEn, each with a one-byte length followed by that many
	 * UTF-8 bytes.
	 */
	private String  nameCn;
	private String  nameEn;
	
	public int getTradeStatus() {
		return tradeStatus;
	}
	
	public int getDecimalDigits() {
		return decimalDigits;
	}

	public int getPriceDigits() {
		return priceDigits;
	}

	public int getMarketType() {
		return marketType;
	}

	/**
	 * Id 53. In long mode this is an 8-byte value. Otherwise a signed 4-byte int is widened, so a
	 * sent 0xFFFFFFFF reads back as -1.
	 */
	public long getBidQty() {
		return bidQty;
	}

	public long getAskQty() {
		return askQty;
	}

	public long getSellQty() {
		return sellQty;
	}

	public long getBuyQty() {
		return buyQty;
	}

	public long getQuantityCount() {
		return quantityCount;
	}

	public int getStatusNo() {
		return statusNo;
	}
    
    public int getTradePhase() {
		return tradePhase;
	}
    
	public int getShareCount() {
		return shareCount;
	}
	
	public int getSharesOut() {
		return sharesOut;
	}
	
	public int getBondCount() {
		return bondCount;
	}
	
	public int getLevelCount() {
		return levelCount;
	}
	
	public float getOpenPrice() {
		return openPrice;
	}
	
    public float getHighPrice() {
		return highPrice;
	}

	public float getLowPrice() {
		return lowPrice;
	}
	
	public float getLastPrice() {
		return lastPrice;
	}
	
	public float getPreClosePrice() {
		return preClosePrice;
	}
	
	public float getSettlePrice() {
		return settlePrice;
	}
	
	public float getClosePrice() {
		return closePrice;
	}

	public float getUpperLimit() {
		return upperLimit;
	}

	/**
	 * Null when the CodeInfo constructor threw during construction.
	 */
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public int getSessionFlag() {
		return sessionFlag;
	}

	public float getLowerLimit() {
		return lowerLimit;
	}

	public float getDividend() {
		return dividend;
	}
	
	/**
	 * 加权均价
	 *
	 * @return
	 */
	public float getWeightedPrice() {
		return weightedPrice;
	}

	public float getAskPrice5() {
		return askPrice5;
	}

    public float getAskPrice4() {
		return askPrice4;
	}

	public float getBidPrice4() {
		return bidPrice4;
	}

	public float getBidPrice5() {
		return bidPrice5;
	}

    public float getBidPrice3() {
		return bidPrice3;
	}

	public float getAskPrice3() {
		return askPrice3;
	}

	public float getBidPrice2() {
		return bidPrice2;
	}

	public float getAskPrice2() {
		return askPrice2;
	}

	public float getBidPrice1() {
		return bidPrice1;
	}

	public float getAskPrice1() {
		return askPrice1;
	}

	public float getAvgPrice() {
		return avgPrice;
	}

	public float getBidVolume1() {
		return bidVolume1;
	}

	public float getAskVolume1() {
		return askVolume1;
	}

	public float getBidVolume2() {
		return bidVolume2;
	}

	public float getAskVolume2() {
		return askVolume2;
	}

	public float getChangeRate() {
		return changeRate;
	}

	public float getBidVolume3() {
		return bidVolume3;
	}

	public float getAskVolume3() {
		return askVolume3;
	}

	public float getBidVolume4() {
		return bidVolume4;
	}

	public float getAskVolume4() {
		return askVolume4;
	}

	public float getBidVolume5() {
		return bidVolume5;
	}

	public float getAskVolume5() {
		return askVolume5;
	}

	public float getTotalBidVolume() {
		return totalBidVolume;
	}

	public float getTotalAskVolume() {
		return totalAskVolume;
	}

	public float getTurnover() {
		return turnover;
	}

	public float getRatio() {
		return ratio;
	}

	public long getTotalAmount() {
		return totalAmount;
	}



	public int getPriceTick() {
		return priceTick;
	}

	public int getBidQueue() {
		return bidQueue;
	}

	public int getAskQueue() {
		return askQueue;
	}

	public int getUnitCount() {
		return unitCount;
	}

	/**
	 * 解析时读取的字节数
	 * @return
	 */
	public int getByteCount() {
		return byteCount;
	}

	public int getBidOrderQty() {
		return bidOrderQty;
	}

	public int getMarketCode1() {
		return marketCode1;
	}

	public int getMarketCode2() {
		return marketCode2;
	}

	/**
	 * 基金行情净值
	 * @return
	 */
	public float getNetAssetValue() {
		return netAssetValue;
	}

	public float getPremium() {
		return premium;
	}

	public int getAuctionQty() {
		return auctionQty;
	}

	public int getMaturityDays() {
		return maturityDays;
	}

	public int getTradedDays() {
		return tradedDays;
	}

	public int getExtraCodeA() {
		return extraCodeA;
	}

	public int getExtraCodeB() {
		return extraCodeB;
	}

	public int getExtraCodeC() {
		return extraCodeC;
	}

	public int getExtraCodeD() {
		return extraCodeD;
	}

    public int getSequenceNo() {
        return sequenceNo;
    }

    public int getStateCode() {
        return stateCode;
    }

    /**
     * Holds the integer from id 0x06 as a float. No decimal scaling is applied here.
     */
    public float getStrikePrice() {
        return strikePrice;
    }

    /**
     * 成交数量
     * @return
     */
    public long getVolume() {
        return volume;
    }

    /**
     * 持仓数量
     * @return
     */
    public long getPosition() {
        return position;
    }

	public long getOpenInterest() {
		return openInterest;
	}

    /**
     * 开仓持仓
     * @return
     */
    public long getHoldingQty() {
        return holdingQty;
    }

    /**
     * 结算价持仓量
     * @return
     */
    public long getSettleQty() {
        return settleQty;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getSellOrderCount() {
        return sellOrderCount;
    }

    public int getBuyOrderCount() {
        return buyOrderCount;
    }

    public int getOpenCount() {
        return openCount;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public short getLotMultiplier() {
        return lotMultiplier;
    }

    public short getUnitMultiplier() {
        return unitMultiplier;
    }

    public int getFlagBits() {
        return flagBits;
    }

    public short getPriceUnit() {
        return priceUnit;
    }

    /**
     * 指数比率因子
     * @return
     */
    public float getRatioFactor() {
        return ratioFactor;
    }

    public String getCodeName()
    {
        return codeName;
    }

    /**
     * 集合竞价虚拟匹配价格
     * @return
     */
    public float getEstimatedPrice() {
        return estimatedPrice;
    }

    /**
     * 匹配价格
     * @return
     */
    public float getAuctionPrice() {
        return auctionPrice;
    }



	public float getReferencePrice() {
		return referencePrice;
	}

	/**
	 * Id 100: 8 bytes in long mode, otherwise a signed 4-byte int.
	 */
	public long getOpenTime() {
		return openTime;
	}

	/**
	 * Overwrites whatever id 100 supplied. Within this class only the getter reads it back.
	 */
	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}

	public long getCloseTime() {
		return closeTime;
	}

	/**
	 * Overwrites whatever id 101 supplied, in the same way as setOpenTime.
	 */
	public void setCloseTime(long closeTime) {
		this.closeTime = closeTime;
	}

	/**
	 * Keeps only the high byte of the code type and accepts four groups. For example, 0x1203 &
	 * 0xFF00 = 0x1200 returns true, while 0x1403 gives 0x1400 and returns false. It reads
	 * codeInfo, so it needs the header to have parsed.
	 */
	private boolean getSupportLongType() {
		int type = codeInfo.getCodeType() & 0xFF00;
		if (type == 0x1100 || type == 0x1200 || type == 0x1300
				|| type == 0x6100) {
			return true;
		}

		return false;
	}

	/**
	 * src holds one field id per byte, and src2 holds the data with the 8-byte code header at
	 * offset. Each id selects both what is read and how many bytes are consumed, so src and src2
	 * must describe the same record layout.
	 */
	public QuoteFieldBean(byte[] src, byte[] src2, int offset) {
        int fieldId;   // 字段id
        int legnth;    // 字段长度
        int currentPos = 8;  // 已处理的字节数，含代码信息
        byteCount = 0;
        try {
            this.codeInfo = new CodeInfo(src2, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 8 header bytes are skipped whether or not CodeInfo parsing succeeded, so field data
        // is always read from 8 bytes past the start.
        offset += 8;

        boolean supportLong = false;
        // The width choice is fixed before the loop and applies to every id in this record. It is
        // only considered when the configured bit width is 64; otherwise all dual-width fields use
        // 4 bytes.
        if (DtkConfig.getInstance().getBitWidth() == 64) {
            supportLong = getSupportLongType();
        }

        // Ids are handled strictly in array order. Each call reads at the current offset, and the
        // width it returns advances both offset and currentPos. An empty id array leaves byteCount
        // at 8.
        for (int i = 0; i < src.length; i++) {
            // The id arrives as a signed byte, so ids 0x80 to 0xFF become -128 to -1. For example,
            // 0xEE becomes -18, the remark case.
            fieldId = src[i];
            legnth = parseField((byte)fieldId,  src2, offset , supportLong);
            currentPos += legnth;
            offset += legnth;
        }
        // Total bytes consumed for this record: the 8-byte header plus the sum of all field
        // widths.
        byteCount = currentPos;
	}
	
    // 解析单个字段，返回该字段占用的字节数，未知字段返回0
    private int parseField(int fieldId, byte[] src, int offset, boolean supportLong) {
        int fieldLength = 8;
        switch (fieldId) {
        case -48:
        	// 外码
        	fieldLength = src[offset] & 0xFF;
        	try {
    			outerCode = new String(src, offset + 1, fieldLength, "UTF-8");
    		} catch (UnsupportedEncodingException e) {
    		}
        	fieldLength += 1;
        	break;
        case -35:
        	// A single signed byte, so stored values range from -128 to 127. Id -34 reads
        	// priceDigits the same way.
        	this.decimalDigits = src[offset];
        	fieldLength = 1;
        	break;
        case -34:
        	this.priceDigits = src[offset];
        	fieldLength = 1;
        	break;
        case -29:
        	this.longValue = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -22:
        	// 参考价格
        	this.referencePrice = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -21:
        	// 匹配价格
        	this.auctionPrice = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -20:
        	// 集合竞价虚拟匹配价格
        	this.estimatedPrice = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -18:
        	// 备注
            fieldLength = src[offset] & 0xFF;
            try {
            	remark = new String(src, offset + 1, fieldLength, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
            }

            fieldLength += 1;
        	break;
        case -17:
        	// 合约标的物编码
            fieldLength = src[offset] & 0xFF;
            try {
            	symbol = new String(src, offset + 1, fieldLength, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
            }

            fieldLength += 1;
        	break;
        case -16:
        	// 标志
        	this.flag = src[offset];
        	fieldLength = 1;
        	break;
        case -15:
        	// 标志
        	this.flag = ByteArrayTool.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case -14:
        	// 昨成交金额
        	this.preTotalValue = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -13:
        	// 昨持仓
        	this.preOpenInterest = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -12:
        	// 夜盘量
        	this.nightValue = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -11:
        	// 白天量
        	this.dayValue = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -9:
        	this.preHoldingQty = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -8:
        	this.preSettleQty = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -7:
        	// 开仓持仓金额
        	this.holdingValue = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -6:
        	// 成交金额
        	this.totalValue = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -5:
        	this.batchNo = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case -4:
        	this.cacheCode = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case -3:
        	// 会话
        	this.session = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case -2:
        	// 扩展时间戳
        	this.extTimestamp = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case -1:
        	// 当前时间戳
        	this.timestamp = ByteArrayTool.byteArrayToLong(src, offset);

        	break;
        case 0x01:
        	// 代码名称
            fieldLength = src[offset] & 0xFF;
            try {
                codeName = new String(src, offset + 1, fieldLength,
                        "UTF-8");
            } catch (UnsupportedEncodingException uee) {
            }
            fieldLength += 1;
            break;
        case 0x02:
        	// 当前证券序号
        	this.sequenceNo = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 0x03:
        	// 日成交金额
        	this.totalAmount = ByteArrayTool.byteArrayToUnsignedInt(src, offset);
        	fieldLength = 4;
        	break;
        case 0x04:
        	this.amplitude = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 0x05:
        	this.dividend = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 0x06:
        	// The int is turned into decimal text and parsed back, which gives the same value as a
        	// plain cast. For example, 2500 becomes "2500" and then 2500.0f.
        	this.strikePrice = Float.parseFloat("" + ByteArrayUtil.byteArrayToInt(src, offset));
        	fieldLength = 4;
        	break;
        case 0x07:
        	// 跌停板价
        	this.lowerLimit = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 0x08:
        	// 涨停板价
        	this.upperLimit = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 0x09:
        	this.settlePrice = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 0x0A:
            // 昨收盘价
            this.preClosePrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 0x0B:
        	//最高价
            this.highPrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 0x0C:
        	//开盘价
            this.openPrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 0x0D:
            this.lastPrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 0x0E:
            this.closePrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 0x0F:
        	//最低价
            this.lowPrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        // From here the ids are decimal. Ids 16, 32 and 45 have no case and fall through to
        // default.
        case 17:
        	// 卖五，申卖量
            this.askVolume5 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 18:
        	// 买五，申买价
        	this.bidPrice5 = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 19:
        	// 买四，申买价
            this.bidPrice4 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 20:
        	// 委托卖出总量
            this.totalAskVolume = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 21:
        	// 买二，申买价
            this.bidPrice2 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 22:
        	// 买三，申买价
            this.bidPrice3 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 23:
        	// 卖二，申卖价
            this.askPrice2 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 24:
        	// 卖四，申卖价
            this.askPrice4 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 25:
        	// 买三，申买量
            this.bidVolume3 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 26:
        	// 卖一，申卖量
            this.askVolume1 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 27:
        	// 买一，申买价
            this.bidPrice1 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 28:
        	// 卖一，申卖价
            this.askPrice1 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 29:
        	// 买一，申买量
            this.bidVolume1 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 30:
        	// 买五，申买量
            this.bidVolume5 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 0x1F:
            this.ratio = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 33:
        	// 均价
            this.avgPrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 34:
        	// 卖三，申卖价
            this.askPrice3 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 35:
        	// 委托买入总量
            this.totalBidVolume = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 36:
        	// 卖四，申卖量
            this.askVolume4 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 37:
        	// 买四，申买量
            this.bidVolume4 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 38:
            this.turnover = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 39:
        	// 卖三，申卖量
            this.askVolume3 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 40:
            this.changeRate = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 41:
        	// 卖二，申卖量
            this.askVolume2 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 42:
        	// 加权平均价格
            this.weightedPrice = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 43:
        	// 买二，申买量
            this.bidVolume2 = ByteArrayUtil.byteArrayToFloat(src, offset);
            fieldLength = 4;
            break;
        case 44:
        	// 卖五，申卖价
        	this.askPrice5 = ByteArrayUtil.byteArrayToFloat(src, offset);
        	fieldLength = 4;
        	break;
        case 46:
        	this.extraCodeA = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 47:
        	this.marketCode1 = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 48:
        	this.marketCode2 = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 49:
        	this.auctionQty = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 0x32:
        	// In long mode the field is a full 8-byte integer. Otherwise 4 bytes are read with
        	// byteArrayToUnsignedInt.
        	if (supportLong) {
        		this.expiry = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.expiry = ByteArrayTool.byteArrayToUnsignedInt(src, offset);
        		fieldLength = 4;
        	}
            break;
        case 51:
        	// The two modes encode this value differently: long mode converts an 8-byte integer to
        	// float, while 4-byte mode reads the bytes directly as an IEEE float.
        	if (supportLong) {
        		this.netAssetValue = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.netAssetValue = ByteArrayUtil.byteArrayToFloat(src, offset);
        		fieldLength = 4;
        	}
        	break;
        case 52:
        	this.statusNo = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 53:
        	if (supportLong) {
        		// This uses the same dual-width pattern as expiry. If the record's supportLong
        		// choice differs from how the data was written, this field and every later one are
        		// read from shifted positions.
        		this.bidQty = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.bidQty = ByteArrayUtil.byteArrayToInt(src, offset);
        		fieldLength = 4;
        	}
        	break;
        case 54:
        	this.tradePhase = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 55:
        	if (supportLong) {
        		this.askQty = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.askQty = ByteArrayUtil.byteArrayToInt(src, offset);
        		fieldLength = 4;
        	}
        	break;
        case 56:
        	this.shareCount = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 57:
        	if (supportLong) {
        		this.sellQty = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.sellQty = ByteArrayUtil.byteArrayToInt(src, offset);
        		fieldLength = 4;
        	}
        	break;
        case 58:
        	this.sharesOut = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 59:
        	if (supportLong) {
        		this.buyQty = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.buyQty = ByteArrayUtil.byteArrayToInt(src, offset);
        		fieldLength = 4;
        	}
        	break;
        case 60:
        	this.bondCount = ByteArrayUtil.byteArrayToInt(src, offset);
        	fieldLength = 4;
        	break;
        case 61:
        	if (supportLong) {
        		this.quantityCount = ByteArrayTool.byteArrayToLong(src, offset);
        		fieldLength = 8;
        	} else {
        		this.quantityCount = ByteArrayUtil.byteArrayToInt(src, offset);
        		fieldLength = 4;
        	}
        	break;
		case 62:
			// 成交笔数
			this.tradeCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case  0x3F:
			// 成交量
			if(supportLong){
				// In long mode the value is 8 bytes, so volume and the other dual-width fields
				// each add 4 more bytes to byteCount than in 4-byte mode.
				this.volume = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				this.volume = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 64:
			this.orderCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 0x41:
			if(supportLong){
				this.position = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				// 持仓数量
				this.position = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 66:
			this.sellOrderCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 0x43:
			if(supportLong){
				this.openInterest = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				this.openInterest = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 68:
			this.buyOrderCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 69:
			if(supportLong){
				this.holdingQty = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				this.holdingQty = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 70:
			this.openCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 71:
			if(supportLong){
				this.settleQty = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				this.settleQty = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 72:
			this.priceTick = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 73:
			// An int converted to float, unlike the neighbouring float fields, which are read as
			// IEEE floats.
			this.premium = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 74:
		case 75:
		case 76:
			// 跳过的字段
			fieldLength = 4;
			break;
		case 77:
			this.stateCode = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 78:
			this.ratioFactor = ByteArrayUtil.byteArrayToFloat(src, offset);
			fieldLength = 4;
			break;
		case 79:
			this.sessionFlag = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 80:
			// 卖队列
			this.askQueue = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 81:
			this.unitCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 82:
			// 买队列
			this.bidQueue = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 83:
			this.bidOrderQty = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 84:
			this.extraCodeD = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 85:
			this.extraCodeC = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 86:
			this.extraCodeB = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 87:
			this.tradedDays = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 88:
			this.maturityDays = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 89:
			this.tradeStatus = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 90:
			this.marketType = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 91:
			this.levelCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 92:
			this.closeCount = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 93:
			// Ids 93, 94, 95 and 97 are the only 2-byte fields.
			this.priceScale = ByteArrayUtil.byteArrayToShort(src, offset);
			fieldLength = 2;
			break;
		case 94:
			this.lotMultiplier = ByteArrayUtil.byteArrayToShort(src, offset);
			fieldLength = 2;
			break;
		case 95:
			this.unitMultiplier = ByteArrayUtil.byteArrayToShort(src, offset);
			fieldLength = 2;
			break;
		case 96:
			this.flagBits = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 97:
			this.priceUnit = ByteArrayUtil.byteArrayToShort(src, offset);
			fieldLength = 2;
			break;
		case 98:
			this.lotSize = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		// Ids 99 and 102 to 105 have no case. If one appears, it consumes nothing, and the next id
		// reads these same bytes.
		case 100:
			if(supportLong){
				this.openTime = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				this.openTime = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 101:
			if(supportLong){
				this.closeTime = ByteArrayTool.byteArrayToLong(src, offset);
				fieldLength = 8;
			}else{
				this.closeTime = ByteArrayUtil.byteArrayToInt(src, offset);
				fieldLength = 4;
			}
			break;
		case 106:
			this.impliedVol = ByteArrayUtil.byteArrayToFloat(src, offset);
			fieldLength = 4;
			break;
		case 117:
			// 长度由开头两个字节给出
			this.optionInfo = new OptionInfo(src, offset, false);
			// The width is computed after OptionInfo is built. If the OptionInfo constructor
			// throws, the exception leaves the QuoteFieldBean constructor.
			fieldLength = ByteArrayUtil.byteArrayToShort(src, offset) + 2;
			break;
		case 118:
			this.ratioCode = ByteArrayUtil.byteArrayToInt(src, offset);
			fieldLength = 4;
			break;
		case 120:
            fieldLength = src[offset] & 0xFF;
            try {
                nameCn = new String(src, offset + 1, fieldLength,
                        "UTF-8");
            } catch (UnsupportedEncodingException uee) {
            }
            fieldLength += 1;
        	break;
		case 121:
            fieldLength = src[offset] & 0xFF;
            try {
                nameEn = new String(src, offset + 1, fieldLength,
                        "UTF-8");
            } catch (UnsupportedEncodingException uee) {
            }
            fieldLength += 1;
        	break;
		case 122:
			// 长度由开头一个字节给出
			fieldLength = src[offset] & 0xFF;
			this.optionInfo = new OptionInfo(src, offset + 1, true);
			fieldLength += 1;
			break;
		default:
			// Unknown ids consume nothing. Because the offset does not move, the next id in the
			// list is read from the same position.
			fieldLength = 0;
			break;
        }
        return fieldLength;
    }

    public float getAmplitude() {
		return amplitude;
	}

	/**
	 * Value from id 0x32. Its width depended on the record's supportLong choice.
	 */
	public long getExpiry() {
		return expiry;
	}

	public String getNameCn()
	{
		return this.nameCn;
	}

	public String getNameEn()
	{
		return this.nameEn;
	}

	public int getLotSize() {
		return lotSize;
	}

	/**
	 * Null unless id 117 or 122 appeared in the id list.
	 */
	public OptionInfo getOptionInfo() {
		return optionInfo;
	}

	public int getRatioCode() {
		return ratioCode;
	}

	public short getPriceScale() {
		return priceScale;
	}

	public float getImpliedVol() {
		return impliedVol;
	}

	/** 当前时间 */
    public long getTimestamp() {
		return timestamp;
	}

    /** 扩展时间戳 */
	public long getExtTimestamp() {
		return extTimestamp;
	}

	/** 会话 */
	public int getSession() {
		return session;
	}

	public int getCacheCode() {
		return cacheCode;
	}

	public int getBatchNo() {
		return batchNo;
	}

	/**
	 * 成交金额
	 *
	 * @return
	 */
	public long getTotalValue() {
		return totalValue;
	}

	/**
	 * 开仓持仓金额
	 *
	 * @return
	 */
	public long getHoldingValue() {
		return holdingValue;
	}

	/**
	 * Id -8, read as 8 bytes through the default width.
	 */
	public long getPreSettleQty() {
		return preSettleQty;
	}

	/**
	 * Id -9, read as 8 bytes through the default width.
	 */
	public long getPreHoldingQty() {
		return preHoldingQty;
	}

	/**
	 * 合约标的物
	 *
	 * @return
	 */
	public String getSymbol() {
		return symbol;
	}

	/**
	 *
	 * 外码
	 *
	 * @return
	 */
	public String getOuterCode() {
		return outerCode;
	}

	/**
	 * 白天量
	 *
	 * @return
	 */
	public long getDayValue() {
		return dayValue;
	}

	/**
	 * 夜盘量
	 *
	 * @return
	 */
	public long getNightValue() {
		return nightValue;
	}

	/**
	 * 昨持仓
	 *
	 * @return
	 */
	public long getPreOpenInterest() {
		return preOpenInterest;
	}

	/**
	 * 昨成交金额
	 *
	 * @return
	 */
	public long getPreTotalValue() {
		return preTotalValue;
	}

	/**
	 * 标志
	 *
	 * @return
	 */
	public int getFlag() {
		return flag;
	}

	/***
	 * 标志位
	 *
	 * @return
	 */
	public byte getFlagByte() {
		return flagByte;
	}

	/**
	 * 备注
	 *
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * Id -29, read as 8 bytes.
	 */
	public long getLongValue() {
		return longValue;
	}

}
