package com.wellebex.gmubase.Interface;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.gmubase.bean.imageAdapter.HsImageStrategy;

import java.io.File;
import java.util.concurrent.ExecutionException;

/***
 *  @brief imageloader crossplatform functions
 *  @details two interface modes has supported.
 *           one is the stardard functions, the other is expand functions for multi-target
 */
public interface IHsImgLoaderAdapter {

    /*----------------------------onlyImgview standard image loader functions----------------------------------*/
    /***
     * @brief load network or local image into special imageview and use default strategy
     * @param ctx       which platform depends on, such as android Context, iOS UIView and so on
     * @param target    target object which will contain the image, such as Bitmap, UImage and so on
     * @param imageView imageView object , such as ImageView/Imageview,used with 'target'
     */
    void setImage(Object ctx, Object target, ImageView imageView);

    /***
     * @brief load network or local image into special imageview and use custom strategy
     * @param ctx       which platform depends on, such as android Context, iOS UIView and so on
     * @param target    target object which will contain the image, such as Bitmap, UImage and so on
     * @param imageView imageView object , such as ImageView/Imageview,used with 'target'
     * @param strategy  details refer to{@link HsImageStrategy}
     */
    void setImage(Object ctx, Object target, ImageView imageView, HsImageStrategy strategy);

    /***
     * @brief load network or local image into special imageview and use custom strategy
     * @param ctx          which platform depends on, such as android Context, iOS UIView and so on
     * @param target       target object which will contain the image, such as Bitmap, UImage and so on
     * @param imageView    imageView object , such as ImageView/Imageview,used with 'target'
     * @param strategy     details refer to{@link HsImageStrategy}
     * @param roundedRadii roundedcorner of float[8]
     */
    void setImage(Object ctx, Object target, ImageView imageView, HsImageStrategy strategy, float[] roundedRadii);

    /*----------------------------onlyBmpObj standard image loader functions----------------------------------*/
    /***
     * @brief load network or local image into special imageview and use default strategy
     * @param ctx       which platform depends on, such as android Context, iOS UIView and so on
     * @param target    target object which will contain the image, such as Bitmap, UImage and so on
     * @param BmpObj    BmpObject of android which will main use for android platform
     */
    void setImageIntoTarget(Object ctx, Object target, Object BmpObj);

    /***
     * @brief load network or local image into special imageview and use custom strategy
     * @param ctx       which platform depends on, such as android Context, iOS UIView and so on
     * @param target    target object which will contain the image, such as Bitmap, UImage and so on
     * @param BmpObj    BmpObject of android which will main use for android platform
     * @param strategy  details refer to{@link HsImageStrategy}
     */
    void setImageIntoTarget(Object ctx, Object target, Object BmpObj, HsImageStrategy strategy);

    /***
     * @brief load network or local image into special imageview and use custom strategy
     * @param ctx          which platform depends on, such as android Context, iOS UIView and so on
     * @param target       target object which will contain the image, such as Bitmap, UImage and so on
     * @param BmpObj       BmpObject of android which will main use for android platform
     * @param strategy     details refer to{@link HsImageStrategy}
     * @param roundedRadii roundedcorner of float[8]
     */
    void setImageIntoTarget(Object ctx, Object target, Object BmpObj, HsImageStrategy strategy, float[] roundedRadii);


    /***
     * @brief judge whether the target is a gif image
     * @param target        external target like URL string of http
     * @return              result of judgement
     */
    boolean isGifDrawable(Object target);

    /***
     * @brief get first Frame bitmap of gif image
     * @param target        external target like URL string of http
     * @return              first Frame bitmap
     */
    Bitmap getFirstFrame(Object target);

    /*----------------------------get image file----------------------------------*/
    /***
     * @brief get the image from external, store at local directory and return the absolute file
     * @param ctx               which platform depends on, such as android Context, iOS UIView and so on
     * @param target            target object which will contain the image, such as Bitmap, UImage and so on
     * @param width
     * @param strategy
     * @return                  the absolute file object of this image
     * @throws ExecutionException
     * @throws InterruptedException
     */
    File getImageFile(Object ctx, Object target, Object width, HsImageStrategy strategy) throws ExecutionException, InterruptedException;


}
