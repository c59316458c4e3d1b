/*
 * Response body wrapper whose one field holds company, service fee, admin and staff details, plus
 * a token.
 */
package com.cytatix.operator.pojo;

public class CorpServiceErrorRes {
    public LoginCheckCorpExecResBean loginCheckCorpExecRes;

    /**
     * Nested holder; each field is public and set directly.
     */
    public static class LoginCheckCorpExecResBean {
        public Corporation corporationEntity;
        public ServiceFee checkCorpExecRes;
        public String adminPhone;
        public long staffId;
        public String staffName;
        public String token;
    }
}
