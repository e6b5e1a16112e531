/*
 * Bridges JavaScript share, login and app-installed queries to social-sharing code. share decodes
 * an icon and keeps file shares inside the external download folder. It then calls the bundled
 * ShareManager when any social GMU file exists in the sandbox, or else a separately packaged
 * ShareManager found by reflection, reporting status 0 at once and status 1 or 2 when the share
 * callback fires. login and isAppInstalled load per-platform login classes through ClassManager
 * and call them reflectively. All three report through the static IPluginCallback given to
 * setPluginCallback, and an exception they catch becomes code 10004 with its message.
 */
package com.wellebex.JSAPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.plugin.ClassManager;
import com.wellebex.share.manager.ShareManager;
import com.wellebex.share.utils.CheckClientUtil;
import com.wellebex.share.utils.MessageUtils;
import com.wellebex.share.widget.IShareCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialJSAPI {
	/**
	 * Static and read by the share callbacks and ShareCallbackProxy, so results go to whichever
	 * callback was set last.
	 */
	static IPluginCallback mPluginCallback;
	
	public static void setPluginCallback(IPluginCallback mPluginCallback) {
		SocialJSAPI.mPluginCallback = mPluginCallback;
	}
	
	/**
	 * Reads every field with optString, so a missing key yields an empty string rather than null.
	 */
	public void share(JSONObject jsonObject) {
		try {
			String title = jsonObject.optString("title");
			String content = jsonObject.optString("content");
			String shareurl = jsonObject.optString("url");
			String iconurl = jsonObject.optString("image");
			final String messageType = jsonObject.optString("type");
			String channel = jsonObject.optString("channel");
			if(channel!=null){
				channel = channel.trim();
			}
			Bitmap iconbitmap = null;
			if(!TextUtils.isEmpty(iconurl)){
				if(iconurl.startsWith("http://") || iconurl.startsWith("https://")){
					iconbitmap = ImageTool.getImageFromUrl(iconurl);
				}else if(iconurl.startsWith("base64://")){
					iconbitmap = ImageTool.base64ToBitmap(iconurl.substring("base64://".length()));
				}else{
					iconbitmap = ImageTool.getImageFromGmuIconFolder(HybridCore.getInstance().getPageManager().getCurrentActivity(), iconurl);
				}
			}
			// Only type "file" with a url not starting with "http" is a local file share; any
			// other url is passed on unchanged.
			boolean fileShare = "file".equals(messageType) && !shareurl.startsWith("http");
			if(fileShare){
				String filename = shareurl;
				// A leading slash is dropped so the name resolves under the download folder, e.g.
				// "/docs/a.pdf" becomes download/docs/a.pdf.
				if(filename.startsWith("/")){
					filename = filename.substring(1);
				}
				File downloadDir = new File(Environment.getExternalStorageDirectory(), "download");
				// Names that resolve outside the folder, such as "../x.txt", are rejected with
				// code 10002 before anything is shared.
				if(!isInsideFolder(downloadDir, new File(downloadDir, filename))){
					if (mPluginCallback != null) {
						mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[url]");
					}
					return;
				}
				// The url passed on becomes an absolute path under the external storage download
				// folder.
				shareurl = Environment.getExternalStorageDirectory().toString()+"/download/"+filename;
			}
			
			//没有传channel的时候，显示分享窗口
			if(jsonObject.has("channel")){
				//指定了分享渠道
				if (!TextUtils.isEmpty(channel) && (channel.equals("dingtalk")
						|| channel.equals("weixin_timeline")
						|| channel.equals("weibo")
						|| channel.equals("qq")
						|| channel.equals("weixin")
						|| channel.equals("system"))){
					//检测到社交分享GMU时直接调用分享
						if (GmuUtils.checkFile(GmuUtils.getSandBoxFile("gmu/socialqq.gmu")) || GmuUtils.checkFile(GmuUtils.getSandBoxFile("gmu/socialwechat.gmu")) || GmuUtils.checkFile(GmuUtils
								.getSandBoxFile("gmu/socialweibo.gmu")) || GmuUtils.checkFile(GmuUtils.getSandBoxFile("gmu/socialdingtalk.gmu")) || GmuUtils.checkFile(GmuUtils
								.getSandBoxFile("gmu/socialsystem.gmu"))) {
							// Reached only for one of the six listed channel names; an empty or
							// unknown channel gets 10002 instead. The bundled ShareManager is used
							// when at least one of the five social GMU files is found.
							ShareManager.getInstance().shareToChannel(channel, HybridCore.getInstance().getPageManager().getCurrentActivity(), title, shareurl, content, iconbitmap, messageType);
							// shareSuccess reports status 1 and shareFailed status 2, both through
							// sendSuccessInfoJavascript, so JavaScript tells the outcome by status
							// rather than by the fail channel.
							ShareManager.getInstance().setShareCallBack(new IShareCallBack() {
								@Override
								public void shareSuccess() {
									try {
										JSONObject successObj = new JSONObject();
										successObj.put("status", 1);
										if(mPluginCallback!=null){
											mPluginCallback.sendSuccessInfoJavascript(successObj);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									return;
								}

								@Override
								public void shareFailed() {
									try {
										JSONObject successObj = new JSONObject();
										successObj.put("status", 2);
										if(mPluginCallback!=null){
											mPluginCallback.sendSuccessInfoJavascript(successObj);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
						}
						//检测不到时通过反射调用sharegmu
						else{
							//调用sharegmu分享
							Class managerClass = Class.forName("com.wellebex.sharegmu.manager.ShareManager");
							// With no GMU file present, the share goes to classes loaded by name;
							// a missing class or method throws and ends in the 10004 report.
							Class iShareCallBackClass = Class.forName("com.wellebex.sharegmu.widget.IShareCallBack");
							Method getInstance = managerClass.getMethod("getInstance");
							Object managerInstance = getInstance.invoke(null);

							// The parameter types must match the reflective share method exactly,
							// channel first, or getMethod throws NoSuchMethodException.
							Method setShareParams = managerClass.getMethod("share",String.class, Context.class, String.class, String.class,
									String.class, Bitmap.class, String.class);
							setShareParams.invoke(managerInstance, channel, HybridCore.getInstance().getPageManager().getCurrentActivity(), title, shareurl, content, iconbitmap, messageType);

							Method setiShareCallBack = managerClass.getMethod("setiShareCallBack",iShareCallBackClass);
							// The callback interface is known only at run time, so a dynamic proxy
							// backed by ShareCallbackProxy implements it.
							setiShareCallBack.invoke(managerInstance, Proxy.newProxyInstance(iShareCallBackClass.getClassLoader(),new Class[]{iShareCallBackClass},new ShareCallbackProxy()));
						}


				}else {
					// Reached when the channel key is present but its value is empty or not one of
					// the six names.
					if (mPluginCallback != null) {
						mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[channel]");
					}
					return;
				}
				
			}
			else{
				
				
						//检测到社交分享GMU时直接调用分享
						if (GmuUtils.checkFile(GmuUtils.getSandBoxFile("gmu/socialqq.gmu")) || GmuUtils.checkFile(GmuUtils.getSandBoxFile("gmu/socialwechat.gmu")) || GmuUtils.checkFile(GmuUtils
								.getSandBoxFile("gmu/socialweibo.gmu")) || GmuUtils.checkFile(GmuUtils.getSandBoxFile("gmu/socialdingtalk.gmu")) || GmuUtils.checkFile(GmuUtils
								.getSandBoxFile("gmu/socialsystem.gmu"))){
							// Without a channel the share data is stored first and the dialog is
							// shown next, so the user picks the target.
							ShareManager.getInstance().share(HybridCore.getInstance().getPageManager().getCurrentActivity(), title, shareurl, content, iconbitmap, messageType);
							ShareManager.getInstance().showShareDialog();
							ShareManager.getInstance().setShareCallBack(new IShareCallBack() {
								@Override
								public void shareSuccess() {
									try {
										JSONObject successObj = new JSONObject();
										successObj.put("status", 1);
										if(mPluginCallback!=null){
											mPluginCallback.sendSuccessInfoJavascript(successObj);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void shareFailed() {
									try {
										JSONObject successObj = new JSONObject();
										successObj.put("status", 2);
										if(mPluginCallback!=null){
											mPluginCallback.sendSuccessInfoJavascript(successObj);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});

						}
						//检测不到时通过反射调用sharegmu
						else{
							//调用sharegmu分享
							Class managerClass = Class.forName("com.wellebex.sharegmu.manager.ShareManager");
							Class iShareCallBackClass = Class.forName("com.wellebex.sharegmu.widget.IShareCallBack");
							Method getInstance = managerClass.getMethod("getInstance");
							Object managerInstance = getInstance.invoke(null);

							// The reflective dialog path calls setShareParams, which takes no
							// channel, then showShareDialog, in the same order as the bundled
							// path.
							Method setShareParams = managerClass.getMethod("setShareParams", Context.class, String.class, String.class, String.class,
									Bitmap.class, String.class);
							setShareParams.invoke(managerInstance, HybridCore.getInstance().getPageManager().getCurrentActivity(), title, shareurl, content, iconbitmap, messageType);

							Method showShareDialog = managerClass.getMethod("showShareDialog");
							showShareDialog.invoke(managerInstance);

							Method setiShareCallBack = managerClass.getMethod("setiShareCallBack",iShareCallBackClass);
							setiShareCallBack.invoke(managerInstance,Proxy.newProxyInstance(iShareCallBackClass.getClassLoader(),new Class[]{iShareCallBackClass},new ShareCallbackProxy()));
						}

			}


			// Every path that gets here sends status 0 as soon as the share is started, with the
			// extra true argument; the outcome comes later as status 1 or 2 from the share
			// callbacks.
			JSONObject successObj = new JSONObject();
			successObj.put("status", 0);
			if(mPluginCallback!=null){
				mPluginCallback.sendSuccessInfoJavascript(successObj,true);
			}
		} catch (Exception e) {
			// A failure in parsing, image loading, file checks or reflection is reported as 10004
			// with the exception's message appended.
			if (mPluginCallback != null) {
   		           mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:"+e.getMessage());
   		    }
   	        e.printStackTrace();
		}	
	}

	/**
	 * Starts a QQ, Weibo or WeChat login, picked by a case-insensitive match on type;
	 * mPluginCallback is passed into the login class, which reports the result itself.
	 */
	public void login(JSONObject jsonObject) {

		try {

			// A missing type gets 10001 and a blank type 10002, each only when a callback is set.
			if ((jsonObject == null || !jsonObject.has("type")) && mPluginCallback != null) {
				mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[type]");
				return;
			}
			String type = jsonObject.optString("type");

			if (TextUtils.isEmpty(type.trim()) && mPluginCallback != null) { //type 参数为空
				mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[type]不能为空");
				return;
			}

			// type is matched untrimmed, so " qq " passes the blank check, matches no branch and
			// gets 10002.
			if ("qq".equalsIgnoreCase(type)) {
				final FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();

				//检测qq是否安装
				if(CheckClientUtil.isQQInstalled(currentActivity)){
					//qq已安装
					Class qqLoginClass = ClassManager.getClass("com.wellebex.sharegmu.login.QQLogin");
					// The QQ login object is built with the current activity and held in a final
					// variable so the result listener below can reach it.
					final Constructor constructor= qqLoginClass.getConstructor(Activity.class);
					final Object qqLogin = constructor.newInstance(currentActivity);
					final Class finalQQLoginClass = qqLoginClass;
					// Only a PageBaseActivity can forward onActivityResult; the listener hands
					// every result to the login object's handleOnActivityResult, and reflection
					// errors there are only printed.
					if(currentActivity instanceof PageBaseActivity){
						((PageBaseActivity)currentActivity).setIActivityEvent(new PageBaseActivity.IActivityEvent() {
							@Override
							public void onActivityResult(int requestCode, int resultCode, Intent data) {

								try {
									Method method = (Method) finalQQLoginClass.getMethod("handleOnActivityResult",int.class,int.class,Intent.class);
									method.invoke(qqLogin,requestCode,resultCode,data);
								} catch (NoSuchMethodException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									e.printStackTrace();
								}
							}
						});
					}
					// QQ's login takes the activity and callback, Weibo's only the callback, and
					// WeChat's both, so each signature is looked up separately.
					Method qqLoginMethod = qqLoginClass.getMethod("login",Activity.class, IPluginCallback.class);
					qqLoginMethod.invoke(qqLogin, currentActivity,mPluginCallback);
				}else{
					// When QQ is not installed only a toast is shown and nothing is reported to
					// JavaScript.
					MessageUtils.showToast(currentActivity, "请确认您手机上已安装QQ");
				}
				
			} else if ("weibo".equalsIgnoreCase(type)) {
				final FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();

				Class weiboLoginClass = ClassManager.getClass("com.wellebex.sharegmu.login.WeiboLogin");
				// If ClassManager returns null the Weibo branch ends with no report.
				if(weiboLoginClass!=null){
					Constructor constructor = weiboLoginClass.getConstructor(Activity.class);
					final Object weiboLogin = constructor.newInstance(currentActivity);
					Method isWeiboInstalledMethod = weiboLoginClass.getMethod("isWeiboInstalled", Activity.class);
					// Installation is checked through the Weibo login object itself, which takes
					// the activity again.
					final boolean weiboInstalled = (boolean) isWeiboInstalledMethod.invoke(weiboLogin, currentActivity);
					if(weiboInstalled){
						final  Class finalWeiboLoginClass = weiboLoginClass;
						if(currentActivity instanceof PageBaseActivity){
							((PageBaseActivity)currentActivity).setIActivityEvent(new PageBaseActivity.IActivityEvent() {
								@Override
								public void onActivityResult(int requestCode, int resultCode, Intent data) {
									try {
										Method method = (Method) finalWeiboLoginClass.getMethod("handleOnActivityResult",int.class,int.class,Intent.class);
										method.invoke(weiboLogin,requestCode,resultCode,data);
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									}
								}
							});
						}
						Method weiboLoginMethod = weiboLoginClass.getMethod("login",IPluginCallback.class);
						weiboLoginMethod.invoke(weiboLogin, mPluginCallback);
					}else{
						MessageUtils.showToast(currentActivity, "请确认您手机上已安装微博");
					}
				}
			} else if ("weixin".equalsIgnoreCase(type)) {
				final FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();


				Class weixinLoginClass = ClassManager.getClass("com.wellebex.sharegmu.login.WeiXinLogin");
				// WeChat registers no result listener here; only the installed check and the login
				// call are made.
				if(weixinLoginClass!=null){
					Constructor constructor = weixinLoginClass.getConstructor(Activity.class);
					final Object weixinLogin = constructor.newInstance(currentActivity);
					Method isWXAppInstalledMethod = weixinLoginClass.getMethod("isWXAppInstalled");
					final boolean wxAppInstalled = (boolean) isWXAppInstalledMethod.invoke(weixinLogin);
					if(wxAppInstalled){
						Method weiboLoginMethod = weixinLoginClass.getMethod("login",Activity.class,IPluginCallback.class);
						weiboLoginMethod.invoke(weixinLogin, currentActivity, mPluginCallback);
					}else{
						MessageUtils.showToast(currentActivity, "请确认您手机上已安装微信");
					}
				}
			}else {
				// Any type other than qq, weibo or weixin gets 10002.
				if (mPluginCallback != null) {
					mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[type]");
				}
				return;
			}
		} catch (Exception e) {
			if (mPluginCallback != null) {
  		           mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:"+e.getMessage());
  		    }
  	        e.printStackTrace();
		}
		
	}

	/**
	 * Answers with a boolean status for qq, weibo or weixin; unlike login, an unknown type gets no
	 * reply at all.
	 */
	public void isAppInstalled(JSONObject jsonObject) {
		try {
			if ((jsonObject == null || !jsonObject.has("type")) && mPluginCallback != null) {
				mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[type]");
				return;
			}
	        String type = jsonObject.optString("type");
	        if (TextUtils.isEmpty(type.trim()) && mPluginCallback != null) { //type 参数为空
    			mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[type]不能为空");
	            return;
	        }
	        if ("qq".equalsIgnoreCase(type)) {
	        	//查询手机上已安装程序的packname 判断集合中是否包含"com.tencent.mobileqq",
	        	//如果包含, 则该应用已安装.
	    		List<PackageInfo> packages =HybridCore.getInstance().getPageManager().getCurrentActivity().getPackageManager().getInstalledPackages(0);
	    		// QQ is found by comparing every installed package name exactly; the first match
	    		// sends true and returns, and false is sent only after the whole list fails to
	    		// match.
	    		if (packages != null) {
	    			for (int i = 0; i < packages.size(); i++) {
	    				PackageInfo packageInfo = packages.get(i);
		    			if (packageInfo.packageName.equals("com.tencent.mobileqq")) {
		    				if (mPluginCallback != null) {
		    					JSONObject jsonobj = new JSONObject();
		    					jsonobj.put("status", true);
		    		    		mPluginCallback.sendSuccessInfoJavascript(jsonobj);
		    				}
		    				return;
		    			}
		    		}
	    		}
	    		if (mPluginCallback != null) {
	    			JSONObject jsonobj = new JSONObject();
	    			jsonobj.put("status", false);
	    			mPluginCallback.sendSuccessInfoJavascript(jsonobj);
	    		}
	    		
	        } else if ("weibo".equalsIgnoreCase(type)) {
	        	final FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();

				Class weiboLoginClass = ClassManager.getClass("com.wellebex.sharegmu.login.WeiboLogin");
				// Weibo and WeChat reuse the login classes only for their installed checks, so a
				// login object is built but no login starts.
				Constructor constructor = weiboLoginClass.getConstructor(Activity.class);
				final Object weiboLogin = constructor.newInstance(currentActivity);

	        	Method isWeiboInstalledMethod = weiboLoginClass.getMethod("isWeiboInstalled", Activity.class);

	        	final boolean weiboInstalled = (boolean) isWeiboInstalledMethod.invoke(weiboLogin, currentActivity);

	    		if (mPluginCallback != null) {
	    			JSONObject jsonobj = new JSONObject();
	    			jsonobj.put("status", weiboInstalled);
	    			mPluginCallback.sendSuccessInfoJavascript(jsonobj);
	    		}
	    		
	        } else if ("weixin".equalsIgnoreCase(type)) {
	        	final FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();

				Class weixinLoginClass = ClassManager.getClass("com.wellebex.sharegmu.login.WeiXinLogin");
				Constructor constructor = weixinLoginClass.getConstructor(Activity.class);
				final Object weixinLogin = constructor.newInstance(currentActivity);

	        	Method isWXAppInstalledMethod = weixinLoginClass.getMethod("isWXAppInstalled");

	        	final boolean wxAppInstalled = (boolean) isWXAppInstalledMethod.invoke(weixinLogin);

	    		if (mPluginCallback != null) {
	    			JSONObject jsonobj = new JSONObject();
	    			jsonobj.put("status", wxAppInstalled);
	    			mPluginCallback.sendSuccessInfoJavascript(jsonobj);
	    		}
	    		
	        }
		} catch (Exception e) {
			if (mPluginCallback != null) {
 		           mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:"+e.getMessage());
 		    }
 	        e.printStackTrace();
		}	
	}


	/**
	 * Canonical paths resolve ".." and symbolic links, so the two real locations are compared.
	 * Appending the separator stops a sibling such as download2 from passing as inside download,
	 * while the folder itself counts as inside. getCanonicalPath may throw IOException, which
	 * share reports as 10004.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * Handles calls on the reflectively loaded callback interface: shareSuccess sends status 1,
	 * shareFailed status 2, and any other method name does nothing.
	 */
	private class ShareCallbackProxy implements InvocationHandler {

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

			if("shareSuccess".equals(method.getName())){
				try {
					JSONObject successObj = new JSONObject();
					successObj.put("status", 1);
					if(mPluginCallback!=null){
						mPluginCallback.sendSuccessInfoJavascript(successObj);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if("shareFailed".equals(method.getName())){
				try {
					JSONObject successObj = new JSONObject();
					successObj.put("status", 2);
					if(mPluginCallback!=null){
						mPluginCallback.sendSuccessInfoJavascript(successObj);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}

}
