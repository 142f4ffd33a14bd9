/* Stand-in for FlutterBoost's setup options (FlutterBoost is not served). */
package com.idlefish.flutterboost;

import java.util.List;

public class FlutterBoostSetupOptions {
    private final List<String> dartEntrypointArgs;

    private FlutterBoostSetupOptions(Builder builder) {
        dartEntrypointArgs = builder.dartEntrypointArgs;
    }

    public List<String> dartEntrypointArgs() {
        return dartEntrypointArgs;
    }

    public static class Builder {
        private List<String> dartEntrypointArgs;

        /**
         * This stub ignores the flag, unlike FlutterBoost, which keeps it to turn on debug
         * logging.
         */
        public Builder isDebugLoggingEnabled(boolean enabled) {
            return this;
        }

        public Builder dartEntrypointArgs(List<String> args) {
            dartEntrypointArgs = args;
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions(this);
        }
    }
}
