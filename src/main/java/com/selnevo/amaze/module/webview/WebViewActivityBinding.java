/*
 * Binds a web-view screen's AmazeWebView and SeekBar progress bar into the target activity's
 * fields when the binding is constructed. unbind() clears those fields, and a second call to it
 * throws.
 */
package com.selnevo.amaze.module.webview;

import android.widget.SeekBar;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class WebViewActivityBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", AmazeWebView.class);
    // The progress indicator is looked up as a SeekBar, so the lookup fails if this id holds a
    // different widget type.
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progressBar = null;

    this.target = null;
  }

}
