/*
 * Data holder for one downloadable app entry. The list activity fills it from the config JSON, and
 * the row holder reads it.
 */
package com.wellebex.trade.spare.model;

public class SoftInfoModel {
    /**
     * A drawable resource id, not a name; it is 0 when the configured name did not resolve.
     */
    private int ico;
    private String name;
    private String company;
    private String url;

    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints all four fields, with the string fields quoted.
     */
    @Override
    public String toString() {
        return "SoftInfoModel{" +
                "ico=" + ico +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
