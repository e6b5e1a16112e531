/*
 * Base class for quote packets: it builds the request as an AskData with a head carrying a type
 * and a security code, packs it to bytes, decodes a generic answer and keeps priceScale in line
 * with the answered security's type. It also holds a cursor, currentIndex, that subclasses page
 * through with setIndex, reset, refresh and isValid against their own getCount.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.AskData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;

/**
 * 行情报文包，行情业务报文包父类
 */
public class QuotePacket extends CommonBizPacket {
	
	/**
	 * 指令集 
	 */
	protected static final int PROTOCOL_ID = 109; 

	/**
	 * 算法原始数据的放大，基于最新的证券代码级的放大
	 * @note 默认数据放大1000
	 */
	protected float priceScale = 1000;
	
	/**
	 * 当前内容范围内数据的索引
	 */
	protected int currentIndex; 

	/**
	 * 页面大小，默认32
	 */
	protected int pageSize = 32;

	/**
	 * 查询的请求体
	 */
	protected AskData request;

	/**
	 * 返回的查询回应
	 */
	protected AnswerData answer;

	/**
	 * 构造函数，通过业务ID和功能ID，生成一个QuotePacket包
	 * @param serviceID 业务ID
	 * @param functionID 功能ID
	 * @param fieldType 请求包头类型
	 */
	protected QuotePacket(int serviceID, int functionID, int fieldType) {
		// The head is created and marked as needed before the type is written into it, because
		// setRequestField writes through request.getDataHead().
		super(serviceID, functionID);
		request = new AskData();
		request.setDataHead(new DataHead());
		request.setNeedHead(true);
		setRequestField(fieldType);
	}

	/**
	 * 构造函数，通过报文字节流生成QuotePacket包
	 * @param content 报文字节流
	 */
	protected QuotePacket(byte[] content) {
		super(content);
	}

	/**
	 * 用于打包成报文的数据字节流
	 */
	@Override
	public final byte[] packRequest() {
		try {
			// Any packing error is printed and turns into a null return instead of an exception.
			request.pack();
			return request.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;//打包返回null
	}
	
	/**
	 * 解析应答报文
	 * @param content 应答报文
	 */
	@Override
	public boolean parseAnswer(byte[] content) {
		try {
			// On failure the error text is set and false returned; priceScale is only updated
			// after a successful decode.
			answer = new AnswerData(content);
			//根据应答包证券更新价格放大比例
			applyAnswerCodeInfo();
		} catch (Exception e) {
        	setErrorInfo("行情报文解包失败！");
            e.printStackTrace();
            return false;
        }
        return true;
	}

	/**
	 * 根据应答包证券设置码表信息
	 */
	public void applyAnswerCodeInfo() {
		// Does nothing before an answer exists.
		if(answer == null) return;
		// 更新算法所有原始数据的放大，基于最新的证券代码级的放大
		updateScale(answer.getDataHead().getCodeInfo());
	}

	/**
	 * 根据CodeInfo更新price放大比例
	 * @param codeInfo 证券代码信息
	 */
	public void updateScale(CodeInfo codeInfo) {
		// priceScale changes only when the QuoteSimpleInitPacket instance exists and knows the
		// code type; otherwise the previous value stays (1000 by default).
		if(codeInfo != null && QuoteSimpleInitPacket.getInstance() != null) {
			SimpleSecuType secuType= 
				QuoteSimpleInitPacket.getInstance().getSecuType(codeInfo.getCodeType());
			if(secuType!=null){
				priceScale = secuType.priceUnit;
			}
		} 	
	}
	
	/**
	 * 设置请求包头类型
	 * @param requestType 类型
	 */
	protected void setRequestField(int requestType) {
		request.getDataHead().setType(requestType);
	}

	/**
	 * 返回请求包头中的类型值
	 * @return 请求包头中的类型值
	 */
	public int getRequestNum() {
		return request.getDataHead().getType();
	}

	/**
	 * 设置请求包头对应的证券
	 * @param codeInfo 所请求的证券
	 */
	protected void setRequestCodeInfo(CodeInfo codeInfo) {
		if(request == null) return;
		if(codeInfo == null) return;		
		request.getDataHead().setCodeInfo(codeInfo);
	}

	/**
	 * 获得请求的标示证券信息
	 * @return 请求的标示证券信息
	 */
	public CodeInfo getRequestCodeInfo() {
		return request.getDataHead().getCodeInfo();
	}
	/**
	 * 设置查询请求的Entity内容
	 * @param entity 查询Entity
	 */
	protected void setRequest(IQuoteRequest entity) {
		if(entity == null) return;
		request.setRequestData(entity);
	}

	/**
	 * 打包后返回请求报文
	 * @return 请求报文
	 */
	protected AskData getPackedRequest() {
		// Packs first, so the returned request already holds its encoded bytes.
		this.packRequest();
		return request;
	}

	/**
	 * 应答数据中包头的类型值
	 * @return 应答包头中的类型值
	 */
	public int getAnswerNum() {
		// The answer getters assume a successful parse; before one, answer is null.
		return answer.getDataHead().getType();
	}

	/**
	 * 应答数据中包头的标示证券
	 * @return 应答证券对象
	 */
	public CodeInfo getAnswerCodeInfo() {
		return answer.getDataHead().getCodeInfo();
	}

	/**
	 * 返回应答包数据字节流
	 * @return 应答包数据字节流
	 */
	public byte[] getAnswerBytes() {
		return answer.getData();
	}
	
	/**
	 * 获得当前报文的应答包内容
	 * @return Answer的内容
	 */
	public Object getAnswer() {
		return answer;
	}

	/**
	 * 设置当前的位置
	 * @param index 索引
	 */
	public void setIndex(int index) {
		// Clamps into 0 to getCount()-1: with 5 rows, 9 becomes 4; with 0 rows the value first
		// becomes -1 and then 0.
		if(index > getCount() - 1) {
			currentIndex = getCount() - 1;
		} else {
			currentIndex = index;
		}
		if (currentIndex < 0) {
			currentIndex = 0;
		}
	}
	
	/**
	 * 重置当前位置
	 */
	public void reset() {
		// -1 makes the next refresh land on row 0.
		currentIndex = -1;
	}

	/**
	 * 调整到下一个
	 */
	public void refresh() {
		// Advances by one, clamped by setIndex, so at the last row it stays there.
		setIndex(++currentIndex);
	}

	/**
	 * @return 当前位置之后是否还有数据
	 */
	public boolean isValid() {
		// True while at least one row follows the current one.
		return (currentIndex < getCount() - 1);
	}
	/**
	 * @return 取得价格放大比例
	 */
	public float getPriceScale() {
		return priceScale;
	}

	public int getCount() {
		// Subclasses override this; with 0 rows the cursor always ends up at 0.
		return 0;
	}
	
}
