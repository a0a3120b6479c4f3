/*
 * Holds the partner info reply. Field names equal the reply's keys, and the class has only
 * getters, so it is filled by a JSON mapper and renaming a field leaves it null or 0. result_data
 * holds the member's current level as a MemberLevelBean and every level as a DengjiBean list.
 * Amounts and days stay strings, so callers parse them themselves.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * The partner info reply as the upgrade screen reads it: the levels, the member's own level and
 * the quit condition.
 */
public class ApplyHeHuoRenBean {
    /**
     * The only status kept; no result_message is mapped, so a failure carries no server text here.
     */
    private int result_code;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        /**
         * again_apply, total_quota and quit_day stay raw strings exactly as sent.
         */
        private String again_apply;
        private String total_quota;
        private String quit_day;
        private MemberLevelBean member_level;
        private List<DengjiBean> dengji;

        public String getAgain_apply() {
            return again_apply;
        }

        public String getTotal_quota() {
            return total_quota;
        }

        public String getQuit_day() {
            return quit_day;
        }

        public MemberLevelBean getMember_level() {
            return member_level;
        }

        public List<DengjiBean> getDengji() {
            return dengji;
        }
    }

    /**
     * The member's own level. It shares id, level_name and quit_money with DengjiBean, so it can
     * be compared with list entries by id.
     */
    public static class MemberLevelBean {
        private int id;
        private String level_name;
        private String quit_money;
        /**
         * min_money exists only on the member's level, not on the list entries.
         */
        private String min_money;

        public int getId() {
            return id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getQuit_money() {
            return quit_money;
        }

        public String getMin_money() {
            return min_money;
        }
    }

    public static class DengjiBean {
        private int id;
        private String level_name;
        private String quit_money;
        /**
         * level_head and level_head_cho are the only fields that DengjiBean has and
         * MemberLevelBean lacks.
         */
        private String level_head;
        private String level_head_cho;

        public int getId() {
            return id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getQuit_money() {
            return quit_money;
        }

        public String getLevel_head() {
            return level_head;
        }

        public String getLevel_head_cho() {
            return level_head_cho;
        }
    }
}
