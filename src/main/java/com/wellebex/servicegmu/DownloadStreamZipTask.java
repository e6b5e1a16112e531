/*
 * Downloads a full offline package zip for one h5AppId and version, stores it as
 * "<h5AppId>-<version>.zip" under StreamZipDirectory, then unzips it through the owner. The
 * background step sends the handler message code 1024 when unzipping succeeds and 1025 when it
 * fails or any exception occurs; each message carries packBean under "data". The main-thread step
 * then records the app id in the shared static UpdatePkgMap. It sends code 1028 once the map's
 * size reaches needUpdatePkgCount and removes the package's virtual domain from the in-progress
 * list.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

class DownloadStreamZipTask extends AsyncTask<Object, Void, JSONObject> {
    final OfflineUpdateManager owner;
    final String h5AppId;
    final String version;
    final Handler handler;
    final OfflinePackBean packBean;

    DownloadStreamZipTask(OfflineUpdateManager owner, String h5AppId, String version, Handler handler, OfflinePackBean packBean){
        this.owner = owner;
        this.h5AppId = h5AppId;
        this.version = version;
        this.handler = handler;
        this.packBean = packBean;
    }

    @Override
    protected JSONObject doInBackground(Object... param) {
        // A leftover zip from an earlier attempt is deleted first, but only when its canonical
        // path lies inside the zip directory.
        File path = new File(OfflineUpdateManager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip");
        if(path.exists() && isInsideDirectory(new File(OfflineUpdateManager.StreamZipDirectory), path)){
            owner.deleteFile(path);
        }

        String mUrl = (String) param[0];
        JSONObject result = new JSONObject();
        URLWrapper urlWrapper = null;
        InputStream is = null;
        BufferedInputStream buffer = null;
        FileOutputStream fos = null;
        try {
            urlWrapper = new URLWrapper(mUrl);
            is = urlWrapper.openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();

            //把文件写到本地文件中，先创建目录
            File root = new File(OfflineUpdateManager.StreamZipDirectory);
            // The directory must exist before FileOutputStream can create the file in it.
            if(!root.exists()) {
                root.mkdirs();
            }
            File file = new File(root, h5AppId+"-"+version + ".zip");
            // The path is checked again on the file actually written. An h5AppId or version
            // containing parts such as "../" therefore cannot place the zip outside
            // StreamZipDirectory. The throw lands in the catch below and yields code 1025.
            if (!isInsideDirectory(root, file)) {
                throw new IOException("zip path outside of directory: " + file.getPath());
            }
            if(file.exists()){
                owner.deleteFile(file);
            }
            LogUtils.d("HSLight", "applyStreamPack: 开始下载zip到 " + file.getAbsolutePath());
            fos = new FileOutputStream(file);

            //按缓冲区读取并写入
            buffer = new BufferedInputStream(is);
            byte[] buf = new byte[1024];//缓冲是字节数组
            int len = -1;

            // read returns -1 at end of stream. Only the first len bytes of buf are written,
            // because a read can fill it partly; for example, a 2500-byte body may arrive as reads
            // of 1024, 1024 and 452.
            while (-1 !=(len=buffer.read(buf))) {
                fos.write(buf, 0, len);//从缓存中的0位置每次取len大小的数据写入到fos中
            }
            // Closing here flushes the file before unzipStream reads it. The finally block closes
            // it again, which FileOutputStream tolerates.
            fos.close();//关闭输出流
            LogUtils.d("HSLight", "applyStreamPack: zip下载成功! " + file.getAbsolutePath());

            // This is the same path as file, rebuilt as a string for unzipStream.
            String mZipPath = OfflineUpdateManager.StreamZipDirectory + "/"+ h5AppId+"-"+version + ".zip";

            //解压缩
            boolean result1 = owner.unzipStream(mZipPath);
            if (handler != null) {
                if (result1) {//已安装成功
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", packBean);
                    message.setData(bundle);
                    message.what = 1024;
                    handler.sendMessage(message);
                } else {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", packBean);
                    message.setData(bundle);
                    message.what = 1025;
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            LogUtils.e("HSLight", "下载zip异常:" + e.toString());
            if (handler != null) {
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", packBean);
                message.setData(bundle);
                message.what = 1025;
                handler.sendMessage(message);
            }

            e.printStackTrace();


        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return result;


    }

    /**
     * Compares canonical paths, which resolve ".", ".." and symbolic links. A separator is
     * appended to the directory so that a sibling such as "/data/zips2/a.zip" is not accepted for
     * "/data/zips". For example, "/data/zips/../a.zip" resolves to "/data/a.zip" and returns
     * false. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);
        // Runs after every download, whether it succeeded or not. Keys are app ids, so a repeated
        // id does not grow the size. For example, with needUpdatePkgCount 3, the third distinct id
        // brings the size to 3 and sends code 1028. Because the test is equality, any later ids
        // send nothing.
        OfflineUpdateManager.UpdatePkgMap.put(h5AppId, h5AppId);
        //已经更新包的数量等于需要更新的数量，标志异步更新已经完成,此时发送更新完成的消息即可
        if(OfflineUpdateManager.UpdatePkgMap.size() == OfflineUpdateManager.needUpdatePkgCount) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1028;
                handler.sendMessage(message);
            }
        }
        // The in-progress list is keyed by virtual domain, derived here as h5AppId plus
        // ".vhost.light.com".
        owner.deleteProcessedPackUpdate(h5AppId+".vhost.light.com");//更新结束后需要从正在更新的列表中移除
        LogUtils.d("HSLight", "离线包 " + h5AppId+".vhost.light.com" + "移出正在更新的列表...");
    }
}
