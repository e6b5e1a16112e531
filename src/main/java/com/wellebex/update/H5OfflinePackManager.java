/*
 * Maps offline light-app hosts of the form "<widgetId>.vhost.light.com" to locally stored files,
 * using a static host-to-JSON map that the singleton constructor loads from SharedPreferences.
 * resolveLocalResource is the main entry: it splits an incoming URL into host, resource path and
 * query with getFirstSegment and extractDetectedUrl, then looks the host up in that map. It
 * answers either a local file or asset path tagged "useLocal", or a remote fallback URL tagged
 * "download". Local lookups live under the shared streamPath directory, laid out as
 * widgetId/version/resource, and pick the highest version directory via BaseTool.compareVersion
 * when the recorded version is absent. The remaining static helpers serialize the map, compare
 * dotted version strings, join lists and decide, from a cached GMU "service" config or an explicit
 * override, whether the diff service is disabled.
 */
package com.wellebex.update;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.MIMEHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轻应用本地同步相关的管理类
 */
public class H5OfflinePackManager {


    /**
     * SharedPreferences key whose string value parseMap turns into offlinePackMap when the
     * singleton is built.
     */
    private final static String widgetsMapKey     = "offline_widgets_map";
    private final static String lightPackMapKey   = "light_offlinepack_r_l_map";

    /**
     * Host suffix shared by every offline pack; a pack's map key is the widget id followed by this
     * suffix, and isOfflineUrl treats any URL containing it as offline.
     */
    private final static String vhostSuffix = ".vhost.light.com";
    private static H5OfflinePackManager instance;
    /**
     * Root directory of the unpacked packs, laid out as streamPath/widgetId/version/...; it is
     * static, so setStreamPath on the instance changes it for every caller, including isOfflineUrl
     * and getWidgetId.
     */
    private static String streamPath                  = AppConfig.QII__LOCAL_FILEPATH_TRANSFER+"stream";
    /**
     * Host key to JSON string describing one pack (fields such as h5AppId, version, failbackUrl,
     * isSync); it is public and replaceable through setOfflinePackMap, which is why readers check
     * it for null.
     */
    public static Map<String, String> offlinePackMap = new HashMap<String, String>();
    private final static String logTag = "H5OfflinePack";
    /**
     * Each construction replaces the static map with the persisted one, so entries put into
     * offlinePackMap through setOfflinePackMap before getInstance first runs are discarded.
     */
    private H5OfflinePackManager() {
        String s = SharedPreferencesManager.getStringPreferenceSaveValue(widgetsMapKey);
        offlinePackMap = parseMap(s);
        if(offlinePackMap==null){
            offlinePackMap = new HashMap<String, String>();
        }
    }

    /**
     * Creates the instance on the first call only, which is also the moment the persisted map is
     * loaded.
     */
    public static H5OfflinePackManager getInstance() {
        if (instance == null) {
            instance = new H5OfflinePackManager();
        }
        return instance;
    }

    /**
     * A null or empty argument restores the default AppConfig.QII__LOCAL_FILEPATH_TRANSFER +
     * "stream" rather than leaving the current path unchanged.
     */
    public void setStreamPath(String streamPath) {
        if (!TextUtils.isEmpty(streamPath)) {
            this.streamPath = streamPath;
        } else {
            this.streamPath = AppConfig.QII__LOCAL_FILEPATH_TRANSFER+"stream";
        }
    }

    public Map<String, String> getOfflinePackMap() {
        return offlinePackMap;
    }

    public static void setOfflinePackMap(Map<String, String> offlinePackMap) {
        H5OfflinePackManager.offlinePackMap = offlinePackMap;
    }

    /**
     * 判断MAP缓存中是否存在该离线包
     *
     * @param host
     * @return
     */
    public static boolean containsOfflinePack(String host) {
        if (!TextUtils.isEmpty(host)) {
            if (offlinePackMap != null && offlinePackMap.containsKey(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the map key from the widget id, e.g. "abc" becomes "abc.vhost.light.com", and parses
     * the stored JSON; a missing entry or an unparseable string yields null, the parse error only
     * being printed.
     */
    public JSONObject getOfflinePackJson(String widgetId) {
        /* 离线包HOST结尾为 witgetID .vhost.light.com */
        String key = widgetId + vhostSuffix;
        if (containsOfflinePack(key)) {
            try {
                return new JSONObject(offlinePackMap.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the pack's "isSync" flag; an empty host, a host not in the map, a null value, a
     * missing flag or any parse failure all give false.
     */
    public static boolean isSyncEnabled(String vhost) {
        try {
            if (!TextUtils.isEmpty(vhost)) {                                                 //判断解析出来的HOST是否有效
                if (offlinePackMap != null&&offlinePackMap.containsKey(vhost)) {           //判断此离线包是否包含在SharedPerferences当中
                    String val = offlinePackMap.get(vhost);
                    if(val != null) {
                        JSONObject obj = new JSONObject(val);
                        return obj.optBoolean("isSync");                                     //返回是否同步参数
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Plain substring test, so a URL counts as offline if it mentions the vhost suffix or the
     * streamPath directory anywhere, not only at its start.
     */
    public boolean isOfflineUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            //vhost类型和streampath类型的url都需要判断
            if (url.contains(vhostSuffix) || url.contains(streamPath)) {
                return true;
            }
        }
        return false;
    }
    
    public List<Object> resolveLocalResource(String strUrl) {
        try {
            // With the example, vHost is "abc.vhost.light.com" and detectedURL is "/page.html",
            // the path without query or fragment.
            String vHost = getFirstSegment(strUrl);
            String detectedURL = extractDetectedUrl(strUrl, vHost);                 //首先对原URL字符串进行解析
            // Takes everything after the last occurrence of detectedURL, "?a=1" in the example; it
            // is appended unchanged to whichever URL is returned.
            String param = strUrl.substring(strUrl.lastIndexOf(detectedURL) + detectedURL.length()); //截取掉前部分及探测URL后得到 URL参数部分
            // In preview mode, or for a host without a map record, the recorded version is ignored
            // and the else branch serves the newest local or bundled version instead.
            if (offlinePackMap != null && offlinePackMap.containsKey(vHost) && !GmuManager.getInstance().getPreviewStatus()) {                                                    //判断vHost否有效
                JSONObject offlinePackObj = new JSONObject(offlinePackMap.get(vHost));  //获取此离线包的SharedPerferences记录
                String widgetId = offlinePackObj.optString("h5AppId", "");
                String version = offlinePackObj.optString("version", "");
                String downloadUrl = offlinePackObj.optString("failbackUrl", "");
                String url = offlinePackObj.optString("url", "");
                String isForce = offlinePackObj.optString("network", "");
                String recentVer = offlinePackObj.optString("recentVer", "");
                boolean isSync = offlinePackObj.optBoolean("isSync");               //获取此离线包是否自动同步
                // The file check needs widget id, recorded version and resource path; if any is
                // empty the method falls through to return null.
                if (!TextUtils.isEmpty(widgetId) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(detectedURL)) {    //判断widgetId&version是否存在               
                    File file_w_v_d = new File(streamPath + File.separator + widgetId + File.separator + version
                            + File.separator + detectedURL);                        //文件路径(stream/widgetId/version/detectedURL)
                    if (file_w_v_d.exists()) {                                      //判断文件是否存在
                        String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                        List<Object> list = new ArrayList<Object>(2);
                        list.add("useLocal");
                        list.add("file://" + streamPath + File.separator + widgetId + File.separator + version
                                + detectedURL+param);
                        LogUtils.d(logTag,"此wigetID="+widgetId+"version="+version+" 对应的缓存文件存在，直接使用缓存文件"+"\n  标记:useLocal, detectedURL="+detectedURL+",  MimeType="+mimeType);
                        return list;
                    } else if (isSync) {                                            //反之再查看最高版本的文件是否存在
                        File fileV = new File(streamPath + "/" + widgetId);
                        if (fileV.exists() && fileV.isDirectory() && fileV.listFiles() != null && fileV.listFiles().length > 0) {
                            File[] files = fileV.listFiles(new FileFilter() {
                                @Override
                                public boolean accept(File pathname) {
                                    return pathname.isDirectory();
                                }
                            });

                            // Starts from the first subdirectory and keeps any name that
                            // BaseTool.compareVersion reports as greater (result 1), leaving the
                            // highest version name in tempVersion.
                            String tempVersion = files[0].getName();
                            for (File file : files) {
                                String tmp = file.getName();
                                if (BaseTool.compareVersion(tmp, tempVersion) == 1) {
                                    tempVersion = tmp;
                                }
                            }
                            File file_existV_d = new File(streamPath + File.separator + widgetId + File.separator + tempVersion
                                    + File.separator + detectedURL);         //文件路径
                            if (file_existV_d.exists()) {
                                String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                                List<Object> list = new ArrayList<Object>(2);
                                list.add("useLocal");
                                list.add("file://" + streamPath + File.separator + widgetId + File.separator + tempVersion
                                        + detectedURL+param);
                                LogUtils.d(logTag,"此wigetID="+widgetId+"version="+tempVersion+" 对应的缓存文件存在，直接使用缓存文件"+"\n  标记:useLocal, detectedURL="+detectedURL+",  MimeType="+mimeType);
                                return list;
                            }
                        }
                    } else {
                        // Without sync, a connected device is sent to the remote copy rather than
                        // to older local versions.
                        if (NetworkManager.getInstance().isNetworkConnected()) {    //文件不存在 查看网络状况决定使用联网使用failbackUrl
                            List<Object> result = new ArrayList<Object>(3);
                            result.add("download");
                            result.add(
                                    downloadUrl.substring(0,
                                            downloadUrl.lastIndexOf("/index.html"))
                                            + detectedURL+param);
                            LogUtils.d(logTag,"此wigetID="+widgetId+"version="+version+"detectedURL="+detectedURL+"对应缓存文件不存在, 返回failbackUrl="+downloadUrl);
                            return result;
                        } else {
                            //如果没网检测streampath目录下是否有相同widgetId但是version不同的文件
                            File fileV = new File(streamPath + "/" + widgetId);
                            // Offline: same highest-version search as the sync branch; if the
                            // widget directory is missing or empty, bundled assets are tried next.
                            if (fileV.exists() && fileV.isDirectory() && fileV.listFiles() != null && fileV.listFiles().length > 0) {
                                File[] files = fileV.listFiles(new FileFilter() {
                                    @Override
                                    public boolean accept(File pathname) {
                                        return pathname.isDirectory();
                                    }
                                });

                                String tempVersion = files[0].getName();
                                for (File file : files) {
                                    String tmp = file.getName();
                                    if (BaseTool.compareVersion(tmp, tempVersion) == 1) {
                                        tempVersion = tmp;
                                    }
                                }
                                File file_existV_d = new File(streamPath + File.separator + widgetId + File.separator + tempVersion
                                        + File.separator + detectedURL);
                                if (file_existV_d.exists()) {
                                    String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                                    List<Object> list = new ArrayList<Object>(2);
                                    list.add("useLocal");
                                    list.add("file://" + streamPath + File.separator + widgetId + File.separator + tempVersion
                                            + detectedURL+param);
                                    LogUtils.d(logTag, "此wigetID=" + widgetId + "version=" + tempVersion + " 对应的缓存文件存在，直接使用缓存文件" + "\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                                    return list;
                                }
                            } else {
                                //本地目录不存在则返回asset中的同widgetId并且version最高的文件

                                String[] files = HybridCore.getInstance().getContext().getAssets().list(GmuUtils.constructAssetName("stream/" + widgetId));
                                if(files != null && files.length  > 0) {
                                    String v = files[0];
                                    for (String s : files) {
                                        String tmp = s;
                                        if (BaseTool.compareVersion(tmp, v) == 1) {
                                            v = tmp;
                                        }
                                    }
                                    String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                                    List<Object> list = new ArrayList<Object>(2);
                                    list.add("useLocal");
                                    list.add(GmuUtils.constructAssetName("stream/" + widgetId) + File.separator + v
                                            + detectedURL + param);
                                    LogUtils.d(logTag, "此wigetID=" + widgetId + "version=" + v + " 对应的缓存文件存在，直接使用缓存文件" + "\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                                    return list;
                                }
                            }

                        }
                    }
                }
            }else{
                //首先找本地缓存中相同widgetID，version最高的文件进行使用
                String widgetId = vHost.substring(0, vHost.indexOf("."));
                // widgetId here is the vHost text before its first ".", e.g. "abc" for
                // "abc.vhost.light.com".
                File fileV = new File(streamPath + "/" + widgetId);
                if (fileV.exists() && fileV.isDirectory() && fileV.listFiles() != null && fileV.listFiles().length > 0) {
                    File[] files = fileV.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname.isDirectory();
                        }
                    });

                    String tempVersion = files[0].getName();
                    for (File file : files) {
                        String tmp = file.getName();
                        if (BaseTool.compareVersion(tmp, tempVersion) == 1) {
                            tempVersion = tmp;
                        }
                    }
                    File file_existV_d = new File(streamPath + File.separator + widgetId + File.separator + tempVersion
                            + File.separator + detectedURL);
                    if (file_existV_d.exists()) {
                        String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                        List<Object> list = new ArrayList<Object>(2);
                        list.add("useLocal");
                        list.add("file://" + streamPath + File.separator + widgetId + File.separator + tempVersion
                                + detectedURL+param);
                        LogUtils.d(logTag, "此wigetID=" + widgetId + "version=" + tempVersion + " 对应的缓存文件存在，直接使用缓存文件" + "\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                        return list;
                    }
                } else {
                    //本地目录不存在则返回asset中的同widgetId并且version最高的文件
                    String[] files = HybridCore.getInstance().getContext().getAssets().list(GmuUtils.constructAssetName("stream/" + widgetId));
                    // Same bundled-asset fallback as above, used when no local directory exists
                    // for the widget.
                    if(files != null && files.length  > 0) {
                        String v = files[0];
                        for (String s : files) {
                            String tmp = s;
                            if (BaseTool.compareVersion(tmp, v) == 1) {
                                v = tmp;
                            }
                        }
                        String mimeType = MIMEHelper.getInstance().getMimeType(detectedURL);
                        List<Object> list = new ArrayList<Object>(2);
                        list.add("useLocal");
                        list.add(GmuUtils.constructAssetName("stream/" + widgetId) + File.separator + v
                                + detectedURL+param);
                        LogUtils.d(logTag, "此wigetID=" + widgetId + "version=" + v + " 对应的缓存文件存在，直接使用缓存文件" + "\n  标记:useLocal, detectedURL=" + detectedURL + ",  MimeType=" + mimeType);
                        return list;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获取viewhost的第一段
     * 
     * @param url
     * @return
     */
    public String getFirstSegment(String url) {
        // Returns the text before the first "/", e.g. "abc.vhost.light.com" for
        // "abc.vhost.light.com/page.html"; a non-empty string with no "/" makes substring throw.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(0, url.indexOf("/"));
    }

    /**
     * Returns "" when no widget id can be read from the URL, otherwise the id plus the vhost
     * suffix.
     */
    public String getVhostHost(String url) {
        String appId = getWidgetId(url);
        if (!TextUtils.isEmpty(appId)) {
            return appId + vhostSuffix;
        }
        return "";
    }

    /**
     * For vhost URLs the id is everything before the first ".", e.g. "abc" from
     * "abc.vhost.light.com/x"; for stream URLs it is the first segment after streamPath + "/",
     * e.g. "abc" from "<streamPath>/abc/1.0/index.html". Non-offline URLs and index errors give
     * "".
     */
    public String getWidgetId(String url) {
        String appId = "";
        try {
            if (isOfflineUrl(url)) {
                if (url.contains(vhostSuffix)) {
                    appId = url.substring(0, url.indexOf("."));
                } else {
                    String path = url.substring(url.indexOf(streamPath + "/") + (streamPath + "/").length(), url.length());
                    appId = path.substring(0, path.indexOf("/"));
                }
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return appId;
    }

    /**
     * Cuts the URL before its first "?" or "#" and returns what follows vhostFirstSection, e.g.
     * "abc.vhost.light.com/page.html#top" with "abc.vhost.light.com" gives "/page.html". The host
     * is used as a split regex, so its dots match any character.
     */
    public String extractDetectedUrl(String url, String vhostFirstSection) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        LogUtils.d(logTag,"对原始url="+url+"进行探测");
        if(url.contains("?")||url.contains("#")){
            int tempIndex1 = url.indexOf("?");
            int tempIndex2 = url.indexOf("#");
            int tempIndex;
            // Reached only when at least one of "?" or "#" exists, so when one index is -1 the
            // other is used; otherwise the smaller index wins.
            if(tempIndex1==-1||tempIndex2==-1)
                tempIndex = tempIndex1==-1?(tempIndex2==-1?0:tempIndex2):(tempIndex2==-1?tempIndex1:tempIndex1);
            else
                tempIndex = tempIndex1>tempIndex2?tempIndex2:tempIndex1;
            url = url.substring(0,tempIndex);
        }
        // segs[1] is the piece right after the first match of the host; if the host does not
        // occur, segs has one element and indexing throws.
        String[] segs = url.split(vhostFirstSection);
        String dtctdURL = segs[1];
        LogUtils.d(logTag,"对原始url"+"探测后得到的探测url="+dtctdURL);
        return dtctdURL;
    }

/**
     * Map转换成String字符串
     * @param map
     * @return
     */
    public static String serializeMap(Map map) {
        // Writes entries as key'value joined by "^", e.g. {a=1, b=null} gives "a'1^b'" in the
        // map's iteration order; keys and values must not contain "'" or "^", or parseMap will
        // split them differently.
        StringBuffer sb = new StringBuffer();
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            sb.append(entry.getKey().toString() + "'" + (entry.getValue() == null ? "" : entry.getValue().toString()) + (it.hasNext() ? "^" : ""));
        }
        return sb.toString();
    }

    /**
     * String字符串转换成Map
     * @param str
     * @return
     */
    public static Map parseMap(String str) {
        Map map = new HashMap();
        StringTokenizer items;
        // Reverses serializeMap: each "^" token is split on "'", the first piece being the key and
        // the second the value, or null if none. An entry like "b'" therefore comes back as
        // b=null, and text after a second "'" in a value is dropped.
        for (StringTokenizer entrys = new StringTokenizer(str, "^"); entrys.hasMoreTokens(); map.put(items.nextToken(), items.hasMoreTokens() ? items.nextToken()
            : null))
            items = new StringTokenizer(entrys.nextToken(), "'");
        return map;
    }
    /**
     * Compares dotted numeric versions segment by segment and returns 1, 0 or -1, e.g. "1.10" vs
     * "1.9" gives 1 because 10 > 9; non-numeric segments throw NumberFormatException.
     */
    public static int compareVersionStrings(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] segs1 = version1.split("\\.");
        String[] segs2 = version2.split("\\.");
        int compSegLen = Math.min(segs1.length, segs2.length);  //得到两个版本号中最小段数
        int result = 0;
        int i = 0;
        //逐个比较两个版本号中的每一段，当某一段不相同时，比较结束
        for (; i < compSegLen; i++) {
            result = Integer.parseInt(segs1[i]) - Integer.parseInt(segs2[i]);
            if (result != 0) {
                break;
            }
        }
        //如果没有出现逐段比较没有区别时（即最小段数范围内都是相同的）
        if (result == 0) {
            //过滤掉后面全是0的段（如：1.4.3.0
            // 而1.4.3就不会），
            // 继续比较后面部分是否出现大于0
            for (int j = i; j < segs1.length; j++) {
                if (Integer.parseInt(segs1[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < segs2.length; j++) {
                if (Integer.parseInt(segs2[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        // result is the raw difference of the first unequal segment, so only its sign is returned.
        return result>0? 1 : -1;
    }
    /**
     * Comma-joins the strings with no trailing comma; a null list gives null and an empty list
     * gives "".
     */
    public static String join(List<String> list){
        if(list == null)return null;
        StringBuilder buff = new StringBuilder();
        boolean isFirst = true;
        for(String s : list){
            if(isFirst){
                isFirst = false;
            }else {
                buff.append(",");
            }
            buff.append(s);
        }
        return buff.toString();
    }
    /**
     * Explicit override of the diff-service switch; the value is kept in memory only, while
     * SharedPreferences records just that the setter was called.
     */
    private static boolean disableDiffService;
    public static void setDisableDiffService(boolean asked){
        disableDiffService = asked;
        SharedPreferencesManager.setPreferenceValue("disableDiffServiceCalled", "true");
    }
    /**
     * Once the setter has ever been called, returns the in-memory value, which is false in a new
     * process until the setter runs again. Otherwise reads "disableDiffService" from the "config"
     * object of the GMU "service" config and caches that object in serviceConfig, so later calls
     * skip loading.
     */
    public static boolean isDiffServiceDisabled(){
        if("true".equals(SharedPreferencesManager.getStringPreferenceSaveValue("disableDiffServiceCalled"))){
                return disableDiffService;
        }
        if(serviceConfig == null){
            try {
                JSONObject config = GmuManager.getInstance().loadGmuConfig("service");
                if(config!=null&&config.has("config")){
                    JSONObject obj = config.getJSONObject("config");
                    serviceConfig = obj;
                    // Only a real JSON boolean counts; a string such as "true" yields false.
                    if(serviceConfig.opt("disableDiffService") instanceof Boolean) {
                        boolean isDisable = obj.optBoolean("disableDiffService", false);
                        return isDisable;
                    }else{
                        return false;
                    }
                }else{
                    // A missing config is cached as an empty object so later calls return false
                    // without reloading; a JSONException leaves serviceConfig null, so the next
                    // call tries again.
                    serviceConfig = new JSONObject();
                    return false;
                }
            } catch (JSONException e) {
            }

        }else{
            if(serviceConfig.opt("disableDiffService") instanceof Boolean) {
                boolean isDisable = serviceConfig.optBoolean("disableDiffService", false);
                return isDisable;
            }else{
                return false;
            }
        }
        return false;
    }
    /**
     * Cached "config" section of the service GMU config; null means it has not been loaded yet.
     */
    private static JSONObject serviceConfig = null;
}
