/*
 * One row of bill history: month name, reading and payment, each kept as a string exactly as it
 * arrives in the JSON.
 */
package com.alroria.wapdabill.electricitybill.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so it can travel with Main_Response_Model inside the "list" intent extra, which
 * BillHistory_Fragment reads and passes to BillHistroy_Adapter.
 */
public class Bill_History_Model implements Serializable {

    @SerializedName("monthname")
    @Expose
    private String monthname;
    @SerializedName("reading")
    @Expose
    private String reading;
    @SerializedName("payment")
    @Expose
    private String payment;

    public String getMonthname() {
        return monthname;
    }

    public void setMonthname(String monthname) {
        this.monthname = monthname;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

}
