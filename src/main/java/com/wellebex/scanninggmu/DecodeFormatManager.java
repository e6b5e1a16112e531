package com.wellebex.scanninggmu;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;

/**
 * 可识别的码制分组: a 商品码, b 一维码(含商品码), c 二维码 QR, d Data Matrix.
 */
final class DecodeFormatManager {
    /**
     * a and c each hold one group. b holds the one-dimensional codes including a's product codes.
     * d is Data Matrix alone.
     */
    static final Collection<BarcodeFormat> a = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    static final Collection<BarcodeFormat> b;
    static final Collection<BarcodeFormat> c = EnumSet.of(BarcodeFormat.QR_CODE);
    static final Collection<BarcodeFormat> d = EnumSet.of(BarcodeFormat.DATA_MATRIX);

    static {
        // copyOf gives b its own set, so the addAll below enlarges b and leaves a as it was.
        b = EnumSet.copyOf(a);
        b.addAll(Arrays.asList(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR));
    }

    /**
     * Holds only static sets and is never instantiated.
     */
    private DecodeFormatManager() {
    }
}
