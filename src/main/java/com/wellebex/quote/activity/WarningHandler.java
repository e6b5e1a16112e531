/*
 * Applies server replies to the screen on the handler's looper, which the no-argument Handler
 * constructor takes from the thread building it, here the activity's. Code 1 parses a history body
 * and builds the list, code 2 toasts a server message, and code 3 toasts a delete success and
 * rebuilds the adapter over the current rows and flags.
 */
package com.wellebex.quote.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.tool.ToastTools;
import com.wellebex.common.utils.HsLog;

class WarningHandler extends Handler {
    final TriggeredWarningActivity activity;

    WarningHandler(TriggeredWarningActivity triggeredWarningActivity) {
        super();
        activity = triggeredWarningActivity;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                String result = (String) msg.obj;
                //将文本转化为json
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    HsLog.info("sysp", "success=" + jsonObject.optString("success"));
                    HsLog.info("sysp", "msg=" + jsonObject.optString("msg"));
                    boolean flag = "true".equals(jsonObject.optString("success"));
                    if (flag) {
                        // The data field holds the rows as text and is parsed into the new array;
                        // a reply whose success is not "true" leaves the list as it was.
                        activity.triggeredArray = new JSONArray(jsonObject.optString("data"));
                        for(int i=0;i<activity.triggeredArray.length();i++){
                            // Appends one false flag per row to the existing list; with the list
                            // empty on the first load, flag i matches row i.
                            activity.selectionStates.add(false);
                        }
                        //初始化adapter
                        activity.adapter = activity.new TriggeredAdacpter(HsConfiguration.getInstance().getContext(), activity, activity.triggeredArray, activity.itemClickListener);

                        activity.adapter.setCheckedStates(activity.selectionStates);

                        activity.adapter.setClickListener(activity.itemClickListener);
                        //绑定adapter数据
                        activity.triggeredList.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                String message = (String) msg.obj;
                ToastTools.showToast(activity, message);
                break;
            case 3:
                ToastTools.showToast(activity, "删除成功！");
                // A new adapter is built so that getCount reads the same array bindHolder does,
                // which after delete-all is the new empty one.
                activity.adapter = activity.new TriggeredAdacpter(HsConfiguration.getInstance().getContext(), activity, activity.triggeredArray, activity.itemClickListener);
                activity.adapter.setCheckedStates(activity.selectionStates);
                activity.triggeredList.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
