/*
 * Handles the server's reply to a diff-package request for one offline pack. When err_no is 0 and
 * an info object is present, it starts a DiffPackTask with the returned contentCRC32 and fileId.
 * Any other reply falls back to owner.applyStreamPackSync for the same pack.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

class DiffPackCallback implements LightRequestCallback {
    final OfflineUpdateManager owner;
    final OfflinePackBean packBean;
    /**
     * Held here so that DiffPackTask can reach it through this callback, together with owner and
     * packBean.
     */
    final String temZipPath;

    DiffPackCallback(OfflineUpdateManager owner, OfflinePackBean packBean, String temZipPath){
        this.owner = owner;
        this.packBean = packBean;
        this.temZipPath = temZipPath;
    }
    @Override
    public void onResult(final JSONObject jsonObject) {
        LogUtils.d("HSLight", "下载同步离线差量zip包:" + packBean.getH5AppId() + "结果:" + jsonObject);
        // A null reply or one without err_no never starts the task. optInt defaults to -1, so a
        // non-numeric code also counts as failure.
        if(jsonObject != null&&jsonObject.has("err_no")) {
            int errNo = jsonObject.optInt("err_no", -1);
            JSONObject jsonInfo = jsonObject.optJSONObject("info");
            //errNo=0代表获取diff成功
            if (jsonInfo != null&&errNo == 0) {
                String contentCRC32 = jsonInfo.optString("contentCRC32");
                String fileId = jsonInfo.optString("fileId");
                DiffPackTask diffPackTask = new DiffPackTask(this, contentCRC32, fileId);
                diffPackTask.execute();
            } else {
                owner.applyStreamPackSync(packBean);
            }
        } else {
            owner.applyStreamPackSync(packBean);
        }
    }
}
