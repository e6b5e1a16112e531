package com.wellebex.JSAPI;

import android.text.TextUtils;

import com.wellebex.gmubase.utils.GmuUtils;

import org.json.JSONObject;

public class ResourceJSAPI {
	private IPluginCallback mPluginCallback = null;

	public void setPluginCallback(IPluginCallback mPluginCallback) {
		this.mPluginCallback = mPluginCallback;
	}
	
	
	public void getBase64(JSONObject param) {
		try {
			if (param != null && param.has("path")) {
				// has is true for an explicit JSON null, so isNull separates that case and reports
				// it as missing.
				if(param.isNull("path")) {
					if(mPluginCallback!=null) {
						mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[path]");
					}
					return;
				}
				
				// Without this check, optString would turn a number such as 5 into "5". Here it is
				// rejected instead.
				if(!(param.get("path") instanceof String)) {
					if(mPluginCallback!=null) {
						mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path必须为String]");
					}
					return;
					
				}
				
				String sPath = param.optString("path");
				
				if(!sPath.startsWith("LightResource://")) {
					if(mPluginCallback!=null) {
						mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path必须为LightResource://协议]");
					}
					return;
				}
				
				String uri = GmuUtils.getLightResourceBase64(sPath);
				// An empty or null result means nothing matched the path.
				if (TextUtils.isEmpty(uri)) {
					if (mPluginCallback != null) {
						// 使用Callback方法输出错误
						mPluginCallback.sendFailInfoJavascript(null, "10003","没有找到符合条件的数据:[path]");
					}
					return;
				}

				JSONObject result = new JSONObject();
				result.put("result", uri);
				mPluginCallback.sendSuccessInfoJavascript(result);
			} else {
				if (mPluginCallback != null) {
					// 使用Callback方法输出错误
					mPluginCallback.sendFailInfoJavascript(null, "10001","缺少必要的参数:[path]");
				}
			}
		} catch (Exception error) {
			error.printStackTrace();
			if (mPluginCallback != null) {
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + error.getMessage());
			}
		}
	}
}
