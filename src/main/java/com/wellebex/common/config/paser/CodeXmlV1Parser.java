/*
 * Loads a v1 code list, from app assets or a file path, into a map from upper-cased product code
 * to CodeMessage. Both loaders open a stream and pass it to parseXml. parseXml walks the XML with
 * a pull parser. Each market tag sets the market context that the member tags after it copy into
 * their messages.
 */
package com.wellebex.common.config.paser;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class CodeXmlV1Parser extends CodeXmlParser {

    public static final String VERSION = "v1";

    /**
     * Any exception while opening or parsing is logged, and the empty map is returned. ret is only
     * reassigned after parseXml finishes, so a failed parse never yields a partial map. The stream
     * is always closed, and errors on close are ignored.
     */
    @Override
    public HashMap<String, CodeMessage> loadFromAssets(Context packageContext, String aFileName) {
        HashMap<String, CodeMessage> ret = new HashMap<>();
        InputStream is = null;
        try {
            AssetManager assetManager = packageContext.getAssets();
            is = assetManager.open(aFileName);
            ret = parseXml(is);
        } catch (Exception e) {
            HsLog.error(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    /**
     * Same contract as loadFromAssets, but reads from a file-system path.
     */
    @Override
    public HashMap<String, CodeMessage> loadFromFile(String aFileName) {
        HashMap<String, CodeMessage> ret = new HashMap<>();
        InputStream is = null;
        try {
            is = new FileInputStream(aFileName);
            ret = parseXml(is);
        } catch (Exception e) {
            HsLog.error(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    private HashMap<String, CodeMessage> parseXml(InputStream aInputStream) throws Exception {
        // The capacity of 2000 is only a presizing hint and puts no limit on the number of
        // entries.
        HashMap<String, CodeMessage> ret = new HashMap<>(2000);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(aInputStream, "UTF-8");
        int eventType = parser.getEventType();
        // These three values persist across events and apply to every member until the next market
        // tag. Members that come before any market tag get empty strings.
        String marketName = "";
        String marketTypeName = "";
        String productMarket = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    if ("market".equals(tagName)) {
                        marketName = parser.getAttributeValue(null, "market_name");
                        marketTypeName = parser.getAttributeValue(null, "market_type");
                        // A missing market_type attribute gives null, and a switch on a null
                        // String throws NullPointerException. That aborts the whole parse, so the
                        // loader returns an empty map.
                        productMarket = mapMarketType(marketTypeName);
                    } else if ("member".equals(tagName)) {
                        CodeMessage message = new CodeMessage();
                        String prodCode = parser.getAttributeValue(null, "prod_code");
                        String prodName = parser.getAttributeValue(null, "prod_name");
                        String prodNameExt = parser.getAttributeValue(null, "prod_name_ext");
                        String jsdProdCode = parser.getAttributeValue(null, "jsd_prod_code");
                        // Both numeric attributes are required. A missing or non-numeric value
                        // throws, and the loader discards everything parsed so far.
                        int handNum = Integer.parseInt(parser.getAttributeValue(null, "amount_per_hand"));
                        float floatPoint = Float.parseFloat(parser.getAttributeValue(null, "futu_price_step"));
                        message.setMarketType(marketTypeName);
                        message.setMarketName(marketName);
                        message.setProdName(prodName);
                        message.setProdCode(prodCode);
                        message.setAmountPerHand(handNum);
                        message.setPriceStep(floatPoint);
                        message.setProdNameExt(prodNameExt);
                        message.setProductMarket(productMarket);
                        message.setJsdProdCode(jsdProdCode);
                        // Keys are upper-cased, and the first member with a given code wins. For
                        // example, "cu2405" is stored as "CU2405", and a later "CU2405" member is
                        // skipped. The same message object is also put under its jsd_prod_code, so
                        // both codes find one shared instance.
                        if (prodCode != null && !Tool.isEmpty(prodCode.toUpperCase()) && !ret.containsKey(prodCode.toUpperCase())) {
                            ret.put(prodCode.toUpperCase(), message);
                        }
                        if (jsdProdCode != null && !Tool.isEmpty(jsdProdCode.toUpperCase()) && !ret.containsKey(jsdProdCode.toUpperCase())) {
                            ret.put(jsdProdCode.toUpperCase(), message);
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    break;
            }
            eventType = parser.next();
        }
        return ret;
    }

    /**
     * Each exchange code and its "-O" variant map to the same value; for example, "XDCE-O" gives
     * "F2". Any unlisted type gives an empty string.
     */
    private String mapMarketType(String marketTypeName) {
        switch (marketTypeName) {
            case "XZCE":
            case "XZCE-O":
                return "F1";
            case "XDCE":
            case "XDCE-O":
                return "F2";
            case "XSGE":
            case "XSGE-O":
                return "F3";
            case "CCFX":
            case "CCFX-O":
                return "F4";
            case "XINE":
            case "XINE-O":
                return "F5";
        }
        return "";
    }
}
