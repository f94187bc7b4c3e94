// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// records every request in `sent`, and answers sign-in, pay and business-view requests the way
// WeChat would, by starting the app's own <package>.wxapi entry activity with extras that
// handleIntent turns back into the response object. Sharing and mini programs get no answer.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class WXStandIn {
    /** Every request passed to sendReq, oldest first. */
    public static final List<BaseReq> sent = Collections.synchronizedList(new ArrayList<BaseReq>());

    /** Set only by a test: the next sign-in is answered ERR_USER_CANCEL with no code. Reset after use. */
    public static volatile boolean refuseNextAuth;

    private static boolean nextPayPaid;
    /** WeChat Pay's own record: the prepay ids it took a payment for. */
    private static final Set<String> paidPrepayIds = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger codeCounter = new AtomicInteger();

    private static final String TAG = "WXStandIn";
    private static final String EXTRA = "com.tencent.mm.opensdk.standin.";
    private static final String EXTRA_TYPE = EXTRA + "type";
    private static final String EXTRA_ERR_CODE = EXTRA + "errCode";
    private static final String EXTRA_TRANSACTION = EXTRA + "transaction";
    private static final String EXTRA_CODE = EXTRA + "code";
    private static final String EXTRA_STATE = EXTRA + "state";
    private static final String EXTRA_BUSINESS_TYPE = EXTRA + "businessType";
    private static final String EXTRA_EXT_MSG = EXTRA + "extMsg";

    private WXStandIn() {
    }

    /** For tests only: the next PayReq is answered as paid (errCode 0) instead of -1. Reset after use. */
    public static synchronized void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    /**
     * WeChat Pay's answer to a merchant's order query: whether the prepay order [prepayId] was paid.
     * The merchant's server (the server stand-in) asks this; only a payment answered paid (which
     * only a test can ask for) puts an order here.
     */
    public static boolean isPaid(String prepayId) {
        return prepayId != null && paidPrepayIds.contains(prepayId);
    }

    private static synchronized boolean takeNextPayPaid() {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        return paid;
    }

    private static boolean takeRefuseNextAuth() {
        synchronized (WXStandIn.class) {
            boolean refuse = refuseNextAuth;
            refuseNextAuth = false;
            return refuse;
        }
    }

    static final class Api implements IWXAPI {
        private final Context context;
        private final String appId;

        Api(Context context, String appId) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here; the SDK answers from whether WeChat is actually installed on the
            // phone.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            // A fixed value here; the SDK reads the supported API level from the installed WeChat.
            return 0x25020500;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any non-null request gives true here, even one that is never answered; the SDK's
            // sendReq gives false for a request whose checkArgs fails.
            if (req == null) {
                return false;
            }
            sent.add(req);
            if (req instanceof SendAuth.Req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                Intent answer = answer("WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH, req);
                answer.putExtra(EXTRA_STATE, auth.state);
                if (takeRefuseNextAuth()) {
                    answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                } else {
                    answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                    answer.putExtra(EXTRA_CODE, "stub-code-" + codeCounter.incrementAndGet());
                }
                deliver(answer);
            } else if (req instanceof PayReq) {
                Intent answer = answer("WXPayEntryActivity", ConstantsAPI.COMMAND_PAY_BY_WX, req);
                boolean paid = takeNextPayPaid();
                if (paid && ((PayReq) req).prepayId != null) paidPrepayIds.add(((PayReq) req).prepayId);
                answer.putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
                deliver(answer);
            } else if (req instanceof WXOpenBusinessView.Req) {
                Intent answer = answer("WXEntryActivity", ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW, req);
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_BUSINESS_TYPE, ((WXOpenBusinessView.Req) req).businessType);
                answer.putExtra(EXTRA_EXT_MSG, "");
                deliver(answer);
            }
            return true;
        }

        private Intent answer(String activity, int type, BaseReq req) {
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi." + activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            return intent;
        }

        private void deliver(Intent answer) {
            try {
                context.startActivity(answer);
            } catch (ActivityNotFoundException e) {
                // Like WeChat with a missing entry activity: the request went out, no answer arrives.
                Log.w(TAG, "no entry activity to answer " + appId + ": " + answer.getComponent(), e);
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case ConstantsAPI.COMMAND_SENDAUTH: {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                    break;
                }
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                case ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW: {
                    WXOpenBusinessView.Resp view = new WXOpenBusinessView.Resp();
                    view.businessType = intent.getStringExtra(EXTRA_BUSINESS_TYPE);
                    view.extMsg = intent.getStringExtra(EXTRA_EXT_MSG);
                    resp = view;
                    break;
                }
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
