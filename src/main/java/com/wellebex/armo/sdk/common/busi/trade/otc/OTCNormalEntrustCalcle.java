package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for FUNCTION_ID that carries entrust_no in both the request and the reply.
 */
public class OTCNormalEntrustCalcle extends TradePacket{
	
	public static final int FUNCTION_ID = 13004;
	
	public OTCNormalEntrustCalcle(byte[] buffer)
	{
		super(buffer);
		// Overrides any id the parent constructor assigned from the buffer.
		setFunctionId(FUNCTION_ID);
	}
	
	public OTCNormalEntrustCalcle()
	{
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置集中报价撤单标志<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>撤单</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>撤回</Remark> </tr> </table></font>
	 * @param batchFlag
	 */
	public void setBatchFlag(String batchFlag)
	{
		if(dataset != null)
		{
      // The row is appended only when the dataset is empty, so setters never add a second row.
      dataset.insertString("batch_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("batch_flag", batchFlag);
    }
	}
	/**
	 * 设置委托编号<br>
	 * <table>
	 * 		<tr><td>请求</td><td>应答</td></tr>
	 * 		<tr><td>委托撤单时，需要传需要撤销的委托号</td><td>000</td></tr>
	 * 		
	 * </table>
	 * @param entrustNo 委托编号
	 */
	public void setEntrustNo(String entrustNo)
	{
		if(dataset != null)
		{
      dataset.insertString("entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("entrust_no", entrustNo);
    }
	}
	/**
	 * 设置交易板块<br><font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
	 * @param szExchangeType
	 */
	@Override
	public void setExchangeType(String szExchangeType)
	{
		if(dataset != null)
		{
      dataset.insertString("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("exchange_type", szExchangeType);
    }
	}
	/**
	 * 获取委托编号<br>
	 */
	public String getEntrustNo(){
		// Reads the same entrust_no column that setEntrustNo writes, so on an unchanged dataset it
		// returns the number just set.
		if(dataset != null)
      return dataset.getString("entrust_no");
		return "";
	}
	/**
	 * 获取初始化日期
	 */
	public String getInitDate(){
		if(dataset != null)
      return dataset.getString("init_date");
		return "";
	}
}
