package com.wellebex.business.hswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bottom list dialog reports the tapped row and closes. */
@RunWith(RobolectricTestRunner.class)
public class BottomDialogTest {

    private BottomDialog dialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new BottomDialog(activity, false);
        dialog.setItems(new String[]{"期货", "期权"});
        dialog.show();
    }

    private void tap(int position) {
        ListView list = dialog.listView;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void itemListenerGetsIndexAndTextThenDialogCloses() {
        final Object[] picked = new Object[2];
        dialog.setOnItemClickListener(new BottomDialog.OnItemClickListerer() {
            @Override
            public void clickedItem(int index, String content) {
                picked[0] = index;
                picked[1] = content;
            }
        });
        assertTrue(dialog.dialog.isShowing());
        tap(1);
        assertEquals(1, picked[0]);
        assertEquals("期权", picked[1]);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void callbackGetsPositionInPlainMode() {
        final int[] position = {-1};
        dialog.setDialogCallback(new BottomDialog.Dialogcallback() {
            @Override
            public void dialogdo(int p) {
                position[0] = p;
            }
        });
        tap(0);
        assertEquals(0, position[0]);
        assertFalse(dialog.dialog.isShowing());
    }
}
