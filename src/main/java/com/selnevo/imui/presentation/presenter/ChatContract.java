/*
 * Defines the MVP contract for one chat screen. The View renders single messages, pages of
 * history, drafts and send results and exposes the input actions (text, image, voice, file, video,
 * photo). The Presenter sends, loads history, marks messages read and is started and stopped with
 * the screen. INTENT_IDENTIFY names the extra that carries the peer id.
 */
package com.selnevo.imui.presentation.presenter;

import com.selnevo.photopicker.base.IBasePresenter;
import com.selnevo.photopicker.base.IBaseView;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

public interface ChatContract {
    String INTENT_IDENTIFY = "identify";

    interface View extends IBaseView {
        void showMessage(TIMMessage message);

        void showMessage(List<TIMMessage> messageList);

        void clearAllMessage();

        void moveToLastPosition();

        void showDraft(TIMMessageDraft draft);

        void onSendMessageSuccess(TIMMessage message);

        void onSendMessageFail(int code, String desc, TIMMessage message);

        void sendImage();

        void sendText();

        void sending();

        void startSendVoice();

        void cancelSendVoice();

        void endSendVoice();

        void backStartSendVoice();

        void sendFile();

        void sendVideo(String videoPath);

        void sendPhoto();

        void changeInputTypeToNone();
    }

    interface Presenter extends IBasePresenter {
        void sendMessage(TIMMessage message);

        void start();

        void stop();

        void readMessages();

        /**
         * In ChatPresenter the argument is passed to the SDK as the paging anchor; start and
         * refresh pass null.
         */
        void getMessage(TIMMessage message);
    }
}
