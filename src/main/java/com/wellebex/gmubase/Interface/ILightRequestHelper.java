package com.wellebex.gmubase.Interface;

import android.app.Activity;
import android.content.Context;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.h5update.H5DownLoadBean;

import java.net.URL;

import org.json.JSONObject;

/**
 * @mainpage ilightrequesthelper
 * ilightrequesthelper是GMU TCPS接口最重要的辅助接口
 *    ilightrequesthelper 系统接口,并且有几个控制方法供使用。
 * @see ilightrequesthelper
 */

public interface ILightRequestHelper {
    /**
     * @brief get the server version G2
     * @details stardard function
     */
    void getConfig();
    /**
     * @brief get the server version G3 and it will cache it
     * @details stardard function
     * @see LightRequestCallback
     */
    void getConfig(LightRequestCallback callback);
    /**
     * @brief poll the v3 config
     * @details stardard function
     */
    boolean isConfigUpdated();
    /**
     * @brief send an asynchronize request to server
     * @details stardard function
     * @see LightRequestCallback
     * @param host send ip address
     * @param version config version of server
     */
    void request(String host, String version, JSONObject props, LightRequestCallback callback);
    /**
     * @brief sync request to get token
     * @details stardard function
     * @param key
     */
    JSONObject syncGetToken(String key);
    /**
     * @brief sync get config
     * @details stardard function
     */
    JSONObject syncGetConfig();
    /**
     * @brief send an asynchronize request to server
     * @details stardard function
     * @see LightRequestCallback
     * @param key
     */
    void getToken(String key, LightRequestCallback callback);
    /**
     * @brief set the device uuid
     * @details stardard function
     */
    void setDeviceUUID(String uuid);
    /**
     * @brief get the device uuid
     * @details stardard function
     */
    String getDeviceUUID();
    /**
     * @brief download a from server and to file path
     * @details stardard function
     * @see H5DownLoadBean
     * @see LightRequestCallback
     * @param someH5
     * @param host
     * @param props
     * @param downloadPath
     * @param callback
     */
    void download(H5DownLoadBean someH5,String host, JSONObject props, String downloadPath, LightRequestCallback callback);
    /**
     * @brief upload a from file path to server
     * @details stardard function
     * @see LightRequestCallback
     * @param url
     * @param uploadPath
     * @param fileName
     * @param props
     * @param callback
     */
    void upload(URL url, String uploadPath, String fileName, JSONObject props, LightRequestCallback callback);
    /**
     * @brief init request2step
     * @param act
     */
    void init(Activity act);

    /**
     * Token validity reported as an int code.
     */
    int checkTokenValid();
    /**
     * @brief get lightkey
     * @details expand functions
     * @param ctx
     */
    void loadLightLicense(Context ctx);
    /**
     * @brief get uri sign key
     * @param host
     * @return sign json
     */
    String getSignatureJson(String host, String url, String path, String args, String fetchMethod);
    /**
     * @brief get lightkey
     * @param ctx
     * @return lightkey-array
     */
    JSONObject getLightLicense(String licenseId, Context ctx);
    /**
     * @brief get lightkey content
     * @param ctx
     * @return lightkey-array
     */
    JSONObject getLightLicenseContent(Context ctx);
    /**
     * @brief set tcps svr config
     * @param config svrcfg
     */
    void setConfig(JSONObject config);
    /**
     * @brief get lightkey path
     * @return lightkey path
     */
    String getLicensePath();
    /**
     * @brief set tcps token
     * @param config token
     */
    void setTokenConfig(JSONObject config);
    /**
     * @brief get signature url
     * @param token token
     */
    String getSignatureUrl(String host, String uri,String fetchMethod,JSONObject token);
    /**
     * Same as the four-argument form, with the key version stated explicitly.
     */
    String getSignatureUrl(String host,String uri,String fetchMethod,JSONObject token,String keyversion);

    /**
     * @brief sort array
     * @param args
     * @return
     */
    String[] CollectionsSort(String[] args);
    /**
     * @brief get flag server
     * @param key
     * @return flag server
     */
    String getFlagServer(String key);
    /**
     * @brief get h5 host suffix
     * @return h5 host suffix
     */
    String getH5HostSuffix();
    /**
     * @brief get mLock
     * @return lock object
     */
    Object getmLock();
}
