/*
 * Content data for an inner-forward moment; it wraps the MomentModel that jsonResponse2model
 * builds recursively from the forwarded moment's JSON.
 */
package com.selnevo.support.momentsmodule.model.entity;

import java.io.Serializable;

public class MomentInnerForwardModel extends MomentDetailTypeModel implements Serializable {

    private MomentModel momentModel;

    public MomentInnerForwardModel(MomentModel momentModel) {
        this.momentModel = momentModel;
    }

    public MomentModel getMomentModel() {
        return momentModel;
    }

    public void setMomentModel(MomentModel momentModel) {
        this.momentModel = momentModel;
    }
}
