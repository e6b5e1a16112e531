/*
 * Loads images through Glide by turning an HsImageStrategy into Glide RequestOptions and starting
 * a request. Each public entry point gets a RequestManager from a context that may be a
 * FragmentActivity, Activity, support Fragment, Context or View. It then picks a GIF, bitmap or
 * default drawable request from the strategy's resource type, applies the options and hands the
 * request to a target. setImage always draws into an ImageView. setImageIntoTarget chooses among
 * four target kinds by the strategy's target type and also registers a per-URL progress listener
 * with ProgressInterceptor. getImageFile performs a blocking download to a file, and two private
 * helpers map the app's cache and quality enums to Glide's.
 */
package com.wellebex.glide.hsadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellebex.gmubase.Interface.IHsImgLoaderAdapter;
import com.wellebex.gmubase.bean.imageAdapter.HsImageQuality;
import com.wellebex.gmubase.bean.imageAdapter.HsImageResourceType;
import com.wellebex.gmubase.bean.imageAdapter.HsImageStrategy;
import com.wellebex.gmubase.bean.imageAdapter.ScaleStrategy;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Holds no fields, so each call builds its own options and request and one instance can serve any
 * number of loads.
 */
public class ImageAdapter implements IHsImgLoaderAdapter {

    /**
     * Passes no strategy and no corner radii, so Glide's defaults apply and no listener is
     * attached.
     */
    @Override
    public void setImage(final Object context, final Object model, final ImageView view) {
        setImage(context, model, view, null, null);
    }

    @Override
    public void setImage(Object context, Object model, ImageView view, final HsImageStrategy strategy) {
        setImage(context, model, view, strategy, null);
    }

    /**
     * Both shorter setImage overloads delegate here; strategy and radius may each be null, and
     * then the matching options are skipped.
     */
    @Override
    public void setImage(final Object context, final Object model, final ImageView view, final HsImageStrategy strategy, float[] radius) {
        // With no view there is nothing to load into, so the call returns before any Glide work
        // starts.
        if (view == null) {
            return;
        }
        // Each RequestOptions call returns an options object, so every step reassigns options to
        // keep the settings built so far.
        RequestOptions options = new RequestOptions();
        // A placeholder takes effect here only as an Integer resource id or a Drawable.
        if (strategy != null && strategy.placeHolder != null) {
            if (strategy.placeHolder instanceof Integer) {
                options = options.placeholder((int) strategy.placeHolder);
            } else if (strategy.placeHolder instanceof Drawable) {
                options = options.placeholder((Drawable) strategy.placeHolder);
            } else if (strategy.placeHolder instanceof String) {
                String placeHolder = (String) strategy.placeHolder;
            }
        }
        // The error image takes the same two forms, an Integer resource id or a Drawable; any
        // other type sets no error image.
        if (strategy != null && strategy.error != null) {
            if (strategy.error instanceof Integer) {
                options = options.error((int) strategy.error);
            } else if (strategy.error instanceof Drawable) {
                options = options.error((Drawable) strategy.error);
            }
        }
        // Only CENTER_CROP and FIT_CENTER add a scaling transform; other ScaleStrategy values add
        // none here.
        if (strategy != null) {
            if (strategy.getScaleStrategy().equals(ScaleStrategy.CENTER_CROP)) {
                options = options.centerCrop();
            } else if (strategy.getScaleStrategy().equals(ScaleStrategy.FIT_CENTER)) {
                options = options.fitCenter();
            }
        }
        // Corner radii are applied through GlideRoundTransform; if building or applying it throws,
        // the exception is printed and the load continues without it.
        if (radius != null) {
            try {
                options = options.transform(new GlideRoundTransform(radius));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Disk cache mode and memory-cache skipping are set whenever a strategy is given; override
        // fixes the decoded size to the strategy's width and height instead of the view's measured
        // size.
        if (strategy != null) {
            options = options.diskCacheStrategy(toDiskCacheStrategy(strategy.getDiskCacheStrategy())).skipMemoryCache(strategy.isSkipMemoryCache());
            if (strategy.isOverride()) {
                options = options.override(strategy.getOverrideWidth(), strategy.getOverrideHeight());
            }
        }

        // Anything thrown while resolving the manager or building the request is printed rather
        // than passed to the caller, including the unsupported-context IllegalStateException.
        try {
            RequestManager requestManager = null;
            // Order matters: FragmentActivity is a subclass of Activity, and Activity of Context.
            // The narrower checks therefore come first, so each type reaches Glide's
            // lifecycle-aware overload rather than the plain Context one.
            if (context instanceof FragmentActivity) {
                requestManager = Glide.with((FragmentActivity) context);
            } else if (context instanceof Activity) {
                requestManager = Glide.with((Activity) context);
            } else if (context instanceof Fragment) {
                // A support Fragment is bound through its host activity, so the request follows
                // the activity's lifecycle rather than the fragment's.
                requestManager = Glide.with(((Fragment) context).getActivity());
            } else if (context instanceof Context) {
                requestManager = Glide.with((Context) context);
            } else if (context instanceof View) {
                requestManager = Glide.with((View) context);
            } else {
                throw new IllegalStateException("context type must be one in FragmentActivity,Activity,Fragment,Context,View!");
            }

            RequestBuilder requestBuilder;

            // The resource type selects the decoded form: GIF yields a GifDrawable, BITMAP yields
            // a Bitmap, and any other type, or no strategy, yields the default Drawable request.
            if (strategy != null && strategy.getResourceType().equals(HsImageResourceType.GIF)) {
                requestBuilder = requestManager.asGif().load(model);
            } else if (strategy != null && strategy.getResourceType().equals(HsImageResourceType.BITMAP)) {
                requestBuilder = requestManager.asBitmap().load(model);
            } else {
                requestBuilder = requestManager.load(model);

            }
            // Options are applied after the model is set, so they cover whichever request kind was
            // chosen above.
            requestBuilder = requestBuilder.apply(options);
            // The Glide listener is bridged to the strategy's image listener. It passes the
            // ImageView in place of Glide's Target and null instead of the GlideException.
            if (strategy != null && strategy.getImageListener() != null) {
                requestBuilder = requestBuilder.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (strategy.getImageListener() != null) {
                            strategy.getImageListener().onLoadFailed(null, model, view, null);
                        }
                        // Returning false here and below lets Glide continue its normal handling,
                        // so the error drawable or the loaded image still reaches the view after
                        // the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (strategy.getImageListener() != null) {
                            strategy.getImageListener().onResourceReady(resource, model, view, null);
                        }
                        return false;
                    }
                });
            }
            // into(view) starts the load and ties it to this view, so a later load into the same
            // view replaces this one.
            requestBuilder.into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setImageIntoTarget(Object context, final Object model, Object target) {
        setImageIntoTarget(context, model, target, null, null);
    }

    @Override
    public void setImageIntoTarget(Object context, final Object model, Object target, final HsImageStrategy strategy) {
        setImageIntoTarget(context, model, target, strategy, null);
    }

    /**
     * Unlike setImage, the target may be an ImageView, any View or nothing, chosen by
     * strategy.getTargetType(). Decode quality and a String placeholder are honoured here. An
     * unsupported context throws straight to the caller because this method has no surrounding
     * try.
     */
    @Override
    public void setImageIntoTarget(Object context, final Object model, Object target, final HsImageStrategy strategy, float[] radius) {
        RequestOptions options = new RequestOptions();
        // Set only when the strategy's placeholder is a String; otherwise no thumbnail request is
        // built below.
        String placeHolder = "";
        if (strategy != null && strategy.placeHolder != null) {
            if (strategy.placeHolder instanceof Integer) {
                options = options.placeholder((int) strategy.placeHolder);
            } else if (strategy.placeHolder instanceof Drawable) {
                options = options.placeholder((Drawable) strategy.placeHolder);
            } else if (strategy.placeHolder instanceof String) {
                placeHolder = (String) strategy.placeHolder;
            }
        }
        if (strategy != null && strategy.error != null) {
            if (strategy.error instanceof Integer) {
                options = options.error((int) strategy.error);
            } else if (strategy.error instanceof Drawable) {
                options = options.error((Drawable) strategy.error);
            }
        }
        if (strategy != null) {
            if (strategy.getScaleStrategy().equals(ScaleStrategy.CENTER_CROP)) {
                options = options.centerCrop();
            } else if (strategy.getScaleStrategy().equals(ScaleStrategy.FIT_CENTER)) {
                options = options.fitCenter();
            }
        }
        if (radius != null) {
            try {
                options = options.transform(new GlideRoundTransform(radius));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Decode quality is applied only on this path; a null quality keeps Glide's default
        // format.
        if (strategy != null && strategy.getQuality() != null) {
            options = options.format(toDecodeFormat(strategy.getQuality()));
        }
        if (strategy != null) {
            options = options.diskCacheStrategy(toDiskCacheStrategy(strategy.getDiskCacheStrategy())).skipMemoryCache(strategy.isSkipMemoryCache());
            if (strategy.isOverride()) {
                options = options.override(strategy.getOverrideWidth(), strategy.getOverrideHeight());
            }
        }

        // Same context resolution as in setImage, with the most specific type checked first.
        RequestManager requestManager = null;
        if (context instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            requestManager = Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            requestManager = Glide.with(((Fragment) context).getActivity());
        } else if (context instanceof Context) {
            requestManager = Glide.with((Context) context);
        } else if (context instanceof View) {
            requestManager = Glide.with((View) context);
        } else {
            throw new IllegalStateException("context type must be one in FragmentActivity,Activity,Fragment,Context,View!");
        }

        RequestBuilder requestBuilder;

        // Same resource-type choice as in setImage; the request kind decides what type the targets
        // below receive.
        if (strategy != null && strategy.getResourceType().equals(HsImageResourceType.GIF)) {
            requestBuilder = requestManager.asGif().load(model);
        } else if (strategy != null && strategy.getResourceType().equals(HsImageResourceType.BITMAP)) {
            requestBuilder = requestManager.asBitmap().load(model);
        } else {
            requestBuilder = requestManager.load(model);
        }

        // A String placeholder is loaded as a thumbnail request
        RequestBuilder<Drawable> thumbnailBuilder = null;
        // A thumbnail is built only when there is a strategy and a non-empty String placeholder;
        // it gets its own center-crop options, not the main options.
        if (strategy != null && !TextUtils.isEmpty(placeHolder)) {
            RequestOptions thumbnailOptions = new RequestOptions().centerCrop();
            thumbnailBuilder = requestManager.load(placeHolder).apply(thumbnailOptions);
        }

        // Glide shows the thumbnail's result until the main request finishes, and then the full
        // image replaces it.
        if (thumbnailBuilder != null) {
            requestBuilder = requestBuilder.thumbnail(thumbnailBuilder);
        }
        // The main options are applied after the thumbnail is attached; the thumbnail keeps the
        // separate options it was built with.
        requestBuilder = requestBuilder.apply(options);
        // Progress is reported only for String models, because ProgressInterceptor listeners are
        // registered and removed by that string.
        if (strategy != null && strategy.getProgressListener() != null && model instanceof String) {
            ProgressInterceptor.addListener((String) model, new ProgressListener() {
                @Override
                public void onProgress2(int progressPercentage) {
                    if (strategy.getProgressListener() != null) {
                        strategy.getProgressListener().onProgress(progressPercentage);
                    }
                    // At 100 or more, the strategy's progress listener is cleared and the
                    // interceptor entry for this URL is removed.
                    if (progressPercentage >= 100) {
                        strategy.setProgressListener(null);
                        ProgressInterceptor.removeListener((String) model);
                    }
                }
            });
        }

        // The target type picks the destination: 1 draws into an ImageView, 2 passes the decoded
        // resource only to the listener, 3 binds any View, and 4 downloads the source to a File. A
        // null strategy or any other value starts no request.
        if (strategy != null && strategy.getTargetType() == 1) {
            // Here target must be an ImageView, or the cast throws ClassCastException. Each
            // override calls super first, so the view shows its placeholder, error or image before
            // the listener is told.
            requestBuilder.into(new DrawableImageViewTarget((ImageView) target) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onLoadStarted(model, null, null);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onLoadFailed(errorDrawable, model, null, null);
                    }
                    // After a final callback, the image listener is cleared from the strategy and
                    // the progress entry for the URL is removed, so neither outlives this load.
                    strategy.setImageListener(null);
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onResourceReady(resource, model, null, null);
                    }
                    strategy.setImageListener(null);
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }
            });
        } else if (strategy != null && strategy.getTargetType() == 2) {
            // A plain SimpleTarget receives the resource without any view. Its default size is
            // Glide's SIZE_ORIGINAL, so the image is decoded at full size unless override was set.
            requestBuilder.into(new SimpleTarget() {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onLoadFailed(errorDrawable, model, null, null);
                    }
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onResourceReady(resource, model, null, null);
                    }
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }
            });
        } else if (strategy != null && strategy.getTargetType() == 3) {
            // Here target may be any View. The ViewTarget measures it to size the request but
            // draws nothing, leaving display to the image listener.
            requestBuilder.into(new ViewTarget<View, Drawable>((View) target) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onLoadFailed(errorDrawable, model, null, null);
                    }
                    strategy.setImageListener(null);
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onResourceReady(resource, model, null, null);
                    }
                    strategy.setImageListener(null);
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }
            });
        } else if (strategy != null && strategy.getTargetType() == 4) {
            // downloadOnly delivers the fetched source as a File to the listener instead of a
            // decoded image.
            requestBuilder.downloadOnly(new SimpleTarget<File>() {

                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onResourceReady(resource, model, null, null);
                    }
                    strategy.setImageListener(null);
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onLoadStarted(model, null, null);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (strategy != null && strategy.getImageListener() != null) {
                        strategy.getImageListener().onLoadFailed(errorDrawable, model, null, null);
                    }
                    strategy.setImageListener(null);
                    if (model instanceof String) {
                        ProgressInterceptor.removeListener((String) model);
                    }
                }
            });
        }

    }

    /**
     * True only for GifDrawable instances, such as results of a GIF resource-type request; null
     * gives false.
     */
    @Override
    public boolean isGifDrawable(Object drawable) {
        return drawable instanceof GifDrawable ? true : false;
    }

    /**
     * Returns the GIF's first frame as a Bitmap, or null for null and for any object that is not a
     * GifDrawable.
     */
    @Override
    public Bitmap getFirstFrame(Object drawable) {
        if (drawable != null && drawable instanceof GifDrawable) {
            return ((GifDrawable) drawable).getFirstFrame();
        }
        return null;
    }

    /**
     * Blocks the calling thread until the download completes and returns the File. Load failures
     * surface from get() as ExecutionException, and interruption as InterruptedException.
     */
    @Override
    public File getImageFile(Object context, Object model, Object target, HsImageStrategy strategy) throws ExecutionException, InterruptedException {
        RequestManager requestManager = null;
        if (context instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            requestManager = Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            requestManager = Glide.with(((Fragment) context).getActivity());
        } else if (context instanceof Context) {
            requestManager = Glide.with((Context) context);
        } else if (context instanceof View) {
            requestManager = Glide.with((View) context);
        } else {
            throw new IllegalStateException("context type must be one in FragmentActivity,Activity,Fragment,Context,View!");
        }

        // submit with SIZE_ORIGINAL requests the source at its own size, and get() waits on the
        // returned future, so this call belongs off the main thread.
        return (File) ((RequestBuilder) requestManager.downloadOnly().load(model)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    }

    /**
     * Maps the app's cache enum one-to-one onto Glide's, for example NONE to
     * DiskCacheStrategy.NONE; any value without a case keeps AUTOMATIC.
     */
    private DiskCacheStrategy toDiskCacheStrategy(com.wellebex.gmubase.bean.imageAdapter.DiskCacheStrategy strategy) {
        DiskCacheStrategy dcStrategy = DiskCacheStrategy.AUTOMATIC;
        switch (strategy) {
            case AUTOMATIC:
                dcStrategy = DiskCacheStrategy.AUTOMATIC;
                break;
            case ALL:
                dcStrategy = DiskCacheStrategy.ALL;
                break;
            case DATA:
                dcStrategy = DiskCacheStrategy.DATA;
                break;
            case NONE:
                dcStrategy = DiskCacheStrategy.NONE;
                break;
            case RESOURCE:
                dcStrategy = DiskCacheStrategy.RESOURCE;
                break;
        }
        return dcStrategy;
    }

    /**
     * DEFAULT keeps Glide's default, HIGH prefers 4-byte ARGB_8888 pixels, and LOW prefers 2-byte
     * RGB_565 pixels, half the memory per pixel. These are preferences, so Glide may still choose
     * another config.
     */
    private DecodeFormat toDecodeFormat(HsImageQuality quality) {
        DecodeFormat decodeFormat = DecodeFormat.DEFAULT;
        switch (quality) {
            case DEFAULT:
                decodeFormat = DecodeFormat.DEFAULT;
                break;
            case HIGH:
                decodeFormat = DecodeFormat.PREFER_ARGB_8888;
                break;
            case LOW:
                decodeFormat = DecodeFormat.PREFER_RGB_565;
                break;
        }
        return decodeFormat;
    }

}
