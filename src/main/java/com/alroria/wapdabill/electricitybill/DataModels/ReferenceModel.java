/*
 * Plain holder pairing an Id with a Ref string and an optional company name; it has no JSON
 * mapping.
 */
package com.alroria.wapdabill.electricitybill.DataModels;

public class ReferenceModel {
    String Id,Ref;
    String companyName;

    public ReferenceModel(String id, String ref, String companyName) {
        Id = id;
        Ref = ref;
        this.companyName = companyName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRef() {
        return Ref;
    }

    public void setRef(String ref) {
        Ref = ref;
    }

    /**
     * This constructor leaves companyName null, so callers of getCompanyName must allow for that.
     */
    public ReferenceModel(String id, String ref) {
        Id = id;
        Ref = ref;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
