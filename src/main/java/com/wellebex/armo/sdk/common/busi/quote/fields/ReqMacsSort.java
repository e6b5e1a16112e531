package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情排序请求。
 */
public class ReqMacsSort implements IQuoteRequest{

	/**
	 * 排序字段ID
	 */
	private int sortKey;
	/**
	 * 降升序标识
	 */
	private short sortOrder;
	/**
	 * 数据包分页标识
	 */
	private short pageIndex;
	/**
	 * 代码集排序方式标识
	 */
	private byte sortMode;
	/**
	 * 保留字段
	 */
	private byte sortFlag;
	/**
	 * 签名标识
	 */
	private short extraFlags;
	/**
	 * 请求包ID
	 */
	private int requestId;
	
	/**
	 * 代码列表数量
	 */
	private short codeCount;
	/**
	 * 代码列表
	 */
	private List<CodeInfo> codeList;
	/**
	 * 扩展字节长度 
	 */
	private short extraLength;
	/**
	 * 扩展数据 
	 */
	private byte[] extraData;
	
	public void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}

	public void setSortOrder(short sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setPageIndex(short pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setSortMode(byte sortMode) {
		this.sortMode = sortMode;
	}

	public void setSortFlag(byte sortFlag) {
		this.sortFlag = sortFlag;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	/**
	 * A null list is ignored and keeps the previous list; codeCount is cut to short, so more than
	 * 32767 codes would wrap.
	 */
	public void setCodeList(List<CodeInfo> codeList) {
		if(codeList==null)return;
		this.codeList = codeList;
		this.codeCount = (short)this.codeList.size();
	}
	
	/**
	 * Null codes are skipped; the list is created lazily on the first add and codeCount tracks its
	 * size.
	 */
	public void addCode(CodeInfo code){
		if(code==null)return;
		if(this.codeList==null){
			this.codeList = new ArrayList<CodeInfo>();
		}
		this.codeList.add(code);
		this.codeCount = (short)this.codeList.size();
	}
	
	/**
	 * Null leaves any earlier extra data in place; extraLength follows the array length.
	 */
	public void setExtraData(byte[] extraData) {
		if(extraData==null)return;
		this.extraData = extraData;
		this.extraLength = (short)this.extraData.length;
	}

	/**
	 * 排序市场: a nonzero market adds a code entry of that market type with an empty code, so the
	 * code set sorted is the whole market. 0 adds nothing; a later setCodeList replaces it.
	 */
	public void setMarket(short market) {
		if (market != 0) {
			addCode(new CodeInfo("", market));
		}
	}

	/** 排序字段 */
	public void setSortField(short sortField) {
		this.sortKey = sortField;
	}

	/** 数据项 */
	public void setFieldIndex(byte fieldIndex) {
		this.sortFlag = fieldIndex;
	}

	/** 排序方向 */
	public void setSortDirection(byte direction) {
		this.sortOrder = direction;
	}

	/** 起始位置, carried in the page index. */
	public void setStartPosition(int start) {
		this.pageIndex = (short) start;
	}

	/** 结束位置: asks for the codes from the start position up to end. */
	public void setEndPosition(int end) {
		setCount(end - pageIndex);
	}

	/** 请求个数, carried in the extra flags. */
	public void setCount(int count) {
		this.extraFlags = (short) count;
	}

	/** 每页个数: the number of codes asked for. */
	public void setPageSize(int pageSize) {
		setCount(pageSize);
	}

	public void addCodeList(List<CodeInfo> codes) {
		if (codes == null) return;
		for (CodeInfo code : codes) {
			addCode(code);
		}
	}

	@Override
	public void check() throws Exception {
		
	}

	/**
	 * Each code takes 8 bytes, e.g. 3 codes with 4 extra bytes gives 3*8+16+2+4 = 46.
	 */
	@Override
	public int getLength() {
		// 16字节头部 + 代码列表 + 2字节扩展长度 + 扩展数据
		int length = codeCount*8+16+2;
		return extraData!=null?length+extraData.length:length; 
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		int pos = 0;
		// All multi-byte fields are written little-endian, low byte first; sortKey keeps only its
		// low two bytes.
		data[pos++]=(byte)(sortKey&0xFF);
		data[pos++]=(byte)((sortKey>>8)&0xFF);
		data[pos++]=(byte)(sortOrder&0xFF);
		data[pos++]=(byte)((sortOrder>>8)&0xFF);
		data[pos++]=(byte)(pageIndex&0xFF);
		data[pos++]=(byte)((pageIndex>>8)&0xFF);
		data[pos++]=(byte)(sortMode&0xFF);
		data[pos++]=(byte)(sortFlag&0xFF);
		data[pos++]=(byte)(extraFlags&0xFF);
		data[pos++]=(byte)((extraFlags>>8)&0xFF);
		
		data[pos++]=(byte)(requestId&0xFF);
		data[pos++]=(byte)((requestId>>8)&0xFF);
		data[pos++]=(byte)((requestId>>16)&0xFF);
		data[pos++]=(byte)((requestId>>24)&0xFF);
		
		data[pos++]=(byte)(codeCount&0xFF);
		data[pos++]=(byte)((codeCount>>8)&0xFF);
		
		// Each CodeInfo must serialize to at least 8 bytes; only the first 8 are copied, and
		// codeList must hold codeCount items.
		for(int i=0;codeCount>0&&i<codeCount;i++){
			System.arraycopy(codeList.get(i).toByteArray(), 0,data, pos, 8);
			pos+=8;
		}
		
		// The extra length is written even when there is no extra data, so the 2 bytes counted in
		// getLength are always filled.
		data[pos++]=(byte)(extraLength&0xFF);
		data[pos++]=(byte)((extraLength>>8)&0xFF);
		
		if(extraData!=null&&extraData.length>0){
			System.arraycopy(extraData, 0,data, pos, extraData.length);
		}
		
		return data;
	}

}
