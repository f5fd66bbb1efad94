/*
 * Looks up each view of a ChatViewHolder row by id and assigns it to the holder's matching field.
 * unbind later clears those fields again.
 */
package com.selnevo.imui.ui.viewholder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;

public class ChatViewHolder_ViewBinding<T extends ChatViewHolder> implements Unbinder {
  protected T target;

  public ChatViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the field
    // description string is used in that error.
    target.leftMessage = finder.findRequiredViewAsType(source, R.id.leftMessage, "field 'leftMessage'", RelativeLayout.class);
    target.rightMessage = finder.findRequiredViewAsType(source, R.id.rightMessage, "field 'rightMessage'", RelativeLayout.class);
    target.leftPanel = finder.findRequiredViewAsType(source, R.id.leftPanel, "field 'leftPanel'", RelativeLayout.class);
    target.rightPanel = finder.findRequiredViewAsType(source, R.id.rightPanel, "field 'rightPanel'", RelativeLayout.class);
    target.leftAvatar = finder.findRequiredViewAsType(source, R.id.leftAvatar, "field 'leftAvatar'", SimpleDraweeView.class);
    target.rightAvatar = finder.findRequiredViewAsType(source, R.id.rightAvatar, "field 'rightAvatar'", SimpleDraweeView.class);
    target.sending = finder.findRequiredViewAsType(source, R.id.sending, "field 'sending'", ProgressBar.class);
    target.error = finder.findRequiredViewAsType(source, R.id.sendError, "field 'error'", ImageView.class);
    target.sender = finder.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    target.systemMessage = finder.findRequiredViewAsType(source, R.id.systemMessage, "field 'systemMessage'", TextView.class);
    target.rightDesc = finder.findRequiredViewAsType(source, R.id.rightDesc, "field 'rightDesc'", TextView.class);
  }

  /**
   * Calling unbind a second time throws, because target has already been set to null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these fields to null means the holder no longer refers to the row's views.
    target.leftMessage = null;
    target.rightMessage = null;
    target.leftPanel = null;
    target.rightPanel = null;
    target.leftAvatar = null;
    target.rightAvatar = null;
    target.sending = null;
    target.error = null;
    target.sender = null;
    target.systemMessage = null;
    target.rightDesc = null;

    this.target = null;
  }
}
