/*
 * Binds one chat row listing up to four audio live channels, each with its name, program, start
 * time and logo, plus a header link to see more. setParams reads the target link from module
 * config, and setData fills the slots from the message's list, hiding slots that have no item. A
 * tap on a slot or on go_detail opens that link through Go2Util only when the link is non-empty. A
 * slot tap also appends the item's id.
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
 * 音频直播
 */
public class ModVoiceAssistant1AudioViewHolder extends ModVoiceAssistant1BaseViewHolder {

    /**
     * Kept as a field, not a local, so the click listeners read the list from the latest bind when
     * tapped; each setData replaces it.
     */
    private ArrayList<RobotStyle1Bean> list;
    /**
     * Empty when the config has no value, and then every tap in this row does nothing.
     */
    private String linkForAudioLive;


    public ModVoiceAssistant1AudioViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
    }

    @Override
    public void setParams(String sign, Map<String, String> module_data) {
        super.setParams(sign, module_data);
        // This must run before a tap, since the listeners read this field; a missing key gives ""
        // through the default.
        linkForAudioLive = ConfigureUtils.getMultiValue(module_data, "attrs/linkForAudioLive", "");
    }

    @Override
    public void setData(VoiceAssistantMessageBean bean, int position) {
        super.setData(bean, position);
        // Slot 1 is always filled, so the list must hold at least one item; an empty list throws
        // on get(0).
        list = bean.getList();

        setTextView(R.id.vod1_channel, list.get(0).getName());
        setTextView(R.id.vod1_programe, list.get(0).getCus_program());
        setTextView(R.id.vod1_playtime, list.get(0).getStart_time());
        ImageLoaderUtil.loadingImg(mContext, list.get(0).getLogo(), (ImageView) retrieveView(R.id.vod1_indexpic));


        retrieveView(R.id.voice_vod_layout_1).setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                if (!TextUtils.isEmpty(linkForAudioLive)) {
                    // The id is appended as an extra query parameter: an item with id 42 opens
                    // linkForAudioLive + "&id=42".
                    Go2Util.goTo(mContext, null, linkForAudioLive + "&id=" + list.get(0).getId(), null, null);
                }
            }
        });

        // Slots 2 to 4 follow one rule: slot n and its divider line show only when the list has
        // more than n-1 items. With 2 items, slot 2 shows and slots 3 and 4 are hidden. The else
        // branches matter because a recycled holder may still show slots from a longer list.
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
                    if (!TextUtils.isEmpty(linkForAudioLive)) {
                        Go2Util.goTo(mContext, null, linkForAudioLive + "&id=" + list.get(1).getId(), null, null);
                    }
                }
            });
        } else {
            setVisibiity(R.id.voice_vod_layout_2, false);
            setVisibiity(R.id.vod_line2, false);
        }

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
                    if (!TextUtils.isEmpty(linkForAudioLive)) {
                        Go2Util.goTo(mContext, null, linkForAudioLive + "&id=" + list.get(2).getId(), null, null);
                    }
                }
            });
        } else {
            setVisibiity(R.id.voice_vod_layout_3, false);
            setVisibiity(R.id.vod_line3, false);
        }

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
                    if (!TextUtils.isEmpty(linkForAudioLive)) {
                        Go2Util.goTo(mContext, null, linkForAudioLive + "&id=" + list.get(3).getId(), null, null);
                    }
                }
            });
        } else {
            setVisibiity(R.id.voice_vod_layout_4, false);
            setVisibiity(R.id.vod_line4, false);
        }

        // The header link opens the link itself, so no id is appended.
        retrieveView(R.id.go_detail).setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                if (!TextUtils.isEmpty(linkForAudioLive)) {
                    Go2Util.goTo(mContext, null, linkForAudioLive, null, null);
                }
            }
        });

    }
}
