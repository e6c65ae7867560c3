/*
 * Binds a weather message into a card showing location, sky condition, temperature range, wind and
 * current temperature, with a detail button that opens a configured page. The constructor caches
 * all child views through initView before any binding, setParams stores the link from module data,
 * and setData copies the fields of the item's single bean into the cached views. The link is read
 * when the button is tapped, so it only needs to be set before then.
 */
package com.zenbefen.android.factory.items;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.Map;

/**
 * 天气类
 */
public class ModVoiceAssistant1WeatherViewHolder extends ModVoiceAssistant1BaseViewHolder {
    private TextView robotPositionAddress;
    private ImageView robotWeather;
    private TextView robotWeatherText;
    private TextView robotTempRound;
    private TextView robotWind;
    private TextView robotQulityLabel;
    private TextView robotQulity;
    //温度
    private TextView robotCurrTemp;
    //详情
    private TextView weatherMore;
    /**
     * Target of the detail button; empty unless module data supplies attrs/linkForWeather.
     */
    private String linkForWeather;

    public ModVoiceAssistant1WeatherViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        // Runs in the constructor so the cached view fields exist before setData is first called.
        initView(itemView);
    }

    @Override
    public void setParams(String module_name, Map<String, String> module_data) {
        super.setParams(module_name, module_data);
        linkForWeather = ConfigureUtils.getMultiValue(module_data, "attrs/linkForWeather", "");
    }

    public void initView(View view) {
        robotPositionAddress = (TextView) view.findViewById(R.id.robot_position_address);
        robotWeather = (ImageView) view.findViewById(R.id.robot_weather);
        robotWeatherText = (TextView) view.findViewById(R.id.robot_weather_text);
        robotTempRound = (TextView) view.findViewById(R.id.robot_temp_round);
        robotWind = (TextView) view.findViewById(R.id.robot_wind);
        robotQulityLabel = (TextView) view.findViewById(R.id.robot_qulity_label);
        robotQulity = (TextView) view.findViewById(R.id.robot_qulity);
        robotCurrTemp = (TextView) view.findViewById(R.id.robot_curr_temp);
        weatherMore=(TextView) view.findViewById(R.id.weather_more);
        // Tints the address with the global colorScheme attribute, defaulting to #40A1F8 when the
        // config has none.
        robotPositionAddress.setTextColor(ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", "#40A1F8"));
    }

    @Override
    public void setData(VoiceAssistantMessageBean item, int position) {
        super.setData(item, position);
        final RobotStyle1Bean bean = item.getBean();
        robotPositionAddress.setText(bean.getAddress());
        robotWeatherText.setText(bean.getCloud_text());
        robotTempRound.setText(bean.getTmp_round());
        // Joins wind and scale with two spaces and a 级 suffix, e.g. wind N and scale 3 give "N
        // 3级".
        robotWind.setText(bean.getWind() + "  " + bean.getWind_sc() + "级");
        ImageLoaderUtil.loadingImg(mContext, bean.getCloud_icon(), robotWeather);
        // Adds a unit sign to the current temperature: a temp of 25 gives "25 ℃", four characters
        // long.
        SpannableString sps = new SpannableString(bean.getTemp() + " ℃");
        // Shrinks only the last character, the ℃ sign at index 3 in that example, to 42% of the
        // text size so the number stays dominant.
        sps.setSpan(new RelativeSizeSpan(0.42f), sps.length() - 1, sps.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        robotCurrTemp.setText(sps);
        // Loads the icon again through a load map, passing the default weather drawable, a 30dp by
        // 30dp size and the bean's own cloud width and height.
        ImageLoaderUtil.loadingImg(mContext, robotWeather, ImageLoaderUtil.setImageLoadMap(bean.getCloud_icon(),
                R.drawable.robot1_weather_default_icon, false, true, Util.toDip(30), Util.toDip(30), bean.getCloud_width(), bean.getCloud_height()), null);

        retrieveView(R.id.go_detail).setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // With an empty link the button does nothing.
                if (!TextUtils.isEmpty(linkForWeather)) {
                    Go2Util.goTo(mContext, null, linkForWeather, null, null);
                }
            }
        });
    }

}
