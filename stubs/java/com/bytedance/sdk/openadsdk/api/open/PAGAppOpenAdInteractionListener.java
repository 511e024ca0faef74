// Stand-in for the Pangle SDK's PAGAppOpenAdInteractionListener (not served by the registry here):
// what a shown app-open ad reports.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGAppOpenAdInteractionListener extends PAGAdInteractionListener {
}
