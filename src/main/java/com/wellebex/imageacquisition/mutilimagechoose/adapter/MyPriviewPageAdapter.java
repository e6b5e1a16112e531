/*
 * Supplies the full-screen pages of an image preview pager, one page per list item. Items whose
 * getUrl() is a Bitmap are shown at once in a zoomable SubsamplingScaleImageView. Any other item
 * is cast to a String URL and loaded through the image loader adapter; its listener then shows the
 * file as an animation in a plain ImageView, or as a still in the zoomable view. Each page's view
 * and starting scale are stored in two position-keyed maps, which are filled as pages are built or
 * loaded and cleared in destroyItem. When btnList asks for "share" or "save", every image also
 * gets a local copy named by its position. A long press then opens an action sheet whose taps go
 * through mOnClickListener.
 */
package com.wellebex.imageacquisition.mutilimagechoose.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellebex.gmubase.Interface.IHsImgProgressListener;
import com.wellebex.gmubase.bean.imageAdapter.DiskCacheStrategy;
import com.wellebex.gmubase.bean.imageAdapter.HsImageListener;
import com.wellebex.gmubase.bean.imageAdapter.HsImageStrategy;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.ImageAdapterManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.widget.ActionSheet;
import com.wellebex.imageacquisition.ImageSaveManager;
import com.wellebex.imageacquisition.R;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.ImageUtils;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.animageUtils.apng.APNGUtils;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.animageUtils.webp.WebPUtils;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageTypeBean;
import com.wellebex.imageacquisition.mutilimagechoose.view.CircleProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The page count is cached from the list's size when the adapter is built, so later changes to the
 * list do not change getCount.
 */
public class MyPriviewPageAdapter extends PagerAdapter {
    Activity activity;
    /**
     * Each item's getUrl() holds either a Bitmap or a value that instantiateItem casts to String.
     */
    private List<ImageTypeBean> list = new ArrayList<>();
    /**
     * Maps a page position to its displayed view. Bitmap pages are added as soon as they are
     * created. Loaded pages are added only once a still image is ready; animated images are never
     * added.
     */
    private HashMap<Integer, View> mImageViews = new LinkedHashMap<Integer, View>();
    /**
     * Maps a page position to the scale that fits its image to the screen, for example screen
     * width 1080 over image width 540 gives 2.0.
     */
    private HashMap<Integer, Float> mImageViewsScale = new LinkedHashMap<Integer, Float>();
    private int size;
    public static Handler handler;
    /**
     * Screen pixel size is read once in the constructor, so a later rotation does not update these
     * values.
     */
    int screenw, screenh;

    /**
     * Set to true when btnList contains "share" or "save". It controls both the local copies and
     * the long-press action sheet.
     */
    Boolean showBtns = false;

    ActionSheet mActionSheet;
    private List<String> btnList = new ArrayList<>();
    /**
     * Local copy path for the page most recently long-pressed; set by imageLongClick and read when
     * a sheet item is tapped.
     */
    String url;

    /**
     * Handles taps on action sheet items: the sheet is dismissed first, then the view id picks
     * save or share.
     */
    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActionSheet != null)
                mActionSheet.dismiss();

            if (v.getId() == R.id.hlig_save_image) {// 保存图片
                Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
                // Runtime permissions only exist above API 22; below that, has is 0, which equals
                // PERMISSION_GRANTED, so the image is saved directly.
                int has = Build.VERSION.SDK_INT > 22 ? activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) : 0;//检测是否有权限
                if (has != PackageManager.PERMISSION_GRANTED)//若没有权限
                {
                    //申请权限
                    PermissionsHelper.checkPermission(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallBack() {
                        // Runs after the permission request; it saves whatever url holds at that
                        // moment, which is the latest long-pressed page.
                        @Override
                        public void onSucessed(Bundle bundle) {
                            ImageSaveManager.saveImageToGallery(url);
                        }

                        @Override
                        public void onFailed(Bundle bundle) {
                            // A refused permission only shows a toast; nothing is saved.
                            Toast.makeText(HybridCore.getInstance().getPageManager().getCurrentActivity(), "保存至相册失败!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //有权限
                    ImageSaveManager.saveImageToGallery(url);
                }

            } else if (v.getId() == R.id.hlig_share_image) {// 分享图片
                // Sharing uses the same local copy path and does not check storage permission
                // first.
                ImageUtils.shareImage(activity, url);
            }
        }
    };

    /**
     * btnList must not be null, because its size is read here. A null list gives zero pages.
     */
    public MyPriviewPageAdapter(Activity activity, List<ImageTypeBean> list, List<String> btnList) {
        this.size = list == null ? 0 : list.size();

        this.activity = activity;
        this.list = list;

        WindowManager wm = activity.getWindowManager();
        screenw = wm.getDefaultDisplay().getWidth();
        screenh = wm.getDefaultDisplay().getHeight();
        this.btnList = btnList;
        // The loop stops at the first "share" or "save" entry; other entries do not affect
        // showBtns.
        for (int i = 0; i < btnList.size(); i++) {
            if ("share".equals(btnList.get(i)) || "save".equals(btnList.get(i))) {
                showBtns = true;
                break;
            }
        }
    }

    /**
     * Puts the view for this position, replacing any view stored before.
     */
    public void setImageForPosition(View view, int position) {
        mImageViews.put(position, view);
    }

    public void setImageScaleForPosition(Float scale, int position) {
        mImageViewsScale.put(position, scale);
    }


    public void removeImageForPosition(int position) {
        mImageViews.remove(position);
    }

    public void removeImageScaleForPosition(int position) {
        mImageViewsScale.remove(position);
    }


    /**
     * Returns null when no view is stored for the position, such as a page still loading, an
     * animated image, or a page already destroyed.
     */
    public View findViewFromPosition(int position) {
        return mImageViews.get(position);
    }


    /**
     * Returns null under the same conditions as findViewFromPosition, since both maps are filled
     * and cleared together.
     */
    public Float findViewScaleFromPosition(int position) {
        return mImageViewsScale.get(position);
    }


    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view returned by instantiateItem is also its own key object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {

        // The PagerAdapter default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild existing pages.
        return super.getItemPosition(object);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the view is detached, both map entries for the position are dropped, so the lookup
        // methods return null for pages the pager has released.
        View view = (View) object;
        container.removeView(view);

        if (mImageViewsScale != null && mImageViewsScale.containsKey(position)) {
            removeImageScaleForPosition(position);
        }
        if (mImageViews != null && mImageViews.containsKey(position)) {
            removeImageForPosition(position);
        }
    }


    /**
     * Returns null and adds no view when the list is null or the item's getUrl() is null.
     * Otherwise the result is the view added to the container.
     */
    public Object instantiateItem(final ViewGroup container, final int position) {

        if (list == null || list.get(position).getUrl() == null) {
            return null;
        }
        // Bitmap items need no loading and are shown in the zoomable view right away.
        if (list.get(position).getUrl() instanceof Bitmap) {
            final com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.SubsamplingScaleImageView imageView = new com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.SubsamplingScaleImageView(activity);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Sets a software layer on this view; setLayerType exists from API 11 onward.
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            }
            imageView.setImage(com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageSource.bitmap((Bitmap) list.get(position).getUrl()));
            PointF point = new PointF(0, 0);
            // The starting scale fits the bitmap's width to the screen width, centred on source
            // point (0,0). For example, screen 1080 and bitmap 2160 gives 0.5.
            imageView.setScaleAndCenter((float) screenw / ((Bitmap) list.get(position).getUrl()).getWidth(), point);
            // Lets the user zoom in up to 20 times.
            imageView.setMaxScale(20.0f);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The type is always "jpg", so url points at the .jpg copy. Returning false
                    // leaves the event unconsumed.
                    imageLongClick(position, "jpg");
                    return false;
                }
            });

            if (showBtns) {
                // Writes the bitmap as pic<position>.jpg so the long-press actions have a file to
                // use. This runs each time the page is created while showBtns is true.
                ImageUtils.saveBitMapToFile(activity, "pic" + position + ".jpg", (Bitmap) list.get(position).getUrl(), true);
            }

            setImageForPosition(imageView, position);
            // Stores the same fit-to-width scale used for the view above.
            setImageScaleForPosition((float) screenw / ((Bitmap) list.get(position).getUrl()).getWidth(), position);

            container.addView(imageView);

            return imageView;
        } else {

            final FrameLayout frameLayoutTemp = new FrameLayout(activity);
            frameLayoutTemp.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            frameLayoutTemp.setBackgroundColor(Color.parseColor("#000000"));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            final CircleProgressView progressView = new CircleProgressView(activity);
            progressView.setInnerPadding(2);
            progressView.setOuterColor(Color.parseColor("#F8F2F0"));
            progressView.setOuterSize(1);
            progressView.setProgressStyle(2);
            progressView.setLayoutParams(params);

            // The page stacks three children: the zoomable view for stills, imageAPNG for animated
            // formats, and progressView1 on top. The load result decides which of them stays
            // visible.
            final com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.SubsamplingScaleImageView imageView = new com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.SubsamplingScaleImageView(activity);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            final ImageView imageAPNG = new ImageView(activity);
            imageAPNG.setBackgroundColor(Color.parseColor("#000000"));

            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setBackgroundColor(Color.parseColor("#000000"));
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params1.gravity = Gravity.CENTER;

            final CircleProgressView progressView1 = new CircleProgressView(activity);
            progressView1.setInnerPadding(2);
            progressView1.setOuterColor(Color.parseColor("#F8F2F0"));
            progressView1.setOuterSize(1);
            progressView1.setProgressStyle(2);
            progressView1.setLayoutParams(params1);

            // Sets disk caching and the loader's target type. The result comes back through the
            // listeners below, not through a target view.
            HsImageStrategy hsImageStrategy = new HsImageStrategy();
            hsImageStrategy.setDiskCacheStrategy(DiskCacheStrategy.RESOURCE);
            hsImageStrategy.setTargetType(4);

            hsImageStrategy.setProgressListener(new IHsImgProgressListener() {
                @Override
                public void onProgress(int percent) {
                    // Each progress percent from the loader moves progressView1's ring.
                    progressView1.setProgress(percent);
                }
            });
            hsImageStrategy.setImageListener(new HsImageListener() {
                @Override
                public void onLoadStarted(Object placeHolder, ImageView target, Map extras) {
                    super.onLoadStarted(placeHolder, target, extras);
                }

                @Override
                public void onResourceReady(Object resource, Object placeHolder, ImageView target, Map extras) {
                    super.onResourceReady(resource, placeHolder, target, extras);
                    File file = null;
                    if (resource instanceof File) {
                        file = (File) resource;
                    }
                    if (progressView1 != null) {
                        progressView1.setVisibility(View.INVISIBLE);
                    }
                    if (showBtns) {
                        // The download is copied to files/pic/pic<position>.jpg with a .jpg name
                        // whatever its format, so it matches the path imageLongClick builds.
                        ImageUtils.copyFile(file.getAbsolutePath(), HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath() + "/pic/pic" + position + ".jpg");
                    }
                    // Animated PNG and WebP files, like GIFs below, are handed to the loader to
                    // play in imageAPNG and the zoomable view is hidden. No view or scale is
                    // stored for them.
                    if (APNGUtils.isAPNG(file.getAbsolutePath()) || WebPUtils.isAWebP(file.getAbsolutePath())) {
                        ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(activity, file.getAbsolutePath(), imageAPNG);
                        imageView.setVisibility(View.GONE);
                    } else if (ImageUtils.isGif(file.getAbsolutePath())) {
                        ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(activity, file.getAbsolutePath(), imageAPNG);
                        imageView.setVisibility(View.GONE);
                    } else {
                        // Still images use the zoomable view, and imageAPNG is removed from
                        // layout.
                        imageAPNG.setVisibility(View.GONE);
                        imageView.setMaxScale(20.0f);
                        imageView.setBackgroundColor(Color.parseColor("#000000"));

                        com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageSource source = com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageSource.uri(file.getAbsolutePath());
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // inJustDecodeBounds makes decodeFile fill only opts.outWidth and
                        // opts.outHeight, without decoding pixels, to get the starting scale.
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                        // Tablets fit the image's height to the screen and phones fit its width.
                        // For example, a pad with screenh 1600 and outHeight 800 gives 2.0, while
                        // a phone with screenw 1080 and outWidth 4320 gives 0.25.
                        if (BaseTool.isPad(activity)) {
                            imageView.setImage(source, new com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageViewState((float) screenh / (float) opts.outHeight, new PointF(0, 0), 0));
                            MyPriviewPageAdapter.this.setImageScaleForPosition((float) screenh / (float) opts.outHeight, position);
                        } else {
                            imageView.setImage(source, new com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview.ImageViewState((float) screenw / (float) opts.outWidth, new PointF(0, 0), 0));
                            MyPriviewPageAdapter.this.setImageScaleForPosition((float) screenw / (float) opts.outWidth, position);
                        }

                        // The view is stored only after the load finishes, so findViewFromPosition
                        // returns null for this page until then.
                        MyPriviewPageAdapter.this.setImageForPosition(imageView, position);
                    }
                }
            });

            // Starts the asynchronous load of the item's string URL. Its progress and result come
            // back only through hsImageStrategy's listeners.
            ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImageIntoTarget(activity, (String) list.get(position).getUrl(), null, hsImageStrategy);

            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params2.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params2);

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params3.gravity = Gravity.CENTER;
            imageAPNG.setLayoutParams(params3);

            // Children are drawn in the order they are added, so the progress view sits above both
            // image views.
            frameLayout.addView(imageView);
            frameLayout.addView(imageAPNG);
            frameLayout.addView(progressView1);

            // All three children get the same long-press handler, so a press works both during and
            // after loading.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    imageLongClick(position, "jpg");
                    return false;
                }
            });
            imageAPNG.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    imageLongClick(position, "jpg");
                    return false;
                }
            });
            progressView1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    imageLongClick(position, "jpg");
                    return false;
                }
            });

            container.addView(frameLayout);

            // The outer FrameLayout is the page object that isViewFromObject and destroyItem
            // receive.
            return frameLayout;
        }
    }

    //长按保存
    public void imageLongClick(final int position,String type) {
        // Builds the same files/pic/pic<position>.<type> path used when a page's local copy is
        // written. For example, position 3 with "jpg" gives pic/pic3.jpg.
        url = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath() + "/pic/pic" + position+"."+type;

        // The sheet opens only when btnList is non-empty and showBtns is true. A new sheet is made
        // on every press, and mOnClickListener dismisses the latest one.
        if (btnList != null && btnList.size() > 0 && showBtns) {
            mActionSheet = new ActionSheet(activity);
            if (mActionSheet != null) {
                // Adds one item per matching entry, in btnList order, so repeated entries give
                // repeated items. Every item is routed to mOnClickListener.
                for (int i = 0; i < btnList.size(); i++) {
                    if ("share".equals(btnList.get(i))) {
                        mActionSheet.addActionItem(mActionSheet.new ActionItem(
                                "分享", R.id.hlig_share_image, mOnClickListener));
                    }
                    if ("save".equals(btnList.get(i))) {
                        mActionSheet.addActionItem(mActionSheet.new ActionItem(
                                "保存", R.id.hlig_save_image, mOnClickListener));
                    }
                }
                mActionSheet.show();
            }
        }
    }
}
