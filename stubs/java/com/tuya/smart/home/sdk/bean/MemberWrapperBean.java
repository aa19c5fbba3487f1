// Stand-in for the vendor IoT SDK (not served by any registry): a member update (role 2 hands the home over).
package com.tuya.smart.home.sdk.bean;

public class MemberWrapperBean {
    private String account;
    private boolean admin;
    private boolean autoAccept;
    private String countryCode;
    private long homeId;
    private long memberId;
    private int role;
    private String uid;

    public long getMemberId() {
        return memberId;
    }

    public int getRole() {
        return role;
    }

    public static class Builder {
        private final MemberWrapperBean bean = new MemberWrapperBean();

        public Builder setAccount(String account) {
            bean.account = account;
            return this;
        }

        public Builder setAdmin(boolean admin) {
            bean.admin = admin;
            return this;
        }

        public Builder setAutoAccept(boolean autoAccept) {
            bean.autoAccept = autoAccept;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            bean.countryCode = countryCode;
            return this;
        }

        public Builder setHomeId(long homeId) {
            bean.homeId = homeId;
            return this;
        }

        public Builder setMemberId(long memberId) {
            bean.memberId = memberId;
            return this;
        }

        public Builder setRole(int role) {
            bean.role = role;
            return this;
        }

        public Builder setUid(String uid) {
            bean.uid = uid;
            return this;
        }

        public MemberWrapperBean build() {
            return bean;
        }
    }
}
