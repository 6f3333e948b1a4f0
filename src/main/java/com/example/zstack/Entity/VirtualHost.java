/*
 * Holds one VM's details, set field by field: its identity and state, its memory and CPU figures,
 * its image and offering uuids, its IP, and a protocol, address, port and password group. No
 * method derives anything; each getter returns what its setter stored.
 */
package com.example.zstack.Entity;

/**
 * A VM of the chosen zone; its strings start empty, so a page slot without a VM shows blank.
 */
public class VirtualHost {
    private String uuid = "";
    private String name = "";
    private String platform = "";
    /**
     * memorySize and port start at 0 and switchstate at false, so an unfilled slot reads zero
     * memory, port 0 and a false switchstate.
     */
    private double memorySize;
    private String state = "";
    private boolean switchstate;
    private String imageUuid = "";
    private String instanceOfferingUuid = "";
    /**
     * cpuNum is held as a string, not a number, so it is shown as given and starts empty like the
     * other strings.
     */
    private String cpuNum = "";
    private String ip = "";
    private String description = "";
    private String protocol = "";
    private int port;
    private String address = "";
    private String password = "";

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

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public double getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(double memorySize) {
        this.memorySize = memorySize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSwitchstate() {
        return switchstate;
    }

    public void setSwitchstate(boolean switchstate) {
        this.switchstate = switchstate;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public void setInstanceOfferingUuid(String instanceOfferingUuid) {
        this.instanceOfferingUuid = instanceOfferingUuid;
    }

    public String getCpuNum() {
        return cpuNum;
    }

    public void setCpuNum(String cpuNum) {
        this.cpuNum = cpuNum;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
