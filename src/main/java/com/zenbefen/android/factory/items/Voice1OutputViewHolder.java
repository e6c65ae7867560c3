/*
 * Displays the text of an output message, finding its text view once in the constructor and
 * replacing the text on every bind.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;

public class Voice1OutputViewHolder extends ModVoiceAssistant1BaseViewHolder {


    private TextView content;


    public Voice1OutputViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        this.content = (TextView) itemView.findViewById(R.id.content);
    }

    @Override
    public void setData(VoiceAssistantMessageBean item, int position) {
        // Overwrites the text on each bind, so a recycled holder never keeps an earlier message.
        this.content.setText(item.getText());

    }
}
