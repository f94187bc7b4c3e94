// Stand-in for the ad SDK (Pangle/CSJ): the reward video ad. showRewardVideoAd opens its full-screen
// screen (RewardVideoActivityStandIn) over the given activity, which reports, in order, onAdShow,
// onRewardVerify, onRewardArrived and onAdClose. No real video plays, so there is no bar click,
// completion, error, skip or replay (the play-again listener is only kept).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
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
        RewardVideoActivityStandIn.next = this;
        activity.startActivity(new Intent(activity, RewardVideoActivityStandIn.class));
    }

    void onShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    void onReward() {
        if (listener != null) {
            listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
            Bundle extra = new Bundle();
            extra.putString("reward_name", REWARD_NAME);
            extra.putInt("reward_amount", REWARD_AMOUNT);
            listener.onRewardArrived(true, REWARD_TYPE, extra);
        }
    }

    void onClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
