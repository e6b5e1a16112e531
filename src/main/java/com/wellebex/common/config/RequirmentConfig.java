/*
 * Builds the app's function configuration from packaged and stored sources. The first "apptype"
 * element of a decrypted XML resource sets the app type and seeds two maps: an ordered map of
 * desktop items, and a map of added function ids to names. Database rows then add, rename or
 * remove entries in both maps, and a "desktop_function" preference, when set, replaces the desktop
 * map outright. loadConfig runs these steps in that order, so each later source overrides the
 * earlier ones. Separately, loadFuncObj parses per-function XML resources into FuncObj parameter
 * lists and caches them, while the type predicates and fixed id sets tell which functions fit the
 * current app type and may still be added.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.database.Cursor;

import com.wellebex.common.R;
import com.wellebex.common.model.FuncObj;
import com.wellebex.common.model.FuncParam;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsEncrypt;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RequirmentConfig
{
  public static final String DEFAULT_VERSION = "1.0";
  public static final String BUILD_VERSION = "1.0.1.1";
  public static final String SERVER_ADDRESS = "@192.168.71.27";
  public static int DEFAULT_MODE = 1;
  static boolean loaded = false;
  public static final String STOCK_TYPE = "stock";
  public static final String FUTURE_TYPE = "future";
  public static final String STOCK_FUTURE_TYPE = "stock_future";
  public static final String TRADE_TYPE = "trade";
  public static final String PARAM_VERSION_KEY = "param_version";
  public static final String SMS_NUMBER_KEY = "sms_number";
  public static final String SMS_CONTENT_KEY = "sms_content";
  /**
   * Function ids offered for the stock and trade app types; a HashSet keeps one entry per id, so
   * repeating an add below changes nothing.
   */
  private static final Set<String> STOCK_FUNCTION_IDS = new HashSet();
  private static final Set<String> FUTURE_FUNCTION_IDS;
  private Context context;
  /**
   * Parsed function descriptions keyed by the id attribute of each resource's root element; only
   * loadFuncObj reads or fills it.
   */
  private Map<String, FuncObj> funcObjCache = new HashMap();
  /**
   * Desktop entries by id; the LinkedHashMap behind the HashMap type keeps insertion order, and
   * putting an existing id keeps its place.
   */
  private HashMap<String, DeskTopItem> desktopItems = new LinkedHashMap();
  /**
   * Added function ids mapped to display names; parseRequirementsXml may replace the whole map,
   * and database rows then edit it.
   */
  private HashMap<String, String> functionAdded = new HashMap(30);
  /**
   * Set from the XML's first apptype element or by setAppType; it stays null when none is read,
   * and the stock, future and trade predicates call equals on it directly.
   */
  private String appType;

  static
  {
    STOCK_FUNCTION_IDS.add("1-13");
    STOCK_FUNCTION_IDS.add("1-14");
    STOCK_FUNCTION_IDS.add("1-15");
    STOCK_FUNCTION_IDS.add("1-16");
    STOCK_FUNCTION_IDS.add("1-17");
    STOCK_FUNCTION_IDS.add("1-21-10");
    STOCK_FUNCTION_IDS.add("1-18");
    STOCK_FUNCTION_IDS.add("1-21-4-19");
    STOCK_FUNCTION_IDS.add("1-21-5");
    STOCK_FUNCTION_IDS.add("1-21-4-24");
    STOCK_FUNCTION_IDS.add("1-21-4-25");
    STOCK_FUNCTION_IDS.add("1-21-5-12");
    STOCK_FUNCTION_IDS.add("1-21-5-13");
    STOCK_FUNCTION_IDS.add("1-21-7");
    STOCK_FUNCTION_IDS.add("1-21-8");
    STOCK_FUNCTION_IDS.add("1-21-9");
    STOCK_FUNCTION_IDS.add("1-21-4-27");
    STOCK_FUNCTION_IDS.add("1-21-11");
    STOCK_FUNCTION_IDS.add("1-22");
    STOCK_FUNCTION_IDS.add("1-25");
    STOCK_FUNCTION_IDS.add("1-93");
    STOCK_FUNCTION_IDS.add("1-24");
    STOCK_FUNCTION_IDS.add("1-21-17");
    STOCK_FUNCTION_IDS.add("1-23");
    STOCK_FUNCTION_IDS.add("1-23-1");
    STOCK_FUNCTION_IDS.add("1-16");
    STOCK_FUNCTION_IDS.add("1-27");
    STOCK_FUNCTION_IDS.add("1-18");
    STOCK_FUNCTION_IDS.add("1-21-13");
    FUTURE_FUNCTION_IDS = new HashSet();
    FUTURE_FUNCTION_IDS.add("2-11");
    FUTURE_FUNCTION_IDS.add("1-21-20");
    FUTURE_FUNCTION_IDS.add("1-34");
    FUTURE_FUNCTION_IDS.add("1-33");
  }

  public RequirmentConfig(Context context)
  {
    this.context = context;
  }

  /**
   * Returns the FuncObj cached under key, or else parses the raw resource. Lookup is by key, but
   * storage is by the root's id attribute, so a later call hits the cache only when the two match.
   * Synchronized on the instance so that concurrent callers do not race on the cache map.
   */
  public synchronized FuncObj loadFuncObj(String key, int resId)
  {
    FuncObj funcObj = this.funcObjCache.get(key);
    if (funcObj != null)
      return funcObj;
    InputStream inputStream = this.context.getResources().openRawResource(resId);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      if (inputStream != null)
      {
        Element root = builder.parse(inputStream).getDocumentElement();
        // If parsing fails after this point, the partly filled object is still returned, uncached.
        funcObj = new FuncObj();
        funcObj.setId(root.getAttributes().getNamedItem("id").getNodeValue());
        if (root.hasChildNodes())
        {
          NodeList childNodes = root.getChildNodes();
          // elements sit at odd indexes, between whitespace text nodes
          for (int i = 1; i < childNodes.getLength(); i += 2)
          {
            NamedNodeMap attributes = childNodes.item(i).getAttributes();
            if (attributes == null)
              continue;
            FuncParam funcParam = new FuncParam();
            funcParam.setEnabled(true);
            funcParam.setName(attributes.getNamedItem("name").getNodeValue());
            funcParam.setValue(attributes.getNamedItem("value").getNodeValue());
            if (attributes.getNamedItem("pclick") != null)
            {
              String pclick = attributes.getNamedItem("pclick").getNodeValue();
              if (pclick != null)
                funcParam.setPclick(pclick.split(","));
            }
            // Presence alone sets st to 1; the attribute's value is not read.
            if (attributes.getNamedItem("st") != null)
              funcParam.setSt(1);
            Node cpNode = attributes.getNamedItem("cp");
            if (cpNode != null)
              funcParam.setCp(cpNode.getNodeValue());
            Node tagNode = attributes.getNamedItem("tag");
            if ((tagNode != null) && ("true".equals(tagNode.getNodeValue())))
            {
              funcParam.setTag(true);
              // A tag param needs a tagvalue attribute, whose text goes to Tool.splitToMap with
              // ';' and ':' as separators.
              funcParam.setTagValueMap(Tool.splitToMap(attributes.getNamedItem("tagvalue").getNodeValue(), ";", ":"));
            }
            Node diejiaNode = attributes.getNamedItem("diejia");
            if (diejiaNode != null)
              funcParam.setDiejia(diejiaNode.getNodeValue());
            Node clNode = attributes.getNamedItem("cl");
            if (clNode != null)
              funcParam.setCl(Integer.parseInt(clNode.getNodeValue()));
            Node colorNode = attributes.getNamedItem("color");
            // Read as base 16, so color="FF0000" gives 16711680.
            if (colorNode != null)
              funcParam.setColor(Integer.parseInt(colorNode.getNodeValue(), 16));
            Node nfNode = attributes.getNamedItem("nf");
            // An empty nf attribute is skipped rather than parsed; cl above has no such check.
            if ((nfNode != null) && (nfNode.getNodeValue() != null) && (nfNode.getNodeValue().length() != 0))
              funcParam.setNf(Integer.parseInt(nfNode.getNodeValue()));
            Node detailNode = attributes.getNamedItem("detail");
            // A param may land in both the detail and show lists, or in neither, in which case the
            // FuncObj keeps no reference to it.
            if ((detailNode != null) && ("true".equals(detailNode.getNodeValue())))
              funcObj.addDetailParam(funcParam);
            Node showNode = attributes.getNamedItem("show");
            if ((showNode != null) && ("true".equals(showNode.getNodeValue())))
              funcObj.addShowParam(funcParam);
          }
          // A root with no child nodes skips this put, so that FuncObj is returned but parsed
          // again on the next call.
          this.funcObjCache.put(funcObj.getId(), funcObj);
        }
      }
    }
    catch (ParserConfigurationException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (SAXException e)
    {
      e.printStackTrace();
    }
    return funcObj;
  }

  public Set<String> getFunctionIdsForType()
  {
    // stock and trade share one id set; stock_future, any other type, an empty string or null all
    // give null.
    if ((this.appType != null) && (!"".equals(this.appType)))
    {
      if ((this.appType.equals("stock")) || (this.appType.equals("trade")))
        return STOCK_FUNCTION_IDS;
      if (this.appType.equals("future"))
        return FUTURE_FUNCTION_IDS;
    }
    return null;
  }

  public void loadConfig()
  {
    // The XML goes first so that the database and preference steps have its maps to edit.
    parseRequirementsXml();
    loadFromDatabase();
  }

  public void loadRequirements()
  {
    loadConfig();
  }

  /**
   * Only the first "apptype" element counts. Its type names the element whose "desktop" and
   * "function-added" sections are read; later duplicate sections replace earlier ones. On any
   * early return the maps keep what they held (empty at first), for the database rows and the
   * "desktop_function" preference to edit.
   */
  public void parseRequirementsXml()
  {
    InputStream inputStream = HsEncrypt.decryptRawResource(this.context, R.raw.requirementscfg);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      if (inputStream == null)
        return;
      Element root = builder.parse(inputStream).getDocumentElement();
      if (!root.hasChildNodes())
        return;
      NodeList appTypeNodes = root.getElementsByTagName("apptype");
      if ((appTypeNodes == null) || (appTypeNodes.getLength() < 1))
        return;
      Node appTypeNode = appTypeNodes.item(0);
      if (appTypeNode == null)
        return;
      // A missing type attribute throws here and is caught below, leaving appType unchanged.
      String type = appTypeNode.getAttributes().getNamedItem("type").getNodeValue();
      this.appType = type;
      if ((type == null) || (type.trim().length() <= 0))
        return;
      // Searches all descendants of the root and uses the first element, in document order, whose
      // tag equals the type name.
      NodeList typeNodes = root.getElementsByTagName(type);
      if ((typeNodes == null) || (typeNodes.getLength() < 1))
        return;
      Node typeNode = typeNodes.item(0);
      if ((typeNode != null) && (typeNode.hasChildNodes()))
      {
        NodeList sections = typeNode.getChildNodes();
        for (int i = 0; i < sections.getLength(); i++)
        {
          Node section = sections.item(i);
          String sectionName = section.getNodeName();
          if (!(section instanceof Element))
            continue;
          if ("desktop".equals(sectionName))
          {
            if (section.hasChildNodes())
            {
              NodeList items = section.getChildNodes();
              // Each non-empty desktop section gets a fresh map; a section with no children leaves
              // the current map as it was.
              this.desktopItems = new LinkedHashMap();
              for (int j = 0; j < items.getLength(); j++)
              {
                Node item = items.item(j);
                if ((item instanceof Element))
                {
                  NamedNodeMap attributes = item.getAttributes();
                  String id = attributes.getNamedItem("id").getNodeValue();
                  DeskTopItem deskTopItem = new DeskTopItem();
                  deskTopItem.setName(attributes.getNamedItem("name").getNodeValue());
                  this.desktopItems.put(id, deskTopItem);
                }
              }
            }
          }
          else if (("function-added".equals(sectionName)) && (section.hasChildNodes()))
          {
            NodeList items = section.getChildNodes();
            this.functionAdded = new HashMap(30);
            for (int k = 0; k < items.getLength(); k++)
            {
              Node item = items.item(k);
              if ((item instanceof Element))
              {
                NamedNodeMap attributes = item.getAttributes();
                String id = attributes.getNamedItem("id").getNodeValue();
                String name = attributes.getNamedItem("name").getNodeValue();
                this.functionAdded.put(id, name);
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public HashMap<String, DeskTopItem> getDeskTopItems()
  {
    return this.desktopItems;
  }

  public HashMap<String, String> getFunctionAdded()
  {
    return this.functionAdded;
  }

  public boolean isFunctionAdded(String functionId)
  {
    if (this.functionAdded.containsKey(functionId))
      return true;
    return false;
  }

  public String getAppType()
  {
    return this.appType;
  }

  /** The product type the app trades (future, stock, trade): the app type. */
  public String getTradeType()
  {
    return this.appType;
  }

  public void setAppType(String appType)
  {
    this.appType = appType;
  }

  public boolean isStockAppType()
  {
    return (this.appType.equals("stock")) || (this.appType.equals("stock_future")) || (this.appType.equals("trade"));
  }

  /** Whether the app type includes securities trading; false while no type was read. */
  public boolean hasSecuTrade()
  {
    return this.appType != null && isStockAppType();
  }

  public boolean isFutureAppType()
  {
    if ((!this.appType.equals("future")) && (!this.appType.equals("stock_future")))
      return false;
    return true;
  }

  public boolean isTradeAppType()
  {
    return this.appType.equals("trade");
  }

  /**
   * Selectable means listed for the current app type and not yet in functionAdded; null or empty
   * ids, and types without an id set, give false.
   */
  public boolean isFunctionSelectable(String functionId)
  {
    Set<String> functionIds = getFunctionIdsForType();
    return (functionId != null) && (!"".equals(functionId)) && (functionIds != null) && (functionIds.contains(functionId)) && (!this.functionAdded.containsKey(functionId));
  }

  public void loadFromDatabase()
  {
    // Columns read: 0 is the id, 2 the name, 3 the kind ("d" for desktop, "a" for added function),
    // and 5 a flag parsed by Boolean.parseBoolean, which is true only for "true" in any letter
    // case.
    Cursor cursor = DBUtils.getInstance(this.context).query(null, 3);
    cursor.moveToFirst();
    // Checked after moveToFirst, so an empty cursor skips the loop and is only closed.
    if ((cursor.getCount() > 0) && (cursor.getColumnCount() > 0))
    {
      do
      {
        String id = cursor.getString(0);
        // The version row carries no entry; continue in a do-while still reaches the moveToNext
        // condition.
        if ("version".equals(id))
          continue;
        String kind = cursor.getString(3);
        if (Boolean.parseBoolean(cursor.getString(5)))
        {
          String name = cursor.getString(2);
          if ("d".equals(kind))
          {
            DeskTopItem deskTopItem;
            // Reusing the existing item keeps its description and its place in the ordered map.
            if (this.desktopItems.containsKey(id))
              deskTopItem = this.desktopItems.get(id);
            else
              deskTopItem = new DeskTopItem();
            deskTopItem.setName(name);
            this.desktopItems.put(id, deskTopItem);
          }
          else if ("a".equals(kind))
          {
            this.functionAdded.put(id, name);
          }
        }
        else if ("d".equals(kind))
        {
          // A false flag removes the id from the map for its kind; rows of any other kind are
          // ignored.
          this.desktopItems.remove(id);
        }
        else if ("a".equals(kind))
        {
          this.functionAdded.remove(id);
        }
      }
      while (cursor.moveToNext());
    }
    cursor.close();
    // Runs last so that a set preference overrides both the XML and the database desktop entries.
    loadDeskTopFromPrefs();
  }

  public void loadDeskTopFromPrefs()
  {
    String desktopFunction = HsConfiguration.getInstance().getParamConfig().getValue("desktop_function");
    if (Tool.isEmpty(desktopFunction))
      return;
    String[] entries = desktopFunction.split(",");
    if (entries.length <= 0)
      return;
    // Cleared only once the preference is non-empty; if no entry contains a colon, the desktop
    // ends up empty.
    this.desktopItems.clear();
    for (int i = 0; i < entries.length; i++)
    {
      // Each entry is id:name with both parts trimmed, e.g. "11: Quote, 12:Trade" gives ids 11 and
      // 12 in that order; a repeated id keeps its first place and takes the last name.
      String[] parts = entries[i].split(":");
      if (parts.length <= 1)
        continue;
      DeskTopItem deskTopItem = new DeskTopItem();
      deskTopItem.setName(parts[1].trim());
      this.desktopItems.put(parts[0].trim(), deskTopItem);
    }
  }

  public static class DeskTopItem
  {
    private String name;
    private String description;

    public String getName()
    {
      return this.name;
    }

    public void setName(String name)
    {
      this.name = name;
    }

    public String getDescription()
    {
      return this.description;
    }

    public void setDescription(String description)
    {
      this.description = description;
    }
  }
}
