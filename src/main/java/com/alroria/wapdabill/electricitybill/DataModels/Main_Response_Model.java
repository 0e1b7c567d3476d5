/*
 * Top-level response holding an availability flag, a message and a list of UserinfoModel entries,
 * of which both fragments read only entry 0. It and every nested model implement Serializable, so
 * the whole tree can be put in an intent extra under "list".
 */
package com.alroria.wapdabill.electricitybill.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Main_Response_Model implements Serializable {

    @SerializedName("isavailble")
    @Expose
    private Boolean isavailble;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userinfo")
    @Expose
    private List<UserinfoModel> userinfo = null;

    public List<UserinfoModel> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(List<UserinfoModel> userinfo) {
        this.userinfo = userinfo;
    }

    public Boolean getIsavailble() {
        return isavailble;
    }

    public void setIsavailble(Boolean isavailble) {
        this.isavailble = isavailble;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
