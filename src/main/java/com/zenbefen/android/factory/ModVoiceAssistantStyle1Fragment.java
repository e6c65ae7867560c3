/*
 * Runs a voice-assistant chat screen. Text the user types or speaks, and the replies, widgets and
 * custom cards pushed by the DDS SDK, become VoiceAssistantMessageBean items in mMessageList,
 * which VoiceAssistantAdapter shows. onResume asks for phone-state and audio permissions, and init
 * then sets up the input field and DDS authorization. Once authorized, resume subscribes
 * DuiMessageObserver and sendHiMessage seeds the chat. New items go just before a trailing
 * type-100 placeholder, so most list updates index from the end. onPause unsubscribes and turns
 * wakeup off, and destory releases everything once.
 */
package com.zenbefen.android.factory;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aispeech.dui.dds.DDS;
import com.aispeech.dui.dds.agent.MessageObserver;
import com.aispeech.dui.dds.exceptions.DDSNotInitCompleteException;
import com.zenbefen.android.factory.adapter.Robot1BottomLayoutAdapter;
import com.zenbefen.android.factory.adapter.VoiceAssistantAdapter;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.RobotStyle1Bean;
import com.zenbefen.android.factory.bean.VoiceAssistantMessageBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvoiceassistantstyle1.R;
import com.zenbefen.android.factory.service.DDSService;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Robot1LinearLayoutManager;
import com.zenbefen.android.factory.util.RobotStylel1Biz;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.VoiceAssistantConstant;
import com.zenbefen.android.factory.util.VoiceAssistantDDSUtil;
import com.zenbefen.android.factory.util.VoiceUpdateDialogUtil;
import com.zenbefen.android.factory.util.ui.SystemBarTintUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.SpaceItemDecoration;
import com.zenbefen.android.factory.widget.InputField;
import com.zenbefen.android.util.ResourceUtils;
import com.zenbefen.android.util.rom.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModVoiceAssistantStyle1Fragment extends BaseSimpleFragment {

    private EditText mInputEdit;
    private RecyclerView mRecyclerView;
    private RecyclerView mColumnContainer;
    private Robot1BottomLayoutAdapter columnAdapter;
    private LinearLayout mActionBarView;
    private ImageView voiceLogo, robotMore, robotKeyboard, robotVoice,robotSend;
    private ImageView backImg;
    private RelativeLayout bottomVoiceLayout;
    private LinearLayout bottomEditLayout;
    private VoiceAssistantAdapter mAdapter;
    /**
     * Passed to VoiceAssistantAdapter's constructor; this fragment changes it and then notifies
     * the adapter. After sendHiMessage its last element is the type-100 placeholder, and new items
     * go in front of it.
     */
    private List<VoiceAssistantMessageBean> mMessageList = new ArrayList<>();
    /**
     * Built with no Looper argument when the fragment is constructed, so it posts to that thread's
     * Looper; observer callbacks use it to run adapter notifications there.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by init before DDS initialization starts; onResume keeps requesting permissions until it
     * is true.
     */
    boolean isInited = false;
    /**
     * Requested together in onResume; if they are denied the screen leaves through goBack.
     */
    String[] perms = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"};
    private DuiMessageObserver messageObserver;
    private InputField inputField;
    private VoiceUpdateDialogUtil dialogUtil;
    private LinearLayout mRequestLayout;
    /**
     * Cache for the shortcut column data, filled by the first successful getColumnList fetch.
     */
    private ArrayList<RobotStyle1Bean> columnList;
    /**
     * isPause records that onPause ran, so onResume resubscribes only after a real pause.
     * isExecFinish lets destory run its body only once, although onPause, onStop and onDestroy may
     * all call it.
     */
    private boolean isPause,isExecFinish;

    @Override
    protected void initActionBar() {

    }

    @Override
    protected boolean isBelowActionBar() {
        return false;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        // The shared action bar is hidden because this layout has its own header, voice_actionbar
        // with back_btn.
        actionBar.setHide_actionBar(true);
        actionBar.setVisibility(View.GONE);
        mContentView = inflater.inflate(R.layout.voiceass1_main_layout, null);
        tintManager = SystemBarTintUtil.initBarForLollipop(mActivity, 0, layout_4, sign);
        // initView must run here because it assigns inputField, mAdapter and messageObserver,
        // which init, resume and the observer use later.
        initModuleData();
        initView();
        return mContentView;
    }

    private void initModuleData() {
        // Robot id and key come from module_data and go into static fields of
        // VoiceAssistantConstant, so every reader of that class shares them; missing attributes
        // give the supplied empty default.
        VoiceAssistantConstant.clientId = ConfigureUtils.getMultiValue(module_data, "attrs/android_robot_id", "");
        VoiceAssistantConstant.clientKey = ConfigureUtils.getMultiValue(module_data, "attrs/android_robot_key", "");
    }

    /**
     * Runs its body once, after permissions are granted. It prepares the input field, creates the
     * update dialog helper used for resource updates, and starts DDS initialization with an auth
     * listener.
     */
    private void init() {
        if (isInited) {
            return;
        }
        try {
            inputField.setUp();
            inputField.monitor();
            // The flag is set before the DDS init call, so if that call throws, init still counts
            // as done and onResume will not retry it.
            isInited = true;
            dialogUtil = new VoiceUpdateDialogUtil(mContext);
            VoiceAssistantDDSUtil.getInstance().init(mActivity, new VoiceAssistantDDSUtil.IAuthListener() {
                // resume() runs on the thread that calls the listener. The view change and welcome
                // messages are posted to the UI thread because they touch views and the adapter.
                @Override
                public void authSuccess() {
                    //授权监听
                    resume();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hides request_layout, then adds the greeting, placeholder and column
                            // entries through sendHiMessage.
                            Util.setVisibility(mRequestLayout,View.GONE);
                            sendHiMessage();
                        }
                    });
                }
            });
        } catch (Exception e) {


        }
    }

    private void initView() {
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        mActionBarView = (LinearLayout) mContentView.findViewById(R.id.voice_actionbar);
        voiceLogo = (ImageView) mContentView.findViewById(R.id.voice_logo);
        robotMore = (ImageView) mContentView.findViewById(R.id.robot1_more);
        robotKeyboard = (ImageView) mContentView.findViewById(R.id.robot1_keyboard);
        mInputEdit = (EditText) mContentView.findViewById(R.id.input_edit);
        robotVoice = (ImageView) mContentView.findViewById(R.id.robot1_voice);
        robotSend = (ImageView) mContentView.findViewById(R.id.robot1_send);
        bottomVoiceLayout = (RelativeLayout) mContentView.findViewById(R.id.bottom_layout);
        bottomEditLayout = (LinearLayout) mContentView.findViewById(R.id.bottom_edit_layout);
        backImg = (ImageView) mContentView.findViewById(R.id.back_btn);
        mColumnContainer = (RecyclerView) mContentView.findViewById(R.id.column_container);
        mRequestLayout = (LinearLayout) mContentView.findViewById(R.id.request_layout);
        // The bottom shortcut grid shows four items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mColumnContainer.setLayoutManager(manager);
        columnAdapter = new Robot1BottomLayoutAdapter(mContext);
        // Tapping a shortcut sends its text to DDS, appends the tapped bean itself to the chat and
        // closes the grid.
        columnAdapter.setClickCallBack(new Robot1BottomLayoutAdapter.IClickCallBack() {
            @Override
            public void next(VoiceAssistantMessageBean bean) {
                sendText(bean.getText());
                mAdapter.appendData(bean);
                hideBottomRecyclerLayout();
            }
        });
        mColumnContainer.setAdapter(columnAdapter);
        mColumnContainer.addItemDecoration(new SpaceItemDecoration(8));
        mRecyclerView.setLayoutManager(new Robot1LinearLayoutManager(mContext));
        mAdapter = new VoiceAssistantAdapter(mContext, mMessageList, mRecyclerView);
        mAdapter.setParams(sign, module_data);
        mRecyclerView.setAdapter(mAdapter);
        inputField = (InputField) mContentView.findViewById(R.id.input_field);
        // The navigation bar colour is read from the global ConfigureUtils.config_map, not from
        // module_data.
        mActionBarView.setBackgroundColor(ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/navBarBackground", ""));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voiceLogo.getLayoutParams();
        // Moves the logo down by 16 converted through Util.toDip, then reassigns the params so the
        // layout picks up the change.
        params.setMargins(0, Util.toDip(16.0f), 0, 0);
        voiceLogo.setLayoutParams(params);
        // One observer instance is made here and reused by every subscribe in resume and every
        // unsubscribe in onPause; unsubscribing needs that same instance.
        messageObserver = new DuiMessageObserver();
        setListener();
    }

    /**
     * Loads shortcut data only while the grid adapter is empty, so repeated toggles do not append
     * duplicates. The grid is shown right away, whether or not data has arrived.
     */
    private void initBottomColumn() {
        if (columnAdapter.getItemCount() == 0) {
            getColumnList(new RobotStylel1Biz.IGetDataCallBack() {
                @Override
                public void next(Object obj) {
                    columnAdapter.appendData((List) obj);
                }

                @Override
                public void failure() {
                }
            });
        }
        Util.setVisibility(mColumnContainer,View.VISIBLE);
    }

    /**
     * Serves columnList when it holds at least one item; otherwise it fetches with an empty second
     * argument and caches the result. A cached empty list counts as missing and triggers a new
     * fetch. On failure the listener is never called.
     */
    private void getColumnList(final RobotStylel1Biz.IGetDataCallBack listener) {
        if (columnList != null && columnList.size() > 0) {
            listener.next(columnList);
        } else {
            RobotStylel1Biz.getColumnList(mContext, "", new RobotStylel1Biz.IGetDataCallBack() {
                @Override
                public void next(Object obj) {
                    // The unchecked cast expects the fetch to deliver an ArrayList of
                    // RobotStyle1Bean.
                    columnList = (ArrayList<RobotStyle1Bean>) obj;
                    listener.next(columnList);
                }

                @Override
                public void failure() {
                }
            });
        }
    }

    /**
     * Wires the text box, back, mic, keyboard, voice, chat area, more and send controls. Keyboard
     * and more stop the running voice dialog, while voice restores the mic field.
     */
    private void setListener() {
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives as both key-down and key-up. The first event sends and clears the
                // box, so the second sees empty text and does nothing. Returning false lets the
                // EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String text = mInputEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                        // Type 1 marks a user message, the same type the observer gives recognized
                        // speech.
                        bean.setType(1);
                        bean.setText(text);
                        mAdapter.appendData(bean);
                        sendText(text);
                        mInputEdit.setText("");

                    }
                }
                return false;
            }
        });
        backImg.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                goBack();
            }
        });
        inputField.setListener(new InputField.Listener() {
            @Override
            public boolean onMicClicked() {
                // Current speech output stops and play states reset before a new voice turn
                // starts.
                VoiceAssistantDDSUtil.stopSpeaking();
                resetReadingState();
                VoiceAssistantDDSUtil.onVoiceAction();
                return true;
            }
        });
        robotKeyboard.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // Switches to typing mode: the edit row shows; the voice row, mic field and
                // shortcut grid hide; the more icon resets; and the voice dialog stops so it does
                // not keep running while the user types.
                Util.setVisibility(bottomEditLayout, View.VISIBLE);
                Util.setVisibility(bottomVoiceLayout, View.GONE);
                Util.showSoftInput(mInputEdit);
                Util.setVisibility(inputField, View.GONE);
                Util.setVisibility(mColumnContainer, View.GONE);
                robotMore.setImageResource(R.drawable.robot1_tab_more);
                VoiceAssistantDDSUtil.stopDialog();
                resetReadingState();
            }
        });
        robotVoice.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // Back to voice mode: the edit row hides, the voice row and mic field show, and
                // the keyboard closes.
                Util.setVisibility(bottomEditLayout, View.GONE);
                Util.setVisibility(bottomVoiceLayout, View.VISIBLE);
                Util.setVisibility(inputField, View.VISIBLE);
                Util.hideSoftInput(mInputEdit);
            }
        });
        mRecyclerView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                Util.setVisibility(mInputEdit, View.GONE);
                Util.hideSoftInput(mInputEdit);
            }
        });
        robotMore.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // Works as a toggle. An open grid is closed; otherwise the grid opens, the mic
                // field hides, the voice dialog stops and the icon changes to the close image.
                if (mColumnContainer.getVisibility() == View.VISIBLE) {
                    hideBottomRecyclerLayout();
                } else {
                    initBottomColumn();
                    Util.setVisibility(inputField, View.GONE);
                    VoiceAssistantDDSUtil.stopDialog();
                    resetReadingState();
                    robotMore.setImageResource(R.drawable.robot1_tab_close);
                }
            }
        });
        robotSend.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // Unlike the Enter path, this text is not trimmed, so input made only of spaces
                // passes the emptiness check and is sent.
                String text = mInputEdit.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                    bean.setType(1);
                    bean.setText(text);
                    mAdapter.appendData(bean);
                    sendText(text);
                    mInputEdit.setText("");
                }
            }
        });
    }

    /**
     * 发送文本
     *
     * @param text
     */
    private void sendText(String text) {
        // Sends to DDS and clears play states on existing messages; callers add the user bubble
        // themselves.
        VoiceAssistantDDSUtil.sendText(text);
        resetReadingState();
    }

    /**
     * 重置所有消息播放的状态
     */
    private void resetReadingState() {
        mAdapter.resetReadingState();
    }

    @Override
    public void left2Right() {

    }
    /**
     * Reverses the opening done by robotMore: hides the grid, brings back the mic field and
     * restores the more icon.
     */
    public void hideBottomRecyclerLayout() {
        mColumnContainer.setVisibility(View.GONE);
        Util.setVisibility(inputField, View.VISIBLE);
        robotMore.setImageResource(R.drawable.robot1_tab_more);
    }

    /**
     * Inserts before the last element, which after sendHiMessage is the type-100 placeholder. With
     * [greeting, placeholder], position is 1: the list becomes [greeting, bean, placeholder], row
     * 1 is notified, and the view scrolls to the list size. The list needs at least one element,
     * since an empty list gives position -1. The list changes on the calling thread; only the
     * adapter work is posted through mHandler.
     */
    public void notifyItemInserted(final VoiceAssistantMessageBean bean) {
        final int position = mMessageList.size() - 1;
        mMessageList.add(position, bean);
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemInserted(position);
                    mRecyclerView.smoothScrollToPosition(mMessageList.size());
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        // Permissions are asked on each resume until init has run, passing request code 3.
        if (!isInited) {
            requestPermission(3, perms, new PermissionUtil.IPermissionCallBack() {
                @Override
                public void permissionsGranted() {
                    init();
                }

                @Override
                public void permissionsDenied() {
                    goBack();
                }
            });
        }
        // The first subscription happens in authSuccess, so this only resubscribes when coming
        // back from onPause after authorization. isPause is cleared afterwards.
        if (VoiceAssistantDDSUtil.getInstance().getAuthState() && isPause) {
            resume();
        }
        isPause = false;
        super.onResume();
    }

    /**
     * Counterpart of onPause: subscribes the shared observer, starts the avatar animation and
     * turns wakeup on.
     */
    private void resume() {
        VoiceAssistantDDSUtil.onSuscribeAction(messageObserver);
        inputField.getAvatarView().go();
        VoiceAssistantDDSUtil.enableWakeup();
    }

    @Override
    public void onStart() {
        // dialogUtil exists only after init, so the null check covers starts that happen before
        // permissions are granted.
        if(dialogUtil != null){
            dialogUtil.setActivityShowing(true);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if(dialogUtil != null){
            dialogUtil.setActivityShowing(false);
            dialogUtil.dismissDialog();
        }
        super.onStop();
        // Teardown starts as soon as the activity is finishing, without waiting for onDestroy;
        // isExecFinish stops it from running twice.
        if(mActivity.isFinishing()){
            destory();
        }
    }

    @Override
    public void onPause() {
        isPause = true;
        // After unsubscribing, DDS messages no longer reach the list while the screen is paused.
        VoiceAssistantDDSUtil.unSubscribe(messageObserver);
        inputField.toIdle();
        VoiceAssistantDDSUtil.disableWakeup();
        resetReadingState();
        super.onPause();
        if(mActivity.isFinishing()){
            destory();
        }
    }

    /**
     * Turns DDS messages into chat items. It keeps speech state across calls: mInputText gathers
     * final text pieces, and isFirstVar says whether the current utterance still lacks a bubble.
     */
    public class DuiMessageObserver implements MessageObserver {

        private StringBuilder mInputText = new StringBuilder();
        private boolean isFirstVar = true;

        @Override
        public void onMessage(String message, String data) {
            VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
            switch (message) {
                case "context.input.text"://获取当前说话内容。类型，eof,text,var
                    try {
                        JSONObject jo = new JSONObject(data);
                        // For partial results, the first var of an utterance inserts a user bubble
                        // before the placeholder. Later vars rewrite that bubble at size-2, the
                        // slot just before the placeholder. Example: var "wea" inserts a row, then
                        // var "weather to" updates the same row.
                        if (jo.has("var")) {
                            String var = jo.optString("var", "");
                            if (isFirstVar) {
                                isFirstVar = false;
                                mInputText.delete(0, mInputText.length());
                                bean.setText(var);
                                bean.setType(1);
                                notifyItemInserted(bean);
                            } else {
                                mMessageList.get(mMessageList.size() - 2).setText(var);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The index is read again when the runnable runs, so it
                                        // points at the row before the placeholder at that moment.
                                        mAdapter.notifyItemChanged(mMessageList.size() - 2);
                                        mRecyclerView.smoothScrollToPosition(mMessageList.size() - 2);
                                    }
                                });
                            }
                        }
                        // Final text pieces are only collected here; they replace the bubble at
                        // eof.
                        if (jo.has("text")) {
                            String text = jo.optString("text", "");
                            mInputText.append(text);
                        }
                        // At eof the collected text overwrites the partial bubble, or becomes a
                        // new bubble if no var came. Then the buffer and isFirstVar reset for the
                        // next utterance. If no text arrived, the last var stays as shown.
                        boolean isEof = jo.optInt("eof", 0) == 1;
                        if (isEof) {
                            if (!TextUtils.isEmpty(mInputText)) {
                                if (!isFirstVar) {
                                    mMessageList.get(mMessageList.size() - 2).setText(
                                            mInputText.toString());
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.notifyItemChanged(mMessageList.size() - 2);
                                            mRecyclerView.smoothScrollToPosition(mMessageList.size() - 2);
                                        }
                                    });
                                } else {
                                    bean.setText(mInputText.toString());
                                    bean.setType(1);
                                    notifyItemInserted(bean);
                                }
                                mInputText.delete(0, mInputText.length());
                            }
                            isFirstVar = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "context.output.text"://返回的对话
                    // If parsing fails an empty bot message (type 0) is still inserted, because
                    // the bean is added outside the try.
                    String txt = "";
                    try {
                        JSONObject jo = new JSONObject(data);
                        txt = jo.optString("text", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bean.setText(txt);
                    bean.setType(0);
                    notifyItemInserted(bean);
                    break;
                case "sys.dialog.state"://获取语音助手状态
                    // Stored in a static adapter field, so every VoiceAssistantAdapter sees the
                    // latest dialog state.
                    VoiceAssistantAdapter.mState = data;
                    break;
                case "sys.resource.updated"://更新资源
                    try {
                        // dialogUtil is created in init; update progress goes to its listener.
                        DDS.getInstance().getUpdater().update(dialogUtil.getDdsUpdateListener());
                    } catch (DDSNotInitCompleteException e) {
                        e.printStackTrace();
                    }
                    break;
                // Avatar events only drive the mic field's animation state and never touch the
                // message list.
                case "avatar.silence"://待机状态
                    inputField.toIdle();
                    break;
                case "avatar.listening"://语音录制状态
                    inputField.toListen();
                    break;
                case "avatar.understanding"://语音识别状态
                    inputField.toRecognize();
                    break;
                case "avatar.speaking"://语音播放状态
                    inputField.toSpeak();
                    break;
                case "context.widget.content"://渲染widget
                    try {
                        JSONObject jo = new JSONObject(data);
                        String title = jo.optString("title", "");
                        String subTitle = jo.optString("subTitle", "");
                        String imgUrl = jo.optString("imageUrl", "");
                        bean.setTitle(title);
                        bean.setSubTitle(subTitle);
                        bean.setImgUrl(imgUrl);
                        bean.setType(2);
                        notifyItemInserted(bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "context.widget.list":
                    try {
                        JSONObject jo = new JSONObject(data);
                        // Only title and subTitle of each entry are kept. If content is missing no
                        // item is added, and currentPage defaults to 0.
                        JSONArray array = jo.optJSONArray("content");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                String title = object.optString("title", "");
                                String subTitle = object.optString("subTitle", "");
                                VoiceAssistantMessageBean b = new VoiceAssistantMessageBean();
                                b.setTitle(title);
                                b.setSubTitle(subTitle);
                                bean.addMessageBean(b);
                            }
                            int currentPage = jo.optInt("currentPage");
                            bean.setCurrentPage(currentPage);
                            bean.setType(3);
                            notifyItemInserted(bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "context.widget.web":
                    try {
                        JSONObject jo = new JSONObject(data);
                        // optString with no default returns an empty string when url is absent, so
                        // a web item is still inserted.
                        String url = jo.optString("url");
                        bean.setUrl(url);
                        bean.setType(4);
                        notifyItemInserted(bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "context.widget.custom":
                    try {
                        JSONObject jo = new JSONObject(data);
                        // Dispatches on widgetName and hands the whole raw payload to the matching
                        // handler.
                        String name = jo.optString("widgetName");
                        initCustomComp(name, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds custom cards by name. vod and audio share one fetch and differ only in item type, 9
     * and 12; news uses type 8, weather type 11, and road type 10 with no data. Failures add a
     * type-0 text from string resources, a null success result adds nothing, and other names are
     * ignored.
     */
    private void initCustomComp(String name, String data) {
        if (TextUtils.equals(name, "vod")) {
            RobotStylel1Biz.getVodListByDui(mContext, data, new RobotStylel1Biz.IGetDataCallBack() {
                @Override
                public void next(Object obj) {
                    if (obj != null) {
                        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                        bean.setList((ArrayList) obj);
                        bean.setType(9);
                        notifyItemInserted(bean);
                    }
                }

                @Override
                public void failure() {
                    VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                    bean.setText(ResourceUtils.getString(R.string.vod_error));
                    bean.setType(0);
                    notifyItemInserted(bean);
                }
            });
        } else if (TextUtils.equals(name, "audio")) {
            RobotStylel1Biz.getVodListByDui(mContext, data, new RobotStylel1Biz.IGetDataCallBack() {
                @Override
                public void next(Object obj) {
                    if (obj != null) {
                        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                        bean.setList((ArrayList) obj);
                        bean.setType(12);
                        notifyItemInserted(bean);
                    }
                }

                @Override
                public void failure() {
                    VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                    bean.setText(ResourceUtils.getString(R.string.vod_error));
                    bean.setType(0);
                    notifyItemInserted(bean);
                }
            });
        } else if (TextUtils.equals(name, "weather")) {
            // The city comes from extra.city in the payload, else from Variable.LOCATION_CITY_NAME
            // when it is not empty, else from Variable.CITY_NAME.
            String city = null;
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject extraObj = jsonObject.optJSONObject("extra");
                if (extraObj != null) {
                    city = extraObj.optString("city");
                }
            } catch (Exception e) {
            }
            if (Util.isEmpty(city)) {
                if (TextUtils.isEmpty(Variable.LOCATION_CITY_NAME)) {
                    city = Variable.CITY_NAME;
                } else {
                    city = Variable.LOCATION_CITY_NAME;
                }
            }

            // The chosen city is appended as the city_name parameter to the configured
            // robot_weather URL.
            String url = ConfigureUtils.getUrl(api_data, "robot_weather") + "&city_name=" + city;
            RobotStylel1Biz.getWeatherBean(mContext, url, new RobotStylel1Biz.IGetDataCallBack() {
                @Override
                public void next(Object obj) {
                    if (obj != null) {
                        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                        bean.setBean((RobotStyle1Bean) obj);
                        bean.setType(11);
                        notifyItemInserted(bean);
                    }
                }

                @Override
                public void failure() {
                    VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                    bean.setText(ResourceUtils.getString(R.string.weather_error));
                    bean.setType(0);
                    notifyItemInserted(bean);
                }
            });
        } else if (TextUtils.equals(name, "news")) {
            RobotStylel1Biz.getNewsListByDui(mContext, data, new RobotStylel1Biz.IGetDataCallBack() {
                @Override
                public void next(Object obj) {
                    if (obj != null) {
                        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                        bean.setList((ArrayList) obj);
                        bean.setType(8);
                        notifyItemInserted(bean);
                    }
                }

                @Override
                public void failure() {
                    VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
                    bean.setText(ResourceUtils.getString(R.string.news_error));
                    bean.setType(0);
                    notifyItemInserted(bean);
                }
            });
        } else if (TextUtils.equals(name, "road")) {
            VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
            bean.setType(10);
            notifyItemInserted(bean);
        }
    }

    /**
     * 发送欢迎语句
     */
    public void sendHiMessage() {
        // Seeds the chat. First comes the greeting as type 0, then the type-100 placeholder that
        // later inserts go in front of. Then the shortcut column card is inserted just before the
        // placeholder, giving [greeting, column, placeholder], and the greeting is spoken.
        final String hiStr = ResourceUtils.getString(R.string.hi_hoge);
        VoiceAssistantMessageBean bean = new VoiceAssistantMessageBean();
        bean.setText(hiStr);
        bean.setType(0);
        mMessageList.add(bean);
        mAdapter.notifyItemInserted(mMessageList.size() - 1);
        mRecyclerView.smoothScrollToPosition(mMessageList.size());
        VoiceAssistantMessageBean empty = new VoiceAssistantMessageBean();
        empty.setType(100);
        mMessageList.add(empty);
        mAdapter.notifyItemInserted(mMessageList.size() - 1);
        getColumnList(new RobotStylel1Biz.IGetDataCallBack() {
            @Override
            public void next(Object obj) {
                VoiceAssistantMessageBean columnBean = new VoiceAssistantMessageBean();
                columnBean.setType(6);
                columnBean.setList((ArrayList) obj);
                // Inserted at size-1 so the placeholder stays last; after the add, the new item
                // sits at size-2, the index that is notified.
                mMessageList.add(mMessageList.size() - 1, columnBean);
                mAdapter.notifyItemInserted(mMessageList.size() - 2);
            }

            @Override
            public void failure() {}
        });
        VoiceAssistantDDSUtil.speaking(hiStr);
    }

    private void stopService() {
        // Stops DDSService in the fragment's context.
        Intent intent = new Intent(mContext, DDSService.class);
        mContext.stopService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destory();
    }

    /**
     * Releases the mic field, the DDS service and the DDS util, then drops pending mHandler posts
     * so queued adapter updates no longer run.
     */
    private void destory(){
        if(!isExecFinish){
            isExecFinish = true;
            inputField.destroy();
            stopService();
            VoiceAssistantDDSUtil.getInstance().release();
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
