/*
 * Serves the market-monitor query with function id 2313 in two roles. The no-arg constructor
 * builds a request whose date, start position, count and markets are set through the setters. The
 * byte[] constructor parses an answer holding a list of MarketEventBean records. Callers read the
 * answer record by record: getCount gives the size, setIndex selects a record and caches its event
 * and XML part, and the event getters then read that cached record, scaling numbers by a power of
 * ten and formatting them to the record's scale and unit.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.math.BigDecimal;
import java.util.List;

public class QuoteMarketMonitorPacket extends QuotePacket {
	// 查询包的返回值
	private AnsMarketEventBean answerBean;

	// 查询包返回数据列表的某条记录
	private MarketEventBean eventBean;

	private MarketEvent event;

	private MarketMonitorXmlBean xmlBean;

	// 请求包
	private ReqDateMarketEvent requestBean;
	public static final int FUNCTION_ID = 2313;

	/**
	 * 保留小数位时使用的 BigDecimal 舍入模式
	 */
	private int roundingMode = BigDecimal.ROUND_HALF_UP;

	public QuoteMarketMonitorPacket() {
		super(109,
				FUNCTION_ID,
				FUNCTION_ID);
		requestBean = new ReqDateMarketEvent();
		// Registering the request bean hands it to the superclass; the setters below write into
		// this same object.
		this.setRequest(requestBean);
	}

	public QuoteMarketMonitorPacket(final byte[] packetBuf) {
		super(packetBuf);
		setFunctionId(FUNCTION_ID);
		// On a parse failure the error text is stored and answerBean stays null, so getCount
		// returns 0.
		parseAnswer(packetBuf);
	}

	@Override
	public boolean parseAnswer(byte[] body) {
		try {
			answerBean = new AnsMarketEventBean(body);
			// Also stored in the inherited answer field, alongside the typed copy kept here.
			this.answer = answerBean;
			return true;
		} catch (final Exception e) {
			this.setErrorInfo("QuoteMarketMonitorPacket解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置查询的日期
	 * 
	 * @param date
	 *            查询的日期
	 */
	public void setDate(int date) {
		// On a packet built from bytes requestBean is never set, so these setters do nothing
		// there.
		if (null == requestBean) {
			return;
		}
		requestBean.setDate(date);
	}

	/**
	 * 设置开始的位置
	 * 
	 * @param position
	 *            开始的位置
	 */
	public void setPosition(int position) {
		if (null == requestBean) {
			return;
		}
		requestBean.setPosition(position);
	}

	/**
	 * 设置查询的条数
	 * 
	 * @param count
	 *            查询的条数
	 */
	public void setCount(int count) {
		if (null == requestBean) {
			return;
		}
		requestBean.setCount(count);
	}

	/**
	 * 设置市场代码
	 * 
	 * @param marketType
	 *            市场代码
	 */
	public void setMarket(short marketType) {
		if (null == requestBean) {
			return;
		}
		requestBean.setMarket(marketType);
	}

	/**
	 * 设置多个市场代码
	 * 
	 * @param marketType
	 *            市场代码列表
	 */
	public void setMarkets(List<Short> marketType) {
		// A null list is ignored and leaves the request's markets as they were.
		if (null == requestBean || null == marketType) {
			return;
		}
		requestBean.setMarkets(marketType);
	}

	@Override
	public int getCount() {
		if (null == answerBean) {
			return 0;
		}
		return answerBean.getCount();
	}

	@Override
	public void setIndex(int nIndex) {
		// Must be called before the per-record getters; it needs a parsed answer and reads the
		// entry at currentIndex after the superclass call. A null entry leaves event and xmlBean
		// holding the previously selected record.
		super.setIndex(nIndex);
		eventBean = (MarketEventBean) answerBean.getEventList().get(currentIndex);
		if (null != eventBean) {
			event = eventBean.getEvent();
			xmlBean = eventBean.getXmlBean();
		}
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
		// Scaled as value times ten to the exponent, so value 91460 with exponent -1 gives 9146.0.
		return (double) event.getPriceValue() * (double) Math.pow(10, event.getPriceExponent());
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
	public double getVolume() {
		if (null == event) {
			return 0;
		}
		return (double) event.getVolumeValue() * (double) Math.pow(10, event.getVolumeExponent());
	}

	/**
	 * 获取数量文字,已携带了格式信息，无单位
	 * 
	 * @return 形如"9146"
	 */
	public String getVolumeText() {

		double volume = this.getVolume();

		// Zero volume or a missing XML part skips rounding, so zero prints as "0.0"; otherwise the
		// value is rounded to the record's volume scale, e.g. 9146.0 with scale 0 gives "9146".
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
		String value = this.getVolumeText();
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
		// "手" is added only when ifnull is true, the unit is blank, and the type id and
		// description are 6 with 大笔买入 or 7 with 大笔卖出.
		if (ifnull) {
			final String unitType = xmlBean.getTypeId().trim();
			final String eventType = xmlBean.getDescription().trim();
			if (xmlBean.getUnit().trim().equals("")) {
				if (((unitType.equals("6") && eventType.equals("大笔买入"))
						|| (unitType.equals("7") && eventType.equals("大笔卖出")))) {
					return volume + "手";
				} else {
					return volume;
				}
			}
		} else {
			return volume;
		}
		return volume;
	}

	/**
	 * 获取异动事件带的更多信息
	 * 
	 * @return 返回异动信息的XML串。
	 */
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
}
