package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HsMainActivityTest {

    private String bottomMenu;

    @After
    public void tearDown() {
        HsConfiguration.getInstance().getParamConfig().setValue("bottom_menu_function", bottomMenu);
    }

    @Test
    public void startShowsHomeInfoAndMeTabsWithHomeSelected() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.application);
        bottomMenu = HsConfiguration.getInstance().getParamConfig().getValue("bottom_menu_function");
        // the bottom menu comes with the parameters (function 300)
        HsConfiguration.getInstance().getParamConfig().setValue("bottom_menu_function", "1-4,1-18,2-30-1");
        HsMainActivity activity = Robolectric.buildActivity(HsMainActivity.class).setup().get();

        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_down_layout);
        List<Object> tags = new ArrayList<Object>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tags.add(tabs.getChildAt(i).getTag());
        }
        assertTrue(tags.toString(), tags.containsAll(Arrays.asList("1-4", "1-18", "2-30-1")));
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        assertEquals("1-4", tabs.getChildAt(0).getTag());
        // the checked tab's icon shows in another colour than the others'
        assertNotEquals(iconColour((RadioButton) tabs.getChildAt(0)), iconColour((RadioButton) tabs.getChildAt(1)));
    }

    private static int iconColour(RadioButton tab) {
        return ((GradientDrawable) tab.getCompoundDrawables()[1].getCurrent()).getColor().getDefaultColor();
    }
}
