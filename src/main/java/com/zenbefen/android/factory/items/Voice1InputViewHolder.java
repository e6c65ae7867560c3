/*
 * Displays the text of an input message as a bubble in the conversation list, tinted with the
 * configured color scheme.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ShapeUtil;

public class Voice1InputViewHolder extends ModVoiceAssistant1BaseViewHolder {


    private TextView content;
    private int mainColor;

    public Voice1InputViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        this.content = (TextView) itemView.findViewById(R.id.content);
        this.mainColor = ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", "#40A1F8");
        // Builds the bubble once per holder: a shape in the scheme color with three 4dp radii and
        // a last radius of 0, which leaves one corner square.
        content.setBackgroundDrawable(ShapeUtil.getRoundDrawable(mainColor, Util.toDip(4), Util.toDip(4), Util.toDip(4), 0));
    }

    @Override
    public void setData(VoiceAssistantMessageBean item, int position) {
        // Only the text changes per bind; the background set in the constructor is reused across
        // recycles.
        this.content.setText(item.getText());

    }
}
