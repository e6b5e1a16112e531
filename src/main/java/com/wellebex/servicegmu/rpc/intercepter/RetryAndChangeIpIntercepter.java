/*
 * Rewrites each outgoing OkHttp request so it goes to an IP address chosen by DnsManager instead
 * of the host name, and retries other addresses when it fails. The host comes from the request's
 * Host header with any port cut off, and a host with a recorded working address is sent there once
 * with no retry. Otherwise the fastest address from getFastIp is tried first, then each other
 * address listed for the host, then the original URL, stopping at the first 200 reply. Each
 * rewrite sets the Host header to the real host name, and when the last attempt ends without a
 * response the recorded exception type is thrown again.
 */
package com.wellebex.servicegmu.rpc.intercepter;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.IpModel;
import com.wellebex.servicegmu.rpc.utils.Tools;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 自定义拦截器，遇到网络异常情况，自动换ip重试。
 */
public class RetryAndChangeIpIntercepter implements Interceptor {

    /**
     * Set by each call that takes the fast-IP path, then read by the retry loop to skip the
     * address already tried; as an instance field it is shared by every request this interceptor
     * handles.
     */
    IpModel currentIpModel;

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        Log.i("RpcSDK", "RetryAndChangeIpIntercepter: start *******");
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String oldUrl = httpUrl.toString();
        String providerUrl = oldUrl; // 原始地址，最后一次重试时使用。

        // 请求头中的域名，去掉端口
        String host = getRealHost(request.header("host"));
        String realIp;

        // A non-empty value means DnsManager holds an address already known to work for this host;
        // this interceptor only reads it and never records one.
        String currentHost = DnsManager.getInstance().getCurrentHost(host);
        if (!TextUtils.isEmpty(currentHost)) { // 已经记录最终成功的ip。
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: currentHost is not null,just Request - " + currentHost);
            Request.Builder newRequest = request.newBuilder();
            if (currentHost.contains(":")) {
                // The port from the recorded address goes into the Host header: host h with
                // recorded x:8443 gives Host h:8443, while a recorded x without a port gives plain
                // h.
                newRequest.header("host", host + currentHost.substring(currentHost.indexOf(":"), currentHost.length()));
            } else {
                newRequest.header("host", host);
            }
            // String.replaceFirst treats the host name as a regular expression and swaps its first
            // match in the URL for the recorded address; this path returns the first outcome,
            // exceptions included, with no retry.
            newRequest.url(oldUrl.replaceFirst(Tools.getHostName(oldUrl), currentHost));
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: the host has replaced with ip " + currentHost);
            return chain.proceed(newRequest.build());
        }

        Log.i("RpcSDK", "RetryAndChangeIpIntercepter: currentHost is null, do getFastIp");
        currentIpModel = DnsManager.getInstance().getFastIp(host);
        // With no fast address the request goes on unchanged and none of the retry steps run.
        if (currentIpModel == null || TextUtils.isEmpty(currentIpModel.ip)) {
            Log.e("RpcSDK", "RetryAndChangeIpIntercepter: getFastIp failed !!!");
            return chain.proceed(request);
        }
        String ip = currentIpModel.ip;
        String hostKey = host;
        // A port of -1 means the entry has none; with port 8080 the URL host becomes ip:8080 and
        // the Host header becomes h:8080.
        if (currentIpModel.port != -1) {
            ip = ip + ":" + currentIpModel.port;
            hostKey = host + ":" + currentIpModel.port;
        }
        realIp = ip;
        Request.Builder newRequest = request.newBuilder();
        newRequest.header("host", hostKey); // host
        String newUrl = oldUrl.replaceFirst(Tools.getHostName(oldUrl), realIp);
        newRequest.url(newUrl);

        Log.i("RpcSDK", "RetryAndChangeIpIntercepter: the host has replaced with ip " + realIp);
        Request newNetRequest = newRequest.build();
        Response response = null;
        // exception is set only for the two timeout types, so a plain IOException updates just
        // exceptionMessage and leaves any earlier timeout type in place for the rethrow below.
        String exception = "";
        String exceptionMessage = "";
        try {
            response = chain.proceed(newNetRequest);
        } catch (SocketTimeoutException e) {
            exception = "SocketTimeoutException";
            exceptionMessage = e.getMessage();
            Log.e("RpcSDK", e.getMessage());
        } catch (ConnectTimeoutException e) {
            exception = "ConnectTimeoutException";
            exceptionMessage = e.getMessage();
            Log.e("RpcSDK", e.getMessage());
        } catch (IOException e) {
            exceptionMessage = e.getMessage();
            Log.e("RpcSDK", String.valueOf(e.getMessage()));
        }
        // Runs while no 200 reply has come, walking the host's address list by index and
        // re-reading its size each pass; any other code counts as failure, so a 3xx or 4xx reply
        // also moves on to the next address.
        for (int i = 0; (null == response || response.code() != 200) && i < DnsManager.getInstance().getIpsByHost(host).size(); i++) {
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: Request is not successful - " + newNetRequest.url().toString());
            IpModel tempModel = (IpModel) DnsManager.getInstance().getIpsByHost(host).get(i);
            if (tempModel == null || TextUtils.isEmpty(tempModel.ip)) {
                continue;
            }
            // Only the ip is compared, so an entry with the fast address's ip is skipped whatever
            // its port.
            if (tempModel.ip.equals(currentIpModel.ip)) {
                continue;
            }
            String realIp2 = tempModel.ip;
            String hostKey2 = host;
            if (tempModel.port != -1) {
                realIp2 = realIp2 + ":" + tempModel.port;
                hostKey2 = host + ":" + tempModel.port;
            }
            // newUrl already holds the address from the previous attempt, so that address is the
            // one replaced here.
            newUrl = newUrl.replaceFirst(Tools.getHostName(newUrl), realIp2); // 替换url里面的地址为新的ip。
            newNetRequest = newNetRequest.newBuilder().url(newUrl).header("host", hostKey2).build();
            // With 5 IPs, indexes 3 and 4 take this branch; an IOException from those attempts is
            // recorded as in the others, so the original-URL attempt still follows.
            if (i >= DnsManager.getInstance().getIpsByHost(host).size() - 2) {
                // 已经重试快要结束了。
                try {
                    response = chain.proceed(newNetRequest);
                } catch (SocketTimeoutException e) {
                    exception = "SocketTimeoutException";
                    exceptionMessage = e.getMessage();
                    Log.e("RpcSDK", e.getMessage());
                } catch (ConnectTimeoutException e) {
                    exception = "ConnectTimeoutException";
                    exceptionMessage = e.getMessage();
                    Log.e("RpcSDK", e.getMessage());
                } catch (IOException e) {
                    exceptionMessage = e.getMessage();
                    Log.e("RpcSDK", String.valueOf(e.getMessage()));
                }
            } else {
                try {
                    response = chain.proceed(newNetRequest);
                } catch (SocketTimeoutException e) {
                    exception = "SocketTimeoutException";
                    exceptionMessage = e.getMessage();
                    Log.e("RpcSDK", e.getMessage());
                } catch (ConnectTimeoutException e) {
                    exception = "ConnectTimeoutException";
                    exceptionMessage = e.getMessage();
                    Log.e("RpcSDK", e.getMessage());
                } catch (IOException e) {
                    exceptionMessage = e.getMessage();
                    Log.e("RpcSDK", String.valueOf(e.getMessage()));
                }
            }
        }
        // 最后尝试用原始地址请求
        if (null == response || response.code() != 200) {
            Log.i("RpcSDK", "RetryAndChangeIpIntercepter: Request is not successful - " + newNetRequest.url().toString() + ",Request original url:" + request.url().toString());
            // Only the URL is reset; the Host header from the last rewrite carries over to this
            // final attempt.
            newNetRequest = newNetRequest.newBuilder().url(providerUrl).build();
            try {
                response = chain.proceed(newNetRequest);
            } catch (SocketTimeoutException e) {
                exception = "SocketTimeoutException";
                exceptionMessage = e.getMessage();
                Log.e("RpcSDK", e.getMessage());
            } catch (ConnectTimeoutException e) {
                exception = "ConnectTimeoutException";
                exceptionMessage = e.getMessage();
                Log.e("RpcSDK", e.getMessage());
            } catch (IOException e) {
                exceptionMessage = e.getMessage();
                Log.e("RpcSDK", String.valueOf(e.getMessage()));
            }
            // The original-URL attempt failed without a response, so the last recorded exception
            // type is thrown again with its message, even when the message is empty.
            if (null == response) {
                if ("SocketTimeoutException".equals(exception)) {
                    throw new SocketTimeoutException(exceptionMessage);
                } else if ("ConnectTimeoutException".equals(exception)) {
                    throw new ConnectTimeoutException(exceptionMessage);
                }
                throw new IOException(exceptionMessage);
            }
        }
        // This can be a non-200 response when the original URL answered with another code, since
        // only a null response leads to a throw.
        return response;
    }

    // 获取真正的域名。由于从请求头中获取的host可能带有端口。
    private String getRealHost(String host) {
        // A null or empty header gives an empty host; h:8080 gives h.
        if (!TextUtils.isEmpty(host)) {
            if (host.contains(":")) {
                host = host.substring(0, host.indexOf(":"));
            }
        } else {
            host = "";
        }
        return host;
    }


}
