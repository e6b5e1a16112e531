/*
 * Carries function 707 as a packet whose request and reply fields share the inherited dataset.
 * Setters add a column, make sure one row exists and write the value into it. Getters return a
 * column as text, or an empty string when there is no dataset. occur_balance and serial_no each
 * have both a setter and a getter on one column, so the same column name serves both directions.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * <p/>
 * 融资物品划转（卖券还款）请求
 */
public class MarginFinReturnPacket extends MarginTradePacket {
    /**
     * 功能号：融资物品划转（卖券还款）请求
     */
    public static final int FUNCTION_ID = 707;
    /**
     * 构造方法
     */
    public MarginFinReturnPacket(byte[] aData)
      {
          // The parent constructor receives the bytes first, and the function id of 707 is set
          // after it, so that id is the one kept.
          super(aData);
          // The literal must match FUNCTION_ID; no code links them.
          setFunctionId(707);
      }

    /**
     * Creates an empty packet for function 707, to be filled with the set methods.
     */
    public MarginFinReturnPacket()
    {
        super(707);
    }
            
    /**
     * 返回委托编号
     */
    public String getEntrustNo(){
        // Returns the entrust_no column as text, or an empty string when there is no dataset.
        if(dataset != null){
            return dataset.getString("entrust_no");
        }else{
            return "";
        }
    }
            
            /**
     * 返回信息
     */
    @Override
    public String getErrorInfo()
    {
        // Overrides the inherited accessor so the message is read from this packet's error_info
        // column.
        if(dataset != null){
            return dataset.getString("error_info");
        }else{
            return "";
        }
    }
            
    /**
     * 返回错误码
     */
    public String getErrorNo(){
        if(dataset != null){
            return dataset.getString("error_no");
        }else{
            return "";
        }
    }
            
    /**
     * 返回发生金额
     */
    public String getOccurBalance(){
        // Reads the same occur_balance column that setOccurBalance writes, as unparsed text.
        if(dataset != null){
            return dataset.getString("occur_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回成交序号
     */
    public String getSerialNo(){
        // Shares the serial_no column with setSerialNo.
        if(dataset != null){
            return dataset.getString("serial_no");
        }else{
            return "";
        }
    }
            
    /**
     * 设置头寸来源
     */
    public void setDebitSource(String value){
            // Without a dataset nothing is written and no error is raised.
            if(dataset != null){
                dataset.addColumn("debit_source");
                // Only the first setter on an empty dataset appends a row, so the fields set
                // afterwards land on that same row.
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("debit_source",value);
            }
    }
            
    /**
     * 设置起始日期
     */
    public void setInitDate(String value){
            // init_date is a request field in this packet, while the history query reads a column
            // of that name from its reply.
            if(dataset != null){
                dataset.addColumn("init_date");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("init_date",value);
            }
    }
            
    /**
     * 设置币种
     */
    public void setMoneyType(String value){
            if(dataset != null){
                dataset.addColumn("money_type");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("money_type",value);
            }
    }
            
    /**
     * 设置发生金额
     */
    public void setOccurBalance(String value){
            // The amount is passed as a string, so this method does not check it as a number.
            if(dataset != null){
                dataset.addColumn("occur_balance");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("occur_balance",value);
            }
    }
            
    /**
     * 设置付款类型
     */
    public void setPayType(String value){
            // pay_type is written as given, with no check of its value.
            if(dataset != null){
                dataset.addColumn("pay_type");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("pay_type",value);
            }
    }
            
    /**
     * 设置成交序号
     */
    public void setSerialNo(String value){
            if(dataset != null){
                dataset.addColumn("serial_no");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("serial_no",value);
            }
    }
            
    /**
     * 设置股东帐号
     */
    public void setStockAccount(String value){
            if(dataset != null){
                dataset.addColumn("stock_account");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("stock_account",value);
            }
    }
            

}
