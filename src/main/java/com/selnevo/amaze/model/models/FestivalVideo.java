package com.selnevo.amaze.model.models;

/**
 * A competition entry: the video card and the entrant's festival record.
 */
public class FestivalVideo {
    private Card card;
    private Festival festival;

    public Card getCard() {
        return card;
    }

    public Festival getFestival() {
        return festival;
    }

    /**
     * The entrant's record: the entry's id and the entrant's real name.
     */
    public static class Festival {
        private String display_id;
        private String real_name;

        public String getDisplay_id() {
            return display_id;
        }

        public String getReal_name() {
            return real_name;
        }
    }
}
