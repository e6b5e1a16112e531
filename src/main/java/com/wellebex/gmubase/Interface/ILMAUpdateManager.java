package com.wellebex.gmubase.Interface;

import android.content.Context;
import android.os.Handler;

import com.wellebex.gmubase.network.LightRequestCallback;

import org.json.JSONObject;

/**
 * @mainpage ilmaupdatemanager
 * ilmaupdatemanager是GMU更新模块统一入口
 *    私有参数必须以_开头。
 * @see ilmaupdatemanager
 */
public interface ILMAUpdateManager {
    /**
     * @brief 基于key更新小程序
     * @param appid
     * @param url
     * @param sign
     */
    void applyStreamPack(String appid, String url, String sign);
    /**
     * @brief full pack小程序更新入口
     */
    void unzipStream();
    /**
     * @brief MP小程序更新接口
     * <pre>
     * * mini:{
     * *   _type, //
     * *              1:JS_CORE_UPDATE07
     * *              2:MP 推荐版本更新
     * *              3:MP 内容更新（路由）,代替之前的MPMINI_UPDATE2 MPMINI_UPDATE3
     * *
     * *   _system, //指定系统升级,默认是HOMEPAGE
     * *   pageId, //需要开放页面ID,用；隔开
     * *   secret,
     * *   url,
     * *   mpminiKey,
     * *   version,
     * *   checksum,//不传则走不校验接口
     * *   props: { //请不要放无用字段
     * *     env,
     * *     key,
     * *     md5,
     * *     zipUrl, // type=3 是下载路径。
     * *     md5_1,  // 设版本更新更新
     * *     zipUrl_1
     * *   }
     * * }
     * </pre>
     * @param mpminiKey 必选
     * @param config 请参考上面描述
     */
    void mpUpdateByKey(Context app, String mpminiKey, JSONObject config);
    /**
     * @brief 基于key预更新小程序
     * @param mpminiKey
     * @param config key & version必填
     */
    void preMPUpdateByKey(Context app, String mpminiKey, JSONObject config);
    /**
     * @brief 根据key服务根据key请求 minizip.
     * @param config
     * @param androidId  service/test
     * @param handler 回调
     */
    void fetchMiniZip(JSONObject config, String androidId, Handler handler);
    /**
     * @brief 获取小程序信息
     * @param app
     * @param key
     * @param config
     * @param cb
     */
    void getMiniAppInfo(Context app, String key, JSONObject config, LightRequestCallback cb);

    /**
     * @brief 小程序更新接口
     * @param key
     * <pre>
     * * config:
     * *   version
     * *   system
     * *   props
     * </pre>
     * @param config 更新参数
     * @param cb 更新回调
     */
    void getMiniAppPackUrl(String key, JSONObject config, LightRequestCallback cb);

    /**
     * 根据关键字短信ID搜索小程序列表
     * * 两种组合：keyword
     * *          smsid
     * * @body optional:{
     * *   platform,
     * *   catalogId
     * * }
     * */
    void searchMiniListForKeyWord(String keyword, JSONObject optional, LightRequestCallback cb);

    /**
     * @brief 在线更新小程序文件返回path
     * @param url
     * @param filePath
     * @param cb
     */
    void downloadMiniIcon(String url, String filePath, IDownloadInterface cb);

    /**
     * type, path and fromMobOs are passed through to the upload; the outcome is reported through
     * the handler.
     */
    void uploadMiniImgForMPKey(Context ctx, String MPKey, int type, Handler handler, String path, String fromMobOs);

    /**
     * @brief 反馈小程序升级结果
     * @param params
     * * params:{
     * *  mpminiKey,
     * *  owner,
     * *  scode, //MIRROR_0001 成功，其它失败
     * *  description,
     * *  downTYPE, //2:CSDK 3:JS增量 4:全量
     * *  result,
     * *  downTIME, //升级耗时，单位毫秒
     * *  instTIME, //下载耗时单位毫秒
     * *  fromMobOs
     * * }
     */
    void uploadFeedbackForMPKey(String params, String fromMobOs, String msg, Handler handler);
}
