/*
 * Share widget that hands content to the system share sheet. After shareWithType fills the fields,
 * share() branches on type. "file" shares a local path through SystemShare on the current
 * activity. "image" saves the bitmap to a fixed PNG on external storage and attaches it, and any
 * other type sends plain text. For every type except "file", text, subject and url are joined into
 * a single text extra.
 */
package com.wellebex.share.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.share.ShareFileUtils;
import com.wellebex.share.SystemShare;
import com.wellebex.share.utils.BitmapUtils;
import com.wellebex.share.utils.MessageUtils;

import java.io.File;

import org.json.JSONObject;

public class MoreShareWidget extends AbstractShareWidget implements IShareWidget {
    private static final String TAG = MoreShareWidget.class.getSimpleName();
    // 打开更多分享时，保存截图的路径
    private static final String SHOT_FILE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/shot_more_share.png";

    /**
     * Holds the SystemShare built by the most recent file share.
     */
    private SystemShare systemShare;

    public MoreShareWidget(String content) {
        this.content = content;
    }

    public MoreShareWidget(String content, int mode) {
        this.content = content;
        this.mode = mode;
    }

    @Override
    public void share() {
        // For "file", url holds a path. Any value starting with "http" is turned away with a
        // toast, and nothing is shared.
        if ("file".equals(type)) {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                if (HybridCore.getInstance() != null) {
                    MessageUtils.showToast(
                            HybridCore.getInstance().getContext(),
                            "\u6253\u5f00\u7cfb\u7edf\u5206\u4eab\u6709\u8bef\uff0c\u539f\u56e0:\u6682\u4e0d\u652f\u6301\u8fdc\u7a0b\u5730\u5740\u7684\u6587\u4ef6");
                }
                return;
            }
            // The path goes through ShareFileUtils to become a Uri that the current activity can
            // hand to the system share.
            File shareFile = new File(url);
            systemShare = new SystemShare.Builder(
                    HybridCore.getInstance().getCurrentActivity())
                    .setShareFileUri(ShareFileUtils.getFileUri(HybridCore.getInstance()
                            .getCurrentActivity(), shareFile)).setTitle("\u5206\u4eab\u5230")
                    .build();
            systemShare.shareBySystem();
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            // 由检测到的类型决定分享的类型
            if ("image".equals(type)) {
                // 先把图片保存至SD
                BitmapUtils.saveToFile(bitmap, SHOT_FILE_PATH);
                // Every image share writes to and attaches the same path, so each one overwrites
                // the file from the one before.
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(SHOT_FILE_PATH)));
            } else {
                shareIntent.setType("text/plain");
            }

            // 若推荐内容、标题或地址任一不为空，则需要设置文本分享
            if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(subject)
                    || !TextUtils.isEmpty(url)) {
                // The three parts are always joined by two newlines, with empty parts left blank;
                // for example, text "Hi", no subject and url "u" give "Hi\n\nu".
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        (TextUtils.isEmpty(text) ? "" : text) + "\n"
                                + (TextUtils.isEmpty(subject) ? "" : subject)
                                + "\n" + (TextUtils.isEmpty(url) ? "" : url));
            }

            // Uses the context stored by shareWithType, so that call has to come first.
            context.startActivity(shareIntent);
        }

    }

    @Override
    public void shareByJson(Context context, JSONObject params) {
    }

    @Override
    public void setCallback(IShareCallBack callback) {
    }

}
