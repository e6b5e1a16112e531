/*
 * Turns a list of kline bars into indicator series that a caller reads one method at a time. The
 * constructor and setItems copy each bar's close, low, open, high and volume into parallel lists,
 * plus a weighted typical price. Every public method then rebuilds its result from those lists on
 * each call, with no caching. The results are: a weighted moving average, a 50-bar mean with bands
 * at two standard deviations, smoothed stochastic lines, a volume pressure ratio with two
 * exponentially smoothed signals, and boolean flags from chains of close-to-close comparisons.
 * Bars before the first one count as zero, or the window is shortened.
 */
package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * The index-based series lists must all have the same length as items, which initSeries guarantees
 * by filling them in one loop.
 */
public class Kline_53ZSCY {
    /**
     * Parallel per-bar series: position i in each list is bar i of items.
     */
    private ArrayList<Double> closes;
    private ArrayList<Double> lows;
    private ArrayList<Double> opens;
    private ArrayList<Double> highs;
    private ArrayList<Double> volumes;
    /**
     * Holds (3*close + low + open + high) / 6 per bar and is used only by weightedAverages.
     */
    private ArrayList<Double> typicalPrices;
    private final int seedZero = 0;
    private final int seedOne = 1;
    private final int seedZeroB = 0;
    private final int seedOneB = 1;
    /**
     * Holds the caller's list itself, not a copy; pressureRatio iterates its size directly.
     */
    private List<StockKline.Item> items;

    /**
     * Builds every series at once, so data must be non-null; an empty list gives empty series.
     */
    public Kline_53ZSCY(List<StockKline.Item> data) {
        items = data;
        initSeries();
    }

    /**
     * Returns one value per typical price, computed independently for each index.
     */
    public ArrayList<Double> weightedAverages() {
        ArrayList<Double> weightedAverages = new ArrayList<>();

        for (int i = 0; i < this.typicalPrices.size(); ++i) {
            weightedAverages.add(this.weightedAverageAt(i, this.typicalPrices));
        }

        return weightedAverages;
    }

    // Weighted sum of the current and earlier values, normalised by 210.
    private double weightedAverageAt(int index, ArrayList<Double> values) {
        // After merging the repeated offsets, the effective weights are 20, 28, 27, 24, 22, 20,
        // 18, 16, 14, 11 and 10 for offsets 0 to 10, which total 210. The divisor stays 210 even
        // near the start, so early values are pulled toward zero. For example, at index 0 the
        // result is 20*v0/210, about 0.095*v0.
        return (
                20.0D * this.valueOrZero(index, values) +
                        19.0D * this.valueOrZero(index - 1, values) +
                        18.0D * this.valueOrZero(index - 2, values) +
                        17.0D * this.valueOrZero(index - 3, values) +
                        16.0D * this.valueOrZero(index - 4, values) +
                        15.0D * this.valueOrZero(index - 5, values) +
                        14.0D * this.valueOrZero(index - 6, values) +
                        13.0D * this.valueOrZero(index - 7, values) +
                        12.0D * this.valueOrZero(index - 8, values) +
                        11.0D * this.valueOrZero(index - 9, values) +
                        10.0D * this.valueOrZero(index - 10, values) +
                        9.0D * this.valueOrZero(index - 1, values) +
                        8.0D * this.valueOrZero(index - 2, values) +
                        7.0D * this.valueOrZero(index - 3, values) +
                        6.0D * this.valueOrZero(index - 4, values) +
                        5.0D * this.valueOrZero(index - 5, values) +
                        4.0D * this.valueOrZero(index - 6, values) +
                        3.0D * this.valueOrZero(index - 7, values) +
                        2.0D * this.valueOrZero(index - 8, values) +
                        1.0D * this.valueOrZero(index - 2, values)
        ) / 210.0D;
    }

    /**
     * Guards only negative indexes, treating them as zero; an index at or past the end still
     * throws.
     */
    private double valueOrZero(int index, ArrayList<Double> values) {
        return (index >= 0) ? values.get(index) : 0.0D;
    }

    /**
     * Returns one value per close, each being the plain mean of up to the last 50 closes.
     */
    public ArrayList<Double> averageCloses() {
        ArrayList<Double> averageCloses = new ArrayList<>();

        for (int i = 0; i < this.closes.size(); ++i) {
            averageCloses.add(this.averageCloseAt(50, i));
        }

        return averageCloses;
    }

    /**
     * Counts only indexes that exist, so the window shrinks at the start. At index 0 the count is
     * 1 and the result is the close itself; at index 9 it averages ten closes.
     */
    private double averageCloseAt(int period, int index) {
        double sum = 0.0D;
        int count = 0;

        for (int i = 0; i < period; ++i) {
            if (index - i >= 0) {
                ++count;
                sum += this.valueOrZero(index - i, this.closes);
            }
        }

        // count is at least 1 for any index of 0 or more, so this division never divides by zero
        // for the callers here.
        return sum / (double) count;
    }

    public ArrayList<Double> upperBand() {
        return this.calcBands(0);
    }

    public ArrayList<Double> lowerBand() {
        return this.calcBands(1);
    }

    /**
     * bandType 0 adds two standard deviations to the mean and any other value subtracts them. The
     * 50-bar means are recomputed on every call.
     */
    private ArrayList<Double> calcBands(int bandType) {
        ArrayList<Double> averageCloses = this.averageCloses();
        ArrayList<Double> bands = new ArrayList<>();

        for (int i = 0; i < this.closes.size(); ++i) {
            // Uses the same 50-bar window and the same per-index mean as averageCloseAt, so at
            // index 0 the deviation is 0 and both bands equal the first close.
            double stdDev = this.stdDevAt(i, this.closes, averageCloses, 50);
            if (bandType == 0) {
                bands.add(averageCloses.get(i) + 2.0D * stdDev);
            } else {
                bands.add(averageCloses.get(i) - 2.0D * stdDev);
            }
        }

        return bands;
    }

    /**
     * Divides by the number of values present (population deviation), not by count - 1.
     */
    private double stdDevAt(int index, ArrayList<Double> values, ArrayList<Double> means, int period) {
        double mean = means.get(index);
        double sumSquares = 0.0D;
        int count = 0;

        for (int i = 0; i < period; ++i) {
            if (index - i >= 0) {
                ++count;
                sumSquares += Math.pow(values.get(index - i) - mean, 2.0D);
            }
        }

        // Example: closes 1 and 3 with a mean of 2 give sumSquares 2 and count 2, so the result is
        // sqrt(1) = 1.
        return Math.sqrt(sumSquares / (double) count);
    }

    /**
     * smoothedSeries with factor 3 and base 1 turns the first three values into running means,
     * then gives each new value a weight of 1/3.
     */
    public ArrayList<Double> stochasticK() {
        ArrayList<Double> rawStochastic = this.rawStochastic();
        return this.smoothedSeries(rawStochastic, 3.0D, 1.0D);
    }

    /**
     * Computes (close - lowest low) / (highest high - lowest low) * 100 over up to 9 bars ending
     * at i.
     */
    private ArrayList<Double> rawStochastic() {
        ArrayList<Double> raw = new ArrayList<>();
        // The first entry is fixed at 0 rather than computed, so even an empty close list yields a
        // one-element result.
        raw.add(0.0D);

        for (int i = 1; i < this.closes.size(); ++i) {
            // Example: over the window, low 8, high 12 and close 11 give (11-8)/(12-8)*100 = 75.
            double value = (this.closes.get(i) - this.lowestLow(i, 9))
                    / (this.highestHigh(i, 9) - this.lowestLow(i, 9)) * 100.0D;
            // A flat window (high equal to low) divides by zero and yields NaN or infinity; such
            // values are stored as 0.
            if (Double.isInfinite(value) || Double.isNaN(value)) {
                raw.add(0.0D);
            } else {
                raw.add(value);
            }
        }

        return raw;
    }

    /**
     * Calls stochasticK afresh and applies the same 3-step smoothing again, so D is the smoothing
     * of K.
     */
    public ArrayList<Double> stochasticD() {
        ArrayList<Double> k = this.stochasticK();
        return this.smoothedSeries(k, 3.0D, 1.0D);
    }

    /**
     * count follows i+1 while i < factor and then stays at its last value. With factor 3 and base
     * 1, the first three outputs are c0, (c0+c1)/2 and (c0+c1+c2)/3. After that, prev becomes (c +
     * 2*prev)/3.
     */
    private ArrayList<Double> smoothedSeries(ArrayList<Double> series, double factor, double baseFactor) {
        ArrayList<Double> smoothed = new ArrayList<>();

        double prev = 0.0D;
        int count = 1;

        for (int i = 0; i < series.size(); ++i) {
            // Comparing an int with the double factor means a factor of 3 fixes count at 3 from
            // index 2 on.
            if (i < factor) {
                count = i + 1;
            }

            double current = series.get(i);
            // Example at i = 3 with prev 6 and current 9: (9 + 2*6)/3 = 7.
            prev = (baseFactor * current + (count - baseFactor) * prev) / count;
            smoothed.add(prev);
        }

        return smoothed;
    }

    /**
     * Scans min(index+1, period) bars ending at index, for example indexes 20 down to 12 when
     * index is 20 and period is 9.
     */
    private double highestHigh(int index, int period) {
        double highest = this.highs.get(index);
        // At index 3 with period 9 this gives count 4, so only indexes 3 down to 0 are read and
        // the scan never goes below zero.
        int count = (index < period - 1) ? (index + 1) : period;

        for (int offset = 0; offset < count; ++offset) {
            if (highest < this.highs.get(index - offset)) {
                highest = this.highs.get(index - offset);
            }
        }

        return highest;
    }

    private double lowestLow(int index, int period) {
        double lowest = this.lows.get(index);
        int count = (index < period - 1) ? (index + 1) : period;

        for (int offset = 0; offset < count; ++offset) {
            if (lowest > this.lows.get(index - offset)) {
                lowest = this.lows.get(index - offset);
            }
        }

        return lowest;
    }

    /**
     * Computes a signed per-bar ratio whose sign follows close minus open; zero-range bars yield
     * 0.
     */
    public ArrayList<Double> pressureRatio() {
        ArrayList<Double> result = new ArrayList<>();

        for (int i = 0; i < items.size(); ++i) {
            // The expression is evaluated left to right: volume / (2*(high-low) - |close-open|) *
            // (close-open) / 20 / 1.15. Example: volume 1000, high 10, low 8, close 9.5 and open
            // 8.5 give 1000/3*1/20/1.15, about 14.49.
            double balance = this.volumes.get(i) / ((this.highs.get(i) - this.lows.get(i)) * 2.0D
                    - Math.abs(this.closes.get(i) - this.opens.get(i)))
                    * (this.closes.get(i) - this.opens.get(i)) / 20.0D / 1.15D;
            // A zero denominator (high equal to low with close equal to open) gives NaN or
            // infinity, which is replaced by 0.
            if (Double.isNaN(balance) || Double.isInfinite(balance)) {
                result.add(0.0D);
            } else {
                result.add(balance);
            }
        }
        return result;
    }

    /**
     * Recomputes pressureRatio and divides each value by 1000, keeping its sign and length.
     */
    public ArrayList<Double> scaledPressure() {
        ArrayList<Double> scaled = new ArrayList<>();

        ArrayList<Double> pressure = this.pressureRatio();
        for (int i = 0; i < pressure.size(); ++i) {
            scaled.add(pressure.get(i) / 1000D);
        }
        return scaled;
    }

    /**
     * Combines each ratio with the two before it as (5*p[i] + 3*p[i-1] + 2*p[i-2]) * 0.11; the
     * weights sum to 10, so a flat series p gives 1.1*p.
     */
    private ArrayList<Double> weightedPressure() {
        ArrayList<Double> pressure = this.pressureRatio();
        ArrayList<Double> weighted = new ArrayList<>();

        for (int i = 0; i < pressure.size(); ++i) {
            // The first two entries treat missing earlier ratios as zero, so at i = 0 the result
            // is 0.55*p0.
            weighted.add((
                    5.0D * pressure.get(i) +
                            3.0D * this.valueOrZero(i - 1, pressure) +
                            2.0D * this.valueOrZero(i - 2, pressure)
            ) * 0.110000000D);
        }

        return weighted;
    }

    /**
     * This is an exponential smoothing whose ramp-up uses count = i+1 until count reaches height.
     * Once count equals height, each step gives the new value a weight of 2/(height+1).
     */
    private ArrayList<Double> exponentialSmooth(ArrayList<Double> series, int height) {
        ArrayList<Double> smoothed = new ArrayList<>();

        double prev = 0.0D;
        int count = 1;

        for (int i = 0; i < series.size(); ++i) {
            // Once i reaches height, count freezes at height, so the weight is 2/14 for height 13
            // and 2/51 for height 50.
            if (i < (double) height) {
                count = i + 1;
            }

            double current = series.get(i);
            // At i = 0 count is 1, giving (2c + 0)/2 = c, so the series starts at its first value.
            // At i = 1 it gives (2*c1 + c0)/3.
            prev = (2.0D * current + (count - 1.0D) * prev) / (count + 1.0D);
            smoothed.add(prev);
        }

        return smoothed;
    }

    /**
     * Recomputes weightedPressure and smooths it with height 13, which reacts faster than
     * longSignal's height 50.
     */
    public ArrayList<Double> shortSignal() {
        ArrayList<Double> weighted = this.weightedPressure();
        return this.exponentialSmooth(weighted, 13);
    }

    /**
     * Same input as shortSignal but smoothed with height 50, so each new bar carries a weight of
     * 2/51.
     */
    public ArrayList<Double> longSignal() {
        ArrayList<Double> weighted = this.weightedPressure();
        return this.exponentialSmooth(weighted, 50);
    }

    /**
     * Treats any negative index as false so that each chain step can look one bar back from index
     * 0.
     */
    private boolean booleanOrFalse(ArrayList<Boolean> list, int index) {
        return (index >= 0) ? list.get(index) : false;
    }

    // Builds two chains of alternating close-price conditions; type 0 selects the
    // result based on the rising chain, any other type the one based on the falling chain.
    private ArrayList<Boolean> detectPivots(int type) {
        // firstDown[i] holds when the close exceeds both earlier closes. Missing earlier closes
        // count as 0, so a positive close at index 0 sets it.
        ArrayList<Boolean> firstDown = new ArrayList<>();

        int i;
        for (i = 0; i < this.closes.size(); ++i) {
            // Example: closes 5, 7 and 6 give firstDown values true, true and false.
            firstDown.add(this.closes.get(i) > this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) > this.valueOrZero(i - 2, this.closes));
        }

        // Each later list in this chain needs the previous list true on the bar before, with the
        // close alternately between and outside the two prior closes. A true value in the k-th
        // step therefore implies firstDown was true k bars earlier.
        ArrayList<Boolean> secondUp = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            // This step requires close[i] <= close[i-1] and close[i] >= close[i-2], a close that
            // stays between the two earlier ones.
            secondUp.add(this.booleanOrFalse(firstDown, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> secondDown = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            secondDown.add(this.booleanOrFalse(secondUp, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state3 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state3.add(this.booleanOrFalse(secondDown, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state4 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state4.add(this.booleanOrFalse(state3, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state5 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state5.add(this.booleanOrFalse(state4, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state6 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state6.add(this.booleanOrFalse(state5, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state7 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state7.add(this.booleanOrFalse(state6, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state8 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state8.add(this.booleanOrFalse(state7, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state9 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state9.add(this.booleanOrFalse(state8, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state10 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state10.add(this.booleanOrFalse(state9, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> state11 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            state11.add(this.booleanOrFalse(state10, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        // The falling chain mirrors the rising one: it starts with a close below both earlier
        // closes and then alternates the same way for twelve lists in all.
        ArrayList<Boolean> firstSeq = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            // Earlier closes count as 0 here too, so at index 0 a positive close is not below 0
            // and this is false.
            firstSeq.add(this.closes.get(i) < this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) < this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> secondSeq1 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            secondSeq1.add(this.booleanOrFalse(firstSeq, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> secondSeq2 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            secondSeq2.add(this.booleanOrFalse(secondSeq1, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> secondSeq3 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            secondSeq3.add(this.booleanOrFalse(secondSeq2, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter3 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter3.add(this.booleanOrFalse(secondSeq3, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter4 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter4.add(this.booleanOrFalse(filter3, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter5 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter5.add(this.booleanOrFalse(filter4, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter6 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter6.add(this.booleanOrFalse(filter5, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter7 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter7.add(this.booleanOrFalse(filter6, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter8 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter8.add(this.booleanOrFalse(filter7, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter9 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter9.add(this.booleanOrFalse(filter8, i - 1)
                    && this.closes.get(i) <= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) >= this.valueOrZero(i - 2, this.closes));
        }

        ArrayList<Boolean> filter10 = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            filter10.add(this.booleanOrFalse(filter9, i - 1)
                    && this.closes.get(i) >= this.valueOrZero(i - 1, this.closes)
                    && this.closes.get(i) <= this.valueOrZero(i - 2, this.closes));
        }

        // Set when any of the twelve falling-chain lists is true at that bar.
        ArrayList<Boolean> combined = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            combined.add(firstSeq.get(i) || secondSeq1.get(i) || secondSeq2.get(i)
                    || secondSeq3.get(i) || filter3.get(i) || filter4.get(i)
                    || filter5.get(i) || filter6.get(i) || filter7.get(i)
                    || filter8.get(i) || filter9.get(i) || filter10.get(i));
        }

        // A bar is flagged when the falling chain was active on the bar before and the close now
        // exceeds both earlier closes.
        ArrayList<Boolean> primaryPivot = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            // combined is read one bar back, so index 0 is always false.
            primaryPivot.add(this.booleanOrFalse(combined, i - 1) && firstDown.get(i));
        }

        // Set when any of the twelve rising-chain lists is true at that bar.
        ArrayList<Boolean> primaryCondition = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            primaryCondition.add(firstDown.get(i)
                    || secondUp.get(i)
                    || secondDown.get(i)
                    || state3.get(i)
                    || state4.get(i)
                    || state5.get(i)
                    || state6.get(i)
                    || state7.get(i)
                    || state8.get(i)
                    || state9.get(i)
                    || state10.get(i)
                    || state11.get(i));
        }

        // The mirror of primaryPivot: the rising chain was active on the bar before and the close
        // now falls below both earlier closes.
        ArrayList<Boolean> secondaryPivot = new ArrayList<>();

        for (i = 0; i < this.closes.size(); ++i) {
            // Example: closes 5, 7 and 4 make firstDown true at index 1 and firstSeq true at index
            // 2, so index 2 is flagged.
            secondaryPivot.add(this.booleanOrFalse(primaryCondition, i - 1) && firstSeq.get(i));
        }

        return type == 0 ? primaryPivot : secondaryPivot;
    }

    public ArrayList<Boolean> primaryPivots() {
        return this.detectPivots(0);
    }

    public ArrayList<Boolean> secondaryPivots() {
        return this.detectPivots(1);
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter every later
     * computation.
     */
    public ArrayList<Double> getCloses() {
        return closes;
    }

    /**
     * Replaces the source bars and rebuilds every series, so later calls reflect the new data.
     */
    public void setItems(List<StockKline.Item> items) {
        this.items = items;
        initSeries();
    }

    /**
     * Allocates fresh lists before filling them, so series from an earlier list are not mixed in.
     */
    private void initSeries() {
        closes = new ArrayList<>();
        lows = new ArrayList<>();
        opens = new ArrayList<>();
        highs = new ArrayList<>();
        volumes = new ArrayList<>();
        typicalPrices = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            double C = items.get(i).getClose();
            double L = items.get(i).getLow();
            double O = items.get(i).getOpen();
            double H = items.get(i).getHigh();
            double V = items.get(i).getVolume();

            closes.add(C);
            lows.add(L);
            opens.add(O);
            highs.add(H);
            volumes.add(V);
            // Example: close 10, low 9, open 9.5 and high 11 give (30 + 9 + 9.5 + 11)/6 = 59.5/6,
            // about 9.917.
            typicalPrices.add((C * 3.0D + L + O + H) / 6.0D);
        }
    }
}
