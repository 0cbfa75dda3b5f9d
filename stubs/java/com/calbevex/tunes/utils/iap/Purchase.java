// Stand-in for the old in-app-billing helper's purchase (utils.iap.Purchase, Cafe Bazaar's in-app
// billing v3): the stand-in IabHelper never makes one, since nothing is ever purchased.
package com.calbevex.tunes.utils.iap;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;
    private final String mToken;
    private final String mOriginalJson;
    private final String mSignature;

    Purchase(String sku, String developerPayload, String token, String originalJson, String signature) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
        mToken = token;
        mOriginalJson = originalJson;
        mSignature = signature;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
