/*
 * Runs a countdown on its own thread, putting the seconds left in front of a TextView's original
 * text once a second, then restoring the text and calling back. The thread only sends messages.
 * The Handler, created in the constructor on the calling thread's Looper, makes every view change.
 * cancel sets a flag that both the loop and the Handler check, and it drops queued messages.
 */
package com.wellebex.business.center.dialog.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class SplashCountDown extends Thread{
    TextView textView;
    private int remainingSeconds;
    String originalText;
    final int MSG_FINISH = 2;
    final int MSG_UPDATE_TEXT = 3;
    private Handler handler;
    Callback callback;

    public SplashCountDown(TextView textView, int timeNum, final Callback callback) {
        this.textView = textView;
        this.remainingSeconds = timeNum;
        originalText = textView.getText().toString();
        this.callback = callback;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Drops messages that were already being delivered when cancel ran, so a cancelled
                // countdown never changes the text or calls onFinish.
                if (cancelled) return;
                switch (msg.what) {
                    case MSG_UPDATE_TEXT:
                        String text = msg.obj.toString();
                        SplashCountDown.this.textView.setText(text);
                        break;
                    case MSG_FINISH:
                        SplashCountDown.this.textView.setText(originalText);
                        if (SplashCountDown.this.callback != null) {
                            SplashCountDown.this.callback.onFinish();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void run() {
        if (textView == null) return;
        while (remainingSeconds > 0 && !cancelled) {
            Message msg = new Message();
            msg.what = MSG_UPDATE_TEXT;
            // With timeNum 3 and original text "s", this sends "3s", "2s", then "1s". A timeNum of
            // 0 or less sends the finish message at once.
            msg.obj = remainingSeconds + originalText;
            handler.sendMessage(msg);
            --remainingSeconds;
            try {
                sleep(1000);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Sent after a cancel as well, but the Handler ignores it because cancelled is set.
        handler.sendEmptyMessage(MSG_FINISH);
    }



    /**
     * Written by cancel on the caller's thread and read by both the counting loop and the Handler.
     */
    boolean cancelled;

    public void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_UPDATE_TEXT);
        handler.removeMessages(MSG_FINISH);
    }

    public interface Callback {
        void onFinish();
    }
}
