// Stand-in for the Heytap push SDK's DataMessage: a data or notification message that the push service delivers.
package com.heytap.msp.push.mode;

public class DataMessage extends BaseMode {
    private String messageID;
    private String taskID;
    private String globalId;
    private String appPackage;
    private String title;
    private String content;
    private String description;
    private String miniProgramPkg;
    private String eventId;
    private String statisticsExtra;
    private String dataExtra;
    private String balanceTime;
    private String startDate;
    private String endDate;
    private String timeRanges;
    private String rule;
    private String forcedDelivery;
    private String distinctContent;
    private String appId;
    private int notifyID;
    private int messageType;
    private int msgCommand;

    @Override
    public int getType() {
        return messageType;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMiniProgramPkg(String miniProgramPkg) {
        this.miniProgramPkg = miniProgramPkg;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setStatisticsExtra(String statisticsExtra) {
        this.statisticsExtra = statisticsExtra;
    }

    public void setDataExtra(String dataExtra) {
        this.dataExtra = dataExtra;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTimeRanges(String timeRanges) {
        this.timeRanges = timeRanges;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setForcedDelivery(String forcedDelivery) {
        this.forcedDelivery = forcedDelivery;
    }

    public void setDistinctContent(String distinctContent) {
        this.distinctContent = distinctContent;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNotifyID(int notifyID) {
        this.notifyID = notifyID;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMsgCommand(int msgCommand) {
        this.msgCommand = msgCommand;
    }
}
