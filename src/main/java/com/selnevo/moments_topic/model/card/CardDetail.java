package com.selnevo.moments_topic.model.card;

import java.io.Serializable;

/**
 * Extra information of a card. The card carries it along; nothing in the moments module reads its
 * contents.
 */
public class CardDetail implements Serializable {
}
