/*
 * Binds a chat row of up to four suggestion tiles, each showing a title and subtitle at a width
 * that fits four across the screen. Tapping a tile appends a type 1 message with the tile's title
 * to the adapter, sends that text through VoiceAssistantDDSUtil, and then resets the adapter's
 * reading state. View lookups happen once in the constructor. Texts, widths, visibility and
 * listeners are set again on every setData.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.VoiceAssistantDDSUtil;
import com.zenbefen.android.factory.variable.Variable;

import java.util.ArrayList;

public class ModVoiceAssistant1ColumnViewHolder extends ModVoiceAssistant1BaseViewHolder {

    /**
     * Four identical slots, numbered 1 to 4 to match list positions 0 to 3.
     */
    private LinearLayout voiceColumnLayout1;
    private ImageView column1Icon;
    private TextView column1Title, column1Brief;

    private LinearLayout voiceColumnLayout2;
    private ImageView column2Icon;
    private TextView column2Title, column2Brief;

    private LinearLayout voiceColumnLayout3;
    private ImageView column3Icon;
    private TextView column3Title, column3Brief;

    private LinearLayout voiceColumnLayout4;
    private ImageView column4Icon;
    private TextView column4Title, column4Brief;


    public ModVoiceAssistant1ColumnViewHolder(Context mContext, View view) {
        super(mContext, view);

        voiceColumnLayout1 = (LinearLayout) view.findViewById(R.id.voice_column_layout_1);
        column1Icon = (ImageView) view.findViewById(R.id.column1_icon);
        column1Title = (TextView) view.findViewById(R.id.column1_title);
        column1Brief = (TextView) view.findViewById(R.id.column1_brief);

        voiceColumnLayout2 = (LinearLayout) view.findViewById(R.id.voice_column_layout_2);
        column2Icon = (ImageView) view.findViewById(R.id.column2_icon);
        column2Title = (TextView) view.findViewById(R.id.column2_title);
        column2Brief = (TextView) view.findViewById(R.id.column2_brief);

        voiceColumnLayout3 = (LinearLayout) view.findViewById(R.id.voice_column_layout_3);
        column3Icon = (ImageView) view.findViewById(R.id.column3_icon);
        column3Title = (TextView) view.findViewById(R.id.column3_title);
        column3Brief = (TextView) view.findViewById(R.id.column3_brief);

        voiceColumnLayout4 = (LinearLayout) view.findViewById(R.id.voice_column_layout_4);
        column4Icon = (ImageView) view.findViewById(R.id.column4_icon);
        column4Title = (TextView) view.findViewById(R.id.column4_title);
        column4Brief = (TextView) view.findViewById(R.id.column4_brief);
    }

    @Override
    public void setData(VoiceAssistantMessageBean bean, int position) {
        super.setData(bean, position);

        // Tile width is the screen width minus Util.toDip(24) of edge space and three
        // Util.toDip(8) gaps, split four ways. For example, with Variable.WIDTH 1080, toDip(24)
        // returning 72 and toDip(8) returning 24, width is (1080 - 72 - 72) / 4 = 234.
        int width = (Variable.WIDTH - Util.toDip(24) - Util.toDip(8) * 3) / 4;

        // Final so the listeners capture this bind's list; get(0) needs at least one item or it
        // throws.
        final ArrayList<RobotStyle1Bean> list = bean.getList();
        column1Title.setText(list.get(0).getTitle());
        column1Brief.setText(list.get(0).getSubTitle());
        // The width is written straight into the existing layout params, so the view must already
        // have params from its layout.
        voiceColumnLayout1.getLayoutParams().width = width;

        // Slot n shows only when the list holds more than n-1 items; with 3 items, slot 4 is GONE.
        // The else branches also hide slots left visible by a recycled holder's earlier bind.
        if (list.size() > 1) {
            Util.setVisibility(voiceColumnLayout2, View.VISIBLE);
            column2Title.setText(list.get(1).getTitle());
            column2Brief.setText(list.get(1).getSubTitle());
            voiceColumnLayout2.getLayoutParams().width = width;
        } else {
            Util.setVisibility(voiceColumnLayout2, View.GONE);
        }

        if (list.size() > 2) {
            Util.setVisibility(voiceColumnLayout3, View.VISIBLE);
            column3Title.setText(list.get(2).getTitle());
            column3Brief.setText(list.get(2).getSubTitle());
            voiceColumnLayout3.getLayoutParams().width = width;
        } else {
            Util.setVisibility(voiceColumnLayout3, View.GONE);
        }

        if (list.size() > 3) {
            Util.setVisibility(voiceColumnLayout4, View.VISIBLE);
            column4Title.setText(list.get(3).getTitle());
            column4Brief.setText(list.get(3).getSubTitle());
            voiceColumnLayout4.getLayoutParams().width = width;
        } else {
            Util.setVisibility(voiceColumnLayout4, View.GONE);
        }

        // A tap needs mAdapter set through setAdapter first, otherwise appendData throws. The new
        // message is appended before the text is sent, so the chosen text is already in the chat
        // list when sending starts.
        voiceColumnLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bean is built on each tap, so repeated taps append separate messages.
                VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                bean.setType(1);
                bean.setText(list.get(0).getTitle());
                mAdapter.appendData(bean);
                sendText(bean.getText());
            }
        });

        // The listeners for slots 2–4 are set whatever the list size. They read list.get(1..3) on
        // click, so a slot with no item is hidden above, also on a recycled holder.
        voiceColumnLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                bean.setType(1);
                bean.setText(list.get(1).getTitle());
                mAdapter.appendData(bean);
                sendText(bean.getText());
            }
        });

        voiceColumnLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                bean.setType(1);
                bean.setText(list.get(2).getTitle());
                mAdapter.appendData(bean);
                sendText(bean.getText());
            }
        });

        voiceColumnLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                bean.setType(1);
                bean.setText(list.get(3).getTitle());
                mAdapter.appendData(bean);
                sendText(bean.getText());
            }
        });

    }

    /**
     * Shared by all four tiles: the text goes to VoiceAssistantDDSUtil first, then the adapter's
     * reading state is reset.
     */
    private void sendText(String text) {
        VoiceAssistantDDSUtil.sendText(text);
        mAdapter.resetReadingState();
    }
}
