package com.selnevo.moments_topic.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.card.Card;
import com.selnevo.support.momentsmodule.model.entity.card.Cover;
import com.selnevo.moments_topic.ui.ImagePagerActivity;
import com.selnevo.moments_topic.ui.MomentSelfActivity;
import com.selnevo.moments_topic.ui.MomentVisibleUserActivity;
import com.selnevo.moments_topic.ui.MomentsDetailActivity;
import com.selnevo.moments_topic.ui.MomentsIndexShowActivity;
import com.selnevo.moments_topic.ui.MomentsTopicActivity;
import com.selnevo.moments_topic.ui.MultiPhotoPickerActivity;
import com.selnevo.moments_topic.ui.MultiPhotoViewActivity;
import com.selnevo.moments_topic.ui.PublishMomentActivity;
import com.selnevo.moments_topic.ui.SelectAmazeVideoActivity;
import com.selnevo.moments_topic.ui.SelectShareTypeActivity;
import com.selnevo.moments_topic.ui.SelectTopicActivity;
import com.selnevo.moments_topic.ui.TopicIndexActivity;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.framework.FrameworkApplication;

public class MomentsRouter extends FrameworkApplication.IntentResolver {
    @Override
    public IntentResult getIntent(Context context, String action, Uri uri, Object object) {
        // Returned as null when the scheme is not amaze, the authority is missing, or no branch
        // matches.
        IntentResult result = null;
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("amaze")) {
            String authority = uri.getAuthority() + uri.getPath();
            // Checked after the concatenation, which does not throw on a null authority; the
            // branches below call uri.getAuthority().equals, which needs it non-null.
            if (uri.getAuthority() != null) {
                // Some branches return at once and others fall through to the final return; both
                // give back the same result.
                if (authority.equals("moments-index")) {
                    Intent intent = new Intent(context, MomentsIndexShowActivity.class);
                    result = new IntentResult(intent);
                } else if (authority.equals("moments/topicDetail")) {
                    Intent intent = new Intent(context, MomentsTopicActivity.class);
                    // A missing or non-numeric id leaves the extra unset instead of throwing.
                    Long topicId = parseLong(uri.getQueryParameter("id"));
                    if (topicId != null) {
                        intent.putExtra("topicid", topicId);
                    }
                    result = new IntentResult(intent);
                } else if (authority.equals("moments/statusDetail")) {
                    Intent intent = new Intent(context, MomentsDetailActivity.class);
                    Long momentId = parseLong(uri.getQueryParameter("id"));
                    if (momentId != null) {
                        intent.putExtra("momentid", momentId);
                    }
                    // showComment=1 sets the extra, but an explicit scrollToComment parameter
                    // below is written later and wins, so showComment=1&scrollToComment=false ends
                    // as false.
                    Integer showComment = parseInteger(uri.getQueryParameter("showComment"));
                    if (showComment != null && showComment == 1) {
                        intent.putExtra("scrollToComment", true);
                    }
                    if (uri.getQueryParameter("meta") != null) {
                        // getQueryParameter returns the decoded value, so it is encoded again
                        // here; without the parameter an empty string is stored so the extra is
                        // always present.
                        intent.putExtra("meta", Uri.encode(uri.getQueryParameter("meta")));
                    } else {
                        intent.putExtra("meta", "");
                    }
                    if (uri.getQueryParameter("scrollToComment") != null) {
                        // Boolean.valueOf yields true only for "true" in any letter case; any
                        // other text gives false.
                        intent.putExtra("scrollToComment", Boolean.valueOf(uri.getQueryParameter("scrollToComment")));
                    }
                    result = new IntentResult(intent);
                    return result;
                } else if (authority.equals("me/moments")) {
                    Intent intent = new Intent(context, MomentSelfActivity.class);
                    result = new IntentResult(intent);
                    return result;
                } else if (authority.equals("moments/publish") ||
                        uri.getAuthority().equals("publish-moment")) {
                    if (authority.equals("moments/publish")) {
                        // The momentid parameter is always emitted, with no value when statusId is
                        // missing or not numeric, so the rewritten URI keeps a fixed shape.
                        String statusId = "momentid=";
                        Long statusIdValue = parseLong(uri.getQueryParameter("statusId"));
                        if (statusIdValue != null) {
                            statusId = "momentid=" + statusIdValue;
                        }

                        String summary = "";
                        String statusMessage = uri.getQueryParameter("statusMessage");
                        String statusType = uri.getQueryParameter("statusType");
                        // A summary is built only when both statusMessage and statusType are
                        // present: img and amaze_video get the forward prefix plus a fixed label,
                        // any other type gets the prefix plus the message text.
                        if (statusMessage != null && statusType != null) {
                            switch (statusType) {
                                case "img":
                                    summary = context.getString(R.string.publishmoment_forward)
                                            + context.getString(R.string.image);
                                    break;
                                case "amaze_video":
                                    summary = context.getString(R.string.publishmoment_forward)
                                            + context.getString(R.string.video);
                                    break;
                                default:
                                    summary = context.getString(R.string.publishmoment_forward)
                                            + statusMessage;
                                    break;
                            }
                        }
                        // Encoding stops characters from the message such as & or = from splitting
                        // the rewritten query.
                        summary = "summary=" + Uri.encode(summary);

                        String topic = "topic=";
                        if (uri.getQueryParameter("topic") != null) {
                            topic = "topic=" + Uri.encode(uri.getQueryParameter("topic"));
                        }
                        // 转发的视频
                        Card card = null;
                        String displayId = uri.getQueryParameter("videoId");
                        String thumbnail = uri.getQueryParameter("videoCover");
                        String name = uri.getQueryParameter("videoName");
                        String viewCount = uri.getQueryParameter("videoViewCount");
                        String feelCount = uri.getQueryParameter("videoFeelCount");
                        Integer viewCountValue = parseInteger(viewCount);
                        Integer feelCountValue = parseInteger(feelCount);
                        // The forwarded video becomes a Card only when all five video parameters
                        // are present and both counts parse as integers; otherwise null is passed
                        // on.
                        if (displayId != null && thumbnail != null && name != null
                                && viewCountValue != null && feelCountValue != null) {
                            card = new Card();
                            Cover cover = new Cover();
                            cover.setThumbnail(thumbnail);
                            card.setDisplayId(displayId);
                            card.setCover(cover);
                            card.setName(name);
                            card.setFeelCount(feelCountValue);
                            card.setViewCount(viewCountValue);
                        }

                        FrameworkApplication.fromContext(context).
                                navigate(context, "amaze://publish-moment?" + statusId + "&" +
                                        summary + "&" + topic, card);
                        return result;
                    } else {
                        Intent intent = new Intent(context, PublishMomentActivity.class);
                        // A momentid with no value, as the rewrite above emits when statusId was
                        // missing, or a non-numeric one parses to null and adds no forwardmomentid
                        // extra.
                        Long forwardMomentId = parseLong(uri.getQueryParameter("momentid"));
                        if (forwardMomentId != null) {
                            intent.putExtra("forwardmomentid", forwardMomentId);
                        }
                        if (uri.getQueryParameter("summary") != null) {
                            // getQueryParameter decodes what the rewrite encoded, so the activity
                            // receives the plain summary text.
                            intent.putExtra("summary", uri.getQueryParameter("summary"));
                        }
                        if (uri.getQueryParameter("topic") != null) {
                            intent.putExtra("topic", uri.getQueryParameter("topic"));
                        }
                        result = new IntentResult(intent);
                        return result;
                    }
                } else if (uri.getAuthority().equals("multiphoto-picker")) { // 多媒体选择器
                    Intent intent = new Intent(context, MultiPhotoPickerActivity.class);
                    Integer currentPhotoNumber = parseInteger(uri.getQueryParameter("currentPhotoNumber"));
                    if (currentPhotoNumber != null) {
                        intent.putExtra("currentPhotoNumber", currentPhotoNumber);
                    }
                    result = new IntentResult(intent);
                    return result;
                } else if (uri.getAuthority().equals("multiphoto-list-view")) {
                    Intent intent = new Intent(context, MultiPhotoViewActivity.class);
                    result = new IntentResult(intent);
                    return result;
                } else if (uri.getAuthority().equals("select-amazevideo")) {
                    Intent intent = new Intent(context, SelectAmazeVideoActivity.class);
                    result = new IntentResult(intent);
                    return result;
                } else if (uri.getAuthority().equals("select-share-type")) { // 可见与不见
                    Intent intent = new Intent(context, SelectShareTypeActivity.class);
                    // The caller's object is cast directly; null passes through, and any other
                    // type throws ClassCastException.
                    intent.putExtra("currentWatchUserList", (SimpleUserInfoWithKeywordsList) object);
                    result = new IntentResult(intent);
                    return result;
                } else if (uri.getAuthority().equals("select-topic")) { // 话题搜索
                    Intent intent = new Intent(context, SelectTopicActivity.class);
                    result = new IntentResult(intent);
                    return result;
                } else if (authority.equals("moments/topicList")) { // 全部话题列表
                    Intent intent = new Intent(context, TopicIndexActivity.class);
                    result = new IntentResult(intent);
                    return result;
                } else if (uri.getAuthority().equals("moments-visible")) {
                    Intent intent = new Intent(context, MomentVisibleUserActivity.class);
                    Long visibleMomentId = parseLong(uri.getQueryParameter("momentid"));
                    if (visibleMomentId != null) {
                        intent.putExtra("momentid", visibleMomentId);
                    }
                    Integer visible = parseInteger(uri.getQueryParameter("visible"));
                    if (visible != null) {
                        intent.putExtra("visible", visible);
                    }
                    result = new IntentResult(intent);
                    return result;
                } else if (uri.getAuthority().equals("image-pager")) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    Integer position = parseInteger(uri.getQueryParameter("position"));
                    if (position != null) {
                        intent.putExtra("position", position);
                    }
                    result = new IntentResult(intent);
                }
            }
        }
        return result;
    }

    /**
     * Returns null instead of throwing for absent or unparsable text, including values past the
     * long range such as 9223372036854775808.
     */
    private static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Same rule as parseLong for int: "2147483648" or "1.5" gives null.
     */
    private static Integer parseInteger(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
