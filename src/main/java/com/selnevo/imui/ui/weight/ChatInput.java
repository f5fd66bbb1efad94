/*
 * Provides a chat input bar that switches among a text field with the soft keyboard, a
 * hold-to-talk voice panel and an expandable panel of image, photo and video actions. initView
 * inflates the layout, binds it with ButterKnife and then attaches listeners in initEvents. Clicks
 * and focus changes go to updateEditView, which first undoes the current mode through
 * leavingCurrentState and then shows the new one. User actions are forwarded to a
 * ChatContract.View that must be set through setChatView before the buttons or the voice panel are
 * used. The inputMode, hold and cancel flags are shared by the touch handler and updateVoiceView.
 */
package com.selnevo.imui.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.imui.R;
import com.selnevo.imui.presentation.presenter.ChatContract;
import com.selnevo.support.framework.permission.PermissionHelper;

public class ChatInput extends RelativeLayout {

    /**
     * NONE is the starting state and shows no extra panel. VIDEO has no branch in updateEditView,
     * so switching to it only undoes the previous mode.
     */
    public enum InputMode {TEXT, VOICE, MORE, VIDEO, NONE}

    @BindView
    EditText editText;
    @BindView
    ImageButton btnAdd;
    @BindView
    ImageButton btnSend;
    @BindView
    ImageButton btnVoice;
    @BindView
    ImageButton btnKeyboard;
    @BindView
    TextView voicePanel;
    @BindView
    LinearLayout textPanel;
    @BindView
    LinearLayout btnImage;
    @BindView
    LinearLayout btnPhoto;
    @BindView
    LinearLayout btnVideo;
    @BindView
    LinearLayout morePanel;


    /**
     * Set true only when the text holds a non-whitespace character. setSendBtn reads it to decide
     * between btnSend and btnAdd.
     */
    private boolean isSendVisible;
    /**
     * updateEditView compares against this to skip repeated switches, and leavingCurrentState
     * reads it to know which mode to undo.
     */
    private InputMode inputMode = InputMode.NONE;
    /**
     * Receives every send, voice and scroll action. It is null until setChatView is called, and
     * only the text watcher checks it for null.
     */
    private ChatContract.View chatView;
    /**
     * Y position of the finger at ACTION_DOWN on voicePanel. Each move event is measured against
     * it.
     */
    private float tempY = 0;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on voicePanel.
     */
    private boolean isHoldVoiceBtn;
    /**
     * True while the finger is at least the cancel offset above tempY.
     */
    private boolean isCancelVoiceBtn;


    public ChatInput(Context context) {
        super(context);
        initView(context);
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(final Context mContext) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the child
        // views by id inside it.
        LayoutInflater.from(mContext).inflate(R.layout.chat_input, this);
        ButterKnife.bind(this);

        // At construction any existing text shows btnSend, even text made only of spaces. The
        // watcher later trims the text before deciding.
        isSendVisible = editText.getText().length() == 0 ? false : true;
        setSendBtn();

        initEvents();
    }

    public void initEvents() {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // Only gaining focus matters; losing focus leaves the mode unchanged.
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateEditView(InputMode.TEXT);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher(){

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only text counts as empty: "  " gives false and " a" gives true.
            isSendVisible = s != null && s.length() > 0 && s.toString().trim().length() != 0;
            setSendBtn();
            // sending() fires on every change that leaves non-blank text, not only on the first
            // one.
            if (isSendVisible && chatView != null) {
              chatView.sending();
            }
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });

        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true below keeps voicePanel receiving the rest of the gesture after
                // ACTION_DOWN.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tempY = event.getY();
                        isHoldVoiceBtn = true;
                        isCancelVoiceBtn = false;
                        updateVoiceView();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // The gesture was taken away, not released: stop recording, send nothing.
                        chatView.cancelSendVoice();
                        // fall through
                    case MotionEvent.ACTION_UP:
                        isHoldVoiceBtn = false;
                        isCancelVoiceBtn = false;
                        updateVoiceView();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        // Sliding up at least this far switches to "cancel" mode
                        float offset = 300f;
                        // Example: a press at y=900 that moves to y=650 gives 250, which is under
                        // 300, so it is not cancelling. A move to y=550 gives 350, which turns
                        // cancel mode on. updateVoiceView runs only when the flag flips, not on
                        // every move.
                        if (tempY - moveY < offset) {
                            if (isCancelVoiceBtn) {
                                isCancelVoiceBtn = false;
                                updateVoiceView();
                            }
                        } else {
                            if (!isCancelVoiceBtn) {
                                isCancelVoiceBtn = true;
                                updateVoiceView();
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @OnClick
    public void onBtnSend() {
        // Sending is left to chatView; this view does not read or clear the field here.
        chatView.sendText();
    }

    @OnClick
    public void onBtnVoice() {
        Activity activity = (Activity) getContext();
        if (activity != null) {
            // VOICE mode is entered only when PermissionHelper reports the record-audio permission
            // as granted; otherwise the mode is left unchanged.
            if (PermissionHelper.requestRecordAudioPermission(activity)) {
                updateEditView(InputMode.VOICE);
            }
        }
    }

    @OnClick
    public void onBtnImage() {
        chatView.sendImage();
    }

    @OnClick
    public void onBtnPhoto() {
        chatView.sendPhoto();
    }

    @OnClick
    public void onBtnKeyBoard() {
        updateEditView(InputMode.TEXT);
    }

    @OnClick
    public void onBtnAdd() {
        // Works as a toggle: from MORE it returns to TEXT, and from any other mode it opens MORE.
        updateEditView(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
    }

    @OnClick
    public void onBtnVideo() {
        // The video dialog needs the support fragment manager, so with any context other than a
        // FragmentActivity the click does nothing.
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            if (PermissionHelper.requestCameraAndAudioPermissions(activity)) {
                VideoInputDialog.show(activity.getSupportFragmentManager());
            }
        }
    }

    /**
     * btnAdd and btnSend share one slot, and exactly one of them is visible at a time.
     */
    private void setSendBtn() {
        if (isSendVisible) {
            btnAdd.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }
    }

    public void updateEditView(InputMode toggle) {
        // Choosing the current mode again does nothing. NONE is also ignored while in VOICE, so
        // the voice panel stays up.
        if (inputMode == toggle
            || (toggle == InputMode.NONE && inputMode == InputMode.VOICE)) {
            return;
        }
        // leavingCurrentState has to run while inputMode still holds the old mode, before the
        // assignment below.
        leavingCurrentState();
        inputMode = toggle;
        switch (toggle) {
            case TEXT:
                // inputMode is already TEXT at this point, so the focus listener triggered by
                // requestFocus returns at once instead of running this switch again. The keyboard
                // and the scroll to the last message happen only if the field actually takes
                // focus.
                if (editText.requestFocus()) {
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    chatView.moveToLastPosition();
                }
                break;
            case VOICE:
                voicePanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                btnVoice.setVisibility(View.GONE);
                btnKeyboard.setVisibility(View.VISIBLE);
                break;
            case MORE:
                morePanel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void leavingCurrentState() {
        // Each case undoes exactly what the matching branch of updateEditView showed.
        switch (inputMode) {
            case TEXT:
                // Hides the keyboard through the window token of the activity's currently focused
                // view, then removes focus from the field.
                View view = ((Activity) getContext()).getCurrentFocus();
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                editText.clearFocus();

                break;
            case VOICE:
                voicePanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                btnVoice.setVisibility(View.VISIBLE);
                btnKeyboard.setVisibility(View.GONE);
                break;
            case MORE:
                morePanel.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void updateVoiceView() {
        // While held, each call runs startSendVoice and then cancelSendVoice or
        // backStartSendVoice, depending on the cancel flag. On release it restores the label and
        // background and calls endSendVoice. It runs on press, on each flip of the cancel flag and
        // on release.
        if (isHoldVoiceBtn) {
            voicePanel.setText(getResources().getString(R.string.chat_release_send));
            voicePanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_voice_pressed));
            chatView.startSendVoice();
            if (isCancelVoiceBtn) {
                chatView.cancelSendVoice();
            } else {
                chatView.backStartSendVoice();
            }
        } else {
            voicePanel.setText(getResources().getString(R.string.chat_press_talk));
            voicePanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_voice_normal));
            chatView.endSendVoice();
        }
    }

    public Editable getText() {
        // Returns the live Editable, so edits made through it reach the field and trigger the text
        // watcher.
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setChatView(ChatContract.View chatView) {
        // Must be called before the buttons or the voice panel are used, since those paths call
        // chatView directly.
        this.chatView = chatView;
    }
}
