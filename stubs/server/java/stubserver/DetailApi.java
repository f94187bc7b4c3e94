// Server stand-in for the app's HTTP API (JobApiService), the job detail part: a job's detail, applying
// for company and self-operated jobs, the recommended jobs, the signed-in user's applications, and
// binding a mobile number, all computed from the store.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * Tables: "jobs" (a job is open while its status is "1"; isSelfJob marks the self-operated ones,
 * isBusinessJob 1 an employer's), "users" (userName is the résumé's name; mobile the contact number;
 * realMobile the number confirmed by one-key login), "applications" (one row per user and job: id,
 * userId, jobId, dataFrom "1" company job / "2" self-operated job, status 0 signed up / 1 admitted,
 * createTime, and the job's jobName, company, slary, unit, city, area, scene, startDate,
 * isBusinessJob, codeUrl as the list of applications shows them), "oneKeyPhones" (token, phone: the
 * numbers the one-key-login service has confirmed; that service is a stand-in which confirms none)
 * and "oneKeyReports" (the app's one-key-login error reports).
 */
final class DetailApi {
    /** jobApply's answers: the app reads these codes (JobDetailActivity, JobApplyResultActivity). */
    static final int APPLIED = 2000;
    static final int ALREADY_APPLIED = 2001;
    static final int RESUME_INCOMPLETE = 2002;
    static final int JOB_GONE = 4000;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;

    private DetailApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        DetailApi d = new DetailApi(s);
        s.routes.put("union-job/jobAll/jobDetail/{jobId}", req -> d.jobDetail(req.params().get("jobId")));
        s.routes.put("union-job/jobAll/jobApply", d::jobApply);
        s.routes.put("union-job/jobAll/selfJobApply", d::selfJobApply);
        // JobApiService.getRecommendJobs is declared on this path ("union-ljob"), unlike the others.
        s.routes.put("union-ljob/jobAll/applyJobRecommend", d::recommend);
        s.routes.put("union-job/user/joinJobPage", d::joinJobPage);
        s.routes.put("union-job/login/getLocalPhoe", d::localPhone);
        s.routes.put("union-job/user/editMobile", d::editMobile);
    }

    /**
     * JobApiService.getJobDetail: the job. A company job that is no longer open, or a job that is
     * not there, answers 4000; a self-operated job is answered whatever its status (the app tells
     * the user it is full).
     */
    private Object jobDetail(String jobId) {
        Map<String, Object> job = job(jobId);
        if (job == null || (!isSelf(job) && !isOpen(job))) throw new StubServer.ApiError(JOB_GONE, "岗位招满，已下架");
        return job;
    }

    /**
     * JobApiService.applyForJob ({id}): signs the user up for an open company job. Every answer is
     * a code: 2000 signed up, 2001 signed up before, 2002 the résumé has no name yet ("简历未完善"),
     * 4000 the job is gone.
     */
    private Object jobApply(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        Map<String, Object> job = job(str(req.body().get("id")));
        if (job == null || isSelf(job) || !isOpen(job)) throw new StubServer.ApiError(JOB_GONE, "该岗位已招满，看看其他岗位吧");
        if (application(user, job) != null) throw new StubServer.ApiError(ALREADY_APPLIED, "您已报名过该岗位");
        if (str(user.get("userName")).isBlank()) throw new StubServer.ApiError(RESUME_INCOMPLETE, "简历未完善");
        addApplication(user, job, "1");
        throw new StubServer.ApiError(APPLIED, "报名成功");
    }

    /**
     * JobApiService.applySelfJob ({id, type}): signs the user up for an open self-operated job and
     * answers the application; signing up again answers the first application. An employer's job
     * (isBusinessJob 1) needs a résumé name, as the app checks before it asks.
     */
    private Object selfJobApply(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        Map<String, Object> job = job(str(req.body().get("id")));
        if (job == null || !isSelf(job) || !isOpen(job)) throw new StubServer.ApiError(JOB_GONE, "岗位暂时招满，明日再来！");
        Map<String, Object> earlier = application(user, job);
        if (earlier != null) return earlier;
        if (num(job.get("isBusinessJob"), -1) == 1 && str(user.get("userName")).isBlank()) {
            throw new StubServer.ApiError(RESUME_INCOMPLETE, "简历未完善");
        }
        return addApplication(user, job, "2");
    }

    /**
     * JobApiService.getRecommendJobs ({city, jobId, page, limit}): the other open jobs of the city
     * (all cities when none is given), those of the job's own kind (secondTagName, then
     * firstTagName) first; a signed-in user's applied jobs are left out. One page of them.
     */
    private Object recommend(StubServer.Request req) {
        Map<String, Object> b = req.body();
        String city = str(b.get("city"));
        String jobId = str(b.get("jobId"));
        Map<String, Object> of = job(jobId);
        Map<String, Object> user = s.currentUser(req);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> job : s.table("jobs")) {
            if (str(job.get("id")).equals(jobId) || !isOpen(job)) continue;
            if (!city.isEmpty() && !city.equals(str(job.get("city")))) continue;
            if (user != null && application(user, job) != null) continue;
            found.add(job);
        }
        if (of != null) {
            found.sort(Comparator.comparingInt(job -> likeness(of, job)));
        }
        return page(found, num(b.get("page"), 1), num(b.get("limit"), 10));
    }

    /**
     * JobApiService.getApplyStatusPage ({page, limit, status}): the signed-in user's applications,
     * newest first, only those of the given status when one is given, one page of them.
     */
    private Object joinJobPage(StubServer.Request req) {
        String userId = str(s.requireUser(req).get("id"));
        Object status = req.body().get("status");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> a : s.table("applications")) {
            if (!userId.equals(str(a.get("userId")))) continue;
            if (status != null && !str(status).equals(str(a.get("status")))) continue;
            mine.add(0, a);
        }
        int limit = Math.max(1, num(req.body().get("limit"), 10));
        int current = Math.max(1, num(req.body().get("page"), 1));
        List<Map<String, Object>> records = page(mine, current, limit);
        int pages = (mine.size() + limit - 1) / limit;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("current", current);
        answer.put("currentSize", records.size());
        answer.put("pageSize", limit);
        answer.put("totalPageNum", pages);
        answer.put("totalRecordNum", mine.size());
        answer.put("hasNext", current < pages);
        answer.put("records", records);
        return answer;
    }

    /**
     * JobApiService.getLocalPhone ({code, errorMsg}): code "-1" is the app's report of a one-key
     * login error (errorMsg), which is kept; any other code is a one-key-login token, answered with
     * the number the one-key-login service confirmed for it, which becomes the user's realMobile.
     */
    private Object localPhone(StubServer.Request req) {
        String code = str(req.body().get("code"));
        if (code.equals("-1")) {
            Map<String, Object> report = new LinkedHashMap<>();
            Map<String, Object> user = s.currentUser(req);
            report.put("userId", user == null ? "" : str(user.get("id")));
            report.put("errorMsg", str(req.body().get("errorMsg")));
            report.put("createTime", LocalDateTime.now().format(TIME));
            s.table("oneKeyReports").add(report);
            return report;
        }
        Map<String, Object> user = s.requireUser(req);
        for (Map<String, Object> confirmed : s.table("oneKeyPhones")) {
            if (code.equals(str(confirmed.get("token")))) {
                user.put("realMobile", str(confirmed.get("phone")));
                return str(confirmed.get("phone"));
            }
        }
        throw new StubServer.ApiError(400, "获取手机号失败，请填写手机号");
    }

    /** JobApiService.editUserMobile ({mobile}): the signed-in user's contact number; answers the number. */
    private Object editMobile(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        String mobile = str(req.body().get("mobile")).trim();
        if (!mobile.matches("1\\d{10}")) throw new StubServer.ApiError(400, "手机号格式有误");
        user.put("mobile", mobile);
        return mobile;
    }

    // ---- helpers ----

    private Map<String, Object> job(String id) {
        for (Map<String, Object> job : s.table("jobs")) {
            if (str(job.get("id")).equals(id)) return job;
        }
        return null;
    }

    private static boolean isOpen(Map<String, Object> job) {
        return "1".equals(str(job.get("status")));
    }

    private static boolean isSelf(Map<String, Object> job) {
        return Boolean.TRUE.equals(job.get("isSelfJob"));
    }

    /** 0 for a job of the same secondTagName as [of], 1 for the same firstTagName, else 2. */
    private static int likeness(Map<String, Object> of, Map<String, Object> job) {
        if (str(of.get("secondTagName")).equals(str(job.get("secondTagName")))) return 0;
        if (str(of.get("firstTagName")).equals(str(job.get("firstTagName")))) return 1;
        return 2;
    }

    private Map<String, Object> application(Map<String, Object> user, Map<String, Object> job) {
        String userId = str(user.get("id")), jobId = str(job.get("id"));
        for (Map<String, Object> a : s.table("applications")) {
            if (userId.equals(str(a.get("userId"))) && jobId.equals(str(a.get("jobId")))) return a;
        }
        return null;
    }

    private Map<String, Object> addApplication(Map<String, Object> user, Map<String, Object> job, String dataFrom) {
        List<Map<String, Object>> applications = s.table("applications");
        int lastId = 0;
        for (Map<String, Object> a : applications) lastId = Math.max(lastId, num(a.get("id"), 0));
        String now = LocalDateTime.now().format(TIME);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(lastId + 1));
        a.put("userId", str(user.get("id")));
        a.put("jobId", str(job.get("id")));
        a.put("dataFrom", dataFrom);
        a.put("status", 0);
        a.put("createTime", now);
        a.put("updateTime", now);
        a.put("jobName", str(job.get("title")));
        a.put("company", str(job.get("company")));
        a.put("slary", str(job.get("salaryRange")));
        a.put("unit", unitName(num(job.get("settleType"), 4)));
        a.put("city", str(job.get("city")));
        a.put("area", str(job.get("area")).replaceFirst("区$", ""));
        a.put("scene", str(job.get("scene")));
        a.put("startDate", str(job.get("startDate")));
        a.put("isBusinessJob", num(job.get("isBusinessJob"), -1));
        a.put("codeUrl", job.get("codeUrl"));
        applications.add(a);
        return a;
    }

    /** The settle type's name, as AppHelper.typeToUnitName gives it. */
    private static String unitName(int settleType) {
        return switch (settleType) {
            case 1 -> "日结";
            case 2 -> "周结";
            case 3 -> "月结";
            default -> "完工结";
        };
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int limit) {
        limit = Math.max(1, limit);
        long from = (long) (Math.max(1, page) - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }
}
