package com.wellebex.quote.utils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.sliding.SlidingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote helpers: the watch-list group tabs, the index contracts a market page shows in its bottom
 * bar, and the switch between a futures contract and its option T-quote page.
 */
public class QuoteTools {

    /** Page ids of the option T-quote markets (see GTMainMarketView.createPage). */
    private static final String[] OPTION_PAGE_IDS = {"2-4-6", "2-4-7", "2-4-9", "2-4-10"};

    /** One tab per watch-list group, in the stored group order. */
    public static List<SlidingModel> getSlidingModels(boolean isDayTheme) {
        List<SlidingModel> models = new ArrayList<SlidingModel>();
        // Models carry only the title; no groups gives an empty list.
        for (String name : MyStockTool.getGroupNames()) {
            SlidingModel model = new SlidingModel();
            model.setTitle(name);
            models.add(model);
        }
        return models;
    }

    /**
     * The index contracts configured under indexKey in the param config: entries "code-codeType"
     * separated by commas. An absent key gives an empty list.
     */
    public static List<StockInfoNew> getFutureMarketIndexes(String indexKey) {
        List<StockInfoNew> list = new ArrayList<StockInfoNew>();
        if (Tool.isTrimEmpty(indexKey)) {
            return list;
        }
        String value = HsConfiguration.getInstance().getParamConfig().getValue(indexKey);
        if (Tool.isTrimEmpty(value)) {
            return list;
        }
        for (String entry : value.split(",")) {
            // The last dash splits, so a code that itself holds a dash keeps it: "AB-1-5" gives
            // code "AB-1" and code type 5.
            int dash = entry.lastIndexOf('-');
            // No dash (-1) or a dash first (empty code) skips the entry.
            if (dash <= 0) {
                continue;
            }
            try {
                list.add(new StockInfoNew(entry.substring(0, dash).trim(), Integer.parseInt(entry.substring(dash + 1).trim())));
            } catch (NumberFormatException e) {
                // an entry without a numeric code type is skipped
            }
        }
        return list;
    }

    /**
     * The id of the option T-quote page whose market codes hold the exchange of stockTypeCode, or
     * null when no option market is configured for it.
     */
    public static String getTransferPageId(String stockTypeCode) {
        if (Tool.isTrimEmpty(stockTypeCode)) {
            return null;
        }
        // Only the part before the first dot or dash is matched, upper-cased: "ab1.x" gives "AB1".
        String market = stockTypeCode.split("[.\\-]")[0].toUpperCase();
        // Items are tried in configured order, and the first option page whose market code or code
        // list contains the market wins. The test is a substring match.
        for (MoreItem item : HsConfiguration.getInstance().getQuoteConfig().getMoreItems()) {
            for (String id : OPTION_PAGE_IDS) {
                if (id.equals(item.getId()) && ((item.getMarketCode() != null && item.getMarketCode().toUpperCase().contains(market))
                        || (item.getCodes() != null && item.getCodes().toUpperCase().contains(market)))) {
                    return item.getId();
                }
            }
        }
        return null;
    }

    /** An option can switch to its underlying; a futures contract to its exchange's option page. */
    public static boolean isSupportTransfer(Stock stock) {
        if (stock == null) {
            return false;
        }
        // Options pass on their type alone; other codes need an option page for their exchange.
        return Tool.isOptionType(stock.getStockTypeCode()) || getTransferPageId(stock.getStockTypeCode()) != null;
    }
}
