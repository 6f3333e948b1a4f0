package com.example.zstack.Entity;

/**
 * A zone of the management server, as listed on the dashboard's zone spinner.
 */
public class Zone {
    private String name;
    private String state;
    /**
     * uuid stays null until set, so getUuid returns null for a zone built without it.
     */
    private String uuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
