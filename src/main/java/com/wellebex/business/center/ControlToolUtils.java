/*
 * Helper methods for operation-area content. They check a server flag and store its timestamp in
 * preferences, create cache directories, classify image strings and load them with Glide, send a
 * data request with channel and client parameters added, open the notification settings screen,
 * and parse a JSON entry into CenterControlData. Image strings are sorted by their "http", "file"
 * or "res:" prefix and a "gif" suffix. loadAnyImage and loadCroppedImage test these in different
 * orders, so an http URL ending in gif loads as a GIF only in the cropped variant. A "res:" name
 * resolves to a drawable id, a cached file or a file in the control file directory.
 */
package com.wellebex.business.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.wellebex.business.R;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.LightUtils;
import com.wellebex.common.utils.Tool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropTransformation;

import okhttp3.Callback;

/**
 * 控制运营加载图片路径
 */

public class ControlToolUtils {

    /**
     * Base for the image and icon keys below; getCachedImageFile passes IMAGE_URL plus a name to
     * LightUtils.getRealUrl to get a local path.
     */
    public static final String CONTROL_BASE_URL = "shouye.vhost.light.com/control";
    public static final String IMAGE = "image";
    public static final String ICON = "icon";
    public static final String IMAGE_URL =  CONTROL_BASE_URL + "/image";
    public static final String ICON_URL =  CONTROL_BASE_URL + "/icon";

    /**
     * Returns the JSON "flag" boolean, false when it is absent. Only a false flag stores the "ts"
     * string, and only when that string is non-empty; loadFlagTag can later read it back. A true
     * flag leaves the stored value as it was.
     */
    public static boolean checkFlag(JSONObject jsonObject , String key){
        boolean flag = JSONUtils.getBoolean(jsonObject, "flag", false);
        if (!flag) {
            String flagTag = JSONUtils.getString(jsonObject, "ts");
            if (!TextUtils.isEmpty(flagTag)) {
                saveFlagTag(flagTag,key);
            }
        }
        return flag;
    }

    public static void saveFlagTag(String flagTag, String key) {
        // The fixed prefix is joined to the caller's key, so the key "banner" gives the prefix
        // followed by "banner"; loadFlagTag must build the identical string to find the value.
        key = "control_home_data_falg_tag" + key;
        HsConfiguration.getInstance().getDataManager().getPreferences().saveValue(key, flagTag);
    }

    public static String loadFlagTag(String key) {
        key = "control_home_data_falg_tag" + key;
        // Returns "-1" when nothing has been stored for this key.
        return HsConfiguration.getInstance().getDataManager().getPreferences().getValue(key, "-1");
    }

    /**
     * Creates the cache subdirectory and then the category directory beneath it when they are
     * missing, and returns the category path as a string; mkdirs on the category path also creates
     * any missing parents.
     */
    public static String getWinnerCacheDir(String categary) {
        String path = HsConfiguration.getInstance().getContext().getCacheDir().getAbsolutePath();
        File file = new File(path + "/winner");
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(path + "/winner/" + categary);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + "/winner/" + categary;
    }


    /**
     * 判断该图片是否是Http链接、File路径或Resource路径
     */
    public static boolean isImageSource(String imageUrl) {
        // True for any of the three accepted forms; a null or empty string fails all three checks.
        return isHttpUrl(imageUrl) || isFileUrl(imageUrl) || isResourceUrl(imageUrl);
    }

    /**
     * 判断该图片是否是Http链接
     */
    public static boolean isHttpUrl(String imageUrl) {
        // A prefix test only, so both http and https match, as does any string starting with those
        // four letters.
        return !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http");
    }

    /**
     * 判断该图片是否是FIle路径
     */
    public static boolean isFileUrl(String imageUrl) {
        return !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("file");
    }

    /**
     * 判断该图片是否是GIF文件
     */
    public static boolean isGifUrl(String imageUrl) {
        // A suffix test with no dot and no case handling: "a.gif" matches, "a.GIF" does not.
        return !TextUtils.isEmpty(imageUrl) && imageUrl.endsWith("gif");
    }

    private static final String resource = "res:";

    /**
     * 判断该图片是否是Resource路径
     */
    public static boolean isResourceUrl(String imageUrl) {
        return !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith(resource);
    }

    /**
     * 根据Resource路径和Resource路径格式化规则 获取Resource Id
     */
    public static int getResourceId(Context context, String imageUrl) {
        // Falls back to the default home icon only for an empty string. For a non-empty name,
        // getIdentifier returns 0 when no drawable of that name exists, and that 0 is returned as
        // is. Example: "res:icon_x" looks up the drawable icon_x in the app's own package.
        int result = R.drawable.icon_home_default;
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith(resource)) {
                imageUrl = imageUrl.substring(resource.length(), imageUrl.length());//获取资源名称
            }
            ApplicationInfo info = context.getApplicationInfo();
            result = context.getResources().getIdentifier(imageUrl, "drawable", info.packageName);
        }
        return result;
    }

    /**
     * 根据缓存目录和Resource路径和Resource路径格式化规则 获取控运营图片本地路径
     */
    public static File getCachedImageFile(Context context, String imageUrl) {
        // Strips "res:", so "res:banner.png" becomes "banner.png", then asks LightUtils for the
        // path of IMAGE_URL plus that name. Returns null for empty input or an empty resolved
        // path.
        File file = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith(resource)) {
                imageUrl = imageUrl.substring(resource.length(), imageUrl.length());//获取资源名称
            }
            String path = LightUtils.getRealUrl(IMAGE_URL + "/" + imageUrl);
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
            }
        }
        return file;
    }

    /**
     * 根据应用文件目录和Resource路径和Resource路径格式化规则 获取控运营图片本地路径
     */
    public static File getLocalImageFile(Context context, String imageUrl) {
        File file = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith(resource)) {
                imageUrl = imageUrl.substring(resource.length(), imageUrl.length());//获取资源名称
            }
            // The path is built by string concatenation, so the emptiness check below always
            // passes and any non-empty input yields a File, whether or not the file exists.
            String path = LightUtils.getControlFilePath(context, IMAGE) + File.separator + imageUrl;
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
            }
        }
        return file;
    }

    public static String getChannel()
    {
        return Tool.getChannel();
    }


    /**
     * 获取各个区域的运营数据
     */
    public static void requestControlData(Map<String,String> paramsMap, Callback callback) {
        // A null map is replaced by a new one. A supplied map is changed in place, so the caller
        // sees the four added entries, and any values already under those keys are overwritten.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }

        paramsMap.put("channel", getChannel());
        // The same channel value is sent under two parameter names.
        paramsMap.put("channel_name", getChannel());
        paramsMap.put("client_version", "6.2.8.3");
        paramsMap.put("client_type", "android");

        // The response or failure is handed to callback through OkHttpUtils.
        OkHttpUtils.request(ServerAddr.controlAdActivityQueryUrl, paramsMap, callback);
    }
    /**
     * 通知未开启提示框的按钮回调：index 为 1（去开启）时打开本应用的系统通知设置页，0（取消）不处理
     */
    public static void notificationsClick(int index, Context context) {
        // Any index other than 1 returns without doing anything.
        if (index != 1) {
            return;
        }
        Intent intent = new Intent();
        // From Android 8.0 (API 26), the app's own notification settings page can be opened
        // directly. Older versions fall back to the app details page, named by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**============================================= Glide加载图片start =============================================**/
    public static void loadImage(String imgUrl, ImageView imageView, Context mContext) {
        // Shows the default home icon as the error image.
        loadAnyImage(imgUrl,imageView,mContext,R.drawable.icon_home_default);
    }

    public static final String MY_CHOICE_HOME_ICON = "my_choice_home_icon";
    public static final String HOME_PRODUCT_INFO = "home_product_info";
    public static final String MYSTOCK_PRODUCT_INFO = "mystock_product_info";
    public static final String HOME_INTEGRATION = "home_integration";
    public static final String HOME_COLUMN_ICON = "home_column_icon";

    public static final String BANNER = "banner";
    public static final String BANNER_URL =  CONTROL_BASE_URL + "/" + BANNER;
    /**
     * 加载缓存图片
     * @param areaTitle 加载图片的标题，例如banner图，又或者是我的自选首页
     */
    public static void loadCachedImage(String areaTitle, ImageView imageView, Context mContext , int errorId) {
        // Only "res:" strings are handled, and anything else leaves the ImageView unchanged. The
        // name is resolved to a file through getCachedImageFile.
        if (isResourceUrl(areaTitle)){
            File imageFile = ControlToolUtils.getCachedImageFile(mContext, areaTitle);
            RequestBuilder<Drawable> requestBuilder;
            requestBuilder = Glide.with(mContext).load(imageFile)
                    .error(errorId);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    /**
     * 加载应用本地图片
     */
    public static void loadLocalImage(String localImgRes, ImageView imageView, Context mContext ,int errorId) {
        // Same as loadCachedImage, but the file comes from the app's control file directory
        // through getLocalImageFile.
        if (isResourceUrl(localImgRes)){
            File imageFile = ControlToolUtils.getLocalImageFile(mContext, localImgRes);
            RequestBuilder<Drawable> requestBuilder;
            requestBuilder = Glide.with(mContext).load(imageFile)
                    .error(errorId);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    /**
     * 通用加载图片方法
     */
    public static void loadAnyImage(String imgUrl, ImageView imageView, Context mContext , int errorId) {
        // Branch order matters. An http URL ending in gif takes the first branch and loads as a
        // plain Drawable. The GIF branch is reached only by file or res: strings ending in gif,
        // and it loads the raw string.
        if (isImageSource(imgUrl)) {
            if (isHttpUrl(imgUrl)){
                RequestBuilder<Drawable> requestBuilder;
                requestBuilder = Glide.with(mContext).load(imgUrl).error(errorId);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            } else if (isGifUrl(imgUrl)){
                RequestBuilder<GifDrawable> gifRequestBuilder = Glide.with(mContext).asGif();
                gifRequestBuilder.load(imgUrl)
                        .error(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView);
            }else if (isFileUrl(imgUrl)){
                RequestBuilder<Drawable> requestBuilder;
                requestBuilder = Glide.with(mContext).load(imgUrl).error(errorId);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            }else if (isResourceUrl(imgUrl)){
                // The "res:" name is turned into a drawable id, which Glide loads in place of the
                // string.
                int resId = getResourceId(mContext, imgUrl);
                RequestBuilder<Drawable> requestBuilder;
                requestBuilder = Glide.with(mContext).load(resId).error(errorId);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            }
        }
    }

    /**
     * 加载裁剪图片
     */
    public static void loadCroppedImage(String imgUrl, ImageView imageView, Context mContext , int errorId ,int width ,int height) {
        // Unlike loadAnyImage, the GIF test comes first, so an http URL ending in gif loads as an
        // animated GIF. Every branch applies a CropTransformation to width by height, anchored at
        // the bottom. Any exception thrown while building the request is logged and swallowed,
        // leaving the view unchanged.
        try {
            if (isImageSource(imgUrl)) {
                if (isGifUrl(imgUrl)){
                    RequestBuilder<GifDrawable> gifRequestBuilder = Glide.with(mContext).asGif();
                    gifRequestBuilder.load(imgUrl)
                            .error(errorId)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new CropTransformation(width,height, CropTransformation.CropType.BOTTOM))
                            .into(imageView);
                }else if (isHttpUrl(imgUrl)){
                    RequestBuilder<Drawable> requestBuilder;
                    requestBuilder = Glide.with(mContext).load(imgUrl).error(errorId);
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new CropTransformation(width,height, CropTransformation.CropType.BOTTOM))
                            .into(imageView);
                }else if (isFileUrl(imgUrl)){
                    RequestBuilder<Drawable> requestBuilder;
                    requestBuilder = Glide.with(mContext).load(imgUrl).error(errorId);
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new CropTransformation(width,height, CropTransformation.CropType.BOTTOM))
                            .into(imageView);
                }else if (isResourceUrl(imgUrl)){
                    int resId = getResourceId(mContext, imgUrl);
                    RequestBuilder<Drawable> requestBuilder;
                    requestBuilder = Glide.with(mContext).load(resId).error(errorId);
                    requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new CropTransformation(width,height, CropTransformation.CropType.BOTTOM))
                            .into(imageView);
                }
            }
        }catch (Exception e){
            HsLog.error(e.getMessage());
        }
    }
    /**============================================= Glide加载图片end =============================================**/
    /**============================================= 控运营数据处理方法start =============================================**/

    public static CenterControlData parseControlData(JSONObject subData) {
        // Reads image_path, title and serial_no directly, with serial_no stored as id. The jump
        // URL and content come from the nested-object helpers below. activity_name is added as the
        // control_web_title parameter only when it is non-empty; otherwise getIntents stays null.
        // Any exception returns null instead of a partly filled object.
        CenterControlData data = new CenterControlData();
        try {
            data.setImg(JSONUtils.getString(subData, "image_path"));
            data.setEvt(getJumpUrl(subData));
            data.setText(getContent(subData));
            data.setTitle(JSONUtils.getString(subData,"title"));
            if (!TextUtils.isEmpty(JSONUtils.getString(subData,"activity_name"))) {
                data.addIntent("control_web_title", JSONUtils.getString(subData,"activity_name"));
            }
            data.setId(JSONUtils.getString(subData, "serial_no"));

        } catch (Exception e) {
            return null;
        }
        return data;
    }

    /**
     * Returns "" when subData or its jump_address_android object is null, and also when any
     * exception or error is thrown while reading it.
     */
    public static String getJumpUrl(JSONObject subData) {
        try {
            try {
                if (subData == null || subData.optJSONObject("jump_address_android") == null) {
                    return "";
                }

                // Reads client_jump_url from the nested object; optJSONObject is called a second
                // time here instead of reusing the result of the check.
                return subData.optJSONObject("jump_address_android").optString("client_jump_url");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } catch (Throwable ef) {

        }
        return "";
    }

    /**
     * Same pattern as getJumpUrl: content is read from the content_form object, and "" is returned
     * when that object is missing or anything is thrown.
     */
    public static String getContent(JSONObject subData) {
        try {
            if (subData == null || subData.optJSONObject("content_form") == null) {
                return "";
            }
            return subData.optJSONObject("content_form").optString("content");
        } catch (Throwable ef) {

        }
        return "";
    }

    /**============================================= 控运营数据处理方法end =============================================**/
}
