/*
 * Fills a list card by rebuilding its LinearLayout on each bind. The old rows are removed first.
 * Then each message in the bean's list adds a title TextView and a subtitle TextView beneath it.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.Util;

/**
 * List card (type 3): one row per item of the bean's message list, its title over its subtitle.
 */
public class Voice1WidgetListViewHolder extends ModVoiceAssistant1BaseViewHolder {

    private LinearLayout listLayout;

    public Voice1WidgetListViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        listLayout = (LinearLayout) itemView.findViewById(R.id.widget_list_layout);
    }

    @Override
    public void setData(VoiceAssistantMessageBean info, int position) {
        super.setData(info, position);
        // A recycled holder still holds the previous card's rows, so clearing first stops rows
        // from piling up across binds.
        listLayout.removeAllViews();
        // An empty message list leaves the card with no rows.
        for (VoiceAssistantMessageBean item : info.getMessageList()) {
            TextView title = new TextView(mContext);
            title.setTextSize(15);
            title.setTextColor(0xFF333333);
            // Only the title gets the Util.toDip(8) top padding, so each title and subtitle pair
            // stands apart from the pair above it.
            title.setPadding(0, Util.toDip(8), 0, 0);
            title.setText(item.getTitle());
            listLayout.addView(title);
            TextView subTitle = new TextView(mContext);
            subTitle.setTextSize(13);
            subTitle.setTextColor(0xFF888888);
            subTitle.setText(item.getSubTitle());
            listLayout.addView(subTitle);
        }
    }
}
