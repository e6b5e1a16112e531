/*
 * Fills one quote list row from a QuoteListModel: stock name, latest price, a change figure and an
 * amount figure. riskType chooses between an absolute change and a percentage, and amountType (0
 * to 3) chooses which amount is shown. The change text that ends up on screen sets the color of
 * both the change and the price. Last, the price cell gets a colored background when the price
 * matches the upper or lower limit price at the display precision.
 */
package com.wellebex.quote.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

@RLayout(layoutName = "quote_list_item_layout")
public class QuoteListViewHolder extends RViewHolder<QuoteListModel> {
    private View itemView;
    private AutofitTextView nameView;
    private AutofitTextView priceView;
    private AutofitTextView changeView;
    private AutofitTextView amountView;

    public QuoteListViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        nameView = (AutofitTextView) itemView.findViewById(R.id.stock_name);
        priceView = (AutofitTextView) itemView.findViewById(R.id.stock_new_price);
        changeView = (AutofitTextView) itemView.findViewById(R.id.stock_risk);
        amountView = (AutofitTextView) itemView.findViewById(R.id.stock_amount);
    }

    @Override
    public void bindData() {
        SkinManager.getInstance().applySkin(itemView);
        // This sets the smallest size the autofit name view may shrink a long name to.
        nameView.setMinTextSize(Tool.dpToPx(8.0F));
        nameView.setText(data.stock.getStockName());
        // For type codes that Tool.isShowCodeType accepts, the code replaces the name; if the
        // check throws, the stock name set above stays.
        try {
            if (Tool.isShowCodeType(data.stock.getStockTypeCode())) {
                nameView.setText(data.stock.getCode());
            }
        } catch (Exception e) {

        }
        // Precision stays 2 unless code info is present, in which case H5DataCenter gives it by
        // stock type code; the same precision formats the price, the absolute change and the
        // limit-price comparison.
        int precision = 2;
        if (data.stock != null && data.stock.getmCodeInfoNew() != null) {
            precision = H5DataCenter.getInstance().getPrecisionByCode(data.stock.getmCodeInfoNew().getStockTypeCode());
        }
        String newPriceStr = data.stock.getNewPriceStr();
        // The price is formatted first, and the zero check below can still overwrite it with "--".
        priceView.setText(Tool.formatPrecision(precision, newPriceStr));

        // A zero latest price shows "--" for both price and change whatever riskType is, and the
        // color step below then treats "--" as neutral.
        if (Tool.isZero(data.stock.getNewPrice())) {
            priceView.setText("--");
            changeView.setText("--");
        } else {
            // Case 0 shows an absolute change at the stock's precision, and case 1 shows a
            // percentage at 2 digits. Any other riskType leaves changeView's text as it was.
            switch (data.riskType) {
                case 0:
                    if (data.stock.getmCodeInfoNew() != null && Tool.isSpotType(data.stock.getmCodeInfoNew().getStockTypeCode())) {
                        changeView.setText(Tool.formatPrecision(precision, data.stock.getUpDownNum()));
                    } else if (data.stock.getmCodeInfoNew() != null && Tool.isForeignStock(data.stock.getmCodeInfoNew().getStockTypeCode())) {

                        // Foreign stocks take their change from the secondary foreign quote
                        // object, and show "--" when it is absent.
                        if (data.stock.getOtherForienStock() != null) {
                            changeView.setText(Tool.formatPrecision(precision, "" + data.stock.getOtherForienStock().getPx_change()));
                        } else {
                            changeView.setText("--");
                        }
                    } else {
                        changeView.setText(Tool.formatPrecision(precision, data.stock.getUpDownNum()));
                    }
                    break;
                case 1:
                    if (data.stock.getmCodeInfoNew() != null && Tool.isSpotType(data.stock.getmCodeInfoNew().getStockTypeCode())) {
                        // A zero previous close would make the division meaningless, so it shows
                        // "--". For example, new 10.5 and previous close 10 give (0.5 / 10) * 100
                        // = 5.0, which formatPrecision gets with precision 2.
                        if (data.stock.getPrevClosePrice() != 0 && !Tool.isZero(data.stock.getPrevClosePrice())) {
                            changeView.setText(Tool.formatPrecision(2, "" + ((data.stock.getNewPrice() - (data.stock.getPrevClosePrice())) / data.stock.getPrevClosePrice()) * 100));
                        } else {
                            changeView.setText("--");
                        }
                    } else if (data.stock.getmCodeInfoNew() != null && Tool.isForeignStock(data.stock.getmCodeInfoNew().getStockTypeCode())) {

                        if (data.stock.getOtherForienStock() != null) {
                            // px_change_rate is scaled by 100 before formatting, so a rate of
                            // 0.0123 becomes 1.23.
                            changeView.setText(Tool.formatPrecision(2, "" + data.stock.getOtherForienStock().getPx_change_rate() * 100));
                        } else {
                            changeView.setText("--");
                        }
                    } else {
                        // A non-numeric percentage string is shown exactly as received, and the
                        // color step below then treats it as neutral.
                        if (Tool.isNumeric(data.stock.getAnyPersent())) {
                            changeView.setText(Tool.formatPrecision(2, data.stock.getAnyPersent()));
                        } else {
                            changeView.setText(data.stock.getAnyPersent());
                        }
                    }
                    break;
            }
        }
        // The color comes from the text now shown, not from the raw numbers. Zero or non-numeric
        // text is neutral, a positive value uses getDownColorDeep and a negative one uses
        // getFallColorDefault, on both price and change.
        if (Tool.isNumeric(changeView.getText().toString())) {
            float f = Float.parseFloat(changeView.getText().toString());
            if (Tool.isZero(f)) {
                changeView.setTextColor(ColorUtils.getNeutralChangeColor());
                priceView.setTextColor(ColorUtils.getNeutralChangeColor());
            } else {
                if (f > 0) {
                    changeView.setTextColor(ColorUtils.getDownColorDeep());
                    priceView.setTextColor(ColorUtils.getDownColorDeep());
                } else {
                    changeView.setTextColor(ColorUtils.getFallColorDefault());
                    priceView.setTextColor(ColorUtils.getFallColorDefault());
                }
            }
        } else {
            changeView.setTextColor(ColorUtils.getNeutralChangeColor());
            priceView.setTextColor(ColorUtils.getNeutralChangeColor());
        }

        // getChiCang is numeric (it is compared with 0 further down), so chicang is its decimal
        // string.
        String chicang = data.stock.getChiCang() + "";

        // The amountType blocks are separate ifs on distinct values, so at most one of them writes
        // amountView, and any other value leaves it as it was.
        if (data.amountType == 0) {
            if (Tool.isEmpty(chicang) || chicang.endsWith("--")) {
                amountView.setText("--");
            } else {
                amountView.setText(Tool.formatAmount(Double.parseDouble(chicang), 2));
                // A formatted amount longer than 6 characters switches to font_smaller, and
                // anything shorter uses font_small; for example, an 8-character result uses the
                // smaller font.
                if (Tool.formatAmount(Double.parseDouble(chicang), 2).length() > 6) {
                    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                } else {
                    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_small));
                }
            }

        }
        if (data.amountType == 1) {

            // Like the branches above, missing code info falls through to the non-foreign amount.
            if (data.stock.getmCodeInfoNew() != null && Tool.isForeignStock(data.stock.getmCodeInfoNew().getStockTypeCode())) {
                if (data.stock.getOtherForienStock() == null) {
                    amountView.setText("--");
                } else {
                    // A foreign business amount of "0" or "--" shows "--", while the non-foreign
                    // branch below shows "0" for the same inputs.
                    if (!"0".equals(data.stock.getOtherForienStock().getBusiness_amount()) && !"--".equals(data.stock.getOtherForienStock().getBusiness_amount())) {
                        amountView.setText(Tool.formatAmount(Double.parseDouble("" + data.stock.getOtherForienStock().getBusiness_amount()), 2));
                        if (Tool.formatAmount(Double.parseDouble("" + data.stock.getOtherForienStock().getBusiness_amount()), 2).length() > 6) {
                            amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                        } else {
                            amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_small));
                        }
                    } else {
                        amountView.setText("--");
                    }
                }
            } else {
                if (!"0".equals(data.stock.getAmount()) && !"--".equals(data.stock.getAmount())) {
                    amountView.setText(Tool.formatAmount(Double.parseDouble(data.stock.getAmount()), 2));
                    if (Tool.formatAmount(Double.parseDouble(data.stock.getAmount()), 2).length() > 6) {
                        amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                    } else {
                        amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_small));
                    }
                } else {
                    amountView.setText("0");
                }
            }

        }

        String rizeng = data.stock.getRiZeng();

        if (data.amountType == 2) {
            // An empty rizeng or one ending in "--" shows "--"; anything else must parse as a
            // double.
            if (Tool.isEmpty(rizeng) || rizeng.endsWith("--")) {
                amountView.setText("--");
            } else {
                amountView.setText(Tool.formatAmount(Double.parseDouble(rizeng), 2) + "");
            }
        }
        if (data.amountType == 3) {
            // Shows the percentage change of chicang against getZuoChiCangLiang and needs both to
            // be non-zero. The cast to double makes the division fractional: 1200 against 1000
            // gives 200 / 1000.0 * 100 = 20.0, where whole-number division would give 0.
            if (!(data.stock.getChiCang() == 0 || data.stock.getZuoChiCangLiang() == 0)) {
                amountView.setText(Tool.formatDecimal((data.stock.getChiCang() - data.stock.getZuoChiCangLiang()) / (double) data.stock.getZuoChiCangLiang() * 100, 2));
            } else {
                amountView.setText("--");
            }
        }
        SkinManager.getInstance().applySkin(itemView);
        //设置背景颜色
        double newPrice = data.stock.getNewPrice();
        // Both sides are formatted at the same precision, so a price of 10.5 and a limit of 10.50
        // count as equal. The non-zero price check keeps an empty quote from matching a limit
        // price of zero.
        if (newPrice != 0 && Tool.formatPrecision(precision, newPriceStr).equals(Tool.formatPrecision(precision, data.stock.getM_highLimmitPirce() + ""))) {
            priceView.setBackgroundColor(ColorUtils.getOrangeSoftColor());
            priceView.setTextColor(Color.WHITE);
        } else if (newPrice != 0 && Tool.formatPrecision(precision, newPriceStr).equals(Tool.formatPrecision(precision, data.stock.getM_LowLimmitPirce() + ""))) {
            priceView.setBackgroundColor(ColorUtils.getBlueSoftColor());
            priceView.setTextColor(Color.WHITE);
        } else {
            priceView.setBackgroundColor(ColorUtils.getWhiteTextColorAlt());
        }
    }
}
