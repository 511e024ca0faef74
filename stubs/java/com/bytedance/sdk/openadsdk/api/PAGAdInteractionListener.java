// Stand-in for the Pangle SDK's PAGAdInteractionListener (not served by the registry here): what a
// full-screen ad reports once shown.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
