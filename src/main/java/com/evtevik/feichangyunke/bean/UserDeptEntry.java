package com.evtevik.feichangyunke.bean;

import java.util.List;

public class UserDeptEntry {

    /**
     * total : 1
     * message : 查询成功
     * data : [{"isBright":1,"flashStatus":0,"checkedDiscoverImg":null,"isNewCount":0,"myImg":null,"skinColour":null,"imgSrc":null,"code":null,"flashImg":null,"discoverImg":null,"checkedHomePageImg":null,"fkSubjectId":null,"checkedMyImg":null,"checkedStudyImg":null,"homePageImg":null,"flashColour":null,"studyImg":null}]
     * code : 200
     */

    public String message;
    public String code;
    public Integer total;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * isBright : 1
         * flashStatus : 0
         * checkedDiscoverImg : null
         * isNewCount : 0
         * myImg : null
         * skinColour : null
         * imgSrc : null
         * code : null
         * flashImg : null
         * discoverImg : null
         * checkedHomePageImg : null
         * fkSubjectId : null
         * checkedMyImg : null
         * checkedStudyImg : null
         * homePageImg : null
         * flashColour : null
         * studyImg : null
         */

        public Boolean isBright;
        public Integer flashStatus;
        public Object checkedDiscoverImg;
        public Integer isNewCount;
        public Object myImg;
        public Object skinColour;
        public Object imgSrc;
        public Object code;
        public String name;
        public Object flashImg;
        public Object discoverImg;
        public Object checkedHomePageImg;
        public Object fkSubjectId;
        public Object checkedMyImg;
        public Object checkedStudyImg;
        public Object homePageImg;
        public Object flashColour;
        public Object studyImg;
    }
}
