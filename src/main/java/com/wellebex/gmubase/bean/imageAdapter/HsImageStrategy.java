/*
 * Collects the options for one image load in a mutable settings object: memory and disk caching,
 * scaling, placeholder and error objects, an optional size override, target kind, resource type,
 * quality, listeners and free-form extras. Callers fill it through setters or public fields and
 * whatever performs the load reads it back. Nothing here validates values or checks how they
 * combine. It also declares IImageListener, the callback contract that HsImageListener fills with
 * empty bodies.
 */
package com.wellebex.gmubase.bean.imageAdapter;

import android.widget.ImageView;

import com.wellebex.gmubase.Interface.IHsImgProgressListener;

import java.util.Map;

public class HsImageStrategy {

	/**
	 * Fixed at Integer.MIN_VALUE, a value no real pixel size can take.
	 */
	public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

	private boolean skipMemoryCache = false;
	private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
	private ScaleStrategy scaleStrategy = ScaleStrategy.NONE;

	public Object placeHolder;

	public Object error;

	/**
	 * Only setOverride sets this to true; setOverrideWidth and setOverrideHeight change the
	 * numbers but leave it false.
	 */
	private boolean isOverride = false;
	private int overrideWidth;

	private int overrideHeight;

	private HsImageListener imageListener;

	/**
	 * Plain int with no range check; its default 0 equals HsTargetType.Default.
	 */
	private int targetType;

	private Map<String, Object> extra;

	private IHsImgProgressListener progressListener;

	private HsImageResourceType resourceType = HsImageResourceType.DRAWABLE;

	public String instanceId;

	public int blurRadius;

	public boolean isSharpen;

	/**
	 * Package-private with no default, so getQuality returns null until a quality is set.
	 */
	HsImageQuality quality;

	public HsImageStrategy() {

	}

	public HsImageStrategy(String instanceId) {
		this.instanceId = instanceId;
	}

	public HsImageListener getImageListener() {
		return imageListener;
	}

	public void setImageListener(HsImageListener imageListener) {
		this.imageListener = imageListener;
	}

	public boolean isSkipMemoryCache() {
		return skipMemoryCache;
	}

	public void setSkipMemoryCache(boolean skipMemoryCache) {
		this.skipMemoryCache = skipMemoryCache;
	}

	public DiskCacheStrategy getDiskCacheStrategy() {
		return diskCacheStrategy;
	}

	public void setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		this.diskCacheStrategy = diskCacheStrategy;
	}

	public ScaleStrategy getScaleStrategy() {
		return scaleStrategy;
	}

	public void setScaleStrategy(ScaleStrategy scaleStrategy) {
		this.scaleStrategy = scaleStrategy;
	}

	public Object getPlaceHolder() {
		return placeHolder;
	}

	public void setPlaceHolder(Object placeHolder) {
		this.placeHolder = placeHolder;
	}

	public Object getError() {
		return error;
	}

	public void setError(Object error) {
		this.error = error;
	}

	/**
	 * Sets both dimensions and marks the override as active in one call.
	 */
	public void setOverride(int width, int height) {
		isOverride = true;
		overrideWidth = width;
		overrideHeight = height;
	}

	public boolean isOverride() {
		return isOverride;
	}

	public int getOverrideHeight() {
		return overrideHeight;
	}

	public void setOverrideHeight(int overrideHeight) {
		this.overrideHeight = overrideHeight;
	}

	public int getOverrideWidth() {
		return overrideWidth;
	}

	public void setOverrideWidth(int overrideWidth) {
		this.overrideWidth = overrideWidth;
	}

	public void setResourceType(HsImageResourceType resourceType) {
		this.resourceType = resourceType;
	}

	public HsImageResourceType getResourceType() {
		return resourceType;
	}

	public Map<String, Object> getExtra() {
		return extra;
	}

	public void setExtra(Map<String, Object> extra) {
		this.extra = extra;
	}

	public int getTargetType() {
		return targetType;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public IHsImgProgressListener getProgressListener() {
		return progressListener;
	}

	public void setProgressListener(IHsImgProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public HsImageQuality getQuality() {
		return quality;
	}

	public void setQuality(HsImageQuality quality) {
		this.quality = quality;
	}

	/**
	 * Arguments are Object and raw Map, so implementations cast to whatever types the loader
	 * passes.
	 */
	public interface IImageListener {
		public void onLoadStarted(Object placeholder, ImageView imageView, Map extra);

		public void onResourceReady(Object resource, Object target, ImageView imageView, Map extra);

		public void onLoadFailed(Object errorDrawable, Object target, ImageView imageView, Map extra);

		public void onProgress(int percentage);
	}

}
