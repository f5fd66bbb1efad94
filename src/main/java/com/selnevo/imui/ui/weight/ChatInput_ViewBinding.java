/*
 * Wires ChatInput's view fields and click handlers for ButterKnife. The constructor finds each
 * child by id in source, casts it to its declared type and stores it in the target's field. For
 * the seven clickable views it also attaches a debouncing listener that calls the matching
 * ChatInput method. unbind reverses this by clearing the fields and listeners, and a second call
 * throws.
 */
package com.selnevo.imui.ui.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.imui.R;

public class ChatInput_ViewBinding<T extends ChatInput> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These views are kept here so unbind can remove their click listeners after the target's fields
   * are cleared.
   */
  private View btnAddView;
  private View btnSendView;
  private View btnVoiceView;
  private View btnKeyboardView;
  private View btnImageView;
  private View btnPhotoView;
  private View btnVideoView;

  public ChatInput_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string goes into that error message.
    target.editText = finder.findRequiredViewAsType(source, R.id.input, "field 'editText'", EditText.class);
    View view;
    // Clickable views use findRequiredView and then castView, so the untyped View can be kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onBtnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first one, so a quick double tap calls onBtnAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onBtnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", ImageButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSend();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onBtnVoice'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageButton.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnVoice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard, "field 'btnKeyboard' and method 'onBtnKeyBoard'");
    target.btnKeyboard = finder.castView(view, R.id.btn_keyboard, "field 'btnKeyboard'", ImageButton.class);
    btnKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnKeyBoard();
      }
    });
    // voicePanel, textPanel and morePanel get no click listener; ChatInput attaches its own touch
    // listener to voicePanel.
    target.voicePanel = finder.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", TextView.class);
    target.textPanel = finder.findRequiredViewAsType(source, R.id.text_panel, "field 'textPanel'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'onBtnImage'");
    target.btnImage = finder.castView(view, R.id.btn_image, "field 'btnImage'", LinearLayout.class);
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnImage();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'onBtnPhoto'");
    target.btnPhoto = finder.castView(view, R.id.btn_photo, "field 'btnPhoto'", LinearLayout.class);
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onBtnVideo'");
    target.btnVideo = finder.castView(view, R.id.btn_video, "field 'btnVideo'", LinearLayout.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnVideo();
      }
    });
    target.morePanel = finder.findRequiredViewAsType(source, R.id.morePanel, "field 'morePanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.btnAdd = null;
    target.btnSend = null;
    target.btnVoice = null;
    target.btnKeyboard = null;
    target.voicePanel = null;
    target.textPanel = null;
    target.btnImage = null;
    target.btnPhoto = null;
    target.btnVideo = null;
    target.morePanel = null;

    // Removing the listeners drops their references to the target held by the anonymous classes.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnKeyboardView.setOnClickListener(null);
    btnKeyboardView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;

    // Cleared last; a null target marks this binding as already undone.
    this.target = null;
  }
}
