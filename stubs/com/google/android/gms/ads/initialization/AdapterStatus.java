// Stand-in for Google Mobile Ads' AdapterStatus, which no registry here serves.
// The state of one ad network adapter; the stand-in has none.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
    int getLatency();
}
