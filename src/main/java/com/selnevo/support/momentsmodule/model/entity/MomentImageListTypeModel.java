/*
 * Content data for an image moment. MomentModel.jsonResponse2model fills the list by appending to
 * the object the getter returns, which is the live list and not a copy.
 */
package com.selnevo.support.momentsmodule.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MomentImageListTypeModel extends MomentDetailTypeModel implements Serializable {
    private List<MomentImageTypeModel> momentImageTypeModelList = new ArrayList<>();

    public List<MomentImageTypeModel> getMomentImageTypeModelList() {
        return momentImageTypeModelList;
    }

    public void setMomentImageTypeModelList(List<MomentImageTypeModel> momentImageTypeModelList) {
        this.momentImageTypeModelList = momentImageTypeModelList;
    }
}
