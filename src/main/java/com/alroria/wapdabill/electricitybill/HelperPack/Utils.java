/*
 * Collects Android helpers for toasts, a blocking progress spinner, connectivity checks and date
 * reformatting. The static methods need only a context passed in. showLoading and hideLoading
 * share the loading field, so hideLoading must run on the same Utils instance that showed the
 * dialog.
 */
package com.alroria.wapdabill.electricitybill.HelperPack;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    Context mContext;
    private static DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public Utils(Context context) {
        mContext = context;
    }
    private ProgressDialog loading;


    /*shows a long toast*/
    public void showToast(Context context, String message) {

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

    }

    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = null;
        // getSystemService may return null, and in that case the method reports no connection.
        if (cm != null) {
            info = cm.getActiveNetworkInfo();
        }

        return (info != null && info.isConnected());
    }


    public static String formatdate(String date) {
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = null;
        try {
            // Turns yyyy-MM-dd order into dd-MM-yyyy. If parsing fails, the exception is swallowed
            // and null is returned.
            formattedDate = targetFormat.format(originalFormat.parse(date));
        } catch (ParseException e) {
        }
        return formattedDate;

    }

    public static String getMonthFromDate(String strDate) {
        /*Set the date pattern*/
        String returnString = "";
        try {
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // The input must follow yyyy-MM-dd'T'HH:mm:ss. On failure the stack trace is printed
            // and the empty string is returned; otherwise the result is a full English month name,
            // a comma and the year.
            Date date = dateFormat.parse(strDate);
            @SuppressLint("SimpleDateFormat") DateFormat formatter =
                    new SimpleDateFormat("MMMM, yyyy", Locale.US);
            returnString = formatter.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnString;

    }


    public void hideLoading() {
        try {
            // loading is null until showLoading runs, so a call made before then fails inside the
            // try and is ignored.
            loading.dismiss();
        } catch (Exception e) {
            //ignored
        }
    }

    public void showLoading() {
        // Each call overwrites the field, so a dialog from an earlier call can no longer be
        // dismissed here.
        loading = new ProgressDialog(mContext);
        // The dialog is not cancelable, so only hideLoading closes it.
        loading.setCancelable(false);
        loading.setMessage("Please Wait...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

    }

    public boolean isWifi(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        int networkType = ConnectivityManager.TYPE_WIFI;

        NetworkInfo mWifi = conMgr.getActiveNetworkInfo();
        if (mWifi != null) {
            networkType = mWifi.getType();
        }

        boolean isConnectedToWifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        return isConnectedToWifi || (networkType == ConnectivityManager.TYPE_MOBILE);
    }

}
