/*
 * Starts camera, gallery-pick and QR-scan activities from one host activity and turns their
 * results into a file path, scan text or base64 image. A lazily created singleton keeps that
 * activity in a static field, which each initInstance call replaces, so initInstance has to run
 * before any method that launches an intent or resolves a gallery URI. photoName is stored when a
 * capture starts, and getResultByData reads it back to rebuild the camera file path, so it always
 * refers to the most recent capture. getImageResultByData builds on getResultByData and passes the
 * resulting file to ImageEncoder.
 */
package com.beldavia.picture.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beldavia.picture.R;
import com.beldavia.picture.image.FileUtils2;
import com.beldavia.picture.image.UriUtils;
import com.beldavia.picture.image.ImageEncoder;
import com.beldavia.picture.activity.CameraActivity;
import com.beldavia.picture.activity.CardCameraActivity;
import com.google.zxing.client.android.CaptureActivity;

import java.io.File;

public class PhotoManager {
    /**
     * Created on the first initInstance call and then shared by every caller.
     */
    private static PhotoManager instance = null;
    /**
     * Static, so the latest initInstance call decides which activity every caller launches from.
     */
    private static AppCompatActivity activity;
    /**
     * Base name without .jpg of the latest camera target; getResultByData rebuilds the full path
     * from it.
     */
    private String photoName;

    public static PhotoManager initInstance(AppCompatActivity act) {
        if (instance == null) {
            instance = new PhotoManager();
        }
        activity = act;
        return instance;
    }

    /**
     * 接收返回参数并处理返回图片字节流
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @param quality
     * @return java.lang.String base64ImgStream
     */
    public String getImageResultByData(int requestCode, int resultCode, Intent data, int width, int height, int quality) {
        // -1 is returned for any other request code, an empty path, a missing, empty or non-.jpg
        // file, or any exception, including a null path that makes new File throw.
        String base64ImgStream = "-1";
        switch (requestCode) {
            case CodeManager.REQUEST_CAMERA_CODE:
            case CodeManager.REQUEST_LIB_CODE:
                // resultCode is never checked, so a cancelled capture still yields a path; if no
                // file exists there, the exists check below leaves -1.
                String imgPath = getResultByData(requestCode, resultCode, data);
                if (!"".equals(imgPath)) {
                    try {
                        File imgFile = new File(imgPath);
                        // The .jpg test is a substring match on the lowercased name, so photo.JPG
                        // and a.jpg.bak pass, while a .jpeg or .png pick gives -1.
                        if (imgFile.exists() && imgFile.length() > 0 && imgFile.getName().toLowerCase().indexOf(".jpg") > -1) {
                            base64ImgStream = ImageEncoder.encodeFile(imgFile, width, height, quality);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        return base64ImgStream;
    }

    /**
     * 接收返回参数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return java.lang.String
     */
    public String getResultByData(int requestCode, int resultCode, Intent data) {
        // Stays empty when a lookup throws or the request code is unknown; a QR result without the
        // extra returns null from getStringExtra.
        String filePath = "";
        switch (requestCode) {
            case CodeManager.REQUEST_CAMERA_CODE:
            case CodeManager.REQUEST_LIB_CODE:
                if (requestCode == CodeManager.REQUEST_LIB_CODE) {
                    if (data == null) {
                        return "";
                    }
                    try {
                        // A gallery result carries a content URI, which UriUtils turns into a file
                        // path using the stored activity.
                        Uri dat = data.getData();
                        filePath = UriUtils.getPathFromUri(activity, dat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A camera result carries no path, so the path is rebuilt from photoName;
                        // it matches the written file only when the capture target was
                        // getStorageDir()/img/<name>.jpg, as photoSelectDialog passes.
                        filePath = FileUtils2.getStorageDir() + "/img/" + photoName + ".jpg";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CodeManager.REQUEST_QR_CODE:
                if (data != null) {
                    // The scanner's text is returned in place of a file path.
                    filePath = data.getStringExtra("result");
                }
                break;
        }
        return filePath;
    }

    /**
     * 从相册选择图片
     */
    public void libPicture() {
        Intent libIntent = new Intent(Intent.ACTION_PICK, null);
        libIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result comes back under REQUEST_LIB_CODE and is resolved by getResultByData.
        activity.startActivityForResult(libIntent, CodeManager.REQUEST_LIB_CODE);
    }

    /**
     * 按钮选择窗口
     *
     * @param photoName
     * @param type 0是原生相机拍照，1是自定义相机拍照
     */
    public void photoSelectDialog(String photoName, final int type) {
        // The same directory that getResultByData uses when it rebuilds the camera path.
        final String dir = FileUtils2.getStorageDir() + "/img/";
        final String fileName = photoName + ".jpg";
        this.photoName = photoName;
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        @SuppressLint("InflateParams") final View layout = inflater.inflate(R.layout.photo_select_dialog, null);
        layout.bringToFront();
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置window属性
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Applies the full-width, content-height window settings to the dialog.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        //点击按钮事件
        Button btn_Camera = layout.findViewById(R.id.btn_Camera);
        Button btn_Gallery = layout.findViewById(R.id.btn_Gallery);
        Button btn_Exit = layout.findViewById(R.id.btn_Cancel);
        // The dialog is shown only while the activity is not finishing; attaching the listeners
        // after show still works because clicks are delivered later on the same UI thread.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

        btn_Camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Camera capture goes to dir plus fileName, with type choosing the system camera
                // or the in-app one.
                takePicture(dir + fileName, type);
            }
        });
        btn_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                libPicture();
            }
        });
        btn_Exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 二维码识别
     */
    public void qrCode() {
        Intent qrIntent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(qrIntent, CodeManager.REQUEST_QR_CODE);
    }

    /**
     * type :
     * 0 是相机 1 是卡证识别
     */
    public void takePicture(String dirAndFile, int type) {
        FileUtils2.deleteFile(dirAndFile);
        this.photoName = FileUtils2.getFileNameWithoutExtension(dirAndFile);
        Intent cameraIntent;
        switch (type) {
            case 0:
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri;
                File photoFile = new File(dirAndFile);
                // The camera writes into this file, so its parent directories are created first.
                photoFile.getParentFile().mkdirs();
                // From Android N on, file URIs cannot be handed to other apps, so a FileProvider
                // content URI with read permission is used; the app must declare a provider whose
                // authority is the package name plus .fileprovider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                break;
            case 1:
                cameraIntent = new Intent();
                // The in-app camera gets the target path as an extra: CameraActivity on N and
                // later, CardCameraActivity before that.
                cameraIntent.putExtra("dirAndFile", dirAndFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraIntent.setClass(activity, CameraActivity.class);
                } else {
                    cameraIntent.setClass(activity, CardCameraActivity.class);
                }
                break;
            default:
                // Any other type starts nothing, so no result arrives.
                return;
        }
        // Both camera routes report back under REQUEST_CAMERA_CODE.
        activity.startActivityForResult(cameraIntent, CodeManager.REQUEST_CAMERA_CODE);
    }
}
