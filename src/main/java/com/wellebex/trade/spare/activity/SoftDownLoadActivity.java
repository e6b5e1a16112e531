/*
 * Shows a vertical list of downloadable apps built from the tl_soft_config parameter, which is
 * parsed as a JSON array. onWellebexInitPage inflates the layout, attaches an RAdapter whose
 * delegate returns SoftInfoHolder for every position, and then calls loadSoftList. loadSoftList
 * turns each array entry into a SoftInfoModel, resolving its "ico" text to a drawable resource id,
 * and hands the list to the adapter.
 */
package com.wellebex.trade.spare.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.trade.R;
import com.wellebex.trade.spare.holder.SoftInfoHolder;
import com.wellebex.trade.spare.model.SoftInfoModel;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.view.RViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 软件下载列表页，列表内容来自参数配置 tl_soft_config
 */
public class SoftDownLoadActivity extends AbstractBaseActivity {

    private RecyclerView listView;
    private RAdapter<SoftInfoModel> adapter;
    /**
     * Created on the first load and only ever appended to; nothing here clears it.
     */
    private List<SoftInfoModel> models;

    @Override
    protected void onSetContentView(Context context, ViewGroup contentContainer) {
        View.inflate(context, R.layout.activity_softdown, getMainLayout());
    }

    @Override
    protected void onWellebexInitPage() {
        handStatusBar();
        listView = (RecyclerView) findViewById(R.id.appListView);
        // The adapter is built before loadSoftList fills models, so it starts with whatever models
        // holds (null on first init) and gets its items later through setItems.
        adapter = new RAdapter<>(this, models, new RAdapterDelegate<SoftInfoModel>() {
            @Override
            public Class<? extends RViewHolder<SoftInfoModel>> getHolderClass(int position) {
                return SoftInfoHolder.class;
            }
        });
        listView.setAdapter(adapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        listView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        listView.setHasFixedSize(true);

        loadSoftList();
    }

    private void loadSoftList() {
        ParamConfig paramConfig = HsConfiguration.getInstance().getParamConfig();
        // An empty or missing config returns before models is created, so the adapter keeps no
        // items.
        if (TextUtils.isEmpty(paramConfig.getValue("tl_soft_config"))) {
            return;
        }
        if (models == null) {
            models = new ArrayList<>();
        }

        try {
            // If parsing throws partway through, the loop stops there. Entries added before the
            // failing one stay in the list and are still shown.
            JSONArray array = new JSONArray(paramConfig.getValue("tl_soft_config"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SoftInfoModel softInfoModel = new SoftInfoModel();
                softInfoModel.setName(object.optString("name"));
                softInfoModel.setCompany(object.optString("company"));
                softInfoModel.setUrl(object.optString("url"));
                // getIdentifier returns 0 when no drawable has that name, so an empty or unknown
                // "ico" gives a model with icon 0.
                softInfoModel.setIco(getResources().getIdentifier(object.optString("ico"), "drawable", getPackageName()));

                models.add(softInfoModel);

            }
        } catch (JSONException e) {
        }

        // This runs even after a parse error, so the list shows whatever was parsed.
        adapter.setItems(models);
        adapter.notifyDataSetChanged();
    }
}
