package com.wellebex.scanninggmu.JSAPI;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.scanninggmu.IScanningGMUCallback;
import com.wellebex.scanninggmu.ScanningGMUActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LightJSAPI implements IScanningGMUCallback {
	private static IPluginCallback callback;
    public static String startFromJs = "start_from_js";
	
	public void setPluginCallback(IPluginCallback callback){
		LightJSAPI.callback = callback;
		ScanningGMUActivity.setScanningResultCallback(this);
	}

	public void openScanner(JSONObject config) {

		try {
			JSONObject jsonObject = new JSONObject();

			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.put("show", "false");
			jsonObject.put("navigationbar", jsonObject2);

			jsonObject.put(LightJSAPI.startFromJs, "true");
			// With a null config only the navigationbar entry and the start flag are sent, and the
			// page still opens.
			if (null != config) {
                jsonObject.put("navigationbarisShow", config.optBoolean("navigationbarisShow", false));
                if(!TextUtils.isEmpty(config.optString("title", "")))
                    jsonObject.put("title", config.optString("title", ""));

                // optDouble yields NaN for a missing or non-numeric key. NaN fails every
                // comparison, so it passes the range check and is then skipped by the isNaN checks
                // below.
                double sideLength  = config.optDouble("sideLength");
                double offsetX     = config.optDouble("offsetX");
                double offsetY     = config.optDouble("offsetY");

                // Accepted ranges are sideLength in (0, 1] and offsets in [0, 1]. For example,
                // sideLength 0 or offsetX 1.2 reports 10002 and the scanner is not opened.
                if (sideLength <=0 || offsetY < 0 || offsetX < 0 ||
                        sideLength>1 || offsetY > 1 || offsetX > 1  ) {
                    callback.sendFailInfoJavascript(null,
                            "10002","参数格式不正确:Invalid parameter");
                    return;
                }

                if(!Double.isNaN(sideLength))
                    jsonObject.put("sideLength", sideLength);

                if(!Double.isNaN(offsetX))
                    jsonObject.put("offsetX", offsetX);

                if(!Double.isNaN(offsetY))
                    jsonObject.put("offsetY", offsetY);

                // Any value other than exactly qrcode or barcode, including a missing one, becomes
                // qrcode.
                String type = config.optString("type","");
                if(!TextUtils.isEmpty(type) && (type.equals("qrcode") || type.equals("barcode")) ){
                    jsonObject.put("type", type);
                }else{
                    jsonObject.put("type", "qrcode");
                }
			}
			GmuManager.getInstance().openGmu(
					HybridCore.getInstance().getPageManager().getCurrentActivity(),
					"gmu://barcode", jsonObject, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}



    public  void generateQrCode(JSONObject config){
        // A missing desc key is 10001. A key that is present but blank is reported as 10002
        // further down.
        if(null == config || !config.has("desc")) {
            if( callback != null) {
                callback.sendFailInfoJavascript(null,  "10001", "缺少必要的参数:[desc]");
            }
            return;
        }

        try {
            // Trimming makes an all-space desc count as empty. optString also turns a numeric size
            // such as 250 into "250", while 2.5 becomes "2.5" and later fails isNumeric.
            String desc = config.optString("desc").trim();
            String size = config.optString("size").trim();

            if(TextUtils.isEmpty(desc)){
                if(callback != null)
                    callback.sendFailInfoJavascript(null,
                            "10002",
                            "参数格式不正确:[desc]不能为空或者是空格!");
                return;
            }

            int width = 0;

            // Size cases: "250" gives 250. "abc" or "-5" gives 10002, because signs are not
            // digits. An empty or "0" size that is present gives 10002. An absent key gives 300.
            if(!TextUtils.isEmpty(size) && !size.equals("0") ){
                if(isNumeric(size)){
                    // A digit string too long for int, such as "99999999999", passes isNumeric but
                    // throws here, which ends in the 10004 branch.
                    width = Integer.valueOf(size);
                }else{
                    if(callback != null)
                        callback.sendFailInfoJavascript(null,
                                "10002",
                                "参数格式不正确:size须为字符串或整数类型的数字");
                    return;
                }

            }else if(config.has("size")){
                if(callback != null){
                    callback.sendFailInfoJavascript(null,
                            "10002",
                            "参数格式不正确:size须为字符串或整数类型的数字");
                }
                return;
            }else{
                width = 300;
            }

            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET,"UTF-8");
            QRCodeWriter writer = new QRCodeWriter();
            // The UTF-8 hint lets non-ASCII text encode. The matrix is width by width pixels.
            BitMatrix bitMatrix = writer.encode(desc,BarcodeFormat.QR_CODE,width,width,hints);
            int [] pixels = new int[width * width];
            // Pixels are stored row-major at y*width+x, so with width 300 the module at x=5, y=2
            // lands at index 605. Set modules become opaque black and the rest opaque white.
            for (int y = 0; y<width; ++y){
                for (int x = 0; x<width; ++x){
                    if(bitMatrix.get(x,y)){
                        pixels[y*width + x] = 0xff000000;
                    }else{
                        pixels[y*width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width,width, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels,0,width,0,0,width,width);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] data = baos.toByteArray();
            // NO_WRAP keeps the Base64 text on one line, with no inserted newlines.
            String imageBase64 = new String(Base64.encode(data,Base64.NO_WRAP));

            JSONObject resultObject = new JSONObject();
            resultObject.put("result", imageBase64);
            if(callback != null)
                callback.sendSuccessInfoJavascript(resultObject);

        } catch (Exception e) {
            if(callback != null){
                callback.sendFailInfoJavascript(null,  "10004",
                        "API内部错误:"+e.getMessage());
            }
            e.printStackTrace();
        }
    }


	public static void sendResult(String data) {

		// Without a registered callback the scan result is dropped silently.
		if (callback == null) {
			return;
		}

		try {
			JSONObject json = new JSONObject();
			// The result string is stored as is under result, so JavaScript receives a string, not
			// a nested object.
			json.put("result", data);
			callback.sendSuccessInfoJavascript(json);
		} catch (Exception e) {
			e.printStackTrace();
			callback.sendFailInfoJavascript(null, "10004", "API内部错误:"+e.getMessage());
		}
	}

	@Override
	public void onScanResult(String resultJsonString) {
		LightJSAPI.sendResult(resultJsonString);
	}

    /**
     * Scans from the last character to the first. An empty string returns true because the loop
     * never runs, and callers rule that case out first. Character.isDigit also accepts non-ASCII
     * digits.
     */
    public static boolean isNumeric(String str){
        for(int i=str.length();--i>=0;){
            if(!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

}
