package com.wellebex.common.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.common.model.FunctionItem;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.Tool;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情市场菜单配置，来自参数更新下发并保存在 quote_more_item_config_str 的文件：
 * <quote>
 *     <group title="国内期货">
 *         <item id="..." key="..." name="..." codes="..." indexKey="..." marketCode="..." marketType="..."/>
 *     </group>
 * </quote>
 */
public class QuoteItemConfig {
    /**
     * The lists are cleared in place on reload, so callers holding them see the new content. The
     * callers never see a new list.
     */
    private final Context context;
    private final List<FunctionItem> menuItems = new ArrayList<>();
    private final List<MoreItem> moreItems = new ArrayList<>();

    /**
     * Reads the config once at construction. Call loadConfig again after a parameter update to
     * pick up new menus.
     */
    public QuoteItemConfig(Context context) {
        this.context = context;
        loadConfig();
    }

    public void loadConfig() {
        // Clearing first means a reload never duplicates items. A missing or empty config leaves
        // both lists empty.
        menuItems.clear();
        moreItems.clear();
        String content = DBUtils.getInstance(context).getValue("quote_more_item_config_str");
        if (Tool.isEmpty(content)) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            FunctionItem group = null;
            // Only start tags matter. An item joins the latest group tag seen, not its enclosing
            // element, so an item after a closing group tag still joins the previous group.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("group".equals(parser.getName())) {
                    group = new FunctionItem();
                    group.setTitle(parser.getAttributeValue(null, "title"));
                    menuItems.add(group);
                } else if ("item".equals(parser.getName())) {
                    MoreItem item = new MoreItem();
                    item.setId(parser.getAttributeValue(null, "id"));
                    item.setKey(parser.getAttributeValue(null, "key"));
                    item.setName(parser.getAttributeValue(null, "name"));
                    item.setCodes(parser.getAttributeValue(null, "codes"));
                    item.setIndexKey(parser.getAttributeValue(null, "indexKey"));
                    item.setMarketCode(parser.getAttributeValue(null, "marketCode"));
                    item.setMarketType(parser.getAttributeValue(null, "marketType"));
                    // moreItems keeps document order across all groups. The positions getItemIndex
                    // returns count in this flat list.
                    moreItems.add(item);
                    // Items before the first group are listed in moreItems but belong to no menu
                    // group.
                    if (group != null) {
                        group.getMoreItems().add(item);
                    }
                }
            }
        } catch (Exception e) {
            // A parse error stops reading. What was read before it stays in both lists.
            e.printStackTrace();
        }
    }

    public List<FunctionItem> getMenuItems() {
        return menuItems;
    }

    public List<MoreItem> getMoreItems() {
        return moreItems;
    }

    /** Position of the page id in the market list, 0 when it is not there. */
    public int getItemIndex(String pageId) {
        for (int i = 0; i < moreItems.size(); i++) {
            if (pageId.equals(moreItems.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }
}
