/*
 * Bus message carrying the LogoImage that LogoPresenter loaded to whoever subscribes.
 */
package com.selnevo.amaze.module.play.event;

import com.selnevo.amaze.model.models.LogoImage;

public class LogoImageEvent {
    private LogoImage image;

    public LogoImageEvent(LogoImage image) {
        this.image = image;
    }

    public LogoImage getImage() {
        return image;
    }
}
