package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.template.jzzp.AdLogger;
import com.template.jzzp.ad.ADDataBean;

/**
 * Loads one ad slot on an ad platform and reports what becomes of it to its {@link AdListener}.
 * Subclasses load in {@link #loadAd(Activity)} and report through the protected methods.
 */
public abstract class BaseAdLoader {
    /** The slot's code id on the ad platform. */
    protected final String mPlaceId;
    /** The slot's size in dp; a height of 0 takes the ad's own height. */
    protected final int mWidth;
    protected final int mHeight;
    /** Whether the container is sized to the slot, which only a slot of fixed height can be. */
    protected final boolean adjustLayoutSize;
    /** Where a drawn ad goes. */
    protected ViewGroup container;
    /**
     * May stay null; every report below then does nothing.
     */
    private AdListener adListener;

    public BaseAdLoader(ADDataBean.ListAd listAdBean) {
        mPlaceId = listAdBean.getPlaceId();
        mWidth = listAdBean.getWidth();
        mHeight = listAdBean.getHeight();
        // A height of 0 or below leaves the container unsized, so the drawn ad keeps its own
        // height.
        adjustLayoutSize = mHeight > 0;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public abstract void loadAd(Activity activity);

    protected void loadFailed() {
        // The failure is logged even when no listener is set.
        AdLogger.log("load failed mPlaceId : " + mPlaceId);
        if (adListener != null) adListener.onError();
    }

    protected void onAdRendered(View view) {
        // The drawn view goes to onAdExposed; placing it in the container is left to the subclass.
        if (adListener != null) adListener.onAdExposed(view);
    }

    protected void onAdShow(String source) {
        if (adListener != null) adListener.onAdLoaded(source);
    }

    protected void onAdClick(String source) {
        if (adListener != null) adListener.onAdClicked(source);
    }

    protected void onAdClose(String source) {
        if (adListener != null) adListener.onAdClosed(source);
    }

    protected void onRewardArrived(String source) {
        if (adListener != null) adListener.onRewardArrived(source);
    }
}
