package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

import com.selnevo.amaze.model.models.Form;

/**
 * The festival page is stopping; form is the submitted sign-up form, or null.
 */
public class FestivalFormEvent {
    private Context context;
    private Form form;

    public FestivalFormEvent(Context context, Form form) {
        this.context = context;
        this.form = form;
    }

    public Context getContext() {
        return context;
    }

    public Form getForm() {
        return form;
    }
}
