/*
 * Connects a GiftView to its inflated feel_view. Five views are looked up by id and stored in the
 * GiftView's fields, and unbind clears those fields and the target again.
 */
package com.selnevo.amaze.model.feel;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Fills a GiftView's feel image, sender name, avatar, gift text and combo count from its inflated
 * feel_view.
 */
public class FeelManager$GiftView_ViewBinding<T extends FeelManager.GiftView> implements Unbinder {
  protected T target;

  public FeelManager$GiftView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. Butter Knife throws if the id is missing or the view has another
    // type, naming the field in its message.
    target.feelView = finder.findRequiredViewAsType(source, R.id.feelView, "field 'feelView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.gift = finder.findRequiredViewAsType(source, R.id.gift, "field 'gift'", TextView.class);
    target.combo = finder.findRequiredViewAsType(source, R.id.combo, "field 'combo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feelView = null;
    target.nameTextView = null;
    target.avatar = null;
    target.gift = null;
    target.combo = null;

    // The binding drops the GiftView so that it does not keep it alive.
    this.target = null;
  }
}
