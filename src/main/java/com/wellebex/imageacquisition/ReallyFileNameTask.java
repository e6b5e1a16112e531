/*
 * Resolves a URL's real file name through ImageSaveManager, takes its extension as the image type,
 * and posts a what=1 message with the path and type to ImageSaveManager's shared handler.
 */
package com.wellebex.imageacquisition;

import android.os.Bundle;
import android.os.Message;

final class ReallyFileNameTask implements Runnable {
    final String tempUrl;

    ReallyFileNameTask(String tempUrl) {
        this.tempUrl = tempUrl;
    }

    public void run() {
        String reallyFileName = ImageSaveManager.getReallyFileName(this.tempUrl);
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1, so the whole name
        // becomes the type, e.g. "a.b.png" gives "png".
        String imageType = reallyFileName.substring(reallyFileName.lastIndexOf(".") + 1, reallyFileName.length());

        Message message = Message.obtain();
        message.what = 1;
        Bundle data = new Bundle();
        data.putString("path", this.tempUrl);
        data.putString("imageType", imageType);
        message.setData(data);
        // The original URL, not the resolved name, travels under "path".
        ImageSaveManager.myHandler.sendMessage(message);
    }
}
