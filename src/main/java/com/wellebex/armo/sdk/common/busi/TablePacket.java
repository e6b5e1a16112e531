/*
 * Base for packets whose body is a table. Request fields go into a CommonDataset, and getData
 * serialises that dataset through PackService.createPack(2, "UTF8"). setContent parses incoming
 * bytes and keeps the pack's first dataset. Subclasses read and write fields through that
 * dataset's cursor, so accessors act on whichever row the cursor is on. Most methods check for a
 * null dataset, which happens when the byte-array constructor receives null.
 */
package com.wellebex.armo.sdk.common.busi;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.utils.HSLog;
import com.wellebex.armo.sdk.utils.Tool;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.t2sdk.common.share.dataset.DatasetService;
import com.wellebex.armo.t2sdk.common.share.event.PackService;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 业务包基类。<br>
 *
 * @see IBizPacket 接口定义
 * @see CommonBizPacket
 * @see CommonDataset
 * @see IDataset
 * 
 */
public class TablePacket extends CommonBizPacket {

	/** 数值类型 */
	public static final char TYPE_NUMERIC = 'N';
	/** 整数类型 */
	public static final char TYPE_INTEGER = 'I';
	/** 长整型 */
	public static final char TYPE_LONG = 'L';
	/** 浮点数类型 */
	public static final char TYPE_REAL = 'R';
	/** 双精度类型 */
	public static final char TYPE_DOUBLE = 'D';
	/** 字符串类型 */
	public static final char TYPE_STRING = 'S';
	/** ASCII码类型 */
	public static final char TYPE_ASCII = 'A';

	/**
	 * 用来存储其它道javabean里面需要转到json里面去字段
	 */
	private Map<String, Object> extraFields;

	/** 用来存储JSON数据 */
	protected CommonDataset dataset;
	
	
	/**
	 * Request-side constructor: starts with an empty dataset so setters have a row store to write
	 * to.
	 */
	public TablePacket(int branchNo, int functionId) {
		super(branchNo, functionId);
		dataset = DatasetService.getInstance().createDataset();
	}

	/**
	 * 通用业务包，content就是二进制数据
	 * 
	 * @param content 二进制数组
	 */
	public TablePacket(byte[] content) {
		// The superclass stores the raw bytes, and then the overriding setContent parses them into
		// dataset; with null bytes, dataset stays null.
		super(content);
		setContent(content);
	}

	/**
	 * 将dataset按UTF8打包为二进制内容
	 */
	@Override
	public byte[] getData() {
		// A new pack is built on every call, so edits made to dataset after an earlier call show
		// up in later output; getBytes reaches here through packRequest.
		IPack pack = PackService.createPack(2, "UTF8");
		pack.addDataset(dataset);
		return pack.toBytes();
	}

	/**
	 * 设置业务包内容，根据byte数组内容针对Json格式基本处理
	 * @param data 二进制数组
	 */
	@Override
	public boolean setContent(byte[] data) {
		if (data == null) {
			return false;
		}
		IPack pack = PackService.parsePack(data, "UTF8");
		if (pack != null && pack.getDatasetCount() > 0) {
			// Only the first dataset is kept; any further datasets in the pack are ignored.
			this.dataset = (CommonDataset) pack.getDataset(0);
			if (DtkConfig.getInstance().isDebugEnabled()) {
				HSLog.debug("DTK------", Tool.logPacket("response", this, false));
			}
			return true;
		} else{
			// A failed parse or an empty pack still leaves an empty dataset, so later calls do not
			// hit the null checks, but the method reports false.
			this.dataset = DatasetService.getInstance().createDataset();
		}
		return false;
	}

	/**
	 * 获取用于存储JSON数据的对象dataset
	 * @return 用于存储JSON的CommonDataset对象
	 */
	public CommonDataset getDataset() {
		return dataset;
	}

	/**
	 * 获取TablePacket中的记录条数
	 * @return 返回业务包中记录条数
	 */
	public int getRecordCount() {
		if (dataset == null) {
			return 0;
		}
		return dataset.getRowCount();
	}

	/**
	 * 将数据集游标重置到首行之前
	 */
	public void clearDataset() {
		if (dataset != null) {
			dataset.beforeFirst();
		}
	}

	/**
	 * 将Table游标移动到上一行
	 * @return 成功移动返回true
	 */
	public boolean movePrevious() {
		// Returns false without moving when the current row is 0 or before it.
		if (dataset == null || dataset.getCurrentRow() <= 0) {
			return false;
		}
		dataset.locateRow(dataset.getCurrentRow() - 1);
		return true;
	}

	/**
	 * 将Table游标移动到下一行
	 * @return 成功移动后返回true
	 */
	public boolean moveNext() {
		if (dataset == null || !dataset.hasNext()) {
			return false;
		}
		dataset.next();
		return true;
	}

	/**
	 * 将Table游标定位到指定行
	 * @param row 指定的行数
	 */
	public void setPosition(int row) {
		if (dataset == null) {
			return;
		}
		dataset.locateRow(row);
	}

	/**
	 * 获取dataset Object
	 * @return dataset Object
	 */
	public Object getDatasetAsObject() {
		return dataset;
	}

	/**
	 * 设置dataset Object
	 * @param dataset CommonDataset对象
	 */
	public void setDatasetAsObject(Object dataset) {
		this.dataset = (CommonDataset) dataset;
	}

	/**
	 * 根据key获取当前Table中当前游标字符串内容
	 * @param key 字段名
	 * @return 业务包根据key对应的字符串内容
	 */
	public String getString(String key) {
		if (dataset == null) {
			return null;
		}
		return dataset.getString(key);
	}

	/**
	 * 根据字段名key设置字符串内容value到当前游标
	 * @param key 字段名
	 * @param value 字段要设置的内容
	 */
	public void setString(String key, String value) {
		if (dataset == null) {
			return;
		}
		dataset.updateString(key, value);
	}

	/**
	 * 在数据集中追加一行
	 */
	public void appendRecord() {
		if (dataset == null) {
			return;
		}
		dataset.addRow();
	}

	/**判断指定行是否有效*/
	public boolean isValidPosition(int row) {
		if (dataset == null) {
			return false;
		}
		return dataset.isValidRow(row);
	}

	/**
	 * 复制指定数据集中所有行的数据
	 * @param crtSet源数据Dataset
	 * @return
	 */
	public boolean copyRecordsFrom(TablePacket crtSet) {
		if (dataset == null) {
			return false;
		}
		IDataset dataSet = crtSet.getDataset();
		// The instanceof test already rejects a null source dataset. The source cursor is reset
		// first and ends on its last row after copying.
		if (dataSet instanceof CommonDataset && dataSet != null) {
			dataSet.beforeFirst();
			while (dataSet.hasNext()) {
				dataSet.next();
				// Rows are appended after the existing ones, so copying twice duplicates them.
				dataset.appendRowData(((CommonDataset) dataSet).getRowData());
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * table中错误信息获取
	 * @return
	 */
	@Override
	public String getErrorInfo() {
		// An explicit setErrorInfo value wins. Otherwise the error_info field of the current row
		// is used, or "" when there is no dataset.
		String str =  super.getErrorInfo();
		if(str == null){
			if (dataset == null) {
				return "";
			}
			return dataset.getString("error_info");
		}
		return str;
	}
	
	/**
	 * 设置需要放在TablePacket根节点的其他javabean
	 * @param key
	 * @param obj
	 */
	public void putExtraField(String key,Object obj){
		// Created lazily, so getExtraFields returns null until the first put; putting a key again
		// replaces the earlier object.
		if(extraFields==null){
			extraFields = new HashMap<String, Object>();
		}
		extraFields.put(key, obj);
	}
	
	/**
	 * 返回需要放在TablePacket根节点上面的字段以及对应的javabean对象
	 * @return
	 */
	public Map<String, Object> getExtraFields(){
		return extraFields;
	}

	/**
	 * 根据字段名取当前游标内容，同getString
	 */
	public String getInfoByParam(String key) {
		return getString(key);
	}

	/**
	 * 根据字段名设置当前游标内容，同setString
	 */
	public void setInfoByParam(String key, String value) {
		setString(key, value);
	}
}
