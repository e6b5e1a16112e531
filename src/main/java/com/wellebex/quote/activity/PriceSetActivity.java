/*
 * Settings page that picks the default order price label for one of two modes, saved under
 * drawline_price or fanshou_price; the isdrawprice intent extra chooses the mode. Initialization
 * reads the saved label for that mode, binds five price options to PriceSetClickListener and
 * highlights the saved one. The mode is a static field that the click listener also reads to
 * choose which key to write, and clearPriceHighlights is the reset that listener calls before
 * highlighting a new choice.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;

public class PriceSetActivity extends AbstractBaseActivity {
    /**
     * Read once when the activity is constructed; the value 1 replaces the red highlight with the
     * blue one, both here and in the click listener.
     */
    String themeStyle = HsConfiguration.getInstance().getParamConfig().getString(
            "app_theme_style");
    TextView queuePriceText;
    TextView opponentPriceText;
    TextView marketPriceText;
    TextView overPriceText;
    TextView latestPriceText;
    ImageView queuePriceImage;
    ImageView opponentPriceImage;
    ImageView marketPriceImage;
    ImageView overPriceImage;
    ImageView latestPriceImage;

    /**
     * 默认画线或者反手的
     */
    private String selectedPrice;
    /**
     * true 默认画线
     * false 默认反手
     */
    static boolean isDrawPrice = false;

    /**
     * Built during construction with this activity; the listener reaches into the view fields, so
     * taps work only after onWellebexInitPage has filled them.
     */
    View.OnClickListener clickListener = new PriceSetClickListener(this);

    @Override
    protected void onWellebexInitPage() {
        // Static, so the value outlives this instance and is shared with PriceSetClickListener; a
        // missing extra counts as true, the draw-line mode.
        if(getIntent().getBooleanExtra("isdrawprice", true)){
            isDrawPrice = true;
        }else{
            isDrawPrice = false;
        }

        if (isDrawPrice) {
            selectedPrice = HsConfiguration.getInstance().getRuntimeConfig().getValue(
                    "drawline_price");
        } else {
            selectedPrice = HsConfiguration.getInstance().getRuntimeConfig().getValue(
                    "fanshou_price");
        }


        // These lookups need price_set_layout from onSetContentView to be inflated already; an id
        // that is not found yields null, and the setOnClickListener call after it throws.
        queuePriceText = (TextView) findViewById(R.id.paiduijia);
        queuePriceText.setOnClickListener(clickListener);
        opponentPriceText = (TextView) findViewById(R.id.duishoujia);
        opponentPriceText.setOnClickListener(clickListener);
        marketPriceText = (TextView) findViewById(R.id.shijia);
        marketPriceText.setOnClickListener(clickListener);
        overPriceText = (TextView) findViewById(R.id.chaojia);
        overPriceText.setOnClickListener(clickListener);
        latestPriceText = (TextView) findViewById(R.id.new_price);
        latestPriceText.setOnClickListener(clickListener);

        queuePriceImage = (ImageView) findViewById(R.id.paiduijia_image);
        opponentPriceImage = (ImageView) findViewById(R.id.duishoujia_image);
        marketPriceImage = (ImageView) findViewById(R.id.shijia_image);
        overPriceImage = (ImageView) findViewById(R.id.chaojia_image);
        latestPriceImage = (ImageView) findViewById(R.id.new_price_image);
        // Called only after both the text and the image of every option are bound, since the
        // highlight changes both for the saved option.
        highlightSelectedPrice();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(PriceSetActivity.this, R.layout.price_set_layout, getMainLayout());
    }

    protected boolean isNeedTopJiange() {
        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Reads the static mode, so the title follows whatever mode the most recent
        // onWellebexInitPage of any instance set.
        if (isDrawPrice) {
            return "画线下单默认价格设置";
        } else {
            return "反手默认下单方式";
        }

    }

    private void highlightSelectedPrice() {
        // Compares the saved label with five fixed strings. Each case colours its text red,
        // overwritten with blue for theme 1, and shows its image; any other value falls to default
        // and highlights nothing.
        switch (selectedPrice) {
            case "排队价":
                queuePriceText.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(themeStyle)) {
                    queuePriceText.setTextColor(getResources().getColor(R.color._3491f6));
                }
                queuePriceImage.setVisibility(View.VISIBLE);
                break;
            case "对手价":
                opponentPriceText.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(themeStyle)) {
                    opponentPriceText.setTextColor(getResources().getColor(R.color._3491f6));
                }
                opponentPriceImage.setVisibility(View.VISIBLE);
                break;
            case "超价":
                overPriceText.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(themeStyle)) {
                    overPriceText.setTextColor(getResources().getColor(R.color._3491f6));
                }
                overPriceImage.setVisibility(View.VISIBLE);
                break;
            case "最新价":
                latestPriceText.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(themeStyle)) {
                    latestPriceText.setTextColor(getResources().getColor(R.color._3491f6));
                }
                latestPriceImage.setVisibility(View.VISIBLE);
                break;
            case "市价":
                marketPriceText.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(themeStyle)) {
                    marketPriceText.setTextColor(getResources().getColor(R.color._3491f6));
                }
                marketPriceImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * Resets all five options to the plain colour and hides their images; the click listener calls
     * it first so only the newly chosen option stays highlighted.
     */
    final void clearPriceHighlights() {
        queuePriceText.setTextColor(getResources().getColor(R.color._333333));
        latestPriceText.setTextColor(getResources().getColor(R.color._333333));
        overPriceText.setTextColor(getResources().getColor(R.color._333333));
        marketPriceText.setTextColor(getResources().getColor(R.color._333333));
        opponentPriceText.setTextColor(getResources().getColor(R.color._333333));

        queuePriceImage.setVisibility(View.GONE);
        latestPriceImage.setVisibility(View.GONE);
        overPriceImage.setVisibility(View.GONE);
        marketPriceImage.setVisibility(View.GONE);
        opponentPriceImage.setVisibility(View.GONE);
    }
}
