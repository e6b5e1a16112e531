package com.wellebex.quote.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.quote.R;
import com.wellebex.quote.model.YuJingEntiryCopy;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pending price alerts: contract and the conditions switched on. A row whose checked
 * state is true shows its change and delete buttons, whose tag is the row position.
 */
public class YuJingAdacpter extends ArrayAdapter<YuJingEntiryCopy.DataBean> {

    private Activity activity;
    private List<YuJingEntiryCopy.DataBean> dataList;
    private View.OnClickListener clickListener;
    /**
     * One flag per row by position. A list shorter than the data leaves the remaining rows
     * unchecked.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public YuJingAdacpter(Context context, Activity activity, List<YuJingEntiryCopy.DataBean> dataList, View.OnClickListener listener) {
        // No list is passed to super; getCount and getItem are overridden to read dataList
        // instead.
        super(context, R.layout.item_list_yujing);
        this.activity = activity;
        this.dataList = dataList;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public YuJingEntiryCopy.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.item_list_yujing, parent, false);
        YuJingEntiryCopy.DataBean bean = dataList.get(position);
        ((TextView) contentView.findViewById(R.id.warning_stock_name)).setText(bean.getContractName() + "  " + bean.getContractCode());
        ((TextView) contentView.findViewById(R.id.trig_reason)).setText(conditionText(bean));
        View changeButton = contentView.findViewById(R.id.change);
        View deleteButton = contentView.findViewById(R.id.delete);
        // Both buttons share one listener, which reads the row from this Integer tag.
        changeButton.setTag(position);
        deleteButton.setTag(position);
        changeButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        // The size check covers a short list. The list itself and its entries must not be null,
        // because the Boolean is unboxed.
        boolean checked = position < checkedStates.size() && checkedStates.get(position);
        contentView.findViewById(R.id.trig_gone).setVisibility(checked ? View.VISIBLE : View.GONE);
        contentView.setSelected(checked);
        SkinManager.getInstance().applySkinToView(contentView);
        return contentView;
    }

    private String conditionText(YuJingEntiryCopy.DataBean bean) {
        StringBuilder sb = new StringBuilder();
        // A condition counts only when its flag is the string "1". Each part ends in a space, and
        // the last one is trimmed: up price 3000 plus down range 2 give "价格涨到3000 日跌幅超2%".
        if ("1".equals(bean.getUseUpPrice())) {
            sb.append("价格涨到").append(bean.getUpPrice()).append(' ');
        }
        if ("1".equals(bean.getUseDownPrice())) {
            sb.append("价格跌到").append(bean.getDownPrice()).append(' ');
        }
        if ("1".equals(bean.getUseUpRange())) {
            sb.append("日涨幅超").append(bean.getUpRange()).append("% ");
        }
        if ("1".equals(bean.getUseDownRange())) {
            sb.append("日跌幅超").append(bean.getDownRange()).append('%');
        }
        return sb.toString().trim();
    }

    /**
     * Neither setter calls notifyDataSetChanged, so the caller must refresh the list after
     * setting.
     */
    public void setCheckedStates(List<Boolean> states) {
        this.checkedStates = states;
    }

    public void setDataList(List<YuJingEntiryCopy.DataBean> dataList) {
        this.dataList = dataList;
    }
}
