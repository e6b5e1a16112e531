/*
 * Plain holder pairing a code prefix with a code name, both strings, with accessors and a readable
 * toString.
 */
package com.wellebex.common.model;

/**
 * 云行情配置文件的股票实体
 */
public class CloudCodeConfig {
    /**
     * 股票代码前缀
     */
    private String codePre;
    /**
     * 股票代码名称
     */
    private String codeName;


    public String getCodePre() {
        return codePre;
    }

    public void setCodePre(String codePre) {
        this.codePre = codePre;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "CloudCodeConfig{" +
                "codePre='" + codePre + '\'' +
                ", codeName='" + codeName + '\'' +
                '}';
    }
}
