/*
 * Maps a grade result into a list of GradeBean levels kept under the key grade rather than data.
 * name and num have getters only, while speed, maxSpeed and showLv also have setters, so callers
 * can change those on a parsed level.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/getGrade: the grade levels.
 */
public class GetGradeBean extends NetBean {
    private List<GradeBean> grade;

    public List<GradeBean> getGrade() {
        return grade;
    }

    public static class GradeBean {
        private String name;
        /**
         * A String, so ordering levels by num needs parsing first.
         */
        private String num;
        private int speed;
        private int maxSpeed;
        private boolean showLv;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(int maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public boolean isShowLv() {
            return showLv;
        }

        public void setShowLv(boolean showLv) {
            this.showLv = showLv;
        }
    }
}
