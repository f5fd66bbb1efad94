/*
 * Shows one Message that was passed to the screen as extra data. onCreate inflates the detail
 * layout, binds the views, and fills in the content, the formatted time and the action, plus the
 * sender's avatar and nickname when there is a sender. getActionBarTitle reads the same extra
 * again so that it can use the sender's nickname as the title.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.Message;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;

public class MessageDetailActivity extends BaseActivity {

    @BindView
    SimpleDraweeView avatar;

    @BindView
    TextView content;

    @BindView
    TextView nickName;

    @BindView
    TextView time;

    @BindView
    TextView action;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = (Message) getExtraData();
        // A null extra fails this check, so the activity finishes without inflating a layout or
        // binding any view.
        if (message instanceof Message) {
            setContentView(R.layout.activity_message_detail);
            ButterKnife.bind(this);
            content.setText(message.getMessage());
            time.setText(StringUtils2.formatTime(message.getTime()));
            action.setText(message.getAction());
            // With no sender, the avatar and nickname views keep whatever the layout gives them.
            if (message.getFrom() != null) {
                FrescoLoadUtils.Builder.newBuilderWithDraweeView(avatar)
                        .setPlaceholderDrawable(
                                ContextCompat.getDrawable(getBaseContext(), R.drawable.comment_icon_placeholder_headimage_40dp)
                        )
                        .setUriStr(message.getFrom().getAvatarImage())
                        .build();
                nickName.setText(message.getFrom().getNickname());
            }

        } else {
            finish();
        }
    }

    @Override
    protected String getActionBarTitle() {
        Message message = (Message) getExtraData();
        // Falls back to the base class title when there is no message or the message has no
        // sender.
        if (message instanceof Message && message.getFrom() != null) {
            return message.getFrom().getNickname();
        }
        return super.getActionBarTitle();
    }
}
