/*
 * Request packet for function 306, built through twelve setters. Each setter writes one column,
 * such as contract, deliver_address, deliver_amount, stock_account or stock_code, into the body,
 * and error_info and error_no are read back. Every setter takes the same steps: skip if body is
 * null, add the column, append a row if there is none, then store the string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 申请送货包
 */
public class DeliveryApplicationPacket extends TradePacket{
	public static final int FUNCTION_ID = 306;
	
	/**
	 * 申请送货包
	 */
	public DeliveryApplicationPacket(byte[] srcPacketData){
		// FUNCTION_ID is set after the parent has taken the bytes, so it is the last id applied.
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}
	public DeliveryApplicationPacket(){
		super(FUNCTION_ID);
	}
	/**
	 * 合同号
	 * @param s
	 */
	public void setContract(String s){
		if(body != null){
			body.addColumn("contract");
			// Because a row is appended only on an empty body, the first setter called creates the
			// row and the others append none.
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("contract", s);
		}
	}
	/**
	 * 送货地址
	 * @param s
	 */
	public void setDeliverAddress(String s){
		if(body != null){
			body.addColumn("deliver_address");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("deliver_address", s);
		}
	}
	/**
	 * 送货数量
	 * @param s
	 */
	public void setDeliverAmount(String s){
		// The amount stays a string; no numeric check is made here.
		if(body != null){
			body.addColumn("deliver_amount");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("deliver_amount", s);
		}
	}
	/**
	 * 送货方式
	 * @param s
	 */
	public void setDeliverType(String s){
		if(body != null){
			body.addColumn("deliver_type");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("deliver_type", s);
		}
	}
	/**
	 * 送货单位
	 * @param s
	 */
	public void setDeliverUnit(String s){
		if(body != null){
			body.addColumn("deliver_unit");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("deliver_unit", s);
		}
	}
	/**
	 * 送货日期
	 * @param s
	 */
	public void setDiliverDate(String s){
		// The column name diliver_date is used exactly as written; any other spelling would write
		// a different column.
		if(body != null){
			body.addColumn("diliver_date");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("diliver_date", s);
		}
	}
	/**
	 * 快递地址
	 * @param s
	 */
	public void setExpressAddress(String s){
		if(body != null){
			body.addColumn("express_address");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("express_address", s);
		}
	}
	/**
	 * 送货运费
	 * @param s
	 */
	public void setExpressFee(String s){
		// The fee is stored as given, with no format or range check.
		if(body != null){
			body.addColumn("express_fee");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("express_fee", s);
		}
	}
	/**
	 * 收货人
	 * @param s
	 */
	public void setReceiver(String s){
		if(body != null){
			body.addColumn("receiver");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("receiver", s);
		}
	}
	/**
	 * 股东账户
	 * @param s
	 */
	public void setStockAccount(String s){
		if(body != null){
			body.addColumn("stock_account");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("stock_account", s);
		}
	}
	/**
	 * 股票代码
	 * @param s
	 */
	public void setStockCode(String s){
		if(body != null){
			body.addColumn("stock_code");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("stock_code", s);
		}
	}
	/**
	 * 股票编号
	 * @param s
	 */
	public void setStockNo(String s){
		if(body != null){
			body.addColumn("stock_no");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("stock_no", s);
		}
	}
	
	/**
	 * 错误信息
	 * @return
	 */
	@Override
	public String getErrorInfo(){
		// Overrides the parent's getErrorInfo to read error_info from the body, returning an empty
		// string when there is no body.
		return body != null ? body.getString("error_info") : "";
	}
	/**
	 * 错误码
	 * @return
	 */
	public String getErrorNo76(){
		// Reads the error_no column and returns an empty string when body is null.
		return body != null ? body.getString("error_no") : "";
	}
}
