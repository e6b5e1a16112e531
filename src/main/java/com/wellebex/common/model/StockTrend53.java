package com.wellebex.common.model;

import java.util.ArrayList;

/** Time-sharing (trend) data of the H5 quote server: one Data per trading day, one Item per minute. */
public class StockTrend53 {

    /** One minute of the trend. */
    public static class Item {
        private double price;
        private double secondaryPrice;
        private double avgPrice;
        private long volume;
        private double amount;
        /**
         * hhmm as a number drops the leading zero, e.g. 09:30 is 930.
         */
        private long time;
        private long openInterest;
        private long tradeDate;
        private long recordTime;
        /**
         * businessTime and flags are only written here; no getter reads them back.
         */
        private long businessTime;
        private long flags;
        /**
         * Defaults to false, so a new Item counts as a filler minute until setValid(true).
         */
        private boolean valid;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSecondaryPrice() {
            return secondaryPrice;
        }

        public void setSecondaryPrice(double secondaryPrice) {
            this.secondaryPrice = secondaryPrice;
        }

        public double getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(double avgPrice) {
            this.avgPrice = avgPrice;
        }

        public long getVolume() {
            return volume;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /** Minute as hhmm. */
        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getOpenInterest() {
            return openInterest;
        }

        public void setOpenInterest(long openInterest) {
            this.openInterest = openInterest;
        }

        /** The minute's trade date (field 20041), under the name the data center reads it by. */
        public long getBidVolume() {
            return tradeDate;
        }

        public void setTradeDate(long tradeDate) {
            this.tradeDate = tradeDate;
        }

        /** The record's time as hhmm (field 10014), under the name the data center reads it by. */
        public long getAskVolume() {
            return recordTime;
        }

        public void setRecordTime(long recordTime) {
            this.recordTime = recordTime;
        }

        public void setBusinessTime(long businessTime) {
            this.businessTime = businessTime;
        }

        public void setFlags(long flags) {
            this.flags = flags;
        }

        /** False for the filler minutes put in a gap; true for minutes the server sent. */
        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    /** The minutes of one trading day and the trade times (hhmm pairs) they fall in. */
    public static class Data {
        /**
         * Starts as an empty list. setItems replaces it, and addItem then appends to the new list.
         */
        private ArrayList<Item> items = new ArrayList<Item>();
        private long tradeDate;
        /**
         * Null until setValues. Holds open/close hhmm pairs, e.g. {900, 1130, 1330, 1500} for two
         * sessions.
         */
        private int[] values;

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        public void addItem(Item item) {
            items.add(item);
        }

        public void setValues(int[] values) {
            this.values = values;
        }

        public int[] getValues() {
            return values;
        }

        public void setTradeDate(long tradeDate) {
            this.tradeDate = tradeDate;
        }

        /**
         * Returns the trade date set by setTradeDate.
         */
        public long getDate() {
            return tradeDate;
        }
    }
}
