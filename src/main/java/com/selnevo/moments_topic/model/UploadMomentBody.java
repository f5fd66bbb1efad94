package com.selnevo.moments_topic.model;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON body of status/post.json (and of the older timeline/publish): the text, the uploaded image keys or one amaze video or the
 * id of the moment forwarded, and who may see it (the select type of the share screen and the
 * leappIds of the friends chosen there).
 */
public class UploadMomentBody {
    private String text;
    private List<String> imageList = new ArrayList<>();
    private String amazeVideoId;
    private String forwardCardId;
    private int selectType;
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

    public void setForwardCardId(String forwardCardId) {
        this.forwardCardId = forwardCardId;
    }

    public void setSimpleUserInfoWithKeywordsList(SimpleUserInfoWithKeywordsList list) {
        selectType = list.getSelectType();
        userIdList = new ArrayList<>();
        for (SimpleUserInfoWithKeywords user : list.getSimpleUserInfoWithKeywordsList()) {
            userIdList.add(user.getBasicUser().getLeappId());
        }
    }
}
