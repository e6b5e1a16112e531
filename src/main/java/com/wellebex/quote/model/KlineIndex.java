package com.wellebex.quote.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A K-line indicator in the settings dialog: its name and its parameters, each a runtime-config
 * key ("kline_index_" + type + n) with the label shown beside its spinner.
 */
public class KlineIndex {

    private String name;
    private List<String> paramKeys;
    private List<String> paramLabels;

    /**
     * For example, type "RSI" gives the keys kline_index_rsi1 and kline_index_rsi2 with the labels
     * N1 and N2.
     */
    public static KlineIndex create(String name, String type) {
        KlineIndex index = new KlineIndex();
        index.name = name;
        index.paramLabels = labelsOf(type);
        index.paramKeys = new ArrayList<String>(index.paramLabels.size());
        for (int i = 1; i <= index.paramLabels.size(); i++) {
            // Keys use the lower-cased type and count from 1, so key n pairs with label n - 1.
            index.paramKeys.add("kline_index_" + type.toLowerCase() + i);
        }
        return index;
    }

    private static List<String> labelsOf(String type) {
        // Matching is case-sensitive on the type as given, so "rsi" falls to the default. A null
        // type throws NullPointerException.
        switch (type) {
            case "MACD":
                return Arrays.asList("SHORT", "LONG", "M");
            case "RSI":
            case "WR":
                return Arrays.asList("N1", "N2");
            case "KDJ":
                return Arrays.asList("N", "M1", "M2");
            case "PSY":
            case "DMI":
                return Arrays.asList("N", "M");
            case "BIAS":
                return Arrays.asList("N1", "N2", "N3");
            case "BOLL":
                return Arrays.asList("N", "P", "M");
            case "DMA":
                return Arrays.asList("SHORT", "LONG", "M");
            case "VR":
                return Arrays.asList("N");
            default:
                // An unknown type gets empty key and label lists. Unlike the Arrays.asList
                // results, this list is growable.
                return new ArrayList<String>();
        }
    }

    public String getName() {
        return name;
    }

    public List<String> getParamKeys() {
        return paramKeys;
    }

    public List<String> getParamLabels() {
        return paramLabels;
    }
}
