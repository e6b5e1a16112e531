/*
 * Builds the combined ranking query, function 5003, and reads its answer as a list of
 * GeneralSortData items, each carrying its own code. The no-argument constructor prepares a
 * ReqGeneralSort that setRangeStart and the option setters fill in. The byte-array constructor
 * parses an answer instead and leaves that request null. setIndex selects an item and resets the
 * formatter and priceScale from that item's code, so each item is scaled by its own security type.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.generalsort.AnsGeneralSort;
import com.wellebex.armo.quote.generalsort.GeneralSortData;
import com.wellebex.armo.quote.generalsort.ReqGeneralSort;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 综合排名查询。
 */
public class QuoteGeneralSortPacket extends QuotePacket {
	public static final short sortKey1 = 10057;

	public static final short sortKey2 = 10060;

	public static final short sortKey3 = 10067;
	public static final short sortKey4 = 10068;
	public static final short sortKey5 = 10070;
	public static final short sortKey6 = 10071;

	public static final int functionId = 5003;
	/**
	 * Null until parseAnswer succeeds, so getCount and setIndex need a parsed answer first.
	 */
	private List<GeneralSortData> sortList;
	private GeneralSortData	currentItem;
	private CodeInfo		currentCode;
	private DecimalFormat	formatter	= QuoteSimpleInitPacket.DECIMAL2_FORMAT;
	private ReqGeneralSort sortRequest;

	/**
	 * 综合排名功能号构造函数
	 */
	public QuoteGeneralSortPacket() {
		super(109, functionId, functionId);// 综合排名
		sortRequest = new ReqGeneralSort();
		setRequest(sortRequest);
	}

	/**
	 * 综合排名功能号构造函数
	 */
	public QuoteGeneralSortPacket(byte[] pubData) {
		super(pubData);
		// Unlike the no-argument constructor, this does not set a function id.
		parseAnswer(pubData);
	}

	/**
	 * 综合排名数据包解包方法。
	 */
	@Override
	public boolean parseAnswer(byte[] pubData) {
		try {
			answer = new AnsGeneralSort(pubData);

			// The list is read only after AnsGeneralSort is built, so a failed parse keeps the
			// previous list.
			sortList = ((AnsGeneralSort) answer).getSortList();
			applyAnswerCodeInfo();
			return true;
		} catch (Exception e) {
			setErrorInfo("\u7efc\u5408\u6392\u540d\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置综合排名的排序方式。
	 * 
	 * @param sortKey
	 *            表示排序的字段
	 */
	public void setRangeStart(int sortKey) {
		// Writes the sort key into the request; sortRequest exists only on packets built with the
		// no-argument constructor.
		sortRequest.setSortKey(sortKey);
	}

	/**
	 * 设置综合排名的可选项1。
	 */
	public void setOption1(short option1) {
		sortRequest.setOption1(option1);
	}

	/**
	 * 设置综合排名的可选项2。
	 */
	public void setOption2(short option2) {
		sortRequest.setOption2(option2);
	}

	/**
	 * 设置综合排名的可选项3。
	 */
	public void setOption3(short option3) {
		sortRequest.setOption3(option3);
	}

	/**
	 * 获得综合排名集合的长度。
	 * 
	 * @return 综合排名集合的长度
	 */
	@Override
	public int getCount() {
		return sortList.size();
	}

	/**
	 * 设置当前明细的索引。
	 * 
	 * @param index
	 *            明细索引
	 */
	@Override
	public void setIndex(int index) {
		// The formatter and priceScale change only when the item has a code, and priceScale also
		// needs init data that knows the security type; otherwise the previous item's values
		// remain.
		currentItem = sortList.get(index);
		currentCode = currentItem.getCodeInfo();
		if (currentCode != null) {
			this.formatter = QuoteSimpleInitPacket.getPriceFormat(currentCode);
		}
		if (currentCode != null && QuoteSimpleInitPacket.getInstance() != null && QuoteSimpleInitPacket.getInstance().getSecuType(currentCode.getCodeType())!= null)
			priceScale = QuoteSimpleInitPacket.getInstance().getSecuType(currentCode.getCodeType()).priceUnit;
	}

	/**
	 * 获得综合排名集合的列表。
	 * 
	 * @return 综合排名集合的列表
	 */
	@Override
	public Object getAnswer() {
		return sortList;
	}

	/**
	 * 获得当前的综合排名名称。
	 * 
	 * @return 当前的综合排名名称
	 */
	public String getItemName() {
		return currentItem.getName();
	}

	/**
	 * 获得当前的综合排名的证券代码。
	 * 
	 * @return 当前的综合排名的证券代码
	 */
	public CodeInfo getCurrentCode() {
		return currentItem.getCodeInfo();
	}

	/**
	 * 获得当前的综合排名数值。
	 * 
	 * @return 当前的综合排名数值
	 */
	public float getItemValue() {
		// priceScale is looked up again here from the current item's code, so the value uses that
		// item's unit even if priceScale changed after setIndex.
		if (QuoteSimpleInitPacket.getInstance() != null && getCurrentCode() != null && QuoteSimpleInitPacket.getInstance().getSecuType(getCurrentCode().getCodeType()) != null)
			priceScale = QuoteSimpleInitPacket.getInstance().getSecuType(getCurrentCode().getCodeType()).priceUnit;
		// With a priceUnit of 1000, a raw value of 12345 gives 12.345.
		return currentItem.getValue() / priceScale;
	}

	/**
	 * 获得当前的综合排名数值的字符串。
	 * 
	 * @return 当前的综合排名数值的字符串
	 */
	public String getItemValueText() {
		// Uses the format chosen in setIndex, or DECIMAL2_FORMAT if no item with a code has been
		// selected yet.
		return formatter.format(getItemValue());
	}

	/**
	 * 获得当前的综合排名比率。
	 * 
	 * @return 当前的综合排名比率
	 */
	public float getItemRatio() {
		if (QuoteSimpleInitPacket.getInstance() != null && getCurrentCode() != null && QuoteSimpleInitPacket.getInstance().getSecuType(getCurrentCode().getCodeType()) != null)
			priceScale = QuoteSimpleInitPacket.getInstance().getSecuType(getCurrentCode().getCodeType()).priceUnit;
		// The ratio is divided by the same per-item priceScale as the value.
		return currentItem.getRatio() / priceScale;
	}

	/**
	 * 获得当前的综合排名比率的字符串。
	 * 
	 * @return 当前的综合排名比率的字符串
	 */
	public String getItemRatioText() {
		return this.formatter.format(getItemRatio());
	}

	/**
	 * 获得当前的综合排名的成交量。
	 * 
	 * @return 当前的综合排名的成交量
	 */
	public long getItemVolume() {
		return currentItem.getVolume();
	}

	/**
	 * 获得当前成交量的字符串。
	 * 
	 * @return 当前成交量的字符串
	 */
	public String getItemVolumeText() {
		// Plain decimal text of the raw volume, with no unit scaling.
		return getItemVolume() + "";
	}
}
