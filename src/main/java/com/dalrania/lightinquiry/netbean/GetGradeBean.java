/*
 * Holds the grade reply: the user's current grade and integral, plus the list of grade levels.
 * Each level has a name and num from the reply, and also speed, maxSpeed and showLv, which can be
 * set after parsing for display.
 */
package com.dalrania.lightinquiry.netbean;

import java.util.List;

/**
 * Reply of getGrade: the grade levels and the user's data.
 */
public class GetGradeBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The user's own standing, kept apart from the level list.
         */
        private UserDataBean user_data;
        private List<DataBean> data;

        public UserDataBean getUser_data() {
            return user_data;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class UserDataBean {
            /**
             * Both values are text, so any comparison with a level's num needs parsing first.
             */
            private String grade;
            private String integral;

            public String getGrade() {
                return grade;
            }

            public String getIntegral() {
                return integral;
            }
        }

        public static class DataBean {
            private String name;
            /**
             * The level's num is a string, like the user's integral.
             */
            private String num;
            /**
             * These three fields have setters, unlike name and num, so the screen can fill them
             * after reading the reply.
             */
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
}
