/*
 * Binds a voice-assistant message holding a list of channel entries into a card of up to four
 * fixed rows, and makes each row and the detail button open a configured link. setParams reads the
 * link from module data, and setData fills the rows from the item's list. The click handlers read
 * both fields when tapped rather than when bound, so the link only has to be set before a tap, and
 * a rebind replaces the list that older handlers see. Rows two to four are shown or hidden by list
 * size, so a recycled card with fewer entries hides its leftover rows.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 直播类
 */
public class ModVoiceAssistant1VodViewHolder extends ModVoiceAssistant1BaseViewHolder {

    /**
     * Channel entries of the item bound last; the row click handlers index into this field at tap
     * time.
     */
    private ArrayList<RobotStyle1Bean> list;
    /**
     * Base link for the rows and the detail button; it stays empty unless module data provides
     * one, and while empty every tap on this card does nothing.
     */
    private String linkForVideoLive;

    public ModVoiceAssistant1VodViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
    }

    @Override
    public void setParams(String module_name, Map<String, String> module_data) {
        super.setParams(module_name, module_data);
        // Looks up attrs/linkForVideoLive in the module data, falling back to an empty string.
        linkForVideoLive = ConfigureUtils.getMultiValue(module_data, "attrs/linkForVideoLive", "");
    }

    @Override
    public void setData(VoiceAssistantMessageBean item, int position) {
        super.setData(item, position);
        list = item.getList();
        // The first row is filled unconditionally, so setData expects the list to hold at least
        // one entry.
        setTextView(R.id.vod1_channel, list.get(0).getName());
        setTextView(R.id.vod1_programe, list.get(0).getCus_program());
        setTextView(R.id.vod1_playtime, list.get(0).getStart_time());
        ImageLoaderUtil.loadingImg(mContext, list.get(0).getLogo(), (ImageView) retrieveView(R.id.vod1_indexpic));
        retrieveView(R.id.voice_vod_layout_1).setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                if (!TextUtils.isEmpty(linkForVideoLive)) {
                    // Appends the channel id as an extra parameter: for a link L and channel id 12
                    // the target becomes L&live7_channel_id=12.
                    Go2Util.goTo(mContext, null, linkForVideoLive + "&live7_channel_id=" + list.get(0).getId(), null, null);
                }
            }
        });
        // Row two appears only with two or more entries; the explicit true matters because a
        // recycled view may have been hidden by an earlier, shorter list.
        if (list.size() > 1) {
            setTextView(R.id.vod2_channel, list.get(1).getName());
            setTextView(R.id.vod2_programe, list.get(1).getCus_program());
            setTextView(R.id.vod2_playtime, list.get(1).getStart_time());
            ImageLoaderUtil.loadingImg(mContext, list.get(1).getLogo(), (ImageView) retrieveView(R.id.vod2_indexpic));
            setVisibiity(R.id.voice_vod_layout_2, true);
            setVisibiity(R.id.vod_line2, true);
            retrieveView(R.id.voice_vod_layout_2).setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    if (!TextUtils.isEmpty(linkForVideoLive)) {
                        Go2Util.goTo(mContext, null, linkForVideoLive + "&live7_channel_id=" + list.get(1).getId(), null, null);
                    }
                }
            });
        } else {
            // Hides the row and its divider line together so no stray separator is left under row
            // one.
            setVisibiity(R.id.voice_vod_layout_2, false);
            setVisibiity(R.id.vod_line2, false);
        }

        // Same pattern for the third row: a list of two entries, for example, takes the else
        // branch here and hides row three and vod_line3.
        if (list.size() > 2) {
            setTextView(R.id.vod3_channel, list.get(2).getName());
            setTextView(R.id.vod3_programe, list.get(2).getCus_program());
            setTextView(R.id.vod3_playtime, list.get(2).getStart_time());
            ImageLoaderUtil.loadingImg(mContext, list.get(2).getLogo(), (ImageView) retrieveView(R.id.vod3_indexpic));
            setVisibiity(R.id.voice_vod_layout_3, true);
            setVisibiity(R.id.vod_line3, true);
            retrieveView(R.id.voice_vod_layout_3).setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    if (!TextUtils.isEmpty(linkForVideoLive)) {
                        Go2Util.goTo(mContext, null, linkForVideoLive + "&live7_channel_id=" + list.get(2).getId(), null, null);
                    }
                }
            });
        } else {
            setVisibiity(R.id.voice_vod_layout_3, false);
            setVisibiity(R.id.vod_line3, false);
        }

        // Fourth and last row; entries beyond index 3 are never displayed.
        if (list.size() > 3) {
            setTextView(R.id.vod4_channel, list.get(3).getName());
            setTextView(R.id.vod4_programe, list.get(3).getCus_program());
            setTextView(R.id.vod4_playtime, list.get(3).getStart_time());
            ImageLoaderUtil.loadingImg(mContext, list.get(3).getLogo(), (ImageView) retrieveView(R.id.vod4_indexpic));
            setVisibiity(R.id.voice_vod_layout_4, true);
            setVisibiity(R.id.vod_line4, true);
            retrieveView(R.id.voice_vod_layout_4).setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    if (!TextUtils.isEmpty(linkForVideoLive)) {
                        Go2Util.goTo(mContext, null, linkForVideoLive + "&live7_channel_id=" + list.get(3).getId(), null, null);
                    }
                }
            });
        } else {
            setVisibiity(R.id.voice_vod_layout_4, false);
            setVisibiity(R.id.vod_line4, false);
        }

        // The detail button opens the base link unchanged, without any channel id.
        retrieveView(R.id.go_detail).setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                if (!TextUtils.isEmpty(linkForVideoLive)) {
                    Go2Util.goTo(mContext, null, linkForVideoLive, null, null);
                }
            }
        });
    }
}
