/*
 * RecyclerView holder that shows an animated loading image. create() inflates the item layout
 * without attaching it, and the constructor binds the drawee field with ButterKnife.
 * loadLoadingImage() gives the drawee a controller that loads an image from the app's assets with
 * autoplay turned off. Once the final image is set, the controller listener changes the
 * animation's loop count and then starts it by hand.
 */
package com.selnevo.amaze.widgets.viewholder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.selnevo.amaze.R;

import java.lang.reflect.Field;

public class ProcessingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.processing_view)
    SimpleDraweeView simpleDraweeView;

    public static ProcessingViewHolder create(Context context, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.viewholder_processing,viewGroup,false);
        return new ProcessingViewHolder(context, view);
    }

    public ProcessingViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void loadLoadingImage() {
        // Autoplay is off so the animation starts only in onFinalImageSet, after its loop field
        // has been changed.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().
                setUri("asset:///images/loading/loading.webp").setAutoPlayAnimations(false).
                setControllerListener(new BaseControllerListener<ImageInfo>(){
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        startAnimation(id, imageInfo, anim);
                    }

                    public void startAnimation(String id, ImageInfo imageInfo, Animatable anim) {
                        // anim is null for a still image, and then nothing is started.
                        if (anim != null) {
                            // overrides the animation's loop count through reflection
                            try {
                                Field field = com.facebook.imagepipeline.animated.base.AnimatedDrawable.class.getDeclaredField("mTotalLoops");
                                field.setAccessible(true);
                                field.set(anim, 0);
                            } catch (Exception ignored) {
                            }
                            // Runs whether or not the reflection worked, because the catch
                            // swallows any failure and falls through to here.
                            anim.start();
                        }
                    }

                }).build();
        // Each call builds and installs a new controller, which restarts the load for this drawee.
        simpleDraweeView.setController(draweeController);
    }

}
