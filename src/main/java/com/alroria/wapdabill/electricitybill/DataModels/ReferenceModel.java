package com.alroria.wapdabill.electricitybill.DataModels;

/**
 * Plain holder with no Gson annotations.
 */
public class ReferenceModel {
    String Id,English;
    String companyName;

    public ReferenceModel(String id, String english, String companyName) {
        Id = id;
        English = english;
        this.companyName = companyName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEnglish() {
        return English;
    }

    public void setEnglish(String english) {
        English = english;
    }

    /**
     * The two-argument form leaves companyName null.
     */
    public ReferenceModel(String id, String english) {
        Id = id;
        English = english;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
