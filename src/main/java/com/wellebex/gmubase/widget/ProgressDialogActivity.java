/*
 * Shows the progress of a system DownloadManager download in a dialog-style activity and reacts
 * when the download cannot be found. openDialogPage starts it with a download id. onCreate shows
 * the progress dialog and starts a loop that reads the download's byte counts every 100 ms and
 * sends them to the handler as message 1001. On failure, a forced update shows a retry-or-exit
 * dialog, while any other update type shows a toast once and finishes. The activity registers
 * itself with the page manager on create and removes itself on finish and destroy.
 */
package com.wellebex.gmubase.widget;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.DownloadProgressDialog;
import com.wellebex.gmubase.utils.DownloadUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

public class ProgressDialogActivity extends AppCompatActivity {
    /**
     * Id of the download being followed. A value of 0 means none was passed, and then neither the
     * dialog nor the polling starts.
     */
    private long mDownloadId;
    /**
     * A single shared instance, so removeCallbacks in onDestroy can cancel whichever poll is
     * pending.
     */
    private final QueryRunnable mQueryProgressRunnable = new QueryRunnable();
    DownloadProgressDialog progressDialog;//下载APK时显示的进度
    AlertDialog mDownloadDialog;
    /**
     * Cleared on the first non-forced failure, so the toast and finish happen once even while
     * polls keep calling downloadFail before destruction.
     */
    private Boolean flagFail = true;
    /**
     * Receives the 1001 progress messages and also runs the polling runnable, so both execute on
     * the thread that built the activity.
     */
    private final Handler mHandler =  new ProgressDialogActivityHandler(this);
    /**
     * Starts polling the push service once the exit button is pressed.
     */
    Handler mCheckPushStatusHandler = new ProgressDialogActivityPushStatusHandler(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate to suppress the opening transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        mDownloadId = getIntent().getLongExtra("downloadId", 0);
        if(mDownloadId != 0) {
            displayProgressDialog(this);
            // Runs the first query at once; QueryRunnable then reschedules itself.
            mHandler.post(mQueryProgressRunnable);
        }

        /*
        why:
        1.设置对话框宽度为屏幕宽度的0.9倍
        2.使进度条水平居中
         */
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager manager = dialogWindow.getWindowManager();
        Display d = manager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives a window width of 972.
        p.width = (int) (0.9 * d.getWidth());
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
        dialogWindow .setAttributes(p);
        //保存activity引用
        HybridCore.getInstance().getPageManager().pushPage(this,"ProgressDialogActivity",false);
    }

    private void displayProgressDialog(Context context) {
        LogUtils.d("KLM","context 33333="+context);
        // Created once and reused; later calls only show it again if it is hidden.
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("当前下载进度:");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);

            progressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressdrawable));
        }
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * NEW_TASK lets a context that is not an activity start this activity.
     */
    public static void openDialogPage(Context context,long downloadId) {
        Intent intent = new Intent(context, ProgressDialogActivity.class);
        intent.putExtra("downloadId", downloadId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        //why:强制取消窗口切换时的过渡动画
        super.finish();
        overridePendingTransition(0,0);
        // Removes this page from the page manager as soon as it finishes, before onDestroy runs.
        HybridCore.getInstance().getPageManager().popPage(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the polling loop; without this, the pending runnable would keep querying after
        // destruction.
        mHandler.removeCallbacks(mQueryProgressRunnable);
        super.onDestroy();
        //页面销毁时从页面管理中移除
        HybridCore.getInstance().getPageManager().popPage(this);
    }

    /**
     * Requeues itself 100 ms after each query, whatever the query found, until onDestroy removes
     * it.
     */
    private class QueryRunnable implements Runnable {
        @Override
        public void run() {
            queryState();
            mHandler.postDelayed(mQueryProgressRunnable, 100);
        }
    }

    private void queryState() {
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(mDownloadId);

        // The query filters by one download id, so at most one row is read.
        Cursor cursor = DownloadUtils.getInstance().getDownloadManager(this).query(query);
        // A null cursor, or a cursor with no row for the id, is treated as a failed download.
        if (cursor == null) {
            downloadFail();
        } else if (!cursor.moveToFirst()) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
            downloadFail();

        } else {
            // Byte counts are read as int and carried in arg1 and arg2 to the handler, which
            // applies them to the dialog.
            int downloadByte = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalByte = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            Message msg = Message.obtain();
            msg.what = 1001;
            msg.arg1 = downloadByte;
            msg.arg2 = totalByte;
            mHandler.sendMessage(msg);

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void downloadFail(){
        // 下载失败
        if("force".equals(SharedPreferencesManager.getStringPreferenceSaveValue("updateType"))){
            if(mDownloadDialog==null) {
                // The progress dialog is dismissed and cleared first, so it does not stay on
                // screen behind the alert.
                if (progressDialog!=null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("版本更新失败，是否重试");
                builder.setPositiveButton("重试", new RetryClickListener(this));
                builder.setNegativeButton("退出", new ExitClickListener(this));
                // The alert is not cancelable and ignores outside touches, so the user must choose
                // retry or exit.
                builder.setCancelable(false);
                // While the activity is finishing, the alert is not shown and mDownloadDialog
                // stays null, so a later poll tries again.
                if(!isFinishing()) {
                    mDownloadDialog = builder.show();
                    mDownloadDialog.setCanceledOnTouchOutside(false);
                }
            }
        }else {
            if (flagFail) {
                flagFail = false;
                Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
