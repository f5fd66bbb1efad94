package com.selnevo.support.momentsmodule.model.entity;

import com.selnevo.support.momentsmodule.model.entity.card.Card;

import java.io.Serializable;

/**
 * Content of an amaze_video moment: the video card it shares.
 */
public class MomentAmazeVideoModel extends MomentDetailTypeModel implements Serializable {

    private Card card;

    public MomentAmazeVideoModel(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }
}
