/*
 * Binds a chat row of up to four news titles, each with a listen button and a tap target that
 * opens the article. The listen buttons share reading state through the static
 * VoiceAssistantAdapter.readingPos and readingSubPos, which tell every bound row which row and
 * slot is being read aloud. Starting a slot stops current speech and marks the slot. It then
 * fetches the article detail and speaks its content_read field. A failed request clears the shared
 * state and the label.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.adapter.VoiceAssistantAdapter;
import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.VoiceAssistantDDSUtil;
import com.zenbefen.android.factory.util.ui.ShapeUtil;
import com.zenbefen.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModVoiceAssistant1NewsViewHolder extends ModVoiceAssistant1BaseViewHolder {

    /**
     * Slot of this holder last started for reading; it starts at 0 and is the slot that resetState
     * clears.
     */
    private int currentReadPos;
    /**
     * Refilled from the item view on each setData, indexed 0 to 3 like the list.
     */
    private TextView[] states = new TextView[4];
    private View[] layout = new View[4];

    /**
     * Highlight colour for the listening label and the button border, read once per holder from
     * attrs/colorScheme, with #40A1F8 as the default.
     */
    private int mainColor = ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", "#40A1F8");
    private int defaultColor = 0xFF333333;

    private ArrayList<RobotStyle1Bean> list;


    public ModVoiceAssistant1NewsViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
    }

    @Override
    public void setData(VoiceAssistantMessageBean bean, final int pos) {
        super.setData(bean, pos);

        // Slot 1 is always filled, so the list must not be empty.
        list = bean.getList();
        setTextView(R.id.news1_title, list.get(0).getName());
        // Slot n and its divider show only when the list has more than n-1 items; the else
        // branches undo a recycled holder's earlier state.
        if (list.size() > 1) {
            setTextView(R.id.news2_title, list.get(1).getName());
            setVisibiity(R.id.voice_news_layout_2, true);
            setVisibiity(R.id.news_line2, true);
        } else {
            setVisibiity(R.id.voice_news_layout_2, false);
            setVisibiity(R.id.news_line2, false);
        }
        if (list.size() > 2) {
            setTextView(R.id.news3_title, list.get(2).getName());
            setVisibiity(R.id.voice_news_layout_3, true);
            setVisibiity(R.id.news_line3, true);
        } else {
            setVisibiity(R.id.voice_news_layout_3, false);
            setVisibiity(R.id.news_line3, false);
        }
        if (list.size() > 3) {
            setTextView(R.id.news4_title, list.get(3).getName());
            setVisibiity(R.id.voice_news_layout_4, true);
            setVisibiity(R.id.news_line4, true);
        } else {
            setVisibiity(R.id.voice_news_layout_4, false);
            setVisibiity(R.id.news_line4, false);
        }

        states[0] = (TextView) retrieveView(R.id.new1_state);
        states[1] = (TextView) retrieveView(R.id.new2_state);
        states[2] = (TextView) retrieveView(R.id.new3_state);
        states[3] = (TextView) retrieveView(R.id.new4_state);


        layout[0] = retrieveView(R.id.voice_news_layout_1);
        layout[1] = retrieveView(R.id.voice_news_layout_2);
        layout[2] = retrieveView(R.id.voice_news_layout_3);
        layout[3] = retrieveView(R.id.voice_news_layout_4);


        // All four slots get listeners whatever the list size. The listeners index list on click,
        // so slots without an item are hidden above.
        final int l = states.length;
        for (int i = 0; i < l; i++) {
            final int finalI = i;
            // Only the row being read, and in it the item being read, shows "listening".
            if (VoiceAssistantAdapter.readingPos == pos && VoiceAssistantAdapter.readingSubPos == i) {
                states[i].setText(ResourceUtils.getString(R.string.listening_news));
                states[i].setTextColor(mainColor);
            } else {
                states[i].setText(ResourceUtils.getString(R.string.listen_news));
                states[i].setTextColor(defaultColor);
            }
            states[i].setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    // The label decides the action: while it reads listen_news, the tap starts
                    // reading the slot; otherwise it stops. The item id is read from list at tap
                    // time.
                    changeVoiceState(TextUtils.equals(states[finalI].getText().toString(), ResourceUtils.getString(R.string.listen_news)), list.get(finalI).getId(), finalI, pos);
                }
            });
            states[i].setBackgroundDrawable(ShapeUtil.getDrawable(Util.toDip(20), 0xFFFFFFFF, Util.toDip(1), mainColor));


            layout[i].setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    // Opens the article with its id, title and content_fromid joined onto its
                    // module id, and passes its outlink along. module_data must have been set
                    // through setParams, or module_data.get throws.
                    RobotStyle1Bean newsBean = list.get(finalI);
                    Map<String, String> map = new HashMap<>();
                    map.put("id", newsBean.getId());
                    map.put("title", newsBean.getTitle());
                    map.put("content_fromid", newsBean.getContent_fromid());
                    Bundle bundle = new Bundle();
                    bundle.putString("sign_of_draft", module_data.get("sign"));
                    Go2Util.goTo(mContext, Go2Util.join(newsBean.getModule_id(), "", map), newsBean.getOutlink(), "", bundle);
                }
            });
        }
    }

    /**
     * Speech is always stopped first. Starting slot 2 while slot 0 was being read here resets slot
     * 0's label, sets the shared positions to (pos, 2), marks slot 2, requests its detail and sets
     * currentReadPos to 2. Stopping sets both shared positions to -1 and resets only the tapped
     * slot.
     */
    private void changeVoiceState(boolean readCurrent, String id, int readPos, int pos) {
        VoiceAssistantDDSUtil.stopSpeaking();
        if (readCurrent) {
            if (readPos != currentReadPos) {
                states[currentReadPos].setText(ResourceUtils.getString(R.string.listen_news));
                states[currentReadPos].setTextColor(defaultColor);
            }

            VoiceAssistantAdapter.readingPos = pos;
            VoiceAssistantAdapter.readingSubPos = readPos;

            states[readPos].setText(ResourceUtils.getString(R.string.listening_news));
            states[readPos].setTextColor(mainColor);

            loadDetailData(id);
            currentReadPos = readPos;
        } else {
            VoiceAssistantAdapter.readingPos = -1;
            VoiceAssistantAdapter.readingSubPos = -1;

            states[readPos].setText(ResourceUtils.getString(R.string.listen_news));
            states[readPos].setTextColor(defaultColor);
        }
    }

    /**
     * Resets only the label of currentReadPos and leaves the shared positions alone; callers clear
     * those themselves, as the error path below does.
     */
    public void resetState() {
        states[currentReadPos].setText(ResourceUtils.getString(R.string.listen_news));
        states[currentReadPos].setTextColor(defaultColor);
    }

    private void loadDetailData(String id) {
        // The detail request uses the detail_url from the API config, with the item id appended as
        // &id=.
        String url = ConfigureUtils.getUrl(ConfigureUtils.api_map, "publish/detail_url") + "&id=" + id;
        DataRequestUtil.getInstance(mContext).request(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                // Content is spoken only for a valid response with a non-empty content_read. On an
                // invalid response or a parse error nothing is spoken, and the label stays "listening".
                if (ValidateHelper.isValidData(mContext, response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String content = object.optString("content_read");
                        if (!Util.isEmpty(content)) {
                            VoiceAssistantDDSUtil.speaking(content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String error) {
                // On failure nothing will be spoken, so the shared positions are cleared and this
                // holder's current label goes back to listen.
                VoiceAssistantAdapter.readingPos = -1;
                VoiceAssistantAdapter.readingSubPos = -1;
                resetState();
            }
        });
    }
}
