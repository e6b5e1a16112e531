package com.wellebex.common.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.Tool;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易功能配置，来自参数更新下发并保存在 trade_config_str 的文件：
 * <config>
 *     <item id="1-21-2" name="修改密码" title="修改密码" enabled="true">
 *         <option id="1-21-2-1" name="交易密码" group="..."/>
 *     </item>
 * </config>
 * 没有配置的功能视为未开放。
 */
public class TradeSysConfig {
    private final Context context;
    private final HashMap<String, TradeSysConfigItem> nodes = new HashMap<>();

    /**
     * Nothing is read here. Until loadConfig runs, every id is unconfigured and isEnabled answers
     * false.
     */
    public TradeSysConfig(Context context) {
        this.context = context;
    }

    public void loadConfig() {
        nodes.clear();
        String content = DBUtils.getInstance(context).getValue("trade_config_str");
        if (Tool.isEmpty(content)) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            // Open elements from the root to the current one. The last entry is the parent of the
            // next start tag.
            ArrayList<TradeSysConfigItem> stack = new ArrayList<>();
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    String id = parser.getAttributeValue(null, "id");
                    TradeSysConfigItem item = new TradeSysConfigItem();
                    item.type = parser.getName();
                    item.id = id;
                    item.name = parser.getAttributeValue(null, "name");
                    item.title = parser.getAttributeValue(null, "title");
                    item.group = parser.getAttributeValue(null, "group");
                    // Only the exact value "false" disables. A missing or any other value counts
                    // as enabled.
                    item.enabled = !"false".equals(parser.getAttributeValue(null, "enabled"));
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).children.add(item);
                    }
                    // Elements without an id are still kept as children but cannot be looked up by
                    // id. A repeated id keeps the later element.
                    if (id != null) {
                        nodes.put(id, item);
                    }
                    // Pushed even without an id, so each end tag pops its own element.
                    stack.add(item);
                } else if (type == XmlPullParser.END_TAG) {
                    stack.remove(stack.size() - 1);
                }
            }
        } catch (Exception e) {
            // On a parse error, the nodes read so far stay.
            e.printStackTrace();
        }
    }

    public TradeSysConfigItem getNode(String id) {
        return nodes.get(id);
    }

    public boolean isEnabled(String id) {
        TradeSysConfigItem item = nodes.get(id);
        return item != null && item.enabled;
    }

    public String getActivityTitle(String id) {
        TradeSysConfigItem item = nodes.get(id);
        return item == null ? null : item.title;
    }

    /** Enabled children of the node id with the given tag, of one group when group is not null. */
    public ArrayList<TradeSysConfigItem> getItems(String type, String id, String group) {
        // An unknown id gives an empty list, never null.
        ArrayList<TradeSysConfigItem> items = new ArrayList<>();
        TradeSysConfigItem node = nodes.get(id);
        if (node != null) {
            for (TradeSysConfigItem child : node.children) {
                // Only direct children of the node are checked, in document order.
                if (child.enabled && type.equals(child.type) && (group == null || group.equals(child.group))) {
                    items.add(child);
                }
            }
        }
        return items;
    }

    public static class TradeSysConfigItem {
        String type;
        String id;
        String name;
        String title;
        String group;
        boolean enabled;
        final ArrayList<TradeSysConfigItem> children = new ArrayList<>();

        public String getId() { return id; }
        public String getName() { return name; }
        public String getTitle() { return title; }
    }
}
