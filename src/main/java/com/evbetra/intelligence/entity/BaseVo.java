package com.evbetra.intelligence.entity;

/**
 * Request envelope of the /rest calls, urlCode, the session fields and the call's own body.
 * OkhttpUtil.postJSONBody parses the JSON built by RequestFactory into this class, overwrites
 * token, loginName and memberNo with the stored values and serializes it again. Top-level keys
 * other than these five are dropped on the way.
 */
public class BaseVo {

    private String urlCode;
    private String token;
    private String loginName;
    private String memberNo;
    /**
     * Kept untyped, so it goes back out with the keys RequestFactory put in. Gson reads numbers
     * inside it as doubles, so 1 is written again as 1.0.
     */
    private Object body;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }
}
