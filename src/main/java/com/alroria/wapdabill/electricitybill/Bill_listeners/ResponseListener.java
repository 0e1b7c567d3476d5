/*
 * Reports success with a Gson JsonObject and a string, or an error string.
 */
package com.alroria.wapdabill.electricitybill.Bill_listeners;

import com.google.gson.JsonObject;

public interface ResponseListener {
    void onSuccess(JsonObject response, String data);

    void onError(String error);
}
