/*
 * Builds a Retrofit client for one full URL and issues a single GET through ApiInterface. A
 * successful JSON body goes to the ResponseListener with the caller's action tag, and any failure
 * text goes to onError. Callbacks are posted to the main looper, so listeners may touch views
 * directly.
 */
package com.alroria.wapdabill.electricitybill.retrofit_Internet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alroria.wapdabill.electricitybill.Bill_listeners.ResponseListener;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends one GET through ApiInterface. A JSON body goes to onSuccess with the action; a failure or
 * an error answer goes to onError. Both run on the main thread.
 */
public class ApiRequests {
    private ResponseListener mResponseListener;

    public ApiRequests(Context context, ResponseListener responseListener) {
        mResponseListener = responseListener;
    }

    public void getApiRequestMethod(String url, final String action) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ApiInterface apiInterface = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiInterface.class);

        apiInterface.getApiRequests(url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 2xx answer with no body still counts as an error and is reported with the HTTP
                // status message.
                if (response.isSuccessful() && response.body() != null) {
                    mResponseListener.onSuccess(response.body(), action);
                } else {
                    mResponseListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and JSON conversion failures both arrive here, and t.getMessage()
                // can be null.
                mResponseListener.onError(t.getMessage());
            }
        });
    }
}
