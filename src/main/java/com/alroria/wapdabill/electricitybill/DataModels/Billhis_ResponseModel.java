/*
 * Wraps the "billhis" array. Because UserinfoModel's own "billhis" field holds this object, the
 * JSON nests as billhis, then billhis again, then the list.
 */
package com.alroria.wapdabill.electricitybill.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Billhis_ResponseModel implements Serializable {

    @SerializedName("billhis")
    @Expose
    private List<Bill_History_Model> billhis = null;

    public List<Bill_History_Model> getBillhis() {
        return billhis;
    }

    public void setBillhis(List<Bill_History_Model> billhis) {
        this.billhis = billhis;
    }


}
