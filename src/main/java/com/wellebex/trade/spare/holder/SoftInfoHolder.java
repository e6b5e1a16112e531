/*
 * Binds one SoftInfoModel row. The icon and name are shown, and the download button opens the
 * model's url with an ACTION_VIEW intent started from the top activity. If an app can handle the
 * intent, it is launched through ForwardUtils; otherwise a chooser asking the user to pick a
 * browser is shown. An empty url makes the button do nothing, and any exception while building or
 * starting the intent is caught and dropped.
 */
package com.wellebex.trade.spare.holder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.spare.model.SoftInfoModel;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;

@RLayout(layoutName = "item_app_list")
public class SoftInfoHolder extends RViewHolder<SoftInfoModel> {
    private ImageView logoView;
    private TextView nameView;
    private View downloadButton;

    public SoftInfoHolder(View itemView) {
        super(itemView);
        logoView = (ImageView) itemView.findViewById(R.id.appLogoImageView);
        nameView = (TextView) itemView.findViewById(R.id.appNameTextView);
        downloadButton = itemView.findViewById(R.id.appDownLoadBtn);
    }

    @Override
    public void bindData() {
        logoView.setImageResource(data.getIco());
        nameView.setText(data.getName());
        //点击下载按钮处理
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read at click time from data, so a tap uses the model the holder is
                // bound to at that moment.
                if (TextUtils.isEmpty(data.getUrl())) {
                    return;
                }
                try {
                    Intent downIntent = new Intent();
                    downIntent.setAction("android.intent.action.VIEW");
                    downIntent.setData(Uri.parse(data.getUrl()));
                    // The intent is resolved and started from the current top activity, not from
                    // the item view's context.
                    Activity topActivity = HsActivityManager.getInstance().getTopActivity();
                    if (downIntent.resolveActivity(topActivity.getPackageManager()) != null) {
                        //找到能跳转的Activity
                        ForwardUtils.startActivityIntent(topActivity, downIntent);
                    } else {
                        //没找到，使用chooser
                        topActivity.startActivity(Intent.createChooser(downIntent, "请选择浏览器"));
                    }
                } catch (Exception e) {
                    //漏处理
                }
            }
        });
    }
}
