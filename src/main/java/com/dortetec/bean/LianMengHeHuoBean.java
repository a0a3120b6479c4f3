/*
 * Holds a reply made of a result code and a nested distributor record with five display strings
 * and one integer level-up type. Every field is private and has only a getter, so callers can read
 * the values but never change them. Whatever fills the object must write the private fields
 * directly; until then the strings read null and the ints read 0.
 */
package com.dortetec.bean;

/**
 * The partner info reply as the dashboard reads it: the partner's header data.
 */
public class LianMengHeHuoBean {
    private int result_code;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    /**
     * Reaching the distributor's strings takes two steps, result_data and then distributor, and
     * either getter can return null, so each step needs a check.
     */
    public static class ResultDataBean {
        private DistributorBean distributor;

        public DistributorBean getDistributor() {
            return distributor;
        }
    }

    public static class DistributorBean {
        private String head;
        private String level_head_cho;
        private String nickname;
        private String dislevel;
        private String promoter;
        private int level_up_type;

        public String getHead() {
            return head;
        }

        public String getLevel_head_cho() {
            return level_head_cho;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDislevel() {
            return dislevel;
        }

        public String getPromoter() {
            return promoter;
        }

        public int getLevel_up_type() {
            return level_up_type;
        }
    }
}
