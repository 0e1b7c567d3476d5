// Stand-in for Google Mobile Ads, which is not served here: the state that initialization reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
