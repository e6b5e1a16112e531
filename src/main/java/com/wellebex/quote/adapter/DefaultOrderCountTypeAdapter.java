/*
 * Lists market names as tappable labels, highlighting the one at selectedIndex and reporting taps
 * to an ItemClickLisener. Each label carries its bound position as its tag, which the click
 * handler reads back and passes to the listener. A tap does not change selectedIndex here; only
 * setSelectedIndex does.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CloudMarketConfig;
import com.wellebex.quote.R;

import java.util.List;

public class DefaultOrderCountTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private List<CloudMarketConfig> markets;
    private Context context;
    ItemClickLisener itemClickListener;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;


    public DefaultOrderCountTypeAdapter(List<CloudMarketConfig> markets, Context context){
        this.markets = markets;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index; labels are recolored on their next bind, so a redraw such as
     * notifyDataSetChanged is needed for the change to show.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(inflater.inflate(R.layout.default_order_count_type_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String typeName = markets.get(position).getMarketName();
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        typeViewHolder.label.setText(typeName);
        // Both branches set a color because a recycled label would otherwise keep the previous
        // row's highlight.
        if(selectedIndex == position){
            typeViewHolder.label.setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._FB7F4D));
        }else{
            typeViewHolder.label.setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._f0f0f0));
        }
        // Refreshed on every bind, so the click handler reports the position this label currently
        // shows.
        typeViewHolder.label.setTag(position);
    }

    @Override
    public int getItemCount() {
        return markets != null?markets.size():0;
    }

    class TypeViewHolder extends RecyclerView.ViewHolder{

        private TextView label;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_default_order_count_type);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int)v.getTag();
                    // itemClickListener must be set before any label is tapped; it is not checked
                    // for null here.
                    itemClickListener.onItemClick(v,position);
                }
            });
        }
    }


    public void setItemClickListener(ItemClickLisener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickLisener{
         void onItemClick(View view, int position);
    }
}
