/*
 * Keeps one widget's H5 resources in a sandbox data directory in step with a server manifest, and
 * maps request URLs to the local copies. startH5ResourceUpdateTask scans the local tree into
 * relative paths and requests the manifest on a worker thread. The result comes back as a Message
 * to a Handler, which parses version tags and a src-to-MD5 map, registers the session with
 * H5ResourceUpdateSessionManager, and requests a zip of the files in needAddFilesArrayList as it
 * stands at that moment. A second Handler then deletes the files in needDeleteFilesArrayList,
 * unzips into the data directory, empties the temp directory and links the data directory to an h5
 * path.
 */
package com.wellebex.h5update;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5资源更新接口
 * 类描述：H5资源更新会话Class
 */
public class H5ResourceUpdateSession {
	
	String TAG="H5ResourceUpdateSession";
	//默认的WidgetID
	String widgetID="";
	/**H5资源清单文件下载地址**/
	private String H5ManifestURL = null;
	/**从h5Manifest.json中读取版本号version**/
	private String h5ManifestTagVersion = "";
	/**从h5Manifest.json中读取的实例号instId**/
	private String h5ManifestTagInstId = "";
	/**从h5Manifest.json中读取的时间戳timestamp**/
	private String h5ManifestTagTimestamp = "";
    /**H5资源文件下载地址**/
	private String H5ResourceURL;
	/**
	 * Built only when the manifest has a "url"; getH5ResourcesZipFileFromServer passes it to the
	 * download call.
	 */
	private H5DownLoadBean h5DownLoadBean;
	/**下载的H5资源包的名称**/
	private String H5ResourceZipFileName = "h5res.zip";
	/**文件下载的Handler通知消息,通知完成下载**/
	int fileDownloadFinished = 0;
	/**H5资源包临时下载目录**/
	String H5ResourceTempDirectory = GmuUtils.getSandBoxPathNoSlash()
			+ "/webTemp/" + widgetID;
	/**H5资源正式存放目录**/
	String H5ResourceDirectory = GmuUtils.getSandBoxPathNoSlash()
			+ "/data/" + widgetID;
	/** key是文件名 value是文件MD5码 **/
	private HashMap<String, String> SrcAndMD5FromServerHashMap = new HashMap<String, String>();
	/**本地H5资源目录文件相对路径的list**/
	private ArrayList<String> localH5FilesPathArrayList = new ArrayList<String>();
	/**本地H5资源目录文件名路径的list**/
	private ArrayList<File> localH5FilesArrayList = new ArrayList<File>();
	/**存放服务器上对上保本地的文件变化后 需要新加的文件路径【服务器端比客户端多的文件 需要添加这些文件】**/
	ArrayList<String> needAddFilesArrayList = new ArrayList<String>();
	/**存放服务器上对上保本地的文件变化后 需要删除的文件路径【本地有的 而服务器上没有了 要删除本地这个文件】**/
	private ArrayList<File> needDeleteFilesArrayList = new ArrayList<File>();
	
	/**
	 * Field initializers run before this body while widgetID is still "", so both directories are
	 * rebuilt here; with id "w1" they become the sandbox path plus "/webTemp/w1" and "/data/w1".
	 */
	public H5ResourceUpdateSession(String id)
	{
		this.widgetID = id;
		//临时文件夹名称
		H5ResourceTempDirectory = GmuUtils.getSandBoxPathNoSlash()
				+ "/webTemp/" + widgetID;
		// 直接的文件存储的数据文件夹
		H5ResourceDirectory = GmuUtils.getSandBoxPathNoSlash()
				+ "/data/" + widgetID;
	}

	/**
	 * Both Handler fields use the no-arg constructor during field initialization, so they bind to
	 * the Looper of the thread that constructed this session, and each handleMessage below runs on
	 * that thread rather than on the worker started here.
	 */
	public void startH5ResourceUpdateTask() {
		
		// Clears the temp path left by an earlier run; File.delete removes a directory only when
		// it is already empty.
		File file=new File(H5ResourceTempDirectory);
		if(file.exists())
		{
		 file.delete();	
		}
		
		//生成本地文件集合路径列表
		startUpdateLocalH5FilesPathTask();
		
		// The manifest request is issued off the calling thread and its result arrives later
		// through H5ManifestFileDownloadHandler, so this method returns before any update work is
		// done.
		Thread updateH5ResourcesThread = new Thread(
				new Runnable() {

					@Override
					public void run() {
			//开始处理资源更新的第1步：下载H5资源清单文件(h5Manifest.json)
			downLoadFileFromServer(LightRequestHelper.getApiFlowManifest(), widgetID, H5ManifestFileDownloadHandler);
					}
				});
		
		updateH5ResourcesThread.start();
	}

	/**
	 * 第1步:下载H5资源清单文件(h5Manifest.json)的Handler
	 */
	Handler H5ManifestFileDownloadHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// fileDownloadFinished is 0, so a message with what 0 means a finished manifest
			// download; msg.obj carries the File set in downLoadFileFromServer.
			if (msg != null && msg.what == fileDownloadFinished) {
				//阅读第1步下载的文件内容
				File h5ManifestFile = (File) msg.obj;
				if (h5ManifestFile != null && h5ManifestFile.exists()) {
					// The manifest file is deleted right after parsing whatever the outcome, so a
					// failed parse leaves nothing on disk to retry from.
					JSONObject h5ManifestJSONObject = H5ResourceMD5Utils.getInstance().
							       readH5ResourceManifestFile(h5ManifestFile);
					//解析读取H5资源版本文件，解析成功，返回的resultOfparseManifestJson为true
				   boolean resultOfparseManifestJson = 
						   parseH5ManifestJSONFile(h5ManifestJSONObject);
				   //获得了h5Manifest.json文件后删除这个文件
				   h5ManifestFile.delete();
				   // Parsing returns true only when the manifest had a non-empty "files" array and
				   // nothing threw; otherwise the chain stops here and no zip is requested.
				   if(resultOfparseManifestJson)
				   {
					   // 从服务器上更新哪几个文件都确认后，将这些文件下载下来
					   getH5ResourcesZipFileFromServer(H5ResourcesZipFileDownloadHandler);
				   }
				}
			}
		}
	};
	
	/**
	 * 从服务器上下载H5资源文件
	 */
	public  void downLoadFileFromServer(String apiName,final String widgetID,final Handler handler){
		// The request body carries only the widget ID under "id"; apiName picks the endpoint
		// within the "flowgw" gateway.
		final JSONObject requestData = new JSONObject();
		try {
			requestData.put("id", widgetID);
			//发起相应的网络请求
			LightRequestHelper.getInstance().requestGet("flowgw", apiName,
					requestData, new LightRequestCallback() {
						
						@Override
						public void onResult(JSONObject result) {
							// 回调请求返回的结果
							// 如果失败或不存在，直接返回
							if (result == null || result.optInt("err_no") != 0) {
								// optInt yields 0 when "err_no" is missing, so a result without
								// that key counts as success; a null result or a non-zero code
								// ends the chain with no message sent.
								return;
							}
							
							Message msg = handler.obtainMessage();
							msg.what = fileDownloadFinished;
							// The value under "result" is taken as the downloaded File; when it is
							// absent msg.obj is null and the handler ignores the message.
							msg.obj = (File)result.opt("result");
							handler.sendMessage(msg);							
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 解析网上得到的H5:h5Manifest.json资源清单文件JSON文本
	 * 
	 * @param manifestJSON
	 */
	public boolean parseH5ManifestJSONFile(JSONObject manifestJSON) {
		// True only when a non-empty "files" array was read; false for a null object, a missing or
		// empty "files" array, or any exception. Tag fields set before a failure keep their new
		// values.
		boolean resultOfparseManifestJson = false;
		try {

			if (manifestJSON != null) {

				// Each tag is optional; a missing key keeps the previous value ("" on a fresh
				// session), and all three are echoed back in buildH5ResourcesUpdateFiles.
				if (manifestJSON.has("timestamp")) {
					this.h5ManifestTagTimestamp = manifestJSON
							.optString("timestamp");

				}

				if (manifestJSON.has("instId")) {
					this.h5ManifestTagInstId = manifestJSON.optString("instId");

				}

				if (manifestJSON.has("version")) {
					this.h5ManifestTagVersion = manifestJSON
							.optString("version");

				}

				// H5资源文件压缩包的url
				if (manifestJSON.has("url")) {
					this.H5ResourceURL = manifestJSON.optString("url");
					h5DownLoadBean = new H5DownLoadBean();
					h5DownLoadBean.setRealUrl(this.H5ResourceURL);
					try {
						// The host is parsed only so the RPC manager can resolve DNS ahead of the
						// zip download; a malformed URL is logged and parsing goes on.
						URL url = new URL(this.H5ResourceURL);
						if (GmuManager.getInstance().getRpcManager() != null)
						{
							GmuManager.getInstance().getRpcManager().preLoadDns(url.getHost());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				LogUtils.d(TAG, "H5ResourceUpdateURL==" + H5ResourceURL);

				// 把h5Manifest.json中的每个文件的版本控制信息写入到Map中
				if (manifestJSON.has("files")) {

					// optJSONArray returns null when "files" is not an array; the exception that
					// follows is caught below and becomes false.
					JSONArray filesArray = manifestJSON.optJSONArray("files");

					if (filesArray.length() == 0) {
						// An empty array returns false before the session is registered with the
						// manager.
						return resultOfparseManifestJson;
					}

					JSONObject object = null;
					// Duplicate src values keep the MD5 of the last entry, since later puts
					// overwrite earlier ones in the map.
					for (int i = 0; i < filesArray.length(); i++) {
						object = filesArray.getJSONObject(i);

						LogUtils.d(TAG, "src=" + object.optString("src")
								+ "     md5=" + object.optString("md5"));
						//将h5Manifest.json中获取的文件file的src相对路径和MD5码放入一个Hashmap
						SrcAndMD5FromServerHashMap.put(object.optString("src"),
								object.optString("md5"));
					}

					//将此H5ResourceUpdateSession添加到H5ResourceUpdateSessionManager的一个Hashmap中
					H5ResourceUpdateSessionManager.getInstance()
							.addH5ResourceUpdateSession(this.widgetID, this);
					
					// Reached only after the session was registered under widgetID, so a true
					// result means the manager can find this session.
					resultOfparseManifestJson = true;

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultOfparseManifestJson = false;
		}
		return resultOfparseManifestJson;
	}
	
	//第二步：分析服务器清单文件与本地目录文件的变化情况，服务器文件的md5码从h5Manifest.json中获取，本地文件的md5码从本地扫描计算
	//服务器端比客户端多的文件 需要添加这些文件
	//本地有的 而服务器上没有了 要删除本地这个文件
	public void analysizeFileBetweenServerAndLocal(){
			//1.本地文件目录不存在,就不存在前后文件目录变化比较,即服务器的h5Manifest.json中的files集合路径名称本地肯定没有，要全部下载
			try {
				// With no data directory every manifest src is queued for download and nothing is
				// queued for deletion.
				if (!(new File(H5ResourceDirectory).exists())) {
					if (SrcAndMD5FromServerHashMap.size() > 0) {
						for (Map.Entry<String, String> entry : SrcAndMD5FromServerHashMap
								.entrySet()) {
							String key = entry.getKey();
							// The contains check keeps each src once even if this method runs more
							// than once.
							if (!needAddFilesArrayList.contains(key)) {
								needAddFilesArrayList.add(key);
								LogUtils.d(TAG, "H5资源整体目录正式文件第一次被创建   " + key + "这个文件是需要新加的");
							}
						}
					}
				}else { 
					//2.本地文件目录存在
					getLocalH5FilesArrayList(H5ResourceDirectory);
					//如果文件集合存在
					if (SrcAndMD5FromServerHashMap.size() > 0) {
						//依次取出H5资源清单文件h5Manifest.json中的记录
						for (Map.Entry<String, String> entry : SrcAndMD5FromServerHashMap
								.entrySet()) {
							//依次从H5资源清单文件h5Manifest.json中获取
							//文件相对于H5资源目录的相对路径
							String key = entry.getKey();
							//文件的MD5码
							String value = entry.getValue();
							
							// Manifest src values are treated as paths relative to the data
							// directory: "js/a.js" checks the data directory plus "/js/a.js".
							File w_file = new File(H5ResourceDirectory + "/" + key);
							//相对路径HashMap中存在，本地文件不存在
							if (!w_file.exists()) {
								//且needAddFilesArrayList不包含这个文件
								if (!needAddFilesArrayList.contains(key)) {
									//加入到需要下载的集合中
									needAddFilesArrayList.add(key);
									LogUtils.d(TAG, w_file.getName() + "这个文件是需要新加的");

								}
								
								continue;
							}
							
							//相对路径的文件存在HashMap中，并且，本地目录的文件也存在
							//就判断MD5是否一致
							//如果MD5码不一致：
							String fileMD5String = H5ResourceMD5Utils.getInstance().getFileMD5String(w_file);
							// A file whose MD5 differs is both re-downloaded and deleted; the zip
							// handler deletes before unzipping, so the copy from the zip is what
							// remains.
							if (!(fileMD5String.equals(value))) {
								LogUtils.d(TAG, w_file.getName()
										+ "这个文件是需要被替换的，因为md5不同  原md5=" + value
										+ "   服务器给的md5=" + fileMD5String);
								//且needAddFilesArrayList不包含这个文件,之前没有说过这个文件
								//将这个文件重新过去以便使用新的
								if (!needAddFilesArrayList.contains(key)) {
									needAddFilesArrayList.add(key);
									
								}
								
								//且needDeleteFilesArrayList不包含这个文件,之前没有说过这个文件
								//将这个文件删除，以便使用新的
								if (!needDeleteFilesArrayList.contains(w_file)) {
									needDeleteFilesArrayList.add(w_file);
								}
								
								continue;
							}
							
							// Matching MD5: the file is queued for neither download nor deletion.
							LogUtils.d(TAG, w_file.getName()
									+ "这个文件的本地MD5码和服务器给的MD5码是一致的  md5=" + fileMD5String);
						}
					}
					
					//如果本地保存的H5资源文件集合大于0（一般文件存在，文件集合也大于0）
					if (localH5FilesArrayList.size() > 0) {
						//逐个分析，看看需要删除的文件
						for (int i = 0; i < localH5FilesArrayList.size(); i++) {
							File localFile = localH5FilesArrayList.get(i);
							String localFilePath = localFile.getAbsolutePath();
							
							
							// Orphan check by plain suffix: a local file is queued for deletion
							// when its absolute path ends with none of the manifest src values.
							// The flag starts false and turns true only after a key fails to
							// match, so an empty map deletes nothing. Example:
							// ".../data/w1/js/a.js" with key "js/a.js" is kept; with only
							// "css/b.css" it is queued.
							boolean canDeleteFlag = false;
							
							//匹配结束位置
							for (Map.Entry<String, String> entry : SrcAndMD5FromServerHashMap
									.entrySet()) {
								//依次从H5资源清单文件h5Manifest.json中获取
								//文件相对于H5资源目录的相对路径
								String key = entry.getKey();
								
								//本地文件的相对路径如果能匹配上的话
								if (localFilePath.endsWith(key)) {
									canDeleteFlag = false;
									break;
								}
								
								canDeleteFlag = true;
							}
							
							if (canDeleteFlag) {
								// getLocalH5FilesArrayList appends without clearing, so this check
								// keeps repeated entries out of the delete queue.
								if (!needDeleteFilesArrayList.contains(localFile)) {
									needDeleteFilesArrayList.add(localFile);
								}
							}
						}
					}

				}
				
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	/**
	 * 获得本地H5资源目录文件集合
	 * @param w_h5ResourceDirectory 本地H5资源目录
	 */
	public void getLocalH5FilesArrayList(String w_h5ResourceDirectory) {

		// Recursively collects regular files, not directories, as File objects, appending to
		// whatever localH5FilesArrayList already holds.
		File localH5ResourceDirectoryFile = new File(w_h5ResourceDirectory);
		if (localH5ResourceDirectoryFile.exists()) {

			File[] h5ResourceNameFileListFiles = localH5ResourceDirectoryFile
					.listFiles();

			// An empty directory, at the root or at any nested level, just ends that branch of the
			// recursion.
			if (h5ResourceNameFileListFiles.length == 0) {
				LogUtils.d(TAG, "H5资源整体目录正式文件是空的!");
				return;
			}

			for (File h5File : h5ResourceNameFileListFiles) {
				if (h5File.isDirectory()) {

					LogUtils.d(TAG, "当前本地文件夹:" + h5File.getAbsolutePath());
					getLocalH5FilesArrayList(h5File.getAbsolutePath());

				} else {

					LogUtils.d(TAG, "当前本地文件:" + h5File.getAbsolutePath());

					// 将文件加入本地文件集合
					localH5FilesArrayList.add(h5File);

				}
			}
		} else {
			LogUtils.d(TAG, "H5资源整体目录正式文件不存在!");

		}
	}

	/**
	 * 第2步:从服务器上下载最新的H5资源压缩包(就是h5res.zip)
	 */
	public void getH5ResourcesZipFileFromServer(final Handler handler)
	{
		// The body lists needAddFilesArrayList as it stands now, and the zip is written to the
		// temp directory as h5res.zip, the path unZipH5ResourcesZipFile later reads.
		JSONObject requestData = buildH5ResourcesUpdateFiles();
		LightRequestHelper.getInstance().download("flowgw", 
				h5DownLoadBean ,H5ResourceTempDirectory + "/" + H5ResourceZipFileName,	
				requestData, new LightRequestCallback() {
					
					@Override
					public void onResult(JSONObject result) {
						// Unlike the manifest request, a missing "err_no" defaults to -1 here and
						// counts as failure; the success message carries no obj because the zip
						// location is fixed.
						if (result != null && result.optInt("err_no", -1) == 0) {
							// 回调请求返回的结果
							if (handler != null) {
								Message msg = handler.obtainMessage();
								msg.what = fileDownloadFinished;
								handler.sendMessage(msg);
							}
						}
					}
				});
	}

	/**
	 * 第3步：解压下载好的H5资源文件
	 */
	public int unZipH5ResourcesZipFile(String targetDirectory)
	{
		   // Counts only regular files written; directory entries and skipped entries are not
		   // counted, and 0 comes back when the zip is missing or an exception stops the work.
		   int countOfUnzipFiles = 0;
		try {
			
			File zipFileToUnzip = new File(H5ResourceTempDirectory + "/" + H5ResourceZipFileName);
			
			if(zipFileToUnzip.exists())
			{ 	
				//建立目标目录，如果不存在就新建
				File targetH5ResourceDirectoryFile = new File(targetDirectory);

				if(!targetH5ResourceDirectoryFile.exists())
				{
					targetH5ResourceDirectoryFile.mkdirs();
				}
				
				int readLen = 0;
				byte[] readBuf = new byte[1024];
				
				FileInputStream inputStream = null;
				ZipInputStream zipInputStream = null;
				ZipEntry individualZipEntry = null;
				
				//创建ZipInputStream对象，对下载的需要解压缩的文件操作Buffer读取方式
				inputStream = new FileInputStream(zipFileToUnzip);
				zipInputStream = new ZipInputStream(inputStream);
				
				//从压缩包中读取一项
				while ((individualZipEntry = zipInputStream.getNextEntry()) != null) {

					String zipEntryName = individualZipEntry.getName();

					// Entries whose name contains "../" are logged and skipped rather than
					// written.
					if (zipEntryName.contains("../")) {

						LogUtils.e(TAG, "unsecurity zipfile!");

						continue;

					}

					// 创建需要解压到的目标目录的文件名
					File targetH5ResourceDirectoryFileName = new File(
							targetDirectory + "/" + zipEntryName);
					
					//文件所在的文件夹
					File targetH5ResourceDirectoryFileNameDir = new File(
							targetH5ResourceDirectoryFileName.getParentFile()
									.getPath());
					
					//用于标记当前文件Dir是否为文件夹
					boolean fileIsDir = individualZipEntry.isDirectory();


							// 如果当前解压的文件Dir是目录
							if (fileIsDir) {

								// 如果要解压的目标目录文件不存在
								if (!targetH5ResourceDirectoryFileName.exists()) {
									// 就创建这个文件目录
									targetH5ResourceDirectoryFileName.mkdirs();
								}

						// A directory entry only creates the directory, then is closed before
						// moving to the next entry.
						zipInputStream.closeEntry();
						continue;

					}

					// 当前项是文件，如果它所在的文件夹不存在
					if (!targetH5ResourceDirectoryFileNameDir.exists()) {

						// 那就创建文件夹
						targetH5ResourceDirectoryFileNameDir.mkdirs();

					}

					// 创建一个文件Stream输出对象，用来输出到相应的文件夹中
					FileOutputStream targetfileOutputStream = new FileOutputStream(
							targetH5ResourceDirectoryFileName);

					readLen = 0;

					// read returns -1 at the end of the current entry, not of the whole archive,
					// so this loop copies exactly one entry in 1024-byte chunks.
					while ((readLen = zipInputStream.read(readBuf)) != -1) {

						targetfileOutputStream.write(readBuf, 0, readLen);
					}

					zipInputStream.closeEntry();
					
					targetfileOutputStream.close();

					countOfUnzipFiles ++;
				}

				// 最后关闭Stream流
			         inputStream.close();
					 // The zip is deleted only after a full pass; on an exception it stays in the
					 // temp directory until the handler's deleteAllFiles call.
					 zipInputStream.close();
					 
					 //解压完成后删除下载的压缩包
				     zipFileToUnzip.delete();
				
				LogUtils.d(TAG, "H5资源压缩文件解压缩成功!------共解压出" + countOfUnzipFiles + "个文件");
				return countOfUnzipFiles;

			}
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return countOfUnzipFiles;
	}
	
	/**
	 * Deletes each queued file that still exists, then rebuilds localH5FilesPathArrayList so URL
	 * matching stops returning removed files; nothing happens when the queue is empty.
	 */
	private void deleteNeedDeletedFiles() {
		if (this.needDeleteFilesArrayList.size() > 0) {

			for (int i = 0; i < needDeleteFilesArrayList.size(); i++) {

				File file = needDeleteFilesArrayList.get(i);
				if (file.exists()) {
					file.delete();
					LogUtils.d(TAG, file.getName() + "本地H5资源文件删除成功!");
				}

			}

			// 需要再一次生成本地文件集合路径列表
			startUpdateLocalH5FilesPathTask();

		}
	}
	
	/**
	 * The clear is needed because updateLocalH5FilesPathArrayList only appends; without it each
	 * refresh would duplicate every path.
	 */
	final void startUpdateLocalH5FilesPathTask()
	{
		//1.先清空urls集合
		localH5FilesPathArrayList.clear();
		//2.刷新一次最新的本地目录文件列表
		updateLocalH5FilesPathArrayList(H5ResourceDirectory);
	}

	/**
	 * 将之前由对比得到的需要下载的文件名list组装成json数据，下载时发给服务器
	 * @return JSONObject需要下载文件列表json数据
	 */
	private JSONObject buildH5ResourcesUpdateFiles()
	{
		// Example body:
		// {"id":"w1","timestamp":t,"instId":i,"version":v,"files":[{"src":"js/a.js"}]}; with
		// nothing queued "files" is an empty array.
		JSONObject files = new JSONObject();
		try {
			files.put("id", widgetID);
			files.put("timestamp", h5ManifestTagTimestamp);
			files.put("instId", h5ManifestTagInstId);
			files.put("version", h5ManifestTagVersion);
			//更新后的参数
			JSONArray filesArray = new JSONArray();
			// The array is attached before it is filled; the object holds that same instance, so
			// entries added below appear in the body.
			files.put("files", filesArray);
			JSONObject object;
			//需要新加的文件路径相对路径列表
			if (needAddFilesArrayList.size() > 0) {
				for (int i = 0; i < needAddFilesArrayList.size(); i++) {
					String fileRelativePath = needAddFilesArrayList.get(i);
					object = new JSONObject();
					object.put("src", fileRelativePath);
					filesArray.put(object);
				}
			}
			LogUtils.d(TAG, "向服务器下载H5资源压缩包时的文件列表:" + files.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return files;
	}
	
	/**
	 * 文件下载的Handler
	 */
	Handler H5ResourcesZipFileDownloadHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg != null && msg.what == fileDownloadFinished)
			{
				// Old files go first so replaced files are written fresh by the unzip that
				// follows.
				deleteNeedDeletedFiles();
				String targetFileDirectory = H5ResourceDirectory;
				int countOfUnzipFiles = unZipH5ResourcesZipFile(targetFileDirectory);
				// deleteAllFiles removes only the contents, leaving the temp directory itself for
				// the next download.
				deleteAllFiles(new File(H5ResourceTempDirectory));
				LogUtils.i(TAG,"下载的临时文件夹内部文件删除完毕");
				if (countOfUnzipFiles > 0)
				{
					// The link target swaps "/data" for "/h5": with a sandbox path "/sb",
					// "/sb/data/w1" becomes "/sb/h5/w1"; no link is made when nothing was
					// extracted.
					String tempPath = H5ResourceDirectory.replace("/data", "/h5");
					GmuUtils.linkReflect(H5ResourceDirectory,tempPath);
				}
			}

		}
	};

	/**
	 * 刷新本地H5资源文件相对于H5资源目录的路径集合
	 * @param h5RootResourceDirectory 要扫描的本地目录
	 */
	public void updateLocalH5FilesPathArrayList(String h5RootResourceDirectory) {

		// Paths are stored relative to H5ResourceDirectory by removing that prefix, keeping the
		// leading slash: "/sb/data/w1/js/a.js" becomes "/js/a.js". Recursion descends into
		// subdirectories, but the prefix removed is always the root.
		File localH5ResourceDirectoryFile = new File(h5RootResourceDirectory);
		//如果H5文件根路径存在
		if (localH5ResourceDirectoryFile.exists()) {

			File[] h5ResourceNameFileListFiles = localH5ResourceDirectoryFile
					.listFiles();

			if (h5ResourceNameFileListFiles.length == 0) {
				LogUtils.d(TAG,
						"进入url匹配检查准备程序-----H5资源整体目录正式文件是空的!");
				return;
			}

			for (File h5File : h5ResourceNameFileListFiles) {
				if (h5File.isDirectory()) {
					
					LogUtils.d(TAG,
									"进入url匹配检查准备程序-----当前本地文件夹路径:"
											+ h5File.getAbsolutePath());
					updateLocalH5FilesPathArrayList(h5File.getAbsolutePath());

				} else {

					LogUtils.d(TAG,
							"进入url匹配检查准备程序-----当前本地文件路径:"
									+ h5File.getAbsolutePath());
					localH5FilesPathArrayList.add(h5File.getAbsolutePath()
							.replace(H5ResourceDirectory, ""));

				}
			}
		} else {
			LogUtils.d(TAG, "H5资源整体目录正式文件不存在!");

		}
	}
	
	/**
	 * 返回与url结尾匹配的本地H5资源文件的绝对路径，找不到时返回空字符串
	 * @param urlString
	 */
	public String matchURLResouceWithLocalH5Resources(String urlString) {

		String localResourceUrl = "";
		// 寻找第一个匹配urlString的文件
		LogUtils.d(TAG, "本地H5资源文件路径集合：" + localH5FilesPathArrayList.toString());
		for (int i = 0; i < localH5FilesPathArrayList.size(); i++) {

			if (urlString.endsWith(localH5FilesPathArrayList.get(i))) {
				LogUtils.d(TAG, "匹配到与url相同的文件地址： url:" + urlString
						+ "  被匹配到的地址:" + localH5FilesPathArrayList.get(i));

				LogUtils.d(TAG, "返回的匹配地址全路径：" + H5ResourceDirectory
						+ localH5FilesPathArrayList.get(i));

				// 拼接成本地文件的全路径
				localResourceUrl = H5ResourceDirectory
						+ localH5FilesPathArrayList.get(i);
				break;
			}
		}

		if (TextUtils.isEmpty(localResourceUrl)) {
			LogUtils.d(TAG, "未找到任何与" + urlString + "匹配的本地文件地址");
		}

		return localResourceUrl;
	}
	
	/**
	 * Quits the Looper behind H5ManifestFileDownloadHandler; H5ResourcesZipFileDownloadHandler was
	 * created on the same thread and shares it, so afterwards neither handler processes messages,
	 * including results of downloads still under way.
	 */
	public void quitLooper()
	{
		
		if (H5ManifestFileDownloadHandler != null) {
			LogUtils.d(TAG,
					"结束处理H5资源更新工作，关闭widgetID=" + this.widgetID + "线程的Looper");
			H5ManifestFileDownloadHandler.getLooper().quit();
		}

	}
	/**
	 * Recursively deletes everything inside dir but not dir itself; a null listing, when dir is
	 * missing or not a directory, does nothing, and delete exceptions are swallowed.
	 */
	final void deleteAllFiles(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) { // 判断是否为文件夹
					// Children go first because File.delete fails on a non-empty directory.
					deleteAllFiles(f);
					try {
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) { // 判断是否存在
						// For a regular file the recursive call lists nothing and returns, so only
						// the delete below acts.
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

}
