/*
 * Shows a list of VodBean channels in a RecyclerView and highlights one position as selected.
 * Tapping a different row moves the selection, posts an EventUtil event keyed
 * "Vod11ChannelAdapter" with the position as a string and the bean, then redraws every row.
 * appendData and clearData change the list and redraw it. Neither one resets the selected
 * position.
 */
package com.zenbefen.android.factory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VodBean;
import com.zenbefen.android.factory.modvodstyle11.R;
import com.zenbefen.android.library.EventUtil;

import java.util.ArrayList;
import java.util.List;

public class Vod11ChannelAdapter extends RecyclerView.Adapter<Vod11ChannelAdapter.ViewHolder> {
    private List<VodBean> items = new ArrayList<>();
    /**
     * Holds a row index, not an id. It starts at 0, so the first row is highlighted until
     * something changes it.
     */
    private int selectedItem = 0;

    @SuppressWarnings("unchecked")
    public void appendData(ArrayList data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod11_channel_item, parent, false);
        ViewHolder holder = new ViewHolder(viewHolder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VodBean bean = items.get(position);
        holder.channelNameTv.setText(bean.getName());

        // Every bind sets both text and background, so recycled holders never keep an old
        // highlight.
        if (selectedItem == position) {
            holder.channelNameTv.setTextColor(0xFFBA1214);
            holder.channelNameTv.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.channelNameTv.setTextColor(0xFFACACAC);
            holder.channelNameTv.setBackgroundColor(0xFFEEF1F6);
        }

        holder.channelNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected posts nothing and skips the redraw.
                if (selectedItem != position) {
                    selectedItem = position;
                    EventUtil.getInstance().post("Vod11ChannelAdapter", position + "", bean);
                    // A full redraw is needed because the previously selected row also has to lose
                    // its highlight.
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView channelNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            channelNameTv = (TextView) itemView.findViewById(R.id.vod_channel_name);
        }
    }

    /**
     * Changes only the index and does not notify. The caller has to refresh the list for the
     * highlight to move.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
