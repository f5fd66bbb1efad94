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

    target.friendCircle = finder.b(source, R.id.friend_circle, "field 'friendCircle'", ImageView.class);
    target.weixinView = finder.b(source, R.id.weixin, "field 'weixinView'", ImageView.class);
    target.weiboView = finder.b(source, R.id.weibo, "field 'weiboView'", ImageView.class);
    target.qqView = finder.b(source, R.id.qq, "field 'qqView'", ImageView.class);
    target.wxTextView = finder.b(source, R.id.weixin_text, "field 'wxTextView'", TextView.class);
    target.wxpyqTextView = finder.b(source, R.id.wxpengyouquan_text, "field 'wxpyqTextView'", TextView.class);
    target.qqTextView = finder.b(source, R.id.qq_text, "field 'qqTextView'", TextView.class);
    target.weiboTextView = finder.b(source, R.id.weibo_text, "field 'weiboTextView'", TextView.class);
    target.wxBlank = finder.b(source, R.id.wechat_blank, "field 'wxBlank'", TextView.class);
    target.pyqBlank = finder.b(source, R.id.pyq_blank, "field 'pyqBlank'", TextView.class);
    target.qqBlank = finder.b(source, R.id.qq_blank, "field 'qqBlank'", TextView.class);
    target.weiboBlank = finder.b(source, R.id.weibo_blank, "field 'weiboBlank'", TextView.class);
  }

  @Override
  public void unbind() {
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
