/*
 * Contract for the RPC network layer: asynchronous post, get, upload and download calls deliver
 * their results to a LightRequestCallback, and one synchronous call returns a JSONObject.
 */
package com.wellebex.gmubase.Interface;

import com.wellebex.gmubase.network.LightRequestCallback;

import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * @mainpage GMU RPC接口功能介绍
 * 程的接口模块提供，GMU框架中与Java层相关的所有操作，主要支持的网络协议RPC，
 * 使用方式参见{@link IRpcMananger}
 * @see IRpcMananger
 */

public interface IRpcMananger {
    void rpcPost(URL url,String args,JSONObject data,LightRequestCallback callback);
    void rpcGet(URL url,String args,JSONObject data,LightRequestCallback callback);
    void rpcUpload(URL url,String filePath,String args,JSONObject data,LightRequestCallback callback);
    void rpcDownload(URL url,String filePath,String args,JSONObject data,String downloadPath,LightRequestCallback callback);
    void preLoadDns(String domain);
    void rpcHttpDownload(URL url,String filePath,String args,JSONObject data,String downloadPath,LightRequestCallback callback);
    /**
     * Returns its result to the caller instead of going through a callback, so the caller waits
     * for it.
     */
    JSONObject syncRequest4TokenAndConfig(URL addr, Map<String, String> headers, JSONObject args);
    void resetConfig();
}
