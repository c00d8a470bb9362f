// Stand-in for LiveChat chat-window-android's ChatWindowView: a plain view that shows a short text in place
// of the chat and the visitor it was set up with (no network, so the chat never loads).
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {
    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

        boolean handleUri(Uri uri);
    }

    private ChatWindowConfiguration config;
    private final TextView text;
    private ChatWindowEventsListener listener;
    private boolean initialized;

    public ChatWindowView(Context context) {
        this(context, null);
    }

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("Chat is not available.");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUpWindow(ChatWindowConfiguration config) {
        this.config = config;
        text.setText("Chat is not available.\n" + config.visitorName + " <" + config.visitorEmail + ">");
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isChatLoaded() {
        return false;
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        if (listener != null) listener.onChatWindowVisibilityChanged(true);
    }

    /** There is no chat page to load again. */
    public void reload() {
    }

    /** No file picker is ever started here, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
