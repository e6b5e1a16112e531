package com.wellebex.imageacquisition.mutilimagechoose.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.imageacquisition.mutilimagechoose.Utils.LocalImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹选择弹窗, 显示在标题栏下方, 每个文件夹带图片张数.
 */
public class AlbumFolderSelectPopupWindow extends PopupWindow {

    public interface OnFolderSelectedListener {
        void onSelected(String folderName);
    }

    private AlbumFolderSelectPopupWindow(View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public static AlbumFolderSelectPopupWindow show(Activity activity, View anchor, String currentFolder,
                                                    final OnFolderSelectedListener listener) {
        final List<String> names = LocalImageHelper.getInstance().getFolderNames();
        List<String> labels = new ArrayList<>();
        for (String name : names) {
            labels.add(name + " (" + LocalImageHelper.getInstance().getFolder(name).size() + ")");
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, labels));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(names.indexOf(currentFolder), true);
        final AlbumFolderSelectPopupWindow window = new AlbumFolderSelectPopupWindow(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window.dismiss();
                if (listener != null) {
                    listener.onSelected(names.get(position));
                }
            }
        });
        window.showAsDropDown(anchor);
        return window;
    }
}
