package com.zenbefen.android.factory.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpecialContent;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.Map;

import net.tsz.afinal.db.FinalDb;

/**
 * A list row showing a SpecialContent's picture and title. The views.mixlist subclasses are the
 * row styles that cssid picks: each gives the orientation, the picture's share of the row width
 * and its height to width ratio.
 */
public class BaseItemView extends LinearLayout {
    private final float widthRatio;
    private final float heightRatio;
    protected String cssid;
    protected boolean saveBrowseHistory = true;
    protected Map<String, String> module_data;
    protected Map<String, String> list_data;
    protected FinalDb fdb;
    protected ArrayList list;
    protected int imgWidth;
    protected int imgHeight;

    protected BaseItemView(Context context, int orientation, float widthRatio, float heightRatio) {
        super(context);
        setOrientation(orientation);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public void setCssid(String cssid) {
        this.cssid = cssid;
    }

    public String getCssid() {
        return cssid;
    }

    public void isSaveBrowseHistory(boolean saveBrowseHistory) {
        this.saveBrowseHistory = saveBrowseHistory;
    }

    public void setModuleData(Map<String, String> module_data, Map<String, String> list_data) {
        this.module_data = module_data;
        this.list_data = list_data;
    }

    /**
     * Builds the row's picture and title into view and keeps them in holder.
     */
    public void initView(ListViewHolder holder, BaseItemView view, FinalDb fdb) {
        this.fdb = fdb;
        boolean horizontal = view.getOrientation() == HORIZONTAL;
        int pad = Util.toDip(10);
        view.setPadding(pad, pad, pad, pad);
        holder.index_pic = new ImageView(getContext());
        holder.index_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.index_pic.setBackgroundColor(0xFFEEEEEE);
        holder.title = new TextView(getContext());
        holder.title.setTextColor(0xFF333333);
        holder.title.setTextSize(16);
        holder.title.setMaxLines(2);
        holder.title.setEllipsize(TextUtils.TruncateAt.END);
        holder.title.setPadding(horizontal ? pad : 0, horizontal ? 0 : pad, 0, 0);
        view.addView(holder.index_pic);
        view.addView(holder.title, horizontal ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** All rows of the list this row belongs to. */
    public void setList(ArrayList list) {
        this.list = list;
    }

    /**
     * Works out the picture size of this style from the screen width less the row's padding.
     */
    public void setImageSize() {
        int width = getResources().getDisplayMetrics().widthPixels - Util.toDip(20);
        imgWidth = (int) (width * widthRatio);
        imgHeight = (int) (imgWidth * heightRatio);
    }

    /**
     * Gives the picture its size and blanks the row.
     */
    public void resetView(ListViewHolder holder, BaseItemView view) {
        holder.index_pic.setLayoutParams(new LayoutParams(imgWidth, imgHeight));
        holder.index_pic.setImageDrawable(null);
        holder.title.setText("");
    }

    /**
     * Shows the bean's title and loads its picture.
     */
    public void setData(ListViewHolder holder, SpecialContent bean) {
        holder.title.setText(bean.getTitle());
        holder.index_pic.setImageDrawable(null);
        ImageLoaderUtil.loadingImg(getContext(), bean.getPicture(), holder.index_pic, imgWidth, imgHeight);
    }
}
