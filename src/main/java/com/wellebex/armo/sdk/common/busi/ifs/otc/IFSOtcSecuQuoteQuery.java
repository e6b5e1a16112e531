/*
 * Wraps function 834005 in an IFSTradePacket with two string setters and typed getters over the
 * inherited dataset. The setters add a column, add a row only while the dataset is empty, and
 * write a string. The getters read amounts as long and prices or balances as double through
 * getLong and getDouble. They cover five numbered buy levels and five numbered sale levels, each
 * with its own amount and price column. Without a dataset, numeric getters return zero and string
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuQuoteQuery extends IFSTradePacket
{
    /**
     * Functionid(834005)
     */
	public final static int functionId = 834005;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuQuoteQuery(byte[] buffer)
    {
        // The function id is set after super(buffer), so this class's id wins over anything set
        // while the buffer was handled.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuQuoteQuery()
    {
        super(functionId);
    }

    /**
     * The two setters, prod_code and prod_type, share the rule that the first write on an empty
     * dataset appends the row.
     */
    public void setProdCode(String prod_code) 
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_code");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prod_code", prod_code);
		}
	}

	public void setProdType(String prod_type) 
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_type");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prod_type", prod_type);
		}
	}

	/**
	 * Returns 0L when dataset is null, so a zero cannot be told apart from a missing dataset. The
	 * same column name is read as a String in the history-trade query.
	 */
	public long getBusinessAmount()  
	{
		return dataset != null ? dataset.getLong("business_amount") : 0L;
	}

	/**
	 * Prices and balances come back as double, with 0.0 when there is no dataset.
	 */
	public double getBusinessBalance()  
	{
		return dataset != null ? dataset.getDouble("business_balance") : 0.0;
	}

	/**
	 * Levels 1 to 5 map one-to-one onto buy_amount1 through buy_amount5. Adding a level needs both
	 * a new column key and a new getter.
	 */
	public long getBuyAmount1()  
	{
		return dataset != null ? dataset.getLong("buy_amount1") : 0L;
	}

	public long getBuyAmount2()  
	{
		return dataset != null ? dataset.getLong("buy_amount2") : 0L;
	}

	public long getBuyAmount3()  
	{
		return dataset != null ? dataset.getLong("buy_amount3") : 0L;
	}

	public long getBuyAmount4()  
	{
		return dataset != null ? dataset.getLong("buy_amount4") : 0L;
	}

	public long getBuyAmount5()  
	{
		return dataset != null ? dataset.getLong("buy_amount5") : 0L;
	}

	/**
	 * buy_price1 to buy_price5 pair by number with buy_amount1 to buy_amount5. For example,
	 * getBuyPrice3 and getBuyAmount3 read the third level.
	 */
	public double getBuyPrice1()  
	{
		return dataset != null ? dataset.getDouble("buy_price1") : 0.0;
	}

	public double getBuyPrice2()  
	{
		return dataset != null ? dataset.getDouble("buy_price2") : 0.0;
	}

	public double getBuyPrice3()  
	{
		return dataset != null ? dataset.getDouble("buy_price3") : 0.0;
	}

	public double getBuyPrice4()  
	{
		return dataset != null ? dataset.getDouble("buy_price4") : 0.0;
	}

	public double getBuyPrice5()  
	{
		return dataset != null ? dataset.getDouble("buy_price5") : 0.0;
	}

	public double getClosePrice()  
	{
		return dataset != null ? dataset.getDouble("close_price") : 0.0;
	}

	/**
	 * Among the getters, exchange_index, prod_name and prod_type are the only ones read as
	 * strings, with an empty string as their default.
	 */
	public String getExchangeIndex()  
	{
		return dataset != null ? dataset.getString("exchange_index") : "";
	}

	public double getHighPrice()  
	{
		return dataset != null ? dataset.getDouble("high_price") : 0.0;
	}

	public double getLastPrice()  
	{
		return dataset != null ? dataset.getDouble("last_price") : 0.0;
	}

	public double getLowPrice()  
	{
		return dataset != null ? dataset.getDouble("low_price") : 0.0;
	}

	public double getOpenPrice()  
	{
		return dataset != null ? dataset.getDouble("open_price") : 0.0;
	}

	public String getProdName()  
	{
		return dataset != null ? dataset.getString("prod_name") : "";
	}

	public String getProdType()  
	{
		return dataset != null ? dataset.getString("prod_type") : "";
	}

	/**
	 * sale_amount1 to sale_amount5 follow the same one-column-per-level layout as the buy side.
	 */
	public long getSaleAmount1()  
	{
		return dataset != null ? dataset.getLong("sale_amount1") : 0L;
	}

	public long getSaleAmount2()  
	{
		return dataset != null ? dataset.getLong("sale_amount2") : 0L;
	}

	public long getSaleAmount3()  
	{
		return dataset != null ? dataset.getLong("sale_amount3") : 0L;
	}

	public long getSaleAmount4()  
	{
		return dataset != null ? dataset.getLong("sale_amount4") : 0L;
	}

	public long getSaleAmount5()  
	{
		return dataset != null ? dataset.getLong("sale_amount5") : 0L;
	}

	public double getSalePrice1()  
	{
		return dataset != null ? dataset.getDouble("sale_price1") : 0.0;
	}

	public double getSalePrice2()  
	{
		return dataset != null ? dataset.getDouble("sale_price2") : 0.0;
	}

	public double getSalePrice3()  
	{
		return dataset != null ? dataset.getDouble("sale_price3") : 0.0;
	}

	public double getSalePrice4()  
	{
		return dataset != null ? dataset.getDouble("sale_price4") : 0.0;
	}

	public double getSalePrice5()  
	{
		return dataset != null ? dataset.getDouble("sale_price5") : 0.0;
	}

	/**
	 * stock_interest is read as a double like the prices, with 0.0 when there is no dataset.
	 */
	public double getStockInterest()  
	{
		return dataset != null ? dataset.getDouble("stock_interest") : 0.0;
	}

}
