/*
 * Bridges key-value storage requests from JavaScript to HybridCore: it writes, reads and deletes
 * single entries or batches, and it can clear or dump a whole scope. Each public entry point
 * checks its JSON parameters. It then runs either the single or the batch (multi_param) path and
 * hands every entry to a helper, which builds the storage key, picks the memory or file domain and
 * the component or global scope, and calls HybridCore. Every result is returned as a JSON string
 * built with HSJSSyncResult. When issync is false, it is also pushed through the static
 * mPluginCallback. That callback is shared by all instances, and asynchronous calls also take
 * their bundle URL from it, so it should be set before such calls.
 */
package com.wellebex.JSAPI;

import android.text.TextUtils;

import com.wellebex.gmubase.Interface.ILightStorageManager;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-instance state, so any number of instances behave the same and share the static
 * callback.
 */
public class StorageJSAPI {
	
	/**
	 * Static, so the last value set applies to every instance. While it is null, no asynchronous
	 * notifications are sent and getBundleUrl returns null.
	 */
	private static IPluginCallback mPluginCallback;

	public static void setPluginCallback(IPluginCallback pluginCallback) {
		mPluginCallback = pluginCallback;
	}	
	
	/**
	 * 存储键值对
	 * @param params
	 */
	public String writeData(JSONObject params) {
		// With no params the issync flag cannot be read, so the failure callback fires whenever a
		// callback is set.
		if (params == null) {
			if (null != mPluginCallback) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10001", "缺少必要的参数:[key]");
			}
			HSJSSyncResult syncResult = new HSJSSyncResult();
			JSONObject error = syncResult.generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
			return error.toString();
		}
		// The flag does two jobs: it suppresses the callback, and it makes the bundle URL come
		// from params instead of from the callback.
		boolean isSync = params.optBoolean("issync", false);
		String bundleUrl = "";
		if (isSync) {
			bundleUrl = params.optString("bundleurl");
		}
		Object value = null;
		try {
			// Batch path: multi_param holds an array of objects, and each one is shaped like a
			// single-write request.
			if (params != null && params.has("multi_param")) {
				JSONArray valueArray = params.optJSONArray("multi_param");
				if (valueArray != null && valueArray.length()>0) {
					JSONObject jso = null;
					JSONArray resultArray = new JSONArray();
					for (int i=0;i<valueArray.length();i++) {
						jso = valueArray.optJSONObject(i);
						// The outer issync and bundleurl are copied into each entry, so the helper
						// treats every entry the same way as the outer request. These puts change
						// the caller's array entries in place.
						jso.put("issync", isSync);
						if (isSync && !TextUtils.isEmpty(bundleUrl)) {
							jso.put("bundleurl", bundleUrl);
						}
						// In batch mode the helper's result for each entry is collected. Anything
						// that is not a JSONObject is dropped, so the result array can be shorter
						// than the input.
						value = this.writeDataHelper(jso, true);
						System.out.println("xxx-" + value);
						if (value instanceof JSONObject) {
							resultArray.put(value);
						}
					}
					// A batch sends one callback carrying all entry results, not one callback per
					// entry.
					if (!isSync && null != mPluginCallback) {
						mPluginCallback.sendSuccessInfoJavascript(resultArray);
					}
					return getSyncResult(resultArray);
				} else {
					// Reached when multi_param is present but is not an array or is empty. That
					// counts as a success with an empty result array.
					JSONArray resultArray = new JSONArray();
					if (!isSync && null != mPluginCallback) {
						mPluginCallback.sendSuccessInfoJavascript(resultArray);
					}
					return new HSJSSyncResult().generateSuccessInfo(resultArray).toString();
				}
			} else {
				// Single path: the helper sends its own callback and returns a JSONObject, which
				// getSyncResult turns into the return string.
				value = this.writeDataHelper(params, false);
				return getSyncResult(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!isSync && null != mPluginCallback) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10004", "API内部错误:" + e.getMessage());
			}
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10004", "API内部错误:" + e.getMessage());
			return error.toString();
		}
	}
	
	/**
	 * In single mode, returns {"result":"success"} or a fail object and notifies the callback
	 * itself. In batch mode, returns {"data":{"result":"success"}} on success or a fail object for
	 * the entry, and only the null-key and non-string-key failures below notify the callback.
	 */
	public Object writeDataHelper(JSONObject params, boolean isMultiParam) throws Exception {
		boolean isSync = false;
		if (params != null) {
			isSync = params.optBoolean("issync", false);
		}
		// Only single mode requires both key and value to be present. Batch entries skip this
		// check and are handled by the isNull and empty checks below.
		if (!isMultiParam && (params == null || !params.has("key") || !params.has("value"))) {
			if (null != mPluginCallback && !isSync) {
				if (!params.has("key")) {
					mPluginCallback.sendFailInfoJavascript(null,
							"10001", "缺少必要的参数:[key]");
				} else if (!params.has("value")) {
					mPluginCallback.sendFailInfoJavascript(null,
							"10001", "缺少必要的参数:[value]");
				} else {
					mPluginCallback.sendFailInfoJavascript(null,
							"10001", "缺少必要的参数:");
				}
			}
			return new HSJSSyncResult().generateFailInfo(null,
					"10001", "缺少必要的参数:");
		}
		// isNull is true both for a missing key and for an explicit JSON null.
		Object object = params.opt("key");
		if (params.isNull("key")) {
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10001", "缺少必要的参数:[key]");
			}
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
			return error;
		} else if (object instanceof String) {
			String key = params.optString("key", "");
			Object valueObj = params.opt("value");
			String scope = params.optString("scope", "");
			
			// Encryption is honoured only for a real JSON boolean. A string such as "true" leaves
			// isEncrypted false.
			Object encrypted = params.opt("encrypted");
			boolean isEncrypted = false;
			if (encrypted instanceof Boolean) {
				isEncrypted = params.optBoolean("encrypted");
			}
			String domain = "file";
			String fileScopeString = params.optString("component_scope","");
			// Stays empty unless a batch entry fails validation. Its "info" key is what the batch
			// return below tests to tell failure from success.
			JSONObject errorResult = new JSONObject();
			if (params.has("domain")) {
				domain = params.getString("domain");
			}
			
			// A blank or whitespace-only key, or a missing value, stores nothing. A JSON null
			// value is not caught here, because opt returns JSONObject.NULL rather than null.
			if (TextUtils.isEmpty(key.trim()) || (null == valueObj)) {
				HSJSSyncResult syncResult = new HSJSSyncResult();
				if (!isMultiParam) {
					if (null != mPluginCallback && !isSync) {
						mPluginCallback.sendFailInfoJavascript(null,
								"10002",
								"参数格式不正确:[key]不能为空");
					}
					JSONObject error = syncResult
							.generateFailInfo(null,
									"10002",
									"参数格式不正确:[key]不能为空");
					return error;
				} else {
					// In batch mode the error is recorded and control falls through to the batch
					// return, so later entries still run.
					if (TextUtils.isEmpty(key.trim())) {
						errorResult = syncResult.generateFailInfo(
								null,
								"10002",
								"参数格式不正确:[key]不能为空");
					}else if (null == valueObj) {
						errorResult = syncResult.generateFailInfo(
								null,
								"10001",
								"缺少必要的参数:[value]");
					}
				}
			} else {
				// The scope suffix becomes part of the stored key: key "token" with scope "user"
				// is stored as "token_user". Reads and deletes must pass the same scope to reach
				// it.
				if(!TextUtils.isEmpty(scope)) {
					key =key + "_" + scope;
				}
				// The domain match ignores case. Memory storage keeps only valueObj.toString(), so
				// an object value is stored as its JSON text.
				if ("memory".equalsIgnoreCase(domain)) {
					HybridCore.getInstance().writeMemoryConfig(key, valueObj.toString());
				} else {
					// Only the exact, case-sensitive string "global" selects the global scope. Any
					// other value stays component-scoped.
					ILightStorageManager.Scope_type fileScope = ILightStorageManager.Scope_type.Component;
					if("global".equals(fileScopeString)){
						fileScope = ILightStorageManager.Scope_type.Component_global;
					}
					// Synchronous calls use the bundleurl from params, or null if it is absent.
					// Asynchronous calls use the callback's URL.
					if (isSync) {
						HybridCore.getInstance().writeObject(key,valueObj,isEncrypted,fileScope,params.optString("bundleurl", null));
					} else {
						HybridCore.getInstance().writeObject(key,valueObj,isEncrypted,fileScope,getBundleUrl());
					}
				}
			}
			if (!isMultiParam) {
				JSONObject result = new JSONObject();
				result.put("result", "success");
				if (null != mPluginCallback && !isSync) {
					mPluginCallback.sendSuccessInfoJavascript(result);
				}
				return result;
			} else {
				// On success errorResult has no "info", so it becomes {"result":"success"} and is
				// wrapped as {"data":{...}}. On failure the fail object is returned unwrapped.
				JSONObject result = new JSONObject();
				if (!errorResult.has("info")) {
					result.put("data", errorResult);
					errorResult.put("result", "success");
				}
				if (!errorResult.has("info")) {
					return result;
				}
				return errorResult;
			}
		} else {
			// Reached for a key that is present but not a string, such as 5 or an object. Unlike
			// the blank-key case, this notifies the callback in batch mode too.
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10002",
						"参数格式不正确:[key必须为字符串]");
			}
			HSJSSyncResult result = new HSJSSyncResult();
			JSONObject error = result.generateFailInfo(null,
					"10002",
					"参数格式不正确:[key必须为字符串]");
			return error;
		}
	}
	
	/**
	 * 获取存储的值
	 * @param params
	 * @return 
	 */
	public String readData(JSONObject params){
		// Mirrors writeData, but delegates to readDataHelper and collects each entry's value or
		// error.
		if (params == null) {
			if (null != mPluginCallback) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10001", "缺少必要的参数:[key]");
			}
			HSJSSyncResult syncResult = new HSJSSyncResult();
			JSONObject error = syncResult.generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
			return error.toString();
		}
		boolean isSync = params.optBoolean("issync", false);
		String bundleUrl = "";
		if (isSync) {
			bundleUrl = params.optString("bundleurl");
		}
		Object result = null;
		try {
			// Batch entries receive the outer issync and bundleurl exactly as in writeData.
			if (params != null && params.has("multi_param")) {
				JSONArray valueArray = params.optJSONArray("multi_param");
				if (valueArray != null && valueArray.length()>0) {
					JSONObject jso = null;
					JSONArray resultArray = new JSONArray();
					for (int i=0;i<valueArray.length();i++) {
						jso = valueArray.optJSONObject(i);
						jso.put("issync", isSync);
						if (isSync && !TextUtils.isEmpty(bundleUrl)) {
							jso.put("bundleurl", bundleUrl);
						}
						result = this.readDataHelper(jso, true);
						if (result != null && result instanceof JSONObject) {
							resultArray.put(result);
						}
					}
					if (!isSync && null != mPluginCallback) {
						mPluginCallback.sendSuccessInfoJavascript(resultArray);
					}
					return getSyncResult(resultArray);
				} else {
					JSONArray resultArray = new JSONArray();
					if (!isSync && null != mPluginCallback) {
						mPluginCallback.sendSuccessInfoJavascript(resultArray);
					}
					return new HSJSSyncResult().generateSuccessInfo(resultArray).toString();
				}
			} else {
				result = this.readDataHelper(params, false);
				return getSyncResult(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!isSync && null != mPluginCallback) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10004", "API内部错误:" + e.getMessage());
			}
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10004", "API内部错误:" + e.getMessage());
			return error.toString();
		}
	}
	
	/**
	 * Returns {"result":value} in single mode, {"data":{"result":value}} for a batch entry, or a
	 * fail object. Code 10003 means no stored value was found under the composed key.
	 */
	public Object readDataHelper(JSONObject params, boolean isMultiParam) throws Exception {
		boolean isSync = false;
		if (params != null) {
			isSync = params.optBoolean("issync", false);
		}
		// Only the key is required for a read.
		if (!isMultiParam && (params == null || !params.has("key"))) {
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10001", "缺少必要的参数:[key]");
			}
			return new HSJSSyncResult().generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
		}
		JSONObject errorResult = new JSONObject();
		// 判断key是否为空
		Object object = params.opt("key");
		if (params.isNull("key")) {
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10001", "缺少必要的参数:[key]");
			}
			return new HSJSSyncResult().generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
		} else if (object instanceof String) {
			// Here component_scope is held in scope, and the key suffix comes from the "scope"
			// field, held in name. So a read must pass the same two fields that were used for the
			// write.
			String scope = params.optString("component_scope","");
			String key = params.optString("key", "");
			String name = params.optString("scope", "");
			
			// In batch mode a blank key only records the error and the lookup still runs. If a
			// value comes back, this error is returned; if not, it is replaced by the not-found
			// error.
			if (TextUtils.isEmpty(key.trim())) {
				HSJSSyncResult syncResult = new HSJSSyncResult();
				if (!isMultiParam) {
					if (null != mPluginCallback && !isSync) {
						mPluginCallback.sendFailInfoJavascript(null,
								"10002",
								"参数格式不正确:[key]不能为空");
					}
					return syncResult
							.generateFailInfo(null,
									"10002",
									"参数格式不正确:[key]不能为空");
				} else {
					errorResult = syncResult.generateFailInfo(null,
							"10002",
							"参数格式不正确:[key]不能为空");
				}
			}
			if(!TextUtils.isEmpty(name)) {
				key =key + "_" + name;
			}
			
			String domain = "file";
			if (params.has("domain")) {
				domain = params.getString("domain");
			}
			Object valueObj = null;
			// The memory domain is chosen case-insensitively, as in writeDataHelper.
			if ("memory".equalsIgnoreCase(domain)) {
				valueObj = HybridCore.getInstance().readMemoryConfig(key);
			} else {
				ILightStorageManager.Scope_type fileScope = ILightStorageManager.Scope_type.Component;
				if("global".equals(scope)){
					fileScope = ILightStorageManager.Scope_type.Component_global;
				}
				if (isSync) {
					valueObj = HybridCore.getInstance().readObject(key, fileScope, params.optString("bundleurl", null));
				} else {
					valueObj = HybridCore.getInstance().readObject(key, fileScope, getBundleUrl());
				}
			}
			// In single mode the object has a "result" key, so getSyncResult wraps it as a
			// success.
			if (valueObj != null) {
				JSONObject data = new JSONObject();
				if (!isMultiParam) {
					JSONObject result = new JSONObject();
					result.put("result", valueObj);
					if (null != mPluginCallback && !isSync) {
						mPluginCallback.sendSuccessInfoJavascript(result);
					}
					return result;
				} else {
					if (!errorResult.has("info")) {
						data.put("result", valueObj);
						JSONObject result = new JSONObject();
						result.put("data", data);
						return result;
					}
				}
				return errorResult;
			} else {
				// The message quotes the composed key, including any scope suffix. For example,
				// key "a" with scope "b" is reported as "a_b".
				errorResult = new HSJSSyncResult().generateFailInfo(null,
						"10003",
						"没有找到符合条件的数据:[key:" + key + "]");
				if (!isMultiParam) {
					if (null != mPluginCallback && !isSync) {
						mPluginCallback.sendFailInfoJavascript(
								null,
								"10003",
								"没有找到符合条件的数据:" + "[key:"
										+ key + "]");
					}
					return errorResult;
				}
			}
			return errorResult;
		} else {
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10002",
						"参数格式不正确:[key必须为字符串]");
			}
			HSJSSyncResult result = new HSJSSyncResult();
			JSONObject error = result.generateFailInfo(null,
					"10002",
					"参数格式不正确:[key必须为字符串]");
			return error;
		}
	}
	
	/**
	 * 删除指定的键值对
	 * @param params
	 */
	public String deleteData(JSONObject params) {
		// Mirrors writeData and readData, but delegates to deleteDataHelper.
		if (params == null) {
			if (null != mPluginCallback) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10001", "缺少必要的参数:[key]");
			}
			HSJSSyncResult syncResult = new HSJSSyncResult();
			JSONObject error = syncResult.generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
			return error.toString();
		}
		boolean isSync = params.optBoolean("issync", false);
		String bundleUrl = "";
		if (isSync) {
			bundleUrl = params.optString("bundleurl");
		}
		Object result = null;
		try {
			if (params != null && params.has("multi_param")) {
				JSONArray valueArray = params.optJSONArray("multi_param");
				if (valueArray != null && valueArray.length()>0) {
					JSONObject jso = null;
					JSONArray resultArray = new JSONArray();
					for (int i=0;i<valueArray.length();i++) {
						jso = valueArray.optJSONObject(i);
						jso.put("issync", isSync);
						if (isSync && !TextUtils.isEmpty(bundleUrl)) {
							jso.put("bundleurl", bundleUrl);
						}
						result = this.deleteDataHelper(jso, true);
						System.out.println("xxx-" + result);
						if (result instanceof JSONObject) {
							resultArray.put(result);
						}
					}
					if (!isSync && null != mPluginCallback) {
						mPluginCallback.sendSuccessInfoJavascript(resultArray);
					}
					return getSyncResult(resultArray);
				} else {
					JSONArray resultArray = new JSONArray();
					if (!isSync && null != mPluginCallback) {
						mPluginCallback.sendSuccessInfoJavascript(resultArray);
					}
					return new HSJSSyncResult().generateSuccessInfo(resultArray).toString();
				}
			} else {
				result = this.deleteDataHelper(params, false);
				return getSyncResult(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!isSync && null != mPluginCallback) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10004", "API内部错误:" + e.getMessage());
			}
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10004", "API内部错误:" + e.getMessage());
			return error.toString();
		}
	}
	
	/**
	 * 删除指定的键值对
	 */
	public Object deleteDataHelper(JSONObject params, boolean isMultiParam) throws Exception {
		boolean isSync = false;
		if (params != null) {
			isSync = params.optBoolean("issync", false);
		}
		JSONObject errorResult = new JSONObject();
		if (params != null && params.has("key")) {
			Object object = params.opt("key");
			if (params.isNull("key")) {
				if (null != mPluginCallback && !isSync) {
					mPluginCallback.sendFailInfoJavascript(null,"10001", "缺少必要的参数:[key]");
				}
				return new HSJSSyncResult().generateFailInfo(null,
						"10001", "缺少必要的参数:[key]");
			} else if (object instanceof String) {
				// The key is trimmed before the scope suffix is added, which writeDataHelper and
				// readDataHelper do not do. A key of " a " is therefore deleted as "a".
				String key = params.optString("key", "").trim();
				String scopeName = params.optString("scope", "");
				String fileScopeString = params.optString("component_scope","");
				String domain = "file";
				if (params.has("domain")) {
					domain = params.getString("domain");
				}
				// In batch mode a blank key records the error and falls through to the batch
				// return without deleting anything.
				if (TextUtils.isEmpty(key)) {
					errorResult = new HSJSSyncResult().generateFailInfo(null,
							"10002",
							"参数格式不正确:[key]不能为空");
					if (!isMultiParam) {
						if (null != mPluginCallback && !isSync) {
							mPluginCallback.sendFailInfoJavascript(null,
									"10002",
									"参数格式不正确:[key]不能为空");
						}
						return errorResult;
					}
				}else{
					if(!TextUtils.isEmpty(scopeName)) {
						key =key + "_" + scopeName;
					}
					// Domain and scope are chosen by the same rules used for writes, so a delete
					// reaches the same stored entry only when it passes the same domain, scope and
					// component_scope.
					if ("memory".equalsIgnoreCase(domain)) {
						HybridCore.getInstance().deleteMemoryConfig(key);
					} else {
						ILightStorageManager.Scope_type fileScope = ILightStorageManager.Scope_type.Component;
						if("global".equals(fileScopeString)){
							fileScope = ILightStorageManager.Scope_type.Component_global;
						}
						if (isSync) {
							HybridCore.getInstance().deleteConfig(key, fileScope, params.optString("bundleurl", null));
						} else {
							HybridCore.getInstance().deleteConfig(key, fileScope, getBundleUrl());
						}
					}
				}
				// Success is reported whether or not an entry existed, because the result of the
				// delete call is not inspected.
				if (!isMultiParam) {
					JSONObject result = new JSONObject();
					result.put("result", "success");
					if (null != mPluginCallback && !isSync) {
						mPluginCallback.sendSuccessInfoJavascript(result);
					}
					return result;
				} else {
					// As in writeDataHelper, a batch entry that succeeds is returned as
					// {"data":{"result":"success"}}.
					JSONObject result = new JSONObject();
					if (!errorResult.has("info")) {
						result.put("data", errorResult);
						errorResult.put("result", "success");
					}
					if (!errorResult.has("info")) {
						return result;
					}
					return errorResult;
				}
			} else {
				if (null != mPluginCallback && !isSync) {
					mPluginCallback.sendFailInfoJavascript(null,
							"10002",
							"参数格式不正确:[key必须为字符串]");
				}

				return new HSJSSyncResult().generateFailInfo(null,
						"10002",
						"参数格式不正确:[key必须为字符串]");
			}

		} else {
			// Reached when params is null or has no "key". The callback is notified only for a
			// single, asynchronous request.
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10001", "缺少必要的参数:[key]");
			if (!isMultiParam && !isSync) {
				if (null != mPluginCallback) {
					mPluginCallback.sendFailInfoJavascript(null,
							"10001", "缺少必要的参数:[key]");
				}
			}
			return error;
		}
	}
	
	/**
	 * 获取Bundle路径
	 */
	private String getBundleUrl()
	{
		// Returns null when no callback is set or the callback has no URL, and that null is passed
		// on to HybridCore.
		String bundleurl = null;
		if (null != mPluginCallback && null != mPluginCallback.getBundleUrl()) {
			bundleurl = mPluginCallback.getBundleUrl();
		}
		return bundleurl;
	}
	
	/**
	 * 以同步模式返回存储结果
	 * @param data
	 */
	private String getSyncResult(Object data) {
		// A JSONObject with a "result" key is wrapped as a success, so {"result":"x"} goes through
		// generateSuccessInfo. Any other JSONObject, such as a fail object, is returned as its own
		// text. A JSONArray is wrapped as a success, and anything else yields "{}".
		HSJSSyncResult result = new HSJSSyncResult();
		String sysncResult = "{}";
		if (data instanceof JSONObject) {
			JSONObject jso = (JSONObject)data;
			if (jso.has("result")) {
				sysncResult = result.generateSuccessInfo(jso).toString();
			} else {
				sysncResult = data.toString();
			}
		} else if (data instanceof JSONArray) {
			sysncResult = result.generateSuccessInfo((JSONArray)data).toString();
		}
		return sysncResult;
	}
	
	public String clearData(JSONObject params) {
		// A null params counts as asynchronous. Only the component scope is cleared; global data
		// is left alone.
		boolean isSync = params != null && params.optBoolean("issync", false);
		try {
			ILightStorageManager.Scope_type fileScope = ILightStorageManager.Scope_type.Component;
			
			boolean result;
			if (isSync) {
				// params is non-null here, because isSync can only be true for non-null params.
				result = HybridCore.getInstance().clearScopeData(fileScope,params.optString("bundleurl", null));
			} else {
				result = HybridCore.getInstance().clearScopeData(fileScope,getBundleUrl());
			}
			HSJSSyncResult syncResult = new HSJSSyncResult();
			if (result) {
				if (null != mPluginCallback && !isSync) {
					// The cast selects the JSONObject overload of the callback method.
					mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
				}
				return syncResult.generateSuccessInfoString((JSONObject)null);
			} else {
				if (null != mPluginCallback && !isSync) {
					mPluginCallback.sendFailInfoJavascript(null,
							"10004", "API内部错误:");
				}
				// A false result from HybridCore is reported as 10004 with no detail, since no
				// exception message is available.
				return syncResult.generateFailInfoString(null, "10004", "API内部错误:");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10004", "API内部错误:" + e.getMessage());
			}
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10004", "API内部错误:" + e.getMessage());
			return error.toString();
		}
	}
	
	public String getDataInfo(JSONObject params) {
		// A null params counts as asynchronous. Only the component scope is read, and all of its
		// data comes back in a single object.
		boolean isSync = params != null && params.optBoolean("issync", false);
		try {
			ILightStorageManager.Scope_type fileScope = ILightStorageManager.Scope_type.Component;
			
			JSONObject scopeData = null;
			if (isSync) {
				scopeData = HybridCore.getInstance().getScopeData(fileScope, params.optString("bundleurl", null));
			} else {
				scopeData = HybridCore.getInstance().getScopeData(fileScope, getBundleUrl());
			}
			HSJSSyncResult result = new HSJSSyncResult();
			if (null == scopeData) {
				if (null != mPluginCallback && !isSync) {
					mPluginCallback.sendFailInfoJavascript(null,
							"10003", "没有找到符合条件的数据:");
				}
				// The fail object passes through getSyncResult, which returns it as its own text
				// unless it contains a "result" key.
				return getSyncResult(result.generateFailInfo(null, "10003", "没有找到符合条件的数据:"));
			} else {
				if (null != mPluginCallback && !isSync) {
					mPluginCallback.sendSuccessInfoJavascript(scopeData);
				}
				// The whole scope object is wrapped directly as the success payload.
				return result.generateSuccessInfoString(scopeData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (null != mPluginCallback && !isSync) {
				mPluginCallback.sendFailInfoJavascript(null,
						"10004", "API内部错误:" + e.getMessage());
			}
			JSONObject error = new HSJSSyncResult().generateFailInfo(null,
					"10004", "API内部错误:" + e.getMessage());
			return error.toString();
		}
	}
}
