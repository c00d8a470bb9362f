// Stand-in for the OPPWA mobile SDK's Connect: the provider modes.
package com.oppwa.mobile.connect.provider;

public final class Connect {
    public enum ProviderMode {
        LIVE
    }
}
