/*
 * Event that pairs a paged list of Card items with a tab id string. The tab id is fixed at
 * construction, but the paged list can be replaced through its setter.
 */
package com.selnevo.amaze.module.index.event;

import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;

public class RecommendLoaderEvent {
    private PagedList<Card> listLoader;

    public String getTbId() {
        return tbId;
    }

    private String tbId;

    public PagedList<Card> getListLoader() {
        return listLoader;
    }

    public void setListLoader(PagedList<Card> listLoader) {
        this.listLoader = listLoader;
    }

    public RecommendLoaderEvent(PagedList<Card> listLoader ,String tbId) {
        this.listLoader = listLoader;
        this.tbId = tbId;
    }
}
