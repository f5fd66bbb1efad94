/*
 * Fills one list row with a card's details: title, download state, author panel with follow
 * button, collapsible description, staff credits and tags. bind fills the views and stores the
 * card and callback, which the click handlers later read, so they assume a bind with a non-null
 * card has already run. Actions the holder cannot finish itself, such as login prompts, errors and
 * author or tag taps, go out through InfoViewHolderCallback. Download progress comes from a Timer
 * whose ticks post checks onto the holder's Handler every half second; bind, a new download and
 * the finalizer each cancel any earlier timer.
 */
package com.selnevo.amaze.module.detail;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Staff;
import com.selnevo.amaze.module.detail.util.TagViews;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class InfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.index_area)
    View indexArea;
    @BindView(R.id.download_size)
    TextView downloadSize;
    @BindView(R.id.download_image)
    ImageView downloadImage;
    @BindView(R.id.download_text)
    TextView downloadText;
    @BindView(R.id.desp_area)
    View despArea;
    @BindView(R.id.desp_brief)
    TextView despBrief;
    @BindView(R.id.desp)
    TextView desp;


    @BindView(R.id.staff)
    TextView staff;
    @BindView(R.id.tags)
    ViewGroup tagsView;

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.owner_vview)
    ImageView ownerVView;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.author_desp)
    TextView authorDesp;
    @BindView(R.id.subscribe_button)
    TextView subcribeButton;

    /**
     * Created on the thread that builds the holder, so the timer thread can hand its view updates
     * to that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Card from the latest bind with a non-null card; the click handlers and the polling task both
     * read it.
     */
    private Card card;
    /**
     * Polling timer for download progress, null when none is running.
     */
    private Timer timer;
    private InfoViewHolderCallback listener;
    /**
     * True while a follow or unfollow call is pending, which makes subcribe ignore taps until a
     * callback arrives.
     */
    private boolean subscribing = false;

    public InfoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Cancels a still-running polling timer when the holder is collected, so its background thread
     * stops firing.
     */
    @Override
    protected void finalize() throws Throwable {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.finalize();
    }

    /**
     * Toggles following the card's author. An isFollowing value above zero counts as followed, so
     * the tap unfollows. Otherwise a logged-out user is sent to onSubscribeRequired and a
     * logged-in one follows. Each branch first sends a server request and an action log, then
     * calls AccountManager, and only the success callback changes the button text and the author's
     * cached state.
     */
    @OnClick(R.id.subscribe_button)
    public void subcribe() {
        // With no author there is nothing to follow, and while a call is pending a second tap
        // would overlap the first.
        if (card.getAuthor() == null || subscribing) {
            return;
        }

        if (card.getAuthor().getIsFollowing() > 0) {
            RequestFactory.createRequest("unsubscribe")
                    .put("target", card.getAuthor().getLeappId())
                    .put("from", "homepage")
                    .send();
            ActionLogger.createWith(card.getLogName(), card.getLogInfo())
                    .logUnsubscribe(card.getAuthor().getLeappId());
            // Set before the async call so taps that arrive while it is pending are ignored; both
            // callbacks clear it.
            subscribing = true;
            AccountManager.getInstance().unfollow(card.getAuthor().getLeappId(), new AccountManager.CallbackListener() {
                @Override
                public void errorMsg(String msg) {
                    subscribing = false;
                    showError(msg);
                }

                @Override
                public void success() {
                    subscribing = false;
                    subcribeButton.setText(R.string.follow_ta);
                    card.getAuthor().setIsFollowing(0);
                    // The fan count is clamped at zero, so a cached count of 0 stays 0 instead of
                    // becoming -1.
                    int count = card.getAuthor().getFansCount() - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    card.getAuthor().setFansCount(count);
                }
            });
        } else {
            if (!AccountManager.getInstance().hasLogin()) {
                if (listener != null) {
                    listener.onSubscribeRequired();
                }
            } else {
                RequestFactory.createRequest("subscribe")
                        .put("target", card.getAuthor().getLeappId())
                        .put("from", "homepage")
                        .send();
                ActionLogger.createWith(card.getLogName(), card.getLogInfo())
                        .logSubscribe(card.getAuthor().getLeappId());
                subscribing = true;
                AccountManager.getInstance().follow(card.getAuthor().getLeappId(), new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        subscribing = false;
                        showError(msg);
                    }

                    @Override
                    public void success() {
                        subscribing = false;
                        subcribeButton.setText(R.string.has_followed);
                        card.getAuthor().setIsFollowing(1);
                        card.getAuthor().setFansCount(card.getAuthor().getFansCount() + 1);
                    }
                });
            }
        }
    }

    @OnClick(R.id.download_layout)
    public void viewDownload() {
        if (listener != null) {
            listener.onDownloadClick();
        }
    }

    @OnClick(R.id.user_info)
    public void viewAuthor() {
        if (listener != null) {
            listener.onAuthorClick();
        }
    }

    @OnClick(R.id.author_name)
    public void onAuthorName() {
        if (listener != null) {
            listener.onAuthorNameClick();
        }
    }

    /**
     * Starts a download of the card's video. The tap is logged first. The method stops with a
     * message when there is no network or no Wi-Fi, and shows the finished state when the callback
     * reports the video as already downloaded. Only when DownloadManager accepts the task does it
     * send the download request, switch to the downloading state and begin polling.
     */
    @OnClick(R.id.download_layout)
    public void download() {
        ActionLogger.createWith(card.getLogName(), card.getLogInfo())
                .logClickDownload(card.getDisplayId(), new Gson().toJson(card.getMeta()));

        if (!NetworkUtils.isNetworkAvailable(itemView.getContext())) {
            showMessage(R.string.no_network);
            return;
        }

        if (!NetworkUtils.isWifiConnected(itemView.getContext())) {
            showMessage(R.string.need_wifi);
            return;
        }

        // With no callback set, this check is skipped and the task is offered to DownloadManager
        // directly.
        if (listener != null && listener.isDownloaded()) {
            downloadImage.setImageResource(R.mipmap.index_downloaded);
            downloadText.setText(R.string.video_is_downloaded);
            return;
        }

        if (DownloadManager.getInstance().addTask(card, itemView.getContext())) {
            RequestFactory.createRequest("download")
                    .put("video_id", card.getDisplayId())
                    .send();
            downloadImage.setImageResource(R.mipmap.index_downloading);
            downloadText.setText(R.string.video_is_downloading);
            startDownloadPolling();
        }
    }

    /**
     * Replaces any running timer with a daemon Timer that first fires after 500 ms and then every
     * 500 ms. Each tick only posts to the handler, so the checks and view changes run on the
     * handler's thread, not the timer's.
     */
    private void startDownloadPolling() {
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An existing saved file ends polling in the downloaded state; the timer
                        // is cancelled from inside its own posted task.
                        if (isDownloaded(card)) {
                            downloadSize.setText(null);
                            downloadImage.setImageResource(R.mipmap.index_downloaded);
                            downloadText.setText(R.string.video_is_downloaded);
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        } else if (DownloadManager.getInstance().isDownloaded(card)) {
                            downloadImage.setImageResource(R.mipmap.index_downloading);
                            downloadText.setText(R.string.video_is_downloading);
                            if (card != null) {
                                int progress = DownloadManager.getInstance().getProgress(card.getDisplayId());
                                // Progress is read as tenths of a percent: 537 becomes "53.7%" and
                                // 5 becomes "0.5%".
                                downloadSize.setText(progress / 10 + "." + progress % 10 + "%");
                            } else {
                                downloadSize.setText(null);
                            }
                        } else {
                            // Neither check holds, so the row returns to the download prompt and
                            // polling stops.
                            downloadSize.setText(null);
                            downloadImage.setImageResource(R.mipmap.index_download);
                            downloadText.setText(R.string.download_video);
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                });
            }
        }, 500, 500);
    }

    private void showError(String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }

    private void showMessage(int resId) {
        if (listener != null) {
            listener.showMessage(resId);
        }
    }

    /**
     * Implemented by the host screen; the holder calls it for every action it cannot finish alone.
     * Each call is skipped while no callback has been bound.
     */
    public interface InfoViewHolderCallback {
        void showMessage(int resId);

        void onSubscribeRequired();

        void onAuthorClick();

        void onAuthorNameClick();

        void onDownloadClick();

        void onTagClick(String name);

        /**
         * Asked by download before it offers a task to DownloadManager.
         */
        boolean isDownloaded();

        void onError(String msg);
    }

    /**
     * Fills the views from card. maxWidth is the pixel width used to measure the description and
     * lay out the tags. Any running timer is stopped first because a recycled holder may still be
     * polling for its previous card. A null card then returns, leaving the views and the stored
     * card as they were.
     */
    public void bind(Card card, int maxWidth, InfoViewHolderCallback listener) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (card == null) {
            return;
        }

        this.listener = listener;
        this.card = card;
        title.setText(card.getName());
        downloadSize.setText(null);
        // The saved-file check comes first, so a finished download shows as done; the manager
        // check starts polling only when the file is absent.
        if (isDownloaded(card)) {
            downloadImage.setImageResource(R.mipmap.index_downloaded);
            downloadText.setText(R.string.video_is_downloaded);
        } else if (DownloadManager.getInstance().isDownloaded(card)) {
            downloadImage.setImageResource(R.mipmap.index_downloading);
            downloadText.setText(R.string.video_is_downloading);
            startDownloadPolling();
        } else {
            downloadImage.setImageResource(R.mipmap.index_download);
            downloadText.setText(R.string.download_video);
        }

        if (card.getAuthor() != null) {
            if (card.getAuthor().getIsFollowing() > 0) {
                subcribeButton.setText(R.string.has_followed);
            } else {
                subcribeButton.setText(R.string.follow_ta);
            }
            avatar.setImageURI(card.getAuthor().getAvatarImage());
            authorName.setText(card.getAuthor().getNickname());
            if (TextUtils.isEmpty(card.getAuthor().getIntroduction())) {
                authorDesp.setVisibility(View.GONE);
            } else {
                authorDesp.setVisibility(View.VISIBLE);
                authorDesp.setText(card.getAuthor().getIntroduction());
            }
            subcribeButton.setVisibility(View.VISIBLE);
            if (card.getAuthor().getIsStar() == 1) {
                ownerVView.setVisibility(View.VISIBLE);
            } else {
                ownerVView.setVisibility(View.GONE);
            }
        } else {
            // Without an author the panel is blanked, and the follow button is made invisible
            // rather than gone, so it still takes up its space.
            avatar.setImageURI((String) null);
            authorName.setText(null);
            authorDesp.setText(null);
            subcribeButton.setVisibility(View.INVISIBLE);
            ownerVView.setVisibility(View.GONE);
        }

        // These start hidden and are shown again below only when the card has owner, staff or tag
        // data.
        owner.setVisibility(View.GONE);
        indexArea.setVisibility(View.GONE);
        staff.setVisibility(View.GONE);

        if (TextUtils.isEmpty(card.getDescription())) {
            despArea.setVisibility(View.GONE);
        } else {
            despArea.setVisibility(View.VISIBLE);
            desp.setText(card.getDescription());

            // Measures the full description at exactly maxWidth with unbounded height, to see
            // whether it fits within 40 dp.
            desp.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int maxHeight = DensityUtils.dp2px(despBrief.getContext(), 40.0f);
            // Too tall: the brief view shows a cut prefix plus "...more", and the full view gets a
            // trailing "top" link to collapse it again. Clicking either view swaps which one is
            // visible.
            if (desp.getMeasuredHeight() > maxHeight) {
                despBrief.setVisibility(View.VISIBLE);
                desp.setVisibility(View.GONE);

                String suffix = "..." + ResourceUtils.getString(despBrief.getContext(), R.string.more);
                int itemHeight = DensityUtils.dp2px(despBrief.getContext(), 35.0f);
                // grow the shown prefix three characters at a time until it no longer fits
                int textLen = 3;
                // Each try measures the prefix plus suffix against 35 dp. If 12 characters fit but
                // 15 do not, textLen ends at 12. If even 3 do not fit, it ends at 0. If every
                // prefix shorter than the description fits, it is set to 0 and only the suffix is
                // shown.
                while (true) {
                    if (textLen < card.getDescription().length()) {
                        String text = card.getDescription().substring(0, textLen) + suffix;
                        desp.setText(text);
                        desp.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        if (desp.getMeasuredHeight() > itemHeight) {
                            textLen = textLen - 3;
                            break;
                        } else {
                            textLen += 3;
                        }
                    } else {
                        textLen = 0;
                        break;
                    }
                }
                String text = card.getDescription().substring(0, textLen) + suffix;
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(despBrief.getContext(), R.color.linkColor));
                // The color starts at textLen + 3, past the three dots, so only the word from
                // R.string.more is link-colored.
                style.setSpan(span, textLen + 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                despBrief.setText(style);

                despBrief.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        despBrief.setVisibility(View.GONE);
                        desp.setVisibility(View.VISIBLE);
                    }
                });


                String suffix2 = " " + ResourceUtils.getString(despBrief.getContext(), R.string.top);
                String text2 = card.getDescription() + suffix2;
                SpannableStringBuilder style2 = new SpannableStringBuilder(text2);
                ForegroundColorSpan span2 = new ForegroundColorSpan(ResourceUtils.getColor(despBrief.getContext(), R.color.linkColor));
                // The single leading space in suffix2 is why this span starts one past the
                // description length, coloring only the word from R.string.top.
                style2.setSpan(span2, card.getDescription().length() + 1, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                desp.setText(style2);
                desp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        despBrief.setVisibility(View.VISIBLE);
                        desp.setVisibility(View.GONE);
                    }
                });
            } else {
                // Short enough: only the full view shows, and any click listener left on it by an
                // earlier bind is removed.
                despBrief.setVisibility(View.GONE);
                desp.setVisibility(View.VISIBLE);
                desp.setOnClickListener(null);
            }
        }

        // Records whether staff lines were shown, so the index area can appear even when the card
        // has no tags.
        boolean showStaff = false;
        if (card.getDetail() != null) {
            if (!TextUtils.isEmpty(card.getDetail().getOwner())) {
                owner.setVisibility(View.VISIBLE);
                owner.setText(card.getDetail().getOwner());
            }

            List<Staff> list = card.getDetail().getStaff();
            if (list != null && list.size() > 0) {
                showStaff = true;
                // Builds one "role: name" line per staff entry, joined by newlines.
                StringBuilder b = new StringBuilder();
                b.append(list.get(0).getRole() + ": " + list.get(0).getName());
                for (int i = 1; i < list.size(); i++) {
                    b.append("\n" + list.get(i).getRole() + ": " + list.get(i).getName());
                }

                staff.setVisibility(View.VISIBLE);
                String text = b.toString();
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Each name field is split on commas, spaces and the full-width comma, so a field
                // listing several people gives one link per person.
                Pattern r = Pattern.compile("[, ，]");
                for (int j = 0; j < list.size(); j++) {
                    String[] names = r.split(list.get(j).getName());
                    for (int i = 0; i < names.length; i++) {
                        // indexOf finds the first place the trimmed name appears anywhere in the
                        // joined text, so a name repeated across entries is linked only at that
                        // first place.
                        int pos = text.indexOf(names[i].trim());
                        if (pos >= 0) {
                            style.setSpan(new StaffLinkSpan(names[i].trim(), new StaffLinkSpan.LinkClickListener() {
                                @Override
                                public void onLinkClick(String text) {
                                    if (listener != null) {
                                        listener.onTagClick(text);
                                    }
                                }
                            }), pos, pos + names[i].trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                staff.setText(style);
                // LinkMovementMethod is what routes taps on the text to the StaffLinkSpan click
                // handlers.
                staff.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Tags show both the tag row and the index area; with staff but no tags, the tag row is
        // hidden and the area still shown.
        if (card.getTags() != null && card.getTags().size() > 0) {
            bindTags(card, maxWidth);
            tagsView.setVisibility(View.VISIBLE);
            indexArea.setVisibility(View.VISIBLE);
        } else if (showStaff) {
            tagsView.setVisibility(View.GONE);
            indexArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when DownloadManager has a saved path for the card's id and a file exists there; a
     * null card gives false.
     */
    private boolean isDownloaded(Card card) {
        if (card != null) {
            String path = DownloadManager.getInstance().getSavedFilePath(card.getDisplayId());
            if (path != null && FileUtils.fileExists(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets TagViews build the tag views at the given width, and gives each one a click that
     * reports its label through the callback.
     */
    private void bindTags(Card p, int width) {
        TagViews.addTags(tagsView,
                p.getTags(), width, true, new TagViews.TagCallback() {
                    @Override
                    public void onBound(final String label, View v) {
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onTagClick(label);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * A URLSpan whose url is the staff name. Its click reports that name to the listener instead
     * of running URLSpan's default click, and drawing keeps URLSpan's look minus the underline.
     */
    public static class StaffLinkSpan extends URLSpan {
        interface LinkClickListener {
            public void onLinkClick(String text);
        }

        private LinkClickListener listener;
        private String text;

        public StaffLinkSpan(String url, LinkClickListener listener) {
            super(url);
            this.text = url;
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //去掉下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onLinkClick(text);
            }
        }
    }
}
