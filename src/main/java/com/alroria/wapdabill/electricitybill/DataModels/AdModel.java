/*
 * Holds ad settings read by Gson, mapping JSON keys such as appid, bannerid, intersititialid and
 * fbappid onto string fields with plain getters and setters.
 */
package com.alroria.wapdabill.electricitybill.DataModels;

import com.google.gson.annotations.SerializedName;

public class AdModel {
    @SerializedName("app_name")
    private String appName;
    @SerializedName("appid")
    private String appid;
    /**
     * Gson matches names exactly, so the JSON key must be spelled "ad_platefrom" for this field to
     * be filled.
     */
    @SerializedName("ad_platefrom")
    private String adPlatefrom;
    @SerializedName("bannerid")
    private String bannerid;
    @SerializedName("intersititialid")
    private String intersititialid;
    @SerializedName("fbappid")
    private String fbappid;
    /**
     * Kept as a raw string; no value is checked here.
     */
    @SerializedName("status")
    private String status;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAdPlatefrom() {
        return adPlatefrom;
    }

    public void setAdPlatefrom(String adPlatefrom) {
        this.adPlatefrom = adPlatefrom;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getIntersititialid() {
        return intersititialid;
    }

    public void setIntersititialid(String intersititialid) {
        this.intersititialid = intersititialid;
    }

    public String getFbappid() {
        return fbappid;
    }

    public void setFbappid(String fbappid) {
        this.fbappid = fbappid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
