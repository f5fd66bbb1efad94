package com.selnevo.support.momentsmodule.model.entity.card;

import java.io.Serializable;

/**
 * Extra information of a card. The card carries it along; nothing in the moments module reads its
 * contents.
 */
public class CardDetail implements Serializable {
}
