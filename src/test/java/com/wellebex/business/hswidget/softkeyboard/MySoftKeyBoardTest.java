package com.wellebex.business.hswidget.softkeyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The custom keyboard's input rules for the field it is bound to. */
@RunWith(RobolectricTestRunner.class)
public class MySoftKeyBoardTest {

    private Activity activity;
    private MySoftKeyBoard keyBoard;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The keyboard reads the runtime config on construction; only its in-memory part is needed.
        Field field = HsConfiguration.class.getDeclaredField("runtimeConfig");
        field.setAccessible(true);
        field.set(HsConfiguration.getInstance(), new RuntimeConfig(activity));
        keyBoard = new MySoftKeyBoard(activity);
    }

    private EditText bind(String tag, String text, int inputType) {
        EditText edit = new EditText(activity);
        edit.setInputType(inputType);
        edit.setTag(tag);
        edit.setText(text);
        edit.setSelection(text.length());
        keyBoard.bindTargetEdit(edit);
        return edit;
    }

    @Test
    public void amountFieldInsertsTypedDigitAtCursor() {
        EditText edit = bind("pire", "12", InputType.TYPE_CLASS_NUMBER);
        keyBoard.inputText("3");
        assertEquals("123", edit.getText().toString());
    }

    @Test
    public void numberFieldRejectsNonDigitKeys() {
        EditText edit = bind("pire", "12", InputType.TYPE_CLASS_NUMBER);
        keyBoard.inputText(".");
        assertEquals("12", edit.getText().toString());
    }

    @Test
    public void priceLabelIsReplacedByTypedValue() {
        EditText edit = bind("num", "对手价", InputType.TYPE_CLASS_TEXT);
        keyBoard.inputText("5");
        assertEquals("5", edit.getText().toString());
    }

    @Test
    public void typedCodeListsWhatTheQuoteServerFinds() throws Exception {
        StubServers servers = QuoteStandIn.connect();
        try {
            // function-300 parameters: the keyboard's pages (letters, digits) and the cloud quote
            HsConfiguration.getInstance().getParamConfig().setValue("softkeyboard_type", "1|0");
            HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_unify_add", "http://127.0.0.1:" + servers.getHttpPort() + "/cloud/");
            // the app type the (hidden) requirements config names: a futures app
            HsConfiguration.getInstance().getRequirementConfig().setAppType("future");
            MySoftKeyBoard search = new MySoftKeyBoard(activity, MySoftKeyBoard.TYPE_FUTURES_SEARCH);
            search.show();
            ListView list = search.stockListView;

            search.codeEdit.setText("rb2401");
            QuoteStandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                    && String.valueOf(list.getAdapter().getItem(0)).contains("RB2401"));

            search.codeEdit.setText("zz9999");
            QuoteStandIn.until(() -> search.noDataLayout.getVisibility() == View.VISIBLE);
        } finally {
            HsConfiguration.getInstance().getRequirementConfig().setAppType(null);
            servers.stop();
        }
    }
}
