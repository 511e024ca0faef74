// Stand-in for the Pangle SDK's PAGConfig (not served by the registry here): the app id and GDPR
// consent that PAGSdk.init starts with.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {

    private final String appId;
    private final int gdprConsent;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        gdprConsent = builder.gdprConsent;
    }

    public static class Builder {

        private String appId;
        private int gdprConsent = -1;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** 1 consents to personalised ads, 0 refuses them, -1 (the default) leaves it unset. */
        public Builder setGDPRConsent(int gdprConsent) {
            this.gdprConsent = gdprConsent;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
