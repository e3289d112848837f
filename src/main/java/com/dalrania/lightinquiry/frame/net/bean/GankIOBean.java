package com.dalrania.lightinquiry.frame.net.bean;

import java.util.List;

/**
 * Reply of the public test list api/data/Android/10/1: results with their authors.
 */
public class GankIOBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String who;

        public String getWho() {
            return who;
        }
    }
}
