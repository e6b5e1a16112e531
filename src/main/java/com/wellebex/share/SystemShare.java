package com.wellebex.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统分享：把一个文件交给系统的分享选择器
 */
public class SystemShare {
    private final Activity activity;
    private final Uri shareFileUri;
    private final String title;

    private SystemShare(Builder builder) {
        this.activity = builder.activity;
        this.shareFileUri = builder.shareFileUri;
        this.title = builder.title;
    }

    public void shareBySystem() {
        // Without an activity or a file Uri this does nothing.
        if (activity == null || shareFileUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        // The wildcard type lets any app offer to receive the file, whatever its real type.
        intent.setType("*/*");
        // Lets the chosen app read the content Uri for this one share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title gives the system's default chooser title.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static class Builder {
        private final Activity activity;
        private Uri shareFileUri;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SystemShare build() {
            return new SystemShare(this);
        }
    }
}
