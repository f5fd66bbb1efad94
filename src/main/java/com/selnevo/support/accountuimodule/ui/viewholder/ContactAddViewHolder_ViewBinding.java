package com.selnevo.support.accountuimodule.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;

/**
 * Every field set in the constructor must also be cleared in unbind. A new bound view in
 * ContactAddViewHolder needs a line in both places.
 */
public class ContactAddViewHolder_ViewBinding<T extends ContactAddViewHolder> implements Unbinder {
  protected T target;

  public ContactAddViewHolder_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.mainLayout = finder.b(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.userName = finder.b(source, R.id.username, "field 'userName'", TextView.class);
    target.amazename= finder.b(source, R.id.amazename, "field 'amazename'", TextView.class);
    target.messageinvite = finder.b(source, R.id.messageinvite, "field 'messageinvite'", TextView.class);
    target.headimage = finder.b(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainLayout = null;
    target.userName = null;
    target.amazename = null;
    target.messageinvite = null;
    target.headimage = null;
    // Dropping target stops this binding from holding the holder and marks it as used.
    this.target = null;
  }
}
