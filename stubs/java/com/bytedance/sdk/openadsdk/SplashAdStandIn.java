// Stand-in for the ad SDK (Pangle/CSJ): the splash ad. Its view is a full-size light grey frame
// showing "广告" with a "跳过" (skip) label in the top-right corner. Attaching the view reports
// onSplashAdShow and starts a 3 s countdown; when it runs out, or "跳过" is tapped, the ad reports
// onSplashAdClose(ad, 1) (1 = skip) once. Tapping anywhere else reports onSplashAdClick.
// Detaching the view before the close cancels the countdown; re-attaching restarts it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class SplashAdStandIn implements CSJSplashAd {
    static final int CLOSE_TYPE_SKIP = 1;
    static final long SHOW_MILLIS = 3000L;

    private final Context context;
    private final AdSlot slot;
    private SplashAdListener listener;
    private FrameLayout view;
    private boolean shown;
    private boolean closed;

    private final Runnable autoClose = new Runnable() {
        @Override
        public void run() {
            // The countdown running out is reported with the same close type as a tap on "跳过",
            // unlike the real SDK, which gives a countdown-over type of its own.
            close();
        }
    };

    SplashAdStandIn(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public View getSplashView() {
        if (view == null) {
            view = buildView();
        }
        return view;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        AdStandIn.main().removeCallbacks(autoClose);
        if (listener != null) {
            listener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
        }
    }

    private FrameLayout buildView() {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));

        TextView label = new TextView(context);
        label.setText("广告 " + slot.getCodeId());
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(24);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.GRAY);
        int pad = AdStandIn.dpToPx(context, 8);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad * 2, pad * 4, pad * 2, pad * 2);
        root.addView(skip, skipParams);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed && listener != null) {
                    listener.onSplashAdClick(SplashAdStandIn.this);
                }
            }
        });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (closed) {
                    return;
                }
                if (!shown) {
                    shown = true;
                    if (listener != null) {
                        listener.onSplashAdShow(SplashAdStandIn.this);
                    }
                }
                AdStandIn.main().removeCallbacks(autoClose);
                AdStandIn.main().postDelayed(autoClose, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                AdStandIn.main().removeCallbacks(autoClose);
            }
        });
        return root;
    }
}
