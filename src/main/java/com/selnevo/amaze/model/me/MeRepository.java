/*
 * Lazily created singleton that wraps a Retrofit MeService for the current user's data. It covers
 * videos, interest images, system and comment messages, notice counts and phone or mail binding.
 * Each method enqueues one asynchronous call and reports through Callbacks.ForwardingCallback.
 * Paged lists use startId as the cursor and a fixed page size of 20.
 */
package com.selnevo.amaze.model.me;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.base.Callbacks;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.amaze.model.models.GUidInfo;
import com.selnevo.amaze.model.models.InterestImage;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.model.models.MessageList;
import com.selnevo.amaze.model.models.NoticeCount;
import com.selnevo.amaze.service.MeService;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.framework.net.NetworkUtils;

import java.util.List;
import java.util.Set;

public class MeRepository {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile MeRepository instance;

    private MeService meService;

    public static MeRepository getInstance() {
        if (instance == null) {
            synchronized (MeRepository.class) {
                if (instance == null) {
                    instance = new MeRepository();
                }
            }
        }
        return instance;
    }

    private MeRepository() {
        this.meService = AppInitializer.createRetrofitBuilder()
                .baseUrl("https://api.sample-app.example/")
                .build()
                .create(MeService.class);
    }

    public void loadMyVideos(String startId, NetworkUtils.ResultListener<ListData<Card>> result) {
        // Page size is fixed at 20; startId picks where the next page begins.
        meService.getMyVideoList(startId, 20).enqueue(new Callbacks.ForwardingCallback<ListData<Card>>(result));
    }

    public void loadInterestImages(NetworkUtils.ResultListener<List<InterestImage>> result) {
        meService.getInterestImageList().enqueue(new Callbacks.ForwardingCallback<>(result));
    }

    public void changeInterestImages(Set<String> interestImageSet, NetworkUtils.ResultListener<Void> result) {
        // The selected ids are joined with "," into the single string the service accepts, so the
        // whole selection is sent in one call.
        String interestIds = StringUtils2.join(interestImageSet, ",");
        meService.changeInterestImage(interestIds).enqueue(new Callbacks.ForwardingCallback<Void>(result));
    }

    public void loadSystemMessages(String startId, NetworkUtils.ResultListener<MessageList<Message>> result) {
        // The "system" type string and page size 20 are fixed here, so callers supply only the
        // paging cursor.
        meService.getSystemMessage("system", startId, 20).enqueue(new Callbacks.ForwardingCallback<MessageList<Message>>(result));
    }

    public void loadCommentMessages(String startId, NetworkUtils.ResultListener<MessageList<CommentMessage>> result) {
        // Same paging as system messages, with the "comment" type string.
        meService.getCommentMessage("comment", startId, 20).enqueue(new Callbacks.ForwardingCallback<>(result));
    }

    public void markSystemMessageRead(int messageId) {
        // No listener is passed, so the caller is never told whether marking succeeded.
        meService.markHasRead(messageId, "system").enqueue(new Callbacks.ForwardingCallback<>(null));
    }

    public void markCommentMessageRead(int messageId) {
        // Same as markSystemMessageRead, but with the "comment" type string.
        meService.markHasRead(messageId, "comment").enqueue(new Callbacks.ForwardingCallback<>(null));
    }

    public void loadNoticeCount(NetworkUtils.ResultListener<NoticeCount> result) {
        // The notice count request takes no arguments.
        meService.getNoticeCount().enqueue(new Callbacks.ForwardingCallback<>(result));
    }

    public void loadGuidInfo(NetworkUtils.ResultListener<GUidInfo> result) {
        meService.getGuidInfo().enqueue(new Callbacks.ForwardingCallback<GUidInfo>(result));
    }

    public void bindPhone(String phone, String captcha, String password, NetworkUtils.ResultListener<Void> result) {
        // Sends the phone number, captcha and password together in one request.
        meService.bindPhone(phone, captcha, password).enqueue(new Callbacks.ForwardingCallback<Void>(result));
    }

    public void bindMail(String mail, String captcha, String password, NetworkUtils.ResultListener<Void> result) {
        // Same as bindPhone, with a mail address in place of the phone number.
        meService.bindMail(mail, captcha, password).enqueue(new Callbacks.ForwardingCallback<>(result));
    }

    public void bindPhoneWithoutPass(String phone, String captcha, String enAndType, NetworkUtils.ResultListener<Void> result) {
        // Unlike bindPhone, only the phone number and captcha are sent to the service.
        meService.bindPhoneWithoutPass(phone, captcha).enqueue(new Callbacks.ForwardingCallback<>(result));
    }

    public void bindMailWithoutPass(String mail, String captcha, String enAndType, NetworkUtils.ResultListener<Void> result) {
        // Only the mail address and captcha are sent to the service.
        meService.bindMailWithoutPass(mail, captcha).enqueue(new Callbacks.ForwardingCallback<>(result));
    }

}
