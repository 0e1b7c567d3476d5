/*
 * Shows one bill page in a WebView and lets the user print or share it. onCreate reads the extras,
 * hides both buttons, starts the load and installs the share listener; the WebViewClient reveals
 * the buttons, dismisses the loading dialog and snapshots the page into billBitmap each time a
 * page finishes. Printing renders the live WebView through PrintManager. Sharing needs the storage
 * permissions and writes billBitmap into MediaStore, so it sends the last captured page. Back
 * moves through the WebView history before leaving the screen.
 */
package com.alroria.wapdabill.electricitybill;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bill page built from the "billurl", "type" and "no" extras into a WebView, or
 * "billurl" as given when no type is passed. Print and share are offered once a page finishes
 * loading.
 */
public class ViewBill_Web_Activity extends AppCompatActivity {

    private WebView webView;
    private ProgressDialog progressDialog;
    private String urlfodata, refid, type;
    ImageView btn_print, btn_share;
    private SharePrefHelper mSharePrefHelper;
    /**
     * checkPermissions checks both entries and requests only those not yet granted.
     */
    String[] permissions = new String[]
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
    /**
     * Filled by onPageFinished and read by the share button; null after a failed capture.
     */
    Bitmap billBitmap;
    Canvas canvas_bill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_bill_);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        urlfodata = getIntent().getStringExtra("billurl");
        type = getIntent().getStringExtra("type");
        refid = getIntent().getStringExtra("no");//REF NUMBER

        mSharePrefHelper = new SharePrefHelper(this);
        webView =  findViewById(R.id.mywebview);
        btn_print = findViewById(R.id.btn_print);
        btn_share = findViewById(R.id.btn_share);
        // Both buttons stay hidden until the first page finishes, when a bitmap to share exists.
        btn_share.setVisibility(View.GONE);

        btn_print.setVisibility(View.GONE);

        // With a type, the path and query are built on the fixed bill host, e.g. billurl "x", type
        // "general" and no "12 34" give "/x/general?refno=12%2034".
        startWebView(type == null ? urlfodata : "https://bill.pitc.com.pk/" + urlfodata +"/"+type+"?refno="+Uri.encode(refid));

        // Only installs the click listener; nothing is shared until the button is tapped.
        shareBill();


        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createWebPrintJob(webView);
            }
        });

    }

    private void createWebPrintJob(WebView webView) {

        // The print API needs Lollipop (API 21). On older devices the button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Get a PrintManager instance
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

            // Get a print adapter instance
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("Printbill");

            // Create a print job with name and adapter instance
            String jobName = " Printbill Job";
            // An empty PrintAttributes.Builder sets no attributes, so paper size and colour are
            // left to the print dialog.
            printManager.print(jobName, printAdapter,
                    new PrintAttributes.Builder().build());


        }
    }

    private void startWebView(String url) {

        WebSettings settings = webView.getSettings();
        webView.setScrollContainer(false);

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With the wide viewport and overview mode, a 1 percent initial scale makes the page open
        // zoomed out to its full width.
        webView.setInitialScale(1);
        webView.getSettings().setBuiltInZoomControls(true);

        // Scroll bars overlay the content outside the padding
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        progressDialog = new ProgressDialog(ViewBill_Web_Activity.this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the dialog stays until onPageFinished dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                btn_print.setVisibility(View.VISIBLE);
                btn_share.setVisibility(View.VISIBLE);
                // onPageFinished can run more than once per load, so the dialog is dismissed only
                // while it is still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }

                // The bitmap is recaptured on every finished page, so share uses the latest page.
                // At 4 bytes per pixel in ARGB_8888, a 1080 x 5000 page takes about 21.6 MB. If
                // capturing throws, billBitmap is cleared, so share cannot send an earlier page.
                Picture picture = view.capturePicture();

                try {
                    billBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas_bill = new Canvas(billBitmap);
                    picture.draw(canvas_bill);
                } catch (Exception e) {
                    billBitmap = null;
                }

                // A JPEG copy of the capture is also written to a file path; any failure here,
                // including a null billBitmap, is ignored.
                try (FileOutputStream fos = new FileOutputStream("mnt/sdcard/yahoo.jpg")) {
                    billBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (Exception e) {

                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only a toast is shown; the page load is not retried.
                Toast.makeText(ViewBill_Web_Activity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });

        webView.loadUrl(url);


    }

    /**
     * Returns true only when every permission in permissions is already granted; otherwise it
     * requests the missing ones with code 100 and returns false.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is read but nothing acts on it, so after granting the user must tap share
        // again.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0) {
                    int ReadExternalStorage = grantResults[0];
                }
                break;
        }
    }


    public void shareBill() {

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A refusal, or a request still pending, shows "Permission Denied" and shares
                // nothing.
                if (checkPermissions()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "title");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // MediaStore creates an empty image entry whose Uri is then filled and shared.
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
                        // A null billBitmap also ends up in the catch below, since calling
                        // compress on it throws.
                        billBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                    } catch (Exception e) {
                        System.err.println(e.toString());
                        Toast.makeText(ViewBill_Web_Activity.this, "Sorry, the bill image could not be saved", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // The chooser lets the user pick which app receives the image Uri.
                    startActivity(Intent.createChooser(share, "Share Image"));
                } else {
                    Toast.makeText(ViewBill_Web_Activity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    @Override
    public void onBackPressed() {
        // Back moves through pages opened inside the WebView before closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
