// Stand-in for LiveChat chat-window-android's ChatWindowConfiguration: licence, group and visitor details.
package com.livechatinc.inappchat;

import java.util.HashMap;

public class ChatWindowConfiguration {
    /**
     * Licence, group and custom parameters are stored but never read in this stub.
     */
    private final String licenceNumber;
    private final String groupId;
    final String visitorName;
    final String visitorEmail;
    private final HashMap<String, String> customParams;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
                                   HashMap<String, String> customParams) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customParams = customParams;
    }
}
