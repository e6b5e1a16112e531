/*
 * Plugs OkHttp into Glide as the loader that turns a GlideUrl into an InputStream. The Factory
 * gives each loader it builds the same OkHttpClient, either the one passed in or one created on
 * first build. Each LoadData pairs the url with an OkHttpFetcher bound to that client.
 */
package com.wellebex.glide.hsadapter;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private OkHttpClient client;

    public OkHttpGlideUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int width, int height, Options options) {
        // The GlideUrl is also the LoadData key, so Glide's cache identifies the result by that
        // url; width, height and options are not used.
        return new LoadData<>(glideUrl,new OkHttpFetcher(client,glideUrl));
    }

    @Override
    public boolean handles(GlideUrl glideUrl) {
        // Accepts every GlideUrl without inspecting it.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private OkHttpClient client;

        public Factory() {
        }

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Synchronized so that concurrent build calls on a factory made with the no-argument
         * constructor create one default client and share it.
         */
        private synchronized OkHttpClient getClient() {
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            //重写build方法返回我们自己的ModelLoader
            return new OkHttpGlideUrlLoader(getClient());
        }

        @Override
        public void teardown() {

        }
    }
}
