/*
 * Holds one alarm row as six strings: name, time, emergency level, resource context, threshold and
 * current metric value. There is no constructor, so every field stays null until its setter runs.
 * AlarmMessageAdapter compares the level with "Emergent" and "Major" and rewrites the resource
 * context. Both of those fields must therefore be set before the object is shown.
 */
package com.example.zstack.Entity;

public class AlarmMessage {
    private String alarmName;
    private String time;
    private String emergenceLevel;
    private String contextOfResource;
    private String threshold;
    private String metricValue;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getEmergenceLevel() {
        return emergenceLevel;
    }

    public void setEmergenceLevel(String emergenceLevel) {
        this.emergenceLevel = emergenceLevel;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getMetricValue() {
        return metricValue;
    }

    public void setMetricValue(String metricValue) {
        this.metricValue = metricValue;
    }

    public String getContextOfResource() {
        return contextOfResource;
    }

    public void setContextOfResource(String contextOfResource) {
        this.contextOfResource = contextOfResource;
    }
}
