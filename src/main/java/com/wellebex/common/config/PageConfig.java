package com.wellebex.common.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.common.model.PageItem;
import com.wellebex.common.utils.Tool;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 页面跳转配置：每个模块的 raw/*_page_config 合并成一张 页面ID -> 页面 的表。
 * 文件格式：
 * <pages>
 *     <page id="1-21-1" class="com.xxx.SomeActivity" title="标题">
 *         <extra key="k" value="v"/>
 *     </page>
 * </pages>
 */
public class PageConfig {
    private static PageConfig instance;
    private final Context context;
    private final HashMap<String, PageItem> items = new HashMap<>();

    private PageConfig(Context context) {
        // Application context, so the singleton doesn't keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later ones are ignored.
     */
    public static synchronized PageConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PageConfig(context);
        }
        return instance;
    }

    public void loadConfig(int rawId) {
        load(rawId);
    }

    /**
     * Adds to the table; a page id loaded again replaces the earlier entry, so load order decides.
     */
    public synchronized void load(int rawId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            PageItem item = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    if ("page".equals(parser.getName())) {
                        item = new PageItem();
                        item.setId(parser.getAttributeValue(null, "id"));
                        item.setTitle(parser.getAttributeValue(null, "title"));
                        String className = parser.getAttributeValue(null, "class");
                        try {
                            // A class that can't be loaded drops the whole page, extras included,
                            // and loading goes on.
                            item.setTargetClass(Class.forName(className));
                        } catch (Exception e) {
                            Tool.warn("页面类不存在(" + className + ")");
                            item = null;
                        }
                    } else if ("extra".equals(parser.getName()) && item != null) {
                        if (item.getExtras() == null) {
                            item.setExtras(new HashMap<String, String>());
                        }
                        item.getExtras().put(parser.getAttributeValue(null, "key"), parser.getAttributeValue(null, "value"));
                    }
                } else if (type == XmlPullParser.END_TAG && "page".equals(parser.getName()) && item != null) {
                    // Stored only at its end tag, so a page cut off by a parse error is lost.
                    items.put(item.getId(), item);
                    item = null;
                }
            }
        } catch (Exception e) {
            // A parse error keeps the pages read before it.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try { in.close(); } catch (Exception ignored) { }
            }
        }
    }

    /**
     * Null when no loaded file has the id.
     */
    public PageItem findItem(String id) {
        return items.get(id);
    }
}
