// Stand-in for the ad SDK (Pangle/CSJ): the reward video ad. showRewardVideoAd posts, in order,
// onAdShow, onRewardVerify, onRewardArrived and onAdClose on the main thread. No video plays, so
// there is no bar click, completion, error, skip or replay (the play-again listener is only kept).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

final class RewardVideoAdStandIn implements TTRewardVideoAd {
    static final String REWARD_NAME = "reward";
    static final int REWARD_AMOUNT = 1;
    static final int REWARD_TYPE = 0;

    private RewardAdInteractionListener listener;
    private RewardAdInteractionListener playAgainListener;

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        this.playAgainListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
                }
            }
        });
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle extra = new Bundle();
                    extra.putString("reward_name", REWARD_NAME);
                    extra.putInt("reward_amount", REWARD_AMOUNT);
                    listener.onRewardArrived(true, REWARD_TYPE, extra);
                }
            }
        });
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }
}
