/*
 * Holds the process-wide image-loader adapter: init installs one directly, and otherwise the first
 * getIHsImgLoaderAdapter call tries once to build a default adapter by reflection.
 */
package com.wellebex.gmubase.manager;

import com.wellebex.gmubase.Interface.IHsImgLoaderAdapter;

import java.lang.reflect.Constructor;

public class ImageAdapterManager {

    private static ImageAdapterManager mInstance = null;
    private IHsImgLoaderAdapter mIHsImgLoaderAdapter = null;
    private static boolean isInit = false;

    public static synchronized ImageAdapterManager getInstance() {
        if (mInstance == null) {
            mInstance = new ImageAdapterManager();
        }
        return mInstance;
    }

    public IHsImgLoaderAdapter getIHsImgLoaderAdapter() {
        // The default is tried only while no init has happened; after init(null), or after a
        // failed default load, this returns null without trying again.
        if (!isInit && mIHsImgLoaderAdapter == null) {
            initDefaultAdapter();
        }
        return mIHsImgLoaderAdapter;
    }

    public void init(IHsImgLoaderAdapter mIHsImgLoaderAdapter) {
        this.mIHsImgLoaderAdapter = mIHsImgLoaderAdapter;
        isInit = true;
    }

    private void initDefaultAdapter() {
        // Marked before the attempt, so a failed reflective load is not retried on later calls.
        isInit = true;
        try {
            Class<?> cls = Class.forName("com.wellebex.glide.hsadapter.ImageAdapter");
            Constructor<?> cst = cls.getConstructor();
            mIHsImgLoaderAdapter = (IHsImgLoaderAdapter) cst.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
