package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.UAManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.update.H5OfflinePackManager;

import java.util.List;

import org.json.JSONObject;

public class LightWebView extends WebView {
    /**
     * Loaded once at the end of the constructor; when null, composeUrl falls back to
     * asyncLoadEnabled = true.
     */
    JSONObject mGmuConfig = null;
    public LightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSettings = getSettings();

        //webSettings
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.NORMAL );

        webSettings.setJavaScriptCanOpenWindowsAutomatically( true );
        webSettings.setDomStorageEnabled( true );

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // With overview mode on, the page is laid out at its declared viewport width and scaled to
        // fit the screen.
        webSettings.setUseWideViewPort(true);

        //文字大小固定
        webSettings.setTextZoom( 100 );

        // 设置支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //设置是否显示用来缩放的控件
        webSettings.setDisplayZoomControls(false);

        //是否记住用户的密码
        webSettings.setSavePassword(false);

        //是否允许访问文件
        webSettings.setAllowFileAccess( true );

        // The file-URL access setters exist only from API 16, hence the guard; both stay off while
        // plain file access above stays on.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
        {
            //设置是否应允许WebView使用通过“文件：//”的URL加载来自本地文件系统的脚本。使用此功能时要小心
            webSettings.setAllowFileAccessFromFileURLs( false );
            //设置是否允许通过“文件://”URL加载的内容发起跨来源请求。使用此功能时要小心，
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        //是否允许URI方案从这个WebView访问内容提供程序
        webSettings.setAllowContentAccess( true );

        //HTML5 DB支持
        webSettings.setDatabaseEnabled( true );
        // The sandbox path has no trailing slash, hence the leading "/"; the database and the app
        // cache share this one directory.
        String webCachePath = GmuUtils.getSandBoxPathNoSlash() + "/webcache";
        webSettings.setDatabasePath( webCachePath );
        webSettings.setAppCachePath( webCachePath );
        webSettings.setAppCacheEnabled( true );

        // The default user agent is passed to UAManager with an empty second argument, and the
        // result replaces it.
        webSettings.setUserAgentString( UAManager.getLightUA( webSettings.getUserAgentString(), "" ) );

        // getDir creates the app-private "database" directory if it is missing, and geolocation
        // permissions are stored there.
        webSettings.setGeolocationDatabasePath( context.getDir( "database", Context.MODE_PRIVATE ).getPath() );
        webSettings.setGeolocationEnabled( true );

        //javascriptObject injected in androidJB
        if( Build.VERSION.SDK_INT < 17 ){
            // Runs only below API 17; removes built-in interface names that older WebView versions
            // expose to page scripts.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibilityTraversal");
            removeJavascriptInterface("accessibility");
        }

        //Enable debugging remote content of WebViews
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 )
        {
            //启用调试远程网页的WebView的与 Chrome Web 调试工作
            WebView.setWebContentsDebuggingEnabled(true);
        }

        //允许https请求中加载http内容
        if ( Build.VERSION.SDK_INT >= 21 )
        {
            //MIXED_CONTENT_COMPATIBILITY_MODE 5.0 http > https
            webSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );

            // 设置是否允许在WebView中使用第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        // The bridge receives both the context and this view; page scripts reach it under the name
        // "hsbridge".
        addJavascriptInterface(new WellebexJSBridge(context,this), "hsbridge");
        mGmuConfig = GmuManager.getInstance().loadGmuConfig("web");

    }
    public LightWebView(Context context) {
        // Delegates with null attributes, so views built in code get the same setup.
        this(context,null);
    }

    /**
     * 拼接url,网络或file链接在有本地缓存时替换为本地文件,gmu或者相对路径的增加前缀
     * @param uri 输入链接
     * @param gmuConfig 页面config
     * @return 拼接以后的URL,无法解析时为null
     */
    public String composeUrl(String uri, GmuConfig gmuConfig)
    {
        String result = null;
        // A null or empty uri is returned unchanged.
        if (TextUtils.isEmpty(uri))
        {
            result = uri;
        }
        else
        {
            //1. gmu
            if (uri.startsWith("gmu://"))
            {
                //增加兼容处理命令方式的url
                JSONObject parseResult = GmuManager.getInstance().parseGmuUrl(uri);
                if (parseResult != null) {
                    // already parsed, use The startPage as final uri
                    if ( parseResult.has("args"))
                    {
                        JSONObject args = parseResult.optJSONObject("args");
                        if (args.has("startPage"))
                        {
                            String startPage = args.optString("startPage");
                            if (!TextUtils.isEmpty(startPage)) {
                                uri = startPage;
                            }
                        }
                    }
                    else if (parseResult.has("template") && parseResult.has("pageid")) {
                        // Otherwise the start page comes from the inputParams of the config built
                        // from template and pageid. The rewritten uri then goes through the scheme
                        // checks below, so a start page such as "index.html" ends up as a local
                        // file path.
                        String template = parseResult.optString("template");
                        String pageid = parseResult.optString("pageid");

                        // config
                        GmuConfig gconfig = GmuManager.getInstance().parseGmuConfig(template, pageid, null);
                        if (gconfig != null) {
                            JSONObject inputParams = gconfig.getInputParams();
                            if (inputParams != null && inputParams.has("startPage")) {
                                uri = inputParams.optString("startPage");
                            }
                        }
                    }
                }
            }
            //2. web或file
            if (uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("ftp://") || uri.startsWith("sftp://")
                    || uri.startsWith("file://") || uri.startsWith("local:"))
            {
                // Precedence is the passed page's config, then the "config" object of the web gmu
                // config, then true.
                boolean asyncLoadEnabled = true;
                if (gmuConfig != null && gmuConfig.getConfig() != null)
                {
                    asyncLoadEnabled = gmuConfig.getConfig().optBoolean("asyncLoadEnabled",true);
                }
                else if (mGmuConfig!=null)
                {
                    JSONObject config = mGmuConfig.optJSONObject("config");
                    if (config!=null)
                    {
                        asyncLoadEnabled = config.optBoolean("asyncLoadEnabled",true);
                    }
                }
                if (asyncLoadEnabled)
                {
                    String localUri = getLocalUrl( uri );
                    if( !TextUtils.isEmpty(localUri) ) {
                        return "file://" + localUri;
                    }
                }

                result = uri;
            }
            //3. uri(vhost...
            else  if( uri.contains("vhost.light.com") )
            {
                try
                {
                    // The returned list holds a type string at index 0 and a URL at index 1.
                    List<Object> mapList = H5OfflinePackManager.getInstance().resolveLocalResource( uri );
                    if ( null == mapList ) {
                        result = null;
                    } else {
                        String type = (String)mapList.get(0);
                        // "useLocal" and "download" both yield the second element. Any other type,
                        // a null list or an exception (bad casts included) yields null.
                        if ( "useLocal".equalsIgnoreCase(type) ) {
                            String url = (String)mapList.get(1);
                            result = url;
                        } else if ( "download".equalsIgnoreCase(type) ) {
                            String url = (String)mapList.get(1);
                            result = url;
                        } else {
                            result = null;
                        }
                    }
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                    result = null;
                }
            }
            //4. local file
            else
            {
                String gmuUrl = GmuManager.getInstance().getGmuFilePath();
                if(!TextUtils.isEmpty(gmuUrl)){
                    // gmuUrl is joined to dir directly, so it must end with a slash.
                    String dir = "data/";
                    if(GmuManager.getInstance().getPreviewStatus()){
                        dir = "www/";
                    }

                    if (!GmuUtils.fileIsExists(gmuUrl+dir)) {
                        result = "file:///android_asset/"+GmuUtils.constructAssetName("www")+"/"+uri;
                    }
                    else {
                        result = "file://" + gmuUrl+dir+uri;
                    }
                }
                else {
                    result =  "file://" + GmuUtils.getSandBoxPathNoSlash()+"/data/"+uri;
                }

            }
        }
        return result;
    }

    private String getLocalUrl(String onlineUrl) {
        String widgetID = H5ResourceUpdateSessionManager.getInstance().getWidgetIDFromMatchedURI( onlineUrl );
        if ( !TextUtils.isEmpty(widgetID) ) {
            String urlLoad = H5ResourceUpdateSessionManager.getInstance().getMatchedUrlFromLoaclFiles(widgetID, onlineUrl);
            if ( !TextUtils.isEmpty(urlLoad) ) {
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask( widgetID );
                return urlLoad;
            } else {
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask( widgetID );
            }
        }
        return null;
    }

}
