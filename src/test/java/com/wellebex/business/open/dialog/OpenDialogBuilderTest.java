package com.wellebex.business.open.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.business.open.dialog.model.DialogBtnItemDTO;
import com.wellebex.common.config.HsConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A text dialog from the H5 openDialog call shows its text and two buttons; a tap reports the button's event. */
@RunWith(RobolectricTestRunner.class)
public class OpenDialogBuilderTest {

    private static DialogBtnItemDTO item(String type, String text, String event) {
        DialogBtnItemDTO item = new DialogBtnItemDTO();
        item.setType(type);
        item.setText(text);
        item.setEvent(event);
        return item;
    }

    @Test
    public void textDialogShowsButtonsAndReportsTheTappedEvent() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DialogBtnItemDTO> buttons = new ArrayList<>();
        buttons.add(item("btn", "取消", "cancel()"));
        buttons.add(item("image", null, "close()"));
        buttons.add(item("btn", "去开户", "openAccount()"));
        final String[] clicked = new String[1];

        OpenDialog dialog = new OpenDialogBuilder(activity)
                .withType(OpenDialogBuilder.TEXT_TYPE)
                .withTitle("通知")
                .withContent("今晚系统升级")
                .withButtons(buttons, new OpenDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onBtnClick(String action) {
                        clicked[0] = action;
                    }
                }).build();
        assertTrue(dialog instanceof OpenTextDialog);
        dialog.show();

        assertEquals("今晚系统升级", ((TextView) dialog.findViewById(R.id.contentTextView)).getText().toString());
        assertEquals("通知", ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
        // the image entry is dropped; two buttons with a divider between them
        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.btnContainer);
        assertEquals(3, container.getChildCount());
        TextView open = (TextView) container.getChildAt(2);
        assertEquals("去开户", open.getText().toString());

        open.performClick();
        assertEquals("openAccount()", clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unknownTypeBuildsNoDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(null, new OpenDialogBuilder(activity).withType("video").withContent("x").build());
    }
}
