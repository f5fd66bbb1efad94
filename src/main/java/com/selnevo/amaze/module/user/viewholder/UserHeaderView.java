/*
 * Renders the header of a user profile: avatar with a badge, name and alias, ordered tag chips, an
 * introduction, and an action button plus a link whose behavior depends on how the viewer relates
 * to the user. bindUserInfo is the entry point. It copies the id, follow and badge state into
 * fields, fills the views, calls updateOperation and starts loadFriendKeywords. updateOperation
 * rebuilds the button and link from operationMode, star, following and leappId; it runs again
 * after a follow or unfollow succeeds and after the friend list shows the user is a friend. init
 * must run before any binding, and clicks the view does not handle itself go to the
 * UserHeaderListener.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.relation.UserRelationService;
import com.selnevo.moments_topic.ui.weight.ExpandHeaderTextView;
import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.accountmodule.manager.MomentNetworkManager;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.request.callback.RequestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class UserHeaderView extends LinearLayout {
    @BindView(R.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.alias)
    TextView alias;

    @BindView(R.id.tag_content)
    ViewGroup tagContent;
    @BindView(R.id.signature)
    ExpandHeaderTextView signature;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.operation)
    TextView operation;
    @BindView(R.id.momentlink)
    TextView momentlink;
    @BindView(R.id.ic_small_m)
    ImageView headImageStar;

    /**
     * Context from the constructor, used for inflating, strings, drawables, toasts and navigation.
     */
    Context context;
    /**
     * Because the layout is inflated into this view as root, the returned rootView is this
     * LinearLayout itself.
     */
    View rootView;

    /**
     * 1：认证用户，2：好友，3：其它，4：添加好友
     */
    int operationMode = 3;
    // 关注状态
    private int following;
    /**
     * Badge flag from UserInfo.getIsStar: any nonzero value shows the badge, and exactly 1 also
     * forces operationMode 1 in updateOperation.
     */
    private int star;
    /**
     * Id of the user currently shown; compared with the signed-in user's id and with the id
     * captured by a running friend-list request.
     */
    private String leappId;
    /**
     * Receiver for clicks and name updates; it may be null, and every call site checks for that.
     */
    UserHeaderListener listener;
    public UserHeaderView(Context context) {
        super(context);
        init(context);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout's children directly to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_userdetail_header, this);
        // Fills the @BindView fields; they stay null until this runs, so bindUserInfo must come
        // after construction.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Fills every part of the header from userInfo; fromWhere 4 selects the add-friend mode 4, and
     * any other value selects the generic mode 3.
     */
    public void bindUserInfo(UserInfo userInfo, int fromWhere) {
        // State is copied into fields first because updateOperation and the click handlers it
        // installs read these fields, not userInfo.
        leappId = userInfo.getLeappId();
        following = userInfo.getIsFollowing();
        star = userInfo.getIsStar();

        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage)
                .setUriStr(userInfo.getAvatarImage())
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.mipmap.fragment_me_avatar))
                .build();
        headimage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAvatarClick();
                }
            }
        });

        if (star == 0) {
            headImageStar.setVisibility(GONE);
        } else {
            headImageStar.setVisibility(VISIBLE);
        }
        // 昵称、备注
        if (userInfo.getAlias() == null || userInfo.getAlias().length() == 0) {
            // Without an alias the nickname takes the main line; with one, the alias takes the
            // main line and the nickname moves to the secondary line.
            alias.setVisibility(GONE);
            name.setText(userInfo.getNickname());
        } else {
            alias.setVisibility(VISIBLE);
            name.setText(userInfo.getAlias());
            alias.setText(userInfo.getNickname());
        }


        // 标签
        List<String> tagRoleList = mergeTags(userInfo.getInstruments(), userInfo.getRoles());
        // mergeTags returns the lowest-ordered role followed by the sorted instruments, and
        // setTags turns them into chips.
        setTags(tagRoleList);

        // 介绍
        String introduction = userInfo.getIntroduction();
        if (introduction == null || introduction.length() == 0) {
            // A null or empty introduction hides the signature view entirely.
            signature.setVisibility(GONE);
        } else {
            signature.setVisibility(VISIBLE);
            signature.setText(introduction);
        }

        // 关注等状态
        operationMode = (fromWhere == 4) ? 4 : 3;
        // updateOperation may raise the mode to 1 for a user with star 1; the friend-list request
        // started next may later set mode 2 and redraw.
        updateOperation();
        loadFriendKeywords(userInfo.getLeappId());
    }

    /**
     * Called repeatedly, so it first clears the link text and handler to keep a handler from an
     * earlier mode from remaining; each branch installs fresh handlers.
     */
    private void updateOperation() {
        // 认证用户只能“关注”
        if (star == 1) {
            // Once set to 1 the mode stays 1 for later calls, so a badged user who is a friend
            // still gets the follow button rather than the message button.
            operationMode = 1;
        }

        // 初始化
        momentlink.setText("");
        momentlink.setOnClickListener(null);
        // On the signed-in user's own profile the action button is hidden and only the link to
        // their own moments is shown, whatever the mode.
        if (leappId.equals(AccountManager.getInstance().getSelfUserId())) {
            operation.setVisibility(GONE);
            momentlink.setText(context.getString(R.string.userdetail_header_link_me));
            momentlink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onMomentLinkClick(leappId);
                    }                }
            });
            return;
        }
        operation.setVisibility(VISIBLE);
        switch (operationMode) {

            case 1: // 认证用户：关注或取消关注、查看链接

                // following 0 means not followed: the selected button offers to follow; otherwise
                // the unselected button offers to unfollow.
                if (following == 0) {
                    operation.setText(context.getString(R.string.follow_ta));
                    operation.setSelected(true);
                    setFollowAction(operation, leappId);
                } else {
                    operation.setText(context.getString(R.string.has_followed));
                    operation.setSelected(false);
                    setUnfollowAction(operation, leappId);
                }

                momentlink.setText(context.getString(R.string.userdetail_header_link));
                momentlink.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onMomentLinkClick(leappId);
                        }
                    }
                });
                break;
            case 2: // 我的好友：发消息、查看链接
                operation.setText(context.getString(R.string.userdetail_header_sendmessage));
                operation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FrameworkApplication.fromContext(context).navigate(context, "im://friend-chat?identify=" + leappId, null);
                    }
                });
                momentlink.setText(context.getString(R.string.userdetail_header_link));
                momentlink.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onMomentLinkClick(leappId);
                        }
                    }
                });
                operation.setSelected(true);
                break;
            // Same follow toggle as mode 1, but the link stays empty and without a handler, as
            // cleared above.
            case 3:  // 其它，我未关注、已关注、无发消息、无查看链接
                if (following == 0) {
                    operation.setText(context.getString(R.string.follow_ta));
                    operation.setSelected(true);
                    setFollowAction(operation, leappId);
                } else {
                    operation.setText(context.getString(R.string.has_followed));
                    operation.setSelected(false);
                    setUnfollowAction(operation, leappId);
                }
                break;
            // Add-friend mode, chosen when bindUserInfo received fromWhere 4; the click is handed
            // to the listener.
            case 4:
                operation.setText(context.getString(R.string.userdetail_header_addfriend));
                operation.setSelected(true);
                operation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddFriendClick();
                        }
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Installs a click handler that follows the user; on success following becomes 1 and
     * updateOperation redraws the button as followed with an unfollow handler.
     */
    private void setFollowAction(View view, final String leappId) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A signed-out viewer is sent to the listener to sign in, and no request is made.
                if (!AccountManager.getInstance().hasLogin()) {
                    if (listener != null) {
                        listener.onLoginRequired();
                    }
                    return;
                }
                UserRelationService.getInstance().follow(leappId, new RequestCallback<Void>() {
                    @Override
                    public void onError(String msg) {
                        // A failed request only shows the error message; following and the button
                        // keep their old state.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Void result) {
                        following = 1;
                        updateOperation();
                    }
                });
            }
        });
    }

    /**
     * Mirror of setFollowAction: on success following becomes 0 and the redraw brings back the
     * follow handler.
     */
    private void setUnfollowAction(View view, final String leappId) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountManager.getInstance().hasLogin()) {
                    if (listener != null) {
                        listener.onLoginRequired();
                    }
                    return;
                }
                UserRelationService.getInstance().unfollow(leappId, new RequestCallback<Void>() {
                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Void result) {
                        following = 0;
                        updateOperation();
                    }
                });
            }
        });
    }

    /**
     * Looks for the shown user in the signed-in viewer's friend list and, on a match, switches the
     * header to friend mode.
     */
    private void loadFriendKeywords(final String leappId) {
        // Friend data exists only for a signed-in viewer; signed out, the header keeps mode 1, 3
        // or 4.
        if (!AccountManager.getInstance().hasLogin()) {
            return;
        }
        // 更新自己的好友列表
        MomentNetworkManager.getInstance().getFriendKeywords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onMsg(String msg) {

                    }

                    @Override
                    public void onFilterNext(Object object) {
                        // Each emitted item is cast to a list of JSON elements, one per friend.
                        handleFriendKeywords((List<JsonElement>) object);
                    }

                    public void handleFriendKeywords(List<JsonElement> friends) {
                        // If the header was rebound to another user while the request ran, the
                        // reply is ignored so it cannot relabel the new user.
                        if (!leappId.equals(UserHeaderView.this.leappId)) {
                            return;
                        }
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : friends) {
                            // Elements are parsed one by one until one whose basic user id
                            // matches; with no match nothing changes.
                            SimpleUserInfoWithKeywords friend = gson.fromJson(jsonElement,
                                    SimpleUserInfoWithKeywords.class);
                            if (!friend.getBasicUser().getLeappId().equals(leappId)) {
                                continue;
                            }
                            // 找到当前用户，显示为好友
                            operationMode = 2;
                            // The friend record's alias and nickname replace the names set from
                            // UserInfo, and the name shown is reported through onNameResolved.
                            String aliasName = friend.getAlias();
                            if (aliasName == null || aliasName.length() == 0) {

                                alias.setVisibility(GONE);
                                name.setText(friend.getBasicUser().getNickName());
                                if (listener != null) {
                                    listener.onNameResolved(friend.getBasicUser().getNickName());
                                }
                            } else {
                                alias.setVisibility(VISIBLE);
                                name.setText(aliasName);
                                alias.setText(friend.getBasicUser().getNickName());
                                if (listener != null) {
                                    listener.onNameResolved(aliasName);
                                }
                            }

                            // Redraws the controls in mode 2 (or 1 for a user with star 1),
                            // reports the match, then stops scanning.
                            updateOperation();
                            if (listener != null) {
                                listener.onAliasMatched(true);
                            }

                            break;
                        }
                    }
                });
    }

    /**
     * Replaces all chips. A null list leaves the container empty, and null or empty entries are
     * skipped, such as the single empty string that splitting an empty field yields.
     */
    private void setTags(List<String> tags) {
        tagContent.removeAllViews();

        if (tags == null) {
            return;
        }

        for (String tag : tags) {
            if (tag == null || tag.length() == 0) {
                continue;
            }
            View view = createTagView(tag);
            tagContent.addView(view);
        }
    }

    private View createTagView(String tag) {
        // A tag may carry an ordering suffix after _@_, and only the text before it is shown, e.g.
        // Piano_@_1 shows Piano; a marker at index 0 is not cut.
        int endIndex = tag.indexOf("_@_");
        String tagText = tag;
        if (endIndex > 0) {
            tagText = tag.substring(0, endIndex);
        }
        // Inflated without a parent, so the chip gets its layout params from tagContent when it is
        // added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_user_tag, null);
        TextView tagView = (TextView) view.findViewById(R.id.tagtext);
        tagView.setText(tagText);
        return view;
    }

    /**
     * Builds the tag list from tab-separated fields. For example, instruments Guitar_@_2 and
     * Piano_@_1 with roles Singer_@_3 and Composer_@_0 give Composer_@_0, Piano_@_1, Guitar_@_2.
     */
    private List<String> mergeTags(String instruments, String roles) {
        List<String> results = new ArrayList<String>();
        // 乐器在list中按照_@_后的ordinal
        if (instruments != null) {
            String[] instrumentTags = instruments.split("\t");
            for (String instrumentTag : instrumentTags) {
                results.add(instrumentTag);
            }
        }
        // Tags without _@_ sort before tagged ones and tie among themselves, so the stable sort
        // keeps their input order; tagged ones compare by numeric suffix, and a non-numeric suffix
        // makes parseInt throw NumberFormatException.
        Collections.sort(results, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareTags((String) lhs, (String) rhs);
            }

            int compareTags(String lhs, String rhs) {
                int lhsIndex = lhs.indexOf("_@_");
                if (lhsIndex < 0) {
                    return rhs.indexOf("_@_") < 0 ? 0 : -1;
                }
                int rhsIndex = rhs.indexOf("_@_");
                if (rhsIndex < 0) {
                    return 1;
                }

                int leftOrdinal = Integer.parseInt(lhs.substring(lhsIndex + 3));
                int rightOrdinal = Integer.parseInt(rhs.substring(rhsIndex + 3));
                return leftOrdinal - rightOrdinal;
            }
        });

        // Roles are split and ordered by the same rule as the instruments.
        List<String> roleResults = new ArrayList<String>();
        if (roles != null) {
            String[] roleTags = roles.split("\t");
            for (String roleTag : roleTags) {
                roleResults.add(roleTag);
            }
        }
        Collections.sort(roleResults, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareTags((String) lhs, (String) rhs);
            }

            int compareTags(String lhs, String rhs) {
                int lhsIndex = lhs.indexOf("_@_");
                if (lhsIndex < 0) {
                    return rhs.indexOf("_@_") < 0 ? 0 : -1;
                }
                int rhsIndex = rhs.indexOf("_@_");
                if (rhsIndex < 0) {
                    return 1;
                }

                int leftOrdinal = Integer.parseInt(lhs.substring(lhsIndex + 3));
                int rightOrdinal = Integer.parseInt(rhs.substring(rhsIndex + 3));
                return leftOrdinal - rightOrdinal;
            }
        });

        if (roleResults.size() > 0) {
            // Only the first role after sorting is kept, placed ahead of all instruments.
            results.add(0, roleResults.get(0));
        }

        if (results.size() == 0) {
            return results;
        }

        return results;
    }

    /**
     * The handlers read the field when they fire, so a listener set after binding still receives
     * later events.
     */
    public void setOnUserHeaderViewListener(UserHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for what the header delegates: avatar and link clicks, sign-in prompts,
     * add-friend, and the display name and friend match found in the friend list.
     */
    public interface UserHeaderListener {
        void onAvatarClick();

        void onLoginRequired();

        void onMomentLinkClick(String leappId);

        void onNameResolved(String name);

        void onAliasMatched(boolean aliasMatched);

        void onAddFriendClick();
    }
}
