package com.bean;

/**
 * One key event from the server JSON: reported as eventName, with pointName, when the count of
 * adType reaches num.
 */
public class KeyEventBean {
    public int adType;
    public int num;
    private String eventName;
    private String pointName;

    public String getEventName() {
        return eventName;
    }

    public String getPointName() {
        return pointName;
    }

    @Override
    public String toString() {
        return "KeyEventBean{adType=" + adType + ", num=" + num + ", eventName='" + eventName
                + "', pointName='" + pointName + "'}";
    }
}
