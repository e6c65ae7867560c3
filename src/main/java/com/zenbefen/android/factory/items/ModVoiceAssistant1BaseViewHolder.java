/*
 * Base holder for the voice assistant chat rows: it keeps the context, the adapter, the module
 * sign and config, and the bound message for subclasses.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;

import com.zenbefen.android.factory.adapter.VoiceAssistantAdapter;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

import java.util.Map;

public class ModVoiceAssistant1BaseViewHolder extends RVBaseViewHolder {

    protected Context mContext;
    protected VoiceAssistantMessageBean bean;
    protected VoiceAssistantAdapter mAdapter;
    protected String sign;
    protected Map<String, String> module_data;

    public ModVoiceAssistant1BaseViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
    }

    public void setAdapter(VoiceAssistantAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Subclasses that read sign or module_data in click handlers need this called before the first
     * tap.
     */
    public void setParams(String sign, Map<String, String> module_data) {
        this.sign = sign;
        this.module_data = module_data;
    }


    public void setData(VoiceAssistantMessageBean info, int position) {
        this.bean = info;
    }


    /**
     * Empty hook; the map holder overrides it to release its map view.
     */
    public void destory() {
    }
}
