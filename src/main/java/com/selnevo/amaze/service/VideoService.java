/*
 * Retrofit interface for video operations: detail, metadata edits and upload info, the gift (feel)
 * list and adding a gift, comments, favourites, watch reporting, complaints, tags and deletion.
 * Every endpoint is a GET with query parameters, including those that change state, and each
 * returns an unexecuted Call over ResponseData.
 */
package com.selnevo.amaze.service;

import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Comment;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tag;
import com.selnevo.amaze.model.models.VideoFeels;
import com.selnevo.support.framework.model.ResponseData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoService {
    @GET("video/get_detail")
    Call<ResponseData<Card>> getDetail(@Query("video_id")String videoId);

    /**
     * changeVideoInfo and setVideoInfo both edit metadata, but they use different paths and query
     * names (video_id versus videoId), so the two are not interchangeable.
     */
    @GET("video/change_info")
    Call<ResponseData<Card>> changeVideoInfo(@Query("name")String name,@Query("description")String description,@Query("cover_id")String cover_id,@Query("transmit_id")String transmit_id,@Query("video_id")String video_id,@Query("tags")String tags);

    @GET("video/get_gift_list")
    Call<ResponseData<VideoFeels>> getFeelList(@Query("video_id")String videoId);

    /**
     * A gift is sent as an Integer id, with the video id and an Integer time alongside it.
     */
    @GET("video/add_gift")
    Call<ResponseData<Void>> addFeel(@Query("id")Integer id,
                                     @Query("video_id")String videoId,
                                     @Query("time")Integer time);

    @GET("video/get_comment_list")
    Call<ResponseData<ListData<Comment>>> getCommentList(@Query("video_id")String videoId,
                                                         @Query("last_id")String lastId,
                                                         @Query("count")Integer count);

    @GET("video/add_comment")
    Call<ResponseData<Void>> addComment(@Query("video_id")String videoId,
                                        @Query("message")String message,
                                        @Query("reply_to_user_id")String replyToUserId);

    @GET("video/update.json")
    Call<ResponseData<Void>> setVideoInfo(@Query("videoId")String videoId,
                                          @Query("visible")Integer visible,
                                          @Query("name")String name,
                                          @Query("description")String description,
                                          @Query("image")String image,
                                          @Query("tags")String tags);

    /**
     * setUploadInfo takes cover and video as URLs, not ids, and returns the resulting Card.
     */
    @GET("video/set_upload_info")
    Call<ResponseData<Card>> setUploadInfo(@Query("name")String name,
                                           @Query("description")String description,
                                           @Query("cover_url")String coverUrl,
                                           @Query("video_url")String videoUrl,
                                           @Query("visible")Integer visible,
                                           @Query("tags")String tags);

    @GET("video/get_favourite_list")
    Call<ResponseData<ListData<Card>>> getFavourite(@Query("last_id")String lastId,
                                                    @Query("count")Integer count);

    /**
     * complain has no video prefix; the id and type parameters together name what is being
     * reported.
     */
    @GET("complain")
    Call<ResponseData<Void>> complain(@Query("id")String id,
                                      @Query("type")String type,
                                      @Query("message")String message);

    @GET("video/add_to_favourite")
    Call<ResponseData<Void>> addToFavourite(@Query("video_id")String videoId);

    @GET("video/delete_from_favourite")
    Call<ResponseData<Void>> deleteFavourite(@Query("video_id")String videoId);

    /**
     * Each call reports one watch of the video and returns no body.
     */
    @GET("video/watch")
    Call<ResponseData<Void>> videoWatched(@Query("video_id")String videoId);

    @GET("video/get_tag_list")
    Call<ResponseData<List<Tag>>> getAllTags();

    @GET("video/delete")
    Call<ResponseData<Void>> deleteVideo(@Query("video_id")String videoId);

}
