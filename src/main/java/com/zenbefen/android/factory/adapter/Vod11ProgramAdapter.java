/*
 * Lists program VodBeans in a list adapter that recycles row views through a tag-held ViewHolder,
 * and highlights one row as selected. The constructor loads the first saved AudioHistoryBean from
 * the local database as the program currently playing. Each appendData then selects the row whose
 * id equals that history entry's audioid and posts the whole list under sign with
 * "refresh_vod_List". Each row shows its title, thumbnail and a weekday-plus-date publish time.
 * Tapping a new row posts its position and then its bean under sign, then redraws.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.AudioHistoryBean;
import com.zenbefen.android.factory.bean.VodBean;
import com.zenbefen.android.factory.modvodstyle11.R;
import com.zenbefen.android.factory.player.VideoPlayerBase;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.util.DataConvertUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Vod11ProgramAdapter extends DataListAdapter {
    private Context mContext;
    private String sign;
    private int    selectedItem = 0;//当前点击的节目
    VideoPlayerBase live_video_play_layout;
    private AudioHistoryBean mCurrentVodBean;//当前播放的节目
    private int checkedColor;

    public Vod11ProgramAdapter(Context mContext, String sign, VideoPlayerBase live_video_play_layout) {
        this.mContext = mContext;
        this.sign = sign;
        this.live_video_play_layout = live_video_play_layout;
        getSavedVodBean();
        Map<String,String>  module_data=ConfigureUtils.getModuleData(sign);
        // Uses the module's attrs/button_backgroundcolor. The fallback is the global
        // attrs/colorScheme, and if that is also absent, "#ff4c87".
        checkedColor = ConfigureUtils.getMultiColor(module_data,"attrs/button_backgroundcolor", ConfigureUtils.getMultiValue(ConfigureUtils.config_map,"attrs/colorScheme","#ff4c87"));
    }

    private void getSavedVodBean(){
        // Only the first returned history row is used. A null or empty result leaves
        // mCurrentVodBean null, so appendData keeps selectedItem unchanged.
        List<AudioHistoryBean> alllist =Util.getFinalDb().findAllByWhere(AudioHistoryBean.class,null);
        mCurrentVodBean= alllist !=null && alllist.size() >0?alllist.get(0):null;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void appendData(ArrayList list){
        super.appendData(list);
        int size =items.size();
        if (items != null && size > 0 && mCurrentVodBean != null){
            for (int i = 0; i < size; i++) {
                VodBean bean = (VodBean) items.get(i);
                // A match ends the search; "refresh_vod_List" is posted below either way.
                // mCurrentVodBean is never cleared, so every later append searches again and can
                // move selectedItem.
                if (TextUtils.equals(mCurrentVodBean.getAudioid(), bean.getId())) {
                    selectedItem = i;
                    break;
                }
            }
        }

        // Posted after every append, matched or not, and carries the adapter's own list object,
        // not a copy made here.
        EventUtil.getInstance().post(sign,"refresh_vod_List",items);
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod11_program_item,null);
            holder.layout = convertView.findViewById(R.id.item_layout);
            holder.nameTv = (TextView)convertView.findViewById(R.id.item_name);
            holder.timeTv = (TextView)convertView.findViewById(R.id.item_time);
            holder.roundedImageView = (RoundedImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        final VodBean bean = (VodBean) items.get(position);
        holder.nameTv.setText(bean.getTitle());
        // Stays empty if publish_time_stamp is missing or not numeric, because the parse error is
        // caught below.
        String time = "";
        try {
            // The stamp is in seconds. For example, "1500000000" becomes 1500000000000 ms, is
            // formatted as yyyy-MM-dd for dayForWeek, and that result is joined by a space to the
            // same instant as MM-dd HH:mm.
            time =  DataConvertUtil.dayForWeek(DataConvertUtil.timestampToString(Long.parseLong(bean.getPublish_time_stamp()) * 1000, "yyyy-MM-dd"), "yyyy-MM-dd")+ " " + DataConvertUtil.timestampToString(Long.parseLong(bean.getPublish_time_stamp())*1000,"MM-dd HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.timeTv.setText(time);
        // Thumbnails are requested at 80 by 50 dp, converted to pixels.
        ImageLoaderUtil.loadingImg(mContext,bean.getIndexpic(),holder.roundedImageView, Util.dip2px(80), Util.dip2px(50));

        // Both the text color and the background are reset on each bind, so recycled rows do not
        // keep an old highlight.
        if(selectedItem == position){
            holder.nameTv.setTextColor(0xFFBA1214);
            holder.layout.setBackgroundColor(0xFFFAFBFC);
        }else{
            holder.nameTv.setTextColor(0xFF333333);
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the selected row does nothing. Otherwise the position event is posted
                // before the bean event, so listeners see the index first.
                if(position != selectedItem){
                    selectedItem = position;
                    if(bean != null){
                        EventUtil.getInstance().post(sign,"refresh_vod_current",position);
                        EventUtil.getInstance().post(sign,"refresh_vod_bean",bean);
                        notifyDataSetChanged();
                    }
                }
            }
        });

        return convertView;
    }

    class ViewHolder{
        RoundedImageView roundedImageView;
        View layout;
        TextView nameTv;
        TextView timeTv;
    }
}
