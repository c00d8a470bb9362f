// Stand-in for LiveChat chat-window-android's NewMessageModel: a chat message (none arrive here).
package com.livechatinc.inappchat.models;

public class NewMessageModel {
}
