/*
 * Declares the Retrofit endpoints for the moments timeline: card feeds and history, comments, star
 * following, thumbs-up, favourites, comment notifications, publishing, deleting and the user's
 * uploaded videos. Every call returns an RxJava Observable of the server's ResponseData wrapper,
 * with Void where only the status matters, and no request is sent until something subscribes. List
 * endpoints page with last_id and count, both passed as strings.
 */
package com.selnevo.support.momentsmodule.service;

import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.NotifyBubble;
import com.selnevo.support.momentsmodule.model.entity.NotifyItem;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;
import com.selnevo.moments_topic.model.UploadMomentBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MomentListService {

    /**
     * Paged by the last_id and count query strings; Retrofit leaves a null argument out of the
     * URL.
     */
    @GET("timeline/card/list")
    Observable<ResponseData<BaseListModel<MomentJsonResponse>>> getCardList(@Query("last_id") String lastId, @Query("count") String count);


    /**
     * Same paging as getCardList, narrowed by leapp_id.
     */
    @GET("timeline/card/history")
    Observable<ResponseData<BaseListModel<MomentJsonResponse>>> getHistoryCardList(@Query("leapp_id") String leappId, @Query("last_id") String lastId, @Query("count") String count);


    /**
     * Comment pages for one card; only last_id is sent, with no count.
     */
    @GET("timeline/comment/list")
    Observable<ResponseData<BaseListModel<CommentModel>>> getCommentListFromCardDetail(@Query("card_id") String cardId, @Query("last_id") String last_id);

    /**
     * Follow and unfollow both use GET with leapp_id and carry no data beyond the ResponseData
     * status.
     */
    @GET("star/follow")
    Observable<ResponseData<Void>> followStar(@Query("leapp_id") String leapp_id);

    /**
     * Counterpart of followStar, with the same parameter and reply shape.
     */
    @GET("star/unfollow")
    Observable<ResponseData<Void>> unfollowStar(@Query("leapp_id") String leapp_id);

    /**
     * The only POST in this interface: the body object is serialized by the Retrofit converter and
     * sent with a JSON content type.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("timeline/publish")
    Observable<ResponseData<Void>> publishMoment(@Body UploadMomentBody uploadMomentBody);

    /**
     * 动态收藏列表
     */
    @GET("timeline/favourite/list")
    Observable<ResponseData<BaseListModel<MomentJsonResponse>>> getMomentsFavouriteList(@Query("last_id") String lastId, @Query("count") String count);

    /**
     * 动态点赞
     */
    @GET("timeline/thumb")
    Observable<ResponseData<Void>> thumbUp(@Query("card_id") String cardId);

    /**
     * 动态取消点赞
     */
    @GET("timeline/unthumb")
    Observable<ResponseData<Void>> thumbDown(@Query("card_id") String cardId);

    /**
     * 动态收藏
     */
    @GET("timeline/favourite/add")
    Observable<ResponseData<Void>> addFavourite(@Query("card_id") String cardId);

    /**
     * 动态取消收藏
     */
    @GET("timeline/favourite/delete")
    Observable<ResponseData<Void>> deleteFavourite(@Query("card_id") String cardId);

    /**
     * 动态添加评论/回复评论
     */
    @GET("timeline/comment/add")
    Observable<ResponseData<CommentModel>> addComment(@Query("card_id") String cardId, @Query("message") String message, @Query("reply_id") String replyId);

    /**
     * 动态删除评论/回复评论
     */
    @GET("timeline/comment/delete")
    Observable<ResponseData<Void>> deleteComment(@Query("card_id") String cardId, @Query("comment_id") String commentId);

    /**
     * 获取评论消息的气泡（未读消息数目）
     */
    @GET("timeline/comment/notify/bubble")
    Observable<ResponseData<NotifyBubble>> getCommentNotifyBubble();

    /**
     * 获取所有评论消息列表
     */
    @GET("timeline/comment/notify/list")
    Observable<ResponseData<List<NotifyItem>>> getCommentNotifyList();

    /**
     * 获取单个动态详情内容
     */
    @GET("timeline/card")
    Observable<ResponseData<MomentJsonResponse>> getCardDetail(@Query("card_id") String cardId);

    /**
     * 获取动态列表的收藏的数据
     */
    @GET("video/get_favourite_list")
    Observable<ResponseData<BaseListModel<Card>>> getFavouriteList(@Query("last_id") String lastId, @Query("count") String count);

    /**
     * 删除一个动态
     */
    @GET("timeline/delete")
    Observable<ResponseData<Void>> deleteMoment(@Query("card_id") String cardId);

    /**
     * Returns Card items like getFavouriteList rather than MomentJsonResponse, with the same
     * last_id and count paging.
     */
    @GET("me/get_video_list")
    Observable<ResponseData<BaseListModel<Card>>> getUploadList(@Query("last_id") String lastId, @Query("count") String count);

}
