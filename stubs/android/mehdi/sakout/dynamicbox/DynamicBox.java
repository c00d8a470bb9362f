// Stand-in for DynamicBox: shows a loading, exception, internet-off or custom view in place of a target view,
// and hides it again.
package mehdi.sakout.dynamicbox;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class DynamicBox {
    private static final String TAG_LOADING = "DynamicBox.loading";
    private static final String TAG_EXCEPTION = "DynamicBox.exception";
    private static final String TAG_INTERNET_OFF = "DynamicBox.internetOff";

    private final Context context;
    private final View target;
    // Takes the target's place in its parent and holds it with the shown view; a target without a parent
    // (a fragment's root) holds the shown view itself.
    private final ViewGroup container;
    private final Map<String, View> views = new HashMap<>();
    private View shown;
    private View.OnClickListener clickListener;

    public DynamicBox(Context context, View target) {
        this.context = context;
        this.target = target;
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            container = new FrameLayout(context);
            container.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height));
            parent.addView(container, index, lp);
        } else {
            container = target instanceof ViewGroup ? (ViewGroup) target : null;
        }
    }

    /** Called by the retry buttons of the exception and internet-off views. */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void addCustomView(View view, String tag) {
        views.put(tag, view);
    }

    public void showCustomView(String tag) {
        show(views.get(tag));
    }

    public void showLoadingLayout() {
        if (!views.containsKey(TAG_LOADING)) views.put(TAG_LOADING, centered(new ProgressBar(context)));
        show(views.get(TAG_LOADING));
    }

    public void showExceptionLayout() {
        show(messageView(TAG_EXCEPTION, "Something went wrong."));
    }

    public void showInternetOffLayout() {
        show(messageView(TAG_INTERNET_OFF, "No internet connection."));
    }

    public void hideAll() {
        if (shown == null) return;
        if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        if (container != target) target.setVisibility(View.VISIBLE);
    }

    private void show(View view) {
        hideAll();
        if (view == null || container == null) return;
        if (container != target) target.setVisibility(View.GONE);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = view;
    }

    /**
     * In this stub the exception and internet-off views are built in code, with fixed English text
     * and a Retry button. DynamicBox itself inflates its own layouts for these states.
     */
    private View messageView(String tag, String message) {
        if (!views.containsKey(tag)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            Button retry = new Button(context);
            retry.setText("Retry");
            retry.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onClick(v);
            });
            LinearLayout layout = centered(text);
            layout.addView(retry);
            views.put(tag, layout);
        }
        return views.get(tag);
    }

    private LinearLayout centered(View child) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(child);
        return layout;
    }
}
