/*
 * Reply reader for general queries whose first two dataset rows are reserved. Rows 1 and 2 carry
 * per-column values, read by getColumn1At and getColumn2At and scanned by the RowIndexes methods;
 * data records follow them. The position, count, delete and clear overrides shift by 2 so that
 * caller positions skip the reserved rows. getRowCount and the cell readers use raw dataset
 * indexes instead.
 */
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
		// Falls back to fund_code only when stock_code is null, not when it is empty; with no
		// dataset it returns null.
		String result = null;
		if (dataset != null) {
			result = dataset.getString("stock_code");
			if (result == null)
				result = dataset.getString("fund_code");
		}
		return result;
	}

	/**
	 * The row is fixed at 1 (the first reserved row) and only the column varies; index uses the
	 * same 1-based column numbering as getColumn1RowIndexes.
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
		super.clearDataset();
		//将游标先移到第一条记录,再移到第二条记录
		moveNext();
		moveNext();
	}

	@Override
	public int getRecordCount() {
		// Hides the reserved rows: a superclass count of 5 is reported as 3 data records.
		return super.getRecordCount() - 2;
	}

	@Override
	public boolean moveNext() {
		return super.moveNext();
	}

	@Override
	public boolean isValidPosition(int iPosition) {
		// Caller position 0 is checked as superclass position 2, the first row after the reserved
		// ones; setPosition and deleteRow apply the same offset.
		return super.isValidPosition(iPosition + 2);
	}

	@Override
	public void setPosition(int iPosition) {
		super.setPosition(iPosition + 2);
	}

	public String getFieldAt(int index) {
		if (dataset != null) {
			// index is passed to getStringAt without any shift; only row positions get the +2
			// offset.
			return dataset.getStringAt(index);
		}
		return null;
	}

	/** Column indexes (1-based, for getValueByFieldId) of the fields in this reply. */
	public int[] getFieldIds() {
		// A dataset with 3 columns gives {1, 2, 3}; no dataset gives an empty array, not null.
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
	 * 删除指定行(0-based data position, as setPosition)，后面的行依次上移
	 */
	public void deleteRow(int row) {
		if (dataset != null) {
			dataset.deleteRow(row + 2);
		}
	}

	public int getRowCount() {
		// Raw size from getSize with no 2 subtracted, so it can differ from getRecordCount.
		if (dataset != null)
			return dataset.getSize();
		else
			return 0;
	}

	/*
	 * 获得第一栏含有数据的列号从1开始起始列号
	 */
	public int[] getColumn1RowIndexes() {
		// Scans row 1 across columns 1..getColumnCount and keeps the numbers of non-null,
		// non-empty cells: cells "A", "", "B" give {1, 3}. No dataset gives null rather than an
		// empty array.
		if (dataset != null) {
			ArrayList tmpRowRsArray = new ArrayList();
			for (int i = 1; i <= dataset.getColumnCount(); i++) {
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
	 * 获得第二栏含有数据的列号从1开始起始列号
	 */
	public int[] getColumn2RowIndexes() {
		// Same scan as getColumn1RowIndexes, over row 2.
		if (dataset != null) {
			ArrayList tmpRowRsArray = new ArrayList();
			for (int i = 1; i <= dataset.getColumnCount(); i++) {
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
		// Returns an empty string with no dataset, whereas TradePacket's getErrorNo returns null.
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
