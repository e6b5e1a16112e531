package com.wellebex.imageacquisition.mutilimagechoose.model;

/**
 * 预览页的一项: url 为网络/本地地址(String)或已解码的图片(Bitmap).
 */
public class ImageTypeBean {
    private Object url;

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
