package com.selnevo.moments_topic.service;

import com.selnevo.moments_topic.model.BaseMomentListModel;
import com.selnevo.moments_topic.model.BaseMomentListModelForPreCommentModel;
import com.selnevo.moments_topic.model.BaseMomentListModelForPreMomentModel;
import com.selnevo.moments_topic.model.BulletinModel;
import com.selnevo.moments_topic.model.PreCommentModel;
import com.selnevo.moments_topic.model.PreMomentModel;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.model.UploadMomentBody;
import com.selnevo.moments_topic.model.UserMapModel;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 动态&话题的服务
 */
public interface MomentService {

    /**
     * 获取好友动态列表(卡片)
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回动态列表
     */
    @GET("status/friend/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getFriendCardList(@Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取关注动态列表(卡片)
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回动态列表
     */
    @GET("status/follow/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getFollowCardList(@Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取建议动态列表(卡片)
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回建议动态列表
     */
    @GET("suggest/status/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getSuggestCardList(@Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取特定用户的动态列表(卡片)
     * @param userId 用户ID
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回特定用户的动态列表
     */
    @GET("status/user/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getStatusUserList(@Query("leappId") String userId, @Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取话题动态列表(最新排序)
     * @param id 话题ID
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回话题动态列表(最新排序)
     */
    @GET("topic/upToDate/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getTopicUpToDateList(@Query("id") Long id, @Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取话题动态列表(热门排序)
     * @param id 话题ID
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回话题动态列表(热门排序)
     */
    @GET("topic/hot/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getTopicHotList(@Query("id") Long id, @Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取收藏的动态列表
     * @param offset 当前偏移量
     * @param size 请求分页数量
     * @return 返回动态列表
     */
    @GET("status/favourite/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getStatusFavouriteList(@Query("offset") int offset, @Query("size") int size);

    /**
     * 获取动态列表(最新排序)
     * @param lastId 分页用的最后一条编号
     * @param count 数量
     * @return 返回动态列表(最新排序)
     */
    @GET("status/upToDate/list.json")
    Observable<ResponseData<BaseMomentListModelForPreMomentModel>> getStatusUpToDateList(@Query("lastId") String lastId, @Query("count") String count);

    /**
     * 获取话题列表
     * @param offset 当前偏移量
     * @param size 请求分页数量
     * @return 返回话题列表
     */
    @GET("topic/list.json")
    Observable<ResponseData<BaseMomentListModel<TopicModel>>> getTopicList(@Query("offset") int offset, @Query("size") int size);


    /**
     * 获取推荐话题列表
     */
    @GET("suggest/topic/list2.json")
    Observable<ResponseData<BaseMomentListModel<TopicModel>>> getSuggestTopicList();

    /**
     * 获取公告列表
     */
    @GET("suggest/bulletin/list2.json")
    Observable<ResponseData<BaseMomentListModel<BulletinModel>>> getBulletinList();

    /**
     * 查看话题
     */
    @GET("topic/show.json")
    Observable<ResponseData<TopicModel>> showTopic(@Query("id") long id);

    /**
     * 发布动态
     */
    @Headers("Content-Type: application/json")
    @POST("status/post.json")
    Observable<ResponseData<Void>> publishMoment(@Body UploadMomentBody body);

    /**
     * 查看动态
     * @param statusId 状态ID
     *
     */
    @GET("status/show.json")
    Observable<ResponseData<PreMomentModel>> showMoment(@Query("id") Long statusId);

    /**
     * 删除动态
     * @param statusId 状态ID
     *
     */
    @GET("status/delete.json")
    Observable<ResponseData<Void>> deleteMoment(@Query("id") Long statusId);


    /**
     * 获取某条动态的可见用户列表
     * @param statusId 状态ID
     *
     */
    @GET("status/visible/get.json")
    Observable<ResponseData<List<UserMapModel>>> getStatusVisible(@Query("id") Long statusId);


    /**
     * 喜欢
     */
    @GET("status/like/add.json")
    Observable<ResponseData<Void>> thumbUp(@Query("id") Long id);


    /**
     * 取消喜欢
     */
    @GET("status/like/delete.json")
    Observable<ResponseData<Void>> thumbDown(@Query("id") Long id);

    /**
     * 收藏
     */
    @GET("status/favourite/add.json")
    Observable<ResponseData<Void>> addFavourite(@Query("id") Long id);

    /**
     * 取消收藏
     */
    @GET("status/favourite/delete.json")
    Observable<ResponseData<Void>> deleteFavourite(@Query("id") Long id);


    /**
     * 提交动态评论
     * @param id 动态ID
     * @param replyId 若是回复评论所需要传的评论ID
     * @param message 评论内容
     * @return 返回评论
     */
    @GET("status/comment/add.json")
    Observable<ResponseData<PreCommentModel>> addComment(@Query("id") Long id, @Query("replyId") Long replyId, @Query("message") String message);

    /**
     * 删除动态评论
     * @param commentId 评论ID
     * @return 删除返回空数据
     */
    @GET("status/comment/delete.json")
    Observable<ResponseData<Void>> deleteComment(@Query("commentId") Long commentId);


    /**
     * 获取动态评论列表
     * @param id 动态ID
     * @param lastId 分页用的最后一条编号
     * @return 返回评论列表
     */
    @GET("status/comment/list.json")
    Observable<ResponseData<BaseMomentListModelForPreCommentModel>> getCommentListByMomentId(@Query("id") Long id, @Query("lastId") String lastId);

}
