/*
 * Exposes image operations to the hybrid web layer: saving to the gallery, choosing, previewing,
 * camera capture, picking, reading image info and compressing. Entry methods check their JSON
 * parameters and, on API 23 and above, storage permission. When permission is missing they call
 * PermissionsHelper with a callback object holding this instance and the parameters; otherwise
 * they post a runnable to the main looper. Static send methods turn bitmaps, files or picked
 * images into JSON replies, several re-encoding as JPEG at quality 70 after a shared resize rule.
 * Every reply written here goes through the static mPluginCallback, which is shared by all
 * instances; while it is null, replies are dropped.
 */
package com.wellebex.imageacquisition.JSAPI;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.Base64Utils;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.imageacquisition.ImageManager;
import com.wellebex.imageacquisition.ImageSaveManager;
import com.wellebex.imageacquisition.dao.ImageAcquisition;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.ImageUtils;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 混合框架JSAPI
 */
public class LightJSAPI {
    /**
     *  API结果的回调
     */
    static IPluginCallback	mPluginCallback;

    /**
     * Replaces the shared static callback; every instance and every static send method reports
     * through whichever callback was set last.
     */
    public static void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /**
     * 图片保存
     * 详细说明:
     *  该API可将传入的资源保存到本地相册
     * @param  object  参数
     */
    public void save(JSONObject object) {

        // A missing key replies 10001; a key that is present but blank is handled separately below
        // as 10002.
        if (object == null || !object.has("image")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[image]");
            }
            return ;
        }

        // optString turns a non-string value into its text, so only the trimmed text is checked; "
        // " becomes empty and fails the next test.
        String imagePath = object.optString("image").trim();

        if (TextUtils.isEmpty(imagePath)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[image]不能为空或空格!");
            }
            return ;
        }
        // Saving, and its success or failure reply, are left to ImageSaveManager, which receives
        // the current activity, the trimmed path and the shared callback.
        ImageSaveManager.saveImageToGallery(HybridCore.getInstance().getPageManager().getCurrentActivity(), imagePath, mPluginCallback);
    }


    public void chooseImage(final JSONObject object) {

        Activity currentAty = HybridCore.getInstance().getPageManager().getCurrentActivity();
        boolean hasPermission = true;

        // Runtime permissions exist from API 23, so on 22 and below hasPermission stays true and
        // the chooser is posted at once.
        if (Build.VERSION.SDK_INT > 22) {
            // Only write permission is tested, but both read and write are requested when it is
            // missing.
            int permissionStorage=currentAty.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        if (!hasPermission) {
            // This path returns without posting anything; the callback object keeps this instance
            // and the original parameters, which LightJSAPIPermittedChooseImageRunnable later
            // reads as param.
            PermissionsHelper.checkPermission(currentAty, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, new LightJSAPIChooseImagePermissionCallback(this, object));
            return;
        }

        // Posting to the main looper runs the runnable on the UI thread, whatever thread called
        // this method.
        new Handler(Looper.getMainLooper()).post(new LightJSAPIChooseImageRunnable(this, object));
    }

    public void imagePreview(final JSONObject param) {
        // No parameter checks happen here; the parameters go unchanged to the runnable on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new LightJSAPIImagePreviewRunnable(this, param));
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 70 and replies with its Base64 text and byte size;
     * the text goes under "imageBase64" as a one-element array when isResultWithBase64 is set,
     * otherwise as the plain "result" string.
     */
    public static void sendBitmapResult(Bitmap bitmap, final int maxWidth, final int maxHeight,
                                        boolean isResultWithBase64) {
        if (mPluginCallback == null) {
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Resize rule shared by the photo send methods: nothing is scaled unless maxWidth is
            // positive and a side exceeds its bound, and even then only when the shorter side is
            // above 1080. With bounds 1280x720, a 1500x1000 image has a short side of 1000 and is
            // compressed at full size, while a 4000x3000 image is scaled.
            if (maxWidth > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                if (bitmap.getWidth() >= bitmap.getHeight() && bitmap.getHeight() > 1080) {
                    bitmap = getResizeBmp(bitmap, maxWidth, maxHeight);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                } else if (bitmap.getWidth() <= bitmap.getHeight() && bitmap.getWidth() > 1080) {
                    bitmap = getResizeBmp(bitmap, maxWidth, maxHeight);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                }
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            }
            // Base64.DEFAULT breaks lines every 76 characters, and this wrapped text is what the
            // reply carries.
            String value = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            // The size is measured by decoding the Base64 back into one fixed file on external
            // storage and reading its length, so it equals the JPEG byte count; every call
            // overwrites the same file.
            String path = Environment.getExternalStorageDirectory() + "/temp.fpg";
            Base64Utils.decodeToFile(path, value);
            File pictureFile = new File(path);
            JSONObject js_out = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // imageSize is a one-element array, the same shape sendMultiSelectedPhotosResult fills
            // with one entry per image.
            jsonArray.put(pictureFile.length());
            js_out.put("imageSize", jsonArray);
            if (isResultWithBase64) {
                JSONArray base64Array = new JSONArray();
                base64Array.put(value);
                js_out.put("imageBase64", base64Array);
            } else {
                js_out.put("result", value);
            }
            mPluginCallback.sendSuccessInfoJavascript(js_out);
            bos.close();
        } catch (Exception e) {
            // Any failure, including a null bitmap reaching getWidth or compress, is reported as
            // 10004 with the exception message.
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Passes caller-supplied values straight through: imageSize is wrapped in a one-element array
     * and nothing is re-encoded.
     */
    public static void sendBitmapResult(String imageSize, String result) {

        if (mPluginCallback == null) {
            return;
        }
        try {
            JSONObject js_out = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(imageSize);
            js_out.put("imageSize", jsonArray);
            js_out.put("result", result);
            mPluginCallback.sendSuccessInfoJavascript(js_out);
        } catch (Exception e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shorthand that replies with the plain "result" string rather than the "imageBase64" array.
     */
    public static void sendBitmapResult(final Bitmap bitmap, final int maxWidth, final int maxHeight) {
        sendBitmapResult(bitmap, maxWidth, maxHeight, false);
    }

    /**
     * Replies with the file's whole content as Base64 under "result" and its length under
     * "imageSize"; a null path or missing callback sends nothing.
     */
    public static void sendFileResult(String filePath) {
        if (mPluginCallback == null || filePath == null) {
            return;
        }
        try {
            File file = new File(filePath);
            byte[] byEnc;
            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int and filled by a single read call.
            byEnc = new byte[(int)file.length()];
            fis.read(byEnc);
            fis.close();
            String value = new String(Base64.encode(byEnc, Base64.DEFAULT));

            JSONObject js_out = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(file.length());
            js_out.put("imageSize", jsonArray);
            js_out.put("result", value);
            mPluginCallback.sendSuccessInfoJavascript(js_out);
        } catch (Exception e) {
            // A missing or unreadable file raises an exception when opened, which is reported as
            // 10004.
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Scales the bitmap to fit the bounds with its aspect ratio kept; a null bitmap comes back as
     * null.
     */
    private static Bitmap getResizeBmp(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For a landscape image the bounds trade places, so its width is limited by the passed
        // maxHeight. Example: 4000x3000 with bounds 1920x1080 becomes maxWidth 1080 and maxHeight
        // 1920, the scale is min(1080/4000, 1920/3000) = 0.27, and the result is 1080x810.
        if (width > height) {
            int size = maxWidth;
            maxWidth = maxHeight;
            maxHeight = size;
        }
        // The smaller ratio wins so both sides fit; a ratio above 1 would enlarge the image.
        float scaleNum = Math.min(maxWidth / (width * 1.0F), maxHeight / (height * 1.0F));
        if (scaleNum != 1) {
            int scaleWidth = (int) (width * scaleNum);
            int scaleHeight = (int) (height * scaleNum);
            // Truncation can reach 0 for a very thin image; each side is kept at least 1 pixel
            // because createScaledBitmap rejects zero sizes.
            scaleWidth = scaleWidth <= 0 ? 1 : scaleWidth;
            scaleHeight = scaleHeight <= 0 ? 1 : scaleHeight;
            return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
        } else {
            // A ratio of exactly 1 returns the same instance, unscaled.
            return bitmap;
        }

    }

    /**
     * Encodes each selected image in list order with the shared resize rule and JPEG quality 70,
     * collecting Base64 strings under "imageBase64" and byte sizes under "imageSize" at matching
     * indexes, then sends one reply for the batch.
     */
    public static void sendMultiSelectedPhotosResult(ArrayList<ImageBean> imageBeenList, int maxWidth, int maxHeight) {
        try {
            JSONObject js_out = new JSONObject();
            JSONObject js_temp = new JSONObject();
            JSONArray imageBase64s = new JSONArray();
            JSONArray imageSize = new JSONArray();
            for (int i = 0; i < imageBeenList.size(); i++) {
                Bitmap bitmap = imageBeenList.get(i).getBitmap();
                // One missing bitmap ends the whole batch with a failure reply, and the list is
                // cleared.
                if (bitmap == null) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:图片解码失败");
                    }
                    imageBeenList.clear();
                    return;
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (maxWidth > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                    if (bitmap.getWidth() >= bitmap.getHeight() && bitmap.getHeight() > 1080) {
                        bitmap = getResizeBmp(bitmap, maxWidth, maxHeight);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    } else if (bitmap.getWidth() <= bitmap.getHeight() && bitmap.getWidth() > 1080) {
                        bitmap = getResizeBmp(bitmap, maxWidth, maxHeight);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    }
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                }
                String value = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
                String path = Environment.getExternalStorageDirectory() + "/temp.fpg";
                // Every image overwrites the same temp file, so its length has to be read right
                // after the write, before the next iteration.
                Base64Utils.decodeToFile(path, value);
                File pictureFile = new File(path);
                imageSize.put(pictureFile.length());

                imageBase64s.put(value);
                System.gc();

            }
            js_out.put("imageSize", imageSize);
            js_out.put("imageBase64", imageBase64s);

            // The list is cleared only after a success reply is sent; with no callback nothing is
            // sent and the list keeps its entries.
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript(js_out);
                imageBeenList.clear();
            }
        } catch (Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
            // On any exception the list is cleared whether or not a callback exists.
            imageBeenList.clear();
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when every character is an ASCII digit: "123" gives true, while "12a" and
     * "-1" give false. Because of the star, an empty string also matches and returns true.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Unlike chooseImage and picker, this returns silently when no activity is current, without
     * sending a failure reply.
     */
    public void customcamera(JSONObject obj) {
        Activity currentAty = HybridCore.getInstance().getPageManager().getCurrentActivity();
        if(currentAty==null) return;
        boolean hasPermission = true;

        if (Build.VERSION.SDK_INT > 22) {
            int permissionStorage = currentAty.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        if (!hasPermission) {
            PermissionsHelper.checkPermission(currentAty, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new LightJSAPICustomCameraPermissionCallback(this, obj));
            return;
        }

        // With permission already present, the camera is opened through the same step the
        // permission path can reach.
        requestCustomCamera(obj);
    }

    /**
     * Package-private and final so that classes in this package can call it; it only posts the
     * camera runnable to the main looper and does not repeat the permission check.
     */
    final void requestCustomCamera(final JSONObject obj) {
        new Handler(Looper.getMainLooper()).post(new LightJSAPICustomCameraRunnable(this, obj));
    }


    /**
     * Uses the same permission gate as chooseImage, with its own callback and runnable types.
     */
    public void picker(JSONObject jsObject) {
        Activity currentAty = HybridCore.getInstance().getPageManager().getCurrentActivity();
        boolean hasPermission = true;

        if (Build.VERSION.SDK_INT > 22) {
            int permissionStorage = currentAty.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        if (!hasPermission) {
            PermissionsHelper.checkPermission(currentAty, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new LightJSAPIPickerPermissionCallback(this, jsObject));
            return;
        }

        new Handler(Looper.getMainLooper()).post(new LightJSAPIPickerRunnable(this, jsObject));
    }

    /**
     *
     * 获取图片信息
     * @param object 参数
     */
    public void getImageInfo(JSONObject object) {
        // A JSON null counts as missing, so {"src": null} replies 10001 rather than 10002.
        if (object == null || !object.has("src") || object.opt("src") == JSONObject.NULL) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[src]");
            }
            return ;
        }

        // Only a non-blank string is accepted, and a number, object or "   " replies 10002; the
        // untrimmed value is what gets passed on.
        if ((object.opt("src") instanceof String) && object.optString("src").trim().length() > 0) {

            // The result is delivered asynchronously through the callback; this method sends
            // nothing on success.
            ImageUtils.getImageInfo(object.optString("src"), new LightJSAPIImageInfoCallback(this));
            return ;

        } else if (mPluginCallback != null) {
            mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[src]");
        }
    }

    /**
     * Stores the picked file through GmuUtils in the "image" category and replies with the
     * returned name under "resourcePaths" and the stored file's length under "sizes", each as a
     * one-element array.
     */
    public static void sendPickerFileResult(String fileFullPath) {
        if (mPluginCallback == null || fileFullPath == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray resArray = new JSONArray();
            JSONArray sizeArray = new JSONArray();
            String filename = GmuUtils.saveToCommonFileData(fileFullPath, "image");
            resArray.put(filename);
            // The size comes from the stored file that getCommonFilePath resolves, not from the
            // original path.
            File pickedFile = new File(GmuUtils.getCommonFilePath(filename));
            sizeArray.put(pickedFile.length());

            jsonObject.put("resourcePaths", resArray);
            jsonObject.put("sizes", sizeArray);
            mPluginCallback.sendSuccessInfoJavascript(jsonObject);
        } catch (Exception e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Applies the shared resize rule and JPEG quality 70, then stores the encoded bytes through
     * GmuUtils under tempPicName; the reply uses the same "resourcePaths" and "sizes" shape as
     * sendPickerFileResult.
     */
    public static void sendCameraPhotoResult(Bitmap bitmap, int maxWidth, int maxHeight, String tempPicName) {
        if (mPluginCallback == null) {
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (maxWidth > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                if (bitmap.getWidth() >= bitmap.getHeight() && bitmap.getHeight() > 1080) {
                    bitmap = getResizeBmp(bitmap, maxWidth, maxHeight);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                } else if (bitmap.getWidth() <= bitmap.getHeight() && bitmap.getWidth() > 1080) {
                    bitmap = getResizeBmp(bitmap, maxWidth, maxHeight);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                }
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            }
            // The encoded bytes are handed over as a stream, so what gets stored is the compressed
            // JPEG rather than the bitmap's original data.
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            JSONObject jsonObject = new JSONObject();
            JSONArray resArray = new JSONArray();
            JSONArray sizeArray = new JSONArray();
            String filename = GmuUtils.saveToCommonFileData(tempPicName, "image", bis);
            resArray.put(filename);
            File file = new File(GmuUtils.getCommonFilePath(filename));
            sizeArray.put(file.length());

            jsonObject.put("resourcePaths", resArray);
            jsonObject.put("sizes", sizeArray);
            mPluginCallback.sendSuccessInfoJavascript(jsonObject);
            bos.close();
        } catch (Exception e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Replies for picked images with stored resource names and sizes. With isOriginal each file is
     * stored as it is after orientation correction; otherwise GIFs are stored unchanged and other
     * types are re-encoded as JPEG quality 70 using the shared resize rule.
     */
    public static void sendPickPhotoResult(ArrayList<ImageBean> imageBeenList, int maxWidth, int maxHeight, boolean isOriginal) {
        try {
            JSONObject js_out = new JSONObject();
            JSONArray imageBase64s = new JSONArray();
            JSONArray imageSize = new JSONArray();
            if (isOriginal) {// 获取原图并保存
                for (int i = 0; i < imageBeenList.size(); i++) {
                    ImageBean imageBean = imageBeenList.get(i);
                    // Each entry's path is a URI string, which is resolved to a file path through
                    // the application context.
                    String picturePath = ImageBean.getRealPathFromUri(HybridCore.getInstance().getContext(), Uri.parse(imageBeenList.get(i).getPath()));
                    int degree = ImageAcquisition.getBitmapDegree(picturePath);
                    // A nonzero angle from getBitmapDegree causes the image to be decoded, rotated
                    // and written back over the source file at quality 100, before that file is
                    // stored.
                    if (degree != 0) {
                        //把图片旋转为正的方向
                        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                        Bitmap newBitmap = ImageAcquisition.rotateBitmapByDegree(bitmap, degree);
                        FileOutputStream fos = null;
                        fos = new FileOutputStream(picturePath);
                        // 保存修改后的图片
                        if (null != newBitmap) {
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        }
                    }
                    // Storing happens after any rotation, so the stored image is the upright one.
                    String filename = GmuUtils.saveToCommonFileData(picturePath, "image");
                    imageBase64s.put(filename);
                    File file = new File(GmuUtils.getCommonFilePath(filename));
                    imageSize.put(file.length());
                }
                js_out.put("resourcePaths", imageBase64s);
                js_out.put("sizes", imageSize);
                if (mPluginCallback != null) {
                    mPluginCallback.sendSuccessInfoJavascript(js_out);
                    imageBeenList.clear();
                }
            } else {
                // inJustDecodeBounds makes decodeFile read only the header: it returns null and
                // fills outMimeType, the only value this branch takes from it.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                for (int i = 0; i < imageBeenList.size(); i++) {
                    ImageBean imageBean = imageBeenList.get(i);
                    String picturePath = ImageBean.getRealPathFromUri(HybridCore.getInstance().getContext(), Uri.parse(imageBeenList.get(i).getPath()));
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
                    String mimeType = options.outMimeType;
                    // Strips the six-character "image/" prefix, so "image/png" gives "png"; when
                    // the type cannot be determined outMimeType is null, and the resulting
                    // exception ends in the 10004 reply below.
                    String typeStr = mimeType.substring(6);
                    String filename;
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // An empty subtype skips the image, adding nothing to either array.
                    if (TextUtils.isEmpty(typeStr)) {
                        // 无法识别图片类型时跳过
                    } else if (typeStr.equals("gif")) {
                        //不压缩
                        filename = GmuUtils.saveToCommonFileData(picturePath, "image");
                        imageBase64s.put(filename);
                        File file = new File(GmuUtils.getCommonFilePath(filename));
                        imageSize.put(file.length());
                        // Both keys are rewritten on every stored image with the same growing
                        // arrays; if every image is skipped, neither key is in the reply.
                        js_out.put("resourcePaths", imageBase64s);
                        js_out.put("sizes", imageSize);
                    } else {
                        // Non-GIF images are encoded from the bitmap already held in the
                        // ImageBean, not from the file whose header was read above.
                        Bitmap bitmap1 = imageBeenList.get(i).getBitmap();
                        if (bitmap1 == null) {
                            // A missing bitmap ends the whole batch with a failure reply, and the
                            // list is cleared.
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:图片解码失败");
                            }
                            imageBeenList.clear();
                            return;
                        }
                        if (maxWidth > 0 && (bitmap1.getWidth() > maxWidth
                                || bitmap1.getHeight() > maxHeight)) {
                            if (bitmap1.getWidth() >= bitmap1.getHeight() && bitmap1.getHeight() > 1080) {
                                bitmap1 = getResizeBmp(bitmap1, maxWidth, maxHeight);
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                            } else if (bitmap1.getWidth() <= bitmap1.getHeight() && bitmap1.getWidth() > 1080) {
                                bitmap1 = getResizeBmp(bitmap1, maxWidth, maxHeight);
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                            } else {
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                            }
                        } else {
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                        }
                        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
                        // picturePath is passed together with the stream of re-encoded JPEG bytes.
                        filename = GmuUtils.saveToCommonFileData(picturePath, "image", bis);
                        imageBase64s.put(filename);
                        File file = new File(GmuUtils.getCommonFilePath(filename));
                        imageSize.put(file.length());
                        js_out.put("resourcePaths", imageBase64s);
                        js_out.put("sizes", imageSize);
                    }
                }

                // Both branches clear the list only after a success reply; an exception clears it
                // regardless.
                if (mPluginCallback != null) {
                    mPluginCallback.sendSuccessInfoJavascript(js_out);
                    imageBeenList.clear();
                }
            }

        } catch (Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
            imageBeenList.clear();
            e.printStackTrace();
        }

    }

    /**
     * Checks that src is a non-empty local path string, normalises resolution and quality, and
     * compresses once storage permission is confirmed. Example:
     * {"src":"a.jpg","resolution":2,"quality":150} runs with resolution 1 and quality 80.
     */
    public void compress(JSONObject obj) {
        // 参数验证
        if (obj == null || !obj.has("src") || obj.opt("src") == JSONObject.NULL) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[src]");
            return;
        }
        Object srcObj = obj.opt("src");
        if (!(srcObj instanceof String)) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[src]");
            return;
        }
        String src = srcObj.toString().trim();
        if (src.length() == 0) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[src]为空");
            return;
        }
        // Any src that begins with "http", which includes "https", is refused as a network image.
        if (src.startsWith("http")) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:[src]不支持网络图片");
            return;
        }
        Object resObj = obj.opt("resolution");
        // resolution accepts any JSON number; values outside (0, 1], such as 0 or 1.5, fall back
        // to 1.
        double resolution = 1;
        if (resObj instanceof Number) {
            resolution = ((Number) resObj).doubleValue();
        }
        if (resolution <= 0 || resolution > 1) {
            resolution = 1;
        }
        Object qualityObj = obj.opt("quality");
        // quality must arrive as an Integer; 90.5 or a Long keeps the default 80, as does any
        // value outside 0 to 100.
        int quality = 80;
        if (qualityObj instanceof Integer) {
            quality = (Integer) qualityObj;
        }
        if (quality < 0 || quality > 100) {
            quality = 80;
        }

        Activity currentAty = HybridCore.getInstance().getPageManager().getCurrentActivity();
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT > 22) {
            int permissionStorage = currentAty.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        if (!hasPermission) {
            // Only write permission is requested here, and the callback receives the already
            // checked src, resolution and quality.
            PermissionsHelper.checkPermission(currentAty, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    new LightJSAPICompressPermissionCallback(this, src, resolution, quality));
            return;
        }
        compressLocal(src, resolution, quality);
    }

    final void compressLocal(String src, double resolution, int quality) {
        ImageManager.ImageResult result = ImageManager.compressAndSave(src, resolution, quality, Arrays.asList(
                2, 1, 3));
        File newImg = null;
        if ("0000".equals(result.getResultCode())) {// 成功
            newImg = (File) result.getResultData();
        } else if ("C0001".equals(result.getResultCode())) {// 不支持的图片类型
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:不支持的图片类型");
        } else if ("0100".equals(result.getResultCode())) {// 指定路径图片文件不存在
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:未找到图片");
        } else {// 其他错误
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:");
        }
        // Only the success code sets newImg, and every failure code has already replied, so
        // nothing more is sent on failure.
        if (newImg != null) {
            if (mPluginCallback != null) {
                JSONObject jObj = new JSONObject();
                try {
                    // A JSONException here is only printed, and the success reply is still sent,
                    // possibly without the key.
                    jObj.put("tempFilePath", "LightResource://" + newImg.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPluginCallback.sendSuccessInfoJavascript(jObj);
            }
        }

    }

}
