/*
 * Uploads one file to an HTTP URL as a multipart/form-data POST, run through call() on an
 * executor. The url, file path, boundary key, form name and future fields must be filled in before
 * call(). call() checks the network, URL, boundary and file, builds the multipart header with any
 * form fields, and streams the file in 1024-byte blocks with throttled progress reports. It then
 * collects the response headers and body. Results reach the callback through onProgressUpdate,
 * onHeaderReceived and onFinish, and call() returns one of the status constants. cancel() sets the
 * abort flag and closes the shared connection and streams so that blocking I/O in call() stops.
 */
package com.wellebex.gmubase.network;

import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IUploadCallback;
import com.wellebex.gmubase.utils.GmuUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class UploadAsyncTask implements Callable {

    private IUploadCallback callback = null;
    /**
     * The connection and the two streams are fields rather than locals so cancel() can close them
     * while call() is blocked writing or reading.
     */
    private HttpURLConnection connection = null;
    private DataOutputStream out = null;
    private FileInputStream source = null;

    /**
     * Both objects are read key by key with optString: header entries become request properties,
     * and form entries become URL-encoded form-data parts placed before the file part.
     */
    private JSONObject mHeader = null;
    private JSONObject mFormData = null;

    protected Integer mTimeout =  null; // 连接超时时间
    protected String mUrl = null;   // 上传地址（目前只支持http post）
    protected String mFilePath = null;  // 待上传文件路径
    protected String mBoundaryKey = null;   // 上传标志（表单boundary，文件返回key）
    protected String mFormdataName = null;  // form-data name
    /**
     * Assigned by UploadManager on submission; until then isDone and isCanceled both return false.
     */
    protected Future future = null;

    /**
     * call() clears this flag when it returns CANCEL at a checkpoint and again at the end of a
     * full run.
     */
    private boolean mAbortTask = false; // 终止上传task
    /**
     * Starting at -1 makes the first written block always report progress, since the current time
     * minus -1 exceeds 100 ms.
     */
    private long mLastProgressUpdateTime = -1; // 上次进度通知时间，控制频率
    private long mUpSize = 0;    // 当前已上传量
    private long mTotalSize = 0; // 待上传总量

    /**
     * These codes are returned by call() and passed to onFinish.
     */
    public static final int DONE = 0;
    public static final int CANCEL = 1;
    public static final int ERROR_NETWORK_DISCONNECT = 2;
    public static final int ERROR_TIMEOUT = 3;
    public static final int ERROR_FAILED = 4;
    public static final int ERROR_FILE_NOT_FOUND = 5;
    public static final int ERROR_FILE_BAD_TYPE = 6;
    public static final int ERROR_BAD_URL = 7;
    public static final int ERROR_BAD_BOUNDARY = 8;
    public static final int ERROR_TASK_SIZE_LIMIT = 9;


    public UploadAsyncTask() {

    }

    public UploadAsyncTask(IUploadCallback callback) {

        setCallback(callback);
    }

    public void setCallback(IUploadCallback callback) {

        this.callback = callback;
    }

    /**
     * Values of zero or below are ignored and leave mTimeout null, in which case no connect
     * timeout is set and the connection keeps its default.
     */
    public void setTimout(int timeoutMilliSec) {
        if (timeoutMilliSec > 0) {
            mTimeout = timeoutMilliSec;
        }
    }

    public void setHeader(JSONObject header) {
        mHeader = header;
    }

    public void setFormData(JSONObject formData) {
        mFormData = formData;
    }

    public boolean isDone() {
        if (future != null) {
            return future.isDone();
        }
        return false;
    }

    public boolean isCanceled() {
        if (future != null) {
            return future.isCancelled();
        }
        return false;
    }

    /**
     * The flag is set first so call()'s checkpoints and copy loop stop. Then the streams are
     * closed, the connection is disconnected to unblock network I/O, the future is cancelled, and
     * CANCEL is reported through onFinish. call() skips its own onFinish once it sees the flag.
     */
    public void cancel(boolean mayInterruptIfRunning) {
        mAbortTask = true;
        try {
            if (source != null) {
                source.close();
            }
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // disconnect网络阻塞操作
        if (connection != null) {
            connection.disconnect();
        }
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
        if (callback != null) {
            callback.onFinish(mBoundaryKey, CANCEL, getErrMsg(CANCEL));
        }
    }

    public String getKey() {
        return mBoundaryKey;
    }

    /**
     * If cancel() ran before the task started, this returns CANCEL at once. Each validation
     * failure below reports onFinish and returns its code without opening a connection.
     */
    @Override
    public Integer call() throws Exception {
        if (mAbortTask) {
            mAbortTask = false;
            return CANCEL;
        }

        // res ends up as the response body on success or as an error message, and code stays DONE
        // unless an exception or an abort changes it.
        String res = "";
        int code = DONE;

        // 检查网络状态
        if (!NetworkManager.getInstance().isNetworkConnected()) {


            if (callback != null) {
                callback.onFinish(mBoundaryKey, ERROR_NETWORK_DISCONNECT, getErrMsg(ERROR_NETWORK_DISCONNECT));
            }
            return ERROR_NETWORK_DISCONNECT;
        }


        // 创建URL
        URL url = null;
        try {
            url = new URL(mUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFinish(mBoundaryKey, ERROR_BAD_URL, getErrMsg(ERROR_BAD_URL));
            }
            return ERROR_BAD_URL;
        }

        // 检查boundary可用性
        if (TextUtils.isEmpty(mBoundaryKey)) {
            if (callback != null) {
                callback.onFinish(mBoundaryKey, ERROR_BAD_BOUNDARY, getErrMsg(ERROR_BAD_BOUNDARY));
            }
            return ERROR_BAD_BOUNDARY;
        }

        // 检查待上传文件, 兼容LightResource特殊scheme
        if (TextUtils.isEmpty(mFilePath)) {
            if (callback != null) {
                callback.onFinish(mBoundaryKey, ERROR_FILE_NOT_FOUND, getErrMsg(ERROR_FILE_NOT_FOUND));
            }
            return ERROR_FILE_NOT_FOUND;
        }
        String uploadFilePath = mFilePath;
        if ( mFilePath.startsWith("LightResource://") ) {
            uploadFilePath = GmuUtils.getCommonFilePath(mFilePath);

        }
        File uploadFile = new File(uploadFilePath);
        if (!uploadFile.exists()) {
            if (callback != null) {
                callback.onFinish(mBoundaryKey, ERROR_FILE_NOT_FOUND, getErrMsg(ERROR_FILE_NOT_FOUND));
            }
            return ERROR_FILE_NOT_FOUND;
        }
        else if (uploadFile.isDirectory()) {
            if (callback != null) {
                callback.onFinish(mBoundaryKey, ERROR_FILE_BAD_TYPE, getErrMsg(ERROR_FILE_BAD_TYPE));
            }
            return ERROR_FILE_BAD_TYPE;
        }

        // From here on, any exception is caught below and reported as ERROR_TIMEOUT or
        // ERROR_FAILED.
        try {
            //获得连接
            connection = (HttpURLConnection) url.openConnection();
            //设置请求方式
            connection.setRequestMethod("POST");
            // true表示允许写出
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Post请求不能使用caches
            connection.setUseCaches(false);
            // 设置超时时间
            if (null != mTimeout) {
                connection.setConnectTimeout(mTimeout);
            }

            if (null != mHeader) {
                Iterator<?> iterator = mHeader.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = mHeader.optString(key);
                    connection.setRequestProperty(key, value);
                }
            }

            // Abort checkpoint: it returns CANCEL without calling onFinish, while the finally
            // block still closes and disconnects.
            if (mAbortTask) {
                mAbortTask = false;
                return CANCEL;
            }

            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=" + mBoundaryKey);


            // 拼form-data
            StringBuffer formdataBuf = new StringBuffer();
            // With boundary "BDx" and the field a = "1 b", the part is
            // "--BDx\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1+b\r\n", because
            // URLEncoder turns the space into "+".
            if (mFormData != null) {
                Iterator<?> iterator = mFormData.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    String value = mFormData.optString(key);

                    formdataBuf.append("--");
                    formdataBuf.append(mBoundaryKey + "\r\n");
                    formdataBuf.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                    formdataBuf.append(URLEncoder.encode(value));
                    formdataBuf.append("\r\n");
                }
            }

            // 拼接头部信息
            StringBuffer sb = formdataBuf.append("--").append(mBoundaryKey + "\r\n");
            String fileExtension = "";
            String fileName = uploadFile.getName();
            // For example, "photo.jpg" splits into name "photo" and extension "jpg". A name with
            // no dot, or ending in .image, .file, .video or .audio, takes its extension from
            // GmuUtils.getFileExtension.
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                fileExtension = fileName.substring(index + 1);
                fileName = fileName.substring(0, index);
            }
            if (fileExtension.equals("") || fileExtension.equals("image")
                    || fileExtension.equals("file") || fileExtension.equals("video")
                    || fileExtension.equals("audio") ) {
                fileExtension = GmuUtils.getFileExtension(uploadFile);
            }
            sb.append("Content-Disposition: form-data; name=\"" + mFormdataName + "\"; filename=\"" + fileName + "." + fileExtension + "\"\r\n");
            sb.append("Content-Type: application/octet-stream\r\n\r\n");
            String strHeader = sb.toString();
            byte[] buf = strHeader.getBytes("utf-8");
            // The closing boundary carries a trailing "--" and is written after the file bytes to
            // end the multipart body.
            String strTail = "\r\n--" + mBoundaryKey + "--\r\n";
            byte[] buf2 = strTail.getBytes("utf-8");

            if (mAbortTask) {
                mAbortTask = false;
                return CANCEL;
            }

            // 开始连接
            mTotalSize = uploadFile.length();
            connection.connect();
            // Open a stream which can write to the URL
            this.out = new DataOutputStream(connection.getOutputStream());
            // write head
            this.out.write(buf);
            // open upload file stream
            source = new FileInputStream(uploadFile);
            // write upload file to the OutputStream
            byte[] block = new byte[1024];
            int len = 0;
            // The loop ends at end of file or as soon as the abort flag is set. A source closed by
            // cancel() can also make read throw, which lands in the IOException handler.
            while ((len = source.read(block)) != -1 && !mAbortTask) {
                out.write(block, 0, len);

                mUpSize += len;
                long currentT = System.currentTimeMillis();
                // For a 3000-byte file written as 1024, 1024 and 952 bytes, the first block
                // reports because of the -1 start. The second is skipped if under 100 ms have
                // passed, and the third reports because mUpSize reaches 3000.
                if (currentT - mLastProgressUpdateTime > 100 || mUpSize == mTotalSize) {
                    if (callback != null) {
                        callback.onProgressUpdate(mBoundaryKey, mUpSize, mTotalSize);
                    }
                    mLastProgressUpdateTime = currentT;
                }
            }
            // write tail
            this.out.write(buf2);

            // flush the output stream
            this.out.flush();

            // The response is read only when no abort happened during the upload.
            if (!mAbortTask) {
                // 获取返回头字段
                Map<String, List<String>> map = connection.getHeaderFields();
                JSONObject headers = new JSONObject();
                Iterator<Map.Entry<String, List<String>>> headerIterator = map.entrySet().iterator();
                while (headerIterator.hasNext()){
                    Map.Entry<String, List<String>> entry = headerIterator.next();
                    // Multiple values of one header are joined with no separator, so "a=1" and
                    // "b=2" become "a=1b=2".
                    List<String> valueLst = entry.getValue();
                    int valueCount = valueLst.size();
                    String valStr = "";
                    for (int i = 0; i < valueCount; ++i) {
                        valStr += valueLst.get(i);
                    }
                    String headerName = entry.getKey();
                    // HttpURLConnection lists the status line under a null key, and this check
                    // keeps it out of the headers object.
                    if (!TextUtils.isEmpty(headerName) && !"null".equalsIgnoreCase(headerName)) {
                        headers.put(headerName, valStr);
                    }

                }

                if (callback != null) {
                    callback.onHeaderReceived(mBoundaryKey, headers);
                }
                // 获取内容
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in));
                StringBuffer bytes = new StringBuffer();
                String line;

                // readLine drops the line breaks, so a multi-line body is joined into one string
                // without newlines.
                while( (line = reader.readLine()) != null) {
                    bytes.append(line);
                }
                res = bytes.toString();
                in.close();
            }
        } catch(SocketTimeoutException e) {
            e.printStackTrace();
            res = getErrMsg(ERROR_TIMEOUT);
            code = ERROR_TIMEOUT;
        } catch (IOException e) {
            e.printStackTrace();
            res = getErrMsg(ERROR_FAILED);
            code = ERROR_FAILED;
        } catch(Exception e) {
            e.printStackTrace();
            res = getErrMsg(ERROR_FAILED);
            code = ERROR_FAILED;
        } finally {
             // close the streams //
            try {
                // This runs on every exit from the try block, including the CANCEL returns at the
                // checkpoints.
                if (source != null) {
                    source.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch ( IOException e) {
                e.printStackTrace();
            }
            connection.disconnect();
        }

        // After an abort during the upload, the result is forced to CANCEL and onFinish is skipped
        // here because cancel() reports it.
        if (mAbortTask) {
            res = "cancel!";
            code = CANCEL;
        }

        // 通知上传结果
        if (callback != null && !mAbortTask) {
            callback.onFinish(mBoundaryKey, code, res);
        }

        mAbortTask = false;

        return code;
    }

    /**
     * Codes with no case of their own, namely ERROR_FAILED, ERROR_BAD_URL and
     * ERROR_TASK_SIZE_LIMIT, get "unknow error".
     */
    private String getErrMsg(int code) {
        String msg;

        switch (code) {
            case DONE:
                msg = "success";
                break;
            case CANCEL:
                msg = "cancel by user";
                break;
            case ERROR_NETWORK_DISCONNECT:
                msg = "network disconnect";
                break;
            case ERROR_TIMEOUT:
                msg = "timeout";
                break;
            case ERROR_FILE_NOT_FOUND:
                msg = "upload file not found";
                break;
            case ERROR_FILE_BAD_TYPE:
                msg = "don't support upload directory";
                break;
            case ERROR_BAD_BOUNDARY:
                msg = "bad boundary";
                break;
            default:
                msg = "unknow error";
        }

        return msg;
    }
}
