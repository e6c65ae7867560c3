/*
 * Feeds a RecyclerView list of voice-assistant messages. Each VoiceAssistantMessageBean's
 * getType() picks a layout and a view-holder class, and binding passes the bean and its position
 * to that holder. The list is expected to end with a footer item of type 100, which appendData
 * keeps last and onBindViewHolder skips. The list, the reading positions and mState are static, so
 * every adapter instance and any code reading them shares them. setParams should run before
 * holders are created, because each new holder receives the sign and module_data current at that
 * moment.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.items.ModVoiceAssistant1AudioViewHolder;
import com.zenbefen.android.factory.items.ModVoiceAssistant1BaseViewHolder;
import com.zenbefen.android.factory.items.ModVoiceAssistant1ColumnViewHolder;
import com.zenbefen.android.factory.items.ModVoiceAssistant1MapViewHolder;
import com.zenbefen.android.factory.items.ModVoiceAssistant1NewsViewHolder;
import com.zenbefen.android.factory.items.ModVoiceAssistant1VodViewHolder;
import com.zenbefen.android.factory.items.ModVoiceAssistant1WeatherViewHolder;
import com.zenbefen.android.factory.items.Voice1InputViewHolder;
import com.zenbefen.android.factory.items.Voice1OutputViewHolder;
import com.zenbefen.android.factory.items.Voice1WebViewHolder;
import com.zenbefen.android.factory.items.Voice1WidgetListViewHolder;
import com.zenbefen.android.factory.items.WidgetContentViewHolder;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;

import java.util.List;
import java.util.Map;

public class VoiceAssistantAdapter extends RecyclerView.Adapter<ModVoiceAssistant1BaseViewHolder> {

	/**
	 * Static, so constructing another adapter replaces the list seen through this field
	 * everywhere.
	 */
	public static List<VoiceAssistantMessageBean> mList;
	private Context mContext;
	private RecyclerView mRecyclerView;

	private String sign;
	private Map<String, String> module_data;

	public static String mState;
	/**
	 * -1 marks no position, and resetReadingState only acts when the value is a valid index for
	 * the current list.
	 */
	public static int readingPos = -1;
	public static int readingSubPos = -1;

	public VoiceAssistantAdapter(Context context, List<VoiceAssistantMessageBean> list, RecyclerView recyclerView) {
		mContext = context;
		mList = list;
		mRecyclerView = recyclerView;
	}

	public void setParams(String sign, Map<String, String> module_data) {
		this.sign = sign;
		this.module_data = module_data;
	}

	// Inserts before the trailing empty footer item
	public void appendData(VoiceAssistantMessageBean data) {
		// Requires a non-empty list. With [A, footer] of size 2 the bean goes to index 1, giving
		// [A, data, footer], and the notify call reports index 3 - 2 = 1. An empty list makes
		// add(-1, ...) throw IndexOutOfBoundsException.
		mList.add(mList.size() - 1, data);
		notifyItemInserted(mList.size() - 2);
		// Scrolls toward the bottom so the newly inserted message comes into view.
		mRecyclerView.smoothScrollToPosition(mList.size());
	}

	public void resetReadingState() {
		// The range check keeps notifyItemChanged from getting a stale index after the list
		// shrank; an out-of-range value is left as it is.
		if (readingPos >= 0 && readingPos < getItemCount()) {
			// notifyItemChanged only schedules the rebind, so by the time the row is bound again
			// both static fields already read -1.
			readingSubPos = -1;
			notifyItemChanged(readingPos);
			readingPos = -1;
		}
	}

	@Override
	public ModVoiceAssistant1BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		ModVoiceAssistant1BaseViewHolder holder = null;
		View view;
		// Type codes come from the bean: 4 and 5 share the web holder, 9 and 12 share the vod
		// layout but use different holders, and 100 is the footer. A type that is not listed, such
		// as 7, leaves holder null, and the setAdapter call below then throws
		// NullPointerException.
		switch (viewType) {
			case 0:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_output, viewGroup, false);
				holder = new Voice1OutputViewHolder(mContext, view);
				break;
			case 1:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_input, viewGroup, false);
				holder = new Voice1InputViewHolder(mContext, view);
				break;
			case 2:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_content, viewGroup, false);
				holder = new WidgetContentViewHolder(mContext, view);
				break;
			case 3:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_list, viewGroup, false);
				holder = new Voice1WidgetListViewHolder(mContext, view);
				break;
			case 4:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_web, viewGroup, false);
				holder = new Voice1WebViewHolder(mContext, view);
				break;
			case 5:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_web, viewGroup, false);
				holder = new Voice1WebViewHolder(mContext, view);
				break;
			case 6:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_column, viewGroup, false);
				holder = new ModVoiceAssistant1ColumnViewHolder(mContext, view);
				break;
			case 8:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_news, viewGroup, false);
				holder = new ModVoiceAssistant1NewsViewHolder(mContext, view);
				break;
			case 9:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_vod, viewGroup, false);
				holder = new ModVoiceAssistant1VodViewHolder(mContext, view);
				break;
			case 10:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_map, viewGroup, false);
				holder = new ModVoiceAssistant1MapViewHolder(mContext, view);
				break;
			case 11:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_weather, viewGroup, false);
				holder = new ModVoiceAssistant1WeatherViewHolder(mContext, view);
				break;
			case 12:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_widget_vod, viewGroup, false);
				holder = new ModVoiceAssistant1AudioViewHolder(mContext, view);
				break;
			case 100:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.robot_empty_footer, viewGroup, false);
				holder = new ModVoiceAssistant1BaseViewHolder(mContext, view);
				break;
		}
		// Every holder gets a back reference to this adapter plus the values stored by setParams;
		// holders created before setParams runs receive nulls.
		holder.setAdapter(this);
		holder.setParams(sign, module_data);
		return holder;
	}

	@Override
	public void onBindViewHolder(ModVoiceAssistant1BaseViewHolder viewHolder, final int position) {
		int viewType = getItemViewType(position);
		// The footer row has no message data to show, so it is left unbound.
		if (viewType == 100) {
		} else {
			VoiceAssistantMessageBean data = mList.get(position);
			viewHolder.setData(data, position);
		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return mList.get(position).getType();
	}

}
