package com.wellebex.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.quote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen listing text items (option kinds or expiry months).
 */
public class BottomDialog extends Dialog {

    private final ArrayAdapter<String> adapter;
    private final ListView listView;

    public BottomDialog(Context context, boolean cancelable) {
        super(context, R.style.MyCustomDialogStyle);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(true);
        // Starts empty and is filled by setItems. The backing ArrayList must stay mutable for
        // clear and addAll.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView = new ListView(context);
        listView.setAdapter(adapter);
        setContentView(listView);
        // getWindow can return null. The window is laid out full width, its height fits the items,
        // and it is anchored to the bottom.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setItems(List<String> items) {
        adapter.clear();
        // A null list leaves the dialog empty.
        if (items != null) {
            adapter.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public ListView getListView() {
        return listView;
    }
}
