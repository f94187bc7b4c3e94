// Server stand-in for the app's HTTP API: the employer's side (ToB), from the data file and what the employer did.
package stubserver;

import com.tencent.mm.opensdk.openapi.WXStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The employer's jobs, applicants, company, memberships and orders.
 *
 * <p>Tables of the store: {@code bizJobs} (an employer's posted jobs; checkStatus 0 to pay, 2 in
 * review, 3 review failed, 4 recruiting, 5 offline; offlineReason 1 out of rights, 2 taken offline
 * by the employer, 3 stopped by the platform; a job goes online either on its own applicant quota,
 * totalApplyNum - useApplyNum, billing "count", or on a post of the employer's membership, billing
 * "vip"), {@code bizApplies} (applications to those jobs), {@code companies}, {@code vipProducts}
 * (membership tiers: onlineJobNumber posts online at once for days), {@code applyNumProducts}
 * (applicant quota tiers, applyNum applicants each, for the job types in secondTagIds, all when
 * empty), {@code vips} (memberships granted), {@code orders}, {@code salaryUnits} and
 * {@code jobDescTemplates}.
 *
 * <p>Payment: an order starts unpaid with a prepay id, which the app hands to WeChat Pay. The
 * server never takes the app's word that it paid: like a merchant's server querying WeChat Pay's
 * order status, before it answers an employer it asks WeChat (the stand-in's
 * {@link WXStandIn#isPaid}) about each of that employer's unpaid orders, and only then marks an
 * order paid and grants its membership or quota.
 */
final class ToBApi {
    private static final String P = "union-job/job/businessPublic/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The merchant's WeChat app id and merchant number, as registered with WeChat Pay. */
    private static final String WX_APP_ID = "wx_jzzp_app";
    private static final String WX_PARTNER_ID = "1900000109";
    private static final String WX_KEY = "stub-merchant-key";

    private final StubServer s;
    private Path uploads;

    private ToBApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ToBApi api = new ToBApi(s);
        s.routes.put(P + "joinBusinessJobPage", api::applicants);
        s.routes.put(P + "getBusinessPublishAllJob", api::allJobs);
        s.routes.put(P + "getBusinessPublishJobList", api::jobList);
        s.routes.put(P + "onlineOrOfflineBusinessPublishJob", api::onlineOrOffline);
        s.routes.put(P + "getCurrentUserVipInfos", api::vipInfos);
        s.routes.put(P + "checkUserJobApplyNum", api::hasApplyQuota);
        s.routes.put(P + "getUserOrderPage", api::orders);
        s.routes.put(P + "getSalaryUnitList", req -> s.table("salaryUnits"));
        s.routes.put(P + "jobDescTemplate/{id}", api::descTemplate);
        s.routes.put(P + "getBusinessCompanyInfo", api::companies);
        s.routes.put(P + "upload/business-license", api::upload);
        s.routes.put(P + "submitBusinessInfo", api::submitCompany);
        s.routes.put(P + "saveBusinessPublishJob", api::saveJob);
        s.routes.put(P + "getBusinessPublishJob/{id}", api::jobDetail);
        s.routes.put(P + "getAllVipInfo", req -> api.menus(s.table("vipProducts"), null));
        s.routes.put(P + "generatePrepayOrder/{id}", api::vipOrder);
        s.routes.put(P + "getApplyNumVipInfoNew", req -> api.menus(s.table("applyNumProducts"), StubServer.str(req.body().get("secondTagId"))));
        s.routes.put(P + "buyJobApplyNum", api::applyNumOrder);
    }

    // ---- applicants and jobs ----

    /** JobApiService.getApplyListToB: applications to the employer's jobs (or to jobId), newest first, one page. */
    private Object applicants(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        int jobId = StubServer.num(req.body().get("jobId"), -1);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : s.table("bizApplies")) {
            Map<String, Object> job = job(StubServer.num(a.get("jobId"), -1));
            if (job == null || !owns(user, job) || (jobId >= 0 && jobId != id(job))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userName", a.get("userName"));
            row.put("jobName", job.get("title"));
            row.put("createTime", a.get("createTime"));
            row.put("mobile", a.get("mobile"));
            found.add(row);
        }
        found.sort(Comparator.comparing((Map<String, Object> r) -> StubServer.str(r.get("createTime"))).reversed());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", page(found, req.body()));
        return page;
    }

    /** JobApiService.getPositionTabListItems: all the employer's jobs, newest first. */
    private Object allJobs(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> job : jobsOf(user)) items.add(item(job));
        return items;
    }

    /** JobApiService.getPositionTabList: the employer's jobs with checkStatus (all when absent), newest first, one page. */
    private Object jobList(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        int status = StubServer.num(req.body().get("checkStatus"), -1);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> job : jobsOf(user)) {
            if (status < 0 || status == StubServer.num(job.get("checkStatus"), -1)) found.add(item(job));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("data", page(found, req.body()));
        page.put("total", found.size());
        return page;
    }

    /**
     * JobApiService.submitOnlineOrOfflineJob: onlineOrOffline 0 takes a recruiting job offline; 1
     * puts an offline job online again if the membership check lets it (else the check's answer,
     * nothing changed); a job stopped by the platform stays offline.
     */
    private Object onlineOrOffline(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        Map<String, Object> job = ownJob(user, StubServer.num(req.body().get("id"), -1));
        int status = StubServer.num(job.get("checkStatus"), -1);
        if (StubServer.num(req.body().get("onlineOrOffline"), -1) == 0) {
            if (status != 4) return result(job, false, 0);
            job.put("checkStatus", 5.0);
            job.put("offlineReason", 2.0);
            job.put("billing", "");
            return result(job, true, 0);
        }
        if (status != 5 || StubServer.num(job.get("offlineReason"), 0) == 3) return result(job, false, 0);
        int refused = check(user, job);
        if (refused != 0) return result(job, false, refused);
        job.put("checkStatus", 4.0);
        job.put("offlineReason", null);
        return result(job, true, 0);
    }

    /**
     * JobApiService.saveBusinessPublishJob: creates the job (or, with an id, edits the employer's
     * job). One the membership check lets through goes to review; else it waits to be paid for,
     * and the answer says why (needPay with needPayReason).
     */
    private Object saveJob(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        Map<String, Object> b = req.body();
        for (String field : List.of("title", "city", "address", "salary", "salaryUnit", "payMethod", "jobNumber", "jobDesc")) {
            if (StubServer.str(b.get(field)).isBlank()) throw new StubServer.ApiError(400, "缺少" + field);
        }
        if (StubServer.str(b.get("codeUrl")).isBlank()) throw new StubServer.ApiError(400, "请先上传二维码图片");
        Map<String, Object> company = null;
        for (Map<String, Object> c : s.table("companies")) {
            if (owns(user, c) && StubServer.str(c.get("id")).equals(StubServer.str(b.get("companyId")))) company = c;
        }
        if (company == null) throw new StubServer.ApiError(400, "请先上传营业执照");

        Map<String, Object> job;
        if (b.get("id") != null) {
            job = ownJob(user, StubServer.num(b.get("id"), -1));
        } else {
            job = new LinkedHashMap<>();
            job.put("id", (double) nextId(s.table("bizJobs")));
            job.put("userId", user.get("id"));
            job.put("totalApplyNum", 0.0);
            job.put("useApplyNum", 0.0);
            job.put("billing", "");
            job.put("offlineReason", null);
            job.put("createTime", now());
            s.table("bizJobs").add(job);
        }
        for (String field : List.of("title", "jobCategory", "city", "area", "address", "salaryUnit", "payMethod", "jobDesc", "codeUrl")) {
            job.put(field, StubServer.str(b.get(field)));
        }
        job.put("salary", (double) StubServer.num(b.get("salary"), 0));
        job.put("jobNumber", (double) StubServer.num(b.get("jobNumber"), 0));
        job.put("secondTagId", (double) StubServer.num(b.get("secondTagId"), 0));
        job.put("company", company.get("company"));
        job.put("companyId", company.get("id"));
        job.put("phone", StubServer.str(user.get("realMobile")).isEmpty() ? user.get("mobile") : user.get("realMobile"));

        job.put("billing", ""); // an edit is reviewed again, on whatever pays for it now
        int refused = check(user, job);
        job.put("checkStatus", refused == 0 ? 2.0 : 0.0);
        if (refused == 0) job.put("offlineReason", null);
        return result(job, true, refused);
    }

    /** JobApiService.getToBJobDetail: one of the employer's jobs as posted. */
    private Object jobDetail(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        Map<String, Object> job = ownJob(user, StubServer.num(req.params().get("id"), -1));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String field : List.of("id", "title", "jobCategory", "secondTagId", "city", "area", "address", "salary",
                "salaryUnit", "payMethod", "jobNumber", "jobDesc", "codeUrl", "company", "phone")) {
            d.put(field, job.get(field));
        }
        d.put("companyId", StubServer.str(job.get("companyId")));
        d.put("userName", user.get("userName"));
        return d;
    }

    /** JobApiService.getJobDescTemplate: the description template of a job type, or "暂无岗位模板". */
    private Object descTemplate(StubServer.Request req) {
        for (Map<String, Object> t : s.table("jobDescTemplates")) {
            if (StubServer.str(t.get("secondTagId")).equals(req.params().get("id"))) return t.get("template");
        }
        return "暂无岗位模板";
    }

    // ---- company ----

    /** JobApiService.getCompanyInfos: the companies the employer has verified, oldest first. */
    private Object companies(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("companies")) {
            if (!owns(user, c)) continue;
            Map<String, Object> info = new LinkedHashMap<>(c);
            info.remove("userId");
            out.add(info);
        }
        return out;
    }

    /** JobApiService.uploadBusinessLicense: keeps the "file" part and answers the address it is kept under. */
    private Object upload(StubServer.Request req) {
        employer(req);
        if (!(req.body().get("file") instanceof StubServer.Upload file) || file.bytes().length == 0) {
            throw new StubServer.ApiError(400, "no file");
        }
        String name = UUID.randomUUID() + extension(file.filename());
        try {
            if (uploads == null) uploads = Files.createTempDirectory("stub-uploads");
            Files.write(uploads.resolve(name), file.bytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s.baseUrl() + "uploads/" + name;
    }

    /** JobApiService.submitBusinessInfo: records the employer's company, with a licence this server keeps; answers its id. */
    private Object submitCompany(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        Map<String, Object> b = req.body();
        for (String field : List.of("idCard", "licenseUrl", "name", "company")) {
            if (StubServer.str(b.get(field)).isBlank()) throw new StubServer.ApiError(400, "缺少" + field);
        }
        String url = StubServer.str(b.get("licenseUrl"));
        String prefix = s.baseUrl() + "uploads/";
        if (uploads == null || !url.startsWith(prefix) || !Files.isRegularFile(uploads.resolve(url.substring(prefix.length())))) {
            throw new StubServer.ApiError(400, "营业执照未上传");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", (double) nextId(s.table("companies")));
        c.put("userId", user.get("id"));
        for (String field : List.of("company", "name", "idCard", "licenseUrl")) c.put(field, StubServer.str(b.get(field)));
        s.table("companies").add(c);
        return c.get("id");
    }

    // ---- membership, quota, orders ----

    /** JobApiService.getCurrentUserVips: the employer's memberships, oldest first (the app reads the last). */
    private Object vipInfos(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : vipsOf(user)) {
            boolean effective = effective(v);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("productName", v.get("productName"));
            info.put("endTime", v.get("endTime"));
            info.put("isEffective", effective);
            info.put("onlineJobNumber", v.get("onlineJobNumber"));
            info.put("leavePublishJobNumber", effective ? postsLeft(user, v, null) : 0);
            out.add(info);
        }
        return out;
    }

    /** JobApiService.checkUserJobApplyNum: whether a job of the employer still has applicant quota left. */
    private Object hasApplyQuota(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        for (Map<String, Object> job : jobsOf(user)) if (quotaLeft(job) > 0) return true;
        return false;
    }

    /** JobApiService.getMyOrders: the employer's paid orders, newest first, one page. */
    private Object orders(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : s.table("orders")) {
            if (!owns(user, o) || !"paid".equals(o.get("status"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("productName", o.get("productName"));
            row.put("payTime", o.get("payTime"));
            row.put("payAmount", o.get("payAmount"));
            found.add(row);
        }
        found.sort(Comparator.comparing((Map<String, Object> r) -> StubServer.str(r.get("payTime"))).reversed());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", page(found, req.body()));
        return page;
    }

    /** JobApiService.getVipMenus / getApplyNumVipMenus: the tiers (of a job type, when given) as the app lists them. */
    private Object menus(List<Map<String, Object>> products, String secondTagId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : products) {
            List<String> tags = StubServer.strings(p.get("secondTagIds"));
            if (secondTagId != null && !tags.isEmpty() && !tags.contains(secondTagId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", StubServer.str(p.get("productId")));
            m.put("productName", p.get("productName"));
            m.put("linePrice", StubServer.str(p.get("linePrice")));
            m.put("payPrice", p.get("payPrice"));
            m.put("jobNumber", StubServer.str(p.get("jobNumber")));
            out.add(m);
        }
        return out;
    }

    /** JobApiService.generatePrepayOrder: an unpaid order for membership tier {id}, and what WeChat Pay needs to pay it. */
    private Object vipOrder(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        Map<String, Object> product = product("vipProducts", req.params().get("id"));
        return order(user, "vip", product, 1, null);
    }

    /** JobApiService.buyJobApplyNum: an unpaid order for buyCount of quota tier vipId for the employer's job jobId. */
    private Object applyNumOrder(StubServer.Request req) {
        Map<String, Object> user = employer(req);
        Map<String, Object> job = ownJob(user, StubServer.num(req.body().get("jobId"), -1));
        Map<String, Object> product = product("applyNumProducts", StubServer.str(req.body().get("vipId")));
        int count = Math.max(1, StubServer.num(req.body().get("buyCount"), 1));
        return order(user, "applyNum", product, count, job);
    }

    private Object order(Map<String, Object> user, String kind, Map<String, Object> product, int count, Map<String, Object> job) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", (double) nextId(s.table("orders")));
        o.put("userId", user.get("id"));
        o.put("kind", kind);
        o.put("productId", product.get("productId"));
        o.put("productName", product.get("productName"));
        o.put("count", (double) count);
        o.put("jobId", job == null ? null : job.get("id"));
        o.put("payAmount", new BigDecimal(StubServer.str(product.get("payPrice"))).multiply(BigDecimal.valueOf(count))
                .setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        o.put("status", "unpaid");
        o.put("createTime", now());
        o.put("payTime", null);
        s.table("orders").add(o);

        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", WX_APP_ID);
        pay.put("partnerId", WX_PARTNER_ID);
        pay.put("prepayId", o.get("prepayId"));
        pay.put("packageVal", "Sign=WXPay");
        pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", sign(pay));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("wxAppPayResponse", pay);
        return info;
    }

    /**
     * Asks WeChat Pay about each unpaid order of the employer; a paid one is marked paid and
     * granted: a membership starts now (and the employer's jobs waiting to be paid for go to
     * review while its posts last), or the job gets count times the tier's applicants (and goes to
     * review if it was waiting to be paid for).
     */
    private void settle(Map<String, Object> user) {
        for (Map<String, Object> o : s.table("orders")) {
            if (!owns(user, o) || !"unpaid".equals(o.get("status")) || !WXStandIn.isPaid(StubServer.str(o.get("prepayId")))) continue;
            o.put("status", "paid");
            o.put("payTime", now());
            if ("vip".equals(o.get("kind"))) {
                Map<String, Object> p = product("vipProducts", StubServer.str(o.get("productId")));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("userId", user.get("id"));
                v.put("productName", p.get("productName"));
                v.put("onlineJobNumber", (double) StubServer.num(p.get("onlineJobNumber"), 0));
                v.put("startTime", now());
                v.put("endTime", LocalDateTime.now().plusDays(StubServer.num(p.get("days"), 30)).format(TIME));
                s.table("vips").add(v);
                for (Map<String, Object> job : jobsOf(user)) {
                    if (StubServer.num(job.get("checkStatus"), -1) == 0 && check(user, job) == 0) job.put("checkStatus", 2.0);
                }
            } else {
                Map<String, Object> p = product("applyNumProducts", StubServer.str(o.get("productId")));
                Map<String, Object> job = job(StubServer.num(o.get("jobId"), -1));
                if (job == null) continue;
                int added = StubServer.num(p.get("applyNum"), 0) * StubServer.num(o.get("count"), 1);
                job.put("totalApplyNum", (double) (StubServer.num(job.get("totalApplyNum"), 0) + added));
                if (StubServer.num(job.get("checkStatus"), -1) == 0 && check(user, job) == 0) job.put("checkStatus", 2.0);
            }
        }
    }

    // ---- the membership check ----

    /**
     * Whether [job] may be online, and on what: 0 when its own applicant quota or a post of the
     * employer's membership pays for it (setting its billing); else the app's needPayReason: 1 no
     * membership ever, 2 the membership has ended, 3 the membership's posts are all taken.
     */
    private int check(Map<String, Object> user, Map<String, Object> job) {
        if (quotaLeft(job) > 0) {
            job.put("billing", "count");
            return 0;
        }
        List<Map<String, Object>> vips = vipsOf(user);
        Map<String, Object> vip = vips.stream().filter(ToBApi::effective).reduce((a, b) -> b).orElse(null);
        if (vip == null) return vips.isEmpty() ? 1 : 2;
        if (postsLeft(user, vip, job) <= 0) return 3;
        job.put("billing", "vip");
        return 0;
    }

    /** The posts of membership [vip] not taken by the employer's jobs in review or recruiting on it (but [except]). */
    private int postsLeft(Map<String, Object> user, Map<String, Object> vip, Map<String, Object> except) {
        int taken = 0;
        for (Map<String, Object> job : jobsOf(user)) {
            int status = StubServer.num(job.get("checkStatus"), -1);
            if (job != except && (status == 2 || status == 4) && "vip".equals(job.get("billing"))) taken++;
        }
        return Math.max(0, StubServer.num(vip.get("onlineJobNumber"), 0) - taken);
    }

    private static int quotaLeft(Map<String, Object> job) {
        return StubServer.num(job.get("totalApplyNum"), 0) - StubServer.num(job.get("useApplyNum"), 0);
    }

    private static boolean effective(Map<String, Object> vip) {
        return StubServer.str(vip.get("endTime")).compareTo(now()) > 0;
    }

    private static Map<String, Object> result(Map<String, Object> job, boolean success, int needPayReason) {
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("needPay", needPayReason != 0);
        check.put("needPayReason", needPayReason == 0 ? null : needPayReason);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", success);
        r.put("jobId", job.get("id"));
        r.put("vipCheckResult", check);
        return r;
    }

    // ---- helpers ----

    /** The signed-in user, with what WeChat Pay has paid for them settled first. */
    private Map<String, Object> employer(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        settle(user);
        return user;
    }

    private static boolean owns(Map<String, Object> user, Map<String, Object> row) {
        return StubServer.str(user.get("id")).equals(StubServer.str(row.get("userId")));
    }

    private Map<String, Object> job(int id) {
        for (Map<String, Object> job : s.table("bizJobs")) if (id(job) == id) return job;
        return null;
    }

    private Map<String, Object> ownJob(Map<String, Object> user, int id) {
        Map<String, Object> job = job(id);
        if (job == null || !owns(user, job)) throw new StubServer.ApiError(4000, "职位不存在");
        return job;
    }

    private List<Map<String, Object>> jobsOf(Map<String, Object> user) {
        List<Map<String, Object>> jobs = new ArrayList<>();
        for (Map<String, Object> job : s.table("bizJobs")) if (owns(user, job)) jobs.add(job);
        jobs.sort(Comparator.comparingInt(ToBApi::id).reversed());
        return jobs;
    }

    private List<Map<String, Object>> vipsOf(Map<String, Object> user) {
        List<Map<String, Object>> vips = new ArrayList<>();
        for (Map<String, Object> v : s.table("vips")) if (owns(user, v)) vips.add(v);
        vips.sort(Comparator.comparing(v -> StubServer.str(v.get("startTime"))));
        return vips;
    }

    private Map<String, Object> product(String table, String productId) {
        for (Map<String, Object> p : s.table(table)) if (StubServer.str(p.get("productId")).equals(productId)) return p;
        throw new StubServer.ApiError(400, "套餐不存在");
    }

    /** A job as the position list shows it. */
    private static Map<String, Object> item(Map<String, Object> job) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : List.of("id", "title", "address", "city", "checkStatus", "offlineReason", "payMethod",
                "salary", "salaryUnit", "totalApplyNum", "useApplyNum")) {
            item.put(field, job.get(field));
        }
        item.put("secondTagId", StubServer.str(job.get("secondTagId")));
        return item;
    }

    private static int id(Map<String, Object> row) {
        return StubServer.num(row.get("id"), -1);
    }

    private static int nextId(List<Map<String, Object>> table) {
        int max = 0;
        for (Map<String, Object> row : table) max = Math.max(max, id(row));
        return max + 1;
    }

    /** Page "page" (from 1) of "limit" rows (10 when absent). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> body) {
        int limit = Math.max(1, StubServer.num(body.get("limit"), 10));
        long from = (long) (Math.max(1, StubServer.num(body.get("page"), 1)) - 1) * limit;
        return from >= rows.size() ? List.of() : new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + limit)));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static final Set<String> IMAGE_EXTENSIONS = Set.of(".jpg", ".jpeg", ".png", ".webp", ".gif");

    private static String extension(String filename) {
        String name = filename == null ? "" : filename.toLowerCase();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot);
        return IMAGE_EXTENSIONS.contains(ext) ? ext : ".jpg";
    }

    /** WeChat Pay's app-side signature: SHA-256 over the sorted fields and the merchant key. */
    private static String sign(Map<String, Object> pay) {
        // This hashes the text with plain SHA-256, whereas WeChat Pay's own app payment signatures
        // use MD5 or HMAC-SHA256 keyed with the merchant key, so this sign does not match one
        // WeChat Pay would compute for the same fields.
        String text = "appid=" + pay.get("appid") + "&noncestr=" + pay.get("nonceStr") + "&package=" + pay.get("packageVal")
                + "&partnerid=" + pay.get("partnerId") + "&prepayid=" + pay.get("prepayId")
                + "&timestamp=" + pay.get("timestamp") + "&key=" + WX_KEY;
        try {
            return HexFormat.of().withUpperCase().formatHex(
                    MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
