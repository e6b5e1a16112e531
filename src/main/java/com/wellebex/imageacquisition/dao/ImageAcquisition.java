package com.wellebex.imageacquisition.dao;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.imageacquisition.JSAPI.LightJSAPI;
import com.wellebex.imageacquisition.R;
import com.wellebex.imageacquisition.mutilimagechoose.Bimp;
import com.wellebex.imageacquisition.mutilimagechoose.activity.FirstLoadActivity;
import com.wellebex.imageacquisition.mutilimagechoose.customcamera.GmuCameraActivity;
import com.wellebex.imageacquisition.mutilimagechoose.customcamera.GmuCameraConstants;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;
import android.os.Bundle;
import android.widget.Toast;
import com.wellebex.gmubase.utils.PermissionCallBack;

/**
 * 图片获取: 拍照、相册单选(可裁剪)、相册多选, 结果经 LightJSAPI 回传页面.
 */
public class ImageAcquisition {
    static final int REQUEST_CAMERA = 0x3001;
    static final int REQUEST_ALBUM = 0x3002;
    static final int REQUEST_CROP = 0x3003;

    Activity mAct;
    ActionSheet mActionSheet;
    FirstAlbumInterfaceImpl firstAlbumInterfaceImpl;

    boolean isCropPhoto = true;
    boolean saveImage = false;
    String filename;
    String cropPhotoname;
    int maxCount = 9;
    ArrayList<String> sizeTypeList;

    private int aspectX;
    private int aspectY;
    private int maxSideLength = 0;
    /** picker 模式: 结果以资源路径返回 */
    private boolean pickMode;
    private boolean customCamera;
    private HashMap<String, Double> cameraParam;
    private String cameraBgImage;
    private File cameraFile;

    public ImageAcquisition(Activity activity) {
        this.mAct = activity;
    }

    public void setCropPhote(boolean crop) {
        this.isCropPhoto = crop;
    }

    public void setSaveImage(boolean save) {
        this.saveImage = save;
    }

    public void setAspect(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
    }

    public void setMaxSideLength(int length) {
        this.maxSideLength = length;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public void setSizeTypeList(ArrayList<String> list) {
        this.sizeTypeList = list;
    }

    /** 自定义相机参数(背景图, 宽度占比 swRation, 宽高比 aspectRatio), 由 GmuCameraActivity 拍摄. */
    public void setCameraParam(boolean custom, HashMap<String, Double> param, String bgImage) {
        this.customCamera = custom;
        this.cameraParam = param;
        this.cameraBgImage = bgImage;
    }

    private void attach(Activity activity) {
        mAct = activity;
        if (activity instanceof PageBaseActivity) {
            ((PageBaseActivity) activity).setIActivityEvent(new ActivityResultRelay(this));
        }
    }

    /**
     * imagePickType: "camera" 直接拍照, "album" 直接打开相册, 其他弹出选择菜单.
     */
    public void showPhotoMenu(Activity activity, String imagePickType) {
        if (activity == null) {
            return;
        }
        attach(activity);
        pickMode = false;
        PhotoMenuClickListener listener = new PhotoMenuClickListener(this);
        mActionSheet = new ActionSheet(activity);
        mActionSheet.addActionItem(mActionSheet.new ActionItem("拍照", R.id.hlig_qii_btn_camera, listener));
        mActionSheet.addActionItem(mActionSheet.new ActionItem("从相册选择", R.id.hlig_qii_btn_photos, listener));
        if ("camera".equals(imagePickType)) {
            listener.onClick(button(R.id.hlig_qii_btn_camera));
        } else if ("album".equals(imagePickType)) {
            listener.onClick(button(R.id.hlig_qii_btn_photos));
        } else {
            mActionSheet.show();
        }
    }

    /**
     * sourceType 含 "camera" / "album": 只有一种时直接进入, 两种都有时弹出菜单. 相册为多选.
     */
    public void showPickPhotoMenu(Activity activity, ArrayList<String> sourceType) {
        if (activity == null) {
            return;
        }
        attach(activity);
        pickMode = true;
        boolean camera = sourceType == null || sourceType.contains("camera");
        boolean album = sourceType == null || sourceType.contains("album");
        PhotoMenuClickListener listener = new PhotoMenuClickListener(this);
        mActionSheet = new ActionSheet(activity);
        if (camera) {
            mActionSheet.addActionItem(mActionSheet.new ActionItem("拍照", R.id.hlig_qii_btn_camera, listener));
        }
        if (album) {
            mActionSheet.addActionItem(mActionSheet.new ActionItem("从相册选择", R.id.hlig_qii_btn_photos_mutil, listener));
        }
        if (camera && !album) {
            listener.onClick(button(R.id.hlig_qii_btn_camera));
        } else if (album && !camera) {
            listener.onClick(button(R.id.hlig_qii_btn_photos_mutil));
        } else {
            mActionSheet.show();
        }
    }

    private android.view.View button(int id) {
        android.view.View v = new android.view.View(mAct);
        v.setId(id);
        return v;
    }

    void handleCameraEvent() {
        if (mActionSheet != null) {
            mActionSheet.dismiss();
        }
        PermissionsHelper.checkPermission(mAct, new String[]{Manifest.permission.CAMERA}, new CameraPermissionCallback(this));
    }

    void handlePhotoEvent() {
        if (mActionSheet != null) {
            mActionSheet.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mAct.startActivityForResult(intent, REQUEST_ALBUM);
    }

    void openCamera() {
        File dir = mAct.getExternalCacheDir() != null ? mAct.getExternalCacheDir() : mAct.getCacheDir();
        cameraFile = new File(dir, filename);
        if (customCamera) {
            Intent intent = new Intent(mAct, GmuCameraActivity.class);
            intent.putExtra(GmuCameraConstants.KEY_BG_PATH, cameraBgImage);
            intent.putExtra(GmuCameraConstants.KEY_OUTPATH, cameraFile.getAbsolutePath());
            intent.putExtra(GmuCameraConstants.KEY_CAMERASWRATIO, cameraParam.get(GmuCameraConstants.KEY_CAMERASWRATIO).doubleValue());
            intent.putExtra(GmuCameraConstants.KEY_CAMERAASPECTRATIO, cameraParam.get(GmuCameraConstants.KEY_CAMERAASPECTRATIO).doubleValue());
            mAct.startActivityForResult(intent, REQUEST_CAMERA);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mAct.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private Uri fileUri(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(mAct, mAct.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            String path = cameraFile.getAbsolutePath();
            if (saveImage) {
                saveToGallery(path);
            }
            if (isCropPhoto && !pickMode) {
                startCrop(fileUri(cameraFile));
            } else {
                sendResult(path);
            }
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            if (isCropPhoto) {
                startCrop(data.getData());
            } else {
                sendResult(ImageBean.getRealPathFromUri(mAct, data.getData()));
            }
        } else if (requestCode == REQUEST_CROP) {
            File crop = cropFile();
            if (saveImage) {
                saveToGallery(crop.getAbsolutePath());
            }
            sendResult(crop.getAbsolutePath());
        }
    }

    private File cropFile() {
        File dir = mAct.getExternalCacheDir() != null ? mAct.getExternalCacheDir() : mAct.getCacheDir();
        return new File(dir, cropPhotoname);
    }

    private void startCrop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile()));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mAct.startActivityForResult(intent, REQUEST_CROP);
    }

    private void saveToGallery(String path) {
        try {
            MediaStore.Images.Media.insertImage(mAct.getContentResolver(), path, new File(path).getName(), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 解码、按 EXIF 转正后回传; picker 模式返回资源路径, 否则返回 Base64 */
    private void sendResult(String path) {
        if (path == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        int degree = getBitmapDegree(path);
        if (degree != 0) {
            bitmap = rotateBitmapByDegree(bitmap, degree);
        }
        if (pickMode) {
            LightJSAPI.sendCameraPhotoResult(bitmap, maxSideLength, maxSideLength, filename);
        } else {
            LightJSAPI.sendBitmapResult(bitmap, maxSideLength, maxSideLength);
        }
    }

    /** EXIF 方向对应的旋转角度, 读不到为 0 */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** 多选页确认后的回调: 按原图/压缩图把选中的图片回传页面 */
    class FirstAlbumInterfaceImpl implements FirstLoadActivity.AlbumInterface {
        @Override
        public void onReceivedSelectedPhotos() {
            LightJSAPI.sendMultiSelectedPhotosResult(Bimp.tempSelectBitmap, maxSideLength, maxSideLength);
        }

        @Override
        public void onReceivedPickPhotos(boolean isOriginPhoto) {
            LightJSAPI.sendPickPhotoResult(Bimp.tempSelectBitmap, maxSideLength, maxSideLength, isOriginPhoto);
        }
    }

    /**
     * 拍照/相册/多图选择按钮的点击监听器
     */

    static class PhotoMenuClickListener implements View.OnClickListener {
        /**
         * Click handler shared by the camera, album and multi-select buttons; it tells them apart by
         * view id.
         */
        final ImageAcquisition acquisition;


        PhotoMenuClickListener(ImageAcquisition acquisition) {
            this.acquisition = acquisition;
        }

        @Override
        public void onClick(View v) {
            // File names are regenerated on every click from the current millisecond time, so each
            // capture gets fresh names.
            if (this.acquisition.isCropPhoto) {// 判断是否需要裁剪
                this.acquisition.filename = "photo"
                        + System.currentTimeMillis() + ".fng";

                if (this.acquisition.saveImage) {
                    this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".jpg";
                } else {
                    this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
                }
            } else {
                if (this.acquisition.saveImage) {
                    this.acquisition.filename = "photo"
                            + System.currentTimeMillis() + ".jpg";
                    this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
                } else {
                    this.acquisition.filename = "photo"
                            + System.currentTimeMillis() + ".fng";
                    this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
                }
            }
            if (v.getId() == R.id.hlig_qii_btn_camera) {// 点击拍照按钮
                this.acquisition.handleCameraEvent();
            } else if (v.getId() == R.id.hlig_qii_btn_photos) {// 点击相册按钮
                // Album picks always override the crop name with the ".fng" form, whatever saveImage
                // says.
                this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
                this.acquisition.handlePhotoEvent();
            } else if (v.getId() == R.id.hlig_qii_btn_photos_mutil) {//多图选择
                if (this.acquisition.mActionSheet != null) {
                    this.acquisition.mActionSheet.dismiss();
                }
                Activity curActivity = null;
                if (null != this.acquisition.mAct) {
                    curActivity = this.acquisition.mAct;
                    if (curActivity != null) {
                        // The album listener is created and registered only once, so later clicks
                        // reuse the same instance.
                        if (this.acquisition.firstAlbumInterfaceImpl == null) {
                            this.acquisition.firstAlbumInterfaceImpl = this.acquisition.new FirstAlbumInterfaceImpl();
                            FirstLoadActivity.setListener(this.acquisition.firstAlbumInterfaceImpl);
                        }
                        Intent intent = new Intent(curActivity,
                                FirstLoadActivity.class);
                        // The picker receives the selection limit and the size types as extras.
                        intent.putExtra("maxCount", this.acquisition.maxCount);
                        intent.putStringArrayListExtra("sizeTypeList", this.acquisition.sizeTypeList);
                        curActivity.startActivity(intent);
                    }

                }
            }
        }
    }

    /**
     * 将页面的 onActivityResult 转交给 ImageAcquisition 处理
     */

    static class ActivityResultRelay implements PageBaseActivity.IActivityEvent {
        /**
         * Passes the page's activity results straight to ImageAcquisition.
         */
        final ImageAcquisition acquisition;


        ActivityResultRelay(ImageAcquisition acquisition) {
            this.acquisition = acquisition;
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.acquisition.handleOnActivityResult(requestCode, resultCode, data);
        }


    }

    /**
     * Permission callback: a grant opens the camera, a denial shows a short toast.
     */
    static class CameraPermissionCallback implements PermissionCallBack {
        final ImageAcquisition acquisition;

        CameraPermissionCallback(ImageAcquisition acquisition) {
            this.acquisition = acquisition;
        }

        @Override
        public void onSucessed(Bundle bundle) {
            this.acquisition.openCamera();
        }


        @Override
        public void onFailed(Bundle bundle) {
            Toast.makeText(this.acquisition.mAct, "缺少相机权限!", Toast.LENGTH_SHORT).show();
        }

    }
}
