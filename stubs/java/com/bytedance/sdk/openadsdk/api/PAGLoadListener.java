// Stand-in for the Pangle SDK's PAGLoadListener (not served by the registry here): the result of
// an ad load, either the loaded ad or an error code and message.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {

    void onError(int code, String message);

    void onAdLoaded(T ad);
}
