/*
 * Turns JSON response text into the app's bean objects and lists. Most pram* methods first call
 * pramCommJson to copy the envelope's code and message into a CommEntry. They then parse the same
 * text again and walk its data member, an object or an array of objects, copying named keys into
 * fresh beans in array order. myOptString is the shared string reader: a null object, a missing
 * key or a JSON null each become an empty string. JSON syntax errors are printed and caught, so
 * the caller gets a partly filled result instead of an exception. The get* list readers skip the
 * envelope, and getIsSuccess reads only the envelope and may show a Toast.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.CatalogsEntry;
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.CommendEntry;
import com.evtevik.feichangyunke.bean.CourseCalendarEntry;
import com.evtevik.feichangyunke.bean.CoursesDetailEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.ExaminationDetailEntry;
import com.evtevik.feichangyunke.bean.ExcelentCoursesEntry;
import com.evtevik.feichangyunke.bean.FaceImgEntry;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.GraduateBean;
import com.evtevik.feichangyunke.bean.HelpCenterDetailEntry;
import com.evtevik.feichangyunke.bean.HelpCenterInfoEntry;
import com.evtevik.feichangyunke.bean.HelpCenterTypeEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.KnowledgeEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.LiveCourseEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.bean.OfflineWorkEntry;
import com.evtevik.feichangyunke.bean.ParentInfoEntry;
import com.evtevik.feichangyunke.bean.PointsCatlogsEntry;
import com.evtevik.feichangyunke.bean.PointsEntry;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.bean.QuestionsEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.bean.ReportEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.bean.TjReportEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.bean.UserDeptEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.bean.WrongEntry;
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.bean.WrongSonEntry;
import com.evtevik.feichangyunke.bean.ZSanswerEntry;
import com.evtevik.feichangyunke.bean.ZhReportEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.MyTestChart;
import com.evtevik.feichangyunke.bean.me.MyTestNew;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.bean.me.WrongMe;
import com.evtevik.feichangyunke.bean.me.WrongTopic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields, so parses share no state and each call builds its result objects from
 * scratch.
 */
public class JSonUtil {

    /**
     * Reads only the envelope: message goes through myOptString, so a missing or null message
     * becomes an empty string. Any exception, including a syntax error from the JSONObject
     * constructor, is printed and caught here. The other parsers can therefore call this first and
     * still go on to their own parse of the same text.
     */
    public static CommEntry pramCommJson(String json) {
        CommEntry commEntry = new CommEntry();
        try {
            JSONObject jsonObject = new JSONObject(json);
            commEntry.msg = myOptString(jsonObject, "message");
            // optInt returns 0 when code is absent, and it reads a numeric string such as "200" as
            // 200, so a comparison against 200 works for either form.
            commEntry.code = jsonObject.optInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads the envelope the way pramCommJson does, but takes data as a boolean and does not read
     * code at all. optBoolean gives false when data is missing or cannot be read as a boolean, so
     * false here does not tell a negative answer apart from an absent one.
     */
    public static GraduateBean pramCommGraduateJson(String json) {
        GraduateBean commEntry = new GraduateBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            commEntry.message = myOptString(jsonObject, "message");
            commEntry.data = jsonObject.optBoolean("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Decides from the envelope whether a request succeeded, and only code 200 can give true. Any
     * other code shows message in a long Toast and returns false. Toast.makeText needs a Context
     * and a thread that can show UI, usually the main thread. Text that is not JSON is caught,
     * printed and returns false with no Toast. A response without code gets 0 from optInt and
     * takes the Toast path.
     */
    public static boolean getIsSuccess(Context context, String json) {
        boolean isSuc = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = myOptString(jsonObject, "message");
            int entry = jsonObject.optInt("code");
            String data = jsonObject.optString("data");
            if (entry == 200) {
                if (!data.equals("{}") || !data.equals("[]")) {
                    isSuc = true;
                }
            } else {
                // msg comes from myOptString, so a failure response with no message still shows a
                // Toast, but an empty one.
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuc;
    }

    /**
     * Unlike most parsers here, this one uses the strict getString and getInt. A missing code, or
     * a missing name, isNewCount or flashStatus on any element, throws JSONException. Because list
     * reaches commEntry.data only after the loop ends, one bad element discards every element
     * parsed before it. An absent or empty data array leaves data untouched.
     */
    public static UserDeptEntry pramUserDept(String json) {
        UserDeptEntry commEntry = new UserDeptEntry();
        try {
            JSONObject jsonObject = new JSONObject(json);
            commEntry.code = jsonObject.getString("code");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            List<UserDeptEntry.DataBean> list = new ArrayList<>();
            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject subObj = jsonArray.optJSONObject(i);
                    String name = subObj.getString("name");
                    int isnewcount = subObj.getInt("isNewCount");
                    int flashStatus = subObj.getInt("flashStatus");
                    UserDeptEntry.DataBean commEntrys = new UserDeptEntry.DataBean();
                    commEntrys.name = name;
                    commEntrys.isNewCount = isnewcount;
                    commEntrys.flashStatus = flashStatus;
                    list.add(commEntrys);
                }
                commEntry.data = list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Same decision as the two-argument getIsSuccess, except that the failure Toast appears only
     * when isTiShi is true. With isTiShi false the method shows nothing and only returns the
     * result, so it needs no UI thread on that path.
     */
    public static boolean getIsSuccess(Context context, String json, boolean isTiShi) {
        boolean isSuc = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = myOptString(jsonObject, "message");
            int entry = jsonObject.optInt("code");
            String data = jsonObject.optString("data");
            if (entry == 200) {
                if (!data.equals("{}") || !data.equals("[]")) {
                    isSuc = true;
                }
            } else {
                if (isTiShi) {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuc;
    }

    /**
     * Takes the envelope from pramCommJson and puts the data member into value1 as text. A missing
     * or null data gives an empty string. An object or array is kept as its JSON text, which the
     * caller can parse again.
     */
    public static CommEntry pramXY(String json) {
        CommEntry commEntry = new CommEntry();
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            commEntry.value1 = myOptString(jsonObject, "data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Builds the login result in three steps: the envelope, then token and studentId from the data
     * object, then one LoginEntry per element of data.schools holding name, ids and logoUrl. When
     * data is missing or is not an object, token, studentId and schools are left unset.
     */
    public static LoginEntry pramLogin(String json) {
        LoginEntry commEntry = new LoginEntry();
        try {
            // pramCommJson catches its own parse error, so for text that is not JSON the failure
            // surfaces as the JSONException from the next line. The method then returns with only
            // the envelope fields set.
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.token = myOptString(subObj, "token");
                commEntry.studentId = myOptString(subObj, "studentId");
                JSONArray njsonArray = subObj.optJSONArray("schools");
                // Created before the array check, so schools is an empty list rather than null
                // whenever data is an object, even one without a schools key.
                commEntry.schools = new ArrayList<>();
                if (null != njsonArray) {
                    for (int i = 0; i < njsonArray.length(); i++) {
                        JSONObject userObj = njsonArray.optJSONObject(i);
                        LoginEntry schoolEntry = new LoginEntry();
                        schoolEntry.name = userObj.optString("name");
                        schoolEntry.ids = userObj.optString("ids");
                        schoolEntry.logoUrl = userObj.optString("logoUrl");
                        commEntry.schools.add(schoolEntry);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Turns a data array into RecommendsEntry items, one per element, in the server's order; the
     * key rimg goes to rImg. String fields go through myOptString, so missing keys become empty
     * strings. Counts use optInt and flags use optBoolean, which default to 0 and false.
     */
    public static RecommendsEntry pramLoginRecommends(String json) {
        RecommendsEntry commEntry = new RecommendsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            // list stays unset when data is not an array and becomes an empty list for an empty
            // array, so the two cases can be told apart by null versus size 0.
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    RecommendsEntry rc = new RecommendsEntry();
                    rc.rImg = myOptString(subObj, "rimg");
                    rc.recommendId = myOptString(subObj, "recommendId");
                    rc.recommendDescription = myOptString(subObj, "recommendDescription");
                    rc.recommendTitle = myOptString(subObj, "recommendTitle");
                    rc.category = myOptString(subObj, "category");
                    rc.tag = myOptString(subObj, "tag");
                    rc.lookCount = subObj.optInt("lookCount");
                    rc.collectionCount = subObj.optInt("collectionCount");
                    rc.fabulousCount = subObj.optInt("fabulousCount");
                    rc.commentCount = subObj.optInt("commentCount");
                    rc.isCheckCommentCount = subObj.optInt("isCheckCommentCount");
                    rc.isFabulous = subObj.optBoolean("isFabulous");
                    rc.isNew = subObj.optBoolean("isNew");
                    rc.isVideo = subObj.optBoolean("isVideo");
                    rc.stagename = myOptString(subObj, "stagename");
                    commEntry.list.add(rc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reuses RecommendsEntry for categories: url maps to rImg, id to recommendId and cateName to
     * recommendTitle. Every other field of each item keeps its default, so counts read as 0 and
     * flags as false.
     */
    public static RecommendsEntry pramLoginRecommendsCategory(String json) {
        RecommendsEntry commEntry = new RecommendsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    RecommendsEntry rc = new RecommendsEntry();
                    rc.rImg = myOptString(subObj, "url");
                    rc.recommendId = myOptString(subObj, "id");
                    rc.recommendTitle = myOptString(subObj, "cateName");
                    commEntry.list.add(rc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Produces the same item shape as pramLoginRecommends from differently named keys: ecId
     * becomes recommendId and title becomes recommendTitle. Neither category nor
     * isCheckCommentCount is read, so those stay at their defaults on every item.
     */
    public static RecommendsEntry pramBizCourses(String json) {
        RecommendsEntry commEntry = new RecommendsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    RecommendsEntry rc = new RecommendsEntry();
                    rc.rImg = myOptString(subObj, "rimg");
                    rc.recommendId = myOptString(subObj, "ecId");
                    rc.recommendDescription = myOptString(subObj, "recommendDescription");
                    rc.recommendTitle = myOptString(subObj, "title");
                    rc.tag = myOptString(subObj, "tag");
                    rc.lookCount = subObj.optInt("lookCount");
                    rc.collectionCount = subObj.optInt("collectionCount");
                    rc.fabulousCount = subObj.optInt("fabulousCount");
                    rc.commentCount = subObj.optInt("commentCount");
                    rc.isFabulous = subObj.optBoolean("isFabulous");
                    rc.isNew = subObj.optBoolean("isNew");
                    rc.isVideo = subObj.optBoolean("isVideo");
                    rc.stagename = myOptString(subObj, "stagename");
                    commEntry.list.add(rc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Lists finished examinations from a data array. All nine fields, including questionCount and
     * the point total, are kept as strings through myOptString. A numeric 10 arrives as "10" and
     * an absent value as an empty string, so any arithmetic needs a parse first.
     */
    public static FinishClassEntry pramFinishClass(String json) {
        FinishClassEntry commEntry = new FinishClassEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    FinishClassEntry fc = new FinishClassEntry();
                    fc.questionCount = myOptString(subObj, "questionCount");
                    fc.examinationTitle = myOptString(subObj, "examinationTitle");
                    fc.ewId = myOptString(subObj, "ewId");
                    fc.week = myOptString(subObj, "week");
                    fc.examinationEndTime = myOptString(subObj, "examinationEndTime");
                    fc.examinationTotalPoints = myOptString(subObj, "examinationTotalPoints");
                    fc.examinationStartTime = myOptString(subObj, "examinationStartTime");
                    fc.examinationId = myOptString(subObj, "examinationId");
                    fc.subjectName = myOptString(subObj, "subjectName");
                    commEntry.list.add(fc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads chapter-style entries: tcName, tcId and name as strings, and id as an int that falls
     * back to 0 when missing or non-numeric.
     */
    public static ClassifySubjectEntry pramClassifysub(String json) {
        ClassifySubjectEntry commEntry = new ClassifySubjectEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    ClassifySubjectEntry cs = new ClassifySubjectEntry();
                    cs.tcName = myOptString(subObj, "tcName");
                    cs.tcId = myOptString(subObj, "tcId");
                    cs.name = myOptString(subObj, "name");
                    cs.id = subObj.optInt("id");
                    commEntry.list.add(cs);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Counterpart of pramClassifysub for entries keyed tiName, tiId and volume. tcName, tcId and
     * name are not read here, so items from the two methods fill different fields of the same type
     * and share only id.
     */
    public static ClassifySubjectEntry pramClassifysub2(String json) {
        ClassifySubjectEntry commEntry = new ClassifySubjectEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    ClassifySubjectEntry cs = new ClassifySubjectEntry();
                    cs.tiName = myOptString(subObj, "tiName");
                    cs.tiId = myOptString(subObj, "tiId");
                    cs.id = subObj.optInt("id");
                    cs.volume = myOptString(subObj, "volume");
                    commEntry.list.add(cs);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Creates one BannerAdEntry per element of data, holding its cover, name, id, target URL and
     * skip-type fields, all as strings. A missing field, such as an absent skipTypeId, reads as an
     * empty string rather than null.
     */
    public static BannerAdEntry pramBannerAD(String json) {
        BannerAdEntry commEntry = new BannerAdEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    BannerAdEntry ba = new BannerAdEntry();
                    ba.advertisementCover = myOptString(subObj, "advertisementCover");
                    ba.advertisementName = myOptString(subObj, "advertisementName");
                    ba.advertisementId = myOptString(subObj, "advertisementId");
                    ba.advertisementUrl = myOptString(subObj, "advertisementUrl");
                    ba.skipTypeId = myOptString(subObj, "skipTypeId");
                    ba.sonTypeName = myOptString(subObj, "sonTypeName");
                    ba.sonType = myOptString(subObj, "sonType");
                    commEntry.list.add(ba);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * isLastStage is kept in its text form, so a JSON true arrives as "true" and a number 1 as
     * "1". Compare it as a string, not as a boolean.
     */
    public static PracticeZJEntry pramPracticeZJ(String json) {
        PracticeZJEntry commEntry = new PracticeZJEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    PracticeZJEntry ba = new PracticeZJEntry();
                    ba.tcName = myOptString(subObj, "tcName");
                    ba.isLastStage = myOptString(subObj, "isLastStage");
                    ba.tcId = myOptString(subObj, "tcId");
                    commEntry.list.add(ba);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Maps each course element into a JingPingClasstEntry. commentCount is read from the
     * snake_case key comment_count, while the other counts use camelCase keys. ecLookCount and
     * lookCount are separate keys, and both are kept.
     */
    public static JingPingClasstEntry pramJingPingClass(String json) {
        JingPingClasstEntry commEntry = new JingPingClasstEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    JingPingClasstEntry ba = new JingPingClasstEntry();
                    ba.ecCover = myOptString(subObj, "ecCover");
                    ba.ecUpdateTime = myOptString(subObj, "ecUpdateTime");
                    ba.teacherName = myOptString(subObj, "teacherName");
                    ba.ecId = myOptString(subObj, "ecId");
                    ba.ecVideoUrl = myOptString(subObj, "ecVideoUrl");
                    ba.ecTitle = myOptString(subObj, "ecTitle");
                    ba.ecDescription = myOptString(subObj, "ecDescription");
                    ba.subjectName = myOptString(subObj, "subjectName");
                    ba.knowledgeName = myOptString(subObj, "knowledgeName");
                    ba.ecLookCount = subObj.optInt("ecLookCount");
                    ba.lookCount = subObj.optInt("lookCount");
                    ba.collectionCount = subObj.optInt("collectionCount");
                    ba.fabulousCount = subObj.optInt("fabulousCount");
                    ba.commentCount = subObj.optInt("comment_count");
                    ba.isCheckCommentCount = subObj.optInt("isCheckCommentCount");
                    ba.isFabulous = subObj.optBoolean("isFabulous");
                    ba.isNew = subObj.optBoolean("isNew");
                    ba.stagename = myOptString(subObj, "stagename");
                    ba.gName = myOptString(subObj, "gName");
                    ba.subjectAlias = myOptString(subObj, "subjectAlias");
                    commEntry.list.add(ba);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads the same keys as pramJingPingClass except ecLookCount, which keeps its default on
     * every item. It also uses the snake_case comment_count key.
     */
    public static JingPingClasstEntry pramJingPingClass2(String json) {
        JingPingClasstEntry commEntry = new JingPingClasstEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    JingPingClasstEntry ba = new JingPingClasstEntry();
                    ba.ecCover = myOptString(subObj, "ecCover");
                    ba.ecUpdateTime = myOptString(subObj, "ecUpdateTime");
                    ba.teacherName = myOptString(subObj, "teacherName");
                    ba.ecId = myOptString(subObj, "ecId");
                    ba.ecVideoUrl = myOptString(subObj, "ecVideoUrl");
                    ba.ecTitle = myOptString(subObj, "ecTitle");
                    ba.ecDescription = myOptString(subObj, "ecDescription");
                    ba.subjectName = myOptString(subObj, "subjectName");
                    ba.knowledgeName = myOptString(subObj, "knowledgeName");
                    ba.lookCount = subObj.optInt("lookCount");
                    ba.collectionCount = subObj.optInt("collectionCount");
                    ba.fabulousCount = subObj.optInt("fabulousCount");
                    ba.commentCount = subObj.optInt("comment_count");
                    ba.isCheckCommentCount = subObj.optInt("isCheckCommentCount");
                    ba.isFabulous = subObj.optBoolean("isFabulous");
                    ba.isNew = subObj.optBoolean("isNew");
                    ba.stagename = myOptString(subObj, "stagename");
                    ba.gName = myOptString(subObj, "gName");
                    ba.subjectAlias = myOptString(subObj, "subjectAlias");
                    commEntry.list.add(ba);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Fills JingPingClasstEntry from a different key set: cid becomes ecId, title becomes ecTitle
     * and classNames becomes ecDescription. commentCount is read from the camelCase key here.
     * ecCover, ecLookCount, stagename, gName and subjectAlias are not read and stay at their
     * defaults.
     */
    public static JingPingClasstEntry pramBizCoursesJP(String json) {
        JingPingClasstEntry commEntry = new JingPingClasstEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    JingPingClasstEntry ba = new JingPingClasstEntry();
                    ba.ecUpdateTime = myOptString(subObj, "ecUpdateTime");
                    ba.teacherName = myOptString(subObj, "teacherName");
                    ba.ecId = myOptString(subObj, "cid");
                    ba.ecVideoUrl = myOptString(subObj, "ecVideoUrl");
                    ba.ecTitle = myOptString(subObj, "title");
                    ba.ecDescription = myOptString(subObj, "classNames");
                    ba.subjectName = myOptString(subObj, "subjectName");
                    ba.knowledgeName = myOptString(subObj, "knowledgeName");
                    ba.lookCount = subObj.optInt("lookCount");
                    ba.collectionCount = subObj.optInt("collectionCount");
                    ba.fabulousCount = subObj.optInt("fabulousCount");
                    ba.commentCount = subObj.optInt("commentCount");
                    ba.isCheckCommentCount = subObj.optInt("isCheckCommentCount");
                    ba.isFabulous = subObj.optBoolean("isFabulous");
                    ba.isNew = subObj.optBoolean("isNew");
                    commEntry.list.add(ba);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Here data is an array whose positions carry meaning. Element 0 holds the student* fields
     * plus the favourite subject and teacher contact, element 1 the four sf* family fields, and
     * element 2 the four so* fields; all of them are flattened into one UserInfoEntry. Elements
     * past index 2 are visited but ignored. A two-element array fills the first two groups and
     * leaves the so* fields unset.
     */
    public static UserInfoEntry pramUserInfo(String json) {
        UserInfoEntry commEntry = new UserInfoEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    if (i == 0) {
                        commEntry.studentHeight = myOptString(subObj, "studentHeight");
                        commEntry.studentBirthday = myOptString(subObj, "studentBirthday");
                        commEntry.studentRemediation = myOptString(subObj, "studentRemediation");
                        commEntry.studentTemperamentType = myOptString(subObj, "studentTemperamentType");
                        commEntry.studentIdentityCard = myOptString(subObj, "studentIdentityCard");
                        commEntry.studentNameEn = myOptString(subObj, "studentNameEn");
                        commEntry.studentBirthPlace = myOptString(subObj, "studentBirthPlace");
                        commEntry.studentBodyWeight = myOptString(subObj, "studentBodyWeight");
                        commEntry.studentHollandCode = myOptString(subObj, "studentHollandCode");
                        commEntry.studentId = myOptString(subObj, "studentId");
                        commEntry.studentConstellation = myOptString(subObj, "studentConstellation");
                        commEntry.studentBloodType = myOptString(subObj, "studentBloodType");
                        commEntry.studentNativePlace = myOptString(subObj, "studentNativePlace");
                        commEntry.studentHealthy = myOptString(subObj, "studentHealthy");
                        commEntry.studentName = myOptString(subObj, "studentName");
                        commEntry.studentHeader = myOptString(subObj, "studentHeader");
                        commEntry.studentPassportCard = myOptString(subObj, "studentPassportCard");
                        commEntry.studentPhone = myOptString(subObj, "studentPhone");
                        commEntry.studentEthnic = myOptString(subObj, "studentEthnic");
                        commEntry.studentSex = myOptString(subObj, "studentSex");
                        commEntry.Favoritesubject = myOptString(subObj, "Favoritesubject");
                        commEntry.teacherPhone = myOptString(subObj, "teacherPhone");
                        commEntry.teacherName = myOptString(subObj, "teacherName");
                        commEntry.studentIdPhoto = myOptString(subObj, "studentIdPhoto");
                    } else if (i == 1) {
                        commEntry.sfAddress = myOptString(subObj, "sfAddress");
                        commEntry.sfMotherName = myOptString(subObj, "sfMotherName");
                        commEntry.sfAtlas = myOptString(subObj, "sfAtlas");
                        commEntry.sfFatherName = myOptString(subObj, "sfFatherName");
                    } else if (i == 2) {
                        commEntry.soHobby = myOptString(subObj, "soHobby");
                        commEntry.soCorporeity = myOptString(subObj, "soCorporeity");
                        commEntry.soSpeciality = myOptString(subObj, "soSpeciality");
                        commEntry.soCharacter = myOptString(subObj, "soCharacter");
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads a shorter profile from data as a single object, not the positional array that
     * pramUserInfo expects. If data is an array, optJSONObject gives null and only the envelope is
     * filled.
     */
    public static UserInfoEntry pramUserInfo2(String json) {
        UserInfoEntry commEntry = new UserInfoEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.studentId = myOptString(subObj, "studentId");
                commEntry.studentHeader = myOptString(subObj, "studentHeader");
                commEntry.studentName = myOptString(subObj, "studentName");
                commEntry.studentXuekewang = myOptString(subObj, "studentXuekewang");
                commEntry.studentNickname = myOptString(subObj, "studentNickname");
                commEntry.studentSex = myOptString(subObj, "studentSex");
                commEntry.studentNo = myOptString(subObj, "studentNo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Copies thirteen school, class and teacher fields from the data object as strings. Without a
     * data object only the envelope is set.
     */
    public static LearnInfoEntry pramLearnInfo(String json) {
        LearnInfoEntry commEntry = new LearnInfoEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.slStudyPeriod = myOptString(subObj, "slStudyPeriod");
                commEntry.secondBoName = myOptString(subObj, "secondBoName");
                commEntry.gradeName = myOptString(subObj, "gradeName");
                commEntry.thirdBoName = myOptString(subObj, "thirdBoName");
                commEntry.slStudentNo = myOptString(subObj, "slStudentNo");
                commEntry.teacherName = myOptString(subObj, "teacherName");
                commEntry.slSchoolName = myOptString(subObj, "slSchoolName");
                commEntry.teacherPhone = myOptString(subObj, "teacherPhone");
                commEntry.studentXuekewang = myOptString(subObj, "studentXuekewang");
                commEntry.slJoinTime = myOptString(subObj, "slJoinTime");
                commEntry.className = myOptString(subObj, "className");
                commEntry.firstBoName = myOptString(subObj, "firstBoName");
                commEntry.studentName = myOptString(subObj, "studentName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Copies both parents' fields from the data object. The response keys are sfFatherPosition and
     * sfMotherPosition, while the fields are spelled sfFatherPostion and sfMotherPostion. The key
     * strings, not the field names, must match the response.
     */
    public static ParentInfoEntry pramParentInfo(String json) {
        ParentInfoEntry commEntry = new ParentInfoEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.sfMotherPhone = myOptString(subObj, "sfMotherPhone");
                commEntry.sfFatherEdu = myOptString(subObj, "sfFatherEdu");
                commEntry.sfFatherCompany = myOptString(subObj, "sfFatherCompany");
                commEntry.sfMotherCareer = myOptString(subObj, "sfMotherCareer");
                commEntry.sfFatherNameEn = myOptString(subObj, "sfFatherNameEn");
                commEntry.sfMotherName = myOptString(subObj, "sfMotherName");
                commEntry.sfMotherEdu = myOptString(subObj, "sfMotherEdu");
                commEntry.sfMotherNameEn = myOptString(subObj, "sfMotherNameEn");
                commEntry.sfFatherPhone = myOptString(subObj, "sfFatherPhone");
                commEntry.sfMotherCompany = myOptString(subObj, "sfMotherCompany");
                commEntry.sfFatherName = myOptString(subObj, "sfFatherName");
                commEntry.sfFatherCareer = myOptString(subObj, "sfFatherCareer");
                commEntry.sfFatherPostion = myOptString(subObj, "sfFatherPosition");
                commEntry.sfMotherPostion = myOptString(subObj, "sfMotherPosition");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Shared string reader for the parsers in this class. A null object, a missing key and a JSON
     * null all give an empty string, so the result of optJSONObject can be passed in without a
     * null check. Any other value goes through optString, which turns numbers and booleans into
     * text: 3 becomes "3" and true becomes "true". A nested object or array comes back as its JSON
     * text.
     */
    public static String myOptString(JSONObject rootObj, String opt) {
        if (rootObj == null) {
            return "";
        } else if (rootObj.isNull(opt)) {
            return "";
        } else {
            String msg = rootObj.optString(opt, "");
            return msg;
        }
    }

    /**
     * Reads data.absoluteUrls after the envelope. Each pass assigns value1 again, so it ends with
     * the last entry: ["a","b"] leaves value1 as "b". Without a data object or without the array,
     * value1 keeps whatever pramCommJson left in it.
     */
    public static CommEntry pramUpLoadImg(String json) {
        CommEntry commEntry = null;
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            JSONArray njsonArray = null == subObj ? null : subObj.optJSONArray("absoluteUrls");
            if (null != njsonArray) {
                for (int i = 0; i < njsonArray.length(); i++) {
                    commEntry.value1 = njsonArray.optString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Stores data as text in value1 using plain optString. A missing data gives an empty string,
     * and an object or array is kept as its JSON text.
     */
    public static CommEntry pramRate(String json) {
        CommEntry commEntry = null;
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            commEntry.value1 = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Parses a question set only when the envelope code is 200. Any other code leaves
     * examinationId and list unset, so check commEntry.code before using them. data is an object
     * that carries examinationId and a questionList array.
     */
    public static QuestionEntry pramQuestion(String json) {
        QuestionEntry commEntry = new QuestionEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            // The code is checked before data is looked at, so a 200 response without a data
            // object still ends with list unset.
            if (commEntry.commEntry.code == 200) {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject subObj = jsonObject.optJSONObject("data");
                if (null != subObj) {
                    commEntry.examinationId = myOptString(subObj, "examinationId");
                    JSONArray njsonArray = subObj.optJSONArray("questionList");
                    if (null != njsonArray) {
                        commEntry.list = new ArrayList<>();
                        for (int i = 0; i < njsonArray.length(); i++) {
                            JSONObject subJsonObj = njsonArray.optJSONObject(i);
                            QuestionEntry qe1 = new QuestionEntry();
                            qe1.questionId = myOptString(subJsonObj, "questionId");
                            // questionAnswer is a string that itself contains a JSON array of
                            // {name, id} options, so it is parsed a second time. An empty string
                            // skips that parse and leaves questionAnswer null on the question. A
                            // value that is not an array throws, which ends the whole method,
                            // leaving the list with only the questions added before it.
                            String questionAnswer = myOptString(subJsonObj, "questionAnswer");
                            if (!TextUtils.isEmpty(questionAnswer)) {
                                JSONArray njsonArray2 = new JSONArray(questionAnswer);
                                qe1.questionAnswer = new ArrayList<>();
                                for (int k = 0; k < njsonArray2.length(); k++) {
                                    JSONObject subJsonObj2 = njsonArray2.optJSONObject(k);
                                    QuestionEntry qe2 = new QuestionEntry();
                                    qe2.name = myOptString(subJsonObj2, "name");
                                    qe2.id = myOptString(subJsonObj2, "id");
                                    qe1.questionAnswer.add(qe2);
                                }
                            }
                            qe1.questionBody = myOptString(subJsonObj, "questionBody");
                            qe1.questionType = myOptString(subJsonObj, "questionType");
                            commEntry.list.add(qe1);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Variant of pramQuestion where data is itself the array and there is no examinationId. The
     * question id comes from key id and the type from key type, and score is also kept. Like
     * pramQuestion, it parses only when code is 200.
     */
    public static QuestionEntry pramQuestionZSCG(String json) {
        QuestionEntry commEntry = new QuestionEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            if (commEntry.commEntry.code == 200) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray njsonArray = jsonObject.optJSONArray("data");
                if (null != njsonArray && null != njsonArray) {
                    commEntry.list = new ArrayList<>();
                    for (int i = 0; i < njsonArray.length(); i++) {
                        JSONObject subJsonObj = njsonArray.optJSONObject(i);
                        QuestionEntry qe1 = new QuestionEntry();
                        qe1.questionId = myOptString(subJsonObj, "id");
                        // Same nested option parse as in pramQuestion. A malformed questionAnswer
                        // stops the loop, so the result holds only the questions parsed before it.
                        String questionAnswer = myOptString(subJsonObj, "questionAnswer");
                        if (!TextUtils.isEmpty(questionAnswer)) {
                            JSONArray njsonArray2 = new JSONArray(questionAnswer);
                            qe1.questionAnswer = new ArrayList<>();
                            for (int k = 0; k < njsonArray2.length(); k++) {
                                JSONObject subJsonObj2 = njsonArray2.optJSONObject(k);
                                QuestionEntry qe2 = new QuestionEntry();
                                qe2.name = myOptString(subJsonObj2, "name");
                                qe2.id = myOptString(subJsonObj2, "id");
                                qe1.questionAnswer.add(qe2);
                            }
                        }
                        qe1.questionBody = myOptString(subJsonObj, "questionBody");
                        qe1.questionType = myOptString(subJsonObj, "type");
                        qe1.score = myOptString(subJsonObj, "score");
                        commEntry.list.add(qe1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Differs from pramQuestion and pramQuestionZSCG in two ways: it does not check the code, and
     * it leaves array elements that are not objects out of the list. The other two would add an
     * entry with empty fields for such an element, since myOptString accepts null. It also keeps
     * questionScore.
     */
    public static QuestionEntry pramQuestionInClass(String json) {
        QuestionEntry commEntry = new QuestionEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subJsonObj = njsonArray.optJSONObject(i);
                    if (null != subJsonObj) {
                        QuestionEntry qe1 = new QuestionEntry();
                        qe1.questionId = myOptString(subJsonObj, "questionId");
                        qe1.questionScore = myOptString(subJsonObj, "questionScore");
                        qe1.questionType = myOptString(subJsonObj, "questionType");
                        qe1.questionBody = myOptString(subJsonObj, "questionBody");
                        String questionAnswer = myOptString(subJsonObj, "questionAnswer");
                        if (!TextUtils.isEmpty(questionAnswer)) {
                            JSONArray njsonArray2 = new JSONArray(questionAnswer);
                            qe1.questionAnswer = new ArrayList<>();
                            for (int k = 0; k < njsonArray2.length(); k++) {
                                JSONObject subJsonObj2 = njsonArray2.optJSONObject(k);
                                QuestionEntry qe2 = new QuestionEntry();
                                qe2.name = myOptString(subJsonObj2, "name");
                                qe2.id = myOptString(subJsonObj2, "id");
                                qe1.questionAnswer.add(qe2);
                            }
                        }
                        commEntry.list.add(qe1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Builds a test report from the data object: six summary values as text through optString,
     * then two optional arrays. answerStatus gives one ReportEntry per question, and knowledgeList
     * gives one per knowledge point, with counts and percentage as strings. Either array may be
     * absent, which leaves its list unset while the other is still read.
     */
    public static ReportEntry pramReprot(String json) {
        ReportEntry commEntry = new ReportEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subJsonObj = jsonObject.optJSONObject("data");
            if (null != subJsonObj) {
                commEntry.questionCount = subJsonObj.optString("questionCount");
                commEntry.avgScore = subJsonObj.optString("avgScore");
                commEntry.correctCount = subJsonObj.optString("correctCount");
                commEntry.sumScore = subJsonObj.optString("sumScore");
                commEntry.totalPoints = subJsonObj.optString("totalPoints");
                commEntry.percentage = subJsonObj.optString("percentage");
                JSONArray njsonArray = subJsonObj.optJSONArray("answerStatus");
                if (null != njsonArray) {
                    commEntry.answerStatus = new ArrayList<>();
                    for (int i = 0; i < njsonArray.length(); i++) {
                        JSONObject subJsonObj2 = njsonArray.optJSONObject(i);
                        ReportEntry ra = new ReportEntry();
                        // score uses optInt, so 2.5 is cut to 2 and a missing score is 0. The
                        // summary scores above, by contrast, stay as text.
                        ra.score = subJsonObj2.optInt("score");
                        ra.isCheck = myOptString(subJsonObj2, "isCheck");
                        ra.qId = myOptString(subJsonObj2, "qId");
                        ra.isCorrect = myOptString(subJsonObj2, "isCorrect");
                        commEntry.answerStatus.add(ra);
                    }
                }
                JSONArray njsonArray2 = subJsonObj.optJSONArray("knowledgeList");
                if (null != njsonArray2) {
                    commEntry.knowledgeList = new ArrayList<>();
                    for (int i = 0; i < njsonArray2.length(); i++) {
                        JSONObject subJsonObj2 = njsonArray2.optJSONObject(i);
                        ReportEntry ra2 = new ReportEntry();
                        ra2.tkId = myOptString(subJsonObj2, "tkId");
                        ra2.knowledgeCount = myOptString(subJsonObj2, "knowledgeCount");
                        ra2.knowledgePercentage = myOptString(subJsonObj2, "knowledgePercentage");
                        ra2.tkName = myOptString(subJsonObj2, "tkName");
                        ra2.correctKnowledgeCount = myOptString(subJsonObj2, "correctKnowledgeCount");
                        commEntry.knowledgeList.add(ra2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads only the three share fields from data. The report fields of the returned ReportEntry
     * stay unset.
     */
    public static ReportEntry pramShareReprot(String json) {
        ReportEntry commEntry = new ReportEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subJsonObj = jsonObject.optJSONObject("data");
            if (null != subJsonObj) {
                commEntry.shareTitle = subJsonObj.optString("shareTitle");
                commEntry.shareIcon = subJsonObj.optString("shareIcon");
                commEntry.shareUrl = subJsonObj.optString("shareUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads answer explanations. data.count is read as an int, and data.resolveList gives entries
     * with the question, the student's answer, the analysis and the correct answer.
     */
    public static ResolveEntry pramResolve(String json) {
        ResolveEntry commEntry = new ResolveEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            // count and the array are both guarded against a missing data object, so such a
            // response gives count 0 and a null list instead of stopping early.
            commEntry.count = null == subObj ? 0 : subObj.optInt("count");
            JSONArray njsonArray = null == subObj ? null : subObj.optJSONArray("resolveList");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subJsonObj = njsonArray.optJSONObject(i);
                    ResolveEntry re = new ResolveEntry();
                    re.questionId = myOptString(subJsonObj, "questionId");
                    // Options come as a JSON array inside a string. Options with an empty name are
                    // dropped, so [{"name":"A","id":"1"},{"name":"","id":"2"}] yields one option.
                    // An empty string leaves questionAnswer null. A malformed string ends the
                    // parse, keeping only the entries added so far.
                    String questionAnswer = myOptString(subJsonObj, "questionAnswer");
                    if (!TextUtils.isEmpty(questionAnswer)) {
                        JSONArray njsonArray2 = new JSONArray(questionAnswer);
                        re.questionAnswer = new ArrayList<>();
                        for (int j = 0; j < njsonArray2.length(); j++) {
                            JSONObject subJsonObj2 = njsonArray2.optJSONObject(j);
                            ResolveEntry qe2 = new ResolveEntry();
                            qe2.answer_name = myOptString(subJsonObj2, "name");
                            qe2.answer_id = myOptString(subJsonObj2, "id");
                            if (!TextUtils.isEmpty(qe2.answer_name)) {
                                re.questionAnswer.add(qe2);
                            }
                        }
                    }

                    re.questionBody = myOptString(subJsonObj, "questionBody");
                    re.myAnswer = myOptString(subJsonObj, "myAnswer");
                    re.questionAnalysis = myOptString(subJsonObj, "questionAnalysis");
                    re.correctAnswer = myOptString(subJsonObj, "correctAnswer");
                    commEntry.list.add(re);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Creates one KnowledgeEntry per array element with only tkId and tkName. pramSearchInfo fills
     * the same two fields from other keys.
     */
    public static KnowledgeEntry pramKnowledge(String json) {
        KnowledgeEntry commEntry = new KnowledgeEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    KnowledgeEntry ke = new KnowledgeEntry();
                    ke.tkId = myOptString(subObj, "tkId");
                    ke.tkName = myOptString(subObj, "tkName");
                    commEntry.list.add(ke);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Adds four summary rows in a fixed order: courses, mistakes, homeWorks and others, read from
     * sibling objects under data. A list position therefore identifies the group. Each group has
     * its own count key, but every row stores it in courseMsgCount. The group's first message,
     * when present, becomes firstCourses.
     */
    public static MsgHomeEntry pramMsgHome(String json) {
        MsgHomeEntry commEntry = new MsgHomeEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.list = new ArrayList<>();
                JSONObject jsonObj = subObj.optJSONObject("courses");
                MsgHomeEntry msgEntry0 = new MsgHomeEntry();
                msgEntry0.courseMsgCount = myOptString(jsonObj, "courseMsgCount");
                msgEntry0.msgType = myOptString(jsonObj, "msgType");
                // A group without its first-message object leaves firstCourses null on that row.
                // Its count, msgType and update time are still read.
                JSONObject jsonObj0 = jsonObj.optJSONObject("firstCourses");
                if (null != jsonObj0) {
                    msgEntry0.firstCourses = new MsgHomeEntry();
                    msgEntry0.firstCourses.msgContent = myOptString(jsonObj0, "msgContent");
                    msgEntry0.firstCourses.msgTitle = myOptString(jsonObj0, "msgTitle");
                    msgEntry0.firstCourses.msgId = myOptString(jsonObj0, "msgId");
                }
                msgEntry0.updateTime = myOptString(jsonObj, "updateTime");
                // typeName is a fixed label set here rather than read from the response: course
                // messages for this row, then mistake-book, practice and other messages for the
                // next three.
                msgEntry0.typeName = "课程消息";
                commEntry.list.add(msgEntry0);

                JSONObject jsonObj1 = subObj.optJSONObject("mistakes");
                MsgHomeEntry msgEntry1 = new MsgHomeEntry();
                // The mistakes group's own count key goes into the shared courseMsgCount field, so
                // readers use courseMsgCount for all four rows.
                msgEntry1.courseMsgCount = myOptString(jsonObj1, "mistakeMsgCount");
                msgEntry1.msgType = myOptString(jsonObj1, "msgType");
                JSONObject jsonObj01 = jsonObj1.optJSONObject("firstMistakes");
                if (null != jsonObj01) {
                    msgEntry1.firstCourses = new MsgHomeEntry();
                    msgEntry1.firstCourses.msgContent = myOptString(jsonObj01, "msgContent");
                    msgEntry1.firstCourses.msgTitle = myOptString(jsonObj01, "msgTitle");
                    msgEntry1.firstCourses.msgId = myOptString(jsonObj01, "msgId");
                }
                msgEntry1.updateTime = myOptString(jsonObj1, "updateTime");
                msgEntry1.typeName = "错题本消息";
                commEntry.list.add(msgEntry1);

                JSONObject jsonObj2 = subObj.optJSONObject("homeWorks");
                MsgHomeEntry msgEntry2 = new MsgHomeEntry();
                msgEntry2.courseMsgCount = myOptString(jsonObj2, "workMsgCount");
                msgEntry2.msgType = myOptString(jsonObj2, "msgType");
                JSONObject jsonObj02 = jsonObj2.optJSONObject("firstHomeWorks");
                if (null != jsonObj02) {
                    msgEntry2.firstCourses = new MsgHomeEntry();
                    msgEntry2.firstCourses.msgContent = myOptString(jsonObj02, "msgContent");
                    msgEntry2.firstCourses.msgTitle = myOptString(jsonObj02, "msgTitle");
                    msgEntry2.firstCourses.msgId = myOptString(jsonObj02, "msgId");
                }
                msgEntry2.updateTime = myOptString(jsonObj2, "updateTime");
                msgEntry2.typeName = "练习消息";
                commEntry.list.add(msgEntry2);

                JSONObject jsonObj3 = subObj.optJSONObject("others");
                MsgHomeEntry msgEntry3 = new MsgHomeEntry();
                msgEntry3.courseMsgCount = myOptString(jsonObj3, "otherMsgCount");
                msgEntry3.msgType = myOptString(jsonObj3, "msgType");
                JSONObject jsonObj03 = jsonObj3.optJSONObject("firstOthers");
                if (null != jsonObj03) {
                    msgEntry3.firstCourses = new MsgHomeEntry();
                    msgEntry3.firstCourses.msgContent = myOptString(jsonObj03, "msgContent");
                    msgEntry3.firstCourses.msgTitle = myOptString(jsonObj03, "msgTitle");
                    msgEntry3.firstCourses.msgId = myOptString(jsonObj03, "msgId");
                }
                msgEntry3.updateTime = myOptString(jsonObj3, "updateTime");
                msgEntry3.typeName = "其它消息";
                commEntry.list.add(msgEntry3);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Flat message list for one group. Each element gives type, content, title, id and update time
     * as strings, kept in the server's order.
     */
    public static MsgHomeEntry pramMsgList(String json) {
        MsgHomeEntry commEntry = new MsgHomeEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    MsgHomeEntry record = new MsgHomeEntry();
                    record.msgType = myOptString(subObj, "msgType");
                    record.msgContent = myOptString(subObj, "msgContent");
                    record.msgTitle = myOptString(subObj, "msgTitle");
                    record.msgId = myOptString(subObj, "msgId");
                    record.updateTime = myOptString(subObj, "updateTime");
                    commEntry.list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Two-level calendar: each data element is a day with a date and a courseCalendarData array.
     * Each inner element becomes a CourseCalendarEntry for one course. A day without the inner
     * array is still added, with its list left unset, so each day's list may be null.
     */
    public static CourseCalendarEntry pramCourse(String json) {
        CourseCalendarEntry commEntry = new CourseCalendarEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    CourseCalendarEntry record = new CourseCalendarEntry();
                    record.date = myOptString(subObj, "date");
                    JSONArray cnjsonArray = subObj.optJSONArray("courseCalendarData");
                    if (null != cnjsonArray) {
                        record.list = new ArrayList<>();
                        for (int j = 0; j < cnjsonArray.length(); j++) {
                            JSONObject detailsObj = cnjsonArray.optJSONObject(j);
                            CourseCalendarEntry crecord = new CourseCalendarEntry();
                            crecord.courseTitle = myOptString(detailsObj, "courseTitle");
                            crecord.teacherName = myOptString(detailsObj, "teacherName");
                            crecord.watchStatus = myOptString(detailsObj, "watchStatus");
                            crecord.startTime = myOptString(detailsObj, "startTime");
                            crecord.endTime = myOptString(detailsObj, "endTime");
                            crecord.courseId = myOptString(detailsObj, "courseId");
                            crecord.isScore = myOptString(detailsObj, "isScore");
                            crecord.endTime = myOptString(detailsObj, "endTime");
                            crecord.subjectName = myOptString(detailsObj, "subjectName");
                            record.list.add(crecord);
                        }
                    }
                    commEntry.list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Past courses as a flat list. Each course may carry a classInfo array of classId and
     * className pairs, which become nested HistorySchedule entries that use only those two fields.
     * A course without classInfo keeps that list unset.
     */
    public static HistorySchedule pramHistoryScedule(String json) {
        HistorySchedule record2 = new HistorySchedule();
        try {
            record2.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                record2.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    HistorySchedule record = new HistorySchedule();
                    record.courseTitle = myOptString(subObj, "courseTitle");
                    record.week = myOptString(subObj, "week");
                    record.isScore = myOptString(subObj, "isScore");
                    record.teacherName = myOptString(subObj, "teacherName");
                    record.watchStatus = myOptString(subObj, "watchStatus");
                    record.startTime = myOptString(subObj, "startTime");
                    record.endTime = myOptString(subObj, "endTime");
                    record.courseId = myOptString(subObj, "courseId");
                    record.subjectName = myOptString(subObj, "subjectName");
                    JSONArray cNsonArray = subObj.optJSONArray("classInfo");
                    if (null != cNsonArray) {
                        record.classInfo = new ArrayList<>();
                        for (int j = 0; j < cNsonArray.length(); j++) {
                            JSONObject sonSubObj = cNsonArray.optJSONObject(j);
                            HistorySchedule record1 = new HistorySchedule();
                            record1.classId = myOptString(sonSubObj, "classId");
                            record1.className = myOptString(sonSubObj, "className");
                            record.classInfo.add(record1);
                        }
                    }
                    record2.list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record2;
    }

    /**
     * Same day-then-items shape as pramCourse, for assignments. Each day's workCalendarData
     * elements become WorkCalendarEntry items that repeat a date and add the exam times, type,
     * finish flag and ids.
     */
    public static WorkCalendarEntry pramWork(String json) {
        WorkCalendarEntry commEntry = new WorkCalendarEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    WorkCalendarEntry record = new WorkCalendarEntry();
                    record.date = myOptString(subObj, "date");
                    JSONArray cnjsonArray = subObj.optJSONArray("workCalendarData");
                    if (null != cnjsonArray) {
                        record.list = new ArrayList<>();
                        for (int j = 0; j < cnjsonArray.length(); j++) {
                            JSONObject detailsObj = cnjsonArray.optJSONObject(j);
                            WorkCalendarEntry crecord = new WorkCalendarEntry();
                            crecord.date = myOptString(detailsObj, "date");
                            crecord.examinationTitle = myOptString(detailsObj, "examinationTitle");
                            crecord.week = myOptString(detailsObj, "week");
                            crecord.teacherName = myOptString(detailsObj, "teacherName");
                            crecord.examinationEndTime = myOptString(detailsObj, "examinationEndTime");
                            crecord.examinationType = myOptString(detailsObj, "examinationType");
                            crecord.isFinish = myOptString(detailsObj, "isFinish");
                            crecord.ewId = myOptString(detailsObj, "ewId");
                            crecord.examinationStartTime = myOptString(detailsObj, "examinationStartTime");
                            crecord.examinationId = myOptString(detailsObj, "examinationId");
                            crecord.subjectName = myOptString(detailsObj, "subjectName");
                            record.list.add(crecord);
                        }
                    }
                    commEntry.list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Flat form of pramWork's inner items: each data element is one assignment with its own date
     * and week, with no grouping by day.
     */
    public static WorkCalendarEntry pramHistoryWork(String json) {
        WorkCalendarEntry commEntry = new WorkCalendarEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    WorkCalendarEntry record = new WorkCalendarEntry();
                    record.date = myOptString(subObj, "date");
                    record.week = myOptString(subObj, "week");
                    record.examinationTitle = myOptString(subObj, "examinationTitle");
                    record.examinationEndTime = myOptString(subObj, "examinationEndTime");
                    record.examinationType = myOptString(subObj, "examinationType");
                    record.isFinish = myOptString(subObj, "isFinish");
                    record.ewId = myOptString(subObj, "ewId");
                    record.examinationStartTime = myOptString(subObj, "examinationStartTime");
                    record.examinationId = myOptString(subObj, "examinationId");
                    record.subjectName = myOptString(subObj, "subjectName");
                    commEntry.list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Search results reuse KnowledgeEntry: id goes to tkId and name to tkName, and type is kept as
     * text. type is the field that pramKnowledge leaves unset.
     */
    public static KnowledgeEntry pramSearchInfo(String json) {
        KnowledgeEntry commEntry = new KnowledgeEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    KnowledgeEntry ke = new KnowledgeEntry();
                    ke.tkId = myOptString(subObj, "id");
                    ke.tkName = myOptString(subObj, "name");
                    ke.type = myOptString(subObj, "type");
                    commEntry.list.add(ke);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * After a submit, the returned data.ewId is placed in value1. Without a data object, value1
     * keeps what pramCommJson left.
     */
    public static CommEntry pramClassSubmit(String json) {
        CommEntry commEntry = new CommEntry();
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.value1 = myOptString(subObj, "ewId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Returns a plain list and ignores the envelope. week is read twice, as an int and as text:
     * "3" gives 3 and "3", while a non-numeric week gives 0 and the original text. sgrUpdateTime
     * is read as a long, so values beyond the int range keep their full value.
     */
    public static List<GrowthRecord> getGrowthRecord(String json) {
        List<GrowthRecord> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            // The null check sits in the loop condition, so a missing data array gives an empty
            // list rather than an exception.
            for (int i = 0; null != nsonArray && i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                GrowthRecord record = new GrowthRecord();
                record.setWeek(subObj.optInt("week"));
                record.setSweek(subObj.optString("week"));
                record.setSgrContent(subObj.optString("sgrContent"));
                record.setSgrId(subObj.optInt("sgrId"));
                record.setSgrType(subObj.optInt("sgrType"));
                record.setSgrUpdateTime(subObj.optLong("sgrUpdateTime"));
                JSONArray jsonArray = subObj.optJSONArray("urlList");
                List<String> nlist = new ArrayList<>();
                // The same guard is in the inner condition, so every record gets a list, empty
                // when urlList is missing.
                for (int j = 0; null != jsonArray && j < jsonArray.length(); j++) {
                    nlist.add(jsonArray.optString(j));
                }
                record.setUrlList(nlist);
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Single-record form of getGrowthRecord that also reads sgrCheck through setShareCheck. It
     * expects data to be an object holding a urlList array.
     */
    public static GrowthRecord getGrowthRecordDetail(String json) {
        GrowthRecord record = new GrowthRecord();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            record.setWeek(subObj.optInt("week"));
            record.setSweek(subObj.optString("week"));
            record.setSgrContent(subObj.optString("sgrContent"));
            record.setSgrId(subObj.optInt("sgrId"));
            record.setShareCheck(subObj.optString("sgrCheck"));
            record.setSgrType(subObj.optInt("sgrType"));
            record.setSgrUpdateTime(subObj.optLong("sgrUpdateTime"));
            JSONArray jsonArray = subObj.optJSONArray("urlList");
            List<String> nlist = new ArrayList<>();
            for (int j = 0; j < jsonArray.length(); j++) {
                nlist.add(jsonArray.optString(j));
            }
            record.setUrlList(nlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record;
    }

    /**
     * Reads only the share URL, icon and title from data into an otherwise empty GrowthRecord.
     */
    public static GrowthRecord getShareGrowthRecord(String json) {
        GrowthRecord record = new GrowthRecord();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            record.setShareUrl(subObj.optString("shareUrl"));
            record.setShareIcon(subObj.optString("shareIcon"));
            record.setShareTitle(subObj.optString("shareTitle"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record;
    }

    /**
     * Creates one WrongTopic per subject with its solved and unsolved counts, kept as strings, and
     * its subject id and name. The list follows the array's order, and the envelope is not read.
     */
    public static List<WrongTopic> getWrongTopic(String json) {
        List<WrongTopic> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                WrongTopic record = new WrongTopic();
                record.setNotSolveCount(subObj.optString("notSolveCount"));
                record.setSolveCount(subObj.optString("solveCount"));
                record.setSubjectId(subObj.optString("subjectId"));
                record.setSubjectName(subObj.optString("subjectName"));
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads only subject id and name, through myOptString, so a JSON null becomes an empty string.
     * The count fields are left unset.
     */
    public static List<WrongTopic> getAllSubject(String json) {
        List<WrongTopic> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                WrongTopic record = new WrongTopic();
                record.setSubjectId(myOptString(subObj, "subjectId"));
                record.setSubjectName(myOptString(subObj, "subjectName"));
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Marks as checked each item whose id equals catebyId. With ids "1" and "2" and catebyId "2",
     * only the second is checked. No match leaves all items unchecked, and a null catebyId matches
     * nothing. Every item that shares the matching id is checked.
     */
    public static List<WrongTopic> getRecommendCategorys(String json, String catebyId) {
        List<WrongTopic> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                WrongTopic record = new WrongTopic();
                record.setSubjectId(subObj.optString("id"));
                record.setSubjectName(subObj.optString("cateName"));
                if (record.getSubjectId().equals(catebyId)) {
                    record.setCheck(true);
                }
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads a category tree up to three levels deep from nested children arrays, each node holding
     * id and name. Children below the third level are not read. A node without a children array
     * keeps its children unset rather than empty.
     */
    public static List<WrongTopic> getRecommendCategorys2(String json, String catebyId) {
        List<WrongTopic> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                WrongTopic record = new WrongTopic();
                record.setSubjectId(subObj.optString("id"));
                record.setSubjectName(subObj.optString("name"));
                JSONArray nsonArray2 = subObj.optJSONArray("children");
                if (null != nsonArray2) {
                    List<WrongTopic> list2 = new ArrayList<>();
                    for (int j = 0; j < nsonArray2.length(); j++) {
                        JSONObject subObj2 = nsonArray2.optJSONObject(j);
                        WrongTopic record2 = new WrongTopic();
                        record2.setSubjectId(subObj2.optString("id"));
                        record2.setSubjectName(subObj2.optString("name"));
                        // The same read repeats one level down. Third-level records get no
                        // children at all.
                        JSONArray nsonArray3 = subObj2.optJSONArray("children");
                        if (null != nsonArray3) {
                            List<WrongTopic> list3 = new ArrayList<>();
                            for (int k = 0; k < nsonArray3.length(); k++) {
                                JSONObject subObj3 = nsonArray3.optJSONObject(k);
                                WrongTopic record3 = new WrongTopic();
                                record3.setSubjectId(subObj3.optString("id"));
                                record3.setSubjectName(subObj3.optString("name"));
                                list3.add(record3);
                            }
                            record2.setChildren(list3);
                        }
                        list2.add(record2);
                    }
                    record.setChildren(list2);
                }
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Chart points from date and sumScore, both kept as strings in array order.
     */
    public static List<MyTestChart> getMyTestChart(String json) {
        List<MyTestChart> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                MyTestChart record = new MyTestChart();
                record.setDate(subObj.optString("date"));
                record.setSumScore(subObj.optString("sumScore"));
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fills the same MyTestChart setters as getMyTestChart, reading the keys time and score
     * instead of date and sumScore.
     */
    public static List<MyTestChart> getMyTestNewChart(String json) {
        List<MyTestChart> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                MyTestChart record = new MyTestChart();
                record.setDate(subObj.optString("time"));
                record.setSumScore(subObj.optString("score"));
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Generic id/name reader in which the caller names the keys. getAllText(json, "gradeId",
     * "gradeName") on [{"gradeId":"7","gradeName":"x"}] gives one entry with id "7" and name "x".
     * A key the element lacks gives an empty string.
     */
    public static List<TextDialogEntry> getAllText(String json, String id, String name) {
        List<TextDialogEntry> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                TextDialogEntry record = new TextDialogEntry();
                record.setId(subObj.optString(id));
                record.setName(subObj.optString(name));
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads subject id and name into the Subject bean, in array order, without reading the
     * envelope.
     */
    public static List<Subject> getSubject(String json) {
        List<Subject> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < nsonArray.length(); i++) {
                JSONObject subObj = nsonArray.optJSONObject(i);
                Subject record = new Subject();
                record.setSubjectId(subObj.optString("subjectId"));
                record.setSubjectName(subObj.optString("subjectName"));
                list.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Detail of one course from the data object, including isCollection and kpId, which the course
     * list parsers do not read. Counts default to 0 and flags to false when missing.
     */
    public static ExcelentCoursesEntry pramExcelentCourse(String json) {
        ExcelentCoursesEntry commEntry = new ExcelentCoursesEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.ecCover = myOptString(subObj, "ecCover");
                commEntry.ecUpdateTime = myOptString(subObj, "ecUpdateTime");
                commEntry.teacherName = myOptString(subObj, "teacherName");
                commEntry.ecId = myOptString(subObj, "ecId");
                commEntry.ecVideoUrl = myOptString(subObj, "ecVideoUrl");
                commEntry.ecTitle = myOptString(subObj, "ecTitle");
                commEntry.ecDescription = myOptString(subObj, "ecDescription");
                commEntry.subjectName = myOptString(subObj, "subjectName");
                commEntry.lookCount = subObj.optInt("lookCount");
                commEntry.collectionCount = subObj.optInt("collectionCount");
                commEntry.fabulousCount = subObj.optInt("fabulousCount");
                commEntry.commentCount = subObj.optInt("commentCount");
                commEntry.isFabulous = subObj.optBoolean("isFabulous");
                commEntry.isCollection = subObj.optBoolean("isCollection");
                commEntry.isNew = subObj.optBoolean("isNew");
                commEntry.kpId = myOptString(subObj, "kpId");
                commEntry.knowledgeName = myOptString(subObj, "knowledgeName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Past exam results: each data element is one exam with its name, grade, stage, total, origin
     * and time. A subjectInfo array gives per-subject scores as nested MyTest entries that use
     * only sacScore, subjectId and subjectName. An exam without subjectInfo keeps that list unset.
     */
    public static MyTest pramHistoryAchi(String json) {
        MyTest myTest = new MyTest();
        try {
            myTest.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                myTest.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    MyTest mt1 = new MyTest();
                    mt1.gradeName = myOptString(subObj, "gradeName");
                    mt1.stage = myOptString(subObj, "stage");
                    mt1.examName = myOptString(subObj, "examName");
                    mt1.sumScore = myOptString(subObj, "sumScore");
                    mt1.examId = myOptString(subObj, "examId");
                    mt1.examOrigin = myOptString(subObj, "examOrigin");
                    mt1.examTime = myOptString(subObj, "examTime");
                    JSONArray subJson = subObj.optJSONArray("subjectInfo");
                    if (null != subJson) {
                        mt1.subjectInfo = new ArrayList<>();
                        for (int j = 0; j < subJson.length(); j++) {
                            JSONObject subObj2 = subJson.optJSONObject(j);
                            MyTest mt2 = new MyTest();
                            mt2.sacScore = myOptString(subObj2, "sacScore");
                            mt2.subjectId = myOptString(subObj2, "subjectId");
                            mt2.subjectName = myOptString(subObj2, "subjectName");
                            mt1.subjectInfo.add(mt2);
                        }
                    }
                    myTest.list.add(mt1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myTest;
    }

    /**
     * Creates one MistakesQuestionsEntry per wrong question, holding its chapter, knowledge point,
     * solved flag, write time, title and the ids ewaId and ewId, all as strings.
     */
    public static MistakesQuestionsEntry pramMistakesList(String json) {
        MistakesQuestionsEntry commEntry = new MistakesQuestionsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    MistakesQuestionsEntry err = new MistakesQuestionsEntry();
                    err.tcName = myOptString(subObj, "tcName");
                    err.writeTime = myOptString(subObj, "writeTime");
                    err.questionId = myOptString(subObj, "questionId");
                    err.isSolve = myOptString(subObj, "isSolve");
                    err.questionTitle = myOptString(subObj, "questionTitle");
                    err.tkName = myOptString(subObj, "tkName");
                    err.ewaId = myOptString(subObj, "ewaId");
                    err.ewId = myOptString(subObj, "ewId");
                    commEntry.list.add(err);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Detail of one wrong question from the data object. Its answer options are parsed from a JSON
     * string as in pramResolve, and options with an empty name are dropped.
     */
    public static ResolveEntry pramWrongDetail(String json) {
        ResolveEntry commEntry = new ResolveEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.writeTime = myOptString(subObj, "writeTime");
                commEntry.questionId = myOptString(subObj, "questionId");
                commEntry.tkId = myOptString(subObj, "tkId");
                // The fields from here on are read only after questionAnswer parses as a JSON
                // array. An empty string gives no options; a non-array string throws at this point,
                // leaving questionAnswer null and tkName through questionOrigin unset.
                String questionAnswer = myOptString(subObj, "questionAnswer");
                // An empty string is replaced by "[]", so the loop runs zero times and
                // questionAnswer becomes an empty list. In pramResolve the same case leaves
                // questionAnswer null.
                JSONArray njsonArray = new JSONArray(TextUtils.isEmpty(questionAnswer) ? "[]" : questionAnswer);
                commEntry.questionAnswer = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subJsonObj2 = njsonArray.optJSONObject(i);
                    ResolveEntry qe2 = new ResolveEntry();
                    qe2.answer_name = myOptString(subJsonObj2, "name");
                    qe2.answer_id = myOptString(subJsonObj2, "id");
                    if (!TextUtils.isEmpty(qe2.answer_name)) {
                        commEntry.questionAnswer.add(qe2);
                    }
                }
                commEntry.tkName = myOptString(subObj, "tkName");
                commEntry.myAnswer = myOptString(subObj, "myAnswer");
                commEntry.questionType = myOptString(subObj, "questionType");
                commEntry.correctAnswer = myOptString(subObj, "correctAnswer");
                commEntry.questionBody = myOptString(subObj, "questionBody");
                commEntry.questionAnalysis = myOptString(subObj, "questionAnalysis");
                commEntry.isSolve = myOptString(subObj, "isSolve");
                commEntry.questionOrigin = myOptString(subObj, "questionOrigin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Maps chaptersId and chaptersName onto the generic id and name fields. Items from this method
     * and from pramWrongScreeningByKnowledge have the same shape.
     */
    public static WrongScreeningEntry pramWrongScreeningByChapter(String json) {
        WrongScreeningEntry commEntry = new WrongScreeningEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    WrongScreeningEntry ws = new WrongScreeningEntry();
                    ws.id = myOptString(subObj, "chaptersId");
                    ws.name = myOptString(subObj, "chaptersName");
                    commEntry.list.add(ws);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Knowledge-point counterpart of the chapter screening parser: knowledgeId and knowledgeName
     * go into id and name.
     */
    public static WrongScreeningEntry pramWrongScreeningByKnowledge(String json) {
        WrongScreeningEntry commEntry = new WrongScreeningEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    WrongScreeningEntry ws = new WrongScreeningEntry();
                    ws.id = myOptString(subObj, "knowledgeId");
                    ws.name = myOptString(subObj, "knowledgeName");
                    commEntry.list.add(ws);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Puts data.joinStatus into value1 as text. myOptString accepts a null data object, so a
     * response without data gives an empty value1.
     */
    public static CommEntry pramJoinStatus(String json) {
        CommEntry commEntry = null;
        try {
            commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            commEntry.value1 = myOptString(subObj, "joinStatus");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Creates one FaceImgEntry per photo with its URL and facePosition as an int, 0 when missing.
     */
    public static FaceImgEntry pramFaceImg(String json) {
        FaceImgEntry commEntry = new FaceImgEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    FaceImgEntry fe = new FaceImgEntry();
                    fe.photoUrl = myOptString(subObj, "photoUrl");
                    fe.facePosition = subObj.optInt("facePosition");
                    commEntry.list.add(fe);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads update info from data. Every field is guarded against a missing data object: the
     * strings go through myOptString, and the other two fields use explicit checks.
     */
    public static VersionEntry pramVersion(String json) {
        VersionEntry commEntry = new VersionEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            commEntry.version = myOptString(subObj, "version");
            commEntry.url = myOptString(subObj, "url");
            commEntry.content = myOptString(subObj, "content");
            // null != subObj is tested first, so optBoolean is not called on a missing data object
            // and is_show becomes false. type likewise becomes 0.
            commEntry.is_show = null != subObj && subObj.optBoolean("is_show");
            commEntry.type = null == subObj ? 0 : subObj.optInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads only the envelope into commEntry. None of the version fields are set.
     */
    public static VersionEntry pramVersionUmi(String json) {
        VersionEntry commEntry = new VersionEntry();
        try {
            commEntry.commEntry = pramCommJson(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Course detail. isFill is read from the top level of the response, beside code and message,
     * and kept in commEntry.value1. Everything else comes from data. When data exists, classInfo
     * is set to a list of classId and className pairs, empty if the array is missing.
     */
    public static CoursesDetailEntry pramCourseDetail(String json) {
        CoursesDetailEntry commEntry = new CoursesDetailEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            commEntry.commEntry.value1 = myOptString(jsonObject, "isFill");
            JSONObject subObj = jsonObject.optJSONObject("data");
            if (null != subObj) {
                commEntry.week = myOptString(subObj, "week");
                commEntry.teacherName = myOptString(subObj, "teacherName");
                commEntry.isScore = myOptString(subObj, "isScore");
                commEntry.courseDescription = myOptString(subObj, "courseDescription");
                commEntry.courseTitle = myOptString(subObj, "courseTitle");
                commEntry.videoUrl = myOptString(subObj, "videoUrl");
                commEntry.watchStatus = myOptString(subObj, "watchStatus");
                commEntry.palybackUrl = myOptString(subObj, "palybackUrl");
                commEntry.startTime = myOptString(subObj, "startTime");
                commEntry.endTime = myOptString(subObj, "endTime");
                commEntry.courseId = myOptString(subObj, "courseId");
                commEntry.subjectName = myOptString(subObj, "subjectName");
                commEntry.kp_id = myOptString(subObj, "kp_id");
                commEntry.subjectId = myOptString(subObj, "subjectId");
                commEntry.knowledge_name = myOptString(subObj, "knowledge_name");
                commEntry.coursePlayId = myOptString(subObj, "coursePlayId");
                // optBoolean makes a missing isCollect read as false.
                commEntry.isCollect = subObj.optBoolean("isCollect");

                commEntry.classInfo = new ArrayList<>();
                JSONArray nsonArray = subObj.optJSONArray("classInfo");
                if (null != nsonArray) {
                    for (int i = 0; i < nsonArray.length(); i++) {
                        CoursesDetailEntry record1 = new CoursesDetailEntry();
                        JSONObject subObj2 = nsonArray.optJSONObject(i);
                        record1.classId = myOptString(subObj2, "classId");
                        record1.className = myOptString(subObj2, "className");
                        commEntry.classInfo.add(record1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Offline assignment detail. Each string in data.urlList is wrapped in an UploadImgEntry as
     * loc_img. When data exists, urlList is an empty list rather than null if the array is
     * missing.
     */
    public static OfflineWorkEntry pramOfflineWork(String json) {
        OfflineWorkEntry commEntry = new OfflineWorkEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            if (null != subObj) {
                commEntry.week = myOptString(subObj, "week");
                commEntry.examinationTitle = myOptString(subObj, "examinationTitle");
                commEntry.scr_rank = myOptString(subObj, "scr_rank");
                commEntry.isFinish = myOptString(subObj, "isFinish");
                commEntry.examinationStartTime = myOptString(subObj, "examinationStartTime");
                commEntry.examinationId = myOptString(subObj, "examinationId");
                commEntry.content = myOptString(subObj, "content");
                commEntry.examinationEndTime = myOptString(subObj, "examinationEndTime");
                commEntry.examinationType = myOptString(subObj, "examinationType");
                commEntry.scrId = myOptString(subObj, "scrId");
                commEntry.scr_content = myOptString(subObj, "scr_content");
                commEntry.subjectName = myOptString(subObj, "subjectName");
                commEntry.urlList = new ArrayList<>();
                JSONArray jsonArray = subObj.optJSONArray("urlList");
                if (null != jsonArray) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        UploadImgEntry nent = new UploadImgEntry();
                        nent.loc_img = jsonArray.optString(j);
                        commEntry.urlList.add(nent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Help categories: each element's code and message become an item. These are fields of the
     * items, separate from the envelope's code and message held in commEntry.
     */
    public static HelpCenterTypeEntry pramCommHelpType(String json) {
        HelpCenterTypeEntry helpTypeEntry = new HelpCenterTypeEntry();
        try {
            helpTypeEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            if (null != nsonArray) {
                helpTypeEntry.list = new ArrayList<>();
                for (int i = 0; i < nsonArray.length(); i++) {
                    JSONObject subObj = nsonArray.optJSONObject(i);
                    HelpCenterTypeEntry ent = new HelpCenterTypeEntry();
                    ent.code = myOptString(subObj, "code");
                    ent.message = myOptString(subObj, "message");
                    helpTypeEntry.list.add(ent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpTypeEntry;
    }

    /**
     * Help article headings, one item per element with its id and title.
     */
    public static HelpCenterInfoEntry pramCommHelpInfo(String json) {
        HelpCenterInfoEntry helpInfoEntry = new HelpCenterInfoEntry();
        try {
            helpInfoEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray nsonArray = jsonObject.optJSONArray("data");
            if (null != nsonArray) {
                helpInfoEntry.list = new ArrayList<>();
                for (int i = 0; i < nsonArray.length(); i++) {
                    JSONObject subObj = nsonArray.optJSONObject(i);
                    HelpCenterInfoEntry ent = new HelpCenterInfoEntry();
                    ent.id = myOptString(subObj, "id");
                    ent.title = myOptString(subObj, "title");
                    helpInfoEntry.list.add(ent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpInfoEntry;
    }

    /**
     * One help article's id, title and body, read from the data object.
     */
    public static HelpCenterDetailEntry pramCommHelpDetail(String json) {
        HelpCenterDetailEntry helpDetailEntry = new HelpCenterDetailEntry();
        try {
            helpDetailEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            if (null != subObj) {
                helpDetailEntry.body = myOptString(subObj, "body");
                helpDetailEntry.id = myOptString(subObj, "id");
                helpDetailEntry.title = myOptString(subObj, "title");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpDetailEntry;
    }

    /**
     * Detail of one recommendation, read from data with plain optString, optInt and optBoolean.
     * isCollection is read here, though the recommendation list parsers do not read it.
     */
    public static RecommendsEntry pramLoginRecommendsDetail(String json) {
        RecommendsEntry commEntry = new RecommendsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            commEntry.rImg = subObj.optString("rimg");
            commEntry.recommendId = subObj.optString("recommendId");
            commEntry.recommendDescription = subObj.optString("recommendDescription");
            commEntry.recommendTitle = subObj.optString("recommendTitle");
            commEntry.lookCount = subObj.optInt("lookCount");
            commEntry.collectionCount = subObj.optInt("collectionCount");
            commEntry.fabulousCount = subObj.optInt("fabulousCount");
            commEntry.commentCount = subObj.optInt("commentCount");
            commEntry.isFabulous = subObj.optBoolean("isFabulous");
            commEntry.isCollection = subObj.optBoolean("isCollection");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Comments list: each element's id, text and creation time (the key is crateTime), plus the
     * author from a nested simpleStudent object. myOptString accepts a null simpleStudent, so a
     * comment without it gets an empty name, portrait and uid.
     */
    public static CommendEntry pramCommend(String json) {
        CommendEntry commEntry = new CommendEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    CommendEntry ce = new CommendEntry();
                    ce.id = myOptString(subObj, "id");
                    ce.comment = myOptString(subObj, "comment");
                    ce.crateTime = myOptString(subObj, "crateTime");
                    JSONObject subobj2 = subObj.optJSONObject("simpleStudent");
                    ce.name = myOptString(subobj2, "name");
                    ce.portrait = myOptString(subobj2, "portrait");
                    ce.uid = myOptString(subobj2, "uid");
                    commEntry.list.add(ce);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Overall report with five groups under data: followCourseTest, workTest, questionTest,
     * examTest and checkpointTest. Each group gives a count kept as text and a rate read as a
     * double. optDouble gives NaN when rate is missing or non-numeric, so a missing rate appears
     * as NaN, not 0.
     */
    public static ZhReportEntry pramZhReport(String json) {
        ZhReportEntry commEntry = new ZhReportEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            if (null != subObj) {
                JSONObject subObj1 = subObj.optJSONObject("followCourseTest");
                commEntry.fct_count = subObj1.optString("count");
                commEntry.fct_rate = subObj1.optDouble("rate");

                JSONObject subObj2 = subObj.optJSONObject("workTest");
                commEntry.wkt_count = subObj2.optString("count");
                commEntry.wkt_rate = subObj2.optDouble("rate");

                JSONObject subObj3 = subObj.optJSONObject("questionTest");
                commEntry.qest_count = subObj3.optString("count");
                commEntry.qest_rate = subObj3.optDouble("rate");

                JSONObject subObj4 = subObj.optJSONObject("examTest");
                commEntry.exmt_count = subObj4.optString("count");
                commEntry.exmt_rate = subObj4.optDouble("rate");

                JSONObject subObj5 = subObj.optJSONObject("checkpointTest");
                commEntry.ckpt_count = subObj5.optString("count");
                commEntry.ckpt_rate = subObj5.optDouble("rate");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Per-subject report that reuses FamousSubjectEntry: rate goes into finishCount and sid into
     * subjectId. In this method finishCount holds a rate, not a count.
     */
    public static FamousSubjectEntry pramSubjectReport(String json) {
        FamousSubjectEntry commEntry = new FamousSubjectEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    FamousSubjectEntry ce = new FamousSubjectEntry();
                    ce.finishCount = subObj.optString("rate");
                    ce.subjectId = subObj.optString("sid");
                    ce.subjectName = subObj.optString("subjectName","");
                    commEntry.list.add(ce);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Single-subject report with two lists, goodClasses and badClasses, of knowledge points. Each
     * has a rightRate double that falls back to 0 when missing, where pramZhReport would give NaN.
     * Each list stays unset when its array is absent.
     */
    public static SingleSubRptEntry pramSingleSubrpt(String json) {
        SingleSubRptEntry commEntry = new SingleSubRptEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            JSONArray subArray = subObj.optJSONArray("goodClasses");
            if (null != subArray) {
                commEntry.good_list = new ArrayList<>();
                for (int i = 0; i < subArray.length(); i++) {
                    JSONObject subObj2 = subArray.optJSONObject(i);
                    SingleSubRptEntry ce = new SingleSubRptEntry();
                    ce.kid = myOptString(subObj2, "kid");
                    ce.knowledgeName = myOptString(subObj2, "knowledgeName");
                    ce.rightRate = subObj2.optDouble("rightRate", 0);
                    commEntry.good_list.add(ce);
                }
            }
            JSONArray subArray2 = subObj.optJSONArray("badClasses");
            if (null != subArray2) {
                commEntry.bad_list = new ArrayList<>();
                for (int i = 0; i < subArray2.length(); i++) {
                    JSONObject subObj2 = subArray2.optJSONObject(i);
                    SingleSubRptEntry ce = new SingleSubRptEntry();
                    ce.kid = myOptString(subObj2, "kid");
                    ce.knowledgeName = myOptString(subObj2, "knowledgeName");
                    ce.rightRate = subObj2.optDouble("rightRate", 0);
                    commEntry.bad_list.add(ce);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Summary count as an int, 0 when missing, and rate as a double, NaN when missing.
     */
    public static TjReportEntry pramTjSubrpt(String json) {
        TjReportEntry commEntry = new TjReportEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            commEntry.count = subObj.optInt("count");
            commEntry.rate = subObj.optDouble("rate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads count along with beatRate as a double and bestAchievement as text. The plain rate
     * field is not read here.
     */
    public static TjReportEntry pramTjSubrptZS(String json) {
        TjReportEntry commEntry = new TjReportEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            commEntry.count = subObj.optInt("count");
            commEntry.beatRate = subObj.optDouble("beatRate");
            commEntry.bestAchievement = subObj.optString("bestAchievement");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Newer exam history shape: per exam, the title, total, time, average, score line and class. A
     * subjects array gives score and averageScore, and its name key goes into subjectName.
     */
    public static MyTestNew pramHistoryAchiNew(String json) {
        MyTestNew myTest = new MyTestNew();
        try {
            myTest.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                myTest.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    MyTestNew mt1 = new MyTestNew();
                    mt1.title = myOptString(subObj, "title");
                    mt1.totalScore = myOptString(subObj, "totalScore");
                    mt1.etime = myOptString(subObj, "etime");
                    mt1.totalAverageScore = myOptString(subObj, "totalAverageScore");
                    mt1.scoreLine = myOptString(subObj, "scoreLine");
                    mt1.className = myOptString(subObj, "className");
                    JSONArray subJson = subObj.optJSONArray("subjects");
                    if (null != subJson) {
                        mt1.subjectInfo = new ArrayList<>();
                        for (int j = 0; j < subJson.length(); j++) {
                            JSONObject subObj2 = subJson.optJSONObject(j);
                            MyTestNew mt2 = new MyTestNew();
                            mt2.score = myOptString(subObj2, "score");
                            mt2.averageScore = myOptString(subObj2, "averageScore");
                            mt2.subjectName = myOptString(subObj2, "name");
                            mt1.subjectInfo.add(mt2);
                        }
                    }
                    myTest.list.add(mt1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myTest;
    }

    /**
     * Checkpoint list in which the student's progress sits in an optional studentStatus object.
     * When it is absent, pass keeps its default, and passTime and bestCount stay unset.
     */
    public static CheckPointEntry pramCheckPoint(String json) {
        CheckPointEntry commEntry = new CheckPointEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    CheckPointEntry cpe = new CheckPointEntry();
                    cpe.id = myOptString(subObj, "id");
                    cpe.title = myOptString(subObj, "title");
                    cpe.subjectId = myOptString(subObj, "subjectId");
                    cpe.subjectName = myOptString(subObj, "subjectName");
                    cpe.answerTime = myOptString(subObj, "answerTime");
                    cpe.totalScore = myOptString(subObj, "totalScore");
                    cpe.totalCount = myOptString(subObj, "totalCount");
                    cpe.effectiveBeginTime = myOptString(subObj, "effectiveBeginTime");
                    cpe.effectiveEndTime = myOptString(subObj, "effectiveEndTime");
                    JSONObject subJson = subObj.optJSONObject("studentStatus");
                    if (null != subJson) {
                        cpe.pass = subJson.optBoolean("pass");
                        cpe.passTime = myOptString(subJson, "passTime");
                        cpe.bestCount = myOptString(subJson, "bestCount");
                    }
                    commEntry.list.add(cpe);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads data.answer as a boolean, false when missing, and data.msg as text.
     */
    public static ZSanswerEntry pramZSans(String json) {
        ZSanswerEntry commEntry = new ZSanswerEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subJson = new JSONObject(json).optJSONObject("data");
            commEntry.answer = subJson.optBoolean("answer");
            commEntry.msg = subJson.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Exam overview from data, plus examinationQuestions: one entry per question type with its
     * type, typeName, count and score, all as strings.
     */
    public static ExaminationDetailEntry pramExaminaDetail(String json) {
        ExaminationDetailEntry commEntry = new ExaminationDetailEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject subObj = jsonObject.optJSONObject("data");
            // String.valueOf turns a missing data object into the text "null", so this call can
            // run before the null check.
            MLog.ce(String.valueOf(subObj));
            if (null != subObj) {
                commEntry.eid = myOptString(subObj, "eid");
                commEntry.title = myOptString(subObj, "title");
                commEntry.subjectName = myOptString(subObj, "subjectName");
                commEntry.answerTime = myOptString(subObj, "answerTime");
                commEntry.totalScore = myOptString(subObj, "totalScore");
                commEntry.totalCount = myOptString(subObj, "totalCount");
                JSONArray jsonArray = subObj.optJSONArray("examinationQuestions");
                if (null != jsonArray) {
                    commEntry.examinationQuestions = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject subJsobj = jsonArray.optJSONObject(i);
                        ExaminationDetailEntry de = new ExaminationDetailEntry();
                        de.type = myOptString(subJsobj, "type");
                        de.typeName = myOptString(subJsobj, "typeName");
                        de.count = myOptString(subJsobj, "count");
                        de.score = myOptString(subJsobj, "score");
                        commEntry.examinationQuestions.add(de);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Discover entries, each with its colours, flash settings and four pairs of normal and checked
     * image URLs, all as strings. flashStatus and isNewCount stay as text, and isBright is a
     * boolean that defaults to false.
     */
    public static DiscoverEntry pramDiscover(String json) {
        DiscoverEntry commEntry = new DiscoverEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    DiscoverEntry de = new DiscoverEntry();
                    de.code = myOptString(subObj, "code");
                    de.imgSrc = myOptString(subObj, "imgSrc");
                    de.name = myOptString(subObj, "name");
                    de.skinColour = myOptString(subObj, "skinColour");
                    de.flashColour = myOptString(subObj, "flashColour");
                    de.flashImg = myOptString(subObj, "flashImg");
                    de.flashStatus = myOptString(subObj, "flashStatus");
                    de.homePageImg = myOptString(subObj, "homePageImg");
                    de.checkedHomePageImg = myOptString(subObj, "checkedHomePageImg");
                    de.discoverImg = myOptString(subObj, "discoverImg");
                    de.checkedDiscoverImg = myOptString(subObj, "checkedDiscoverImg");
                    de.studyImg = myOptString(subObj, "studyImg");
                    de.checkedStudyImg = myOptString(subObj, "checkedStudyImg");
                    de.myImg = myOptString(subObj, "myImg");
                    de.checkedMyImg = myOptString(subObj, "checkedMyImg");
                    de.name = myOptString(subObj, "name");
                    de.isNewCount = myOptString(subObj, "isNewCount");
                    de.isBright = subObj.optBoolean("isBright");
                    commEntry.list.add(de);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Grades as gradeId and gradeName strings, read with plain optString.
     */
    public static GradeEntry pramGrade(String json) {
        GradeEntry commEntry = new GradeEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    GradeEntry ge = new GradeEntry();
                    ge.gradeId = subObj.optString("gradeId");
                    ge.gradeName = subObj.optString("gradeName");
                    commEntry.list.add(ge);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Wrong-question entries carrying both knowledge-point and catalog ids and names. id, xopCid,
     * xqsaId and xopTextbookId are ints that default to 0, and the rest are strings.
     */
    public static WrongSonEntry pramWrongSon(String json) {
        WrongSonEntry commEntry = new WrongSonEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    WrongSonEntry we = new WrongSonEntry();
                    we.id = subObj.optInt("id");
                    we.kpointId = myOptString(subObj, "kpointId");
                    we.kpointName = myOptString(subObj, "kpointName");
                    we.catalogId = myOptString(subObj, "catalogId");
                    we.catalogName = myOptString(subObj, "catalogName");
                    we.optionType = myOptString(subObj, "optionType");
                    we.source = myOptString(subObj, "source");
                    we.xopCid = subObj.optInt("xopCid");
                    we.xqsaId = subObj.optInt("xqsaId");
                    we.xopTextbookId = subObj.optInt("xopTextbookId");
                    we.createTime = myOptString(subObj, "createTime");
                    commEntry.list.add(we);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Plain list with no envelope, holding xopCid, subjectId and subjectName per subject.
     */
    public static List<FamousSubjectEntry> getFamousSubject(String json) {
        List<FamousSubjectEntry> list1 = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < njsonArray.length(); i++) {
                JSONObject subObj = njsonArray.optJSONObject(i);
                FamousSubjectEntry fs = new FamousSubjectEntry();
                fs.xopCid = subObj.optInt("xopCid");
                fs.subjectId = subObj.optString("subjectId");
                fs.subjectName = subObj.optString("subjectName");
                list1.add(fs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list1;
    }

    /**
     * Enveloped counterpart of getFamousSubject that also reads finishCount as text.
     */
    public static FamousSubjectEntry pramFamouSub(String json) {
        FamousSubjectEntry commEntry = new FamousSubjectEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            if (null != njsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < njsonArray.length(); i++) {
                    JSONObject subObj = njsonArray.optJSONObject(i);
                    FamousSubjectEntry fs = new FamousSubjectEntry();
                    fs.finishCount = subObj.optString("finishCount");
                    fs.subjectId = subObj.optString("subjectId");
                    fs.subjectName = subObj.optString("subjectName");
                    fs.xopCid = subObj.optInt("xopCid");
                    commEntry.list.add(fs);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Reads two parts of data. kpoints becomes a flat list of knowledge points, while catalogs
     * arrives as a flat array and is rebuilt into a tree. Each catalog is read with its id and
     * parentId; those with parentId 0 become roots, and merge hangs each node's children under it.
     * When data is present, both lists are non-null, and empty when their arrays are missing.
     */
    public static PointsCatlogsEntry pramPointCatlogs(String json) {
        PointsCatlogsEntry commEntry = new PointsCatlogsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
            if (null != jsonObject) {
                commEntry.kpoints = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("kpoints");
                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject subObj = jsonArray.optJSONObject(i);
                        PointsEntry pe = new PointsEntry();
                        pe.kpointId = subObj.optInt("kpointId");
                        pe.kpointName = myOptString(subObj, "kpointName");
                        commEntry.kpoints.add(pe);
                    }
                }
                commEntry.catalogs = new ArrayList<>();
                CatalogsEntry ce0 = null;
                // Every catalog is collected flat before any linking, and merge scans this whole
                // list. The tree therefore does not depend on whether a child comes before its
                // parent in the array.
                List<CatalogsEntry> tlsit0 = new ArrayList<>();
                JSONArray sonArray = jsonObject.optJSONArray("catalogs");
                if (null != sonArray) {
                    for (int i = 0; i < sonArray.length(); i++) {
                        JSONObject subObj = sonArray.optJSONObject(i);
                        CatalogsEntry ce = new CatalogsEntry();
                        ce.parentId = subObj.optInt("parentId");
                        ce.id = subObj.optInt("id");
                        ce.name = myOptString(subObj, "name");
                        ce.isLastStage = false;
                        tlsit0.add(ce);
                    }

                    List<CatalogsEntry> newtlsit0 = new ArrayList<>();

                    // With an empty catalogs array this step is skipped, and catalogs stays the
                    // empty list created above.
                    if (tlsit0.size() > 0) {
                        for (int ii = 0; ii < tlsit0.size(); ii++) {
                            ce0 = tlsit0.get(ii);
                            // parentId 0 marks a root. optInt also gives 0 when parentId is
                            // missing, so such a node becomes a root too.
                            if (ce0.parentId == 0) {
                                newtlsit0.add(ce0);
                            }
                        }
                        commEntry.catalogs = merge(tlsit0, newtlsit0);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * For each node in newCeList, scans the whole flat tlsit0 for nodes whose parentId equals that
     * node's id, recurses on them, and stores them in the node's list. Flat
     * {1,p0},{2,p1},{3,p2},{4,p0} with roots 1 and 4 gives 1 to [2] and 2 to [3], with empty lists
     * on 3 and 4. A node whose parentId matches no id and is not 0 is left out. The ids must form
     * a tree, or the recursion never ends.
     */
    public static List<CatalogsEntry> merge(List<CatalogsEntry> tlsit0, List<CatalogsEntry> newCeList) {
        for (int k = 0; k < newCeList.size(); k++) {
            CatalogsEntry ce1 = newCeList.get(k);
            List<CatalogsEntry> ceList = new ArrayList<>();
            for (int i = 0; i < tlsit0.size(); i++) {
                CatalogsEntry ce0 = tlsit0.get(i);
                if (ce1.id == ce0.parentId) {
                    ce0.isLastStage = false;
                    ceList.add(ce0);
                }
            }
            if (ceList.size() > 0) {
                // The recursion fills each child's own list before this node's list is assigned.
                // Its return value is not needed, because the children are changed in place.
                merge(tlsit0, ceList);
            }
            ce1.list = ceList;
        }
        return newCeList;
    }

    /**
     * One question from the data object. stem, options, answers and explanation are kept as raw
     * strings for the caller to parse, and qsaId is an int, 0 when missing.
     */
    public static QuestionsEntry pramWrongInfo(String json) {
        QuestionsEntry commEntry = new QuestionsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            if (null != subObj) {
                commEntry.id = myOptString(subObj, "id");
                commEntry.qsaId = subObj.optInt("qsaId");
                commEntry.kpoints = myOptString(subObj, "kpoints");
                commEntry.stem = myOptString(subObj, "stem");
                commEntry.options = myOptString(subObj, "options");
                commEntry.explanation = myOptString(subObj, "explanation");
                commEntry.answer = myOptString(subObj, "answer");
                commEntry.answers = myOptString(subObj, "answers");
                commEntry.studentAnswers = myOptString(subObj, "studentAnswers");
                commEntry.isCorrect = myOptString(subObj, "isCorrect");
                commEntry.optionType = myOptString(subObj, "optionType");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * type 0 reads kpointId and kpointName, and any other value reads catalogId and catalogName,
     * so each WrongEntry has only one pair set. With type 1, [{"catalogId":"5"}] gives one entry
     * with catalogId "5" and an empty catalogName.
     */
    public static WrongEntry pramWrong(String json, int type) {
        WrongEntry commEntry = new WrongEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json);
            JSONArray jsonArray = subObj.optJSONArray("data");
            if (null != jsonArray) {
                commEntry.list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject sonObj = jsonArray.optJSONObject(i);
                    WrongEntry de = new WrongEntry();
                    if (type == 0) {
                        de.kpointId = myOptString(sonObj, "kpointId");
                        de.kpointName = myOptString(sonObj, "kpointName");
                    } else {
                        de.catalogId = myOptString(sonObj, "catalogId");
                        de.catalogName = myOptString(sonObj, "catalogName");
                    }
                    commEntry.list.add(de);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * Per-subject solved and unsolved counts and xopCid as ints, plus subjectName. Returns a plain
     * list without reading the envelope.
     */
    public static List<WrongMe> getWrongMe(String json) {
        List<WrongMe> list1 = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray njsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < njsonArray.length(); i++) {
                JSONObject subObj = njsonArray.optJSONObject(i);
                WrongMe we = new WrongMe();
                we.unsolveCount = subObj.optInt("unsolveCount");
                we.solveCount = subObj.optInt("solveCount");
                we.xopCid = subObj.optInt("xopCid");
                we.subjectName = subObj.optString("subjectName");
                list1.add(we);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list1;
    }

    /**
     * Reads a practice task: taskId, 0 when missing, and the questions array, with each question
     * in the same field layout as pramWrongInfo. When data exists, list is set, empty if questions
     * is missing or empty.
     */
    public static QuestionsEntry pramQuestions(String json) {
        QuestionsEntry commEntry = new QuestionsEntry();
        try {
            commEntry.commEntry = pramCommJson(json);
            JSONObject subObj = new JSONObject(json).optJSONObject("data");
            if (null != subObj) {
                int taskId = subObj.optInt("taskId");
                List<QuestionsEntry> list = new ArrayList<>();
                JSONArray jsonArray = subObj.optJSONArray("questions");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject subsubObj = jsonArray.optJSONObject(i);
                        QuestionsEntry qe = new QuestionsEntry();
                        qe.id = myOptString(subsubObj, "id");
                        qe.qsaId = subsubObj.optInt("qsaId");
                        qe.kpoints = myOptString(subsubObj, "kpoints");
                        qe.stem = myOptString(subsubObj, "stem");
                        qe.options = myOptString(subsubObj, "options");
                        qe.explanation = myOptString(subsubObj, "explanation");
                        qe.answer = myOptString(subsubObj, "answer");
                        qe.answers = myOptString(subsubObj, "answers");
                        qe.studentAnswers = myOptString(subsubObj, "studentAnswers");
                        qe.isCorrect = myOptString(subsubObj, "isCorrect");
                        qe.optionType = myOptString(subsubObj, "optionType");
                        list.add(qe);
                    }
                }
                commEntry.taskId = taskId;
                commEntry.list = list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commEntry;
    }

    /**
     * 直播课程信息
     */
    public static LiveCourseEntry pramLiveCourseInfo(String json) {
        // Keeps data as raw text through myOptString: the JSON text of an object or array, or an
        // empty string when missing. Parsing it further is left to the caller.
        LiveCourseEntry liveCourseEntry = new LiveCourseEntry();
        try {
            liveCourseEntry.commEntry = pramCommJson(json);
            JSONObject jsonObject = new JSONObject(json);
            try {
                liveCourseEntry.data = myOptString(jsonObject, "data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveCourseEntry;
    }
}
