package com.wellebex.main.baseView.advertise;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

/**
 * 轮播图自动翻页：消息 1 翻到下一页并在 3 秒后再翻，2 暂停(手指拖动时)，4 记下用户翻到的页(arg1)。
 */
public class ImageHandler extends Handler {
    static final int MSG_UPDATE_IMAGE = 1;
    static final int MSG_KEEP_SILENT = 2;
    static final int MSG_PAGE_CHANGED = 4;
    static final long MSG_DELAY = 3000L;

    public int currentItem = 0;
    private ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Without a pager, messages are ignored and no next turn is scheduled.
        if (viewPager == null) {
            return;
        }
        // A pending page turn is dropped before any message is handled, so turns never pile up.
        if (hasMessages(MSG_UPDATE_IMAGE)) {
            removeMessages(MSG_UPDATE_IMAGE);
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                // A negative value means the position is unknown, so it is resynced from the pager
                // first.
                if (currentItem < 0) {
                    currentItem = viewPager.getCurrentItem();
                }
                // No wrap is needed because the adapter reports Integer.MAX_VALUE pages.
                currentItem++;
                viewPager.setCurrentItem(currentItem);
                // The handler re-posts itself, which keeps auto paging running.
                sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;
            // The pending turn was removed above, so paging stays stopped until message 1 is sent
            // again.
            case MSG_KEEP_SILENT:
                break;
            // As with message 2, no turn is left pending.
            case MSG_PAGE_CHANGED:
                currentItem = msg.arg1;
                break;
            default:
                break;
        }
    }
}
