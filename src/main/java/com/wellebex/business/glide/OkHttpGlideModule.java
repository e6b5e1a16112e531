/*
 * Glide module that swaps Glide's default GlideUrl-to-InputStream loader for the custom OkHttp
 * loader, built on the shared default client, and leaves the builder options unchanged.
 */
package com.wellebex.business.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public final class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 替换 Glide 默认的网络加载，使用自定义的 OkHttp 加载器
        registry.replace(GlideUrl.class, InputStream.class, new CustomOkHttpUrlLoader.Factory());
    }

}
