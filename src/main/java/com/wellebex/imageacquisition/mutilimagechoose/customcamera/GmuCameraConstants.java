/*
 * Holds fixed values shared by the custom camera: the operate-area height in pixels and the Bundle
 * keys that carry a background path, an output path and ratio settings when the camera starts.
 */
package com.wellebex.imageacquisition.mutilimagechoose.customcamera;

public class GmuCameraConstants {
    /**
     * 相机操作区域的高度，以像素为单位表示，固定值
     */
    public static final int OPERATE_HEIGHT = 300;

    /**
     * 启动相机时传入的背景图的路径，存放在Bundle的key
     */
    public static final String KEY_BG_PATH = "bgPath";

    /**
     * 启动相机时传入的输出路径，存放在Bundle的key
     */
    public static final String KEY_OUTPATH = "outpath";
    /**
     * 启动相机时传入的宽高比，存放在Bundle的key
     */
    public static final String KEY_CAMERASWRATIO = "swRation";
    /**
     * 相机预览的宽高比模式，存放在Bundle的key
     */
    public static final String KEY_CAMERAASPECTRATIO = "aspectRatio";

}
