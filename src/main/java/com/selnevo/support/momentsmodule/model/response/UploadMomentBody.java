package com.selnevo.support.momentsmodule.model.response;

import com.google.gson.annotations.SerializedName;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON body of timeline/publish: the text, the uploaded image keys or one amaze video or the
 * id of the moment forwarded, and who may see it (the select type of the share screen and the
 * leappIds of the friends chosen there).
 */
public class UploadMomentBody {
    private String text;
    @SerializedName("image_list")
    private List<String> imageList = new ArrayList<>();
    @SerializedName("amaze_video_id")
    private String amazeVideoId;
    @SerializedName("inner_forward_card_id")
    private String innerForwardCardId;
    @SerializedName("select_type")
    private int selectType;
    @SerializedName("user_id_list")
    private List<String> userIdList = new ArrayList<>();

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setAmazeVideoId(String amazeVideoId) {
        this.amazeVideoId = amazeVideoId;
    }

    public void setInnerForwardCardId(String innerForwardCardId) {
        this.innerForwardCardId = innerForwardCardId;
    }

    public void setSimpleUserInfoWithKeywordsList(SimpleUserInfoWithKeywordsList list) {
        selectType = list.getSelectType();
        userIdList = new ArrayList<>();
        for (SimpleUserInfoWithKeywords user : list.getSimpleUserInfoWithKeywordsList()) {
            userIdList.add(user.getBasicUser().getLeappId());
        }
    }
}
