package com.wellebex.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.widget.R;
import com.wellebex.widget.view.RViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** RAdapter picks each row's holder from the delegate and inflates the layout its @RLayout names. */
@RunWith(RobolectricTestRunner.class)
public class RAdapterTest {

    @RLayout(layoutName = "about_code")
    public static class CodeHolder extends RViewHolder<String> {
        public CodeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData() {
            rootView.setTag(data);
        }
    }

    @RLayout("custom_simple_spinner_item")
    public static class TextHolder extends RViewHolder<String> {
        public TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData() {
            ((TextView) rootView).setText(data);
        }
    }

    private RAdapter<String> adapter() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        return new RAdapter<>(activity, new ArrayList<>(Arrays.asList("600570", "恒生电子", "000001")),
                new RAdapterDelegate<String>() {
                    @Override
                    public Class<? extends RViewHolder> getHolderClass(int position) {
                        return position % 2 == 0 ? CodeHolder.class : TextHolder.class;
                    }
                });
    }

    @Test
    public void eachHolderClassGetsOneViewTypeAndItsAnnotatedLayout() {
        RAdapter<String> adapter = adapter();
        FrameLayout parent = new FrameLayout(adapter.context);

        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));

        RecyclerView.ViewHolder code = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder text = adapter.onCreateViewHolder(parent, 1);
        assertTrue(code instanceof CodeHolder);
        assertNotNull(code.itemView.findViewById(R.id.about_code));
        assertTrue(text instanceof TextHolder);

        adapter.onBindViewHolder(text, 1);
        assertEquals("恒生电子", ((TextView) text.itemView).getText().toString());
        adapter.onBindViewHolder(code, 2);
        assertEquals("000001", code.itemView.getTag());
    }
}
