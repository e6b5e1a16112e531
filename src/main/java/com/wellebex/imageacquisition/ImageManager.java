/*
 * Compresses an image file and saves the result as a JPEG next to the source. The four-argument
 * compressAndSave resolves the source path and builds a target name from the resolution and
 * quality. It then checks the file type, resolution and quality, and calls the path-based overload
 * to decode, optionally scale and save. Each outcome comes back as an ImageResult holding a code
 * and either the saved File or an error message.
 */
package com.wellebex.imageacquisition;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.ImageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ImageManager {

    /**
     * Each constructor fills only one of resultData and msg, so the other stays null; a String
     * second argument picks the message constructor.
     */
    public static class ImageResult {

        private String resultCode;
        private Object resultData;

        private String msg;

        public ImageResult(String code, Object data) {
            this.resultCode = code;
            this.resultData = data;
        }

        public ImageResult(String code, String error) {
            this.resultCode = code;
            this.msg = error;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public Object getResultData() {
            return resultData;
        }

        public void setResultData(Object resultData) {
            this.resultData = resultData;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static final String RESULT_OK = "0000";
    public static final String RESULT_ERROR = "0001";

    //图片文件不存在
    public static final String RESULT_FILE_NOT_FOUND = "0100";
    //图片类型不支持
    public static final String RESULT_NOT_SUPPORT_IMAGE_TYPE = "C0001";
    //解析度数值不合法
    public static final String RESULT_ILLEGAL_RESOLUTION = "C0002";
    //质量数值不合法
    public static final String RESULT_ILLEGAL_QUALITY = "C0003";

    /**
     * 按比例压缩图片、质量压缩图片
     *
     * @param source       源图片
     * @param resolution   缩放比例，大于0 小于等于1
     * @param quality      压缩质量，0-100
     * @param allowedTypes 允许的图片格式
     */
    public static ImageResult compressAndSave(String source, double resolution, int quality, List<Integer> allowedTypes) {

        String absoluteSource = GmuUtils.getCommonFilePath(source);

        // 生成目标文件名
        int begin = absoluteSource.lastIndexOf(".");
        // Gives 0 when the path has no separator, so a bare name like "photo.png" still finds its
        // dot.
        int nameStart = absoluteSource.lastIndexOf(File.separatorChar) + 1;
        File targetFile = null;
        // Only a dot in the file name, after its first character, counts as a suffix; otherwise
        // the whole path is kept and the suffix appended.
        if (begin > nameStart) {
            //包含后缀名
            String temp = absoluteSource.substring(0, begin);
            // For example, "/sd/a/photo.png" with resolution 0.5 and quality 80 becomes
            // "/sd/a/photo_compress_0.5_80.image".
            temp += "_compress_" + resolution + "_" + quality + "" + ".image";

            targetFile = new File(temp);
        } else {
            // For example, "/sd/a/photo" or "/sd/.hidden" keeps the whole path and gets
            // "_compress_0.5_80.image" appended.
            targetFile = new File(absoluteSource + "_compress_" + resolution + "_" + quality + "" + ".image");
        }

        int imageType = ImageUtils.getImageType(new File(absoluteSource));
        if (allowedTypes == null || allowedTypes.isEmpty()) {
            // A null or empty list falls back to types 2, 1 and 3.
            allowedTypes = Arrays.asList(2, 1, 3);
        }

        // 类型 0 表示文件不存在
        if (imageType == 0) {
            return new ImageResult(RESULT_FILE_NOT_FOUND, "图片文件不存在");
        }

        if (!allowedTypes.contains(imageType)) {
            return new ImageResult(RESULT_NOT_SUPPORT_IMAGE_TYPE, "不支持的图片类型");
        }

        if (resolution <= 0 || resolution > 1) {
            return new ImageResult(RESULT_ILLEGAL_RESOLUTION, "resolution非法值");
        }

        if (quality < 0 || quality > 100) {
            return new ImageResult(RESULT_ILLEGAL_QUALITY, "quality非法值");
        }

        // The target name is built before any check, but a file is written only once every check
        // has passed.
        File targetSaved = compressAndSave(absoluteSource, targetFile.getAbsolutePath(), resolution, quality);

        if (targetSaved != null) {
            return new ImageResult(RESULT_OK, targetSaved);
        } else {
            return new ImageResult(RESULT_ERROR, "压缩失败");
        }
    }

    /**
     * 按比例压缩图片、质量压缩图片
     *
     * @param source     源图片
     * @param targetPath 保存的目标文件
     * @param resolution 缩放比例，大于0 小于等于1
     * @param quality    压缩质量，0-100
     * @return 保存成功返回目标文件
     */
    public static File compressAndSave(String source, String targetPath, double resolution, int quality) {
        // Returns null when the source is missing, cannot be decoded or the save fails; otherwise
        // it returns the target file.
        File srouceFile = new File(source);
        if (!srouceFile.exists()) {
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return null;
        }

        File targetFile = new File(targetPath);
        boolean ok = false;

        // Only a resolution strictly between 0 and 1 scales the bitmap. At exactly 1, or at any
        // value outside that range (this overload does not check it), the full-size bitmap is
        // re-encoded.
        if (resolution < 1 && resolution > 0) {
            Bitmap compressed = ImageUtils.compressByScale(bitmap, resolution, true);
            // Output is always JPEG at the given quality, whatever the source format.
            ok = ImageUtils.save(compressed, targetFile, Bitmap.CompressFormat.JPEG, quality, true);
            return ok ? targetFile : null;
        }

        ok = ImageUtils.save(bitmap, targetFile, Bitmap.CompressFormat.JPEG, quality, true);
        return ok ? targetFile : null;
    }
}
