/*
 * Configures an ImageAcquisition from the parameters kept on a
 * LightJSAPIChooseImagePermissionCallback and opens its photo menu on the current activity. Each
 * option is read on its own: a missing key leaves the default, and a value of the wrong type is
 * printed and skipped without stopping the others. Cropping defaults to on, and the maximum side
 * length is applied only while cropping stays on.
 */
package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.dao.ImageAcquisition;

import org.json.JSONException;
import org.json.JSONObject;

class LightJSAPIPermittedChooseImageRunnable implements Runnable {

    /**
     * Supplies the request through its param field; when param is null no options are set.
     */
    final LightJSAPIChooseImagePermissionCallback permissionCallback;

    LightJSAPIPermittedChooseImageRunnable(LightJSAPIChooseImagePermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void run() {
        ImageAcquisition imageAcquisition = new ImageAcquisition(null);
        JSONObject param = permissionCallback.param;

        if (param != null  && param.has("aspectXY")) {
            try {
                String value = param.getString("aspectXY");
                int index = value.indexOf(":");
                // The value must be "X:Y" with text before the colon. A non-integer part throws
                // NumberFormatException, which is caught below and leaves the aspect unset.
                if (index > 0) {
                    // Example: "16:9" gives aspectX 16 and aspectY 9, and "4:3:2" fails when "3:2"
                    // is parsed.
                    int aspectX = Integer.parseInt(value.substring(0, index));
                    int aspectY = Integer.parseInt(value.substring(index + 1));
                    imageAcquisition.setAspect(aspectX, aspectY);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (param != null && param.has("save")) {
            try {
                imageAcquisition.setSaveImage(param.getBoolean("save"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        boolean cropPhoto = true;
        if(param != null && param.has("cropPhoto")) {//是否开启裁剪功能
            try {
                cropPhoto = param.getBoolean("cropPhoto");
                imageAcquisition.setCropPhote(cropPhoto);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // cropPhoto stays true unless the caller sends "cropPhoto": false, or an unreadable value
        // keeps the default, so maxWidth is dropped only when cropping is turned off.
        if(cropPhoto && param != null && param.has("maxWidth")) {//限制图片的最大边长
            try {
                int maxWidth = param.getInt("maxWidth");
                imageAcquisition.setMaxSideLength(maxWidth);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (param != null && param.has("maxCount")) {
            try {
                int maxCount = param.getInt("maxCount");
                // Zero is accepted; a negative count leaves the ImageAcquisition value unchanged.
                if (maxCount >= 0) {
                    imageAcquisition.setMaxCount(maxCount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String imagePickType = null;
        if (param != null) {
            // optString yields an empty string when the key is absent, so the menu receives null
            // only when param itself is null.
            imagePickType = param.optString("imagePickType");
        }

        imageAcquisition.showPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), imagePickType);

    }

}
