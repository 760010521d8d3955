/*
 * Read-only holder of a Gson-parsed exam report: two lists at the top, and each Examination
 * carries its own per-subject Subject list that repeats the exam id. The fields are private with
 * no setters, so only reflection-based parsing fills them, and any key missing from the JSON
 * leaves its field null.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * The exam report, read with Gson (the field names are the JSON keys): the chart points and the exams,
 * each exam with its subject scores.
 */
public class ExaminationEntry {
    private List<ExaminationSumEntry> selectSumScoreVos;
    private List<Examination> selectExaminationAllVos;

    /**
     * Returns the list as parsed, or null when the reply had no such key, so check for null before
     * iterating.
     */
    public List<ExaminationSumEntry> getSelectSumScoreVos() {
        return selectSumScoreVos;
    }

    public List<Examination> getSelectExaminationAllVos() {
        return selectExaminationAllVos;
    }

    public static class Examination {
        private String xkwExaminationId;
        private String examName;
        private String subjectName;
        /**
         * Scores and averages are kept as strings, so charting or comparing them needs parsing
         * first.
         */
        private String sumScore;
        private String updateTime;
        private String className;
        private String classAvg;
        private String gradeAvg;
        /**
         * Gson matches this field by its exact spelling, so renaming it would leave the list null.
         */
        private List<Subject> selectSocoreBySubjectVo;

        public String getXkwExaminationId() {
            return xkwExaminationId;
        }

        public String getExamName() {
            return examName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSumScore() {
            return sumScore;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getClassName() {
            return className;
        }

        public String getClassAvg() {
            return classAvg;
        }

        public String getGradeAvg() {
            return gradeAvg;
        }

        public List<Subject> getSelectSocoreBySubjectVo() {
            return selectSocoreBySubjectVo;
        }

        public static class Subject {
            private String xkwExaminationId;
            private String subjectName;
            private String subjectScore;

            public String getXkwExaminationId() {
                return xkwExaminationId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectScore() {
                return subjectScore;
            }
        }
    }
}
