package com.wellebex.main.baseView.advertise.model;

import android.graphics.Bitmap;

/**
 * 一条广告/产品位：图片(网络地址、本地资源或已加载的位图)、点击事件(运营中心的 evt)和文字
 */
public class AdvertiseModel {
    /** 0: 图片来自网络地址, 1: 本地默认图片, 其它: 配置文件中的类型 */
    private final int type;
    /** 图片的缓存文件名 */
    private String name;
    private String imageUrl;
    private int imageResId;
    private Bitmap bitmap;
    private final String event;
    private final String text;

    /**
     * For an image at a network address. imageResId stays 0, and name and bitmap stay null.
     */
    public AdvertiseModel(int type, String imageUrl, String event, String text) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.event = event;
        this.text = text;
    }

    /**
     * For a local resource. imageUrl, name and bitmap stay null.
     */
    public AdvertiseModel(int type, int imageResId, String event, String text) {
        this.type = type;
        this.imageResId = imageResId;
        this.event = event;
        this.text = text;
    }

    /**
     * For an already loaded bitmap kept under a cache file name. imageUrl stays null and
     * imageResId stays 0.
     */
    public AdvertiseModel(int type, String name, Bitmap bitmap, String event, String text) {
        this.type = type;
        this.name = name;
        this.bitmap = bitmap;
        this.event = event;
        this.text = text;
    }

    public String getFileName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The bitmap is the only field that can change after construction.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getEvent() {
        return event;
    }

    public String getText() {
        return text;
    }
}
