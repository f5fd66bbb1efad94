package com.selnevo.imui.model;

/**
 * Content of a custom message, sent as the JSON (Gson) of this class in the custom element's data.
 * The only kind is a user card: a user's avatar, name and id, opened as that user's profile.
 */
public class CustomMessageInfo {

    public static final String TYPE_USER_CARD = "user_card";

    private String type;
    private CustomInfo info;

    public CustomMessageInfo(String type, CustomInfo info) {
        this.type = type;
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public CustomInfo getInfo() {
        return info;
    }

    public static class CustomInfo {
        private String cardImage;
        private String cardTitle;
        private String cardDesc;
        /**
         * The user's id, as amaze://user/profile?uid= takes it.
         */
        private String cardId;

        public CustomInfo(String cardImage, String cardTitle, String cardDesc, String cardId) {
            this.cardImage = cardImage;
            this.cardTitle = cardTitle;
            this.cardDesc = cardDesc;
            this.cardId = cardId;
        }

        public String getCardImage() {
            return cardImage;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public String getCardDesc() {
            return cardDesc;
        }

        public String getCardId() {
            return cardId;
        }
    }
}
