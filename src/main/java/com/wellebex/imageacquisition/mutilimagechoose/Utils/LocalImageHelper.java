package com.wellebex.imageacquisition.mutilimagechoose.Utils;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读取本机图片, 按文件夹分组. "所有图片" 为全部图片.
 */
public class LocalImageHelper {
    public static final String ALL_FOLDER = "所有图片";

    private static LocalImageHelper instance;

    /**
     * Insertion order keeps ALL_FOLDER first, then folders in order of their newest image.
     */
    private final Map<String, List<ImageBean>> folders = new LinkedHashMap<>();

    public static void init() {
        if (instance == null) {
            instance = new LocalImageHelper();
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static LocalImageHelper getInstance() {
        return instance;
    }

    /** 重新查询媒体库, 按修改时间倒序 */
    public synchronized void initImage() {
        // Clearing and refilling happen under the same lock as the getters, so readers never see a
        // half-built map.
        folders.clear();
        List<ImageBean> all = new ArrayList<>();
        folders.put(ALL_FOLDER, all);
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = HybridCore.getInstance().getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves only an empty ALL_FOLDER.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                String folder = cursor.getString(1);
                // The content Uri fills both path fields, and no file-system path is read.
                ImageBean bean = new ImageBean(uri.toString(), uri.toString(), folder);
                all.add(bean);
                // Images with a null bucket name appear only in ALL_FOLDER.
                if (folder != null) {
                    List<ImageBean> list = folders.get(folder);
                    if (list == null) {
                        list = new ArrayList<>();
                        folders.put(folder, list);
                    }
                    list.add(bean);
                }
            }
        } finally {
            cursor.close();
        }
    }

    public synchronized List<ImageBean> getFolder(String folderName) {
        List<ImageBean> list = folders.get(folderName);
        // Returns the stored list itself. An unknown name gives a fresh empty list that is not
        // stored.
        return list != null ? list : new ArrayList<ImageBean>();
    }

    public synchronized List<String> getFolderNames() {
        return new ArrayList<>(folders.keySet());
    }
}
