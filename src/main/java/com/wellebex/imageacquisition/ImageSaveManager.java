package com.wellebex.imageacquisition;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.app.Activity;
import android.util.Base64;
import android.widget.Toast;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.ImageAdapterManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * All members are static, so every caller shares the same type, callback and handler.
 */
public class ImageSaveManager {

    private static Bitmap bitmap;
    /**
     * Extension without the dot, such as "png", used to build the destination name; each save path
     * overwrites it.
     */
    static String type = "";
    /**
     * Stored by the Context overload of saveImageToGallery so that myHandler and downloadFile can
     * still report results after that method has returned.
     */
    static IPluginCallback mPluginCallback;

    /**
     * Decodes with Base64.DEFAULT. Malformed base64 throws and is reported as error 10002. Bytes
     * that decode but are not an image make BitmapFactory return null without throwing, and that
     * null is returned with no report.
     */
    public static Bitmap base64ToBitmap(String base64Data, IPluginCallback mPluginCallback) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap;
        } catch (Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:image\u4f20\u9012\u7684\u8fdc\u7a0b\u56fe\u7247\u5730\u5740\u6216base64\u503c\u4e0d\u6b63\u786e");
            }
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmap(String imgUrl, IPluginCallback mPluginCallback) {
        Bitmap bitmap = null;
        HybridCore.getInstance().getPageManager().getCurrentActivity();
        if (imgUrl.startsWith("file://")) {
            try {
                imgUrl = imgUrl.substring(7);
                File f = new File(imgUrl);
                bitmap = BitmapFactory.decodeStream(new FileInputStream(f));
                return bitmap;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                HttpURLConnection connection = new URLWrapper(imgUrl).openConnection("GET", 5000, null, null, null, true, null, null,
                        null);
                if (connection.getResponseCode() == 200) {
                    InputStream is = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    return bitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mPluginCallback != null) {
            mPluginCallback.sendFailInfoJavascript(null, "10002",
                    "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:image\u4f20\u9012\u7684\u8fdc\u7a0b\u56fe\u7247\u5730\u5740\u6216base64\u503c\u4e0d\u6b63\u786e");
        }
        return bitmap;
    }

    /**
     * Always writes JPEG at quality 90 whatever extension bitmapName carries. If the file cannot
     * be opened, nothing is written and the failure is only printed.
     */
    public static void saveBitmap(Bitmap mBitmap, String bitmapName) {
        File file = new File(bitmapName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Both the stream and the bitmap are checked, so a null bitmap leaves an empty file
            // behind.
            if (null != fos && null != mBitmap) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The argument must be a String path, because the cast throws otherwise. Only the extension
     * whitelist is checked, not the file content. An existing file with another extension does
     * nothing at all: no copy and no toast.
     */
    public static void saveImageToGallery(Object path) {
        String tempUrl = (String) path;
        if (GmuUtils.fileIsExists(tempUrl)) {
            // Takes the text after the last dot, so "/a/b.PNG" gives "PNG", which the
            // case-insensitive checks accept.
            type = tempUrl.substring(tempUrl.lastIndexOf(".") + 1);
            if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg")
                    || type.equalsIgnoreCase("png") || type.equalsIgnoreCase("gif")) {
                String destPath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + "/" + System.currentTimeMillis() + "." + type;
                copyFile(tempUrl, destPath);
                // The success toast appears right after the copy and before media registration, so
                // a failure in the try block below is only printed.
                if (HybridCore.getInstance() != null && HybridCore.getInstance().getPageManager() != null
                        && HybridCore.getInstance().getPageManager().getCurrentActivity() != null) {
                    Toast.makeText(HybridCore.getInstance().getPageManager().getCurrentActivity(),
                            "保存成功", Toast.LENGTH_SHORT).show();
                }

                try {
                    // 获得照片对应的File对象
                    File photoFile = new File(destPath);

                    // 通知图库更新
                    savePhotoToMedia(HybridCore.getInstance().getPageManager().getCurrentActivity(),
                            photoFile, "code");
                    modifTakePhotoTime(destPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (HybridCore.getInstance() != null && HybridCore.getInstance().getPageManager() != null
                    && HybridCore.getInstance().getPageManager().getCurrentActivity() != null) {
                Toast.makeText(HybridCore.getInstance().getPageManager().getCurrentActivity(),
                        "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 保存图片到相册
     *
     * @param image           : 远程地址、本地手机地址或base64图片
     * @param mPluginCallback : 结果回调
     */
    public static void saveImageToGallery(Context context, String image, IPluginCallback mPluginCallback) {
        // Kept statically because the remote-URL branch finishes on other threads and needs this
        // callback there.
        ImageSaveManager.mPluginCallback = mPluginCallback;
        // Example "data:image/png;base64,AAAA": type is the text between the first "/" and the
        // first ";" ("png"), and the payload is everything after the first comma.
        if (image.startsWith("data:image") && image.contains("base64,")) {// 说明是base64的图片
            // data:image/png;base64,{image}
            type = image.substring(image.indexOf("/") + 1, image.indexOf(";"));
            // 截取图片的base64编码
            String substring = image.substring(0, image.indexOf(",") + 1);
            // replace removes every occurrence of the prefix, but the base64 alphabet has no ':'
            // or ';', so only the leading header can match.
            String imageBase64 = image.replace(substring, "");
            String bitmapPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + System.currentTimeMillis() + "." + type;

            // The adapter first turns the bytes into a file of its own, which is then copied under
            // the timestamped name. A null result means the error has already been reported.
            String destPath = getImagePath(imageBase64, mPluginCallback);
            if (destPath != null) {
                copyFile(destPath, bitmapPath);
                notifyGallyUpdate(bitmapPath, mPluginCallback);
            }
        } else if (image.startsWith("base64://")) {// base64://{image}
            Bitmap bitmap = base64ToBitmap(image.substring("base64://".length(), image.length()), mPluginCallback);
            if (bitmap != null) {
                type = "jpg";
                String bitmapPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + System.currentTimeMillis() + "." + type;
                saveBitmap(bitmap, bitmapPath);
                notifyGallyUpdate(bitmapPath, mPluginCallback);
            }
        } else if (image.startsWith(AppConfig.QII_LOCAL_FILE_PATH)
                || image.startsWith("file://")) {
            if (image.startsWith("file://")) {
                image = image.substring("file://".length());
            }
            if (GmuUtils.fileIsExists(image)) {
                type = image.substring(image.lastIndexOf(".") + 1);
                if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg")
                        || type.equalsIgnoreCase("png") || type.equalsIgnoreCase("gif")) {
                    String destPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/"
                            + System.currentTimeMillis() + "." + type;
                    copyFile(image, destPath);
                    notifyGallyUpdate(destPath, mPluginCallback);
                } else {
                    // An existing file whose extension is outside the whitelist is reported with
                    // code 10002. A missing file is reported with code 10003.
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002",
                                "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:\u4e0d\u652f\u6301\u7684\u56fe\u7247\u683c\u5f0f");
                    }
                }
            } else {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10003", "" +
                            "\u6ca1\u6709\u627e\u5230\u7b26\u5408\u6761\u4ef6\u7684\u6570\u636e:[image]\u56fe\u7247\u4e0d\u5b58\u5728!");
                }
            }
        } else {
            // Any other string is treated as a remote address and handed to ReallyFileNameTask on
            // a new plain Thread. This branch returns at once, and later reporting goes through
            // the static callback.
            Runnable downRun = new ReallyFileNameTask(image);
            new Thread(downRun).start();
        }
    }


    /**
     * Any exception, including a null adapter or a null returned file, is reported as 10002 and
     * gives null. Callers rely on that null to skip the copy.
     */
    private static String getImagePath(String strBase64, IPluginCallback mPluginCallback) {
        try {
            File imageFile = ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().
                    getImageFile(HybridCore.getInstance().getContext(),
                            Base64.decode(strBase64, Base64.DEFAULT), null, null);
            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:image\u4f20\u9012\u7684\u8fdc\u7a0b\u56fe\u7247\u5730\u5740\u6216base64\u503c\u4e0d\u6b63\u786e");
            }
            e.printStackTrace();
        }
        return null;
    }

    // 复制文件
    @SuppressWarnings("resource")
    public static void copyFile(String sourceFileName, String destinationFileName) {
        // A missing source does nothing and reports nothing. If reading or writing throws, the
        // partly written destination is deleted so no truncated image reaches the gallery.
        try {
            File outFile = new File(sourceFileName);

            if (outFile.exists()) {
                InputStream inputStream = new FileInputStream(sourceFileName);
                FileOutputStream fileOutputStream = new FileOutputStream(destinationFileName);
                int byteread = 0; // 读取的字节数

                byte[] buffer = new byte[1444];
                int length = 0;
                while ((byteread = inputStream.read(buffer)) != -1) {
                    length += byteread;
                    System.out.println(length);
                    fileOutputStream.write(buffer, 0, byteread);
                }

                inputStream.close();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(destinationFileName).delete();
        }
    }

    /**
     * 获取远程文件的文件名（优先取Content-Disposition头中的内容，其次是重定向后的路径）
     *
     * @param path 网络文件的URL
     * @return 返回该文件的文件名或null
     */
    public static String getReallyFileName(String path) {
        // Returns null only for a null or empty path. Other failures return whatever filename
        // holds at that moment.
        if (path == null || path.length() < 1) {
            return null;
        }
        String filename = "";
        HttpURLConnection urlcon = null;
        try {
            URL url = new URL(path);
            urlcon = (HttpURLConnection) url.openConnection();
            urlcon.connect();
            // Reading the status completes the request, so getURL then gives the address after any
            // redirects.
            urlcon.getResponseCode(); // 得到响应码
            URL realUrl = urlcon.getURL(); // 得到真实的URL
            filename = urlcon.getHeaderField("Content-Disposition"); // 得到title或者filename
            if (!TextUtils.isEmpty(filename)) {
                // The whole header is URL-decoded before it is split. For
                // filename*=UTF-8''a%20b.jpg this gives UTF-8''a b.jpg, and splitting on the
                // apostrophe yields ["filename*=UTF-8", "", "a b.jpg"], which is why index 2 is
                // taken.
                filename = URLDecoder.decode(filename, "UTF-8"); // 中文编码
                String[] split = filename.split(";");
                for (String string : split) {
                    if (string.contains("filename")) {
                        if (string.contains("*=")) {
                            String[] split2 = string.split("'");
                            filename = split2[2];
                        } else {
                            // For filename="a.jpg" the text after the last '=' is kept, quotes
                            // included. When several segments mention filename, the last one wins.
                            filename = string.substring(string.lastIndexOf("=") + 1);
                        }
                    }
                }
            }
            // Falls back to the path of the final URL, for example "/img/x.png". The last "/"
            // segment is then kept, giving "x.png".
            if (TextUtils.isEmpty(filename) || filename.length() < 1) {
                filename = realUrl.getPath(); // 从真实链接获取文件名
            }
            Uri uri = Uri.parse(path);

            if (TextUtils.isEmpty(filename)) {
                filename = uri.getPath().toString();
                filename = filename.substring(filename.lastIndexOf("/") + 1, uri.getPath().toString().length());
            } else {
                filename = filename.substring(filename.lastIndexOf("/") + 1, filename.length());
            }
            return filename;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlcon != null) {
                urlcon.disconnect();
            }
        }
        return filename;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads this class, and that thread must have one. Message 1 carries "imageType" and "path" in
     * its Bundle and starts a download to a timestamped file. Message 2 carries the saved path in
     * obj.
     */
    static Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                type = msg.getData().getString("imageType");
                downloadFile(msg.getData().getString("path"), Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/" + System.currentTimeMillis() + "." + type);
            } else if (msg.what == 2) {
                String destPath = (String) msg.obj;
                notifyGallyUpdate(destPath, mPluginCallback);
            }
        }
    };

    /* param urlPath: 下载路径，param fileSavePath：文件保存路径 */
    public static void downloadFile(final String urlPath, final String fileSavePath) {
        new AsyncTask<Void, Void, Void>() {
            File file;
            int totalSize = 0;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // Below Android M the check is skipped and hasReadPermission stays 0, the granted
                // value, so the download runs directly. From M on, the current Activity must be
                // non-null.
                final Activity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
                int hasReadPermission = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hasReadPermission = currentActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                try {
                    if (TextUtils.isEmpty(urlPath)) {
                        return null;
                    }
                    // The connection is opened and connected before the permission decision so
                    // that both branches below read the same response.
                    final HttpURLConnection connection = (HttpURLConnection) new URL(urlPath).openConnection();
                    connection.setDoInput(true);// 设置输入流
                    connection.connect();


                    // When write permission is missing, both storage permissions are requested,
                    // and the copy runs only in onSucessed, using the connection opened above.
                    if (hasReadPermission != 0) {
                        PermissionsHelper.checkPermission(currentActivity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                new PermissionCallBack() {
                                    @Override
                                    public void onSucessed(Bundle bundle) {
                                        try {
                                            InputStream inputStr = connection.getInputStream();
                                            // 读取数据流
                                            file = new File(fileSavePath);
                                            OutputStream output = new FileOutputStream(file);
                                            BufferedInputStream bis = new BufferedInputStream(inputStr);
                                            byte[] buffer = new byte[1024 * 64];
                                            int len = 0;
                                            while ((len = bis.read(buffer)) != -1) {
                                                output.write(buffer, 0, len);
                                                totalSize += len;
                                            }
                                            output.close();
                                            bis.close();
                                            inputStr.close();
                                            // An empty body sends no message, so nothing is
                                            // reported to JavaScript. Otherwise the handler
                                            // performs the gallery update on its own thread.
                                            if (totalSize != 0) {
                                                Message message = Message.obtain();
                                                message.what = 2;
                                                message.obj = fileSavePath;
                                                myHandler.sendMessage(message);
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailed(Bundle bundle) {

                                        // Denial is reported as 10005. Nothing has been written at
                                        // this point.
                                        if (mPluginCallback != null) {
                                            mPluginCallback.sendFailInfoJavascript(null, "10005",
                                                    "\u65e0\u6743\u9650\u8bbf\u95ee:\u672a\u83b7\u53d6\u8bfb\u5199\u6743\u9650\uff01");
                                        }
                                    }
                                });
                    } else {
                        try {
                            InputStream inputStr = connection.getInputStream();
                            // 读取数据流
                            file = new File(fileSavePath);
                            OutputStream output = new FileOutputStream(file);
                            BufferedInputStream bis = new BufferedInputStream(inputStr);
                            byte[] buffer = new byte[1024 * 64];
                            int len = 0;
                            while ((len = bis.read(buffer)) != -1) {
                                output.write(buffer, 0, len);
                                totalSize += len;
                            }
                            output.close();
                            bis.close();
                            inputStr.close();
                            if (totalSize != 0) {
                                Message message = Message.obtain();
                                message.what = 2;
                                message.obj = fileSavePath;
                                myHandler.sendMessage(message);
                            }
                        } catch (IOException e) {
                            // Copy failures are only printed. Unlike failures in the outer try,
                            // they send no error to JavaScript.
                            e.printStackTrace();
                        }
                    }
                    return null;
                } catch (Exception e) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002",
                                "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:image\u4f20\u9012\u7684\u8fdc\u7a0b\u56fe\u7247\u5730\u5740\u6216base64\u503c\u4e0d\u6b63\u786e");
                    }
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute();
    }

    /**
     * The order is fixed: the file must exist, then the MediaStore row is inserted, then the EXIF
     * time is stamped, then success is reported. A missing file is reported as 10005, the code
     * downloadFile uses for a permission denial. Any exception after the check is only printed, so
     * the JavaScript side gets neither success nor failure.
     */
    public static void notifyGallyUpdate(String destination, IPluginCallback mPluginCallback) {
        try {
            // 获得照片对应的File对象
            File photoFile = new File(destination);
            if (!photoFile.exists()) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10005",
                            "\u65e0\u6743\u9650\u8bbf\u95ee:\u672a\u83b7\u53d6\u8bfb\u5199\u6743\u9650\uff01");
                }
                return;
            }
            // 通知图库更新
            savePhotoToMedia(HybridCore.getInstance().getPageManager().getCurrentActivity(),
                    photoFile, "code");
            modifTakePhotoTime(destination);
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 修改图片的拍摄时间 执行该方法需要注意读写权限的问题
     */
    public static void modifTakePhotoTime(String filePath) {
        // Sets DateTimeOriginal to the current time in EXIF's "yyyy:MM:dd HH:mm:ss" form. This
        // runs after the scan broadcast has been sent. Any failure, such as a format ExifInterface
        // cannot rewrite, is only printed.
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);
            exif.setAttribute("DateTimeOriginal",
                    new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date()));
            exif.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 保存文件，将相册的Uri保存到多媒体数据库，文件到自己手机空间下
     */
    public static void savePhotoToMedia(Context context, File photoFile, String CameraPhotoPathCode)
            throws FileNotFoundException {
        /* 保存相册的Uri写进数据表 */
        ContentValues values = new ContentValues();

        // The DATA column takes the absolute path, so the row points at the file already written
        // rather than a copy.
        values.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
        String tempPath = photoFile.getAbsolutePath();
        // The MIME subtype comes from the lowercased extension, and "jpg" maps to the standard
        // "jpeg": "a.JPG" gives image/jpeg and "b.png" gives image/png.
        String type = tempPath.substring(tempPath.lastIndexOf(".") + 1).toLowerCase();
        if ("jpg".equals(type)) {
            type = "jpeg";
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
        // 保存uri
        Uri uri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        /* 把文件插入到系统图库 */
        File realFile = new File(getRealPathFromURI(uri, context));
        // The path read back from the inserted row is the one put in DATA above, so the scan
        // broadcast covers the same file.
        updatePhotoMedia(realFile, context);
    }

    /**
     * 更新图库中的图片
     */
    private static void updatePhotoMedia(File realFile, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(realFile);
        intent.setData(contentUri);
        context.sendBroadcast(intent);
    }

    /**
     * 通过文件url获取到文件path
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        // Reads only the DATA column from the first row. The Uri comes straight from the insert,
        // so it names that single row.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null,
                null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String filePath = cursor.getString(column_index);
        cursor.close();
        // 返回 文件路径
        return filePath;
    }
}
