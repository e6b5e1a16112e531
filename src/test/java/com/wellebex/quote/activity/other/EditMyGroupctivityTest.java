package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.activity.EditMyGroupctivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Watch-list groups: a new group gets the first free default name; the reserved name is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditMyGroupctivityTest {

    @Test
    public void newGroupTakesTheFreeDefaultNameAndReservedNameIsRefused() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        MyStockTool.resetMyStocks();
        // "自选1" is taken, so the first free default name is "自选2".
        MyStockTool.addGroup("自选1");
        EditMyGroupctivity activity = Robolectric.buildActivity(EditMyGroupctivity.class).create().start().resume().get();

        // addNewGroup shows the FutureTradeDialog singleton with the name prefilled, and the test
        // reads and confirms through that instance.
        activity.addNewGroup();
        assertEquals("自选2", FutureTradeDialog.getInstance().getInputText().getText().toString());
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(MyStockTool.hasGroup("自选2"));

        activity.addNewGroup();
        // The reserved name is refused at confirm: a toast is shown and no group is created.
        FutureTradeDialog.getInstance().getInputText().setText("金交所");
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前分组暂不支持命名为“金交所”", ShadowToast.getTextOfLatestToast());
        assertFalse(MyStockTool.hasGroup("金交所"));
    }
}
