// Stand-in for the OpenMediation ad SDK's init settings.
package com.openmediation.sdk;

public class InitConfiguration {

    final String appKey;
    final OmAds.AD_TYPE[] preloadAdTypes;

    private InitConfiguration(Builder builder) {
        appKey = builder.appKey;
        preloadAdTypes = builder.preloadAdTypes;
    }

    public static class Builder {
        private String appKey;
        private OmAds.AD_TYPE[] preloadAdTypes = {};

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** The stand-in always logs. */
        public Builder logEnable(boolean enable) {
            // The enable flag is discarded here, while the SDK's builder stores it to turn logging
            // on or off.
            return this;
        }

        public Builder preloadAdTypes(OmAds.AD_TYPE... types) {
            preloadAdTypes = types;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
