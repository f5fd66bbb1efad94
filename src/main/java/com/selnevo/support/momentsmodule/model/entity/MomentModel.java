/*
 * Holds one moment in the feed, together with the counters and lists that change as users like it
 * and comment on it. jsonResponse2model turns a MomentJsonResponse into a model and parses the
 * data payload with Gson according to isInnerForward and type, recursing for forwarded moments.
 * updateMomentModel lets an existing instance take over another instance's state. The thumb and
 * comment methods adjust counts and lists locally. A count and its list are separate fields, and
 * only the list-aware methods keep them in step.
 */
package com.selnevo.support.momentsmodule.model.entity;

import com.google.gson.Gson;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.model.response.MomentJsonResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈moment的model
 */

public class MomentModel {
    //type 表示是 img text amaze_video
    private String type = "";
    //time 表示服务器时间（后台返回）
    private int time;
    //作者
    private UserInfo author = new UserInfo();
    //评论数
    private int commentCount;
    /**
     * Set only from the response and by updateMomentModel; no method in this class changes it.
     */
    private int isFavourite;
    //是否点过赞 0，1
    private int isThumbUp;
    //点赞数和赞信息
    private int thumbUpCount;
    /**
     * The two-argument thumbUpMoment and thumbDownMoment change this list together with
     * thumbUpCount, while the no-argument forms change only the flag and the count. A setter can
     * store null here, which is why thumbUpMoment re-creates the list.
     */
    private List<PraiseModel> thumbUpList = new ArrayList<>();
    //评论信息
    private List<CommentModel> commentList = new ArrayList<>();
    //地址信息
    private String location = "";
    //moment显示的message
    private String message = "";
    //按type解析出的内容数据
    private MomentDetailTypeModel data;

    //title
    private String title = "";

    //展开
    private boolean isExpandOfExpandTextView;

    //isStar
    private int isStar;

    //标签
    private List<String> tags = new ArrayList<>();

    //明星相关的
    //isStarFollow
    private int isStarFollow;

    //是否为内置转发 0，1
    private int isInnerForward;

    /**
     * Assigns every field from the given model, including displayId and tags. Lists, author and
     * data are copied by reference, so after the call both models share the same list objects, and
     * a like or comment added through one appears in the other's lists.
     */
    public void updateMomentModel(MomentModel momentModel) {
        this.type = momentModel.getType();
        this.time = momentModel.getTime();
        this.author = momentModel.getAuthor();
        this.commentCount = momentModel.getCommentCount();
        this.isFavourite = momentModel.getIsFavourite();
        this.isThumbUp = momentModel.getIsThumbUp();
        this.thumbUpCount = momentModel.getThumbUpCount();
        this.thumbUpList = momentModel.getThumbUpList();
        this.commentList = momentModel.getCommentList();
        this.location = momentModel.getLocation();
        this.data = momentModel.getData();
        this.message = momentModel.getMessage();
        this.title = momentModel.getTitle();
        this.isStar = momentModel.getIsStar();
        this.isStarFollow = momentModel.getIsStarFollow();
        this.isExpandOfExpandTextView = momentModel.isExpandOfExpandTextView();
        this.isInnerForward = momentModel.getIsInnerForward();
        this.displayId = momentModel.getDisplayId();
        this.tags = momentModel.getTags();
    }

    /**
     * 服务器转json build成model
     *
     * @param jsonResponse
     * @return
     */
    public static MomentModel jsonResponse2model(MomentJsonResponse jsonResponse) {
        // Each setter below stores whatever the response getter returns, so a null from the
        // response replaces the empty-string and empty-list initializers. isExpandOfExpandTextView
        // is not taken from the response and stays false.
        MomentModel momentModel = new MomentModel();
        momentModel.setType(jsonResponse.getType());
        momentModel.setTime(jsonResponse.getTime());
        momentModel.setAuthor(jsonResponse.getAuthor());
        momentModel.setCommentCount(jsonResponse.getCommentCount());
        momentModel.setIsFavourite(jsonResponse.getIsFavourite());
        momentModel.setIsThumbUp(jsonResponse.getIsThumbUp());
        momentModel.setThumbUpCount(jsonResponse.getThumbUpCount());
        momentModel.setThumbUpList(jsonResponse.getThumbUpList());
        momentModel.setCommentList(jsonResponse.getCommentList());
        momentModel.setLocation(jsonResponse.getLocation());
        //获取isStar
        momentModel.setIsStar(jsonResponse.getIsStar());
        //获取isStarfollow
        momentModel.setIsStarFollow(jsonResponse.getIsStarFollow());
        //isInnerForward
        momentModel.setIsInnerForward(jsonResponse.getIsInnerForward());
        //设置displayId
        momentModel.setDisplayId(jsonResponse.getDisplayId());

        //获取文字数据
        momentModel.setMessage(jsonResponse.getMessage());

        //获取标题
        momentModel.setTitle(jsonResponse.getTitle());

        //设置标签
        momentModel.setTags(jsonResponse.getTags());

        //支持层级转发的 类型为img amaze_video text 内层转发 任意一种
        if (momentModel.getIsInnerForward() == 1) {
            //分别还原  利用递归
            MomentJsonResponse momentJsonResponse = new Gson().fromJson(jsonResponse.getData(), MomentJsonResponse.class);
            // The payload here is itself a whole moment, so it is parsed as another
            // MomentJsonResponse and converted by this same method. Each nesting level with
            // isInnerForward equal to 1 adds one recursion. The outer type is left as received,
            // even when it is null.
            momentModel.setData(new MomentInnerForwardModel(jsonResponse2model(momentJsonResponse)));
        } else {
            // Only the non-forwarded path checks type. "img" and "amaze_video" get parsed data,
            // and any other non-null type keeps data null. A null type becomes "text", also with
            // data null.
            if (momentModel.getType() != null) {
                if (momentModel.getType().equals("img")) {
                    //解析数据，array转list
                    MomentImageTypeModel[] momentImageTypeModelArr = new Gson().fromJson(jsonResponse.getData(), MomentImageTypeModel[].class);
                    MomentImageListTypeModel momentImageListTypeModel = new MomentImageListTypeModel();
                    // Copies the Gson array element by element into the model's own list, keeping
                    // the order; three images in the JSON give a list of size three.
                    for (int index = 0; index < momentImageTypeModelArr.length; index++) {
                        momentImageListTypeModel.getMomentImageTypeModelList().add(momentImageTypeModelArr[index]);
                    }
                    momentModel.setData(momentImageListTypeModel);
                } else if (momentModel.getType().equals("amaze_video")) {
                    //动态给数据赋值
                    Card card = new Gson().fromJson(jsonResponse.getData(), Card.class);
                    // MomentAmazeVideoModel wraps the Card parsed from the payload.
                    momentModel.setData(new MomentAmazeVideoModel(card));
                }
            } else {
                //默认是文本类型.
                momentModel.setType("text");
            }
        }
        return momentModel;
    }

    //每个model增加displayId属性
    private int displayId;

    /**
     * 点赞
     */
    public void thumbUpMoment(String leappId, String imgUrl) {
        // Sets the flag, raises the count and appends a PraiseModel for the given user. Nothing
        // checks whether that user is already in the list, so two calls add two entries and raise
        // the count by two.
        isThumbUp = 1;
        thumbUpCount++;
        if (thumbUpList == null) {
            thumbUpList = new ArrayList<>();
        }
        thumbUpList.add(new PraiseModel(leappId, imgUrl));
    }

    /**
     * 取消点赞
     */
    public void thumbDownMoment(String leappId) {
        isThumbUp = 0;
        thumbUpCount--;
        // Searches linearly for the first like whose author's leappId equals the argument. If none
        // matches, del ends equal to the size and the removal below is skipped. With likes from a,
        // b and c and the argument b, del stops at 1 and b's entry is removed.
        int del = 0;
        for (; del < thumbUpList.size(); del++) {
            if (thumbUpList.get(del).getAuthor().getLeappId().equals(leappId)) {
                break;
            }
        }
        if (del < thumbUpList.size()) {
            thumbUpList.remove(del);
        }
    }

    /**
     * 点赞
     */
    public void thumbUpMoment() {
        // Changes only the flag and the count. thumbUpList is left as it was, so its size can
        // differ from thumbUpCount after this call.
        isThumbUp = 1;
        thumbUpCount++;
    }

    /**
     * 取消点赞
     */
    public void thumbDownMoment() {
        // Like the no-argument thumbUpMoment, this does not touch the list.
        isThumbUp = 0;
        thumbUpCount--;
    }

    /**
     * 添加评论
     */
    public void addComment(CommentModel commentModel) {
        // The count and the list grow together. A null list, which setCommentList or
        // jsonResponse2model can leave behind, is replaced with a new one before appending.
        commentCount++;
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        commentList.add(commentModel);
    }

    /**
     * 添加评论
     */
    public void addComment(int index, CommentModel commentModel) {
        commentCount++;
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        // An index inside the list inserts the comment there and shifts later comments right; an
        // index at or past the end appends it. With three comments, index 1 places the new one
        // second and index 5 places it fourth. A negative index reaches List.add(int, E), which
        // throws IndexOutOfBoundsException.
        if (index < commentList.size()) {
            commentList.add(index, commentModel);
        } else {
            commentList.add(commentModel);
        }
    }

    /**
     * 删除评论
     */
    public void deleteComment(int displayId) {
        // The count is lowered before the search runs. The first comment whose CommentModel
        // displayId matches is removed; the argument refers to a comment, not to this moment's own
        // displayId field.
        commentCount--;
        int commentIndex = 0;
        for (; commentIndex < commentList.size(); commentIndex++) {
            if (commentList.get(commentIndex).getDisplayId() == displayId) {
                break;
            }
        }
        //删除评论
        if (commentIndex < commentList.size()) {
            commentList.remove(commentIndex);
        }
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public void setIsThumbUp(int isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public void setThumbUpCount(int thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public List<PraiseModel> getThumbUpList() {
        return thumbUpList;
    }

    public void setThumbUpList(List<PraiseModel> thumbUpList) {
        this.thumbUpList = thumbUpList;
    }

    public List<CommentModel> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentModel> commentList) {
        this.commentList = commentList;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MomentDetailTypeModel getData() {
        return data;
    }

    public void setData(MomentDetailTypeModel data) {
        this.data = data;
    }

    public boolean isExpandOfExpandTextView() {
        return isExpandOfExpandTextView;
    }

    public void setExpandOfExpandTextView(boolean expandOfExpandTextView) {
        isExpandOfExpandTextView = expandOfExpandTextView;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public int getIsInnerForward() {
        return isInnerForward;
    }

    public void setIsInnerForward(int isInnerForward) {
        this.isInnerForward = isInnerForward;
    }

    public int getDisplayId() {
        return displayId;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsStarFollow() {
        return isStarFollow;
    }

    public void setIsStarFollow(int isStarFollow) {
        this.isStarFollow = isStarFollow;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
