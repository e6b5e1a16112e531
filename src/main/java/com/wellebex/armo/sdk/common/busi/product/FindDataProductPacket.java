/*
 * Wraps the product attribute dictionary query with function id 750001: callers set
 * dict_entry_code and prod_kind in one request row, then read the entry code, item code and item
 * name from the response.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 产品属性查询
*/

public class FindDataProductPacket extends ProductPacket{
	public static final int findDataFunctionId = 750001;

	public FindDataProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(findDataFunctionId);
	}
	public FindDataProductPacket(){
		super(findDataFunctionId);
	}

 /**
	 * 字典项列标识
	 * 
	 */
	public void setDictEntryCode(String dictEntryCode){
		// Writes to the same dict_entry_code column name that getDictEntryCode reads, so setter
		// and getter share one column.
		if(null == dataset){return;}
		dataset.addColumn("dict_entry_code");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("dict_entry_code",dictEntryCode);
	}
 /**
	 * 产品类型
	 * 
	 */
	public void setProdKind(String prodKind){
		if(null == dataset){return;}
		dataset.addColumn("prod_kind");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("prod_kind",prodKind);
	}
 /**
	 * 字典项列标识
	 * 
	 */
	public String getDictEntryCode(){
		if(null != dataset){
			return dataset.getString("dict_entry_code");
		}
		return "";
	}
 /**
	 * 字典项代码
	 * 
	 */
	public String getDictItemCode(){
		// Item code and item name come from separate columns and are read independently of each
		// other.
		if(null != dataset){
			return dataset.getString("dict_item_code");
		}
		return "";
	}
 /**
	 * 字典项名称
	 * 
	 */
	public String getDictItemName(){
		if(null != dataset){
			return dataset.getString("dict_item_name");
		}
		return "";
	}
}
