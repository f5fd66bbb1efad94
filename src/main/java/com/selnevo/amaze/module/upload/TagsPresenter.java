/*
 * Loads every tag from the video repository when the presenter is created and passes the outcome
 * on. A successful list is posted on the presenter's bus as a TagsEvent for subscribers to render,
 * and a failure is shown as a toast.
 */
package com.selnevo.amaze.module.upload;

import com.selnevo.amaze.model.models.Tag;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.module.upload.event.TagsEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;

import java.util.List;

public class TagsPresenter extends BasePresenter {

    public TagsPresenter(PresenterView view) {
        super(view);
        // The request starts in the constructor, so each new presenter fetches the tags again, and
        // the result only reaches subscribers registered on the bus by the time it arrives.
        VideoRepository.getInstance().getAllTags(new NetworkUtils.ResultListener<List<Tag>>() {
            @Override
            public void onError(String info) {
                toast(info);
            }

            @Override
            public void onSuccess(List<Tag> result) {
                getBus().post(new TagsEvent(result));
            }
        });
    }
}
