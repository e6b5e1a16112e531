package com.wellebex.common.model;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.utils.Tool;
import java.io.Serializable;

/**
 * A quoted instrument: code, names and type code, plus the last quote values shown in lists and details.
 */
public class Stock implements Serializable {
    private String code;
    private String stockName;
    private String stockTypeCode;
    private CodeInfo codeInfo;
    private StockInfoNew mCodeInfoNew;
    private float newPrice;
    private float prevClosePrice;
    private float prevSettlementPrice;
    private String anyPersent;
    private String upDownNum;
    private String amount;
    private float chiCang;
    private String riZeng;
    private int zuoChiCangLiang;
    private double m_Zhangdie;
    private double zhangdieFu;
    private double m_futureSetmentPrice;
    private double m_highLimmitPirce;
    private double m_LowLimmitPirce;
    private String buyPrice;
    private String sellPrice;
    private String buyAmount;
    private String sellAmount;
    private String callOrPut;
    private String exercisePirce;
    private String underlying;
    private String expireDate;
    private double highPrice;
    private double lowPrice;
    private double totalMoney;
    private OtherForienStock otherForienStock;
    private String stockKind;
    private String contractCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockTypeCode() {
        // screens that only set the code info (setmCodeInfoNew) read the type from it
        if (stockTypeCode == null && mCodeInfoNew != null) {
            return mCodeInfoNew.getStockTypeCode();
        }
        return stockTypeCode;
    }

    public void setStockTypeCode(String stockTypeCode) {
        this.stockTypeCode = stockTypeCode;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }


    public StockInfoNew getmCodeInfoNew() {
        return mCodeInfoNew;
    }

    public void setmCodeInfoNew(StockInfoNew mCodeInfoNew) {
        this.mCodeInfoNew = mCodeInfoNew;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(float newPrice) {
        this.newPrice = newPrice;
        // the percent and the change are worked out again from the new price
        anyPersent = null;
        upDownNum = null;
    }

    public float getPrevClosePrice() {
        return prevClosePrice;
    }

    public void setPrevClosePrice(float prevClosePrice) {
        this.prevClosePrice = prevClosePrice;
    }

    public float getPrevSettlementPrice() {
        return prevSettlementPrice;
    }

    public void setPrevSettlementPrice(float prevSettlementPrice) {
        this.prevSettlementPrice = prevSettlementPrice;
    }

    public String getAnyPersent() {
        // set to null when a new price comes in: worked out again from it ("--" without a price)
        if (anyPersent == null) {
            double base = prevSettlementPrice != 0 ? prevSettlementPrice : prevClosePrice;
            return newPrice == 0 || base == 0 ? "--" : Tool.formatDecimal((newPrice - base) / base * 100, 2);
        }
        return anyPersent;
    }

    public void setAnyPersent(String anyPersent) {
        this.anyPersent = anyPersent;
    }

    public String getUpDownNum() {
        if (upDownNum == null) {
            double base = prevSettlementPrice != 0 ? prevSettlementPrice : prevClosePrice;
            return newPrice == 0 || base == 0 ? "--" : Tool.toPlainString(newPrice - base);
        }
        return upDownNum;
    }

    public void setUpDownNum(String upDownNum) {
        this.upDownNum = upDownNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public float getChiCang() {
        return chiCang;
    }

    public void setChiCang(float chiCang) {
        this.chiCang = chiCang;
    }

    public String getRiZeng() {
        return riZeng;
    }

    public void setRiZeng(String riZeng) {
        this.riZeng = riZeng;
    }

    public int getZuoChiCangLiang() {
        return zuoChiCangLiang;
    }

    public void setZuoChiCangLiang(int zuoChiCangLiang) {
        this.zuoChiCangLiang = zuoChiCangLiang;
    }

    public double getM_Zhangdie() {
        return m_Zhangdie;
    }

    public void setM_Zhangdie(double m_Zhangdie) {
        this.m_Zhangdie = m_Zhangdie;
    }

    public double getZhangdieFu() {
        return zhangdieFu;
    }

    public void setZhangdieFu(double zhangdieFu) {
        this.zhangdieFu = zhangdieFu;
    }

    public double getM_futureSetmentPrice() {
        return m_futureSetmentPrice;
    }

    public void setM_futureSetmentPrice(double m_futureSetmentPrice) {
        this.m_futureSetmentPrice = m_futureSetmentPrice;
    }

    public double getM_highLimmitPirce() {
        return m_highLimmitPirce;
    }

    public void setM_highLimmitPirce(double m_highLimmitPirce) {
        this.m_highLimmitPirce = m_highLimmitPirce;
    }

    public double getM_LowLimmitPirce() {
        return m_LowLimmitPirce;
    }

    public void setM_LowLimmitPirce(double m_LowLimmitPirce) {
        this.m_LowLimmitPirce = m_LowLimmitPirce;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getCallOrPut() {
        return callOrPut;
    }

    public void setCallOrPut(String callOrPut) {
        this.callOrPut = callOrPut;
    }

    public String getExercisePirce() {
        return exercisePirce;
    }

    public void setExercisePirce(String exercisePirce) {
        this.exercisePirce = exercisePirce;
    }

    public String getUnderlying() {
        return underlying;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public OtherForienStock getOtherForienStock() {
        return otherForienStock;
    }

    public void setOtherForienStock(OtherForienStock otherForienStock) {
        this.otherForienStock = otherForienStock;
    }

    public String getStockKind() {
        return stockKind;
    }

    public void setStockKind(String stockKind) {
        this.stockKind = stockKind;
    }

    public Stock() {
    }

    public Stock(CodeInfo codeInfo) {
        setCodeInfo(codeInfo);
    }

    /** Code and quote type code ("XSGE.F", ...) together; the code info follows the code. */
    public void setCodeAndType(String code, String typeCode) {
        this.code = code;
        this.stockTypeCode = typeCode;
        if (codeInfo == null) {
            codeInfo = new CodeInfo(code, 0);
        } else {
            codeInfo.setCode(code);
        }
        // the screens read code and type back from the code info (getmCodeInfoNew)
        if (mCodeInfoNew == null) {
            mCodeInfoNew = new StockInfoNew(code, codeInfo.getCodeType());
        }
        mCodeInfoNew.setCode(code);
        mCodeInfoNew.setStockTypeCode(typeCode);
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
        if (codeInfo != null) {
            this.code = codeInfo.getCode();
            if (codeInfo instanceof StockInfoNew) {
                StockInfoNew info = (StockInfoNew) codeInfo;
                this.mCodeInfoNew = info;
                if (info.getStockTypeCode() != null) this.stockTypeCode = info.getStockTypeCode();
                if (info.getStockName() != null) this.stockName = info.getStockName();
            }
        }
    }

    public int getCodeType() {
        return codeInfo == null ? 0 : codeInfo.getCodeType();
    }

    public void setNewPrice(double newPrice) {
        setNewPrice((float) newPrice);
    }

    public String getNewPriceStr() {
        return Tool.toPlainString(newPrice);
    }

    public void setPrevClosePrice(double prevClosePrice) {
        this.prevClosePrice = (float) prevClosePrice;
    }

    public String getPrevSettlementPriceStr() {
        return Tool.toPlainString(prevSettlementPrice);
    }

    public String getContractCode() {
        return contractCode == null ? code : contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }
}
