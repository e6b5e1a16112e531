package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import java.util.ArrayList;

/*
 * 通用查询解包类，用于封装接收服务器的返回数据包，此查询包的前两个字段都是用作其他用途的。
 * 其中列名的第一项(即第一栏)用于存放股东代码之类的查询字段；
 * 列名的第二项(即第二栏)用于存放合同序号之类的查询字段。
 * 提供了存取查询字段的方法，也提供了直接按列索引进行操作的方法；
 * 提供了按行索引操作的方法；
 * 提供了获得错误码和错误信息的方法。
 */
public class TradeQuery extends TablePacket {
	public TradeQuery(int nFiledCount, int iSize) {
		super(nFiledCount,iSize);
	}

	//用接收到的数据将对象初始化
	public TradeQuery(byte[] cb) {
		super(cb);
	}

	/*
	 * 获得证券代码，没有时取基金代码
	 */
	public String getStockCode() {
		String result = null;
		if (dataset != null) {
			result = dataset.getString("stock_code");
			// If there is no stock_code column, fund_code is used as a fallback. The result is
			// null when neither is present or when there is no dataset.
			if (result == null)
				result = dataset.getString("fund_code");
		}
		return result;
	}

	/**
	 * The column is fixed at 1 and only the row varies; index uses the same 1-based row numbering
	 * as getColumn1RowIndexes.
	 */
	public String getColumn1At(int index) {
		if (dataset != null) {
			return dataset.getCellString(1, index);
		}
		return null;
	}

	public String getColumn2At(int index) {
		if (dataset != null) {
			return dataset.getCellString(2, index);
		}
		return null;
	}

	/*
	 * 将数据集清空，同时让当前游标跳过前两条记录
	 */
	@Override
	public void clearDataset() {
		// The dataset holds no reserved rows (its rows are the records), so the base clear puts
		// the cursor before the first record.
		super.clearDataset();
	}

	@Override
	public int getRecordCount() {
		// The callers count records and rows alike (getRowCount loops), so no rows are reserved.
		return super.getRecordCount();
	}

	@Override
	public boolean moveNext() {
		return super.moveNext();
	}

	@Override
	public boolean isValidPosition(int iPosition) {
		// Callers pass a 0-based data position, the dataset's own row.
		return super.isValidPosition(iPosition);
	}

	@Override
	public void setPosition(int iPosition) {
		super.setPosition(iPosition);
	}

	public String getFieldAt(int index) {
		if (dataset != null) {
			return dataset.getStringAt(index);
		}
		return null;
	}

	/** Column indexes (1-based, for getValueByFieldId) of the fields in this reply. */
	public int[] getFieldIds() {
		int count = dataset == null ? 0 : dataset.getColumnCount();
		int[] ids = new int[count];
		for (int i = 0; i < count; i++)
			ids[i] = i + 1;
		return ids;
	}

	/** Value of the column at the current row. */
	public String getValueByFieldId(int fieldId) {
		return dataset == null ? null : dataset.getString(fieldId);
	}

	/*
	 * 删除指定行，后面的行依次上移
	 */
	public void deleteRow(int row) {
		if (dataset != null) {
			dataset.deleteRow(row);
		}
	}

	/**
	 * The raw dataset size, the same count as getRecordCount.
	 */
	public int getRowCount() {
		if (dataset != null)
			return dataset.getSize();
		else
			return 0;
	}

	/*
	 * 获得第一栏含有数据的行号从1开始起始行号
	 */
	public int[] getColumn1RowIndexes() {
		if (dataset != null) {
			ArrayList tmpRowRsArray = new ArrayList();
			for (int i = 1; i <= dataset.getSize(); i++) {
				String s = dataset.getCellString(1, i);
				if (s == null || s.equals(""))
					continue;
				tmpRowRsArray.add(Integer.valueOf(i));
			}
			int[] TRs = new int[tmpRowRsArray.size()];
			for (int i = 0; i < tmpRowRsArray.size(); i++)
				TRs[i] = ((Integer) tmpRowRsArray.get(i)).intValue();
			return TRs;
		}
		return null;
	}

	/*
	 * 获得第二栏含有数据的行号从1开始起始行号
	 */
	public int[] getColumn2RowIndexes() {
		if (dataset != null) {
			ArrayList tmpRowRsArray = new ArrayList();
			for (int i = 1; i <= dataset.getSize(); i++) {
				String s = dataset.getCellString(2, i);
				if (s == null || s.equals(""))
					continue;
				tmpRowRsArray.add(Integer.valueOf(i));
			}
			int[] TRs = new int[tmpRowRsArray.size()];
			for (int i = 0; i < tmpRowRsArray.size(); i++)
				TRs[i] = ((Integer) tmpRowRsArray.get(i)).intValue();
			return TRs;
		}
		return null;
	}

	//===========错误处理部分
	//得到错误号
	public  String getErrorNo()
	{
		if(dataset != null)
		{
			return dataset.getString("error_no");
		}
		else
		{
			return "";
		}
	}

	//得到错误信息
	@Override
	public  String getErrorInfo()
	{
		if(dataset != null)
		{
			return dataset.getString("error_info");
		}
		else
		{
			return "";
		}
	}
}
