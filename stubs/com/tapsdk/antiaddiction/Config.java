// Stand-in for TapTap's anti-addiction SDK: the settings handed to AntiAddictionUIKit.init, which the stand-in ignores.
package com.tapsdk.antiaddiction;

public class Config {

    public static class Builder {

        /**
         * Every setter here ignores its argument and returns the builder, so build() gives an
         * empty Config, whereas the SDK's builder keeps these settings.
         */
        public Builder withClientId(String clientId) {
            return this;
        }

        public Builder enableTapLogin(boolean enableTapLogin) {
            return this;
        }

        public Builder showSwitchAccount(boolean showSwitchAccount) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
