package com.wellebex.armo.quote;

/**
 * 证券的结构信息
 */
public class StockInfo extends CodeInfo {

	private String stockName;

	private String stockPinyin1;

	private String stockPinyin2;

	private String stockPinyin3;

	private float prevClose;

	/**
	 * Stored as an int, so a five-day average volume above Integer.MAX_VALUE cannot be held.
	 */
	private int fivDayVol;//5日均量

	private int stockId;

	/**
	 * All 64 bits are kept, so bit flags from the high word survive.
	 */
	private long specialMarker;    //特殊标志,int64

	public StockInfo() {
		super();
	}

	public StockInfo(String code, short codeType) {
		super(code, codeType);
	}

	/**
	 * Decoding starts at offset 0 of the array.
	 */
	public StockInfo(byte data[]) {
		this(data, 0);
	}

	public StockInfo(byte data[], int unitStart) {
		super(data, unitStart);
	}

	/**
	 * 获取证券名称
	 * @return
	 */
	public String getStockName() {
		return stockName;
	}

	/**
	 * 设置证券名称
	 * @param stockName
	 */
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	/**
	 * 获取证券代码
	 * @return
	 */
	public String getStockCode() {
		// There is no separate field for the code. It is stored in CodeInfo, so this getter and
		// setStockCode read and write the same value as getCode and setCode.
		return getCode();
	}

	/**
	 * 设置证券代码
	 * @param stockCode
	 */
	public void setStockCode(String stockCode) {
		super.setCode(stockCode);
	}

	/**
	 * 获取证券名称拼音
	 * @return
	 */
	public String getStockPinyin1() {
		return stockPinyin1;
	}

	/**
	 * 设置证券名称拼音
	 * @param stockPinyin1
	 */
	public void setStockPinyin1(String stockPinyin1) {
		this.stockPinyin1 = stockPinyin1;
	}

	/**
	 * 获取证券名称拼音
	 * @return
	 */
	public String getStockPinyin2() {
		return stockPinyin2;
	}

	/**
	 * 设置证券名称拼音
	 * @param stockPinyin2
	 */
	public void setStockPinyin2(String stockPinyin2) {
		this.stockPinyin2 = stockPinyin2;
	}

	/**
	 * 获取证券名称拼音
	 * @return
	 */
	public String getStockPinyin3() {
		return stockPinyin3;
	}

	/**
	 * 设置证券名称拼音
	 * @param stockPinyin3
	 */
	public void setStockPinyin3(String stockPinyin3) {
		this.stockPinyin3 = stockPinyin3;
	}

	/**
	 * 获取昨收价
	 * @return
	 */
	public float getPrevClose() {
		return prevClose;
	}

	/**
	 * 设置昨收价
	 * @param prevClose
	 */
	public void setPrevClose(float prevClose) {
		this.prevClose = prevClose;
	}

	/**
	 * 获取证券类型
	 * @return
	 */
	public int getStockType() {
		// The short codeType is widened to int. Values above 32767, which cannot be stored in a
		// short, are never returned here.
		return getCodeType();
	}

	/**
	 * 设置证券类型
	 * @param stockType
	 */
	public void setStockType(short stockType) {
		super.setCodeType(stockType);
	}

	/**
	 * The stockType argument is ignored; the result comes from getMarket() alone.
	 */
	public int getMarketType(short stockType) {
		return getMarket();
	}

	/**
	 * 获取5日均量
	 * @return
	 */
	public int getFivDayVol() {
		return fivDayVol;
	}

	/**
	 * 设置5日均量
	 * @param FivDayVol
	 */
	public void setFivDayVol(int FivDayVol) {
		this.fivDayVol = FivDayVol;
	}

	/**
	 * 获取股票id
	 * @return
	 */
	public int getStockId() {
		return stockId;
	}

	/**
	 * 设置股票id
	 * @param stockId
	 */
	public void setStockId(int stockId) {
		this.stockId = stockId;
	}

	/**
	 * 获取特殊标志
	 * @return
	 */
	public long getSpecialMarker() {
		return specialMarker;
	}

	/**
	 * 设置特殊标志
	 * @param specialMarker
	 */
	public void setSpecialMarker(long specialMarker) {
		this.specialMarker = specialMarker;
	}

}
