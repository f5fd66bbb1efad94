/*
 * Lazily built singleton that exposes each moments API call as an RxJava Observable. The private
 * constructor takes RetrofitFactory's builder, adds the base URL read from MomentsConstant at that
 * moment, an RxJava call adapter and Gson conversion, then creates the MomentListService proxy
 * used by every method. Each method adds subscribeOn(Schedulers.io()), so nothing is sent until
 * someone subscribes, and the request then runs on the I/O pool. Callers pick the thread for
 * results with their own observeOn.
 */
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

import rx.Observable;
import rx.schedulers.Schedulers;

public class MomentListNetworkManager {

    private static volatile MomentListNetworkManager  instance = null;
    private MomentListService momentListService;

    /**
     * The volatile field plus the second null check inside the lock ensure a single instance and a
     * single Retrofit client.
     */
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
     * The base URL is fixed here; a later initBaseUrl call does not reach an existing instance.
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
     * lastID and count pass through unchanged as strings; the service decides how they page the
     * list.
     */
    public rx.Observable<ResponseData<BaseListModel<MomentJsonResponse>>> getCardList(String lastID,String count) {
        return momentListService.getCardList(lastID,count)
                .subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<BaseListModel<MomentJsonResponse>>> getHistoryCardList(String momentId, String lastMomentId,String size){
        return momentListService.getHistoryCardList(momentId,lastMomentId,size).subscribeOn(Schedulers.io());
    }

    /**
     * The int id is turned into text by concatenation, so 42 is sent as "42".
     */
    public rx.Observable<ResponseData<MomentJsonResponse>> getCardDetail(int id){
        return momentListService.getCardDetail(""+id).subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<BaseListModel<CommentModel>>> getCommentListFromCardDetail(int id, String lastID){
        // Concatenating lastID turns a null into the text "null" rather than leaving it out.
        return momentListService.getCommentListFromCardDetail(""+id,""+lastID).subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<BaseListModel<Card>>> getFavouriteList(String lastID, String count) {
        return momentListService.getFavouriteList(lastID,count)
                .subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<BaseListModel<Card>>> getUploadList(String lastID, String count) {
        return momentListService.getUploadList(lastID,count)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Like thumbDown and the favourite calls below, this carries no payload, so a subscriber only
     * inspects the response code and message.
     */
    public rx.Observable<ResponseData<Void>> thumbUp(String momentID) {
        return momentListService.thumbUp(momentID)
                .subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<Void>> thumbDown(String momentID) {
        return momentListService.thumbDown(momentID)
                .subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<Void>> addFavourite(String momentID) {
        return momentListService.addFavourite(momentID)
                .subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<Void>> deleteFavourite(String momentID) {
        return momentListService.deleteFavourite(momentID)
                .subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<BaseListModel<MomentJsonResponse>>> getMomentsFavouriteList(String last_id, String count){
        return momentListService.getMomentsFavouriteList(last_id,count).subscribeOn(Schedulers.io());
    }



    /**
     * Sends the body as given; the service defines how it is encoded.
     */
    public Observable<ResponseData<Void>> publishMoment(UploadMomentBody body){
        return momentListService.publishMoment(body).subscribeOn(Schedulers.io());
    }

    /**
     * Arguments reach the service in the same order: moment id, love, client key. The created
     * comment comes back as the payload.
     */
    public rx.Observable<ResponseData<CommentModel>> addComment(String momentId,String love,String clientKey){
        return momentListService.addComment(momentId,love,clientKey).subscribeOn(Schedulers.io());
    }

    /**
     * Comment id comes first, then the moment id it belongs to.
     */
    public rx.Observable<ResponseData<Void>> deleteComment(String commentId, String  momentId){
        return momentListService.deleteComment(commentId,momentId).subscribeOn(Schedulers.io());
    }

    /**
     * Follow and unfollow both take the uploader's id and return no payload.
     */
    public rx.Observable<ResponseData<Void>> followStar(String uploaderId){
        return momentListService.followStar(uploaderId).subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<Void>> unfollowStar(String uploaderId){
        return momentListService.unfollowStar(uploaderId).subscribeOn(Schedulers.io());
    }

    public rx.Observable<ResponseData<Void>> deleteMoment(String momentId){
        return momentListService.deleteMoment(momentId).subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments; the list returned belongs to whoever the request is made for.
     */
    public Observable<ResponseData<List<NotifyItem>>> getCommentNotifyList(){
        return momentListService.getCommentNotifyList().subscribeOn(Schedulers.io());
    }

    /**
     * Returns the summary model for notifications instead of the full item list.
     */
    public Observable<ResponseData<NotifyBubble>> getCommentNotifyBubble(){
        return momentListService.getCommentNotifyBubble().subscribeOn(Schedulers.io());
    }
}
