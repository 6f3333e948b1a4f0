/*
 * Holds one host record, filled field by field through its setters, with the memory capacities as
 * doubles and the state and status strings kept as given. Nothing is computed here; readers take
 * the values back through the getters.
 */
package com.example.zstack.Entity;

/**
 * A physical host of the chosen zone, as the host list and the dashboard read it.
 */
public class Host {
    /**
     * The string fields start null and the numbers at 0, so a Host whose setters were never called
     * reads null for its name, IP, state and status.
     */
    private String uuid;
    private String name;
    private String managementIp;
    private double totalMemoryCapacity;
    private double availableMemoryCapacity;
    private String state;
    private String status;
    private String description;
    private boolean switchstate;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManagementIp() {
        return managementIp;
    }

    public void setManagementIp(String managementIp) {
        this.managementIp = managementIp;
    }

    public void setTotalMemoryCapacity(double totalMemoryCapacity) {
        this.totalMemoryCapacity = totalMemoryCapacity;
    }

    public double getAvailableMemoryCapacity() {
        return availableMemoryCapacity;
    }

    public void setAvailableMemoryCapacity(double availableMemoryCapacity) {
        this.availableMemoryCapacity = availableMemoryCapacity;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSwitchstate(boolean switchstate) {
        this.switchstate = switchstate;
    }
}
