package com.wellebex.trade.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.trade.home.model.TModel;
import com.wellebex.trade.home.view.TViewHolder;

import java.util.List;

/**
 * List adapter over TModel rows. The holder given is a prototype: each new row gets its own
 * holder of the same class, kept as the row's tag.
 */
public class TAdapter extends BaseAdapter {
	private Context context;
	private List<TModel> models;
	private TViewHolder viewHolder;

	public TAdapter(Context context, List<TModel> models, TViewHolder viewHolder) {
		this.context = context;
		this.models = models;
		this.viewHolder = viewHolder;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is ever asked for.
		return models == null ? 0 : models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TViewHolder holder;
		if (convertView == null) {
			try {
				// The holder class needs a public no-argument constructor; if creating one fails,
				// the prototype itself is used for the row.
				holder = viewHolder.getClass().newInstance();
			} catch (Exception e) {
				holder = viewHolder;
			}
			convertView = LayoutInflater.from(context).inflate(holder.getLayoutId(), parent, false);
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps the holder it was given when it was inflated.
			holder = (TViewHolder) convertView.getTag();
		}
		holder.bind(models.get(position));
		return convertView;
	}
}
