package com.obbetia.log;

/** The businesses a log pack is kept for. */
public class LogPackConstants {
    public enum BusinessEnum {
        UserActivity, ActivityPath, ResourceDetail
    }
}
