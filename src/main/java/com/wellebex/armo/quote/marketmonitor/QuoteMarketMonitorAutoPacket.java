/*
 * Wraps one pushed market-monitor event. The constructor tags the packet with function id 101 and
 * parses the buffer into a MarketEventBean. From that bean it caches the event (code, type,
 * direction, level, scaled price and volume) and its XML part (description, unit, scales, extra
 * info). Every getter reads only these cached fields and returns 0, null or an empty string when
 * parsing failed. The text getters build on each other: the raw value is scaled, then rounded to
 * the XML scale with roundingMode, then the unit is appended.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

import java.math.BigDecimal;

/**
 * 
 * <p>
 * 类说明 短线精灵主推行情的接收包
 */
public class QuoteMarketMonitorAutoPacket extends QuoteRtdAutoPacket {

	private MarketEvent event;

	private MarketEventBean eventBean;

	private MarketMonitorXmlBean xmlBean;
	
	/**
	 * 保留小数位时使用的 BigDecimal 舍入模式
	 */
	private int roundingMode = BigDecimal.ROUND_HALF_UP;

	public QuoteMarketMonitorAutoPacket(final byte[] packetBuf) {
		super(packetBuf);
		setFunctionId(101);
		// Parse failures are caught inside parseAnswer, so construction still succeeds and the
		// cached fields simply stay null.
		parseAnswer(packetBuf);
	}

	@Override
	public boolean parseAnswer(byte[] body) {
		try {
			// The bean is read from offset 0 of the buffer handed in, and its event and XML part
			// are then shared by all getters.
			eventBean = new MarketEventBean(body, 0);
			event = eventBean.getEvent();
			xmlBean = eventBean.getXmlBean();
			return true;
		} catch (final Exception e) {
			e.printStackTrace();
			System.out.println("短线精灵主推解析失败。。。");
		}
		return false;
	}

	/**
	 * 获取异动类型
	 */
	public String getEventName() {
		if (null == eventBean) {
			return null;
		}
		return eventBean.getEventName();
	}

	/**
	 * 获取异动类型ID
	 */
	public int getEventType() {
		if (null == event) {
			return 0;
		}
		return event.getEventType();
	}

	/**
	 * 获取异动股票的CodeInfo
	 */
	@Override
	public CodeInfo getCodeInfo() {
		if (null == event) {
			return null;
		}
		return event.getCodeInfo();
	}

	/**
	 * 获取买卖方向
	 * 
	 * @return 买卖方向
	 */
	public byte getDirection() {
		if (null == event) {
			return 0;
		}
		return event.getDirection();
	}

	/**
	 * 获取异动级别
	 * 
	 * @return 异动级别
	 */
	public byte getLevel() {
		if (null == event) {
			return 0;
		}
		return event.getLevel();
	}

	/**
	 * 获取异动的价格
	 * 
	 * @return 异动的价格
	 */
	public double getPrice() {
		if (null == event) {
			return 0;
		}
		// Value times ten to the exponent, for example value 1285 with exponent -2 gives 12.85.
		return (double) event.getPriceValue() * Math.pow(10, event.getPriceExponent());
	}

	public String getDescription() {
		if (null == xmlBean) {
			return "";
		}
		return xmlBean.getDescription();
	}

	/**
	 * 获取价格文字，已携带了格式信息，比如2 位或3 位小数
	 * 
	 * @return 形如"1.28","17.285"
	 */
	public String getPriceText() {
		double price = this.getPrice();

		// A zero price skips rounding, so it comes out as "0.0" rather than padded to the
		// configured decimals.
		if (xmlBean == null || price == 0) {
			return String.valueOf(price);
		}
		BigDecimal bigDecimal = new BigDecimal(price);
		return bigDecimal.setScale(xmlBean.getPriceScale(), roundingMode).toString();
	}

	/**
	 * 获取带单位的价格文字
	 * 
	 * @return 形如"1.28","17.285元"
	 */
	public String getPriceWithUnit() {
		String value = this.getPriceText();
		if (xmlBean == null) {
			return value;
		}
		return value + xmlBean.getUnit();
	}

	/**
	 * 获取异动的数量
	 */
	public double getVolume2() {
		if (null == event) {
			return 0;
		}
		return (double) event.getVolumeValue() * Math.pow(10, event.getVolumeExponent());
	}

	/**
	 * 获取数量文字,已携带了格式信息，无单位
	 * 
	 * @return 形如"9146"
	 */
	public String getVolumeText2() {
		double volume = this.getVolume2();
		if (xmlBean == null || volume == 0) {
			return String.valueOf(volume);
		}
		BigDecimal bigDecimal = new BigDecimal(volume);
		return bigDecimal.setScale(xmlBean.getVolumeScale(), roundingMode).toString();
	}

	/**
	 * 获取带单位的数量
	 * 
	 * @return 形如"9146股","1993元"
	 */
	public String getVolumeWithUnit() {
		String value = this.getVolumeText2();
		if (xmlBean == null) {
			return value;
		}
		return value + xmlBean.getUnit();
	}


	/**
	 * 格式化Volume数据
	 * 
	 * @param ifnull
	 *            如果没有单位，是否补手，为true时补手
	 * @return 返回单位量
	 */
	public String formatVolume(boolean ifnull) {
		final String volume = this.getVolumeWithUnit();
		if (xmlBean == null) {
			return volume;
		}
		// "手" is appended only when ifnull is true, the unit is blank, and the type id and
		// description pair up as 6 with 大笔买入 or 7 with 大笔卖出; every other path returns the volume
		// with its unit unchanged.
		if (ifnull) {
			final String unitType = xmlBean.getTypeId().trim();
			final String eventType = xmlBean.getDescription().trim();
			if (xmlBean.getUnit().trim().equals("")) {
				if (((unitType.equals("6")
						&& eventType.equals("大笔买入")) || (unitType
						.equals("7") && eventType.equals("大笔卖出"))))
					return volume + "手";
				else
					return volume;
			}
		} else {
			return volume;
		}
		return volume;
	}

	public String getExtraInfo() {
		if (null == xmlBean) {
			return "";
		}
		return xmlBean.getExtraInfo();
	}

	/**
	 * 设置保留小数点后个数的策略
	 * 
	 * @param roundingMode
	 */
	public void setRoundingMode(int roundingMode) {
		this.roundingMode = roundingMode;
	}

	@Override
	public int getCount() {
		// One pushed packet carries a single event, so the count is 1 once parsing produced a
		// bean.
		if(eventBean==null
				){
			return 0;
		}
		return 1;
	}

}
