package com.wellebex.main.baseView.productwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdvertiseHelperCopy implements NetConnStatusListener{

    /**
     * Fallback images are picked by entry index modulo 3; all three slots hold the same drawable.
     */
    private final int[] sceneIcons = {R.drawable.scene1, R.drawable.scene1, R.drawable.scene1};
    private int[] financialIcons = {R.drawable.financial_product1,
                                     R.drawable.financial_product2,
                                     R.drawable.financial_product3};
    /**
     * Filled by loadAdvertisements and updated in place by downloads, so lists taken from
     * getAdvertisements show new bitmaps without another call.
     */
    List<AdvertiseModel> models;
    List<AdvertiseModel> financialModels;

    private Object lock = new Object();
    private Context context;

    private static AdvertiseHelperCopy instance;

    /**
     * Raw image URLs waiting for download; the download thread walks the list and then clears it.
     */
    List<String> missingUrls;

    List<String> missingFinancialUrls;

    /**
     * Created only when some image is missing; a ConcurrentHashMap because download threads write
     * it while the handler removes entries.
     */
    Map<Integer, List<AdvertiseModel>> pendingByRequest;

    private NetworkManager networkManager;

    /**
     * Both loaders parse and decode bitmaps on the calling thread; only the downloads run on their
     * own threads.
     */
    private AdvertiseHelperCopy(Context context) {
        this.context = context;
        loadAdvertisements();
        loadFinancialProducts();
    }


    private void loadAdvertisements() {

        missingUrls = new ArrayList<>();

        String ads = HsConfiguration.getInstance().getParamConfig().getConfig("advertisement");
        
        // Prefix "1" or "2" means "type,a,b": three models, each with field 0 as type, fields 1
        // and 2 as data, a bundled icon and an empty file name, so no download result can match
        // them. "1,L,T" gives three identical models holding L and T.
        if (ads.startsWith("1") || ads.startsWith("2")) {
            String[] adsArray = ads.split(",");
            models = new ArrayList<>(sceneIcons.length);
            for (int i = 0; i < sceneIcons.length; i++) {
                int type=Tool.parseType(adsArray[0],1);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), sceneIcons[i]);
                models.add(new AdvertiseModel(type,"", bitmap, adsArray[1], adsArray[2]));
            }
        } 
        else if(ads.startsWith("0")){
            // Prefix "0" means a leading marker then entries of the form "type|image|a|b"; entries
            // start at index 1, so the first picks fallback icon 1.
            String[] adsArray = ads.split(",");
            models = new ArrayList<>(adsArray.length - 1);
            
            for (int i = 1; i < adsArray.length; i++) {
                String[] adsArray2 = adsArray[i].split("\\|");
                int type=Tool.parseType(adsArray2[0],1);
                String name = adsArray2[1].replace("://", "_").replace(":", "_").replace("/", "_");
                Bitmap bitmap = loadCachedBitmap(name);
                if (bitmap == null) {
                    missingUrls.add(adsArray2[1]);
                    // The placeholder stays until a download for this URL saves a file under the
                    // same name.
                    bitmap = BitmapFactory.decodeResource(context.getResources(), sceneIcons[i % sceneIcons.length]);
                }
                models.add(new AdvertiseModel(type,name, bitmap, adsArray2[2], adsArray2[3]));
            }
        }else{
            // Any other value is a list of "image|link|title" entries, with field 0 serving both
            // as type source and image URL, and the link resolved through Tool.resolveUrl. A null
            // config fails earlier, at startsWith.
            String[] adsArray = ads.split(",");
            models = new ArrayList<>(adsArray.length - 1);
            for (int i = 0; i < adsArray.length; i++) {
                String[] adsArray2 = adsArray[i].split("\\|");

                // Entries with fewer than three fields are skipped.
                if (adsArray2.length > 2) {
                    int type=Tool.parseType(adsArray2[0],1);
                    String name = adsArray2[0].replace("://", "_").replace(":", "_").replace("/", "_");
                    Bitmap bitmap = loadCachedBitmap(name);
                    if (bitmap == null) {
                        missingUrls.add(adsArray2[0]);
                        bitmap = BitmapFactory.decodeResource(context.getResources(), sceneIcons[i % sceneIcons.length]);
                    }
                    models.add(new AdvertiseModel(type,name, bitmap, Tool.resolveUrl(context,adsArray2[1]), adsArray2[2]));
                }
            }
        }
        // Downloads start only when at least one image had no cached file.
        if (missingUrls.size() > 0) {
            pendingByRequest = new ConcurrentHashMap<Integer, List<AdvertiseModel>>(5);
            downloadPendingFiles();
        }
    }

    private void loadFinancialProducts() {

        missingFinancialUrls = new ArrayList<>();

        // Entries here are separated by ';' and fields by '|'.
        String finanProducts = HsConfiguration.getInstance().getParamConfig().getConfig("financial_products");

        // Prefix "2" means "type;a;b" and yields three models with bundled icons and empty file
        // names.
        if (finanProducts.startsWith("2")) {
            String[] proArray = finanProducts.split(";");
            financialModels = new ArrayList<>();
            for (int i = 0; i < financialIcons.length; i++) {
                int type=Tool.parseType(proArray[0],2);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), financialIcons[i]);
                financialModels.add(new AdvertiseModel(type,"",bitmap, proArray[1], proArray[2]));
            }
        } 
        else if(finanProducts.isEmpty()){
            // An empty configured value is replaced with these fixed entries.
            finanProducts = "macs://fp/financial_product1.png|http://www.baidu.com|产品1;macs://fp/financial_product2.png|http://www.sina.com/|产品2;macs://fp/financial_product3.png|http://www.sina.com.cn/|产品3";
            String[] proArray = finanProducts.split(";");
            financialModels = new ArrayList<>();
            
            for (int i = 0; i < proArray.length; i++) {
                String[] proArray2 = proArray[i].split("\\|");
                int type=Tool.parseType(proArray2[0],2);
                String name = proArray2[0].replace("://", "_").replace(":", "_").replace("/", "_");

                // Falls back to a bundled icon when no cached file exists.
                Bitmap bitmap = loadCachedBitmap(name);
                if (bitmap == null) {
                    missingFinancialUrls.add(proArray2[0]);
                    bitmap = BitmapFactory.decodeResource(context.getResources(), financialIcons[i % financialIcons.length]);
                }
                financialModels.add(new AdvertiseModel(type,name, bitmap, Tool.resolveUrl(context,proArray2[1]), proArray2[2]));
            }
        }
        else{
            // Any other value uses "image|link|title" entries; those with fewer than three fields
            // are skipped.
            String[] proArray = finanProducts.split(";");
            financialModels = new ArrayList<>();
            for (int i = 0; i < proArray.length; i++) {
                String[] proArray2 = proArray[i].split("\\|");

                if (proArray2.length > 2) {
                    int type=Tool.parseType(proArray2[0],2);
                    String name = proArray2[0].replace("://", "_").replace(":", "_").replace("/", "_");
                    Bitmap bitmap = loadCachedBitmap(name);
                    if (bitmap == null) {
                        missingFinancialUrls.add(proArray2[0]);
                        bitmap = BitmapFactory.decodeResource(context.getResources(), financialIcons[i % financialIcons.length]);
                    }
                    financialModels.add(new AdvertiseModel(type,name, bitmap, Tool.resolveUrl(context,proArray2[1]), proArray2[2]));
                }
            }
        }
        // The map is shared with the advertisement loader and created here only if that loader did
        // not.
        if (missingFinancialUrls.size() > 0) {
            if (pendingByRequest == null)
                pendingByRequest = new ConcurrentHashMap<Integer, List<AdvertiseModel>>(5);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String down : missingFinancialUrls) {
                        try {
                            if (down.startsWith("res://")) {
                                // bundled assets are not copied for financial products
                            } else if (down.startsWith("macs://")) {
                                int reqId = submitRequest(down.substring(7), handler);
                                // Mapping the id to financialModels makes the reply update the
                                // product list rather than the ads.
                                pendingByRequest.put(reqId, financialModels);
                            } else if (down.startsWith("http://")) {
                                // http images are not downloaded for financial products
                            }
                        } catch (Exception e) {
                            HsLog.info("AdvertiseHelper", down + " download falied\n " + e);
                        }
                    }
                    // Cleared only after every URL has been tried; a failing URL is logged and the
                    // loop goes on.
                    missingFinancialUrls.clear();
                }
            }).start();
        }

    }

    private int submitRequest(String url, Handler handler) {
        // Returns the request id that the reply event later carries back to handler.
        return RequestAPI.downloadFile(url,handler);
    }

    private Bitmap loadCachedBitmap(String filePath) {
        // Looks in the app's private files directory; returns null when the file is absent or
        // cannot be decoded, and callers then use a placeholder.
        File file = context.getFileStreamPath(filePath);
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } else {
            return null;
        }
    }

    public void downloadPendingFiles() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String down : missingUrls) {
                    try {
                        if (down.startsWith("res://")) {
                            downloadAsset(down.substring(6));
                        } else if (down.startsWith("macs://")) {
                            // macs replies for ads are mapped to the ads list.
                            int reqId = submitRequest(down.substring(7), handler);
                            pendingByRequest.put(reqId, models);
                        } else if (down.startsWith("http://")) {
                            downloadHttp(down);
                        }
                    } catch (Exception e) {
                        HsLog.info("AdvertiseHelper", down + " download falied\n " + e);
                    }
                }
                missingUrls.clear();
            }
        }).start();
    }

    private File createCacheFile(String filepath) throws IOException {
        // createNewFile leaves an existing file in place; the FileOutputStream opened afterwards
        // truncates it, so the new content replaces the old.
        File f = context.getFileStreamPath(filepath);
        f.createNewFile();
        return f;
    }

    private void downloadAsset(String url) throws IOException {

        String filepath = "res_" + url.replace("/", "_");
        File f = createCacheFile(filepath);
        InputStream is = context.getAssets().open(url);
        FileOutputStream fos = new FileOutputStream(f);

        copyStream(is, fos);
        is.close();

        fos.flush();
        fos.close();
        // Updates only the advertisement list.
        applyBitmap(filepath);
    }

    private void copyStream(InputStream is, FileOutputStream fos) throws IOException {
        // Copies in 1 KB chunks until read returns -1.
        byte[] buffer = new byte[1024];
        int readCount;
        while ((readCount = is.read(buffer)) != -1) {
            if (readCount != 0) {
                fos.write(buffer, 0, readCount);
            } else {
                // a zero-length read: try a single byte instead
                int singleByte = is.read();
                if (singleByte >= 0) {
                    fos.write(singleByte);
                } else {
                    break;
                }
            }
        }
    }

    private void downloadHttp(String url) throws IOException {
        // Only a 200 response is saved; any other code is logged and the placeholder stays.
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.connect();
        if (con.getResponseCode() == 200) {
            InputStream is = con.getInputStream();
            String name = url.replace("://", "_").replace(":", "_").replace("/", "_");
            File f = createCacheFile(name);
            FileOutputStream fos = new FileOutputStream(f);

            copyStream(is, fos);

            fos.flush();
            is.close();
            fos.close();

            applyBitmap(name);
        } else {
            HsLog.info("AdvertiseHelper", "download http failed " + url);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the helper, so the
     * first getInstance call must come from a thread with a Looper, such as the main thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) return;
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // On a failed reply the mapping is dropped and the placeholder stays.
                if (event.getReturnCode() != 0) {
                    //下载失败
                    HsLog.info("AdvertiseHelper", "download failed " + event.getErrorInfo());
                    pendingByRequest.remove(event.getRequestId());
                    return;
                }

                // Only events with function id 303 are parsed as file packets; others just lose
                // their mapping below.
                if (event.getFunctionId() == 303) {
                    byte[] buffer = event.getMessageBody();

                    MacsFileDownPacket pack = new MacsFileDownPacket(buffer);
                    byte[] datas = pack.getFileContentBytes();
                    String filepath = "macs_" + pack.getFileName().replace("/", "_");

                    try {

                        File f = createCacheFile(filepath);
                        FileOutputStream fos = new FileOutputStream(f);

                        fos.write(datas);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        HsLog.info("AdvertiseHelper", "save macs file failed " + e);
                    }

                    // Runs even when saving failed; loadCachedBitmap then finds nothing and the
                    // placeholder is kept.
                    applyBitmapForRequest(filepath, event.getRequestId());
                }
                // applyBitmapForRequest has already removed the mapping for function 303, so this
                // removal matters for other function ids.
                pendingByRequest.remove(event.getRequestId());
            }
        }
    };

    public void applyBitmapForRequest(String filepath, int reqId) {
        // Removing the mapping means a request id is handled at most once.
        List<AdvertiseModel> toApply = pendingByRequest.remove(reqId);
        if (toApply == null) return;
        // Only the first model with a matching file name is updated, and its bitmap is kept if
        // decoding fails.
        for (AdvertiseModel m : toApply) {
            if (m.getFileName().equals(filepath)) {
                Bitmap bmp = loadCachedBitmap(filepath);
                if (bmp != null) {
                    m.setBitmap(bmp);
                }
                break;
            }
        }
    }

    public void applyBitmap(String filepath) {
        // Searches only the ads list and stops at the first model whose file name matches.
        for (AdvertiseModel m : models) {
            if (m.getFileName().equals(filepath)) {
                Bitmap bmp = loadCachedBitmap(filepath);
                if (bmp != null) {
                    m.setBitmap(bmp);
                }
                break;
            }
        }
    }

    public List<AdvertiseModel> getAdvertisements() {
        // Returns the live list, so callers see bitmaps replaced by later downloads.
        return models;
    }

    public List<AdvertiseModel> getFinancialProducts() {
        return financialModels;
    }

    @Override
    public void onConnectSuccess(int i) {
        // Wakes one thread waiting on the lock monitor.
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void onConnectFailed(int i) {

    }

    @Override
    public void onConnectStatusChanged(int i) {

    }

    @Override
    public void onConnectClosed(int i) {

    }

    @Override
    public void onReConnect(int i) {

    }

    public static AdvertiseHelperCopy getInstance(Context context) {
        // Double-checked creation: the context passed on the first call is the one kept, and
        // contexts from later calls are ignored.
        if (instance == null) {
            synchronized (AdvertiseHelperCopy.class) {
                if (instance == null) {
                    instance = new AdvertiseHelperCopy(context);
                }
            }
        }
        return instance;
    }


}
