/*
 * Gson-mapped details for one customer bill: name, address, connection date and cnic, current
 * amounts and dates, status, reference and a nested history wrapper. Every value, amounts and
 * dates included, is a string, so parsing and formatting fall to the readers. Billinfo_Fragment
 * reads these from userinfo entry 0.
 */
package com.alroria.wapdabill.electricitybill.DataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserinfoModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("conndate")
    @Expose
    private String conndate;
    @SerializedName("cnic")
    @Expose
    private String cnic;
    @SerializedName("fullbill")
    @Expose
    private String fullbill;
    /**
     * Billinfo_Fragment passes this raw to Utils.getMonthFromDate before showing it.
     */
    @SerializedName("billMonth")
    @Expose
    private String billMonth;
    @SerializedName("currAmntDue")
    @Expose
    private String currAmntDue;
    /**
     * Billinfo_Fragment runs Integer.parseInt on netBill and billafterDate and adds them. Only
     * whole-number strings give a late amount; for example "2000" and "200" give 2200.
     */
    @SerializedName("netBill")
    @Expose
    private String netBill;
    /**
     * Billinfo_Fragment passes this raw to Utils.formatdate for the due date view.
     */
    @SerializedName("billDueDate")
    @Expose
    private String billDueDate;
    @SerializedName("billafterDate")
    @Expose
    private String billafterDate;
    /**
     * The key includes a trailing space. Gson matches names exactly, so only a JSON key "status "
     * with that space fills this field.
     */
    @SerializedName("status ")
    @Expose
    private String status;
    @SerializedName("ref")
    @Expose
    private String ref;
    /**
     * Holds the wrapper, not the list; readers call getBillhis().getBillhis() to reach the rows.
     */
    @SerializedName("billhis")
    @Expose
    private Billhis_ResponseModel billhis;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConndate() {
        return conndate;
    }

    public void setConndate(String conndate) {
        this.conndate = conndate;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getFullbill() {
        return fullbill;
    }

    public void setFullbill(String fullbill) {
        this.fullbill = fullbill;
    }

    public Billhis_ResponseModel getBillhis() {
        return billhis;
    }

    public void setBillhis(Billhis_ResponseModel billhis) {
        this.billhis = billhis;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public String getCurrAmntDue() {
        return currAmntDue;
    }

    public void setCurrAmntDue(String currAmntDue) {
        this.currAmntDue = currAmntDue;
    }

    public String getNetBill() {
        return netBill;
    }

    public void setNetBill(String netBill) {
        this.netBill = netBill;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public void setBillDueDate(String billDueDate) {
        this.billDueDate = billDueDate;
    }

    public String getBillafterDate() {
        return billafterDate;
    }

    public void setBillafterDate(String billafterDate) {
        this.billafterDate = billafterDate;
    }

}
