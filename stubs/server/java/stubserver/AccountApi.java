// Server stand-in for the app's HTTP API (JobApiService), the account part: WeChat sign-in, the
// signed-in user's profile and résumé, their application counts, the images of the Mine tab and the
// app update check, all computed from the store.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * Tables: "users" (id, wxOpenId, token, loginDate, and the résumé fields once edited),
 * "applications" (userId, jobId, status: "0" signed up, "1" admitted; filled by the job
 * application endpoint), "mineImages" (type, imgUrl) and "appVersions" (sysType, version, name,
 * content, url, checkState). A relative imgUrl or url is answered on this server's address.
 */
final class AccountApi {
    /** The résumé fields that user/edit may change (HomeViewModel.editJd sends these). */
    private static final List<String> EDITABLE =
            List.of("userName", "sex", "birthday", "mobile", "education", "school", "graduate", "wx");

    private final StubServer s;

    private AccountApi(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        AccountApi a = new AccountApi(s);
        s.routes.put("union-job/login/loginIn", a::login);
        s.routes.put("union-job/user/userInfo", req -> view(s.requireUser(req)));
        s.routes.put("union-job/user/edit", a::editUser);
        s.routes.put("union-job/user/countJoin", a::countJoin);
        s.routes.put("union-job/schoolJob/carouselImg", a::carouselImg);
        s.routes.put("app/version/get", a::latestVersion);
        s.routes.put("app/download/{file}", a::download);
    }

    /**
     * JobApiService.login: a WeChat authorization code gives the user it belongs to (a code not seen
     * before makes a new user) and a new token; an empty code is refused.
     */
    private Object login(StubServer.Request req) {
        String code = str(req.body().get("code")).trim();
        if (code.isEmpty()) throw new StubServer.ApiError(400, "登录失败，缺少微信授权码");
        String openId = "wx-" + code;
        List<Map<String, Object>> users = s.table("users");
        Map<String, Object> user = null;
        int lastId = 0;
        for (Map<String, Object> u : users) {
            if (openId.equals(str(u.get("wxOpenId")))) user = u;
            lastId = Math.max(lastId, num(u.get("id"), 0));
        }
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", String.valueOf(lastId + 1));
            user.put("wxOpenId", openId);
            users.add(user);
        }
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("loginDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", user.get("token"));
        info.put("user", view(user));
        return info;
    }

    /** JobApiService.editUser: sets the given résumé fields of the signed-in user; answers the user. */
    private Object editUser(StubServer.Request req) {
        Map<String, Object> user = s.requireUser(req);
        for (String key : EDITABLE) {
            if (req.body().containsKey(key)) user.put(key, str(req.body().get(key)).trim());
        }
        return view(user);
    }

    /** JobApiService.getApplyCount: the signed-in user's applications, all and signed up (status "0"). */
    private Object countJoin(StubServer.Request req) {
        String userId = str(s.requireUser(req).get("id"));
        int total = 0, joined = 0;
        for (Map<String, Object> a : s.table("applications")) {
            if (!userId.equals(str(a.get("userId")))) continue;
            total++;
            if ("0".equals(str(a.get("status")))) joined++;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", String.valueOf(total));
        count.put("joinNum", String.valueOf(joined));
        return count;
    }

    /** JobApiService.getMineImages: the images of the given type (2: the customer service QR code). */
    private Object carouselImg(StubServer.Request req) {
        int type = num(req.body().get("type"), 0);
        List<Object> images = new ArrayList<>();
        for (Map<String, Object> img : s.table("mineImages")) {
            if (num(img.get("type"), -1) != type) continue;
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("imgUrl", absolute(str(img.get("imgUrl"))));
            images.add(one);
        }
        return images;
    }

    /**
     * JobApiService.checkAppUpdate: the newest version (highest version number) of the requested
     * system type (sysType, 1 = Android); none when there is none. The app compares it with its own.
     */
    private Object latestVersion(StubServer.Request req) {
        int sysType = num(req.body().get("sysType"), 1);
        Map<String, Object> newest = null;
        for (Map<String, Object> v : s.table("appVersions")) {
            if (num(v.get("sysType"), 1) != sysType) continue;
            if (newest == null || num(v.get("version"), 0) > num(newest.get("version"), 0)) newest = v;
        }
        if (newest == null) return null;
        Map<String, Object> answer = new LinkedHashMap<>(newest);
        answer.put("url", absolute(str(newest.get("url"))));
        return answer;
    }

    /**
     * The download address of a version: this stand-in has no package file, so it answers the
     * version's record (in the envelope) as the downloaded content.
     */
    private Object download(StubServer.Request req) {
        String path = "app/download/" + req.params().get("file");
        for (Map<String, Object> v : s.table("appVersions")) {
            if (path.equals(str(v.get("url")))) return new LinkedHashMap<>(v);
        }
        throw new StubServer.ApiError(404, "no such package");
    }

    /** A user as the app sees it: everything but the token. */
    private static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.remove("token");
        return v;
    }

    private String absolute(String url) {
        return url.isEmpty() || url.startsWith("http://") || url.startsWith("https://") ? url : s.baseUrl() + url;
    }
}
