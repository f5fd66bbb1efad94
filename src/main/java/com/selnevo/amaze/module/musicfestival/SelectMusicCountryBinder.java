/*
 * Binds SelectMusicCountryActivity's video-choice screen. Six clickable views (close, Chinese,
 * foreign, new video, existing video and go back) are stored as typed fields on the target. Each
 * gets a debounced listener that calls close, selectChinese, recordVideo, selectNewVideo,
 * selectExistVideo or goBack. Label and container views are assigned without listeners. Each
 * clickable view is also held in a private field, so unbind can still detach its listener after
 * nulling the target fields, and then clear target.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SelectMusicCountryBinder<T extends SelectMusicCountryActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View below refers to the same object as one typed target field. These exist only
   * so unbind can reach the views after those fields are nulled.
   */
  private View closeClickView;

  private View selectChineseView;

  private View selectForeignView;

  private View selectNewView;

  private View selectExistView;

  private View goBackView;

  public SelectMusicCountryBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable lookup: each is found untyped, cast into the target field, and
    // then kept as the listener source.
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'closeView' and method 'close'");
    // castView throws if the view at the close id is not a Button. Both the typed field and the
    // untyped copy then refer to one view.
    target.closeView = finder.castView(view, R.id.close, "field 'closeView'", Button.class);
    closeClickView = view;
    closeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    // The target field is named selectChinaView, while the private copy and the handler use
    // "Chinese". Both refer to the select_chinese view.
    view = finder.findRequiredView(source, R.id.select_chinese, "field 'selectChinaView' and method 'selectChinese'");
    target.selectChinaView = finder.castView(view, R.id.select_chinese, "field 'selectChinaView'", ImageView.class);
    selectChineseView = view;
    selectChineseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectChinese();
      }
    });
    // A tap on the foreign option calls recordVideo, so the view name and the handler it triggers
    // differ. A change to either needs the other checked.
    view = finder.findRequiredView(source, R.id.select_foreign, "field 'selectForeignView' and method 'recordVideo'");
    target.selectForeignView = finder.castView(view, R.id.select_foreign, "field 'selectForeignView'", ImageView.class);
    selectForeignView = view;
    selectForeignView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.recordVideo();
      }
    });
    // These labels only get typed fields; a view that is not a TextView makes construction throw.
    target.chinaTextView = finder.findRequiredViewAsType(source, R.id.chinavediotext, "field 'chinaTextView'", TextView.class);
    target.foreignTextView = finder.findRequiredViewAsType(source, R.id.foreignvideotext, "field 'foreignTextView'", TextView.class);
    // The new and existing options follow the same find, cast, keep and listen sequence. Each is
    // cast to ImageView.
    view = finder.findRequiredView(source, R.id.select_new, "field 'selectNewView' and method 'selectNewVideo'");
    target.selectNewView = finder.castView(view, R.id.select_new, "field 'selectNewView'", ImageView.class);
    selectNewView = view;
    selectNewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectNewVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.select_exisit, "field 'selectExistView' and method 'selectExistVideo'");
    target.selectExistView = finder.castView(view, R.id.select_exisit, "field 'selectExistView'", ImageView.class);
    selectExistView = view;
    selectExistView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectExistVideo();
      }
    });
    target.newVideoText = finder.findRequiredViewAsType(source, R.id.newvediotext, "field 'newVideoText'", TextView.class);
    target.existVideoText = finder.findRequiredViewAsType(source, R.id.existvideotext, "field 'existVideoText'", TextView.class);
    // goBack is bound to a TextView, so the tap target is a text label rather than a button.
    view = finder.findRequiredView(source, R.id.goback, "field 'goBackView' and method 'goBack'");
    target.goBackView = finder.castView(view, R.id.goback, "field 'goBackView'", TextView.class);
    goBackView = view;
    goBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });
    // selVideoView and selVideoTextView are untyped, so only their presence in the layout is
    // checked.
    target.selVideoView = finder.findRequiredView(source, R.id.sel_video, "field 'selVideoView'");
    target.selVideoTextView = finder.findRequiredView(source, R.id.sel_video_text, "field 'selVideoTextView'");
    target.selMusicTitle = finder.findRequiredViewAsType(source, R.id.title_sel_music, "field 'selMusicTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the target fields be nulled through it while this.target is cleared only
    // at the end.
    T target = this.target;
    target.closeView = null;
    target.selectChinaView = null;
    target.selectForeignView = null;
    target.chinaTextView = null;
    target.foreignTextView = null;
    target.selectNewView = null;
    target.selectExistView = null;
    target.newVideoText = null;
    target.existVideoText = null;
    target.goBackView = null;
    target.selVideoView = null;
    target.selVideoTextView = null;
    target.selMusicTitle = null;

    // All six listeners are removed through the private copies, since the matching target fields
    // are already null here.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    selectChineseView.setOnClickListener(null);
    selectChineseView = null;
    selectForeignView.setOnClickListener(null);
    selectForeignView = null;
    selectNewView.setOnClickListener(null);
    selectNewView = null;
    selectExistView.setOnClickListener(null);
    selectExistView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
