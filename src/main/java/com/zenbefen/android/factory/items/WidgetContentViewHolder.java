/*
 * Binds a content card. After the base setData, it writes the title and subtitle into their text
 * views by id and hands imgUrl and the image view to ImageLoaderUtil.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

/**
 * Content card (type 2): title, subtitle and the picture at imgUrl.
 */
public class WidgetContentViewHolder extends ModVoiceAssistant1BaseViewHolder {

    public WidgetContentViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
    }

    @Override
    public void setData(VoiceAssistantMessageBean info, int position) {
        // The base holder's binding runs first, and then the card's own fields are set.
        super.setData(info, position);
        setTextView(R.id.widget_content_title, info.getTitle());
        setTextView(R.id.widget_content_subtitle, info.getSubTitle());
        ImageLoaderUtil.loadingImg(mContext, info.getImgUrl(), (ImageView) retrieveView(R.id.widget_content_img));
    }
}
