package com.selnevo.amaze.model.models;

import java.util.List;

/**
 * The music festival home: its tabs, its podiums (result lists), the user's sign-up form, the
 * match rules and image_type, which is 1 once the results are out.
 */
public class HomePage {
    private Integer image_type;
    private Form form;
    private List<Mastertabs> master_tabs;
    private List<Masterpodium> master_podium;
    private String match_rule;

    public Integer getImage_type() {
        return image_type;
    }

    public Form getForm() {
        return form;
    }

    public List<Mastertabs> getMaster_tabs() {
        return master_tabs;
    }

    public List<Masterpodium> getMaster_podium() {
        return master_podium;
    }

    public String getMatch_rule() {
        return match_rule;
    }
}
