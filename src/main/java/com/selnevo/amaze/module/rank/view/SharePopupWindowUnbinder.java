/*
 * Fills SharePopupWindow's twelve view fields by finding each id in the source and casting it to
 * the field's type, and clears them again on unbind. The constructor does all the lookups at once,
 * so binding happens entirely when the unbinder is created.
 */
package com.selnevo.amaze.module.rank.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SharePopupWindowUnbinder<T extends SharePopupWindow> implements Unbinder {
  protected T target;

  public SharePopupWindowUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type; the
    // quoted text names the field in that failure.
    target.friendCircle = finder.findRequiredViewAsType(source, R.id.friend_circle, "field 'friendCircle'", ImageView.class);
    target.weixinView = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixinView'", ImageView.class);
    target.weiboView = finder.findRequiredViewAsType(source, R.id.weibo, "field 'weiboView'", ImageView.class);
    target.qqView = finder.findRequiredViewAsType(source, R.id.qq, "field 'qqView'", ImageView.class);
    target.wxTextView = finder.findRequiredViewAsType(source, R.id.weixin_text, "field 'wxTextView'", TextView.class);
    target.wxpyqTextView = finder.findRequiredViewAsType(source, R.id.wxpengyouquan_text, "field 'wxpyqTextView'", TextView.class);
    target.qqTextView = finder.findRequiredViewAsType(source, R.id.qq_text, "field 'qqTextView'", TextView.class);
    target.weiboTextView = finder.findRequiredViewAsType(source, R.id.weibo_text, "field 'weiboTextView'", TextView.class);
    target.wxBlank = finder.findRequiredViewAsType(source, R.id.wechat_blank, "field 'wxBlank'", TextView.class);
    target.pyqBlank = finder.findRequiredViewAsType(source, R.id.pyq_blank, "field 'pyqBlank'", TextView.class);
    target.qqBlank = finder.findRequiredViewAsType(source, R.id.qq_blank, "field 'qqBlank'", TextView.class);
    target.weiboBlank = finder.findRequiredViewAsType(source, R.id.weibo_blank, "field 'weiboBlank'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulls every view field so the target no longer holds the views, then drops the target
    // reference, after which the unbinder holds nothing.
    T target = this.target;
    target.friendCircle = null;
    target.weixinView = null;
    target.weiboView = null;
    target.qqView = null;
    target.wxTextView = null;
    target.wxpyqTextView = null;
    target.qqTextView = null;
    target.weiboTextView = null;
    target.wxBlank = null;
    target.pyqBlank = null;
    target.qqBlank = null;
    target.weiboBlank = null;
    this.target = null;
  }
}
