/*
 * Fills the header fields inherited from BaseHeaderInterceptor from the current session. The
 * constructor supplies the device uuid. The no-argument config refreshes the config version, token
 * and corp id, and builds a request id base when a staff id is set. The overload takes these
 * values from its arguments instead.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.base.BaseHeaderInterceptor;

public class KpOperatorHeaderInterceptor extends BaseHeaderInterceptor {
    public KpOperatorHeaderInterceptor() {
        super(SessionManager.getInstance().getDevice().uuid);
    }

    @Override
    public void config() {
        configVersion = SessionManager.getInstance().getConfigVersionString();
        token = SessionManager.getInstance().getSession().getToken();
        corporationId = SessionManager.getInstance().getSession().getCorpId();
        // A staff id of 0 leaves requestIdBase unchanged. For staff 123456 and a uuid ending
        // "00ab", the tails "3456" and "00ab" are both read as hex, giving 0x00ab3456. The uuid
        // must have at least four trailing hex characters, or substring or parseLong throws.
        if (SessionManager.getInstance().getSession().getStaffId() != 0) {
            String staffIdStr = SessionManager.getInstance().getSession().getStaffId() + "";
            if (staffIdStr.length() > 4) {
                staffIdStr = staffIdStr.substring(staffIdStr.length() - 4);
            }
            String uuidTail = uuid.substring(uuid.length() - 4);
            // high 16 bits from the uuid tail, low 16 bits from the staff id tail
            requestIdBase = ((Long.parseLong(uuidTail, 16) & 0xffff) << 16) | (Long.parseLong(staffIdStr, 16) & 0xffff);
        }
    }

    @Override
    public void config(String language, String token, String uuid, long corporationId) {
        this.token = token;
        this.uuid = uuid;
        this.language = language;
        this.corporationId = corporationId;
    }
}
