/*
 * Adapts the mixed SpecialContent list of a topic detail page into two row kinds: section headers,
 * whose cssid is "special_header", and content rows drawn by item views chosen by cssid. A header
 * shows its column name, an "n/total" counter with n in the scheme colour, and a "more" link that
 * opens the full column list. The counter is read from keyCountList, which setKeyList must fill;
 * rows come from the inherited items list. Every content view gets the module and list
 * configuration and the FinalDb handle when it is built.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpecialContent;
import com.zenbefen.android.factory.modspecial2.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.views.BaseItemView;
import com.zenbefen.android.factory.views.ListViewHolder;
import com.zenbefen.android.factory.views.mixlist.ItemView10;
import com.zenbefen.android.factory.views.mixlist.ItemView23;
import com.zenbefen.android.factory.views.mixlist.ItemView39;
import com.zenbefen.android.factory.views.mixlist.ItemView5;
import com.zenbefen.android.factory.views.mixlist.ItemView9;
import com.zenbefen.android.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.FinalDb;

/**
 * 专题详情页列表适配器
 *
 */

public class Special2DetailAdapter extends DataListAdapter {
    private Context mContext;
    /**
     * Ordered header columns behind the counter. setKeyList copies entries in, so the caller's
     * list is not shared.
     */
    private List<SpecialContent> keyCountList = new ArrayList<SpecialContent>();
    /**
     * The "more" link can appear only when this is 1 or 2.
     */
    private int limitColumnNum;
    private String sign;
    private int checkedColor;
    private Map<String, String> list_data;
    private Map<String, String> module_data;

    private FinalDb fdb;

    public Special2DetailAdapter(Context mContext, int columnNum, String sign, Map<String, String> list_data, FinalDb fdb) {
        this.mContext = mContext;
        this.limitColumnNum = columnNum;
        this.sign = sign;
        this.list_data = list_data;
        this.fdb = fdb;

        this.module_data = ConfigureUtils.getModuleData(sign);

        // Falls back to #999999 when the configuration has no colour scheme.
        checkedColor = ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", "#999999");
    }

    /**
     * Takes a raw List, but every element must be a SpecialContent, or reading it in
     * getComparisonKeyCount throws ClassCastException.
     */
    public void setKeyList(List keyCountList) {
        this.keyCountList.clear();
        this.keyCountList.addAll(keyCountList);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two type constants, 0 and 1, because ListView expects each type to lie in
        // [0, count).
        return 2;
    }

    private final static int TYPE_SPECIAL_HEADER = 0;
    private final static int TYPE_SPECIAL_ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        // An empty or any other cssid makes a content row; only the exact "special_header" makes a
        // header.
        return !TextUtils.isEmpty(((SpecialContent) items.get(position)).getCssid()) && TextUtils.equals("special_header",
                ((SpecialContent) items.get(position)).getCssid()) ? TYPE_SPECIAL_HEADER
                : TYPE_SPECIAL_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SpecialContent bean = (SpecialContent) items.get(position);
        ListViewHolder viewHolder = null;
        ViewHolder titleHolder = null;

        int type = getItemViewType(position);
        // A recycled view always comes from the same type, so its tag matches the holder type used
        // below. An item view built for another cssid is not reused: the row gets its own layout.
        if (convertView == null || type == TYPE_SPECIAL_ITEM
                && !TextUtils.equals(((BaseItemView) convertView).getCssid(), bean.getCssid())) {
            // Headers inflate a fixed layout; content rows get a fresh item view for their cssid.
            switch (type) {
                case TYPE_SPECIAL_HEADER:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.special2_header_title_list_item, parent, false);
                    titleHolder = new ViewHolder(convertView);
                    convertView.setTag(titleHolder);
                    break;

                case TYPE_SPECIAL_ITEM:
                    viewHolder = new ListViewHolder();
                    // The adapter's whole items list goes to each view through an ArrayList cast,
                    // so items must be an ArrayList.
                    convertView = getViewByCssid(bean.getCssid(), bean.getModule_id());
                    ((BaseItemView) convertView).setModuleData(module_data, list_data);
                    ((BaseItemView) convertView).initView(viewHolder, (BaseItemView) convertView, fdb);
                    ((BaseItemView) convertView).setList((ArrayList) items);
                    ((BaseItemView) convertView).setImageSize();
                    ((BaseItemView) convertView).resetView(viewHolder, (BaseItemView) convertView);

                    // Stores the holder so the reuse branch can fetch it rather than repeat the
                    // view lookups.
                    convertView.setTag(viewHolder);
                    break;
            }
        } else {
            if (type == TYPE_SPECIAL_ITEM) {
                viewHolder = (ListViewHolder) convertView.getTag();
            } else if (type == TYPE_SPECIAL_HEADER) {
                titleHolder = (ViewHolder) convertView.getTag();
            }
        }

        if (type == TYPE_SPECIAL_ITEM) {
            ((BaseItemView) convertView).setData(viewHolder, bean);
        } else if (type == TYPE_SPECIAL_HEADER) {
            // A recycled header keeps its old text, so an empty name has to clear it explicitly.
            if (Util.isEmpty(bean.getColumn_name())) {
                titleHolder.special2_header_title_tv.setText("");
            } else {
                titleHolder.special2_header_title_tv.setText(bean.getColumn_name());
            }

            final int size = keyCountList.size();
            // Example: keys named A, B, C and a header B give position 1 and size 3, so the text
            // is "2/3" with "2" coloured. For "10/12" the span covers two characters. An empty key
            // list gives size 0, and the text is cleared.
            int keyPosition = getComparisonKeyCount(bean.getColumn_name());

            if (keyPosition < size) {
                String countStr = (keyPosition + 1) + "/" + size;
                SpannableString spannableString = new SpannableString(countStr);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(checkedColor);
                int startIndex = 0;
                // 高亮当前序号（keyPosition + 1）
                int endIndex = ConvertUtils.toString(keyPosition + 1).length();
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleHolder.special2_header_title_new_tv.setText(spannableString);
            } else {
                titleHolder.special2_header_title_new_tv.setText("");
            }

            // Example: column_num "6" with list_num 4 shows the link; column_num "3" hides it,
            // since the column must hold more than is listed and at least 4.
            if (limitColumnNum == 1 || limitColumnNum == 2) {

                if (ConvertUtils.toInt(bean.getColumn_num()) > bean.getList_num()
                        && ConvertUtils.toInt(bean.getColumn_num()) >= 4) {
                    Util.setVisibility(titleHolder.special2_header_title_more_tv, View.VISIBLE);
                    // Set again on each bind so the click uses this header's column rather than a
                    // recycled one.
                    titleHolder.special2_header_title_more_tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getColumnId());
                            bundle.putString("title", bean.getColumn_name());
                            // The route is built from this module's sign and
                            // "SpecialDetailListType2", carrying the column's id and name.
                            Go2Util.goTo(mContext, Go2Util.join(sign,
                                    "SpecialDetailListType2", null), null, null, bundle);
                        }
                    });
                } else {
                    Util.setVisibility(titleHolder.special2_header_title_more_tv, View.GONE);
                }
            } else {
                Util.setVisibility(titleHolder.special2_header_title_more_tv, View.GONE);
            }
        }

        return convertView;
    }

    /**
     * 根据cssid 对应 的view
     */
    public BaseItemView getViewByCssid(String cssid, String module_id) {
        // Maps a cssid to a new item view. An unknown or empty cssid falls back to ItemView9, and
        // the view records "9" as its cssid rather than the requested one.
        BaseItemView view = null;
        if (!TextUtils.isEmpty(cssid)) {
            if (TextUtils.equals("23", cssid)) {
                view = ItemView23.getInstance(mContext);
            } else if (TextUtils.equals("5", cssid)) {
                view = ItemView5.getInstance(mContext);
            } else if (TextUtils.equals("9", cssid)) {
                view = ItemView9.getInstance(mContext);
            } else if (TextUtils.equals("10", cssid)) {
                view = ItemView10.getInstance(mContext);
            } else if (TextUtils.equals("39", cssid)) {
                view = ItemView39.getInstance(mContext);
            } else {
                cssid = "9";//如果传的 cssid  有问题，现在默认的都是 9
                view = ItemView9.getInstance(mContext);
            }
        } else {
            cssid = "9";
            view = ItemView9.getInstance(mContext);
        }

        if (view != null && !TextUtils.isEmpty(cssid)) {
            view.setCssid(cssid);
        }

        //不保存浏览记录
        view.isSaveBrowseHistory(false);
        return view;
    }

    /**
     * Returns the index of the last entry whose column name equals title. No match, an empty title
     * or an empty list give 0, which looks the same as a match at index 0.
     */
    private int getComparisonKeyCount(String title) {
        int position = 0;
        if (keyCountList != null && keyCountList.size() > 0) {
            for (int i = 0; i < keyCountList.size(); i++) {
                SpecialContent cBean = keyCountList.get(i);
                if (!TextUtils.isEmpty(title) && TextUtils.equals(title, cBean.getColumn_name())) {
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * Inner, not static, because it reads module_data. The header background is set once, when the
     * holder is made: listBackground first, then globalBackground, then white.
     */
    class ViewHolder {
        private LinearLayout special2_header_title_ll;
        private TextView special2_header_title_new_tv;
        private TextView special2_header_title_tv;
        private TextView special2_header_title_more_tv;

        public ViewHolder(View v) {
            special2_header_title_ll = (LinearLayout) v.findViewById(R.id.special2_header_title_ll);
            special2_header_title_new_tv = (TextView) v.findViewById(R.id.special2_header_title_new_tv);
            special2_header_title_tv = (TextView) v.findViewById(R.id.special2_header_title_tv);
            special2_header_title_more_tv = (TextView) v.findViewById(R.id.special2_header_title_more_tv);
            special2_header_title_ll.setBackgroundColor(ConfigureUtils.getMultiColorByMain(module_data,
                    ConfigureUtils.config_map, "attrs/listBackground", "attrs/globalBackground", "#ffffff"));
        }
    }

}
