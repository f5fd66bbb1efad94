/*
 * Client for the moments server: each public method calls one MomentService endpoint and reports
 * to a listener. Every call goes through onMain, which runs the request on the io scheduler. Each
 * call subscribes a MomentBaseSubscriber whose onFilterNext result or onMsg text is forwarded to
 * one of two listener interfaces. Calls with no payload go through voidSubscriber. Moment pages go
 * through momentListSubscriber, which converts the server's page, with its user map, into
 * MomentModel items. Topic and bulletin answers are passed on as sent, or as their data list.
 */
package com.selnevo.moments_topic.manager;

import com.selnevo.support.momentsmodule.base.MomentBaseSubscriber;
import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.BaseMomentListModelForPreCommentModel;
import com.selnevo.moments_topic.model.BaseMomentListModelForPreMomentModel;
import com.selnevo.moments_topic.model.BasicUserModel;
import com.selnevo.moments_topic.model.BulletinModel;
import com.selnevo.moments_topic.model.CommentModel;
import com.selnevo.moments_topic.model.MomentModel;
import com.selnevo.moments_topic.model.PreCommentModel;
import com.selnevo.moments_topic.model.PreMomentModel;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.model.UploadMomentBody;
import com.selnevo.moments_topic.model.UserMapModel;
import com.selnevo.moments_topic.service.MomentService;
import com.selnevo.support.accountmodule.AccountConstant;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.net.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The moments and topics calls of the moments server (MomentService), one method per endpoint.
 * Answers come back on the main thread; moments and comments arrive with their users given by id
 * and are handed on with the users filled in.
 */
public class MomentManager {
    /**
     * Page size of every list asked for.
     */
    private static final int PAGE_COUNT = 20;

    /**
     * volatile so that a thread passing the unlocked null check sees a fully constructed instance
     * under double-checked locking.
     */
    private static volatile MomentManager instance;

    public static MomentManager getInstance() {
        if (instance == null) {
            synchronized (MomentManager.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one manager.
                if (instance == null) {
                    instance = new MomentManager();
                }
            }
        }
        return instance;
    }

    private MomentService momentService;

    private MomentManager() {
        // The service is built once, with the moments base url read at this moment; a later change
        // to that url does not reach this instance.
        momentService = RetrofitFactory.getInstance().createBuilder()
                .baseUrl(AccountConstant.getBaseMomentUrl())
                .build().create(MomentService.class);
    }

    /**
     * For endpoints whose answer carries no data: success() or errorMsg() is called, and nothing
     * else.
     */
    public interface CallbackListener {
        void success();

        void errorMsg(String errorMsg);
    }

    public interface CallbackReturnTListener<T> {
        void success(T t);

        void errorMsg(String errorMsg);
    }

    /**
     * subscribeOn moves the request and its parsing onto the io scheduler; observeOn delivers the
     * result on the main thread, so listeners may touch views directly.
     */
    private static <T> Observable<ResponseData<T>> onMain(Observable<ResponseData<T>> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared adapter for payload-less calls: onFilterNext maps to success(), and onMsg passes the
     * message text on to errorMsg().
     */
    private static MomentBaseSubscriber<Void> voidSubscriber(final CallbackListener listener) {
        return new MomentBaseSubscriber<Void>() {
            @Override
            public void onFilterNext(Void model) {
                listener.success();
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        };
    }

    /**
     * Converts the page with its own user map before handing it on, so listeners receive
     * MomentModel items rather than the server's PreMomentModel.
     */
    private static MomentBaseSubscriber<BaseMomentListModelForPreMomentModel> momentListSubscriber(
            final CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        return new MomentBaseSubscriber<BaseMomentListModelForPreMomentModel>() {
            @Override
            public void onFilterNext(BaseMomentListModelForPreMomentModel model) {
                listener.success(model.toMomentListModel());
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        };
    }

    public void getFriendCardList(String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        // Cursor-paged: lastId marks where the previous page ended, and the page size is sent as
        // the string "20".
        onMain(momentService.getFriendCardList(lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    public void getFollowCardList(String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getFollowCardList(lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    public void getSuggestCardList(String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getSuggestCardList(lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    public void getStatusUserList(String userId, String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getStatusUserList(userId, lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    public void getTopicUpToDateList(Long topicId, String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getTopicUpToDateList(topicId, lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    public void getTopicHotList(Long topicId, String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getTopicHotList(topicId, lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    /**
     * Offset-paged instead: offset and the page size go as ints, and the next offset is read from
     * the returned page.
     */
    public void getStatusFavouriteList(int offset, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getStatusFavouriteList(offset, PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    public void getStatusUpToDateList(String lastId, CallbackReturnTListener<BaseMomentListModel<MomentModel>> listener) {
        onMain(momentService.getStatusUpToDateList(lastId, "" + PAGE_COUNT)).subscribe(momentListSubscriber(listener));
    }

    /**
     * Topics name no users, so the page is handed on unconverted with its paging fields.
     */
    public void getTopicList(int offset, final CallbackReturnTListener<BaseMomentListModel<TopicModel>> listener) {
        onMain(momentService.getTopicList(offset, PAGE_COUNT)).subscribe(new MomentBaseSubscriber<BaseMomentListModel<TopicModel>>() {
            @Override
            public void onFilterNext(BaseMomentListModel<TopicModel> model) {
                listener.success(model);
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    /**
     * Only the page's data list reaches the listener; hasMore, lastId and nextOffset are dropped.
     */
    public void getSuggestTopicList(final CallbackReturnTListener<List<TopicModel>> listener) {
        onMain(momentService.getSuggestTopicList()).subscribe(new MomentBaseSubscriber<BaseMomentListModel<TopicModel>>() {
            @Override
            public void onFilterNext(BaseMomentListModel<TopicModel> model) {
                listener.success(model.getData());
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    /**
     * As with suggested topics, the listener gets only the data list.
     */
    public void getBulletinList(final CallbackReturnTListener<List<BulletinModel>> listener) {
        onMain(momentService.getBulletinList()).subscribe(new MomentBaseSubscriber<BaseMomentListModel<BulletinModel>>() {
            @Override
            public void onFilterNext(BaseMomentListModel<BulletinModel> model) {
                listener.success(model.getData());
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    public void showTopic(long topicId, final CallbackReturnTListener<TopicModel> listener) {
        onMain(momentService.showTopic(topicId)).subscribe(new MomentBaseSubscriber<TopicModel>() {
            @Override
            public void onFilterNext(TopicModel model) {
                listener.success(model);
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    /**
     * Gives no result back; a caller that needs the new moment must load it again.
     */
    public void publishMoment(UploadMomentBody body, CallbackListener listener) {
        onMain(momentService.publishMoment(body)).subscribe(voidSubscriber(listener));
    }

    public void showMoment(long momentId, final CallbackReturnTListener<MomentModel> listener) {
        onMain(momentService.showMoment(momentId)).subscribe(new MomentBaseSubscriber<PreMomentModel>() {
            @Override
            public void onFilterNext(PreMomentModel model) {
                // A single moment is converted by the no-argument toMomentModel, not against a
                // user map.
                listener.success(model.toMomentModel());
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    public void deleteMoment(Long momentId, CallbackListener listener) {
        // Payload-less: the listener learns only whether the server accepted the delete.
        onMain(momentService.deleteMoment(momentId)).subscribe(voidSubscriber(listener));
    }

    /**
     * The users who may see the moment.
     */
    public void getStatusVisible(Long momentId, final CallbackReturnTListener<List<BasicUserModel>> listener) {
        onMain(momentService.getStatusVisible(momentId)).subscribe(new MomentBaseSubscriber<List<UserMapModel>>() {
            @Override
            public void onFilterNext(List<UserMapModel> model) {
                // Each UserMapModel is converted in the order sent; an empty answer gives an empty
                // list.
                List<BasicUserModel> users = new ArrayList<>();
                for (UserMapModel userMapModel : model) {
                    users.add(userMapModel.userMapModel2basicUserModel());
                }
                listener.success(users);
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    public void thumbUp(long momentId, CallbackListener listener) {
        // Thumbing up, thumbing down and the favourite calls below return nothing, so callers
        // update their own MomentModel flags and counts.
        onMain(momentService.thumbUp(momentId)).subscribe(voidSubscriber(listener));
    }

    public void thumbDown(long momentId, CallbackListener listener) {
        onMain(momentService.thumbDown(momentId)).subscribe(voidSubscriber(listener));
    }

    public void addFavourite(long momentId, CallbackListener listener) {
        onMain(momentService.addFavourite(momentId)).subscribe(voidSubscriber(listener));
    }

    public void deleteFavourite(long momentId, CallbackListener listener) {
        onMain(momentService.deleteFavourite(momentId)).subscribe(voidSubscriber(listener));
    }

    /**
     * replyId is the comment answered, 0 for a comment on the moment itself.
     */
    public void addComment(long momentId, long replyId, String message, final CallbackReturnTListener<CommentModel> listener) {
        onMain(momentService.addComment(momentId, replyId, message)).subscribe(new MomentBaseSubscriber<PreCommentModel>() {
            @Override
            public void onFilterNext(PreCommentModel model) {
                // The new comment's users are resolved against an empty map rather than a user map
                // from the answer.
                listener.success(model.toCommentModel(new HashMap<Long, UserMapModel>()));
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }

    public void deleteComment(Long commentId, CallbackListener listener) {
        // Payload-less: the listener learns only whether the delete succeeded.
        onMain(momentService.deleteComment(commentId)).subscribe(voidSubscriber(listener));
    }

    public void getCommentListByMomentId(long momentId, String lastId, final CallbackReturnTListener<BaseMomentListModel<CommentModel>> listener) {
        // Cursor-paged by lastId, but unlike the moment lists no page size is passed.
        onMain(momentService.getCommentListByMomentId(momentId, lastId)).subscribe(new MomentBaseSubscriber<BaseMomentListModelForPreCommentModel>() {
            @Override
            public void onFilterNext(BaseMomentListModelForPreCommentModel model) {
                // Comments are converted against the page's own user map before reaching the
                // listener.
                listener.success(model.toCommentListModel());
            }

            @Override
            public void onMsg(String msg) {
                listener.errorMsg(msg);
            }
        });
    }
}
