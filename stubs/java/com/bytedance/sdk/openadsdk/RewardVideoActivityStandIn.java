// Stand-in for the ad SDK (Pangle/CSJ): the reward video's full-screen screen, which a real SDK
// declares in its own manifest (here in the app's). It shows a light grey page marked "广告" over the
// app's screen, which pauses that screen. When it shows it reports onAdShow; the "video" plays for
// PLAY_MILLIS, then it reports onRewardVerify and onRewardArrived; CLOSE_MILLIS later it reports
// onAdClose and closes itself, and the app's screen resumes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public final class RewardVideoActivityStandIn extends Activity {
    static final long PLAY_MILLIS = 1000L;
    static final long CLOSE_MILLIS = 500L;

    /** The ad to show next, handed over by RewardVideoAdStandIn.showRewardVideoAd. */
    static RewardVideoAdStandIn next;

    private RewardVideoAdStandIn ad;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = next;
        next = null;
        TextView label = new TextView(this);
        label.setText("广告 激励视频");
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(24);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        setContentView(label);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shown || ad == null) {
            return;
        }
        shown = true;
        ad.onShow();
        AdStandIn.main().postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.onReward();
            }
        }, PLAY_MILLIS);
        AdStandIn.main().postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.onClose();
                finish();
            }
        }, PLAY_MILLIS + CLOSE_MILLIS);
    }
}
