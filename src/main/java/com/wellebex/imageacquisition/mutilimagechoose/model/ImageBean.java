package com.wellebex.imageacquisition.mutilimagechoose.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.mutilimagechoose.Bimp;

import java.io.IOException;

/**
 * 相册中的一张图片: path 为图片的 Uri 字符串, thumbnailPath 为缩略图(无缩略图时同 path).
 */
public class ImageBean {
    public String path;
    public String thumbnailPath;
    public String folderName;

    public ImageBean(String path, String thumbnailPath, String folderName) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.folderName = folderName;
    }

    public String getPath() {
        return path;
    }

    /** 按 Bimp.revitionImageSize 的规则解码(短边不超过 1080), 失败为 null */
    public Bitmap getBitmap() {
        try {
            return Bimp.revitionImageSize(getRealPathFromUri(HybridCore.getInstance().getContext(), Uri.parse(path)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** content:// 查询媒体库的文件路径, file:// 或无 scheme 时直接取路径 */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }
}
