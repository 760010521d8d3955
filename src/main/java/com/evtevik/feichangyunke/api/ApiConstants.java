/*
 * Holds the addresses the app uses to reach its servers, plus one project type code, all as public
 * static final constants that cannot be reassigned. Most API endpoints and static HTML pages are
 * built by appending a relative path to URL_ROOT. The course catalogue group near the end is built
 * on URL_ROOT_YUNKE instead. A few services, such as version checking, banner statistics and the
 * storage prefix, use absolute addresses of their own. Every field is a compile-time constant, so
 * the Java compiler copies its value into each class that reads it; after changing a value,
 * recompile every caller, not only this class.
 */
package com.evtevik.feichangyunke.api;

/**
 * Describe: api
 */
public class ApiConstants {
    /**
     * This int is the only field here that is not an address. Like the strings, it is inlined at
     * compile time into each class that reads it, so a new value reaches only callers compiled
     * after the change.
     */
    public static final int PROJECT_TYPE = 4;//各个项目设定的type

    /**
     * This is the base for most constants below. It ends with a slash, so each appended path
     * starts without one. Adding a leading slash to a path would produce a double slash, and
     * dropping this trailing slash would join the host straight onto the path.
     */
    public static final String URL_ROOT = "https://app-server.example/"; //主域名地址
    /**
     * This second base is used within this class only by the JpClass constants further down. It
     * also ends with a slash and carries an explicit port, so those paths are joined to it the
     * same way paths are joined to URL_ROOT.
     */
    public static final String URL_ROOT_YUNKE = "http://203.0.113.10:88/";   //云课点播课堂  域名

    /**
     * This is an absolute address, not built from URL_ROOT, so changing the main root leaves
     * version checks pointing at the same server.
     */
    public static final String URL_CHECKVERSION = "https://version-server.example/prod-api/system/version/checkVersion"; //检测版本

    //************************************平台首页/*****************************************************//*
    public static final String URL_COLLECTIONRECOMMEND = URL_ROOT + "bsyx/api/collectionRecommend"; //收藏图片推荐类型
    /**
     * Each endpoint in this block is URL_ROOT plus a path under bsyx/api/. The concatenation uses
     * only constants, so the result is itself a compile-time constant string. Paired actions such
     * as collect and de-collect are separate paths rather than one URL with a flag.
     */
    public static final String URL_DECOLLECTIONRECOMMEND = URL_ROOT + "bsyx/api/deCollectionRecommend"; //取消收藏图片推荐类型
    /**
     * This finds comments on recommendations. URL_FINDCOMMENTCOURSES further down has the same
     * trailing note but a different path, and it serves comments on courses.
     */
    public static final String URL_FINDCOMMENTRECOMMEND = URL_ROOT + "bsyx/api/findCommentRecommend"; //查询评论
    public static final String URL_COMMENTRECOMMEND = URL_ROOT + "bsyx/api/commentRecommend"; //评论
    public static final String URL_FABULOUSRECOMMEND = URL_ROOT + "bsyx/api/fabulousRecommend"; //是否点赞
    public static final String URL_DEFABULOUSRECOMMEND = URL_ROOT + "bsyx/api/deFabulousRecommend"; //取消是否点赞
    public static final String URL_FINDHELPS = URL_ROOT + "bsyx/api/findHelps"; //帮助
    public static final String URL_GETHELPINFO = URL_ROOT + "bsyx/api/getHelpInfo"; //获取帮助信息
    /**
     * Setting, updating and resetting a password are three distinct paths, and each has its own
     * verification-code endpoint a few lines below. Swapping one constant for another reaches a
     * different server action even where the notes look alike.
     */
    public static final String URL_SETPASSWORDE = URL_ROOT + "bsyx/api/setPassword"; //设置密码
    public static final String URL_UPDATEPASSWORDE = URL_ROOT + "bsyx/api/updatePassword"; //更新密码
    public static final String URL_RESETPASSWORD = URL_ROOT + "bsyx/api/resetPassword"; //重置密码
    /**
     * There are two login paths: loginByPhone and loginByPhoneCode on the next line.
     * URL_GETLOGINCODE below is a third, separate path used for the code request itself.
     */
    public static final String URL_LOGINBYPHONE = URL_ROOT + "bsyx/api/loginByPhone"; //账号登录
    public static final String URL_LOGINBYPHONECODE = URL_ROOT + "bsyx/api/loginByPhoneCode"; //账号登录手机验证码登录
    public static final String URL_GETFORGETPASSWORDCODE = URL_ROOT + "bsyx/api/getForgetPasswordCode"; //忘记密码获取验证码
    public static final String URL_GETSETPASSWORDCODE = URL_ROOT + "bsyx/api/getSetPasswordCode"; //设置密码获取验证码
    public static final String URL_GETUPDATEPASSWORDCODE = URL_ROOT + "bsyx/api/getUpdatePasswordCode"; //修改密码获取验证码
    public static final String URL_GETLOGINCODE = URL_ROOT + "bsyx/api/getLoginCode"; //登录获取验证码
    public static final String URL_SEARCHFOR = URL_ROOT + "bsyx/api/searchFor"; //搜索
    public static final String URL_DISCOVERLIST = URL_ROOT + "bsyx/api/discoverList"; //发现列表
    public static final String URL_GETCATEGORYS = URL_ROOT + "bsyx/api/getCategorys"; //获取应用分类
    public static final String URL_LISTBANNERST = URL_ROOT + "bsyx/api/listBanners"; //轮播图列表
    public static final String URL_FINDCOMMENTCOURSES = URL_ROOT + "bsyx/api/findCommentCourses"; //查询评论
    public static final String URL_COMMENTCOURSES = URL_ROOT + "bsyx/api/commentCourses"; //评论
    /**
     * The like and unlike endpoints for courses mirror the pair for recommendations above, under
     * their own paths.
     */
    public static final String URL_FABULOUSCOURSES = URL_ROOT + "bsyx/api/fabulousCourses"; //是否点赞
    public static final String URL_DEFABULOUSCOURSES = URL_ROOT + "bsyx/api/deFabulousCourses"; //取消是否点赞
    /**
     * isLiveCourse is a separate path from the viewing and play-end endpoints that follow.
     */
    public static final String URL_IS_LIVE_COURSE = URL_ROOT + "bsyx/api/isLiveCourse"; //回放直播课
    public static final String URL_VEWCOURSES = URL_ROOT + "bsyx/api/vewCourses"; //观看课程
    public static final String URL_PLAY_END = URL_ROOT + "bsyx/api/coursePlayEndDate"; //结束播放
    /**
     * The next constant is this same path with ByNowDay appended. The two are distinct endpoints,
     * not one endpoint with a parameter.
     */
    public static final String URL_USCHOOLHISTORYSCHEDULEANDTOTAL = URL_ROOT + "bsyx/api/UschoolHistoryScheduleandTotal"; //全部课程
    public static final String URL_USCHOOLHISTORYSCHEDULEANDTOTALBYNOWDAY = URL_ROOT + "bsyx/api/UschoolHistoryScheduleandTotalByNowDay"; //当日课程
    public static final String URL_TIMETABLELIST = URL_ROOT + "bsyx/api/timetableList"; //获取课表
    public static final String URL_LISTSTUDENTCLASS = URL_ROOT + "bsyx/api/listStudentClass"; //获取学生带班课程
    public static final String URL_DELMESSAGE = URL_ROOT + "bsyx/api/delMessage"; //删除消息
    public static final String URL_LISTMESSAGECOUNT = URL_ROOT + "bsyx/api/listMessageCount"; //消息列表数量
    public static final String URL_LISTMESSAGEBYPAGE = URL_ROOT + "bsyx/api/listMessageByPage"; //消息列表
    public static final String URL_GETSYSTEMTIMESTAMP = URL_ROOT + "bsyx/api/getSystemTimestamp"; //获取系统时间
    public static final String URL_RELEVANTCOURSES = URL_ROOT + "bsyx/api/relevantCourses"; //相关课程
    /**
     * Collections come in two families: plain courses and the Biz variants. Each family has its
     * own list, add and remove paths, so code using one family must keep to that family's three
     * constants.
     */
    public static final String URL_MYCOLLECTIONCOURSES = URL_ROOT + "bsyx/api/myCollectionCourses"; //我的收藏
    public static final String URL_MYCOLLECTIONBIZCOURSES = URL_ROOT + "bsyx/api/myCollectionBizCourses"; //我的收藏(课程log)
    public static final String URL_COLLECTIONCOURSES = URL_ROOT + "bsyx/api/collectionCourses"; //收藏课程
    public static final String URL_COLLECTIONBIZCOURSES = URL_ROOT + "bsyx/api/collectionBizCourses"; //收藏课程(课程log)
    public static final String URL_DECOLLECTIONCOURSES = URL_ROOT + "bsyx/api/deCollectionCourses"; //取消收藏课程
    public static final String URL_DECOLLECTIONBIZCOURSES = URL_ROOT + "bsyx/api/deCollectionBizCourses"; //取消收藏课程log
    /**
     * The recommendation constants from here to URL_GETRECOMMENDDETAIL are separate paths. They
     * cover all categories, categories, type, type tree, plain and paged lists, and detail. The
     * paged list is its own path rather than the plain list with a page argument.
     */
    public static final String URL_FINDALLRECOMMENDCATEGORYS = URL_ROOT + "bsyx/api/findAllRecommendCategorys";//智能课程推荐分类
    public static final String URL_FINDRECOMMENDCATEGORYS = URL_ROOT + "bsyx/api/findRecommendCategorys";//推荐分类
    public static final String URL_GETRECOMMENDTYPE = URL_ROOT + "bsyx/api/getRecommendType";//推荐类型
    public static final String URL_GETRECOMMENDTYPETREE = URL_ROOT + "bsyx/api/getRecommendTypeTree";//智能课程推荐分类树
    public static final String URL_LISTRECOMMENDS = URL_ROOT + "bsyx/api/listRecommends";//推荐分类列表
    public static final String URL_LISTRECOMMENDSBYPAGE = URL_ROOT + "bsyx/api/listRecommendsByPage";//推荐分类列表分页
    public static final String URL_GETRECOMMENDDETAIL = URL_ROOT + "bsyx/api/getRecommendDetail";//推荐详情


    /**
     * This points to a static HTML page rather than an API endpoint. These pages sit under
     * bsyx/statics/html/ on the same root, so they move along with URL_ROOT. URL_TJXQHTML and
     * URL_XXXQHTML share a trailing note but name different pages.
     */
    public static final String URL_TJXQHTML = URL_ROOT + "bsyx/statics/html/tjxq.html";  //推荐课程详情
    public static final String URL_XXXQHTML = URL_ROOT + "bsyx/statics/html/xxxq.html";  //推荐课程详情
    /**
     * This is the share variant of the detail page above, as a separate HTML file on the same
     * root.
     */
    public static final String URL_TJXQSHARE = URL_ROOT + "bsyx/statics/html/tjxqShare.html";  //推荐课程详情分享

    public static final String URL_TJKCHTML = URL_ROOT + "bsyx/statics/html/tjkc.html";  //推荐课程
    public static final String URL_CKHKHTML = URL_ROOT + "bsyx/statics/html/ckhk.html";  //查看回顾

    public static final String URL_CZXQHTML = URL_ROOT + "bsyx/statics/html/czxq.html";  //作息
    /**
     * This is an absolute address on a separate statistics host. Unlike the neighbouring HTML
     * pages, it does not change with URL_ROOT.
     */
    public static final String URL_CLICKBANNSER = "https://stats-server.example/index/index/bannerclicktotal.html";  //数据统计

    /**
     * The message detail page is one more static HTML path under the same statics directory.
     */
    public static final String URL_MSGDETAILHTML = URL_ROOT + "bsyx/statics/html/xxzyxq.html";  //消息

    /**
     * The wrong-question book constants run from subject to chapter to knowledge point to detail,
     * each under its own bsyx/api/ path. The constant name and the path's last segment differ
     * here, so search by the path when tracing server calls.
     */
    public static final String URL_WRONG_TOPIC = URL_ROOT + "bsyx/api/mistakesSubject"; //获取错题本的科目
    public static final String URL_MISTAKESCHAPTER = URL_ROOT + "bsyx/api/mistakesChapter"; //获取错题本的章节
    public static final String URL_MISTAKESKNOWLEDGE = URL_ROOT + "bsyx/api/mistakesKnowledge"; //获取错题本的知识点
    public static final String URL_MISTAKESQUESTIONDETAILS = URL_ROOT + "bsyx/api/mistakesQuestionDetails"; //获取错题详细
    public static final String URL_ADDMISTAKESQUESTION = URL_ROOT + "bsyx/api/addMistakesQuestion"; //添加错题
    /**
     * This is the paged query for wrong questions, distinct from the add endpoint on the line
     * above.
     */
    public static final String URL_GETMISTAKESQUESTIONSBYPAGE = URL_ROOT + "bsyx/api/getMistakesQuestionsByPage"; //分页查询错题


    /**
     * ****************学科党***************************
     */
    //登录
    public static final String URL_SYCP_LOGIN = "http://partner-portal.example/dingzhi/portal/login.aspx?uid=";
    //注册
    public static final String URL_SYCP_REGISTER = "http://partner-portal.example/dingzhi/portal/ajax.aspx?func=User&uid=";

    //第一次注册获取知道
    public static final String URL_SYCP_DEPT = URL_ROOT + "bsyx/api/menuDept";


    //****************************自主约考*************************************************

    public static final String URL_TOPICEXAMINATIONHISTORYSCHEDULEE = URL_ROOT + "bsyx/system/topicExamination/historySchedule"; //学期计划详情查询
    /**
     * The self-scheduled exam endpoints live under bsyx/system/topicExamination/ rather than
     * bsyx/api/. They sit in a different path tree on the same root.
     */
    public static final String URL_SELECTEXAMINATION = URL_ROOT + "bsyx/system/topicExamination/selectExamination"; //跳转考试页面
    public static final String URL_GETWRONGQUESTIONLIST = URL_ROOT + "bsyx/system/topicExamination/getWrongQuestionList"; //获取真题重测的题目
    public static final String URL_GETPRIMARYPAPER = URL_ROOT + "bsyx/system/topicExamination/getPrimaryPaper"; //第一次获取考试数据

    //************************************班级圈  start******************************************
    public static final String URL_GETJOINSTATUS = URL_ROOT + "bsyx/api/getJoinStatus"; //获取学生班级号

    //************************************班级圈  end******************************************

    //************************************课后作业  start******************************************
    public static final String URL_HISTORYWORK = URL_ROOT + "bsyx/api/historyWork"; //循环作业集合（包含全部循环作业）

    /**
     * This path ends in historySchedule under bsyx/api/. URL_TOPICEXAMINATIONHISTORYSCHEDULEE has
     * the same final segment under bsyx/system/topicExamination/, so the two are different
     * endpoints.
     */
    public static final String URL_HISTORYSCHEDULEE = URL_ROOT + "bsyx/api/historySchedule"; // 循环作业详情（单个循环作业）
    public static final String URL_VIEWOFFLINEWORK = URL_ROOT + "bsyx/api/viewOfflineWork"; // 查看循环作业
    public static final String URL_LISTFINISHINCLASSTESTBYPAGE = URL_ROOT + "bsyx/api/listFinishInClassTestByPage"; // 已完成作业
    public static final String URL_COMPLETEOFFLINEWORK = URL_ROOT + "bsyx/api/completeOfflineWork"; // 线下完成循环作业
    /**
     * The constant name ends in R while the path is videoReport; the path is what the server sees.
     */
    public static final String URL_VIDEOREPORTR = URL_ROOT + "bsyx/api/videoReport"; // 上传听课情况




    //************************************课后作业  end******************************************

    //************************************我的成绩  start******************************************
    public static final String URL_QUERYEXAMSTATISTICS = URL_ROOT + "bsyx/api/queryExamStatistics"; //获取真题重测考试信息
    /**
     * This histogram endpoint is separate from ME_TEST_GET_CHART a few lines down, which uses
     * getHistogram.
     */
    public static final String URL_QUERYGRAPHSTATISTICS = URL_ROOT + "bsyx/api/queryGraphStatistics"; //获取测评报告直方图
    /**
     * The ME_ prefix does not change how these constants are built. They use the same root and the
     * same bsyx/api/ scheme as the URL_ constants.
     */
    public static final String ME_TOSCORE = URL_ROOT + "bsyx/api/toScore"; //获取科目列表
    /**
     * This resolves to the same string as URL_GETGRADE in the graded exam group, so both names
     * reach one endpoint despite their different notes.
     */
    public static final String ME_GET_GRADE = URL_ROOT + "bsyx/api/getGrade"; //获取年级
    public static final String ME_INPUT_TEST = URL_ROOT + "bsyx/api/addScore"; //录入成绩
    public static final String ME_TEST_LIST = URL_ROOT + "bsyx/api/listTestReportByPage"; //成绩报告列表分页
    public static final String ME_TEST_GET_SUBJECT = URL_ROOT + "bsyx/api/getSubject"; //获取科目
    public static final String ME_TEST_GET_CHART = URL_ROOT + "bsyx/api/getHistogram"; //获取成绩直方图
    public static final String ME_GROWTH_RECORD_ADD = URL_ROOT + "bsyx/api/addGrowthRecord"; //添加成长记录
    /**
     * Growth records have add, paged list, details and delete paths. The list endpoint is paged by
     * path name, with no separate unpaged variant in this class.
     */
    public static final String ME_GROWTH_RECORD_LIST = URL_ROOT + "bsyx/api/listGrowthRecordByPage"; //成长记录列表分页
    public static final String URL_GROWTHRECORDDETAILS = URL_ROOT + "bsyx/api/growthRecordDetails"; //成长记录详情
    public static final String URL_DELGROWTHRECORD = URL_ROOT + "bsyx/api/delGrowthRecord"; //删除成长记录



    //************************************我的成绩  end******************************************

    //************************************学情诊断  start******************************************
    public static final String URL_LEARNINFORMATION = URL_ROOT + "bsyx/api/learnInformation"; //学情诊断页面接口，本期只做基础数据的展示
    /**
     * Reading and updating learning information are two separate paths: learnInformation above and
     * updateLearnInformation here.
     */
    public static final String URL_UPDATELEARNINFORMATION = URL_ROOT + "bsyx/api/updateLearnInformation"; //更新学习信息

    /**
     * This has the same string as URL_GET_ALL_MAIN_STATISTICS in the live broadcast group, so
     * either name reaches the same endpoint.
     */
    public static final String URL_ALLMAINSTATISTICS = URL_ROOT + "bsyx/api/allMainStatistics"; //全科目四维分析
    public static final String URL_ALLSUBJECTRIGHTS = URL_ROOT + "bsyx/api/allSubjectRights"; //全科目四维正确率统计
    /**
     * This is a distinct path from allMainStatistics two lines up. The extra StudentsPc suffix
     * makes it a separate endpoint.
     */
    public static final String URL_ALLMAINSTATISTICSSTUDENTSPC = URL_ROOT + "bsyx/api/allMainStatisticsStudentsPc"; //全科目四维得分率分析
    public static final String URL_CHECKPOINTMAINSTATISTICS = URL_ROOT + "bsyx/api/checkpointMainStatistics"; //全科目四维考点分析
    public static final String URL_GETSUBJECTRIGHT = URL_ROOT + "bsyx/api/getSubjectRight"; //获取学生做题正确率排名


    //************************************学情诊断  end******************************************

    //************************************个人中心  start******************************************
    public static final String URL_BASICINFORMATION = URL_ROOT + "bsyx/api/basicInformation"; //获取学生的基本信息
    /**
     * Basic, personal and parents information are three separate read paths. Updates go through
     * updateBasicInformation and updateFaceInformation below.
     */
    public static final String URL_PERSONALINFORMATION = URL_ROOT + "bsyx/api/personalInformation"; //获取个人信息
    public static final String URL_PARENTSINFORMATION = URL_ROOT + "bsyx/api/parentsInformation"; //获取家长信息
    public static final String URL_UPDATEBASICINFORMATION = URL_ROOT + "bsyx/api/updateBasicInformation"; //根据studentId更新学生的基本信息
    public static final String URL_UPDATEFACEINFORMATION = URL_ROOT + "bsyx/api/updateFaceInformation"; //修改头像
    /**
     * This is a general upload path on the main root. It is distinct from URL_POST_UPLOAD_ANSWER
     * in the xueke group, which has its own path.
     */
    public static final String URL_UPLOAD = URL_ROOT + "bsyx/api/upload"; //上传文件
    public static final String URL_LOOKBACK = URL_ROOT + "bsyx/api/lookBack"; //获取回顾
    public static final String URL_REEPORTRESULT = URL_ROOT + "bsyx/api/reportResult"; //提交报告结果
    public static final String URL_TESTSUBMIT = URL_ROOT + "bsyx/api/testSubmit"; //提交问卷调查结果
    public static final String URL_INCLASSTESTSUBMITS = URL_ROOT + "bsyx/api/inClassTestSubmit"; //提交课堂测试
    public static final String URL_NOTSOLVEDQUESTION = URL_ROOT + "bsyx/api/notSolvedQuestion"; //获取未解决的题目
    public static final String URL_SOLVEDQUESTION = URL_ROOT + "bsyx/api/solvedQuestion"; //标记题目为解决
    public static final String URL_MYCOLLECTIONRECOMMEND = URL_ROOT + "bsyx/api/myCollectionRecommend"; //我的收藏课程
    /**
     * checkQuestion, findQuestions and getResolve are three separate paths. This class imposes no
     * order between them; any required order comes from the server.
     */
    public static final String URL_CHECKQUESTION = URL_ROOT + "bsyx/api/checkQuestion"; //判断是否全部完成理由
    public static final String URL_FINDQUESTIONS = URL_ROOT + "bsyx/api/findQuestions"; //提交学习失败未解决的问题
    public static final String URL_GETRESOLVE = URL_ROOT + "bsyx/api/getResolve"; //获取所有原因
    public static final String URL_FACERECOGNITIONINFORMATION = URL_ROOT + "bsyx/api/faceRecognitionInformation"; //录入人脸信息
    public static final String URL_CHECKCHANGEPHONECODE = URL_ROOT + "bsyx/api/checkChangePhoneCode"; //发送短信验证码
    /**
     * Only the path is defined here. The date window described in the note is not computed
     * anywhere in this class.
     */
    public static final String URL_GETWORKCALENDARDATA = URL_ROOT + "bsyx/api/getWorkCalendarData"; //循环计划历史按月返回前90天或者后90天的数据

    //************************************个人中心  end******************************************

    //************************************用户协议  start******************************************
    public static final String URL_PRIVACYAGREEMENT = URL_ROOT + "bsyx/api/privacyAgreement"; //隐私协议


    //************************************用户协议  end********************************************

    //************************************申请请假  start******************************************

    public static final String URL_ASKFORLEAVE = URL_ROOT + "bsyx/api/askForLeave"; //申请请假接口

    //************************************申请请假 end********************************************

    //************************************上课日历  start********************************************

    public static final String URL_GETCOURSECALENDARDATA = URL_ROOT + "bsyx/api/getCourseCalendarData"; //查询上课日历详情
    /**
     * The logout path is placed among the class calendar constants. The banner comments only group
     * lines, so where a constant sits has no effect on its value.
     */
    public static final String URL_LOGIN_OUT = URL_ROOT + "bsyx/api/loginOut"; //退出登录
    //************************************上课日历  end********************************************

    //************************************等级考试  start********************************************
    public static final String URL_GETGRADE = URL_ROOT + "bsyx/api/getGrade"; //获取等级
    /**
     * Verifying a code (checkCode) and requesting one (recode, further down) are separate paths.
     */
    public static final String URL_CHECKCODE = URL_ROOT + "bsyx/api/checkCode"; //验证验证码
    public static final String URL_GETTESTINGREPORT = URL_ROOT + "bsyx/api/getTestingReport"; //获取测评结果
    public static final String URL_VERIFY_GRADUTAE = URL_ROOT + "bsyx/api/verifyGraduate"; //是否达到测评毕业资格
    public static final String URL_GETEXCELLENTCOURSESDETAIL = URL_ROOT + "bsyx/api/getExcellentCoursesDetail"; //精品课程详情
    /**
     * This constant has the same note as the line above but names a different path,
     * getExaminationDetail.
     */
    public static final String URL_GETEXAMINATIONDETAIL = URL_ROOT + "bsyx/api/getExaminationDetail"; //精品课程详情
    public static final String URL_RECODE = URL_ROOT + "bsyx/api/recode"; //获取验证码


    //************************************等级考试  end********************************************

    //************************************在线直播  start********************************************

    public static final String URL_SUBJECTSTATISTICS = URL_ROOT + "bsyx/api/subjectStatistics"; //按科目统计测验详情
    /**
     * This has the same string as URL_GET_SUBJECT_STATISTICS below, so both names reach one
     * endpoint.
     */
    public static final String URL_SINGLETYPESTATISTICS = URL_ROOT + "bsyx/api/singleTypeStatistics"; //单道题型统计
    public static final String URL_SUBTYPESTATISTICS = URL_ROOT + "bsyx/api/subTypeStatistics"; //子知识点统计详情
    public static final String URL_FINDCHECKPOINTINFOSO = URL_ROOT + "bsyx/api/findCheckpointInfos"; //查询考点详情
    public static final String URL_FINDQUESTIONTYPESTATISTICS = URL_ROOT + "bsyx/api/findQuestionTypeStatistics"; //按题型统计
    public static final String URL_LISTEXCELLENTCOURSES = URL_ROOT + "bsyx/api/listExcellentCourses"; //精品课程列表
    /**
     * The paged excellent-course list is a separate path from the plain list on the line above.
     */
    public static final String URL_LISTEXCELLENTCOURSESBYPAGE = URL_ROOT + "bsyx/api/listExcellentCoursesByPage"; //精品课程列表分页获取
    public static final String URL_GET_ALL_MAIN_STATISTICS = URL_ROOT + "bsyx/api/allMainStatistics"; //全科目四维分析
    public static final String URL_LISTINCLASSTESTBYPAGE = URL_ROOT + "bsyx/api/listInClassTestByPage"; //课堂测试
    public static final String URL_INCLASSTESTDETAILS = URL_ROOT + "bsyx/api/inClassTestDetails"; //课堂测试详情


    /**
     * This duplicates URL_SUBJECTSTATISTICS exactly, so changing one of the two leaves the other
     * pointing at the old path.
     */
    public static final String URL_GET_SUBJECT_STATISTICS = URL_ROOT + "bsyx/api/subjectStatistics"; //自由试卷答对题目数量统计
    public static final String URL_GETHISTORYSCHEDULESUBJECT = URL_ROOT + "bsyx/api/getHistoryScheduleSubject"; //历史计划科目


    //************************************在线直播 end******************************************

    //************************************课后诊疗  start********************************************

    public static final String URL_CZXQFX = URL_ROOT + "bsyx/api/czxqfx"; //错题详情解析
    /**
     * Both analysis paths here sit under bsyx/api/ on the main root.
     */
    public static final String URL_LXBGFX = URL_ROOT + "bsyx/api/lxbgfx"; //练习报告
    /**
     * This is an absolute prefix on an object storage host, not built from URL_ROOT. It ends with
     * a slash, so any path appended to it should not begin with one.
     */
    public static final String URL_KCHKADDRESS = "http://cqoss.xstore.ctyun.cn/nas/";    //错题练习


    /////////////////////////////////////////

    public static final String URL_GETSERIESCLASSLIST = URL_ROOT_YUNKE + "api/JpClass/list"; // 精品课列表
    /**
     * The JpClass constants use URL_ROOT_YUNKE and an api/JpClass/ path rather than bsyx/api/.
     * Moving URL_ROOT leaves all six unchanged.
     */
    public static final String URL_GETSERIESCLASSDETAIL = URL_ROOT_YUNKE + "api/JpClass/detail"; // 精品课详情：
    public static final String URL_GETSERIESCLASSCATEGORY = URL_ROOT_YUNKE + "api/JpClass/category";  // 精品课分类
    public static final String URL_GETSERIESCLASSCSUBJECT = URL_ROOT_YUNKE + "api/JpClass/subject";  // 精品课分类下的科目
    public static final String URL_GETCLASSDETAIL = URL_ROOT_YUNKE + "api/JpClass/chapterchildren";  // 精品课科目和章节
    public static final String URL_GETONELASSDETAIL = URL_ROOT_YUNKE + "api/JpClass/chapter";  // 精品课一个章节


    /**
     * From here on, the constants are built on URL_ROOT again.
     */
    public static final String URL_GETALLSUBJECT = URL_ROOT + "bsyx/api/getAllSubject";  //获取所有科目
    public static final String URL_GETALLCLASSIFYBYSUBJECT = URL_ROOT + "bsyx/api/getAllClassifyBySubject";  //获取科目所有版本
    public static final String URL_GETALLINFOBYCLASSIFY = URL_ROOT + "bsyx/api/getAllInfoByClassify";  //获取版本下所有章节
    public static final String URL_GETALLCHAPTERSBYINFO = URL_ROOT + "bsyx/api/getAllChaptersByInfo";  //获取章节下所有知识点
    /**
     * The knowledge lookups form a chain: subject, then classify, then info, then chapters or
     * knowledge. Each step is its own path, which callers feed with results from the previous
     * step.
     */
    public static final String URL_GETALLKNOWLEDGEBYCHAPTER = URL_ROOT + "bsyx/api/getAllKnowledgeByChapter";  //获取父级下所有子级知识点
    public static final String URL_GETALLKNOWLEDGEBYINFO = URL_ROOT + "bsyx/api/getAllKnowledgeByInfo";  //获取怕喊下所有父级知识点
    public static final String URL_GETALLCHILDBYCHAPTER = URL_ROOT + "bsyx/api/getAllChildByChapter";  //获取章下所有知识点
    public static final String URL_GETCOURSEQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getCourseQuestionByKnowledge";  //获取课堂题目数据
    /**
     * The autonomous and famous paper groups are built in parallel. Each has a subject, a
     * by-chapter and a by-knowledge path, differing only in the Autonomous/Auto versus Famous
     * segment.
     */
    public static final String URL_GETALLAUTONOMOUSSUBJECT = URL_ROOT + "bsyx/api/getAllAutonomousSubject";  //获取所有自主试卷科目数据
    public static final String URL_GETAUTOQUESTIONBYCHAPTER = URL_ROOT + "bsyx/api/getAutoQuestionByChapter";  //获取根据自主试卷版本组卷路由
    public static final String URL_GETAUTOQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getAutoQuestionByKnowledge";  //获取根据知识点自主试卷组卷路由
    public static final String URL_GETALLFAMOUSSUBJECT = URL_ROOT + "bsyx/api/getAllFamousSubject";  //获取所有名师试卷科目数据
    public static final String URL_GETFAMOUSQUESTIONBYCHAPTER = URL_ROOT + "bsyx/api/getFamousQuestionByChapter";  //获取根据名师试卷版本组卷路由
    public static final String URL_GETFAMOUSQUESTIONBYKNOWLEDGE = URL_ROOT + "bsyx/api/getFamousQuestionByKnowledge";  //获取根据知识点名师试卷组卷路由





    /**
     * ****************************************************************学课****************************************************************************
     */
    //根据id查错题
    public static final String URL_GET_QUSETION = URL_ROOT + "bsyx/api/xueke/getQuestion?qsaId=";
    //获取解决后的错题（保存）
    public static final String URL_GET_ADD_ERROR = URL_ROOT + "bsyx/api/xueke/addWrongQuestion?qsaId=";
    //批量提交错题的解决方式
    public static final String URL_GET_UPDATESOLVE = URL_ROOT + "bsyx/api/xueke/updateSolve?id=";
    //获取错题详情
    public static final String URL_GET_CATALOGS = URL_ROOT + "bsyx/api/xueke/getCatalogs?solve=";
    /**
     * This constant, like the xueke constants above it that end in an equals sign, stops at an
     * empty query value. Callers must append the value, URL-encoded where needed, to form a
     * complete request. Any further parameter then needs an ampersand, since the question mark is
     * already present. The remaining xueke constants carry no query string.
     */
    public static final String URL_GET_KPOINTS = URL_ROOT + "bsyx/api/xueke/getKpoints?solve=";
    //获取错题信息
    public static final String URL_GET_WRONG_QUESTIONS = URL_ROOT + "bsyx/api/xueke/getWrongQuestions";
    //获取课程作业
    public static final String URL_GET_TASK = URL_ROOT + "bsyx/api/xueke/getTask";
    //批量提交错题的完成情况
    public static final String URL_GET_TASKREMAINDERCOUNT = URL_ROOT + "bsyx/api/xueke/getTaskRemainderCount";
    //学课统计接口
    public static final String URL_GET_CATALOG_AND_KPIOT = URL_ROOT + "bsyx/api/xueke/getCatalogAndKpoint";
    //获取错题科目
    public static final String URL_GET_WRONGSUBJECT = URL_ROOT + "bsyx/api/xueke/getWrongSubject";
    //获取教材和版本
    public static final String URL_GET_TEXT_BOOK_VERSION = URL_ROOT + "bsyx/api/xueke/getTextbookVersion";
    //获取教材和版本对应的内容
    public static final String URL_GET_TEXT_BOO = URL_ROOT + "bsyx/api/xueke/getTextbook";
    //上传作业答案
    public static final String URL_POST_UPLOAD_ANSWER = URL_ROOT + "bsyx/api/xueke/uploadTaskAnswer";
    /**
     * 根据八档知识点id查询组卷题的具体版本
     */
    public static final String URL_GETQUESTIONBANKREPORT = URL_ROOT + "bsyx/api/getQuestionBankReport";

}
