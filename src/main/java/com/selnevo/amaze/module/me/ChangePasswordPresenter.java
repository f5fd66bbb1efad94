/*
 * Handles a password change request posted on the Otto bus: it shows progress, asks AccountManager
 * to update the password, and on success logs the user out before reporting. Every outcome hides
 * progress and posts a ChangePasswordResultEvent. The event is true with no message only when both
 * the update and the logout succeed.
 */
package com.selnevo.amaze.module.me;

import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.module.me.event.ChangePasswordEvent;
import com.selnevo.amaze.module.me.event.ChangePasswordResultEvent;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

public class ChangePasswordPresenter extends BasePresenter {

    public ChangePasswordPresenter(PresenterView target) {
        super(target);
    }

    @Subscribe
    public void changePassword(ChangePasswordEvent event) {
        showProgress();
        // The new password is passed before the old one.
        AccountManager.getInstance().updatePassword(event.getNewPassword(), event.getOldPassword(), new AccountManager.CallbackListener() {
            @Override
            public void success() {
                AccountManager.getInstance().logout(new AccountManager.CallbackListener() {
                    @Override
                    public void success() {
                        hideProgress();
                        getBus().post(new ChangePasswordResultEvent(true, null));
                        // The channel sync runs after the success event is posted, once the
                        // account is logged out.
                        ChannelRepository.getInstance().syncMyChannels();
                    }

                    @Override
                    public void errorMsg(String msg) {
                        hideProgress();
                        getBus().post(new ChangePasswordResultEvent(false, msg));
                    }
                });
            }

            @Override
            public void errorMsg(String msg) {
                hideProgress();
                getBus().post(new ChangePasswordResultEvent(false, msg));
            }
        });

    }
}
