package com.selnevo.support.momentsmodule.manager;

import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.momentsmodule.MomentsConstant;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.CommentModel;
import com.selnevo.support.momentsmodule.model.entity.NotifyBubble;
import com.selnevo.support.momentsmodule.model.entity.NotifyItem;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;
import com.selnevo.moments_topic.model.UploadMomentBody;
import com.selnevo.support.momentsmodule.service.MomentListService;

import java.util.List;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.e_2;
import rx.schedulers.Schedulers;

/**
 * Process-wide singleton holding one Retrofit service built with Gson conversion and the RxJava
 * call adapter.
 */
public class MomentListNetworkManager {

    private static volatile MomentListNetworkManager  instance = null;
    private MomentListService momentListService;

    public static MomentListNetworkManager getInstance() {
        if (instance == null) {
            synchronized (MomentListNetworkManager.class) {
                if (instance == null) {
                    instance = new MomentListNetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * The base URL is read once here, so calling MomentsConstant.initBaseUrl after the first
     * getInstance has no effect.
     */
    private MomentListNetworkManager(){
        String baseUrl = MomentsConstant.getBaseUrl();
        momentListService = RetrofitFactory.getInstance().createBuilder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MomentListService.class);
    }

    /**
     * With RxJavaCallAdapterFactory, the request is sent only when the result is subscribed to,
     * and sent again on each new subscription. lastID and count pass through unchanged as text.
     */
    public rx.e_2<ResponseData<BaseListModel<MomentJsonResponse>>> getCardList(String lastID,String count) {
        return momentListService.getCardList(lastID,count)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<BaseListModel<MomentJsonResponse>>> getHistoryCardList(String momentId, String lastMomentId,String size){
        return momentListService.getHistoryCardList(momentId,lastMomentId,size).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<MomentJsonResponse>> getCardDetail(int id){
        // The id is sent as its decimal text, for example 42 becomes "42".
        return momentListService.getCardDetail(""+id).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<BaseListModel<CommentModel>>> getCommentListFromCardDetail(int id, String lastID){
        // String concatenation turns a null lastID into the text "null" rather than leaving the
        // parameter out.
        return momentListService.getCommentListFromCardDetail(""+id,""+lastID).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<BaseListModel<Card>>> getFavouriteList(String lastID, String count) {
        return momentListService.getFavouriteList(lastID,count)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<BaseListModel<Card>>> getUploadList(String lastID, String count) {
        return momentListService.getUploadList(lastID,count)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> thumbUp(String momentID) {
        return momentListService.thumbUp(momentID)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> thumbDown(String momentID) {
        return momentListService.thumbDown(momentID)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> addFavourite(String momentID) {
        return momentListService.addFavourite(momentID)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> deleteFavourite(String momentID) {
        return momentListService.deleteFavourite(momentID)
                .b(Schedulers.io());
    }

    public rx.e_2<ResponseData<BaseListModel<MomentJsonResponse>>> getMomentsFavouriteList(String last_id, String count){
        return momentListService.getMomentsFavouriteList(last_id,count).b(Schedulers.io());
    }



    public e_2<ResponseData<Void>> publishMoment(UploadMomentBody body){
        return momentListService.publishMoment(body).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<CommentModel>> addComment(String momentId,String love,String clientKey){
        return momentListService.addComment(momentId,love,clientKey).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> deleteComment(String commentId, String  momentId){
        return momentListService.deleteComment(commentId,momentId).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> followStar(String uploaderId){
        return momentListService.followStar(uploaderId).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> unfollowStar(String uploaderId){
        return momentListService.unfollowStar(uploaderId).b(Schedulers.io());
    }

    public rx.e_2<ResponseData<Void>> deleteMoment(String momentId){
        return momentListService.deleteMoment(momentId).b(Schedulers.io());
    }

    public e_2<ResponseData<List<NotifyItem>>> getCommentNotifyList(){
        return momentListService.getCommentNotifyList().b(Schedulers.io());
    }

    public e_2<ResponseData<NotifyBubble>> getCommentNotifyBubble(){
        return momentListService.getCommentNotifyBubble().b(Schedulers.io());
    }
}
