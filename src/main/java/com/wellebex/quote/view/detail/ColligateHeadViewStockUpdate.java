/*
 * Redraws the header's current price, change value and change percent from an updated stock. It
 * first reads the price-compare setting and the type's precision into the header, then fills the
 * three views or, when the price or its change is missing, calls showEmptyPrice. The change text
 * is built in the header's extraText, the percent in subtitle and the chosen color in extraIndex.
 * Later steps read those fields, so their order matters. Foreign stocks then overwrite the texts
 * and colors, and text sizes are chosen before the texts are set.
 */
package com.wellebex.quote.view.detail;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

class ColligateHeadViewStockUpdate implements Runnable {
    final Stock updatedStock;
    final ColligateHeadView headView;

    ColligateHeadViewStockUpdate(ColligateHeadView headView, Stock updatedStock) {
        this.headView = headView;
        this.updatedStock = updatedStock;
    }

    @Override
    public void run() {
        this.headView.priceCompareKey = HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare");
        if(this.headView.stock.getmCodeInfoNew() != null) {
            // Precision is replaced only when code info exists; otherwise the previous value
            // stays.
            this.headView.precision = H5DataCenter.getInstance().getPrecisionByCode(this.headView.stock.getmCodeInfoNew().getStockTypeCode());
        }
        // A price counts as present only if it is nonzero, more than epsilon from zero, and not
        // "--" or "0.0" as text, and if neither the change nor the percent is "--". Anything else
        // shows the empty price.
        if(this.updatedStock.getNewPrice() != 0.0D && !(Math.abs(this.updatedStock.getNewPrice() - 0.0D) <= this.headView.epsilon) && !"--".equals(this.updatedStock.getNewPriceStr()) && !"0.0".equals(this.updatedStock.getNewPriceStr()) && !"--".equals(this.updatedStock.getAnyPersent()) && !"--".equals(this.updatedStock.getUpDownNum())) {
            String priceText = Tool.formatDecimal(this.headView.precision, this.updatedStock.getNewPriceStr());
            this.headView.currentPriceView.setText(priceText);
            // Price texts of 7 characters or more use the smaller size. For example, "12345.6"
            // gets font_super_largest and "123.45" gets font_super_super_largest. Unit 0 means
            // pixels.
            if(priceText.length() >= 7) {
                this.headView.currentPriceView.setTextSize(0, (float)this.headView.getResources().getDimensionPixelSize(R.dimen.font_super_largest));
            } else {
                this.headView.currentPriceView.setTextSize(0, (float)this.headView.getResources().getDimensionPixelSize(R.dimen.font_super_super_largest));
            }

            this.updatedStock.setAnyPersent(null);
            this.headView.subtitle = Tool.stripSign(this.updatedStock.getAnyPersent());
            this.headView.extraText = Tool.stripSign(Tool.formatDecimal(this.headView.precision, this.updatedStock.getUpDownNum()));
            // The text is formatted again after stripSign so the change keeps the type's
            // precision.
            this.headView.extraText = Tool.formatDecimal(this.headView.precision, this.headView.extraText);
            // Native detail categories are colored by the change against zero. Other types compare
            // the new price with the previous close, unless the setting is "昨結" and the type is
            // not spot, in which case they compare with the previous settlement price.
            if(Tool.isNativeDetailCategory(this.updatedStock.getStockTypeCode())) {
                this.headView.extraIndex = ColorUtils.getChangeColorTheme(this.updatedStock.getM_Zhangdie(), 0);
            } else if(!"昨结".equals(this.headView.priceCompareKey) || Tool.isSpotType(this.updatedStock.getStockTypeCode())) {
                this.headView.extraIndex = ColorUtils.getChangeColorTheme(this.updatedStock.getNewPrice(), this.updatedStock.getPrevClosePrice());
            } else {
                this.headView.extraIndex = ColorUtils.getChangeColorTheme(this.updatedStock.getNewPrice(), this.updatedStock.getPrevSettlementPrice());
            }

            this.headView.subtitle = this.headView.subtitle + "%";
            this.headView.upDownValueView.setTextColor(this.headView.extraIndex);
            this.headView.upDownView.setTextColor(this.headView.extraIndex);
            this.headView.currentPriceView.setTextColor(this.headView.extraIndex);
            this.headView.upDownPercentView.setTextColor(this.headView.extraIndex);
            // Only the fall color adds a minus prefix, so "1.25" and "0.84%" become "-1.25" and
            // "-0.84%". The rise color leaves texts and colors as set. Any other color turns all
            // four views neutral.
            if(this.headView.extraIndex == ColorUtils.getFallColorDefault()) {
                this.headView.extraText = "-" + this.headView.extraText;
                this.headView.subtitle = "-" + this.headView.subtitle;
            } else if(this.headView.extraIndex != ColorUtils.getRiseColorDefault()) {
                this.headView.currentPriceView.setTextColor(ColorUtils.getNeutralChangeColor());
                this.headView.upDownValueView.setTextColor(ColorUtils.getNeutralChangeColor());
                this.headView.upDownView.setTextColor(ColorUtils.getNeutralChangeColor());
                this.headView.upDownPercentView.setTextColor(ColorUtils.getNeutralChangeColor());
            }

            if(this.headView.stock.getmCodeInfoNew() != null && Tool.isForeignStock(this.headView.stock.getmCodeInfoNew().getStockTypeCode())) {
                // Foreign stocks take the change from px_change and the percent from
                // px_change_rate times 100, both with two decimals. For example, a rate of 0.5
                // becomes 50.0 before formatting. No minus is added here because a negative float
                // keeps its sign as text, and the sign of px_change alone picks the color.
                this.headView.extraText = "" + this.headView.stock.getOtherForienStock().getPx_change();
                this.headView.subtitle = "" + this.headView.stock.getOtherForienStock().getPx_change_rate() * 100.0F;
                this.headView.extraText = Tool.formatDecimal(2, this.headView.extraText);
                this.headView.subtitle = Tool.formatDecimal(2, this.headView.subtitle) + "%";
                if(this.headView.stock.getOtherForienStock().getPx_change() == 0.0F) {
                    this.headView.currentPriceView.setTextColor(ColorUtils.getNeutralChangeColor());
                    this.headView.upDownValueView.setTextColor(ColorUtils.getNeutralChangeColor());
                    this.headView.upDownView.setTextColor(ColorUtils.getNeutralChangeColor());
                    this.headView.upDownPercentView.setTextColor(ColorUtils.getNeutralChangeColor());
                } else if(this.headView.stock.getOtherForienStock().getPx_change() > 0.0F) {
                    this.headView.currentPriceView.setTextColor(ColorUtils.getRiseColorDefault());
                    this.headView.upDownValueView.setTextColor(ColorUtils.getRiseColorDefault());
                    this.headView.upDownView.setTextColor(ColorUtils.getRiseColorDefault());
                    this.headView.upDownPercentView.setTextColor(ColorUtils.getRiseColorDefault());
                } else {
                    this.headView.currentPriceView.setTextColor(ColorUtils.getFallColorDefault());
                    this.headView.upDownValueView.setTextColor(ColorUtils.getFallColorDefault());
                    this.headView.upDownView.setTextColor(ColorUtils.getFallColorDefault());
                    this.headView.upDownPercentView.setTextColor(ColorUtils.getFallColorDefault());
                }
            }

            // A combined length under 12 uses font_larger. For example, "-1.25" plus "-0.84%" is
            // 11 characters.
            if((this.headView.extraText + this.headView.subtitle).length() < 12) {
                this.headView.upDownValueView.setTextSize(0, (float)this.headView.getResources().getDimensionPixelSize(R.dimen.font_larger));
                this.headView.upDownPercentView.setTextSize(0, (float)this.headView.getResources().getDimensionPixelSize(R.dimen.font_larger));
            } else {
                this.headView.upDownValueView.setTextSize(0, (float)this.headView.getResources().getDimensionPixelSize(R.dimen.font_small));
                this.headView.upDownPercentView.setTextSize(0, (float)this.headView.getResources().getDimensionPixelSize(R.dimen.font_small));
            }

            // The texts are set only after the sign and foreign overrides have run.
            this.headView.upDownPercentView.setText(this.headView.subtitle);
            this.headView.upDownValueView.setText(this.headView.extraText);
        } else {
            this.headView.showEmptyPrice();
        }

    }
}
