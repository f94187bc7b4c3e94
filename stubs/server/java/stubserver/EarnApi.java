// Server stand-in, the earn centre and the messages: daily tasks paying coins (points) and
// withdrawal coupons, the user's ledgers, withdrawal, and the messages made from the user's
// applications.
package stubserver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * A user's balances and sign-in state are fields of the user (userPoint, userCoupon, signDate,
 * serialSignDay, totalSignDay); each payment or deduction is a row of "earnRecords"; each paid
 * task a row of "earnTasks"; each withdrawal a row of "withdrawals"; the amounts offered are
 * "drawAmounts" (data.json).
 */
final class EarnApi {
    /** The app's placeholder salt of the task signature (EarnViewModel.earnDoTask). */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    static final int SIGN_POINTS = 1888;
    static final int VIEW_JOB_POINTS = 188;
    static final int VIDEO_POINTS = 288;
    /** Walking: at least this many steps a claim; fewer than WALK_MORE steps pay 500 coupons, more 1000. */
    static final int WALK_MIN = 100, WALK_MORE = 1000;
    /** The most steps a day can claim in all (the app caps today's steps at this). */
    static final int WALK_DAY_MAX = 28000;
    /** Coins to one yuan. */
    static final int POINTS_PER_YUAN = 10000;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;

    private EarnApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        EarnApi a = new EarnApi(s);
        s.routes.put("union-job/job/dayTask/addTask", a::addTask);
        s.routes.put("union-job/job/pointDetail/page", req -> a.ledger(req, "point"));
        s.routes.put("union-job/job/couponDetail/page", req -> a.ledger(req, "coupon"));
        s.routes.put("union-job/job/dayTask/getDrawMoney", a::drawAmounts);
        s.routes.put("union-job/job/dayTask/drawCheck", a::drawCheck);
        s.routes.put("union-job/job/jobMsg/listUserMsg", a::userMessages);
    }

    // ---- tasks ----

    /**
     * JobApiService.addDayTask: taskType 1 sign-in, 2 browsing a job (taskId), 3 walking (stepNum),
     * 4 a reward video. The request is signed as the app signs it, MD5(salt + timeStamp + taskType);
     * a signed request pays once. Sign-in pays once a day and keeps the streak; a job's browsing
     * pays once a day; walking pays by the steps claimed, at most WALK_DAY_MAX steps a day. Answers
     * what was paid and the new balances (the app takes an answer without data as a failure).
     */
    private Object addTask(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        Map<String, Object> b = req.body();
        int taskType = num(b.get("taskType"), 0);
        String timeStamp = str(b.get("timeStamp"));
        if (timeStamp.isEmpty() || !md5(SIGN_SALT + timeStamp + str(b.get("taskType"))).equalsIgnoreCase(str(b.get("sign")))) {
            throw new StubServer.ApiError(403, "签名错误");
        }
        String userId = str(user.get("id"));
        for (Map<String, Object> t : s.table("earnTasks")) {
            if (userId.equals(str(t.get("userId"))) && str(t.get("sign")).equalsIgnoreCase(str(b.get("sign")))) {
                throw new StubServer.ApiError(409, "任务奖励已领取");
            }
        }
        String today = LocalDate.now().toString();
        Map<String, Object> task = new LinkedHashMap<>();
        Map<String, Object> paid;
        switch (taskType) {
            case 1 -> {
                if (today.equals(str(user.get("signDate")))) throw new StubServer.ApiError(409, "今日已签到");
                String yesterday = LocalDate.now().minusDays(1).toString();
                int serial = yesterday.equals(str(user.get("signDate"))) ? num(user.get("serialSignDay"), 0) + 1 : 1;
                user.put("signDate", today);
                user.put("serialSignDay", serial);
                user.put("totalSignDay", num(user.get("totalSignDay"), 0) + 1);
                paid = pay(user, "point", SIGN_POINTS, "每日签到");
            }
            case 2 -> {
                String jobId = str(b.get("taskId"));
                if (jobId.isEmpty()) throw new StubServer.ApiError(400, "缺少岗位");
                for (Map<String, Object> t : s.table("earnTasks")) {
                    if (userId.equals(str(t.get("userId"))) && num(t.get("taskType"), 0) == 2
                            && jobId.equals(str(t.get("taskId"))) && today.equals(str(t.get("date")))) {
                        throw new StubServer.ApiError(409, "今日已浏览过该岗位");
                    }
                }
                task.put("taskId", jobId);
                paid = pay(user, "point", VIEW_JOB_POINTS, "浏览岗位");
            }
            case 3 -> {
                int steps = num(b.get("stepNum"), 0);
                if (steps < WALK_MIN) throw new StubServer.ApiError(400, "步数不足，无法领取");
                int claimed = 0;
                for (Map<String, Object> t : s.table("earnTasks")) {
                    if (userId.equals(str(t.get("userId"))) && num(t.get("taskType"), 0) == 3 && today.equals(str(t.get("date")))) {
                        claimed += num(t.get("stepNum"), 0);
                    }
                }
                if (claimed + steps > WALK_DAY_MAX) throw new StubServer.ApiError(409, "今日步数已领取");
                task.put("stepNum", steps);
                paid = pay(user, "coupon", steps < WALK_MORE ? 500 : 1000, "走路赚提现券");
            }
            case 4 -> paid = pay(user, "point", VIDEO_POINTS, "看视频赚金币");
            default -> throw new StubServer.ApiError(400, "未知任务");
        }
        task.put("userId", userId);
        task.put("taskType", taskType);
        task.put("sign", str(b.get("sign")));
        task.put("date", today);
        s.table("earnTasks").add(task);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("taskType", taskType);
        answer.put(str(paid.get("kind")), paid.get("amount"));
        answer.put("userPoint", num(user.get("userPoint"), 0));
        answer.put("userCoupon", num(user.get("userCoupon"), 0));
        return answer;
    }

    /** Adds (or, negative, takes) [amount] coins ("point") or coupons ("coupon"); answers the record. */
    private Map<String, Object> pay(Map<String, Object> user, String kind, int amount, String title) {
        String field = kind.equals("point") ? "userPoint" : "userCoupon";
        user.put(field, num(user.get(field), 0) + amount);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", str(user.get("id")));
        r.put("kind", kind);
        r.put("title", title);
        r.put("amount", amount);
        r.put("createTime", LocalDateTime.now().format(TIME));
        s.table("earnRecords").add(r);
        return r;
    }

    /**
     * JobApiService.getEarnDetail on pointDetail/page or couponDetail/page: the user's coin or
     * coupon records, newest first, one page (page, limit) under "records".
     */
    private Object ledger(StubServer.Request req, String kind) {
        String userId = str(s.requireUser(req).get("id"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : s.table("earnRecords")) {
            if (userId.equals(str(r.get("userId"))) && kind.equals(str(r.get("kind")))) mine.add(0, r);
        }
        int limit = Math.max(1, num(req.body().get("limit"), 15));
        int from = (Math.max(1, num(req.body().get("page"), 1)) - 1) * limit;
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = from; i < Math.min(mine.size(), from + limit); i++) {
            Map<String, Object> r = mine.get(i);
            int amount = num(r.get("amount"), 0);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("createTime", r.get("createTime"));
            item.put("isAdd", amount > 0);
            item.put(kind.equals("point") ? "coinDetailTitle" : "couponDetailTitle", r.get("title"));
            item.put(kind, amount);
            records.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", records);
        return page;
    }

    // ---- withdrawal ----

    /** JobApiService.getWithDrawItems: the amounts offered; usable "1" when the user's balance covers one. */
    private Object drawAmounts(StubServer.Request req) {
        Map<String, Object> user = s.currentUser(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.table("drawAmounts")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", str(a.get("id")));
            item.put("money", str(a.get("money")));
            item.put("usable", user != null && covers(user, a) ? "1" : "0");
            out.add(item);
        }
        return out;
    }

    private static int pointsOf(Map<String, Object> amount) {
        return new BigDecimal(str(amount.get("money"))).multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).intValue();
    }

    private static boolean covers(Map<String, Object> user, Map<String, Object> amount) {
        return num(user.get("userPoint"), 0) >= pointsOf(amount) && num(user.get("userCoupon"), 0) >= num(amount.get("coupon"), 0);
    }

    /**
     * JobApiService.checkDrawMoney (amountId): answers, inside the data, code 200 with the
     * package_info that WeChat's merchant-transfer page takes, after taking the amount's coins
     * (money x 10000) and coupons; or another code with the reason when the balance falls short.
     */
    private Object drawCheck(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        String id = str(req.body().get("amountId"));
        Map<String, Object> amount = null;
        for (Map<String, Object> a : s.table("drawAmounts")) if (id.equals(str(a.get("id")))) amount = a;
        Map<String, Object> result = new LinkedHashMap<>();
        if (amount == null) {
            result.put("code", 404);
            result.put("message", "提现金额不存在");
        } else if (num(user.get("userPoint"), 0) < pointsOf(amount)) {
            result.put("code", 400);
            result.put("message", "金币不足");
        } else if (num(user.get("userCoupon"), 0) < num(amount.get("coupon"), 0)) {
            result.put("code", 400);
            result.put("message", "提现券不足");
        } else {
            String money = str(amount.get("money"));
            pay(user, "point", -pointsOf(amount), "提现" + money + "元");
            pay(user, "coupon", -num(amount.get("coupon"), 0), "提现" + money + "元");
            List<Map<String, Object>> withdrawals = s.table("withdrawals");
            // The package_info is made up here from the user id and a running count rather than
            // issued by WeChat Pay, and pay_status is always 0, so no money moves; WeChat's real
            // transfer page would not accept this value.
            String packageInfo = "transfer-" + str(user.get("id")) + "-" + (withdrawals.size() + 1);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("userId", str(user.get("id")));
            w.put("amountId", id);
            w.put("money", money);
            w.put("package_info", packageInfo);
            w.put("createTime", LocalDateTime.now().format(TIME));
            withdrawals.add(w);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("package_info", packageInfo);
            data.put("pay_status", 0);
            result.put("code", 200);
            result.put("message", "success");
            result.put("data", data);
        }
        return result;
    }

    // ---- messages ----

    /**
     * JobApiService.getNotRealMsgs: one message for each of the user's applications ("applications":
     * userId, jobId), newest first, from the job it names: the job's card, its QR image (codeUrl) as
     * msgImgUrl, and apply "1" (the app then shows its sign-up tip).
     */
    private Object userMessages(StubServer.Request req) {
        String userId = str(s.requireUser(req).get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> application : s.table("applications")) {
            if (!userId.equals(str(application.get("userId")))) continue;
            Map<String, Object> job = null;
            for (Map<String, Object> j : s.table("jobs")) if (str(j.get("id")).equals(str(application.get("jobId")))) job = j;
            if (job == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("jobId", str(job.get("id")));
            m.put("title", str(job.get("title")));
            m.put("company", str(job.get("company")));
            m.put("portrait", str(job.get("logo")));
            m.put("salary", str(job.get("salaryRange")));
            m.put("firstTagName", str(job.get("firstTagName")));
            m.put("secondTagName", str(job.get("secondTagName")));
            m.put("settleType", str(job.get("settleType")));
            m.put("scene", num(job.get("scene"), -1));
            m.put("jobDesc", str(job.get("jobDesc")));
            m.put("jobFrom", Boolean.TRUE.equals(job.get("isSelfJob")) ? "1" : "0");
            m.put("msgImgUrl", str(job.get("codeUrl")));
            m.put("createTime", str(application.get("createTime")));
            m.put("apply", "1");
            out.add(0, m);
        }
        return out;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
