package com.wellebex.quote.kline;

/**
 * One B/S point: a trade of a contract on a day (fields named as the B/S server sends them).
 */
public class KlineBSBean {

    /**
     * A point whose fields were never set reads 0 or null. These names follow the server's names,
     * so renaming them may break the mapping.
     */
    private long data_date;
    private int business_amount;
    private String futures_direction;
    private String entrust_bs;
    private String prod_code;
    private String prod_name;

    public long getData_date() {
        return data_date;
    }

    public void setData_date(long data_date) {
        this.data_date = data_date;
    }

    public int getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(int business_amount) {
        this.business_amount = business_amount;
    }

    public String getFutures_direction() {
        return futures_direction;
    }

    public void setFutures_direction(String futures_direction) {
        this.futures_direction = futures_direction;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getProd_code() {
        return prod_code;
    }

    public void setProd_code(String prod_code) {
        this.prod_code = prod_code;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }
}
