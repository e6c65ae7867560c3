/*
 * Renders SpotBean items as rows with a thumbnail, title, start and end times, a review-status
 * badge and an optional action button, and opens a screen when that button is tapped. The
 * constructor reads the module configuration for sign and builds the three badge backgrounds once,
 * and every row reuses them. onBindViewHolder first resets the button to hidden, then picks badge
 * and button state from status, time_status and Is_device. It attaches a click listener that
 * builds a Bundle and chooses the target screen from the same fields plus style. The sign passed
 * to the constructor goes into every Bundle and every navigation call.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ShapeUtil;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.util.DataConvertUtil;
import com.zenbefen.android.util.ResourceUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;

public class SpotStyle6SpotListAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {

    private String sign;
    /**
     * Read once from sign in the constructor. Used only in the click handler to look up which live
     * detail screen to open.
     */
    private Map<String, String> module_data;
    /**
     * The three badge backgrounds are built once and shared by every row, so binding never creates
     * shapes. Color.parseColor reads "#aarrggbb", so the leading d6 byte in each color is the
     * alpha.
     */
    private Drawable               verifyPass;
    private Drawable               waitVirify;
    private Drawable               verifyRepulse;

    public SpotStyle6SpotListAdapter(Context mContext, String sign) {
        super(mContext);
        this.sign = sign;
        module_data = ConfigureUtils.getModuleData(sign);
        verifyPass = ShapeUtil.getShapeBg(Color.parseColor("#d668adf1"), 0, 0, Util.dip2px(4), 0);
        waitVirify = ShapeUtil.getShapeBg(Color.parseColor("#d6666666"), 0, 0, Util.dip2px(4), 0);
        verifyRepulse = ShapeUtil.getShapeBg(Color.parseColor("#d6ba1214"), 0, 0, Util.dip2px(4), 0);
    }

    @Override
    public RVBaseViewHolder getViewHolder(View view) {
        // Wraps an already inflated row view with no further setup.
        return new RVBaseViewHolder(view);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        //通过布局加载器加载创建viewholder的布局
        View   view   = LayoutInflater.from(mContext).inflate(R.layout.spot6_spotlist_item_layout, parent, false);
        RVBaseViewHolder holder=new RVBaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
        super.onBindViewHolder(holder, position,isItem);
        RoundedImageView spot_icon        = (RoundedImageView) holder.retrieveView(R.id.spot6_spot_icon);
        TextView         spot_statu       = (TextView) holder.retrieveView(R.id.spot6_verify_statu);
        TextView         spot6_list_title = (TextView) holder.retrieveView(R.id.spot6_list_title);
        TextView         spot6_time       = (TextView) holder.retrieveView(R.id.spot6_time);
        TextView         spot6_end_time   = (TextView) holder.retrieveView(R.id.spot6_end_time);
        TextView         spot6_spotlist_start = (TextView) holder.retrieveView(R.id.spot6_spotlist_start);

        final SpotBean spotBean = (SpotBean) items.get(position);
        spot6_list_title.setText(spotBean.getTitle());
        // Hidden first because holders are recycled. A row that is pending, rejected or approved
        // with another time_status must not keep a button left by a previous live row.
        spot6_spotlist_start.setVisibility(View.GONE);
        // Status "0" is pending, "1" approved and "2" rejected. Any other value leaves the badge
        // text and background unchanged.
        if (TextUtils.equals(spotBean.getStatus(), "0")) {//待审核
            spot_statu.setBackgroundDrawable(waitVirify);
            spot_statu.setText(ResourceUtils.getString(R.string.spot_status0));
        } else if (TextUtils.equals(spotBean.getStatus(), "1")) {//审核通过
            spot_statu.setBackgroundDrawable(verifyPass);
            spot_statu.setText(ResourceUtils.getString(R.string.spot_status1));
            // An approved spot in progress always shows the button. Its label and background
            // depend on whether Is_device equals "1".
            if (spotBean.getTime_status() == 1) {//进行中
                spot6_spotlist_start.setVisibility(View.VISIBLE);
                if (TextUtils.equals(spotBean.getIs_device(), "1")) {//开启直播
                    spot6_spotlist_start.setText(ResourceUtils.getString(R.string.spot_time_status11));
                    spot6_spotlist_start.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot6_create_palying_bg));
                } else {//创建直播
                    spot6_spotlist_start.setText(ResourceUtils.getString(R.string.spot_time_status10));
                    spot6_spotlist_start.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot6_create_bg));
                }
            } else if (spotBean.getTime_status() == 2) {
                spot6_spotlist_start.setVisibility(View.VISIBLE);
                spot6_spotlist_start.setText(ResourceUtils.getString(R.string.spot_time_status2));
                spot6_spotlist_start.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot6_create_paly_record_bg));
            } else {
                spot6_spotlist_start.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(spotBean.getStatus(), "2")) {//审核未通过
            spot_statu.setBackgroundDrawable(verifyRepulse);
            spot_statu.setText(ResourceUtils.getString(R.string.spot_status2));
        }

        // The thumbnail is requested at Util.toDip(97) by Util.toDip(73), with 0 as the last
        // argument.
        SpotUtil.loadImage(mContext, spotBean.getIndexPic(), spot_icon, Util.toDip(97), Util.toDip(73), 0);
        // Start and end times arrive as seconds and are scaled to milliseconds, e.g. 1500000000
        // becomes 1500000000000. A null or empty time leaves its text blank.
        spot6_time.setText(Util.isEmpty(spotBean.getStart_time()) ? "" : DataConvertUtil.getTimeSpecialToday(Long.parseLong(spotBean.getStart_time()) * 1000, "MM月dd日  HH:mm"));
        spot6_end_time.setText(Util.isEmpty(spotBean.getEnd_time()) ? "" : DataConvertUtil.getTimeSpecialToday(Long.parseLong(spotBean.getEnd_time()) * 1000, "MM月dd日  HH:mm"));

        // A new listener is set on each bind and captures the final spotBean. A tap therefore
        // always acts on the bean last bound to this row, not on the holder's first item.
        spot6_spotlist_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("sign", sign);
                bundle.putString("id", spotBean.getId());
                // time_status 1 with any Is_device but "1" (the button reads 创建直播) opens
                // ModSpotLivePush. Every other combination takes the playback branch.
                if (spotBean.getTime_status() == 1 && !TextUtils.equals(spotBean.getIs_device(), "1")) {//创建直播
                    bundle.putString(Constants.Type, spotBean.getStyle());
                    Go2Util.startDetailActivity(mContext, sign, "ModSpotLivePush", null, bundle);
                } else {
                    // The playback branch also passes comment and reward flags and the raw
                    // time_status, so the detail screen can tell in-progress from recorded.
                    bundle.putBoolean("SpotReportAuthority", true);
                    bundle.putString("is_comment", spotBean.getIs_comment());
                    bundle.putString("is_reward", spotBean.getIs_reward());
                    bundle.putInt("time_status", spotBean.getTime_status());
                    // Style "2" goes to ModSpotLivePlay. Any other style reads
                    // attrs/spotLiveDetailStyle from module_data, falls back to
                    // ModSpotStyle6LiveDetail2, and navigates there with the spot's outlink.
                    if (TextUtils.equals(spotBean.getStyle(), "2")) {
                        Go2Util.startDetailActivity(mContext, sign, "ModSpotLivePlay", null, bundle);
                    } else {
                        String spotLiveDetailStyle = ConfigureUtils.getMultiValue(module_data, "attrs/spotLiveDetailStyle", "ModSpotStyle6LiveDetail2");
                        Go2Util.goTo(mContext, Go2Util.join(sign, spotLiveDetailStyle, null), spotBean.getOutlink(), "", bundle);
                    }
                }
            }
        });
    }
}
