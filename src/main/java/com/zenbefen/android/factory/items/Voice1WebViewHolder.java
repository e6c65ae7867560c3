package com.zenbefen.android.factory.items;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;

/**
 * Web card (types 4 and 5): shows the bean's url in a WebView.
 */
public class Voice1WebViewHolder extends ModVoiceAssistant1BaseViewHolder {

    private WebView webView;

    public Voice1WebViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        webView = (WebView) itemView.findViewById(R.id.msg_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the card, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void setData(VoiceAssistantMessageBean info, int position) {
        super.setData(info, position);
        webView.loadUrl(info.getUrl());
    }
}
