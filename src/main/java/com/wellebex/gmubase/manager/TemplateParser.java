package com.wellebex.gmubase.manager;

import android.content.Context;

import com.wellebex.gmubase.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Template name -> class, read from assets/template.xml:
 * &lt;templates&gt;&lt;template name="web" class="..."&gt;&lt;param name="k" value="v"/&gt;&lt;/template&gt;&lt;/templates&gt;.
 * Templates of template.xml win over the defaults registered in code.
 */
public class TemplateParser {
    private static final String TAG = "TemplateParser";
    public static final String TEMPLATE_FILE = "template.xml";

    private final Map<String, TemplateItem> mTemplates = new HashMap<String, TemplateItem>();
    private final Map<String, TemplateItem> mDefaults = new HashMap<String, TemplateItem>();

    public TemplateParser(Context context) {
        try {
            // A missing or malformed template.xml is only logged. Templates parsed before an error
            // are kept, and the code defaults still apply.
            InputStream in = context.getAssets().open(TEMPLATE_FILE);
            try {
                parse(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "no " + TEMPLATE_FILE + ": " + e.getMessage());
        }
    }

    private void parse(InputStream in) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(in, "UTF-8");
        TemplateItem current = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if ("template".equals(parser.getName())) {
                    // A later template with the same name replaces the earlier one. One without a
                    // name attribute is stored under null, which getTemplate never returns.
                    current = new TemplateItem(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "class"));
                    mTemplates.put(current.getName(), current);
                } else if ("param".equals(parser.getName()) && current != null) {
                    current.getBundle().putString(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                }
            } else if (event == XmlPullParser.END_TAG && "template".equals(parser.getName())) {
                // Reset here, so params after a closing tag are not attached to the previous
                // template.
                current = null;
            }
        }
    }

    public void addDefaultTemplate(String name, String classname) {
        mDefaults.put(name, new TemplateItem(name, classname));
    }

    /** The name of the template opened by that class, or null. */
    public String getTemplateKeyName(String classname) {
        // template.xml entries are searched before the defaults. Within one map, if several
        // templates use the class, HashMap order decides which name is returned.
        for (Map<String, TemplateItem> map : new Map[]{mTemplates, mDefaults}) {
            for (TemplateItem item : map.values()) {
                if (item.getClassname() != null && item.getClassname().equals(classname)) {
                    return item.getName();
                }
            }
        }
        return null;
    }

    /** The template of that name, or null when none is known. */
    public TemplateItem getTemplate(String name) {
        if (name == null) {
            return null;
        }
        TemplateItem item = mTemplates.get(name);
        // A template.xml entry wins over a default of the same name.
        return item != null ? item : mDefaults.get(name);
    }
}
