/*
 * Plugs the custom OkHttp fetcher into Glide's model-loader chain for GlideUrl models. The nested
 * factory holds a Call.Factory, either one passed in or a single OkHttpClient created lazily and
 * shared by every factory built with the no-argument constructor. Each loader it builds hands that
 * factory to a new fetcher for every load.
 */
package com.wellebex.business.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

final class CustomOkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        // 带 volatile : 线程安全
        private static volatile Call.Factory defaultCallFactory;

        private final Call.Factory callFactory;


        private static Call.Factory getDefaultCallFactory() {
            if (defaultCallFactory == null) {
                // 双重检查锁
                synchronized (Factory.class) {
                    if (defaultCallFactory == null) {
                        defaultCallFactory = new OkHttpClient();
                    }
                }
            }
            return defaultCallFactory;
        }

        public Factory() {
            this(getDefaultCallFactory()); // 使用默认的
        }

        public Factory(@NonNull Call.Factory callFactory) {
            // 传进来 可以传各种子类
            this.callFactory = callFactory;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NotNull MultiModelLoaderFactory multiFactory) {
            // Every loader from this factory shares the same Call.Factory.
            return new CustomOkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
        }

    }



    public CustomOkHttpUrlLoader(@NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    /**
     * Width, height and options are ignored; the GlideUrl serves as the load's key and a fresh
     * fetcher is made for each request.
     */
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // 就是 model 图片网络 GlideUrl
        return new LoadData<>(model, new CustomOkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl glideUrl) {
        // Accepts every GlideUrl, so this loader never declines a model.
        return true;
    }
}
