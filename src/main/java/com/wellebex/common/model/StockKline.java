package com.wellebex.common.model;

public class StockKline {

    /** One k-line bar; extra holds the open interest (持仓量). */
    public static class Item {
        private double open;
        private double high;
        private double low;
        private double close;
        private double avgPrice;
        private long volume;
        /**
         * A long, unlike the double amount of trend items, so it holds whole units only.
         */
        private long amount;
        private long date;
        private long time;
        private long extra;

        public double getOpen() { return open; }
        public void setOpen(double open) { this.open = open; }
        public double getHigh() { return high; }
        public void setHigh(double high) { this.high = high; }
        public double getLow() { return low; }
        public void setLow(double low) { this.low = low; }
        public double getClose() { return close; }
        public void setClose(double close) { this.close = close; }
        public double getAvgPrice() { return avgPrice; }
        public void setAvgPrice(double avgPrice) { this.avgPrice = avgPrice; }
        public long getVolume() { return volume; }
        public void setVolume(long volume) { this.volume = volume; }
        public long getAmount() { return amount; }
        public void setAmount(long amount) { this.amount = amount; }
        public long getDate() { return date; }
        public void setDate(long date) { this.date = date; }
        public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
        public long getExtra() { return extra; }
        public void setExtra(long extra) { this.extra = extra; }
        /**
         * Same value as getExtra, since open interest is kept in extra.
         */
        public long getOpenInterest() { return extra; }

        /** Volume of the bar minus the day's cumulative volume; -1 when not known. */
        private long volumeOffset = -1;

        public long getVolumeOffset() { return volumeOffset; }
        public void setVolumeOffset(long volumeOffset) { this.volumeOffset = volumeOffset; }

        /**
         * Copies every field including volumeOffset, so this item becomes an exact copy. Other
         * must not be null.
         */
        public void copyFrom(Item other) {
            open = other.open;
            high = other.high;
            low = other.low;
            close = other.close;
            avgPrice = other.avgPrice;
            volume = other.volume;
            amount = other.amount;
            date = other.date;
            time = other.time;
            extra = other.extra;
            volumeOffset = other.volumeOffset;
        }
    }
}
