package com.wellebex.share;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 分享本地文件时的文件 Uri：Android 7.0 起经应用的 FileProvider("包名.fileprovider")授权，之前直接用文件 Uri
 */
public class ShareFileUtils {

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
