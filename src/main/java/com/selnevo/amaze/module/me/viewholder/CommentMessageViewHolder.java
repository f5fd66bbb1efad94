/*
 * Shows one comment notification in a RecyclerView row: sender avatar and name, text, formatted
 * time, action label, unread marker and, when the message refers to a video, that video's name.
 * bindMessage sets every view and every listener on each call, clearing whichever does not apply,
 * so a recycled row keeps nothing from the message it showed before. With a video, clicks on the
 * avatar, the video name, the reply button and the whole row each start their own action: opening
 * the profile, opening the video detail, opening a reply dialog or opening the comment page.
 */
package com.selnevo.amaze.module.me.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.CommentMessage;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.utils.DialogUtils;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.net.NetworkUtils;

public class CommentMessageViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @Nullable
    @BindView(R.id.nickname)
    TextView nickName;
    @Nullable
    @BindView(R.id.content)
    TextView content;
    @Nullable
    @BindView(R.id.time)
    TextView time;
    @Nullable
    @BindView(R.id.action)
    TextView action;
    @Nullable
    @BindView(R.id.videoname)
    TextView videoName;
    @Nullable
    @BindView(R.id.reply)
    TextView reply;
    @Nullable
    @BindView(R.id.unread)
    View unReadView;


    /**
     * Inflates item_message_user with attachToRoot false, since RecyclerView attaches the row
     * itself.
     */
    public static CommentMessageViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_user, parent, false);
        return new CommentMessageViewHolder(view);
    }

    public CommentMessageViewHolder(View itemView) {
        super(itemView);
        // The fields are @Nullable and bound as optional, so an id missing from the layout leaves
        // its field null rather than failing here.
        ButterKnife.bind(this, itemView);
    }

    public void bindMessage(final Context context, final CommentMessage message) {
        // Looked up once per bind and captured by the click listeners below for navigation.
        final FrameworkApplication framework = FrameworkApplication.fromContext(context);
        content.setText(message.getMessage());
        time.setText(StringUtils2.formatTime(message.getTime()));
        action.setText(message.getAction());
        // Any positive count shows the marker; 0 or a negative value hides it. Both branches are
        // set because rows are reused.
        if (message.getIsNew() > 0) {
            unReadView.setVisibility(View.VISIBLE);
        } else {
            unReadView.setVisibility(View.GONE);
        }
        // With a sender, the avatar loads through Fresco with a placeholder drawable; without one,
        // the image and name are cleared so a reused row shows no earlier sender.
        if (message.getFrom() != null) {
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(avatar)
                    .setUriStr(message.getFrom().getAvatarImage())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.comment_icon_placeholder_headimage_40dp))
                    .build();
            nickName.setText(message.getFrom().getNickNameOrAlias());
        } else {
            avatar.setImageURI((String) null);
            nickName.setText(null);
        }
        if (message.getVideo() != null) {
            // Wraps the name in book-title marks, e.g. a video named "Sea" shows as 《Sea》.
            videoName.setText("《" + message.getVideo().getName() + "》");
            final Card video = message.getVideo();
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sender is checked again when clicked; a view_user request tagged
                    // from=message with the sender id is sent before the profile page opens.
                    if (message.getFrom() != null) {
                        RequestFactory.createRequest("view_user").put("from", "message").put("target", message.getFrom().getLeappId()).send();
                        framework.navigate(context, "amaze://user/profile", message.getFrom());
                    }
                }
            });
            videoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick();
                    // Fetches fresh details by display id rather than reusing the message's card;
                    // the detail page opens with rotate=1 only when the fetched card reports
                    // rotation, a null result does nothing, and an error shows its text as a
                    // toast.
                    VideoRepository.getInstance().getDetail(video.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                        @Override
                        public void onError(String error) {
                            showToast(context, error);
                        }

                        @Override
                        public void onSuccess(Card info) {
                            if (info != null) {
                                if (info.isRotated()) {
                                    framework.navigate(context, "amaze://detail?rotate=1", info);
                                } else {
                                    framework.navigate(context, "amaze://detail", info);
                                }
                            }
                        }

                    });
                }
            });
            reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick();
                    DialogUtils.showReplyDialog(context, message, new DialogUtils.ReplyListener() {
                        @Override
                        public void onReply(String reply) {
                            // Rejects null, empty and whitespace-only text; e.g. "   " trims to
                            // length 0 and shows the reply_empty toast. isEmpty runs first, so
                            // trim never sees null.
                            if (TextUtils.isEmpty(reply) || reply.trim().length() == 0) {
                                Toast.makeText(context, R.string.reply_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                // The reply is addressed to the sender's id; with no sender it is
                                // sent as a plain comment on the video.
                                VideoRepository.getInstance().addComment(message.getVideo().getDisplayId(), reply, message.getFrom() == null ? null : message.getFrom().getLeappId(), new NetworkUtils.ResultListener<Void>() {
                                    @Override
                                    public void onError(String error) {
                                        showToast(context, error);
                                    }

                                    @Override
                                    public void onSuccess(Void nullObj) {
                                        showToast(context, context.getString(R.string.reply_done));
                                    }
                                });

                            }
                        }

                        // Cancelling the dialog sends nothing and leaves the row unchanged.
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            // A click anywhere else on the row fetches the same details but opens the comment page
            // instead of the detail page.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick();
                    VideoRepository.getInstance().getDetail(video.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                        @Override
                        public void onError(String error) {
                            showToast(context, error);
                        }

                        @Override
                        public void onSuccess(Card info) {
                            if (info != null) {
                                framework.navigate(context, "amaze://comment", info);
                            }
                        }
                    });
                }
            });
        } else {
            // Without a video, all four listeners are removed, so even avatar clicks do nothing
            // and no listener from an earlier message survives reuse.
            videoName.setText("");
            videoName.setOnClickListener(null);
            reply.setOnClickListener(null);
            itemView.setOnClickListener(null);
            avatar.setOnClickListener(null);
        }

    }

    /**
     * Shows the given text as a short toast in the given context.
     */
    public void showToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing here; the video-name, reply and row click handlers call it first, so an
     * override runs before each of those actions.
     */
    public void onActionClick() {

    }
}
