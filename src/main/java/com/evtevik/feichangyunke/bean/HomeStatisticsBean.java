/*
 * Groups five HomeStatisticsEntry values for a home-screen summary behind plain getters and
 * setters, with no logic beyond storing and returning each reference.
 */
package com.evtevik.feichangyunke.bean;

public class HomeStatisticsBean {
    /**
     * None of the five fields is initialized, so each getter returns null until its matching
     * setter has been called.
     */
    private HomeStatisticsEntry questionTest;
    private HomeStatisticsEntry checkpointTest;
    private HomeStatisticsEntry coursTest;
    private HomeStatisticsEntry hmeworkTest;
    private HomeStatisticsEntry uerrorBook;

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes to the entry are
     * seen by every other holder of this bean.
     */
    public HomeStatisticsEntry getQuestionTest() {
        return questionTest;
    }

    public void setQuestionTest(HomeStatisticsEntry questionTest) {
        this.questionTest = questionTest;
    }

    public HomeStatisticsEntry getCheckpointTest() {
        return checkpointTest;
    }

    public void setCheckpointTest(HomeStatisticsEntry checkpointTest) {
        this.checkpointTest = checkpointTest;
    }

    public HomeStatisticsEntry getCoursTest() {
        return coursTest;
    }

    public void setCoursTest(HomeStatisticsEntry coursTest) {
        this.coursTest = coursTest;
    }

    public HomeStatisticsEntry getHmeworkTest() {
        return hmeworkTest;
    }

    public void setHmeworkTest(HomeStatisticsEntry hmeworkTest) {
        this.hmeworkTest = hmeworkTest;
    }

    public HomeStatisticsEntry getUerrorBook() {
        return uerrorBook;
    }

    public void setUerrorBook(HomeStatisticsEntry uerrorBook) {
        this.uerrorBook = uerrorBook;
    }
}
