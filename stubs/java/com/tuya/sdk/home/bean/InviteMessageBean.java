// Stand-in for the vendor IoT SDK (not served by any registry): a home invitation.
package com.tuya.sdk.home.bean;

public class InviteMessageBean {
    private String invitationMsgContent;

    public String getInvitationMsgContent() {
        return invitationMsgContent;
    }

    public void setInvitationMsgContent(String invitationMsgContent) {
        this.invitationMsgContent = invitationMsgContent;
    }
}
