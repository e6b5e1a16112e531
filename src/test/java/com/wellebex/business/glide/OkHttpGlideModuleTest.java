package com.wellebex.business.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The Glide module swaps Glide's URL loader for the OkHttp one, which fetches the bytes. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpGlideModuleTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void urlsAreFetchedThroughOkHttp() throws Exception {
        servers.start();
        Registry registry = new Registry();
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        new OkHttpGlideModule().registerComponents(RuntimeEnvironment.getApplication(), null, registry);

        GlideUrl url = new GlideUrl("http://127.0.0.1:" + servers.getHttpPort() + "/info/content/get?content_id=C1");
        List<ModelLoader<GlideUrl, ?>> loaders = registry.getModelLoaders(url);
        assertEquals(1, loaders.size());
        assertTrue(loaders.get(0) instanceof CustomOkHttpUrlLoader);
        @SuppressWarnings("unchecked")
        ModelLoader<GlideUrl, InputStream> loader = (ModelLoader<GlideUrl, InputStream>) loaders.get(0);

        final BlockingQueue<String> body = new LinkedBlockingQueue<String>();
        DataFetcher<InputStream> fetcher = loader.buildLoadData(url, 100, 100, new Options()).fetcher;
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = data.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    body.add(new String(out.toByteArray(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    body.add("read failed: " + e);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                body.add("failed: " + e);
            }
        });
        String text = body.poll(10, TimeUnit.SECONDS);
        fetcher.cleanup();
        assertTrue(text, text != null && text.contains("系统维护通知"));
    }
}
