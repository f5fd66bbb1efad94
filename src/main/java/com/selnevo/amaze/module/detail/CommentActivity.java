/*
 * Shows the comment list for the Card passed in as extra data and lets the signed-in user post a
 * comment or a reply. A CommentPresenter is built with the card, the empty view and the layout
 * manager, and the list adapter reaches this screen later over the event bus in setupAdapter.
 * Tapping reply on a comment arrives as a CommentReplyEvent, which puts a styled reply prefix in
 * the edit box. The fields replying, replyPrefix and replyTo hold that reply state: the text
 * watcher drops it when the prefix is edited away, and addComment strips the prefix before posting
 * an AddCommentEvent.
 */
package com.selnevo.amaze.module.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Comment;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.module.detail.event.AddCommentEvent;
import com.selnevo.amaze.module.detail.event.CommentAdapterEvent;
import com.selnevo.amaze.module.detail.event.CommentReplyEvent;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.squareup.otto.Subscribe;

public class CommentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Card card = (Card) getExtraData();

        // A null extra closes the screen before any layout is inflated or any view is bound.
        if (!(card instanceof Card)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        commentListView.setLayoutManager(layoutManager);

        // The presenter is not kept in a field here; the adapter it produces comes back through
        // setupAdapter.
        new CommentPresenter(this, card, emptyView, layoutManager);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Set when the reply has just been cancelled, so the length check below does not
                // run against text that the clearing setText has already replaced.
                boolean justReplied = false;
                // Editing away the reply prefix cancels the reply
                if (replying) {
                    String nowText = s.toString();
                    if (replyPrefix == null || !nowText.startsWith(replyPrefix)) {
                        // The flags are reset before setText because setText re-enters this
                        // watcher; with replying already false, the nested call skips this branch.
                        replying = false;
                        replyPrefix = null;
                        replyTo = null;
                        commentEdit.setText("");
                        justReplied = true;
                    }
                }

                // The 140 limit, as measured by StringUtils2.getCharLength, covers the whole
                // field, reply prefix included. Longer text is cut back, the cursor is moved to
                // its end and a toast is shown.
                if (!justReplied && StringUtils2.getCharLength(s.toString()) > 140) {
                    String str = StringUtils2.truncate(s.toString(), 140);
                    commentEdit.setText(str);
                    commentEdit.setSelection(str.length());
                    toast(R.string.comment_too_long);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @BindView
    View background;

    @BindView
    RecyclerView commentListView;

    @BindView
    EditText commentEdit;

    @BindView
    View emptyView;

    /**
     * Reply state: reply sets all three together, and they are cleared when the prefix is edited
     * away or a comment is sent.
     */
    private boolean replying = false;
    private String replyPrefix = null;
    private Comment replyTo = null;

    @OnClick
    public void close() {
        finish();
    }

    @OnClick
    public void addComment() {
        // Without a login the login route is opened and the draft is left in the field.
        if (!AccountManager.getInstance().hasLogin()) {
            startActivity("amaze://login");
            return;
        }

        SimpleUserInfo simpleSelfInfo = AccountManager.getInstance().getSimpleSelfInfo();
        UserInfo user = new UserInfo();
        user.setAvatarImage(simpleSelfInfo.getAvatar());
        user.setNickname(simpleSelfInfo.getNickname());
        user.setLeappId(simpleSelfInfo.getLeappId());

        String content = commentEdit.getText().toString();

        // Only the text after the prefix is posted; with an 11-character prefix, content becomes
        // everything from index 11 on.
        if (replying) {
            if (replyPrefix != null && content.startsWith(replyPrefix)) {
                content = content.substring(replyPrefix.length());
            }
            replying = false;
            replyPrefix = null;
        } else {
            // Outside a reply no comment target is sent, even if replyTo was left set.
            replyTo = null;
        }

        // A field holding only the prefix gives empty content, so a toast is shown instead of a
        // post.
        if (TextUtils.isEmpty(content)) {
            toast(R.string.comment_empty);
        } else {
            getBus().post(new AddCommentEvent(content, user, replyTo));
        }

        // The field and reply target are reset whether or not anything was posted; replying is
        // already false, so the setText below does not take the watcher's cancel branch.
        replyTo = null;
        commentEdit.setText("");
        DensityUtils.hideKeyboard(commentEdit);
    }

    @Override
    public int closeEnterAnimation() {
        return R.anim.no_move;
    }

    @Override
    public int closeExitAnimation() {
        return R.anim.slide_bottom_out;
    }

    /**
     * Receives the adapter built for this card from the bus and installs it on the list.
     */
    @Subscribe
    public void setupAdapter (CommentAdapterEvent event) {
        commentListView.setAdapter(event.getAdapter());
    }

    @Subscribe
    public void reply(CommentReplyEvent event) {

        // A reply needs an author, because the author's nickname forms the prefix.
        if (event.getReplyTo() == null || event.getReplyTo().getAuthor() == null) {
            return;
        }

        // replyPrefix is updated before setText so the text watcher, which fires during setText,
        // finds the new text starting with the current prefix and does not cancel the reply.
        replyPrefix = ResourceUtils.getString(this, R.string.reply_prefix) + event.getReplyTo().getAuthor().getNickname() + ": ";
        String content = commentEdit.getText().toString();
        // A draft typed outside a reply is kept after the prefix; when a reply is already in
        // progress, the old prefix and its text are dropped so prefixes do not stack.
        if (replying || content == null) {
            content = "";
        }
        replyTo = event.getReplyTo();
        commentEdit.setText(StringUtils2.stylePrefix(this, replyPrefix + content, replyPrefix));
        commentEdit.setSelection(commentEdit.length());
        replying = true;
        DensityUtils.showKeyboard(commentEdit);
    }

}
