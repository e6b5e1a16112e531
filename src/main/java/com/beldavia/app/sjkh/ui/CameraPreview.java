/*
 * Shows a camera's live preview in a SurfaceView and picks a preview size that suits the view's
 * shape. The constructor or setCamera reads the camera's supported sizes and asks for layout, and
 * onMeasure then chooses previewSize from them. The surface callbacks attach the display, apply
 * that size and start the preview, and stop it when the surface goes, so a measure pass has to run
 * before surfaceChanged.
 */
package com.beldavia.app.sjkh.ui;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * camera may be null, and surfaceChanged then does nothing; with a camera it needs previewSize set.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	SurfaceHolder holder;
	Camera camera;
	List<Size> supportedSizes;
	Size previewSize;
	
	public CameraPreview(Context context,Camera camera) {
		super(context);
		holder = this.getHolder();
		holder.addCallback(this);
		this.camera = camera;
		if(this.camera != null) {
			supportedSizes = camera.getParameters().getSupportedPreviewSizes();
			this.requestLayout();
		}
	}

	/**
	 * Works in two passes. The first keeps only sizes whose width/height ratio is within 0.1 of
	 * the view's and takes the height nearest the view's; if none match, the second takes any size
	 * by nearest height. For example, with a 1920x1080 view (1.78), 640x480 (1.33) is skipped and
	 * 1920x1080 beats 1280x720. Ties keep the earlier size, and a null or empty list gives null.
	 */
	private Size findBestSize(List<Size> sizes,int width,int height) {
		//寻找最合适的预览size
		double aspectRatio = (double)width/height;
		if(sizes == null)return null;
		Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		for(Size size : sizes) {
			double ratio = (double)size.width/size.height;
			if(Math.abs(ratio - aspectRatio) > 0.1)
				continue;
			if(Math.abs(size.height - height) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - height);
			}
		}
		if(optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for(Size size : sizes)
				if(Math.abs(size.height - height) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - height);
				}
		}
		return optimalSize;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(getSuggestedMinimumWidth(),widthMeasureSpec);
		int height = resolveSize(getSuggestedMinimumHeight(),heightMeasureSpec);
		setMeasuredDimension(width, height);
		if(supportedSizes != null)
			previewSize = findBestSize(supportedSizes,width,height);
	}
	
	/**
	 * A null camera keeps the old size list and previewSize, but every surface callback then does
	 * nothing.
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
		if(this.camera != null) {
			supportedSizes = camera.getParameters().getSupportedPreviewSizes();
			requestLayout();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if(camera == null)
			return;
		Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewSize(previewSize.width, previewSize.height);
		requestLayout();
		camera.setParameters(parameters);
		camera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if(camera !=null )
				camera.setPreviewDisplay(holder);
		} catch (IOException e) {
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(camera != null)
			camera.stopPreview();
	}

}
