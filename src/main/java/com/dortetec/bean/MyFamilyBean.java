/*
 * Wraps a result code around an object holding a list of team members, each with profile strings,
 * two integer flags or counts and a registration time. All fields are private with getters only,
 * so instances are read-only to callers. An unset list makes getMyfamily return null, so a reader
 * must check it before iterating.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * One page of team members of one level.
 */
public class MyFamilyBean {
    private int result_code;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<MyfamilyBean> myfamily;

        public List<MyfamilyBean> getMyfamily() {
            return myfamily;
        }

        public static class MyfamilyBean {
            private String head;
            private int is_distribution;
            private String deleve_url;
            private String nickname;
            /**
             * Declared as a long, so values above the int limit of 2147483647, such as a count of
             * epoch milliseconds, still fit.
             */
            private long register_time;
            /**
             * Declared as a string, so the amount keeps its decimal text exactly as received, and
             * any arithmetic on it must parse it first.
             */
            private String commision_total;
            private int family_count;

            public String getHead() {
                return head;
            }

            public int getIs_distribution() {
                return is_distribution;
            }

            public String getDeleve_url() {
                return deleve_url;
            }

            public String getNickname() {
                return nickname;
            }

            public long getRegister_time() {
                return register_time;
            }

            public String getCommision_total() {
                return commision_total;
            }

            public int getFamily_count() {
                return family_count;
            }
        }
    }
}
