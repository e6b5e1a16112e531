package com.wellebex.quote.kline;

import com.wellebex.common.model.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * K线视图趋向指标DMI: PDI, MDI over N bars; ADX = MA(ABS(MDI-PDI)/(MDI+PDI)*100, M);
 * ADXR = (ADX + REF(ADX, M)) / 2
 */
public class Kline_53DMI {

    /**
     * periods[0] is N, the PDI/MDI window; periods[1] is M, used for ADX and the ADXR lag.
     */
    private static int[] periods = new int[]{14, 6};// 周期参数

    private List<Double> pdi = new ArrayList<Double>();
    private List<Double> mdi = new ArrayList<Double>();
    private List<Double> adx;
    private List<Double> adxr = new ArrayList<Double>();

    public Kline_53DMI(List<StockKline.Item> items) {
        int n = periods[0];
        int m = periods[1];
        List<Double> tr = new ArrayList<Double>();
        List<Double> dmp = new ArrayList<Double>();
        List<Double> dmm = new ArrayList<Double>();
        for (int i = 0; items != null && i < items.size(); i++) {
            StockKline.Item item = items.get(i);
            double range = item.getHigh() - item.getLow();
            double hd = 0;
            double ld = 0;
            // The first bar has no previous bar: its true range is high minus low, and both
            // directional moves are 0.
            if (i > 0) {
                StockKline.Item last = items.get(i - 1);
                range = Math.max(range, Math.max(Math.abs(item.getHigh() - last.getClose()), Math.abs(item.getLow() - last.getClose())));
                hd = item.getHigh() - last.getHigh();
                ld = last.getLow() - item.getLow();
            }
            tr.add(range);
            // Only the larger of the up and down moves counts, and equal moves give 0 to both.
            // High up 2 and low down 1 give DM+ 2, DM- 0.
            dmp.add(hd > 0 && hd > ld ? hd : 0.0);
            dmm.add(ld > 0 && ld > hd ? ld : 0.0);
        }
        List<Double> dx = new ArrayList<Double>();
        double sumTr = 0, sumDmp = 0, sumDmm = 0;
        for (int i = 0; i < tr.size(); i++) {
            sumTr += tr.get(i);
            sumDmp += dmp.get(i);
            sumDmm += dmm.get(i);
            // Rolling N-bar sums. Until N bars exist, the sums cover every bar so far.
            if (i >= n) {
                sumTr -= tr.get(i - n);
                sumDmp -= dmp.get(i - n);
                sumDmm -= dmm.get(i - n);
            }
            // A zero true-range sum gives 0. Sums DM+ 3, DM- 1 and TR 10 give PDI 30, MDI 10 and
            // DX 50.
            double p = sumTr == 0 ? 0.0 : sumDmp * 100 / sumTr;
            double q = sumTr == 0 ? 0.0 : sumDmm * 100 / sumTr;
            pdi.add(p);
            mdi.add(q);
            dx.add(p + q == 0 ? 0.0 : Math.abs(q - p) / (p + q) * 100);
        }
        adx = KlineSeries.ma(dx, m);
        for (int i = 0; i < adx.size(); i++) {
            // For the first M bars, REF falls back to bar 0 instead of a missing value.
            adxr.add((adx.get(i) + adx.get(Math.max(i - m, 0))) / 2);
        }
    }

    public static void setPeriods(int[] periods) {
        // Arrays with fewer than two values are ignored. Only the first two entries are read.
        if (periods == null || periods.length < 2) {
            return;
        }
        Kline_53DMI.periods = periods;
    }

    public double getPdi(int index) {
        return KlineSeries.get(pdi, index);
    }

    public double getMdi(int index) {
        return KlineSeries.get(mdi, index);
    }

    public double getAdx(int index) {
        return KlineSeries.get(adx, index);
    }

    public double getAdxr(int index) {
        return KlineSeries.get(adxr, index);
    }
}
