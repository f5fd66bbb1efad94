/*
 * Binds an IdentificationActivity's picture button, certificate image, drawee view and text view
 * to its fields. Taps on the certificate image call goSelectPicture through a debounced listener.
 * unbind clears that listener first, then the target fields and the binder's own references.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class IdentificationActivityBinder<T extends IdentificationActivity> implements Unbinder {
  protected T target;

  private View certifiphoClickView;

  public IdentificationActivityBinder(final T target, Finder finder, Object source) {
      this.target = target;

    target.selectPicView = finder.findRequiredViewAsType(source, R.id.selectpicture, "field 'selectPicView'", ImageButton.class);
    // The same view serves as the typed ImageView field and as the click source kept for unbind. A
    // wrong type fails in castView with the quoted description.
    View view=finder.findRequiredView(source,R.id.certificatepho,"field 'certifiphoView' and method 'goSelectPicture'");
    target.certifiphoView = finder.castView(view, R.id.certificatepho, "field 'certifiphoView'", ImageView.class);
    certifiphoClickView = view;
      certifiphoClickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {

            target.goSelectPicture();
        }
      });
    target.draweeView = finder.findRequiredViewAsType(source, R.id.certificatedraweeview, "field 'draweeView'",SimpleDraweeView.class);
    // certextView is taken as a plain View, without a cast.
    target.certextView = finder.findRequiredView(source, R.id.certext, "field 'certextView'");


  }

  @Override
  public void unbind() {
    T target = this.target;

    target.selectPicView = null;
    target.certifiphoView = null;
    target.draweeView = null;
    target.certextView = null;

    certifiphoClickView.setOnClickListener(null);
    certifiphoClickView = null;

    this.target = null;
  }

}
