/*
 * Carries function 715 and exposes per-security fields from the inherited dataset: margin and
 * collateral ratios, financing and short-selling status, and available quantity. A request needs
 * only a few fields, which go in through setters for exchange_type, position_str, request_num and
 * stock_code. Each setter adds its column, appends a row if there is none and writes the value.
 * Each getter returns a column as text, or an empty string if there is no dataset. Three columns
 * have both a getter and a setter here, so a written value can be read back from the same column
 * name.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * <p/>
 * 标的证券查询
 */
public class MarginFinSecuAssureInfoQuery extends MarginTradePacket {
    /**
     * 功能号：标的证券查询
     */
    public static final int FUNCTION_ID = 715;
    /**
     * 构造方法
     */
    public MarginFinSecuAssureInfoQuery(byte[] aData)
      {
          // The bytes go to the parent constructor before the id is set to 715, so the later call
          // decides the id.
          super(aData);
          // This literal and the one in the no-argument constructor must stay equal to
          // FUNCTION_ID.
          setFunctionId(715);
      }

    /**
     * Creates an empty packet for function 715, ready for the set methods.
     */
    public MarginFinSecuAssureInfoQuery()
    {
        super(715);
    }
            
    /**
     * 返回担保折算比例
     */
    public String getBailRatio(){
        // Ratios are returned as the raw text of the column, with no conversion to a number or a
        // percentage.
        if(dataset != null){
            return dataset.getString("bail_ratio");
        }else{
            return "";
        }
    }
            
    /**
     * 返回结束日期
     */
    public String getEndDate(){
        if(dataset != null){
            return dataset.getString("end_date");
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
        // Overrides the inherited accessor so the message comes from this packet's error_info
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
     * 返回融资保证金浮动比例
     */
    public String getFinFloatRatio(){
        // fin_float_ratio and slo_float_ratio are separate columns for financing and short
        // selling, and they are read independently.
        if(dataset != null){
            return dataset.getString("fin_float_ratio");
        }else{
            return "";
        }
    }
            
    /**
     * 返回融资保证金比例_全价
     */
    public String getFinanceAllBalance(){
        if(dataset != null){
            return dataset.getString("finance_all_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回融资保证金比例_单位
     */
    public String getFinanceOneBalance(){
        if(dataset != null){
            return dataset.getString("finance_one_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回融资状态
     */
    public String getFinanceStatus(){
        if(dataset != null){
            return dataset.getString("finance_status");
        }else{
            return "";
        }
    }
            
            /**
     * 返回所属市场
     */
    public String getExchangeType(){
        // Not marked as an override, unlike setExchangeType below, but both use the exchange_type
        // column.
        if(dataset != null){
            return dataset.getString("exchange_type");
        }else{
            return "";
        }
    }
            
    /**
     * 设置所属市场
     */
    @Override
    public void setExchangeType(String value){
            // Overrides the inherited setter so the market is stored in the dataset, where
            // getExchangeType reads it.
            if(dataset != null){
                dataset.addColumn("exchange_type");
                // The first setter called on an empty dataset appends the only row, and later
                // setters write into it.
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("exchange_type",value);
            }
    }
            
    /**
     * 返回定位串
     */
    public String getPositionStr(){
        // Reads the position_str column that setPositionStr writes.
        if(dataset != null){
            return dataset.getString("position_str");
        }else{
            return "";
        }
    }
            
    /**
     * 设置定位串
     */
    public void setPositionStr(String value){
            // With no dataset the call has no effect, the same as every other setter.
            if(dataset != null){
                dataset.addColumn("position_str");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("position_str",value);
            }
    }
            
            /**
     * 返回备注
     */
    public String getRemark(){
        // remark is read-only here; no setter writes it.
        if(dataset != null){
            return dataset.getString("remark");
        }else{
            return "";
        }
    }
            
    /**
     * 设置请求记录数
     */
    public void setRequestNum(String value){
            // The count is stored as a string, and the class does not check its range.
            if(dataset != null){
                dataset.addColumn("request_num");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("request_num",value);
            }
    }
            
    /**
     * 返回融券保证金浮动比例
     */
    public String getSloFloatRatio(){
        if(dataset != null){
            return dataset.getString("slo_float_ratio");
        }else{
            return "";
        }
    }
            
    /**
     * 返回融券保证金比例
     */
    public String getSloRatio(){
        if(dataset != null){
            return dataset.getString("slo_ratio");
        }else{
            return "";
        }
    }
            
    /**
     * 返回融券状态
     */
    public String getSloStatus(){
        if(dataset != null){
            return dataset.getString("slo_status");
        }else{
            return "";
        }
    }
            
    /**
     * 返回证券代码
     */
    public String getStockCode(){
        // Reads the stock_code column that setStockCode writes.
        if(dataset != null){
            return dataset.getString("stock_code");
        }else{
            return "";
        }
    }
            
    /**
     * 设置证券代码
     */
    public void setStockCode(String value){
            // The column is added before updateString, which addresses it by name.
            if(dataset != null){
                dataset.addColumn("stock_code");
                if(dataset.getRowCount()==0){
                    dataset.appendRow();
                }
                dataset.updateString("stock_code",value);
            }
    }
            
    /**
     * 返回证券名称
     */
    public String getStockName(){
        if(dataset != null){
            return dataset.getString("stock_name");
        }else{
            return "";
        }
    }
            
    /**
     * 返回融资融券标志
     */
    public String getStockType(){
        // The financing and short-selling flag comes back as raw text, and this class does not
        // interpret it.
        if(dataset != null){
            return dataset.getString("stock_type");
        }else{
            return "";
        }
    }
            
    /**
     * 返回标的证券当前可用数量
     */
    public String getTodayEnable(){
        // The available quantity is returned as text like every other field and must be parsed by
        // the caller.
        if(dataset != null){
            return dataset.getString("today_enable");
        }else{
            return "";
        }
    }
            

}
