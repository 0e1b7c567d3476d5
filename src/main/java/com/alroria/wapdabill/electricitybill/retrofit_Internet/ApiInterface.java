/*
 * Declares Retrofit calls that each return the raw Gson JsonObject body. Each call takes its
 * endpoint as a @Url argument instead of a fixed path.
 */
package com.alroria.wapdabill.electricitybill.retrofit_Internet;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    //JsonObject return type
    @GET
    Call<JsonObject> getApiRequests(@Url String url);

    @POST
    Call<JsonObject> postApiRequests(@Url String url, @Body JsonObject data);

    /**
     * Sends each argument as a form field named by its annotation; for example, peakUnits goes out
     * as Peak_Units.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postApiRequests_form(
            @Url String url,
            @Field("Connection_Type") String connectionType,
            @Field("Meter_Phase") String meterPhase,
            @Field("Peak_Units") String peakUnits,
            @Field("Offpeak_Units") String offpeakUnits,
            @Field("NoOfTVSets") String NoOfTVSets,
            @Field("ED_Exempt") String ED_Exempt,
            @Field("GST_Exempt") String GST_Exempt,
            @Field("MeterRent") String MeterRent,
            @Field("ServiceRent") String ServiceRent,
            @Field("lknw") String lknw
    );
}
