/*
 * Loads one native express template ad sized by mWidth and mHeight, renders it, and places the
 * rendered view in the inherited container. loadAd checks the SDK, the activity and the container,
 * may resize the container, and then requests a single ad. For that ad it sets interaction and
 * dislike listeners and then calls render. A successful render reports onAdRendered and swaps the
 * view into the container. A dislike choice empties and hides the container and reports onAdClose.
 * Request errors, an empty result and render failures go through loadFailed.
 */
package ad.csj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.template.jzzp.AdLogger;
import com.template.jzzp.ad.ADDataBean;

import java.util.List;

import ads.BaseAdLoader;

//广告加载器

public class CsjTemplateAdLoader extends BaseAdLoader {

    private TTNativeExpressAd expressAd;

    public CsjTemplateAdLoader(ADDataBean.ListAd listAdBean) {
        super(listAdBean);
    }

    @Override
    public void loadAd(final Activity activity) {
        // Only the SDK check reports a failure. A missing or finishing activity, or a null
        // container, returns with no callback at all.
        if (!TTAdSdk.isInitSuccess()){
            loadFailed();
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (container == null) {
            return;
        }

        AdLogger.log("TTTemplateAd onLoadAd mPlaceId : " + mPlaceId);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // Resizing happens only when adjustLayoutSize is set and the parent is a LinearLayout,
        // because that is the only case in which the cast on the next line holds. The params
        // object is changed in place. For example, mWidth 300 becomes dp2px(300) pixels wide.
        if (adjustLayoutSize && container.getParent() != null && container.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            params.width = com.blankj.utilcode.util.SizeUtils.dp2px(mWidth);
            params.height = com.blankj.utilcode.util.SizeUtils.dp2px(mHeight);

        }
        AdLogger.log("TT NewsTemplate  mWidth:" + mWidth + ", mHeight: " + mHeight);

        // The slot requests exactly one ad and passes the same mWidth and mHeight values that were
        // converted from dp for the container above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPlaceId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mWidth, mHeight)//期望模板广告view的size
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.log("TT NewsTemplate onError code:" + code + ", message: " + message);
                loadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used. A null or empty list is a load failure, but a null
                // first element returns with no callback.
                if (ads != null && ads.size() > 0) {
                    expressAd = ads.get(0);
                    if (expressAd == null) {
                        return;
                    }
                    // The listeners are attached before render at the end, because render reports
                    // its outcome through onRenderSuccess or onRenderFail in this listener.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdLogger.log("TT NewsTemplate onAdClicked");
                            onAdClick("csj");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdLogger.log("TT NewsTemplate onAdShow");
                            CsjTemplateAdLoader.this.onAdShow("csj");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            AdLogger.log("TT NewsTemplate onRenderFail");
                            loadFailed();

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            AdLogger.log("TT NewsTemplate onRenderSuccess");

                            // 模板广告加载成功
                            onAdRendered(view);

                            try {
                                // A View can have only one parent, so the rendered view is
                                // detached first by clearing every child of its current parent.
                                // addView would throw otherwise.
                                if (view.getParent() != null)
                                    ((ViewGroup) view.getParent()).removeAllViews();

                                // The container was checked at load time but is checked again
                                // here, because this callback runs later and the field may have
                                // changed.
                                if (container != null) {
                                    container.setVisibility(View.VISIBLE);
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            } catch (Exception e) {
                                // Placement errors are printed and swallowed, so no failure
                                // callback follows them.
                                e.printStackTrace();
                            }
                        }
                    });
                    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {

                            // A dislike choice clears and hides the container, then reports a
                            // close. Cancelling the dislike dialog or showing it changes nothing.
                            if (container != null) {
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                            //用户选择不喜欢原因后，移除广告展示
                            onAdClose("csj");
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                    // Rendering starts only here, so the view reaches the container only after
                    // onRenderSuccess.
                    expressAd.render();
                } else {
                    loadFailed();
                }
            }
        });
    }


}
