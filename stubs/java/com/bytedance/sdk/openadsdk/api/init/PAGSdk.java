// Stand-in for the Pangle SDK's PAGSdk (not served by the registry here): start-up, which has
// nothing to set up here and reports success on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PAGSdk {

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public interface PAGInitCallback {

        void success();

        void fail(int code, String message);
    }
}
