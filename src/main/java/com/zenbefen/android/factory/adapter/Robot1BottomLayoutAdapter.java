/*
 * Feeds a RecyclerView with shortcut cards, each showing the title, subtitle and icon of one
 * RobotStyle1Bean. appendData swaps in the whole list and redraws. Clicking a bound card builds a
 * VoiceAssistantMessageBean of type 1 that carries the card's title and hands it to the registered
 * IClickCallBack, if one is set.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

import java.util.List;

public class Robot1BottomLayoutAdapter extends RecyclerView.Adapter<Robot1BottomLayoutAdapter.RobotBottomViewHolder> {

    /**
     * Holds the caller's own list object and stays null until appendData first runs.
     */
    public List<RobotStyle1Bean> mList;
    private Context mContext;
    private IClickCallBack callBack;

    public Robot1BottomLayoutAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void appendData(List<RobotStyle1Bean> list) {
        // Replaces rather than appends. The list is kept by reference, so later changes the caller
        // makes show up on the next bind.
        mList = list;
        notifyDataSetChanged();
    }

    public void setClickCallBack(IClickCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public RobotBottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.robot_sub_column, parent, false);
        RobotBottomViewHolder holder = new RobotBottomViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RobotBottomViewHolder holder, int position) {
        RobotStyle1Bean bean = mList.get(position);
        holder.setData(bean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    class RobotBottomViewHolder extends RVBaseViewHolder {

        public RobotBottomViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(final RobotStyle1Bean bean) {

            setTextView(R.id.column1_title, bean.getTitle());
            setTextView(R.id.column1_brief, bean.getSubTitle());
            ImageView icon = (ImageView) retrieveView(R.id.column1_icon);
            icon.setImageResource(bean.getLogoResId());
            // The listener is set again on every bind so it captures the bean now at this position
            // rather than one from a recycled row.
            itemView.setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    VoiceAssistantMessageBean askBean = new VoiceAssistantMessageBean();
                    // The message uses the card's title as its text, so a tap yields the same text
                    // as the card's heading.
                    askBean.setType(1);
                    askBean.setText(bean.getTitle());
                    // Registering a callback is optional; without one, clicks build the message
                    // and drop it.
                    if(callBack != null){
                        callBack.next(askBean);
                    }
                }
            });
        }
    }

    /**
     * The receiver gets one message per effective click on a card.
     */
    public interface IClickCallBack{
        public void next(VoiceAssistantMessageBean bean);
    }


}
