package schema;

import io.realm.RealmObject;

/**
 * The login session kept in the common store: the account, company and staff logged in, their
 * tokens and password, the paid seat (port) in use with its state, the session state (0 none,
 * 3 company bound, 4 staff logged in) and when it was last used. One row per account, company and
 * staff; the most recently used row is restored at start-up.
 */
public class SessionSchema extends RealmObject {
    public static final String REALM_CLASS = "RealmSessionExt";
    public static final String[][] REALM_FIELDS = {
            {"sessionKey", "getSessionKey", "setSessionKey"},
            {"accountId", "getAccountId", "setAccountId"},
            {"corpId", "getCorpId", "setCorpId"},
            {"staffId", "getStaffId", "setStaffId"},
            {"token", "getToken", "setToken"},
            {"bigToken", "getBigToken", "setBigToken"},
            {"staffPassword", "getStaffPassword", "setStaffPassword"},
            {"corpName", "getCorpName", "setCorpName"},
            {"corpLogo", "getCorpLogo", "setCorpLogo"},
            {"portId", "getPortId", "setPortId"},
            {"portCode", "getPortCode", "setPortCode"},
            {"portStatus", "getPortStatus", "setPortStatus"},
            {"expireTime", "getExpireTime", "setExpireTime"},
            {"expireType", "getExpireType", "setExpireType"},
            {"whiteSnStatus", "getWhiteSnStatus", "setWhiteSnStatus"},
            {"status", "getStatus", "setStatus"},
            {"lastLoginTime", "getLastLoginTime", "setLastLoginTime"},
            {"deviceInfoFlag", "getDeviceInfoFlag", "setDeviceInfoFlag"}
    };
    public static final String REALM_PRIMARY_KEY = "sessionKey";

    private String sessionKey = "0:0:0";
    private long accountId;
    private long corpId;
    private long staffId;
    private String token;
    private String bigToken;
    private String staffPassword;
    private String corpName;
    private String corpLogo;
    private long portId;
    private int portCode;
    private int portStatus;
    private long expireTime;
    private int expireType;
    private int whiteSnStatus;
    private int status;
    private long lastLoginTime;
    private int deviceInfoFlag;

    public SessionSchema() {
    }

    /**
     * "account:company:staff", the row's key.
     */
    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    private void updateKey() {
        sessionKey = accountId + ":" + corpId + ":" + staffId;
    }

    /**
     * The logged-in user (the account).
     */
    public long getUserId() {
        return accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
        updateKey();
    }

    public long getCorpId() {
        return corpId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
        updateKey();
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
        updateKey();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBigToken() {
        return bigToken;
    }

    public void setBigToken(String bigToken) {
        this.bigToken = bigToken;
    }

    public String getStaffPassword() {
        return staffPassword;
    }

    public void setStaffPassword(String staffPassword) {
        this.staffPassword = staffPassword;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpLogo() {
        return corpLogo;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public long getPortId() {
        return portId;
    }

    public void setPortId(long portId) {
        this.portId = portId;
    }

    public int getPortCode() {
        return portCode;
    }

    public void setPortCode(int portCode) {
        this.portCode = portCode;
    }

    public int getPortStatus() {
        return portStatus;
    }

    public void setPortStatus(int portStatus) {
        this.portStatus = portStatus;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getExpireType() {
        return expireType;
    }

    public void setExpireType(int expireType) {
        this.expireType = expireType;
    }

    public int getWhiteSnStatus() {
        return whiteSnStatus;
    }

    public void setWhiteSnStatus(int whiteSnStatus) {
        this.whiteSnStatus = whiteSnStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getDeviceInfoFlag() {
        return deviceInfoFlag;
    }

    public void setDeviceInfoFlag(int deviceInfoFlag) {
        this.deviceInfoFlag = deviceInfoFlag;
    }

    /**
     * State of the paid seat (port) this session uses; 0 while it is in force, so offline mode
     * may be turned on.
     */
    public int getOfflineStatus() {
        return portStatus;
    }

    /**
     * Number of paid seats (ports) bound to this session: 1 once a port is bound, else 0.
     */
    public int getPortCount() {
        return portId > 0 ? 1 : 0;
    }

    /** The bound port's id (the store's seat); 0 when none is bound. */
    public long getShopId() {
        return portId;
    }

    public long getBindPortId() {
        return portId;
    }

    /** The bound port's state (0 in force). */
    public int getShopStatus() {
        return portStatus;
    }

    public int getStoreStatus() {
        return portStatus;
    }

    /** The bound port's number as shown to the user. */
    public int getPortNumber() {
        return portCode;
    }

    public int getBindPortNumber() {
        return portCode;
    }

    /** 1 when the bound port never expires. */
    public int getPortExpireType() {
        return expireType;
    }

    /** When the bound port expires (ms). */
    public long getPortExpireDate() {
        return expireTime;
    }

    /** The row's key, "account:company:staff". */
    public String getSessionId() {
        return sessionKey;
    }

    /** The staff who follows up the records made in this session: the logged-in staff. */
    public long getFollowId() {
        return staffId;
    }

    /**
     * State of the company's paid seat for this session (the port state): 0 while it is in force,
     * which offline mode requires.
     */
    public int getCorpStatus() {
        return portStatus;
    }

    /**
     * Whether the seat may sync offline data: 0 while the port is in force.
     */
    public int getSyncState() {
        return portStatus;
    }

    /**
     * The session state (0 none, 3 company bound, 4 staff logged in).
     */
    public int getStaffRole() {
        return status;
    }

    /**
     * When this session last logged in (ms); data pushed before then was already loaded by it.
     */
    public long getLastSyncTime() {
        return lastLoginTime;
    }

    /**
     * Takes the session up again with the token of a fresh login check; the caller saves it.
     */
    public void restoreLastSession(String token) {
        setToken(token);
    }
}
