/*
 * Glide module that, when a particular adapter class is on the classpath, swaps Glide's network
 * loader for an OkHttp client carrying a ProgressInterceptor. It then lets an optional animation
 * module register its own components through reflection. Default builder options are left
 * untouched.
 */
package com.wellebex.glide.hsadapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

public class HsGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder glideBuilder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        //进度条组件依赖于imagegmu，只有app引入imagegmu时才注册带进度拦截器的okhttp
        try {
            // Only used as a presence probe; a missing class returns early, which also skips the
            // animation registration further down.
            Class.forName("com.wellebex.imageacquisition.mutilimagechoose.adapter.MyPriviewPageAdapter");

        } catch (ClassNotFoundException e) {
            LogUtils.i("MyGlideModule", "imagegmu not found, do not register okhttp client!");
            return;
        }

        //添加拦截器
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ProgressInterceptor());

        //register custom okhttp with progress interceptor
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpGlideUrlLoader.Factory(builder.build()));

        //register animation image components, if that module is present
        try {
            Class<?> animationModuleClazz = Class.forName("com.wellebex.animationimage.GlideAnimationModule");
            // getDeclaredMethod looks only at methods declared on that class itself, not inherited
            // ones, and newInstance needs an accessible no-argument constructor.
            Method method = animationModuleClazz.getDeclaredMethod("registerComponents", Context.class, Glide.class, Registry.class);
            Object instance = animationModuleClazz.newInstance();
            method.invoke(instance, context, glide, registry);

        } catch (ClassNotFoundException e) {
            LogUtils.i("MyGlideModule", "GlideAnimationModule not found, do not register animation image!");
        } catch (NoSuchMethodException e) {
            LogUtils.i("MyGlideModule", "GlideAnimationModule registerComponents method not found!");
        } catch (IllegalAccessException e) {
            LogUtils.i("MyGlideModule", "IllegalAccessException:" + e.getMessage());
        } catch (InvocationTargetException e) {
            LogUtils.i("MyGlideModule", "InvocationTargetException:" + e.getMessage());
        } catch (InstantiationException e) {
            LogUtils.i("MyGlideModule", "InstantiationException:" + e.getMessage());
        }
    }
}
