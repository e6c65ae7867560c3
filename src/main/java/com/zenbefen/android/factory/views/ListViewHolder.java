package com.zenbefen.android.factory.views;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a BaseItemView row, filled by BaseItemView.initView.
 */
public class ListViewHolder {
    public ImageView index_pic;
    public TextView title;
}
