/*
 * Wraps friend operations of the IM SDK's TIMFriendshipManager behind one shared instance. Each
 * method builds the SDK request, issues it asynchronously and maps the SDK callback onto success()
 * or errorMsg(). An SDK error passes on its description, while a per-friend result with an
 * unaccepted status passes on the status enum's name. The class keeps no state of its own, so its
 * methods may be called in any order.
 */
package com.selnevo.imui.manager;

import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMCallBack;
import com.tencent.TIMDelFriendType;
import com.tencent.TIMFriendAddResponse;
import com.tencent.TIMFriendResponseType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * Friend operations on the IM side, each reported to one CallBackListener: success() or
 * errorMsg with the SDK's reason.
 */
public class IMManager {

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final IMManager instance = new IMManager();

    private IMManager() {
    }

    public static IMManager getInstance() {
        return instance;
    }

    public interface CallBackListener {
        void success();

        void errorMsg(String s);
    }

    /**
     * Sends a friend request with this message (the peer sees it with the request); a request left
     * pending (the peer must confirm) counts as success.
     */
    public void addFriend(String identify, String remark, final CallBackListener listener) {
        TIMAddFriendRequest request = new TIMAddFriendRequest();
        request.setIdentifier(identify);
        request.setAddWording(remark);
        // The list holds exactly one request, so the result for it is read as results.get(0).
        TIMFriendshipManager.getInstance().addFriend(Collections.singletonList(request),
                new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        listener.errorMsg(desc);
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> results) {
                        TIMFriendStatus status = results.get(0).getStatus();
                        // Unlike report(), a pending status counts as success here, since the
                        // request then waits for the peer to confirm.
                        if (status == TIMFriendStatus.TIM_FRIEND_STATUS_SUCC
                                || status == TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING) {
                            listener.success();
                        } else {
                            // errorMsg receives the enum constant's name, not a readable message.
                            listener.errorMsg(status.name());
                        }
                    }
                });
    }

    /**
     * Accepts the friend request received from identify, adding them as a friend.
     */
    public void acceptFriend(String identify, final CallBackListener listener) {
        TIMFriendAddResponse response = new TIMFriendAddResponse(identify);
        // AgreeAndAdd both accepts the request and adds the requester as a friend on this side.
        response.setType(TIMFriendResponseType.AgreeAndAdd);
        TIMFriendshipManager.getInstance().addFriendResponse(response, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                listener.errorMsg(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // Only TIM_FRIEND_STATUS_SUCC is success here; any other status goes to errorMsg
                // as its name.
                report(result, listener);
            }
        });
    }

    /**
     * Deletes the friend on both sides.
     */
    public void delFriend(String identify, final CallBackListener listener) {
        TIMAddFriendRequest request = new TIMAddFriendRequest();
        request.setIdentifier(identify);
        // TIM_FRIEND_DEL_BOTH removes the friendship for both users; the request object only
        // carries the identifier.
        TIMFriendshipManager.getInstance().delFriend(TIMDelFriendType.TIM_FRIEND_DEL_BOTH,
                Collections.singletonList(request), new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        listener.errorMsg(desc);
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> results) {
                        report(results.get(0), listener);
                    }
                });
    }

    public void setRemark(String identify, String remark, final CallBackListener listener) {
        // TIMCallBack carries no per-friend status, so SDK success maps straight to success().
        TIMFriendshipManager.getInstance().setFriendRemark(identify, remark, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                listener.errorMsg(desc);
            }

            @Override
            public void onSuccess() {
                listener.success();
            }
        });
    }

    /**
     * Shared by acceptFriend and delFriend. Unlike addFriend, it accepts no pending status.
     */
    private static void report(TIMFriendResult result, CallBackListener listener) {
        if (result.getStatus() == TIMFriendStatus.TIM_FRIEND_STATUS_SUCC) {
            listener.success();
        } else {
            listener.errorMsg(result.getStatus().name());
        }
    }
}
