/*
 * Builds the packet for function id 395. A caller sets exchange_type and option_code, and the
 * getters read the quote columns back from the inherited dataset. These include the open, high,
 * low, close and last prices, the business amount and balance, and five levels each of buy and
 * sale price and amount. Setters write only when dataset is non-null and append a row only on an
 * empty dataset; getters return an empty string on a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionQuoteQuery extends OptionTradePacket {
    public static final int FUNCTION_ID = 395;

    /**
     * The buffer goes to the parent first, and FUNCTION_ID is applied afterwards.
     */
    public OptionQuoteQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public OptionQuoteQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Overrides the inherited setter to store exchange_type in the dataset. On a new packet with
     * zero rows, this call appends the row.
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * If called after setExchangeType, this sees one row and appends no other; if called first, it
     * appends the row itself.
     */
    public void setOptionCode(String option_code) {
        if (dataset != null) {
            dataset.addColumn("option_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_code", option_code);
        }
    }

    /**
     * business_amount and business_balance are separate columns; this class does not compute
     * either from the other.
     */
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    /**
     * Each buy level from 1 to 5 maps to its own column; for example, getBuyAmount3 reads
     * buy_amount3. There is no indexed accessor, so a loop over the levels has to call each
     * getter.
     */
    public String getBuyAmount1() {
        if (dataset != null) {
            return dataset.getString("buy_amount1");
        }
        return "";
    }

    public String getBuyAmount2() {
        if (dataset != null) {
            return dataset.getString("buy_amount2");
        }
        return "";
    }

    public String getBuyAmount3() {
        if (dataset != null) {
            return dataset.getString("buy_amount3");
        }
        return "";
    }

    public String getBuyAmount4() {
        if (dataset != null) {
            return dataset.getString("buy_amount4");
        }
        return "";
    }

    public String getBuyAmount5() {
        if (dataset != null) {
            return dataset.getString("buy_amount5");
        }
        return "";
    }

    /**
     * buy_priceN and buy_amountN for the same N are read independently; pairing a price with its
     * amount is left to the caller.
     */
    public String getBuyPrice1() {
        if (dataset != null) {
            return dataset.getString("buy_price1");
        }
        return "";
    }

    public String getBuyPrice2() {
        if (dataset != null) {
            return dataset.getString("buy_price2");
        }
        return "";
    }

    public String getBuyPrice3() {
        if (dataset != null) {
            return dataset.getString("buy_price3");
        }
        return "";
    }

    public String getBuyPrice4() {
        if (dataset != null) {
            return dataset.getString("buy_price4");
        }
        return "";
    }

    public String getBuyPrice5() {
        if (dataset != null) {
            return dataset.getString("buy_price5");
        }
        return "";
    }

    /**
     * close_price, high_price, last_price, low_price and open_price are returned as raw strings
     * with no parsing.
     */
    public String getClosePrice() {
        if (dataset != null) {
            return dataset.getString("close_price");
        }
        return "";
    }

    public String getHighPrice() {
        if (dataset != null) {
            return dataset.getString("high_price");
        }
        return "";
    }

    public String getLastPrice() {
        if (dataset != null) {
            return dataset.getString("last_price");
        }
        return "";
    }

    public String getLowPrice() {
        if (dataset != null) {
            return dataset.getString("low_price");
        }
        return "";
    }

    public String getOpenPrice() {
        if (dataset != null) {
            return dataset.getString("open_price");
        }
        return "";
    }

    /**
     * option_name is the only descriptive text column this packet exposes.
     */
    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
    }

    /**
     * Sell-side levels use the sale_ prefix; for example, getSaleAmount1 reads sale_amount1.
     */
    public String getSaleAmount1() {
        if (dataset != null) {
            return dataset.getString("sale_amount1");
        }
        return "";
    }

    public String getSaleAmount2() {
        if (dataset != null) {
            return dataset.getString("sale_amount2");
        }
        return "";
    }

    public String getSaleAmount3() {
        if (dataset != null) {
            return dataset.getString("sale_amount3");
        }
        return "";
    }

    public String getSaleAmount4() {
        if (dataset != null) {
            return dataset.getString("sale_amount4");
        }
        return "";
    }

    public String getSaleAmount5() {
        if (dataset != null) {
            return dataset.getString("sale_amount5");
        }
        return "";
    }

    /**
     * sale_price1 to sale_price5 mirror buy_price1 to buy_price5; the last getter in this class
     * reads sale_price5.
     */
    public String getSalePrice1() {
        if (dataset != null) {
            return dataset.getString("sale_price1");
        }
        return "";
    }

    public String getSalePrice2() {
        if (dataset != null) {
            return dataset.getString("sale_price2");
        }
        return "";
    }

    public String getSalePrice3() {
        if (dataset != null) {
            return dataset.getString("sale_price3");
        }
        return "";
    }

    public String getSalePrice4() {
        if (dataset != null) {
            return dataset.getString("sale_price4");
        }
        return "";
    }

    public String getSalePrice5() {
        if (dataset != null) {
            return dataset.getString("sale_price5");
        }
        return "";
    }
}
