/*
 * Hosts a one-to-one or group chat screen for a single peer identifier. The screen keeps a message
 * list that the presenter fills and ChatAdapter renders. ChatPresenter is built in onCreate from
 * the intent extras and started at the end of onCreate. It loads history, and it reports each sent
 * message back through onSendMessageSuccess, which appends it through showMessage. Input widgets
 * call back into the send methods here. Picked or captured images go through a preview screen
 * before they are sent. A successful result from the settings screen clears the list and reloads
 * history from the start.
 */
package com.selnevo.imui.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.imui.R;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.imui.model.FriendProfile;
import com.selnevo.imui.model.FriendshipInfo;
import com.selnevo.imui.model.ImageMessage;
import com.selnevo.imui.model.Message;
import com.selnevo.imui.model.MessageFactory;
import com.selnevo.imui.model.TextMessage;
import com.selnevo.imui.model.VideoMessage;
import com.selnevo.imui.model.VoiceMessage;
import com.selnevo.imui.presentation.presenter.ChatContract;
import com.selnevo.imui.presentation.presenter.ChatPresenter;
import com.selnevo.imui.ui.adapter.ChatAdapter;
import com.selnevo.imui.ui.weight.ChatInput;
import com.selnevo.imui.ui.weight.VoiceSendingView;
import com.selnevo.imui.util.FileUtil;
import com.selnevo.imui.util.RecorderUtil;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.permission.PermissionHelper;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendGroup;
import com.tencent.TIMFriendshipProxy;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends IMBaseActivity implements ChatContract.View{
    private static final String TAG = "ChatActivity";
    /**
     * Request codes that tell onActivityResult which screen is returning. They must stay distinct.
     * CHAT_SETTING is paired with ChatSettingActivity.INTENT_RESPONSE_SCCUESS.
     */
    private static final int CHAT_SETTING = 500;
    private static final int IMAGE_STORE = 200;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int IMAGE_PREVIEW = 400;
    // data
    private List<Message> messageList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private ChatContract.Presenter mPresenter;
    private String identify;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Output location for the camera capture. onActivityResult reads the photo path from this
     * field, not from the returned Intent.
     */
    private Uri fileUri;
    private RecorderUtil recorder;
    private TIMConversationType type;
    // view
    @BindView(R.id.mainRecyclerView) RecyclerView mainRecyclerView;
    @BindView(R.id.previous_nav) ImageView previousNav;
    @BindView(R.id.toolBar_title) TextView tooBarTitle;
    @BindView(R.id.next_nav) ImageView nextNav;
    @BindView(R.id.input_panel) ChatInput chatInput;
    @BindView(R.id.voice_sending) VoiceSendingView voiceSendingView;
    /**
     * Navigation to chat window by indicate params
     * @param context
     * @param identify
     * @param type
     */
    public static void navToChat(Context context, String identify,TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        // These extra keys must match the ones onCreate reads back.
        intent.putExtra("identify",identify);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * When Activity Create Call
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            identify = getIntent().getStringExtra("identify");
        }else {
            finish();
        }
        // Falls back to C2C when the extra is missing or is not a TIMConversationType.
        type = getIntent().getSerializableExtra("type") instanceof TIMConversationType ? (TIMConversationType) getIntent().getSerializableExtra("type") : TIMConversationType.C2C;//默认是C2C会话
        //创建Presenter
        mPresenter = new ChatPresenter(this,identify,type);
        chatInput.setChatView(this);
        // the init of recorder
        recorder = new RecorderUtil(getBaseContext());
        previousNav.setVisibility(View.VISIBLE);
        nextNav.setVisibility(View.VISIBLE);
        nextNav.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_me));
        // The cached friend profile is tried first, then a scan of every friend group. With no
        // match, the title falls back to the raw identifier.
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        if (profile == null) {
            // 二重验证,取出所有好友列表中是否有此identify
            profile = secondCheckProfile(identify);
        }
        tooBarTitle.setText(profile==null?identify:profile.getName());
        linearLayoutManager = new LinearLayoutManager(this);
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatAdapter(this,messageList);
        chatAdapter.setOnChatAdapterListener(new ChatAdapter.OnChatAdapterListener() {
            @Override
            public void deleteItem(int index) {
                // Index comes from the adapter and is used directly to remove from the shared
                // list.
                messageList.remove(index);
                chatAdapter.notifyDataSetChanged();
            }
        });
        mainRecyclerView.setAdapter(chatAdapter);
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the first row visible, so the user has reached
                // the top. The oldest loaded message is passed as the anchor for older history, or
                // null when the list is empty. firstPosition starts at 0, so an idle event before
                // any scroll also triggers a load.
                if(newState==RecyclerView.SCROLL_STATE_IDLE && firstPosition==0){
                    mPresenter.getMessage(messageList.size()>0? messageList.get(0).getMessage():null);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        });
        mainRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap on the list collapses the input panel. Returning false lets the
                // RecyclerView still handle the touch for scrolling.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        chatInput.updateEditView(ChatInput.InputMode.NONE);
                        break;
                }
                return false;
            }
        });
        // The presenter is started last, because it may call back into showMessage and needs the
        // adapter and layout manager to exist already.
        mPresenter.start();
    }
    /**
     * onResume Call
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * onPause Call
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Runs each time the screen leaves the foreground, not only when it closes.
        mPresenter.readMessages();
    }
    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with mPresenter.start() in onCreate.
        mPresenter.stop();
    }
    /**
     * 将一条消息放置在message list当中
     * @param msg
     */
    @Override
    public void showMessage(TIMMessage msg) {
        // A null message is treated as a request to refresh the adapter only.
        if(msg==null){
            chatAdapter.notifyDataSetChanged();
        }else {
            Message message = MessageFactory.getMessage(msg);
            if(message!=null){
                // setHasTime receives the previous newest message, so the new item can be compared
                // with its predecessor. The first item in an empty list gets null.
                if(messageList.size()==0){// 列表中没有项
                    message.setHasTime(null);
                }else {
                    message.setHasTime(messageList.get(messageList.size()-1).getMessage());
                }
                messageList.add(message);
                chatAdapter.notifyDataSetChanged();
                // Each appended message scrolls the list to the bottom.
                linearLayoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }
    /**
     * 将List的列表放置到message list当中(显示一个列表的历史消息)
     * @param msgs
     */
    @Override
    public void showMessage(List<TIMMessage> msgs) {
        int loadCount = 0;
        // Input is newest first, and each item is inserted at index 0. For msgs=[C,B,A]: C gets B
        // and the list is [C]; B gets A and the list is [B,C]; A gets null and the list is
        // [A,B,C]. msgs.get(i+1) is therefore the older neighbour that ends up directly above each
        // item. Deleted or unconvertible messages are skipped and not counted.
        for(int i=0;i< msgs.size();++i){
            Message message = MessageFactory.getMessage(msgs.get(i));
            if(message!=null){
                if(msgs.get(i).status()==TIMMessageStatus.HasDeleted){
                    continue;
                }
                loadCount++;
                if(i!=msgs.size()-1){
                    message.setHasTime(msgs.get(i+1));
                    messageList.add(0,message);
                }else{
                    message.setHasTime(null);
                    messageList.add(0,message);
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
        // On a first load, loadCount equals the item count, so it is reduced by one to land on the
        // last row. For example, 20 items on an empty list scroll to 19. When 20 older items are
        // added above 15 existing ones, position 20 is the previous top row, so the reader keeps
        // their place.
        if(loadCount!=0 && loadCount==chatAdapter.getItemCount()){
            loadCount--;
        }
        if(loadCount!=0) {
            linearLayoutManager.scrollToPositionWithOffset(loadCount, 0);
        }
    }
    /**
     * Clear all message from message list
     */
    @Override
    public void clearAllMessage() {
        messageList.clear();
        chatAdapter.notifyDataSetChanged();
    }
    /**
     * When success send message will call
     * @param message
     */
    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }
    /**
     * when send fail will call
     * @param code 错误码
     * @param desc 错误描述
     * @param timMessage 消息
     */
    @Override
    public void    onSendMessageFail(int code, String desc, TIMMessage timMessage) {
    }
    /**
     * 发送图片消息
     */
    @Override
    public void sendImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
        // SELECT PHOTO
    }
    /**
     * 发送拍照
     */
    @Override
    public void sendPhoto() {
        // Take a photo and save it to a temporary directory
        if (!PermissionHelper.requestCameraPermission(this)) {
            return;
        }
        // Capture a photo
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only go on if a camera app can handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Created a temporary picture of the file path of
            File file = new File(FileUtils.createTimestampedPath("tmp","jpg"));
            //Track a picture path for later use
            if (file != null) {
                fileUri = Uri.fromFile(file);
            }
            //uri address set into intent for later access
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
    /**
     * 发送文本
     */
    @Override
    public void sendText() {
        Message message = new TextMessage(chatInput.getText());
        mPresenter.sendMessage(message.getMessage());
        chatInput.setText("");
    }
    /**
     * 发送文件
     */
    @Override
    public void sendFile() {
    }
    /**
     * 开始发送语音
     */
    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }
    /**
     * 结束发送语音
     */
    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        // Recording is stopped before the cancel and length checks, so a cancelled or too-short
        // clip is simply not sent.
        recorder.stopRecording();
        if (!voiceSendingView.isCancel()) {
            // A recorded interval below 1 shows the too-short toast instead of sending.
            if (recorder.getTimeInterval() < 1L) {
                Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
            } else {
                Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
                mPresenter.sendMessage(message.getMessage());
            }
        }
    }
    /**
     * 发送视频
     */
    @Override
    public void sendVideo(String path) {
        Message message = new VideoMessage(getBaseContext(),path);
        mPresenter.sendMessage(message.getMessage());
    }

    /**
     * 正在发送
     */
    @Override
    public void sending() {
    }
    /**
     * 取消发送语音
     */
    @Override
    public void cancelSendVoice() {
        voiceSendingView.showCancel();
    }

    /**
     * 返回到开始发送语音
     */
    @Override
    public void backStartSendVoice() {
        voiceSendingView.backStart();
    }
    @Override
    public void showDraft(TIMMessageDraft TIMMessageDraft) {
    }
    @Override
    public void moveToLastPosition() {
        linearLayoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
    }
    /**
     * Make InputViewMode changed to NONE Mode
     */
    @Override
    public void changeInputTypeToNone() {
        chatInput.updateEditView(ChatInput.InputMode.NONE);
    }
    /**
     * 给TextView的点击事件
     */
    @OnClick(R.id.toolBar_title)
    public void onToolBarTitle(){
        // is Input Text
        sendText();
    }
    /**
     * 给Previous Nav加上点击事件
     */
    @OnClick(R.id.previous_nav)
    public void onPreviousNav(){
        finish();
    }
    /**
     * 给NextNav添加响应事件
     */
    @OnClick(R.id.next_nav)
    public void onNextNav(){
        startActivityForResult("amaze://chat-setting?identify=" + identify,CHAT_SETTING);
    }
    /**
     * 回调主方法
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // from camera
        if(requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE){
            // Camera and gallery results both route to the preview screen. Only a confirmed
            // preview (IMAGE_PREVIEW) actually sends the image.
            if(resultCode == RESULT_OK){
                if(fileUri!=null){
                    String path = fileUri.getPath();
                    showImagePreview(path);
                }
            }
        }else if(requestCode == IMAGE_STORE){ // 从provider
            if(resultCode == RESULT_OK && data !=null){
                showImagePreview(FileUtil.getFilePath(this,data.getData()));
            }
        }else if(requestCode == IMAGE_PREVIEW){
            if(resultCode == RESULT_OK){
                // isOri defaults to false when the preview does not supply it, and it is passed
                // through to ImageMessage.
                boolean isOri = data.getBooleanExtra("isOri",false);
                String path = data.getStringExtra("path");
                Log.e("checkfile", "send::::" + path);
                File file = new File(path);
                if (file.exists() && file.length()>0){
                    Log.e("checkfile", "send::success::" + path);
                    // 10*1024*1024 = 10,485,760 bytes. Larger files show a toast and are not sent.
                    // An empty or missing file is rejected by the check above.
                    if(file.length() > 10*1024 * 1024){
                        Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    }else {
                        Message msg = new ImageMessage(path,isOri);
                        mPresenter.sendMessage(msg.getMessage());
                    }
                }else{
                    Log.e("checkfile", "send::error::" + path);
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        }else if(requestCode == CHAT_SETTING && resultCode == ChatSettingActivity.INTENT_RESPONSE_SCCUESS){
            clearAllMessage();
            mPresenter.getMessage(null);
        }
    }
    /**
     * 显示图片的预览类
     * @param path
     */
    private void showImagePreview(String path) {
        // A null path, for example when FileUtil cannot resolve the gallery Uri, silently skips
        // the preview.
        if (path != null) {
            startActivityForResult("amaze://image-preview?path=" + path,IMAGE_PREVIEW);
        }
    }

    /**
     * Scans every friend group's profiles for a matching identifier and wraps the first match in
     * FriendProfile. It returns null when the group list is null or nothing matches.
     */
    public FriendProfile secondCheckProfile(String identify) {
        List<TIMFriendGroup> friendGroupList = TIMFriendshipProxy.getInstance().getFriendsByGroups(null);
        if (friendGroupList != null) {
            for (TIMFriendGroup timFriendGroup : friendGroupList) {
                List<TIMUserProfile> profiles = new ArrayList<>();
                profiles = timFriendGroup.getProfiles();
                for (TIMUserProfile t : profiles) {
                    if (t.getIdentifier().equals(identify)) {
                        return new FriendProfile(t);
                    }
                }
            }
        }else {
            return null;
        }
        return null;
    }
}
