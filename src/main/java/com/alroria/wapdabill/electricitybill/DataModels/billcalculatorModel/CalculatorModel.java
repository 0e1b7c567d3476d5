/*
 * Holds the inputs of one bill calculation as strings: connection type, meter phase, peak and
 * off-peak units, number of TV sets, the ED_Exempt and GST_Exempt values, and lknw. The
 * constructor sets them once, and setters can change them later. Nothing is parsed or checked
 * here, so whoever uses the numbers must convert them.
 */
package com.alroria.wapdabill.electricitybill.DataModels.billcalculatorModel;

public class CalculatorModel {
    String Connection_Type,Meter_Phase,Peak_Units,Offpeak_Units,NoOfTVSets,ED_Exempt,GST_Exempt,lknw;

    /**
     * All eight parameters are Strings, so passing them in the wrong order still compiles. The
     * order must follow the field list, ending with ED_Exempt, GST_Exempt and lknw.
     */
    public CalculatorModel(String connection_Type, String meter_Phase, String peak_Units, String offpeak_Units, String noOfTVSets, String ED_Exempt, String GST_Exempt, String lknw) {
        Connection_Type = connection_Type;
        Meter_Phase = meter_Phase;
        Peak_Units = peak_Units;
        Offpeak_Units = offpeak_Units;
        NoOfTVSets = noOfTVSets;
        this.ED_Exempt = ED_Exempt;
        this.GST_Exempt = GST_Exempt;
        this.lknw = lknw;
    }

    public String getConnection_Type() {
        return Connection_Type;
    }

    public void setConnection_Type(String connection_Type) {
        Connection_Type = connection_Type;
    }

    public String getMeter_Phase() {
        return Meter_Phase;
    }

    public void setMeter_Phase(String meter_Phase) {
        Meter_Phase = meter_Phase;
    }

    public String getPeak_Units() {
        return Peak_Units;
    }

    public void setPeak_Units(String peak_Units) {
        Peak_Units = peak_Units;
    }

    public String getOffpeak_Units() {
        return Offpeak_Units;
    }

    public void setOffpeak_Units(String offpeak_Units) {
        Offpeak_Units = offpeak_Units;
    }

    public String getNoOfTVSets() {
        return NoOfTVSets;
    }

    public void setNoOfTVSets(String noOfTVSets) {
        NoOfTVSets = noOfTVSets;
    }

    public String getED_Exempt() {
        return ED_Exempt;
    }

    public void setED_Exempt(String ED_Exempt) {
        this.ED_Exempt = ED_Exempt;
    }

    public String getGST_Exempt() {
        return GST_Exempt;
    }

    public void setGST_Exempt(String GST_Exempt) {
        this.GST_Exempt = GST_Exempt;
    }

    public String getLknw() {
        return lknw;
    }

    public void setLknw(String lknw) {
        this.lknw = lknw;
    }


}
