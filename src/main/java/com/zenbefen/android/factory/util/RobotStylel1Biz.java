/*
 * Feeds RobotStyle1Bean data to callers through IGetDataCallBack. The column menu is built
 * locally, the channel, audio and news lists are parsed from text already in hand, and the weather
 * is fetched from a URL. Each method reports through next on success and failure on empty results,
 * and every call checks the listener for null first.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;

import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;

import java.util.ArrayList;

public class RobotStylel1Biz {

    /**
     * next receives an ArrayList of RobotStyle1Bean from the list methods and a single
     * RobotStyle1Bean from getWeatherBean, so implementations cast by the call they made.
     */
    public interface IGetDataCallBack {
        void next(Object object);

        void failure();
    }

    /**
     * Ignores both context and response. It always delivers the same five menu entries,
     * synchronously and in display order.
     */
    public static void getColumnList(Context mContext, String response, IGetDataCallBack listener) {
        ArrayList<RobotStyle1Bean> mDatas = new ArrayList<>();
        RobotStyle1Bean b1 = new RobotStyle1Bean();
        b1.setTitle("读新闻");
        b1.setSubTitle("每日新鲜资讯");
        b1.setLogoResId(R.drawable.robot1_news);
        mDatas.add(b1);
        RobotStyle1Bean b2 = new RobotStyle1Bean();
        b2.setTitle("看天气");
        b2.setSubTitle("7日天气信息");
        b2.setLogoResId(R.drawable.robot1_weather);
        mDatas.add(b2);
        RobotStyle1Bean b3 = new RobotStyle1Bean();
        b3.setTitle("查路况");
        b3.setSubTitle("实时路况查询");
        b3.setLogoResId(R.drawable.robot1_cars);
        mDatas.add(b3);
        RobotStyle1Bean b4 = new RobotStyle1Bean();
        b4.setTitle("看电视");
        b4.setSubTitle("全省频道汇聚");
        b4.setLogoResId(R.drawable.robot1_tv);
        mDatas.add(b4);
        RobotStyle1Bean b5 = new RobotStyle1Bean();
        b5.setTitle("听广播");
        b5.setSubTitle("全省频道汇聚");
        b5.setLogoResId(R.drawable.robot1_audio);
        mDatas.add(b5);
        if (listener!=null){
            listener.next(mDatas);
        }
    }

    public static void getVodListByDui(Context mContext, String response, IGetDataCallBack listener) {
        // When ValidateHelper rejects the response, neither callback fires, so a caller waiting on
        // the listener gets no answer.
        if (ValidateHelper.isValidData(mContext, response)) {
            ArrayList<RobotStyle1Bean> list = Robot1JsonUtil.getVodListByDui(response);
            if (list!=null&&list.size()>0&&listener!=null){
                listener.next(list);
            }else if (listener!=null){
                listener.failure();
            }
        }
    }

    public static void getAudioListByDui(Context mContext, String json, IGetDataCallBack listener) {
        if (ValidateHelper.isValidData(mContext, json)) {
            // Audio replies share the channel format, so they go through the same VOD parser.
            ArrayList<RobotStyle1Bean> list = Robot1JsonUtil.getVodListByDui(json);
            if (list!=null&&list.size()>0&&listener!=null){
                listener.next(list);
            }else if (listener!=null){
                listener.failure();
            }
        }
    }

    /**
     * Runs asynchronously through DataRequestUtil, and the listener is called from its response
     * callbacks. A request error and a null parse result both end in failure.
     */
    public static void getWeatherBean(final Context mContext, String url, final IGetDataCallBack listener) {
        DataRequestUtil.getInstance(mContext).request(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                if (ValidateHelper.isValidData(mContext, response)) {
                    RobotStyle1Bean b = Robot1JsonUtil.getWeatherBean(response);
                    if (b != null && listener != null) {
                        listener.next(b);
                    }else if (listener != null) {
                        listener.failure();
                    }
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String errorResponse) {
                if (listener!=null){
                    listener.failure();
                }
            }
        });
    }

    public static void getNewsListByDui(Context mContext, String json, IGetDataCallBack listener) {
        if (ValidateHelper.isValidData(mContext, json)) {
            ArrayList<RobotStyle1Bean> list = Robot1JsonUtil.getNewsListByDui(json);
            if (list!=null&&list.size()>0&&listener!=null){
                listener.next(list);
            }else if (listener!=null){
                listener.failure();
            }
        }
    }
}
