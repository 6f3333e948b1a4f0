/*
 * Holds the account's session data as plain strings that setters write and getters read back.
 * logoutuser is the one method that changes several fields at once, clearing them all. Screens
 * reach this object through MyViewModel.getLoginuser.
 */
package com.example.zstack.Entity;

/**
 * The logged-in account: the API session, the web back end's session and the account name.
 */
public class User {
    private String uuid;
    private String accountUuid;
    private String userUuid;
    private String createDate;
    private String expiredDate;
    private String noSessionEvaluation;
    private String name;
    private String webuuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setNoSessionEvaluation(String noSessionEvaluation) {
        this.noSessionEvaluation = noSessionEvaluation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebuuid() {
        return webuuid;
    }

    public void setWebuuid(String webuuid) {
        this.webuuid = webuuid;
    }

    /**
     * Forgets the sessions and the account after log-out.
     */
    public void logoutuser() {
        // The chained assignment sets all eight fields, the web session included, to null. After
        // this, getName returns null, and the dashboard's bound username shows no text on its next
        // rebind.
        uuid = accountUuid = userUuid = createDate = expiredDate = noSessionEvaluation = name = webuuid = null;
    }
}
