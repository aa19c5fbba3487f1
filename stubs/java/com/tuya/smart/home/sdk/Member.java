// Stand-in for the vendor IoT SDK (not served by any registry): the members of homes and invitations to join them.
package com.tuya.smart.home.sdk;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Member {
    public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
        List<MemberBean> list = new ArrayList<>();
        for (MemberBean m : StandInStore.members) {
            if (m.getHomeId() == homeId) {
                list.add(m);
            }
        }
        callback.onSuccess(list);
    }

    /**
     * In this stub the invitation code is made from a local counter and kept in memory, unlike the
     * Tuya SDK, which gets the code from its cloud.
     */
    public void getInvitationMessage(long homeId, ITuyaDataCallback<InviteMessageBean> callback) {
        String code = null;
        for (Map.Entry<String, Long> e : StandInStore.invitations.entrySet()) {
            if (e.getValue() == homeId) {
                code = e.getKey();
            }
        }
        if (code == null) {
            code = Long.toString(StandInStore.nextId(), 36).toUpperCase();
            StandInStore.invitations.put(code, homeId);
        }
        InviteMessageBean bean = new InviteMessageBean();
        bean.setInvitationMsgContent(code);
        callback.onSuccess(bean);
    }

    public void updateMember(long memberId, String nickName, boolean admin, IResultCallback callback) {
        MemberBean member = StandInStore.member(memberId);
        member.setNickName(nickName);
        setAdmin(member, admin);
        callback.onSuccess();
    }

    public void updateMember(MemberWrapperBean bean, IResultCallback callback) {
        MemberBean member = StandInStore.member(bean.getMemberId());
        if (bean.getRole() == 2) {
            for (MemberBean m : StandInStore.members) {
                if (m.getHomeId() == member.getHomeId() && m.getRole() == 2) {
                    m.setRole(1);
                }
            }
            member.setRole(2);
            member.setAdmin(true);
        } else {
            setAdmin(member, bean.getRole() == 1);
        }
        callback.onSuccess();
    }

    public void updateMemberRole(long memberId, boolean admin, IResultCallback callback) {
        setAdmin(StandInStore.member(memberId), admin);
        callback.onSuccess();
    }

    private static void setAdmin(MemberBean member, boolean admin) {
        member.setAdmin(admin);
        if (member.getRole() != 2) {
            member.setRole(admin ? 1 : 0);
        }
    }

    public void removeMember(long memberId, IResultCallback callback) {
        StandInStore.members.remove(StandInStore.member(memberId));
        callback.onSuccess();
    }
}
