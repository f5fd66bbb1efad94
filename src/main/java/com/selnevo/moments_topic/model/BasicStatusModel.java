package com.selnevo.moments_topic.model;

import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;

import java.util.List;
import java.util.Map;

/**
 * The content of a moment: its text with the topics linked in it, images or a video, who may see
 * it and, for a forward, the status it forwards (originStatus). time is in seconds. The server
 * names the author by userId; userInfo is filled from the answer's user map.
 */
public class BasicStatusModel {
    private Long displayId;
    private Long userId;
    private String message;
    private long time;
    /**
     * Who sees it: 0 all friends, 1 and 2 the chosen friends, 3 everybody, 4 only the author; -1
     * marks a status that can no longer be forwarded.
     */
    private int visible;
    private String meta;
    private List<TopicIndexModel> topicDatas;
    private List<MomentImageTypeModel> statusImages;
    private VideoModel video;
    private BasicStatusModel originStatus;
    private List<String> tags;
    private BasicUserModel userInfo;

    /**
     * Resolves the author of this status and of the statuses it forwards.
     */
    public void fillUserInfo(Map<Long, UserMapModel> userMap) {
        userInfo = UserMapModel.getBasicUserFromUserMap(userMap, userId);
        if (originStatus != null) {
            originStatus.fillUserInfo(userMap);
        }
    }

    public Long getDisplayId() {
        return displayId;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public int getVisible() {
        return visible;
    }

    public String getMeta() {
        return meta;
    }

    public List<TopicIndexModel> getTopicDatas() {
        return topicDatas;
    }

    public List<MomentImageTypeModel> getStatusImages() {
        return statusImages;
    }

    public VideoModel getVideo() {
        return video;
    }

    public BasicStatusModel getOriginStatus() {
        return originStatus;
    }

    public List<String> getTags() {
        return tags;
    }

    public BasicUserModel getUserInfo() {
        return userInfo;
    }
}
