package com.wellebex.widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The message list's swipe menu: a swipe past half the menu opens it, a button reports row and index. */
@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    private SwipeMenuListView list;
    private final List<String> events = new ArrayList<>();

    private void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new SwipeMenuListView(activity);
        list.setMenuCreator(menu -> {
            SwipeMenuItem top = new SwipeMenuItem(activity);
            // Two items, each 120 wide, make a 240 px menu. Half of it is 120 px.
            top.setWidth(120);
            top.setType("1");
            menu.addMenuItem(top);
            SwipeMenuItem delete = new SwipeMenuItem(activity);
            delete.setWidth(120);
            delete.setType("2");
            menu.addMenuItem(delete);
        });
        list.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                events.add("start " + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                events.add("end " + position);
            }
        });
        list.setOnMenuItemClickListener((position, menu, index) -> {
            events.add("click " + position + " " + index);
            // The listener returns false, yet the row still closes after the click, as the second
            // test asserts.
            return false;
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"研报一", "研报二"}));
        activity.setContentView(list);
        // The list is measured and laid out so that its rows exist as children for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp. Each event is recycled after the list has handled
        // it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipePastHalfTheMenuOpensItAndAShortOneCloses() {
        setUp();
        SwipeMenuListView.MenuRow row = (SwipeMenuListView.MenuRow) list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;

        // A swipe from 400 to 250 covers 150 px left, more than half of 240, so the row snaps
        // fully open to -240.
        touch(MotionEvent.ACTION_DOWN, 400, y);
        touch(MotionEvent.ACTION_MOVE, 300, y);
        touch(MotionEvent.ACTION_MOVE, 250, y);
        touch(MotionEvent.ACTION_UP, 250, y);
        assertEquals(-240f, row.offset, 0f);
        assertEquals("[start 1, end 1]", events.toString());

        // Moving back 150 px right leaves -90, which is less than half open, so the row closes to
        // 0.
        touch(MotionEvent.ACTION_DOWN, 250, y);
        touch(MotionEvent.ACTION_MOVE, 400, y);
        touch(MotionEvent.ACTION_UP, 400, y);
        assertEquals(0f, row.offset, 0f);
    }

    @Test
    public void aMenuButtonReportsItsRowAndIndexThenCloses() {
        setUp();
        SwipeMenuListView.MenuRow row = (SwipeMenuListView.MenuRow) list.getChildAt(0);
        // Opens the row fully without a gesture, so only the click is tested.
        row.setOffset(-240);

        row.menuView.getChildAt(1).performClick();

        assertEquals("[click 0 1]", events.toString());
        assertEquals(0f, row.offset, 0f);
    }
}
