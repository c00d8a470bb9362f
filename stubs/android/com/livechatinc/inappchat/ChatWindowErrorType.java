// Stand-in for LiveChat chat-window-android's ChatWindowErrorType.
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
    WebViewClient
}
