/*
 * Simple pair of a bill number string and an int id. There is no constructor, so they start at
 * null and 0.
 */
package com.alroria.wapdabill.electricitybill.DataModels;

public class WapdaBill_Model {


    String wapda_billno;
    int wapda_id;
    public int getWapda_id() {
        return wapda_id;
    }

    public void setWapda_id(int wapda_id) {
        this.wapda_id = wapda_id;
    }
    public String getWapda_billno() {
        return wapda_billno;
    }

    public void setWapda_billno(String wapda_billno) {
        this.wapda_billno = wapda_billno;
    }

}
