/*
 * Builds a share sheet anchored to the bottom of the screen. Callers create ActionItem entries,
 * add them in display order, set a title and call show2. show2 inflates a layout, fills a grid
 * from the items and routes each grid tap back to that item's own click listener. The items list
 * is read twice: by the grid adapter, built once at show time, and by the click handler on every
 * tap. dismiss and isShowing act on the AlertDialog that show2 created, so both do nothing harmful
 * before it has run.
 */
package com.wellebex.share.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellebex.gmubase.R;
import com.wellebex.share.utils.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionSheetDialog{

    /**
     * Null until show2 gets past its Activity check; dismiss and isShowing test for that.
     */
    private AlertDialog dialog;
    private Context context;
    private String title;
    /**
     * Order here is the grid order, because show2 maps list index to grid position one to one.
     */
    ArrayList<ActionItem> items;
    private static final String TAG = "ActionSheetDialog";


    public ActionSheetDialog(Context context){
        this.context = context;
        items = new ArrayList<>();
    }

    public void addItem(ActionItem item){
        items.add(item);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    private Button createItemButton(ActionItem actionItem){
        Button button = new Button(context);
        button.setId(actionItem.id);
        button.setText(actionItem.text);
        button.setTextSize(18);
        button.setTextColor(context.getResources().getColor(R.color.hlgb_action_sheet_item_color));
        button.setBackgroundColor(0);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dip2px(context, 45f)));
        button.setOnClickListener(actionItem.listener);
        return button;
    }

    /**
     * 展示
     */
    public void show2(){
        // Returns quietly when the context is not an Activity and leaves dialog null, because a
        // dialog window needs an activity token.
        if (!(context instanceof Activity)){
            Log.e(TAG, "Context must be instance of activity");
            return ;
        }
        // The dialog is shown first so its window exists; setContentView then replaces the
        // builder's empty content, and the window attributes at the end are changed on that live
        // window.
        dialog = new AlertDialog.Builder(context).show();
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.hlgb_share_dialog,null);

        TextView tvTitle = (TextView) view.findViewById(R.id.share_title);
        tvTitle.setText(title);
        TextView tvDismiss = (TextView) view.findViewById(R.id.share_button);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        GridView mGridView = (GridView) view.findViewById(R.id.share_gridView);
        // Each map uses the keys itemImage and itemText, which must match the from-array given to
        // SimpleAdapter so the image id lands in itemImage and the text in itemName.
        ArrayList<HashMap<String, Object>> item_list= new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < items.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", items.get(i).imageRes);
            map.put("itemText", items.get(i).text);
            item_list.add(map);
        }
        SimpleAdapter mSimpleAdapter =new SimpleAdapter(context, item_list,
                R.layout.hlgb_share_diaglog_gridview_item,
                new String[]{"itemImage","itemText"},
                new int[]{R.id.itemImage,R.id.itemName});
        mGridView.setAdapter(mSimpleAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Guards against a position past the end of the list, since the list is read again
                // at tap time rather than copied.
                if(position < items.size()){
                    ActionItem item = items.get(position);
                    item.listener.onClick(view);
                }
            }
        });

        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        //此处可以设置dialog显示的位置
        dialog.getWindow().setAttributes(params);
    }

    public void dismiss(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    public boolean isShowing(){
        if (dialog != null ){
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Inner, not static, so it can only be created through an existing sheet, for example
     * sheet.new ActionItem(text, icon, id, listener); show2 uses text and imageRes, and calls the
     * listener on a grid tap.
     */
    public class ActionItem{

        private String text;
        private int imageRes;
        private int id;
        View.OnClickListener listener;
        public ActionItem(String text, int imageRes , int id , View.OnClickListener listener){
            this.text = text;
            this.imageRes = imageRes;
            this.id = id;
            this.listener = listener;
        }
    }
}
