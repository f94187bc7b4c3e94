// Stand-in for the ad SDK (Pangle/CSJ): the template ad. Its view is a TextView "广告" plus the slot
// id on a light grey background, sized to the accepted express size in dp. render() posts
// onRenderSuccess(view, widthDp, heightDp); attaching the view reports onAdShow once; tapping it
// reports onAdClicked. The dislike callback is kept but never called (no dislike dialog).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class NativeExpressAdStandIn implements TTNativeExpressAd {
    static final int INTERACTION_TYPE = 0;

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TextView view;
    private boolean shown;
    private boolean destroyed;

    NativeExpressAdStandIn(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    @Override
    public void render() {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // Only onRenderSuccess is ever reported; onRenderFail is never called here, unlike
                // the real SDK, where a template can fail to render.
                listener.onRenderSuccess(getExpressAdView(),
                        slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = buildView();
        }
        return view;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
        dislikeCallback = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private TextView buildView() {
        final TextView tv = new TextView(context);
        tv.setText("广告 " + slot.getCodeId());
        tv.setTextColor(Color.DKGRAY);
        tv.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        tv.setGravity(Gravity.CENTER);
        float w = slot.getExpressViewAcceptedWidth();
        float h = slot.getExpressViewAcceptedHeight();
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                w > 0 ? AdStandIn.dpToPx(context, w) : ViewGroup.LayoutParams.MATCH_PARENT,
                h > 0 ? AdStandIn.dpToPx(context, h) : ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && !destroyed && listener != null) {
                    shown = true;
                    listener.onAdShow(v, INTERACTION_TYPE);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            }
        });
        return tv;
    }
}
