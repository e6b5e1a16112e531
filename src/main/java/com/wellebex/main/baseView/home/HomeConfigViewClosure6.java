package com.wellebex.main.baseView.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.model.QuestionModel;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.widget.dialog.HsAlertDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of the contact centre's getActPapers: when a return-visit questionnaire is waiting, the
 * home page asks the user to fill it in and opens it in the web page "1-90".
 */
class HomeConfigViewClosure6 implements Callback {
    /**
     * The home view whose handler and context are used to show the prompt.
     */
    final HomeConfigView homeConfigView;

    HomeConfigViewClosure6(HomeConfigView homeConfigView) {
        this.homeConfigView = homeConfigView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JSONArray papers = null;
        try {
            // A parse error is only logged: papers stays null and no prompt appears. A null body
            // parse is treated the same way.
            JSONObject json = JSON.parseObject(response.body().string());
            papers = json == null ? null : json.getJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty "data" array means nothing is waiting, so the user is not asked.
        if (papers == null || papers.isEmpty()) {
            return;
        }
        homeConfigView.handler.post(new Runnable() {
            @Override
            public void run() {
                new HsAlertDialog.Builder(homeConfigView.context)
                        .setTitle("回访问卷")
                        .setMessage("您有待完成的回访问卷，是否现在填写？")
                        .setNegativeButton("稍后")
                        .setPositiveButton("去填写", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The page reads its address from "key_url" and its title from
                                // "activity_title_key".
                                Intent intent = new Intent();
                                intent.putExtra("key_url", QuestionModel.buildReturnVisitUrl());
                                intent.putExtra("activity_title_key", "回访问卷");
                                ForwardUtils.forward(homeConfigView.context, "1-90", intent);
                            }
                        })
                        .create().show();
            }
        });
    }
}
