// Stand-in for Google Mobile Ads' AdMobAdapter, which no registry here serves.
// Only named as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
