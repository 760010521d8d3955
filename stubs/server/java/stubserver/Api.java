/*
 * Serves the app's HTTP API from an in-memory copy of a JSON data file. The constructor indexes
 * the data's subjects, questions, catalogs, kpoints and courses. It turns each daysAgo value into
 * a date counted back from today. It replays the seeded submitted tasks and wrong-book entries,
 * then maps each path to a handler, marking the login-free ones as open. dispatch is synchronized,
 * so requests never overlap on the shared maps. It sends resource paths to resource, rejects
 * unknown paths and unknown tokens, and wraps each handler's result in the code/message/data
 * envelope unless the handler built its own Reply. Everything requests change is held only in this
 * object's fields and in the parsed data objects; this class writes none of it back to the data
 * file.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;
import stubserver.StubServer.Upload;

/** The endpoints: one handler per path, the data file's content and the state that requests change. */
final class Api {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] STAT_TYPES = {"followCourseTest", "workTest", "questionTest", "examTest", "checkpointTest"};
    private static final long CODE_MILLIS = 10 * 60 * 1000L;

    interface Route {
        Object handle(Req r);
    }

    /** A business error: answered as {"code":code,"message":message} with HTTP 200. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String message) {
            this(500, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Task {
        int id;
        int xopCid;
        Integer kpointId;
        Integer catalogId;
        final List<Integer> qs = new ArrayList<>();
        boolean submitted;
        String date;
        final Map<Integer, Ans> answers = new LinkedHashMap<>();
    }

    /** A student's answer; correct is null for a photo answer, which is not marked. */
    static final class Ans {
        final String answers;
        final Boolean correct;

        Ans(String answers, Boolean correct) {
            this.answers = answers;
            this.correct = correct;
        }
    }

    /** A record in the wrong-question book. */
    static final class Wrong {
        int id;
        int qsaId;
        int xopCid;
        int textbookId;
        int kpointId;
        int catalogId;
        boolean solved;
        String source;
        String createTime;
    }

    /** One scored activity for the statistics: type is one of STAT_TYPES. */
    static final class Rec {
        final String type;
        final String subjectId;
        final String date;
        final int total;
        final int correct;

        Rec(String type, String subjectId, String date, int total, int correct) {
            this.type = type;
            this.subjectId = subjectId;
            this.date = date;
            this.total = total;
            this.correct = correct;
        }
    }

    private final String base;
    private final JsonObject db;
    private final JsonObject student;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Random random = new Random();

    private final Map<String, JsonObject> subjectsById = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> subjectsByXop = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> catalogs = new LinkedHashMap<>();
    private final Map<Integer, String> kpointNames = new LinkedHashMap<>();
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final List<Wrong> wrongs = new ArrayList<>();
    private final Map<Integer, Ans> lastAnswers = new HashMap<>();
    private final Set<String> collected = new LinkedHashSet<>();
    private final Map<String, String[]> plays = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Integer> bannerClicks = new HashMap<>();
    private final Map<String, String> partnerUsers = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private byte[] apk;
    private int nextTask = 1;
    private int nextWrong = 1;
    private int nextPlay = 1;
    private int nextUpload = 1;

    Api(JsonObject db, String base) {
        this.db = db;
        this.base = base;
        this.student = db.getAsJsonObject("student");
        for (JsonObject s : objects("subjects")) {
            subjectsById.put(s(s, "subjectId"), s);
            subjectsByXop.put(n(s, "xopCid"), s);
        }
        for (JsonObject q : objects("questions")) {
            questions.put(n(q, "qsaId"), q);
        }
        for (JsonObject c : objects("catalogs")) {
            catalogs.put(n(c, "id"), c);
        }
        for (JsonObject k : objects("kpoints")) {
            kpointNames.put(n(k, "kpointId"), s(k, "kpointName"));
        }
        for (JsonObject c : objects("courses")) {
            LocalDateTime start = daysAgo(c, "daysAgo").atTime(LocalTime.parse(s(c, "time")));
            long epoch = start.atZone(ZoneId.systemDefault()).toEpochSecond();
            c.addProperty("_start", epoch);
            c.addProperty("_end", epoch + n(c, "minutes") * 60L);
            courses.put(s(c, "courseId"), c);
        }
        for (JsonObject t : objects("submittedTasks")) {
            Task task = newTask(n(t, "taskId"), n(t, "xopCid"), optInt(t, "kpointId"), optInt(t, "catalogId"));
            submit(task, t.getAsJsonArray("answers"), daysAgo(t, "daysAgo").format(DAY));
        }
        for (JsonObject w : objects("wrongBook")) {
            Wrong rec = newWrong(questions.get(n(w, "qsaId")), optInt(w, "kpointId"), optInt(w, "catalogId"), s(w, "source"),
                    daysAgo(w, "daysAgo").format(DAY) + " 09:00:00");
            rec.solved = w.has("solved") && w.get("solved").getAsBoolean();
        }

        // Open paths: no token needed.
        open(this::checkVersion, "/prod-api/system/version/checkVersion");
        open(r -> byType("discover", r), "/bsyx/api/discoverList");
        open(r -> sendCode("login", r.p("phone")), "/bsyx/api/getLoginCode");
        open(this::loginByPhone, "/bsyx/api/loginByPhone");
        open(this::loginByPhoneCode, "/bsyx/api/loginByPhoneCode");
        open(r -> sendCode("forget", r.p("phone")), "/bsyx/api/getForgetPasswordCode");
        open(this::checkCode, "/bsyx/api/checkCode");
        open(this::resetPassword, "/bsyx/api/resetPassword");
        open(r -> s(db, "privacyAgreement"), "/bsyx/api/privacyAgreement");

        // Shell and home.
        on(this::loginOut, "/bsyx/api/loginOut");
        on(r -> student.get("graduated").getAsBoolean(), "/api/verifyGraduate", "/bsyx/api/verifyGraduate");
        on(r -> byType("banners", r), "/bsyx/api/listBanners");
        on(this::bannerClick, "/index/index/bannerclicktotal.html");
        on(r -> db.getAsJsonArray("excellentCourses"), "/bsyx/api/listExcellentCourses");
        on(r -> classesView(), "/bsyx/api/listStudentClass");
        on(r -> personalInformation(), "/bsyx/api/personalInformation");
        on(this::learnInformation, "/bsyx/api/learnInformation");
        on(this::todayCourses, "/bsyx/api/UschoolHistoryScheduleandTotalByNowDay");
        on(this::homeStatistics, "/bsyx/api/allMainStatisticsStudentsPc");
        on(this::isLiveCourse, "/bsyx/api/isLiveCourse");
        on(r -> messageCount(), "/bsyx/api/listMessageCount");
        on(this::menuDept, "/bsyx/api/menuDept");
        on(this::findCheckpointInfos, "/bsyx/api/findCheckpointInfos");

        // Report tab and exam report.
        on(this::allMainStatistics, "/bsyx/api/allMainStatistics");
        on(this::reportSubjects, "/bsyx/api/getAllSubject");
        on(this::subjectRight, "/bsyx/api/getSubjectRight");
        on(this::getGrade, "/bsyx/api/getGrade");
        on(this::getSubject, "/bsyx/api/getSubject");
        on(this::selectExamination, "/bsyx/system/topicExamination/selectExamination");

        // Study tab and course detail.
        on(this::historySchedule, "/bsyx/api/historySchedule");
        on(this::historySubjects, "/bsyx/api/getHistoryScheduleSubject");
        on(this::toScore, "/bsyx/api/toScore");
        on(this::askForLeave, "/bsyx/api/askForLeave");
        on(this::lookBack, "/app/api/lookBack", "/bsyx/api/lookBack");
        on(r -> collect(r, true), "/app/api/collectionBizCourses", "/bsyx/api/collectionBizCourses");
        on(r -> collect(r, false), "/app/api/deCollectionBizCourses", "/bsyx/api/deCollectionBizCourses");
        on(this::playEnd, "/app/api/coursePlayEndDate", "/bsyx/api/coursePlayEndDate");

        // Question bank and wrong-question book.
        on(r -> famousSubjects(), "/bsyx/api/getAllFamousSubject");
        on(r -> tasks.values().stream().filter(t -> !t.submitted).count(), "/bsyx/api/xueke/getTaskRemainderCount");
        on(this::textbookVersions, "/bsyx/api/xueke/getTextbookVersion");
        on(this::textbooks, "/bsyx/api/xueke/getTextbook");
        on(this::catalogAndKpoint, "/bsyx/api/xueke/getCatalogAndKpoint");
        on(this::getTask, "/bsyx/api/xueke/getTask");
        on(this::uploadTaskAnswer, "/bsyx/api/xueke/uploadTaskAnswer");
        on(this::addWrongQuestion, "/bsyx/api/xueke/addWrongQuestion");
        on(this::getWrongSubject, "/bsyx/api/xueke/getWrongSubject");
        on(r -> wrongGroups(r, true), "/bsyx/api/xueke/getKpoints");
        on(r -> wrongGroups(r, false), "/bsyx/api/xueke/getCatalogs");
        on(this::getWrongQuestions, "/bsyx/api/xueke/getWrongQuestions");
        on(this::getQuestion, "/bsyx/api/xueke/getQuestion");
        on(this::updateSolve, "/bsyx/api/xueke/updateSolve");
        on(r -> report(task(r.p("ewId"))), "/bsyx/api/getTestingReport", "/bsyx/api/getQuestionBankReport");
        on(this::shareReport, "/bsyx/api/lxbgfx");
        on(this::chapters, "/bsyx/api/getAllChaptersByInfo");
        on(this::chapterChildren, "/bsyx/api/getAllChildByChapter");
        on(this::upload, "/api/upload", "/bsyx/api/upload");
    }

    // ---------------------------------------------------------------- routing and envelope

    private void on(Route route, String... paths) {
        for (String p : paths) {
            routes.put(p, route);
        }
    }

    private void open(Route route, String... paths) {
        on(route, paths);
        open.addAll(Arrays.asList(paths));
    }

    synchronized Reply dispatch(Req r) {
        String path = r.path;
        if (path.startsWith("/static/") || path.startsWith("/files/") || path.startsWith("/download/")
                || path.startsWith("/page/") || path.startsWith("/share/") || path.startsWith("/dingzhi/")) {
            return resource(r);
        }
        Route route = routes.get(path);
        if (route == null) {
            return Reply.json(404, envelope(404, "接口不存在: " + path, null));
        }
        if (!open.contains(path) && !tokens.containsKey(r.header("token"))) {
            return Reply.json(200, envelope(403, "登录失效", null));
        }
        try {
            Object out = route.handle(r);
            if (out instanceof Reply) {
                return (Reply) out;
            }
            return Reply.json(200, envelope(200, "success", GSON.toJsonTree(out)));
        } catch (Fail f) {
            return Reply.json(200, envelope(f.code, f.getMessage(), null));
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null && !data.isJsonNull()) {
            o.add("data", data);
        }
        return o;
    }

    private static Reply ok(Object data, String message) {
        return Reply.json(200, envelope(200, message, GSON.toJsonTree(data)));
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray a = db.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Integer optInt(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : null;
    }

    private static LocalDate daysAgo(JsonObject o, String key) {
        return LocalDate.now().minusDays(n(o, key));
    }

    /** An int param; absent or empty gives def. */
    private static int intParam(Req r, String name, int def) {
        String v = r.p(name);
        if (v.isEmpty() || v.equals("null")) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    private static Integer optIntParam(Req r, String name) {
        return r.p(name).isEmpty() || r.p(name).equals("null") ? null : intParam(r, name, 0);
    }

    /** One page of a list, by page (from 1) and limit; without either the whole list. */
    private static <T> List<T> page(List<T> list, Req r) {
        if (r.p("page").isEmpty() && r.p("limit").isEmpty()) {
            return list;
        }
        int page = Math.max(1, intParam(r, "page", 1));
        int limit = Math.max(1, intParam(r, "limit", 10));
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    private static double rate(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 10000.0 / whole) / 10000.0;
    }

    private static String percent(int part, int whole) {
        return String.format(Locale.ROOT, "%.1f%%", whole == 0 ? 0 : part * 100.0 / whole);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- version, login, password

    private Object checkVersion(Req r) {
        JsonObject v = db.getAsJsonObject("appVersion");
        int latest = Integer.getInteger("stubserver.version", n(v, "version"));
        int current = intParam(r, "version", 0);
        return o("version", String.valueOf(latest), "url", base + "/download/" + s(v, "apk"),
                "content", s(v, "content"), "type", n(v, "type"), "is_show", latest > current);
    }

    /** The rows of a data list whose type is the type param (all rows without it). */
    private JsonArray byType(String key, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject row : objects(key)) {
            if (r.p("type").isEmpty() || r.p("type").equals(s(row, "type"))) {
                out.add(row);
            }
        }
        return out;
    }

    private void requireStudent(String phone) {
        if (phone.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        if (!phone.equals(s(student, "phone"))) {
            throw new Fail("该手机号未注册");
        }
    }

    /**
     * No SMS is sent, unlike a real login backend. The four-digit code (1000 to 9999) is only
     * written to the server log and kept for ten minutes under "purpose:phone", where issuedCode
     * can read it.
     */
    private Object sendCode(String purpose, String phone) {
        requireStudent(phone);
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(purpose + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        StubServer.log(("login".equals(purpose) ? "登录" : "找回密码") + "验证码 phone=" + phone + " code=" + code);
        return ok(null, "验证码已发送");
    }

    /** The code last issued for purpose ("login" or "forget") and phone, as the SMS would carry it; null if none. */
    synchronized String issuedCode(String purpose, String phone) {
        String[] c = codes.get(purpose + ":" + phone);
        return c == null ? null : c[0];
    }

    /** Checks a code issued for purpose and phone; a right code is used up. */
    private void useCode(String purpose, String phone, String code) {
        String[] c = codes.get(purpose + ":" + phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail("请先获取验证码");
        }
        if (!c[0].equals(code)) {
            throw new Fail("验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }

    /**
     * Only the one student in the data file can log in. The password is compared as plain text
     * with the data's value, and a successful login just adds a random token to the in-memory
     * token map.
     */
    private Object loginByPhone(Req r) {
        requireStudent(r.p("phone"));
        if (!r.p("password").equals(s(student, "password"))) {
            throw new Fail("密码错误");
        }
        return login(r.p("phone"));
    }

    private Object loginByPhoneCode(Req r) {
        requireStudent(r.p("phone"));
        useCode("login", r.p("phone"), r.p("code"));
        return login(r.p("phone"));
    }

    private Object login(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        StubServer.log("login phone=" + phone + " token=" + token);
        return ok(o("token", token, "studentId", s(student, "studentId"), "schools", classesView()), "登录成功");
    }

    private Object loginOut(Req r) {
        tokens.remove(r.header("token"));
        return ok(null, "已退出登录");
    }

    private Object checkCode(Req r) {
        requireStudent(r.p("phone"));
        useCode("forget", r.p("phone"), r.p("code"));
        verified.put(r.p("phone"), System.currentTimeMillis() + CODE_MILLIS);
        return ok(null, "验证成功");
    }

    private Object resetPassword(Req r) {
        String phone = r.p("phone");
        requireStudent(phone);
        Long until = verified.get(phone);
        if (until == null || until < System.currentTimeMillis()) {
            throw new Fail("请先验证手机验证码");
        }
        String pwd = r.p("newPassword");
        if (pwd.isEmpty()) {
            throw new Fail("请输入新密码");
        }
        if (!pwd.equals(r.p("confirmNewPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        // The new password replaces the one in the parsed data object only, so it holds until that
        // object is reloaded.
        student.addProperty("password", pwd);
        verified.remove(phone);
        StubServer.log("password reset phone=" + phone);
        return ok(null, "密码重置成功");
    }

    // ---------------------------------------------------------------- student, classes, home

    private JsonArray classesView() {
        JsonArray out = new JsonArray();
        for (JsonElement e : student.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("name", s(c, "name"), "ids", s(c, "ids"), "logoUrl", s(c, "logoUrl")));
        }
        return out;
    }

    /** The class chosen by the ids header, or null when it names none of the student's classes. */
    private JsonObject currentClass(Req r) {
        for (JsonElement e : student.getAsJsonArray("classes")) {
            if (s(e.getAsJsonObject(), "ids").equals(r.header("ids"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object personalInformation() {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"studentId", "studentHeader", "studentName", "studentXuekewang", "studentNickname", "studentSex", "studentNo"}) {
            out.addProperty(k, s(student, k));
        }
        return out;
    }

    private Object learnInformation(Req r) {
        JsonObject cls = currentClass(r);
        if (cls == null) {
            cls = student.getAsJsonArray("classes").get(0).getAsJsonObject();
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"slStudyPeriod", "firstBoName", "secondBoName", "thirdBoName", "gradeName", "teacherName",
                "teacherPhone", "studentXuekewang", "slJoinTime", "studentName"}) {
            out.addProperty(k, s(student, k));
        }
        out.addProperty("slStudentNo", s(student, "studentNo"));
        out.addProperty("slSchoolName", s(cls, "schoolName"));
        out.addProperty("className", s(cls, "name"));
        return out;
    }

    private Object bannerClick(Req r) {
        String id = r.p("a_id");
        if (objects("banners").stream().noneMatch(b -> s(b, "advertisementId").equals(id))) {
            throw new Fail("广告不存在");
        }
        int clicks = bannerClicks.merge(id, 1, Integer::sum);
        return o("a_id", id, "clicks", clicks);
    }

    private Object menuDept(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : byType("menus", r)) {
            JsonObject m = e.getAsJsonObject();
            out.add(o("name", s(m, "name"), "isNewCount", n(m, "isNewCount"), "flashStatus", n(m, "flashStatus")));
        }
        return out;
    }

    private Object messageCount() {
        String[][] sections = {{"courses", "courseMsgCount", "firstCourses", "1"}, {"mistakes", "mistakeMsgCount", "firstMistakes", "2"},
                {"homeWorks", "workMsgCount", "firstHomeWorks", "3"}, {"others", "otherMsgCount", "firstOthers", "4"}};
        JsonObject out = new JsonObject();
        for (String[] sec : sections) {
            JsonObject latest = null;
            int unread = 0;
            for (JsonObject m : objects("messages")) {
                if (!s(m, "msgType").equals(sec[3])) {
                    continue;
                }
                if (!m.get("read").getAsBoolean()) {
                    unread++;
                }
                if (latest == null || n(m, "daysAgo") < n(latest, "daysAgo")) {
                    latest = m;
                }
            }
            JsonObject section = o(sec[1], unread, "msgType", sec[3], "updateTime", latest == null ? "" : daysAgo(latest, "daysAgo").format(DAY));
            if (latest != null) {
                section.add(sec[2], o("msgId", s(latest, "msgId"), "msgTitle", s(latest, "msgTitle"), "msgContent", s(latest, "msgContent")));
            }
            out.add(sec[0], section);
        }
        return out;
    }

    // ---------------------------------------------------------------- courses

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private static LocalDateTime time(long epoch) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epoch), ZoneId.systemDefault());
    }

    private JsonObject course(String id) {
        JsonObject c = courses.get(id);
        if (c == null) {
            throw new Fail("课程不存在");
        }
        return c;
    }

    /** Courses of the class chosen by the ids header (all when it names none), by start time. */
    private List<JsonObject> myCourses(Req r) {
        JsonObject cls = currentClass(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (cls == null || c.getAsJsonArray("classIds").contains(new JsonPrimitive(s(cls, "ids")))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong(c -> c.get("_start").getAsLong()));
        return list;
    }

    private JsonArray classInfo(JsonObject course) {
        JsonArray out = new JsonArray();
        for (JsonElement id : course.getAsJsonArray("classIds")) {
            String name = id.getAsString();
            for (JsonElement e : student.getAsJsonArray("classes")) {
                if (s(e.getAsJsonObject(), "ids").equals(id.getAsString())) {
                    name = s(e.getAsJsonObject(), "name");
                }
            }
            out.add(o("classId", id.getAsString(), "className", name));
        }
        return out;
    }

    private String subjectName(String subjectId) {
        return s(subjectsById.get(subjectId), "subjectName");
    }

    private Object todayCourses(Req r) {
        LocalDate today = LocalDate.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : myCourses(r)) {
            long start = c.get("_start").getAsLong();
            if (time(start).toLocalDate().equals(today)) {
                out.add(o("courseId", s(c, "courseId"), "courseTitle", s(c, "courseTitle"), "subjectId", s(c, "subjectId"),
                        "subjectName", subjectName(s(c, "subjectId")), "teacherName", s(c, "teacherName"),
                        "startTime", start, "endTime", c.get("_end").getAsLong(), "classInfo", classInfo(c)));
            }
        }
        return page(out, r);
    }

    private Object isLiveCourse(Req r) {
        long now = now();
        return myCourses(r).stream().anyMatch(c -> c.get("_start").getAsLong() <= now && now < c.get("_end").getAsLong());
    }

    private Object historySchedule(Req r) {
        String date = r.p("date").isEmpty() ? "" : normDate(r.p("date"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : myCourses(r)) {
            LocalDateTime start = time(c.get("_start").getAsLong());
            if (c.get("_start").getAsLong() > now()
                    || !date.isEmpty() && !start.toLocalDate().format(DAY).equals(date)
                    || !r.p("status").isEmpty() && !r.p("status").equals(s(c, "watchStatus"))
                    || !r.p("subjectId").isEmpty() && !r.p("subjectId").equals(s(c, "subjectId"))) {
                continue;
            }
            out.add(0, o("courseId", s(c, "courseId"), "courseTitle", s(c, "courseTitle"), "week", WEEK[start.getDayOfWeek().getValue() - 1],
                    "isScore", s(c, "isScore"), "teacherName", s(c, "teacherName"), "watchStatus", s(c, "watchStatus"),
                    "startTime", s(c, "_start"), "endTime", s(c, "_end"), "subjectId", s(c, "subjectId"),
                    "subjectName", subjectName(s(c, "subjectId")), "classInfo", classInfo(c)));
        }
        return page(out, r);
    }

    private static String normDate(String d) {
        String[] p = d.split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim())).format(DAY);
        } catch (RuntimeException e) {
            throw new Fail("日期格式错误");
        }
    }

    private Object historySubjects(Req r) {
        Set<String> ids = new TreeSet<>();
        for (JsonObject c : myCourses(r)) {
            if (c.get("_start").getAsLong() <= now()) {
                ids.add(s(c, "subjectId"));
            }
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            out.add(o("subjectId", id, "subjectName", subjectName(id)));
        }
        return out;
    }

    private Object toScore(Req r) {
        JsonObject c = course(r.p("courseId"));
        if (r.p("score").isEmpty()) {
            throw new Fail("请选择评分");
        }
        c.addProperty("isScore", "1");
        c.addProperty("score", r.p("score"));
        return ok(null, "评价成功");
    }

    private Object askForLeave(Req r) {
        JsonObject c = course(r.p("courseId"));
        if ("1".equals(s(c, "watchStatus"))) {
            throw new Fail("该课程已学习，无需请假");
        }
        c.addProperty("watchStatus", "-1");
        return ok(null, "请假成功");
    }

    private Object lookBack(Req r) {
        JsonObject c = course(r.p("courseId"));
        String playId = "p" + nextPlay++;
        plays.put(playId, new String[]{s(c, "courseId"), ""});
        LocalDateTime start = time(c.get("_start").getAsLong());
        JsonObject data = o("courseId", s(c, "courseId"), "courseTitle", s(c, "courseTitle"), "week", WEEK[start.getDayOfWeek().getValue() - 1],
                "teacherName", s(c, "teacherName"), "isScore", s(c, "isScore"), "courseDescription", s(c, "courseDescription"),
                "videoUrl", s(c, "videoUrl"), "palybackUrl", s(c, "videoUrl"), "watchStatus", s(c, "watchStatus"),
                "startTime", start.format(MINUTE), "endTime", time(c.get("_end").getAsLong()).format(HOUR_MINUTE),
                "subjectId", s(c, "subjectId"), "subjectName", subjectName(s(c, "subjectId")), "kp_id", s(c, "kpId"),
                "knowledge_name", s(c, "knowledgeName"), "coursePlayId", playId, "isCollect", collected.contains(s(c, "courseId")),
                "classInfo", classInfo(c));
        JsonObject env = envelope(200, "success", data);
        env.addProperty("isFill", student.get("profileComplete").getAsBoolean());
        return Reply.json(200, env);
    }

    private Object collect(Req r, boolean add) {
        String id = s(course(r.p("cid")), "courseId");
        if (add) {
            collected.add(id);
        } else {
            collected.remove(id);
        }
        return ok(null, add ? "收藏成功" : "已取消收藏");
    }

    private Object playEnd(Req r) {
        String[] play = plays.get(r.p("id"));
        if (play == null) {
            throw new Fail("播放记录不存在");
        }
        play[1] = r.p("endDate");
        course(play[0]).addProperty("watchStatus", "1");
        return ok(null, "记录成功");
    }

    // ---------------------------------------------------------------- statistics and reports

    /** Scored activities of a year ("" for all): the data's test records, checkpoint attempts and submitted practice tasks. */
    private List<Rec> records(String year) {
        List<Rec> all = new ArrayList<>();
        for (JsonObject t : objects("testRecords")) {
            all.add(new Rec(s(t, "type"), s(t, "subjectId"), daysAgo(t, "daysAgo").format(DAY), n(t, "total"), n(t, "correct")));
        }
        for (JsonObject cp : objects("checkpoints")) {
            if (Integer.parseInt(s(cp, "bestCount")) > 0) {
                String date = daysAgo(cp, cp.get("pass").getAsBoolean() ? "passDaysAgo" : "beginDaysAgo").format(DAY);
                all.add(new Rec("checkpointTest", s(cp, "subjectId"), date, Integer.parseInt(s(cp, "totalCount")), Integer.parseInt(s(cp, "bestCount"))));
            }
        }
        for (Task t : tasks.values()) {
            if (t.submitted) {
                int marked = 0;
                int correct = 0;
                for (Ans a : t.answers.values()) {
                    if (a.correct != null) {
                        marked++;
                        correct += a.correct ? 1 : 0;
                    }
                }
                all.add(new Rec("questionTest", s(subjectsByXop.get(t.xopCid), "subjectId"), t.date, marked, correct));
            }
        }
        all.removeIf(rec -> !year.isEmpty() && !year.equals("null") && !rec.date.startsWith(year));
        return all;
    }

    private Object allMainStatistics(Req r) {
        List<Rec> recs = records(r.p("year"));
        JsonObject out = new JsonObject();
        for (String type : STAT_TYPES) {
            int count = 0;
            int total = 0;
            int correct = 0;
            for (Rec rec : recs) {
                if (rec.type.equals(type)) {
                    count++;
                    total += rec.total;
                    correct += rec.correct;
                }
            }
            out.add(type, o("count", count, "rate", rate(correct, total)));
        }
        return out;
    }

    private Object reportSubjects(Req r) {
        List<Rec> recs = records(r.p("year"));
        JsonArray out = new JsonArray();
        for (JsonObject s : subjectsById.values()) {
            if (recs.stream().anyMatch(rec -> rec.subjectId.equals(s(s, "subjectId")))) {
                out.add(o("xopCid", n(s, "xopCid"), "subjectId", s(s, "subjectId"), "subjectName", s(s, "subjectName")));
            }
        }
        return out;
    }

    private Object subjectRight(Req r) {
        if (r.p("sid").isEmpty()) {
            throw new Fail("请选择科目");
        }
        int total = 0;
        int correct = 0;
        for (Rec rec : records(r.p("year"))) {
            if (rec.subjectId.equals(r.p("sid"))) {
                total += rec.total;
                correct += rec.correct;
            }
        }
        return String.format(Locale.ROOT, "%.4f", rate(correct, total));
    }

    private Object homeStatistics(Req r) {
        int past = 0;
        int watched = 0;
        for (JsonObject c : myCourses(r)) {
            if (c.get("_start").getAsLong() <= now()) {
                past++;
                watched += "1".equals(s(c, "watchStatus")) ? 1 : 0;
            }
        }
        int[] work = new int[3];
        int[] practice = new int[3];
        for (Rec rec : records("")) {
            int[] into = rec.type.equals("workTest") ? work : rec.type.equals("questionTest") ? practice : null;
            if (into != null) {
                into[0]++;
                into[1] += rec.total;
                into[2] += rec.correct;
            }
        }
        int passed = 0;
        List<JsonObject> cps = objects("checkpoints");
        for (JsonObject cp : cps) {
            passed += cp.get("pass").getAsBoolean() ? 1 : 0;
        }
        int unsolved = (int) wrongs.stream().filter(w -> !w.solved).count();
        return o("coursTest", o("countOrCompleteness", watched + "/" + past, "rate", rate(watched, past)),
                "hmeworkTest", o("countOrCompleteness", String.valueOf(work[0]), "rate", rate(work[2], work[1])),
                "questionTest", o("countOrCompleteness", String.valueOf(practice[1]), "rate", rate(practice[2], practice[1])),
                "checkpointTest", o("countOrCompleteness", passed + "/" + cps.size(), "rate", rate(passed, cps.size())),
                "uerrorBook", o("countOrCompleteness", String.valueOf(unsolved), "rate", rate(wrongs.size() - unsolved, wrongs.size())));
    }

    private Object findCheckpointInfos(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cp : objects("checkpoints")) {
            boolean pass = cp.get("pass").getAsBoolean();
            if (!r.p("subjectId").isEmpty() && !r.p("subjectId").equals(s(cp, "subjectId"))
                    || !r.p("status").isEmpty() && !r.p("status").equals(pass ? "1" : "0")) {
                continue;
            }
            out.add(o("id", s(cp, "id"), "title", s(cp, "title"), "subjectId", s(cp, "subjectId"), "subjectName", subjectName(s(cp, "subjectId")),
                    "answerTime", s(cp, "answerTime"), "totalScore", s(cp, "totalScore"), "totalCount", s(cp, "totalCount"),
                    "effectiveBeginTime", daysAgo(cp, "beginDaysAgo").format(DAY), "effectiveEndTime", daysAgo(cp, "endDaysAgo").format(DAY),
                    "studentStatus", o("pass", pass, "passTime", pass ? daysAgo(cp, "passDaysAgo").format(DAY) : "", "bestCount", s(cp, "bestCount"))));
        }
        return page(out, r);
    }

    private Object getGrade(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects("grades")) {
            if (r.p("stageId").isEmpty() || r.p("stageId").equals(s(g, "stageId"))) {
                out.add(o("gradeId", s(g, "gradeId"), "gradeName", s(g, "gradeName")));
            }
        }
        return out;
    }

    private Object getSubject(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : subjectsById.values()) {
            if (r.p("stageId").isEmpty() || s.getAsJsonArray("stages").contains(new JsonPrimitive(r.p("stageId")))) {
                out.add(o("subjectId", s(s, "subjectId"), "subjectName", s(s, "subjectName")));
            }
        }
        return out;
    }

    private Object selectExamination(Req r) {
        String year = r.p("examTime").equals("null") ? "" : r.p("examTime");
        String subject = r.p("fkSubjectId");
        List<JsonObject> exams = objects("exams");
        exams.sort(Comparator.comparingInt(e -> -n(e, "daysAgo")));
        JsonArray list = new JsonArray();
        JsonArray sums = new JsonArray();
        for (JsonObject e : exams) {
            String date = daysAgo(e, "daysAgo").format(DAY);
            if (!year.isEmpty() && !date.startsWith(year)
                    || !r.p("fkStageId").isEmpty() && !r.p("fkStageId").equals(s(e, "stageId"))
                    || !r.p("fkGradeId").isEmpty() && !r.p("fkGradeId").equals(s(e, "gradeId"))) {
                continue;
            }
            JsonArray scores = new JsonArray();
            int sum = 0;
            for (JsonElement el : e.getAsJsonArray("scores")) {
                JsonObject sc = el.getAsJsonObject();
                if (subject.isEmpty() || subject.equals(s(sc, "subjectId"))) {
                    scores.add(o("subjectName", subjectName(s(sc, "subjectId")), "subjectScore", n(sc, "subjectScore"),
                            "xkwExaminationId", s(e, "xkwExaminationId")));
                    sum += n(sc, "subjectScore");
                }
            }
            if (scores.size() == 0) {
                continue;
            }
            sums.add(o("sumScore", sum, "updateTime", date));
            list.add(o("xkwExaminationId", s(e, "xkwExaminationId"), "examName", s(e, "examName"),
                    "subjectName", subject.isEmpty() ? "全科" : subjectName(subject), "sumScore", sum, "updateTime", date,
                    "className", s(e, "className"), "classAvg", s(e, "classAvg"), "gradeAvg", s(e, "gradeAvg"),
                    "selectSocoreBySubjectVo", scores));
        }
        List<JsonElement> newestFirst = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return o("selectSumScoreVos", sums, "selectExaminationAllVos", page(newestFirst, r));
    }

    // ---------------------------------------------------------------- question bank

    private Object famousSubjects() {
        JsonArray out = new JsonArray();
        for (JsonObject s : subjectsById.values()) {
            if (s.has("questionBank") && s.get("questionBank").getAsBoolean()) {
                int xop = n(s, "xopCid");
                long done = lastAnswers.keySet().stream().filter(q -> n(questions.get(q), "xopCid") == xop).count();
                out.add(o("finishCount", String.valueOf(done), "subjectId", s(s, "subjectId"), "subjectName", s(s, "subjectName"), "xopCid", xop));
            }
        }
        return out;
    }

    private Object textbookVersions(Req r) {
        int xop = intParam(r, "xopCid", 0);
        JsonArray out = new JsonArray();
        for (JsonObject v : objects("textbookVersions")) {
            if (n(v, "xopCid") == xop) {
                out.add(o("id", n(v, "id"), "name", s(v, "name"), "tcId", String.valueOf(xop), "tcName", s(subjectsByXop.get(xop), "subjectName")));
            }
        }
        return out;
    }

    private Object textbooks(Req r) {
        int version = intParam(r, "versionId", 0);
        String versionName = objects("textbookVersions").stream().filter(v -> n(v, "id") == version).map(v -> s(v, "name")).findFirst().orElse("");
        JsonArray out = new JsonArray();
        for (JsonObject t : objects("textbooks")) {
            if (n(t, "versionId") == version) {
                out.add(o("id", n(t, "id"), "volume", s(t, "volume"), "tiId", String.valueOf(version), "tiName", versionName));
            }
        }
        return out;
    }

    private Object catalogAndKpoint(Req r) {
        int book = intParam(r, "textbookId", 0);
        if (objects("textbooks").stream().noneMatch(t -> n(t, "id") == book)) {
            throw new Fail("教材不存在");
        }
        JsonArray kpoints = new JsonArray();
        for (JsonObject k : objects("kpoints")) {
            if (n(k, "textbookId") == book) {
                kpoints.add(o("kpointId", n(k, "kpointId"), "kpointName", s(k, "kpointName")));
            }
        }
        JsonArray cats = new JsonArray();
        for (JsonObject c : catalogs.values()) {
            if (n(c, "textbookId") == book) {
                cats.add(o("id", n(c, "id"), "parentId", n(c, "parentId"), "name", s(c, "name")));
            }
        }
        return o("kpoints", kpoints, "catalogs", cats);
    }

    private List<JsonObject> catalogChildren(int parent, int textbookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : catalogs.values()) {
            if (n(c, "parentId") == parent && (textbookId == 0 || n(c, "textbookId") == textbookId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** A catalog and every catalog below it. */
    private Set<Integer> subtree(int id) {
        Set<Integer> out = new LinkedHashSet<>();
        out.add(id);
        for (JsonObject c : catalogChildren(id, 0)) {
            out.addAll(subtree(n(c, "id")));
        }
        return out;
    }

    private JsonArray chapterView(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            out.add(o("tcId", String.valueOf(n(c, "id")), "tcName", s(c, "name"),
                    "isLastStage", String.valueOf(catalogChildren(n(c, "id"), 0).isEmpty())));
        }
        return out;
    }

    private Object chapters(Req r) {
        return chapterView(catalogChildren(0, intParam(r, "infoIds", -1)));
    }

    private Object chapterChildren(Req r) {
        return chapterView(catalogChildren(intParam(r, "chapterId", -1), 0));
    }

    private static List<Integer> kpointIds(JsonObject q) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("kpointIds")) {
            out.add(e.getAsInt());
        }
        return out;
    }

    private JsonObject questionView(JsonObject q, Ans a) {
        List<String> names = new ArrayList<>();
        for (int k : kpointIds(q)) {
            names.add(kpointNames.get(k));
        }
        return o("id", String.valueOf(n(q, "qsaId")), "qsaId", n(q, "qsaId"), "kpoints", String.join("、", names),
                "stem", s(q, "stem"), "options", s(q, "options"), "explanation", s(q, "explanation"),
                "answer", s(q, "answer"), "answers", s(q, "answers"), "studentAnswers", a == null ? "" : a.answers,
                "isCorrect", a == null || a.correct == null ? "" : a.correct ? "1" : "0", "optionType", s(q, "optionType"));
    }

    private Task newTask(int id, int xopCid, Integer kpointId, Integer catalogId) {
        Task t = new Task();
        t.id = id;
        t.xopCid = xopCid;
        t.kpointId = kpointId;
        t.catalogId = catalogId;
        Set<Integer> cats = catalogId == null ? null : subtree(catalogId);
        for (JsonObject q : questions.values()) {
            if ((xopCid == 0 || n(q, "xopCid") == xopCid)
                    && (kpointId == null || kpointIds(q).contains(kpointId))
                    && (cats == null || cats.contains(n(q, "catalogId")))) {
                t.qs.add(n(q, "qsaId"));
            }
        }
        tasks.put(id, t);
        nextTask = Math.max(nextTask, id + 1);
        return t;
    }

    private Object getTask(Req r) {
        int xop = intParam(r, "xopCid", 0);
        Integer kpoint = optIntParam(r, "kpointId");
        Integer catalog = kpoint == null ? optIntParam(r, "catalogId") : null;
        if (kpoint == null && catalog == null) {
            throw new Fail("请选择知识点或章节");
        }
        Task task = null;
        for (Task t : tasks.values()) {
            if (!t.submitted && t.xopCid == xop && Objects.equals(t.kpointId, kpoint) && Objects.equals(t.catalogId, catalog)) {
                task = t;
            }
        }
        if (task == null) {
            task = newTask(nextTask, xop, kpoint, catalog);
            if (task.qs.isEmpty()) {
                tasks.remove(task.id);
                return o("taskId", 0, "questions", new JsonArray());
            }
        }
        JsonArray qs = new JsonArray();
        for (int id : task.qs) {
            qs.add(questionView(questions.get(id), null));
        }
        return o("taskId", task.id, "questions", qs);
    }

    /** Marks a choice answer by its set of letters; a photo answer ("2", "3") is not marked. */
    private static Boolean mark(JsonObject q, String given) {
        String type = s(q, "optionType");
        if (!type.equals("SINGEL") && !type.equals("MULTIPLE")) {
            return null;
        }
        char[] a = given.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT).toCharArray();
        char[] b = s(q, "answers").toUpperCase(Locale.ROOT).toCharArray();
        Arrays.sort(a);
        Arrays.sort(b);
        return a.length > 0 && Arrays.equals(a, b);
    }

    /** Stores and marks a task's answers; wrong ones go to the wrong-question book. */
    private void submit(Task t, JsonArray items, String date) {
        Map<Integer, String> given = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject a = e.getAsJsonObject();
            int qsaId;
            try {
                qsaId = Integer.parseInt(s(a, "qsaId").trim());
            } catch (NumberFormatException ex) {
                throw new Fail("题目编号错误: " + s(a, "qsaId"));
            }
            if (!t.qs.contains(qsaId)) {
                throw new Fail("题目不属于该练习: " + qsaId);
            }
            given.put(qsaId, s(a, "answers"));
        }
        for (Map.Entry<Integer, String> e : given.entrySet()) {
            JsonObject q = questions.get(e.getKey());
            Ans ans = new Ans(e.getValue(), mark(q, e.getValue()));
            t.answers.put(e.getKey(), ans);
            lastAnswers.put(e.getKey(), ans);
            if (Boolean.FALSE.equals(ans.correct)) {
                addWrong(q, t.kpointId, t.catalogId, "练习",
                        date.equals(LocalDate.now().format(DAY)) ? LocalDateTime.now().format(SECOND) : date + " 09:00:00");
            }
        }
        t.submitted = true;
        t.date = date;
    }

    private Object uploadTaskAnswer(Req r) {
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("questions")) {
            throw new Fail("未提交答案");
        }
        Task t = tasks.get(intParam(r, "taskId", 0));
        if (t == null) {
            throw new Fail("练习不存在");
        }
        if (t.submitted) {
            throw new Fail("该练习已提交");
        }
        submit(t, r.json.getAsJsonObject().getAsJsonArray("questions"), LocalDate.now().format(DAY));
        int correct = (int) t.answers.values().stream().filter(a -> Boolean.TRUE.equals(a.correct)).count();
        int wrong = (int) t.answers.values().stream().filter(a -> Boolean.FALSE.equals(a.correct)).count();
        StubServer.log("task " + t.id + " submitted: " + correct + " right, " + wrong + " wrong");
        return ok(o("taskId", t.id, "questionCount", t.qs.size(), "correctCount", correct, "wrongCount", wrong), "提交成功");
    }

    /** Adds a question to the wrong-question book unless it is there unsolved already. */
    private Wrong addWrong(JsonObject q, Integer kpointId, Integer catalogId, String source, String createTime) {
        for (Wrong w : wrongs) {
            if (w.qsaId == n(q, "qsaId") && !w.solved) {
                return w;
            }
        }
        return newWrong(q, kpointId, catalogId, source, createTime);
    }

    /** A new record; the kpoint or catalog not given is taken from the question. */
    private Wrong newWrong(JsonObject q, Integer kpointId, Integer catalogId, String source, String createTime) {
        Wrong w = new Wrong();
        w.id = nextWrong++;
        w.qsaId = n(q, "qsaId");
        w.xopCid = n(q, "xopCid");
        w.textbookId = n(q, "textbookId");
        w.kpointId = kpointId != null ? kpointId : kpointIds(q).get(0);
        w.catalogId = catalogId != null ? catalogId : n(q, "catalogId");
        w.source = source;
        w.createTime = createTime;
        wrongs.add(w);
        return w;
    }

    private Object addWrongQuestion(Req r) {
        JsonObject q = questions.get(intParam(r, "qsaId", 0));
        if (q == null) {
            throw new Fail("题目不存在");
        }
        Integer kpoint = optIntParam(r, "kpointId");
        int before = nextWrong;
        Wrong w = addWrong(q, kpoint, kpoint == null ? optIntParam(r, "catalogId") : null, "手动添加", LocalDateTime.now().format(SECOND));
        return ok(o("id", w.id), w.id >= before ? "加入错题本成功" : "该题已在错题本中");
    }

    private Object getWrongSubject(Req r) {
        Map<Integer, int[]> counts = new TreeMap<>();
        for (Wrong w : wrongs) {
            counts.computeIfAbsent(w.xopCid, k -> new int[2])[w.solved ? 1 : 0]++;
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, int[]> e : counts.entrySet()) {
            out.add(o("subjectName", s(subjectsByXop.get(e.getKey()), "subjectName"), "unsolveCount", e.getValue()[0],
                    "solveCount", e.getValue()[1], "xopCid", e.getKey()));
        }
        return out;
    }

    private String catalogName(int id) {
        return s(catalogs.get(id), "name");
    }

    private Object wrongGroups(Req r, boolean byKpoint) {
        boolean solve = r.p("solve").equals("true");
        int xop = intParam(r, "xopCid", 0);
        Set<Integer> ids = new LinkedHashSet<>();
        for (Wrong w : wrongs) {
            if (w.solved == solve && (xop == 0 || w.xopCid == xop)) {
                ids.add(byKpoint ? w.kpointId : w.catalogId);
            }
        }
        JsonArray out = new JsonArray();
        for (int id : ids) {
            out.add(byKpoint ? o("kpointId", String.valueOf(id), "kpointName", kpointNames.get(id))
                    : o("catalogId", String.valueOf(id), "catalogName", catalogName(id)));
        }
        return out;
    }

    /** The strings of an array in the body; null when the body has no such array (no filter). */
    private static Set<String> strings(JsonObject body, String key) {
        if (!body.has(key) || !body.get(key).isJsonArray()) {
            return null;
        }
        Set<String> out = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray(key)) {
            out.add(e.getAsString());
        }
        return out;
    }

    private Object getWrongQuestions(Req r) {
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        boolean solve = r.p("solve").equals("true");
        Set<String> kpoints = strings(body, "kpoints");
        Set<String> cats = strings(body, "catalogs");
        int xop = intParam(r, "xopCid", 0);
        JsonArray out = new JsonArray();
        for (Wrong w : wrongs) {
            if (w.solved != solve || xop != 0 && w.xopCid != xop
                    || kpoints != null && !kpoints.contains(String.valueOf(w.kpointId))
                    || cats != null && !cats.contains(String.valueOf(w.catalogId))) {
                continue;
            }
            out.add(o("id", w.id, "xqsaId", w.qsaId, "xopCid", w.xopCid, "xopTextbookId", w.textbookId,
                    "kpointId", String.valueOf(w.kpointId), "kpointName", kpointNames.get(w.kpointId),
                    "catalogId", String.valueOf(w.catalogId), "catalogName", catalogName(w.catalogId),
                    "optionType", s(questions.get(w.qsaId), "optionType"), "source", w.source, "createTime", w.createTime));
        }
        return out;
    }

    private Object getQuestion(Req r) {
        int id = intParam(r, "qsaId", 0);
        JsonObject q = questions.get(id);
        if (q == null) {
            throw new Fail("题目不存在");
        }
        return questionView(q, lastAnswers.get(id));
    }

    private Object updateSolve(Req r) {
        int id = intParam(r, "id", 0);
        for (Wrong w : wrongs) {
            if (w.id == id) {
                w.solved = true;
                return ok(null, "操作成功");
            }
        }
        throw new Fail("错题不存在");
    }

    private Task task(String ewId) {
        Task t;
        try {
            t = tasks.get(Integer.parseInt(ewId.trim()));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null || !t.submitted) {
            throw new Fail("报告不存在");
        }
        return t;
    }

    private int score(JsonObject q) {
        return q.has("score") ? n(q, "score") : 5;
    }

    private int sumScore(Task t) {
        int sum = 0;
        for (int id : t.qs) {
            Ans a = t.answers.get(id);
            sum += a != null && Boolean.TRUE.equals(a.correct) ? score(questions.get(id)) : 0;
        }
        return sum;
    }

    private JsonObject report(Task t) {
        int correct = 0;
        int total = 0;
        JsonArray status = new JsonArray();
        Map<Integer, int[]> byKpoint = new LinkedHashMap<>();
        for (int id : t.qs) {
            JsonObject q = questions.get(id);
            Ans a = t.answers.get(id);
            boolean right = a != null && Boolean.TRUE.equals(a.correct);
            correct += right ? 1 : 0;
            total += score(q);
            status.add(o("qId", String.valueOf(id), "score", right ? score(q) : 0, "isCheck", a == null || a.answers.isEmpty() ? "0" : "1",
                    "isCorrect", a == null || a.correct == null ? "" : a.correct ? "1" : "0"));
            for (int k : kpointIds(q)) {
                int[] c = byKpoint.computeIfAbsent(k, x -> new int[2]);
                c[0]++;
                c[1] += right ? 1 : 0;
            }
        }
        JsonArray knowledge = new JsonArray();
        for (Map.Entry<Integer, int[]> e : byKpoint.entrySet()) {
            knowledge.add(o("tkId", String.valueOf(e.getKey()), "tkName", kpointNames.get(e.getKey()), "knowledgeCount", String.valueOf(e.getValue()[0]),
                    "correctKnowledgeCount", String.valueOf(e.getValue()[1]), "knowledgePercentage", percent(e.getValue()[1], e.getValue()[0])));
        }
        int same = 0;
        int sameSum = 0;
        for (Task other : tasks.values()) {
            if (other.submitted && other.xopCid == t.xopCid && Objects.equals(other.kpointId, t.kpointId)
                    && Objects.equals(other.catalogId, t.catalogId)) {
                same++;
                sameSum += sumScore(other);
            }
        }
        return o("questionCount", String.valueOf(t.qs.size()), "correctCount", String.valueOf(correct), "sumScore", String.valueOf(sumScore(t)),
                "totalPoints", String.valueOf(total), "avgScore", String.format(Locale.ROOT, "%.1f", same == 0 ? 0 : sameSum * 1.0 / same),
                "percentage", percent(correct, t.qs.size()), "answerStatus", status, "knowledgeList", knowledge);
    }

    private Object shareReport(Req r) {
        Task t = task(r.p("ewId"));
        JsonObject rep = report(t);
        return o("shareTitle", "我的练习报告：答对 " + s(rep, "correctCount") + "/" + s(rep, "questionCount"),
                "shareIcon", base + "/static/share-icon.png", "shareUrl", base + "/share/report/" + t.id + ".html");
    }

    /**
     * Uploads are kept in memory only and served back under /files/ with the content type they
     * arrived with. Each stored name gets a counter prefix, and every character other than
     * letters, digits, dot, underscore and hyphen becomes an underscore; for example, "my
     * photo.jpg" as the first upload is stored as "u1-my_photo.jpg".
     */
    private Object upload(Req r) {
        Upload f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) {
            f = r.files.values().iterator().next();
        }
        if (f == null) {
            throw new Fail("请选择要上传的文件");
        }
        String name = "u" + nextUpload++ + "-" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, f);
        StubServer.log("upload stored " + name + " (" + f.bytes.length + " bytes)");
        JsonArray urls = new JsonArray();
        urls.add(base + "/files/" + name);
        return o("absoluteUrls", urls);
    }

    // ---------------------------------------------------------------- resources (no token)

    private Reply resource(Req r) {
        String path = r.path;
        // Any name under /static/ ending in .png gets a generated one-colour image rather than a
        // stored file. The image is cached per name, and its hue comes from the name's hash, so
        // the same name always gets the same colour.
        if (path.startsWith("/static/") && path.endsWith(".png")) {
            return Reply.raw(200, "image/png", images.computeIfAbsent(path.substring(8), Api::png));
        }
        if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
            Upload u = uploads.get(path.substring(7));
            return Reply.raw(200, u.contentType, u.bytes);
        }
        JsonObject v = db.getAsJsonObject("appVersion");
        if (path.equals("/download/" + s(v, "apk"))) {
            if (apk == null) {
                apk = buildApk(n(v, "apkSize"));
            }
            return Reply.raw(200, "application/vnd.android.package-archive", apk);
        }
        // Policy and other pages come from the data file's pages object as a single escaped
        // paragraph, not as real documents; an unknown page name falls through to the 404 at the
        // end.
        if (path.startsWith("/page/") && path.endsWith(".html")) {
            JsonObject page = db.getAsJsonObject("pages").getAsJsonObject(path.substring(6, path.length() - 5));
            if (page != null) {
                return Reply.html(200, esc(s(page, "title")), "<p>" + esc(s(page, "body")) + "</p>");
            }
        }
        if (path.startsWith("/share/report/") && path.endsWith(".html")) {
            try {
                JsonObject rep = report(task(path.substring(14, path.length() - 5)));
                return Reply.html(200, "练习报告", "<p>答对 " + s(rep, "correctCount") + "/" + s(rep, "questionCount")
                        + "，正确率 " + s(rep, "percentage") + "，得分 " + s(rep, "sumScore") + "/" + s(rep, "totalPoints") + "</p>");
            } catch (Fail f) {
                return Reply.html(404, "练习报告", "<p>" + f.getMessage() + "</p>");
            }
        }
        // The partner career-test site is imitated by two paths. ajax.aspx only records the uid
        // with its school and class in memory. login.aspx answers with a one-line page saying
        // whether that uid was recorded.
        if (path.startsWith("/dingzhi/") && path.endsWith("/ajax.aspx")) {
            String uid = r.p("uid");
            if (uid.isEmpty()) {
                return Reply.json(200, envelope(500, "uid不能为空", null));
            }
            partnerUsers.put(uid, (r.p("schoolname") + " " + r.p("classname")).trim());
            return Reply.json(200, envelope(200, "注册成功", o("uid", uid)));
        }
        if (path.startsWith("/dingzhi/") && path.endsWith("/login.aspx")) {
            String uid = r.p("uid");
            String who = partnerUsers.get(uid);
            return Reply.html(200, "生涯测评", who == null ? "<p>学号 " + esc(uid) + " 尚未注册。</p>"
                    : "<p>学号 " + esc(uid) + "（" + esc(who) + "）已登录生涯测评。</p>");
        }
        return Reply.raw(404, "text/plain;charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG whose colour follows from its name. */
    private static byte[] png(String name) {
        boolean wide = name.startsWith("banner") || name.startsWith("ec-") || name.startsWith("flash");
        int w = wide ? 360 : 96;
        int h = wide ? 120 : 96;
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A stand-in APK for the update download: a zip of the given size, not an installable app. */
    private static byte[] buildApk(int size) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("stubserver update package (stand-in)\n".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                byte[] filler = new byte[Math.max(0, size)];
                new Random(17).nextBytes(filler);
                ZipEntry e = new ZipEntry("assets/filler.bin");
                zip.putNextEntry(e);
                zip.write(filler);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
