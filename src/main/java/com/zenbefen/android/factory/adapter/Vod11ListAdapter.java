/*
 * Shows VodBean columns in a list adapter that recycles row views through a tag-held ViewHolder.
 * The inherited selected index marks one column. appendData sets it once, to the row whose id
 * matches the bean given to the constructor. Tapping a row sets it to that row, posts two
 * EventUtil events (the new index under the class name, and the bean under sign with
 * "refresh_channle_bean"), then redraws. The highlight color is resolved once in the constructor
 * from module and global configuration.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VodBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvodstyle11.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.util.DataConvertUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Map;

public class Vod11ListAdapter extends DataListAdapter {

    private String sign;
    private Context mContext;
    private String brief;
    /**
     * Used only to find the initial selection. It is set to null after the first match, so it is
     * consulted at most until then.
     */
    private VodBean      mCurrentChannleBean;//当前播放的
    private int          checkedColor;

    public Vod11ListAdapter(Context mContext, String sign, VodBean mCurrentChannleBean) {
        this.mContext = mContext;
        this.sign = sign;
        this.mCurrentChannleBean = mCurrentChannleBean;
        Map<String,String> module_data=ConfigureUtils.getModuleData(sign);
        // Uses the module's attrs/button_backgroundcolor. The fallback is the global
        // attrs/colorScheme, and if that is also absent, "#ff4c87".
        checkedColor = ConfigureUtils.getMultiColor(module_data,"attrs/button_backgroundcolor", ConfigureUtils.getMultiValue(ConfigureUtils.config_map,"attrs/colorScheme","#ff4c87"));
    }

    public void setBrief(String brief){
        this.brief=brief;
    }

    @Override
    public int getSize() {
        return items.size();
    }
    @SuppressWarnings("unchecked")
    @Override
    public void appendData(ArrayList list){
        super.appendData(list);
        // Searches the whole list after each append. On the first id match it sets selected and
        // clears the bean, so later appends, such as further pages, cannot move the selection.
        // With no match the bean is kept and the next append searches again.
        if(items != null && items.size() >0 && mCurrentChannleBean != null){
            for (int i = 0; i < items.size(); i++) {
                VodBean bean = (VodBean) items.get(i);
                if(TextUtils.equals(bean.getId(),mCurrentChannleBean.getId())){
                    this.selected = i;
                    mCurrentChannleBean = null;
                    return;
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates its views once and stores them in the tag. A recycled row reads them
        // back, avoiding repeated findViewById calls.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod11_column_item, parent, false);
            holder.columnImage = (RoundedImageView)convertView.findViewById(R.id.vod_column_image);
            holder.columnName = (TextView)convertView.findViewById(R.id.vod_column_name);
            holder.columnTime = (TextView)convertView.findViewById(R.id.vod_column_time);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        final VodBean bean = (VodBean)items.get(position);
        holder.columnName.setText(bean.getName());
        // content_update_time is in seconds and is scaled to milliseconds before formatting as
        // month and day plus "更新". An empty or missing time leaves the text blank.
        holder.columnTime.setText(Util.isEmpty(bean.getContent_update_time()) ? "" : DataConvertUtil.timestampToString(Long.parseLong(bean.getContent_update_time())*1000,"MM月dd日")+"更新");

        // Thumbnails are requested at 100 by 62.5 dp, converted to pixels.
        ImageLoaderUtil.loadingImg(mContext,bean.getIndexpic(),holder.columnImage, Util.dip2px(100), Util.dip2px(62.5f));

        convertView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // position is captured as final, so the tap reports the index this row was bound
                // at.
                go2SendBroadcast(position);
            }
        });

        return convertView;
    }

    private void go2SendBroadcast(int position){
        // Set before the null check and before posting. The first event therefore carries the new
        // index, and a null item still changes selected without any events or redraw.
        this.selected = position;
        VodBean obj = (VodBean)items.get(position);
        if(obj != null){
            // Listeners keyed by the class name receive the index, and listeners keyed by sign
            // receive the bean itself. The redraw then moves the highlight.
            EventUtil.getInstance().post("Vod11ListAdapter","",selected);
            //selected传递本class的子的变化。
            EventUtil.getInstance().post(sign, "refresh_channle_bean", obj);
            //传递item的。
            notifyDataSetChanged();
        }
    }

    static class ViewHolder{
        RoundedImageView columnImage;
        TextView columnName;
        TextView columnTime;
    }
}
