/*
 * Shows a carousel of images built from CenterControlData items, acting both as the carousel's
 * image loader and as the control view that opens a tapped item. At construction the layout is
 * inflated and the banner height is set from the status bar height; that same clipped height later
 * decides how images are loaded. update hands a non-empty list to the Banner, which calls
 * createImageView for each page and displayImage to bind an item. displayImage stores the item as
 * the view's tag, and the shared click listener reads it back and passes it to forward.
 */
package com.wellebex.main.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.center.ControlViewInterface;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

public class ControlHomeBanner extends LinearLayout implements ControlViewInterface,ImageLoaderInterface<ImageView> {

    /**
     * Dp cut from the 214 dp height; adjustHeight keeps it at zero or above, and displayImage
     * reuses it to decide on cropping.
     */
    private int picturClipHeight;//图片裁切的高度

    private final int pictureOriginalHeight = 170;//图片原始的高度
    private final int pictureHeight = 214;//图片适配的高度
    private final int iPhoneXBarHeight = 24;//图片适配iphone刘海高度

    private Banner banner;

    public ControlHomeBanner(Context context) {
        super(context);
        init();
    }

    public ControlHomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * One listener shared by every page; it reads the item that displayImage stored under the
     * home_event_data tag.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CenterControlData data = (CenterControlData) v.getTag(R.id.home_event_data);
            forward(data);
        }
    };

    /**
     * A null or empty list is ignored, so the carousel keeps its previous pages.
     */
    private void updateViewPage(List<CenterControlData> list) {
        if(list != null && list.size() > 0)
            banner.setImages(list).setImageLoader(this).start();
    }

    @Override
    public View createControlDataView(CenterControlData data) {
        ImageView imageView = new ImageView(getContext());
        imageView.setOnClickListener(mClickListener);
        return imageView;
    }

    @Override
    public void forward(CenterControlData data) {
        CenterControlUtils.handleEvent(data, getContext());
    }

    private void init(){
        this.setOrientation(LinearLayout.VERTICAL);
        // The layout is attached to this view, so the banner is found among its own children.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.home_banner_view_layout,this,true);
        banner = view.findViewById(R.id.banner);
        adjustHeight();
    }

    private void adjustHeight(){
        int statusBarHeight = HsConfiguration.getInstance().getDataManager().getConfig().getInt("status_bar_height", 0);

        if(!BaseModuleTools.isKitKatOrLater()){
            picturClipHeight = iPhoneXBarHeight;
        }else{
            // Example: a 24 dp status bar gives 44 - 24 = 20, so the banner becomes 214 - 20 = 194
            // dp high; a bar of 44 dp or more is clamped to 0 below, leaving 214 dp.
            picturClipHeight = 44 - Tool.pxToDp(statusBarHeight);
        }

        if(picturClipHeight <= 0){
            picturClipHeight = 0;
        }

        // The existing layout params are changed in place, so requestLayout is needed for the new
        // height to take effect.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = Tool.dpToPx(pictureHeight - picturClipHeight);
        banner.requestLayout();
    }

    @Override
    public Context getControlContext() {
        return this.getContext();
    }

    @Override
    public void update(List<CenterControlData> list) {
        if(list != null && list.size() > 0)
            updateViewPage(list);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // path is the list item passed to setImages, kept on the view so the click listener can
        // read it.
        imageView.setTag(R.id.home_event_data, path);
        String url = ((CenterControlData)path).getImg();
        if(HsConfiguration.getInstance().getParamConfig().getBoolean("is_future_light_control")){
            if (HsConfiguration.getInstance().getRuntimeConfig().isLightMode()) {
                ControlToolUtils.loadLocalImage(url, imageView, getContext(), R.drawable.banner_home_top_default);
            } else {
                ControlToolUtils.loadCachedImage(url, imageView, getContext(), R.drawable.banner_home_top_default);
            }
        } else {
            // After the clamp in adjustHeight this branch means a clip of exactly zero; otherwise
            // the image is cropped to the screen width by the clipped banner height in pixels.
            if (picturClipHeight <= 0) {
                ControlToolUtils.loadAnyImage(url, imageView, getContext(), R.drawable.banner_home_top_default);
            } else {
                ControlToolUtils.loadCroppedImage(url, imageView, getContext(), R.drawable.banner_home_top_default,Tool.getScreenWidth(),Tool.dpToPx(pictureHeight - picturClipHeight));
            }
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        // No item exists yet when the Banner creates a page, so null is passed; the data is
        // attached later in displayImage.
        return (ImageView) createControlDataView(null);
    }
}
