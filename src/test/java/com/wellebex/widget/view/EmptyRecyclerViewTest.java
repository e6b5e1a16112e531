package com.wellebex.widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.adapter.WrapRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list shows its empty view only while a wrapped adapter holds no items, whatever its headers and footers. */
@RunWith(RobolectricTestRunner.class)
public class EmptyRecyclerViewTest {

    private Activity activity;
    private EmptyRecyclerView list;
    private View empty;

    private WrapRecyclerAdapter<String> show(List<String> items) {
        activity = Robolectric.setupActivity(Activity.class);
        list = new EmptyRecyclerView(activity);
        empty = new View(activity);
        list.setEmptyView(empty);
        WrapRecyclerAdapter<String> adapter = new WrapRecyclerAdapter<>(activity, items, new RAdapterDelegate<String>() {
        });
        list.setAdapter(adapter);
        return adapter;
    }

    @Test
    public void oneItemUnderAHeaderHidesTheEmptyView() {
        show(new ArrayList<>(Arrays.asList("600570"))).addHeaderView(new TextView(activity));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void onlyAFooterShowsTheEmptyView() {
        show(new ArrayList<String>()).addFooterView(new TextView(activity));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
