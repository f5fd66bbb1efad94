package com.selnevo.support.momentsmodule.model.entity;

import com.selnevo.support.momentsmodule.model.entity.card.Cover;

/**
 * One comment notification: who wrote (or praised, when message is empty), when, and a short
 * form of the moment it refers to.
 */
public class NotifyItem {
    private UserInfo author;
    private String message;
    private long time;
    private Simple simple;

    public UserInfo getAuthor() {
        return author;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public Simple getSimple() {
        return simple;
    }

    /**
     * The moment referred to: its type ("text" shows the message, any other type the image).
     */
    public static class Simple {
        private String type;
        private String message;
        private Cover image;

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public Cover getImage() {
            return image;
        }
    }
}
