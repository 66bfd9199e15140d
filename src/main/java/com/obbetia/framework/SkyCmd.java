package com.obbetia.framework;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A command for another module: its name, parameters, priority, whether the sender waits for an
 * ack, and whether it overrides queued commands of the same name. It travels as its SkyData text.
 */
public class SkyCmd {
    /** In order of precedence: the command pool hands out MAX before HIGH. */
    public enum Priority {
        MAX, HIGH
    }

    private static final AtomicLong counter = new AtomicLong();

    private Priority priority;
    private String cmd;
    private SkyData params;
    private boolean needAck;
    private boolean override;
    private String cmdId;

    public SkyCmd(Priority priority, String cmd, SkyData params, boolean needAck, boolean override) {
        this.priority = priority;
        this.cmd = cmd;
        this.params = params;
        this.needAck = needAck;
        this.override = override;
        cmdId = System.currentTimeMillis() + "_" + counter.incrementAndGet();
    }

    public SkyCmd(Priority priority, String cmd, SkyData params, boolean needAck) {
        this(priority, cmd, params, needAck, false);
    }

    public SkyCmd(Priority priority, String cmd, SkyData params) {
        this(priority, cmd, params, false, false);
    }

    public SkyCmd(String text) {
        SkyData data = new SkyData(text);
        cmd = data.getString("cmd");
        cmdId = data.getString("id");
        String p = data.getString("priority");
        priority = p == null ? Priority.HIGH : Priority.valueOf(p);
        needAck = data.getBoolean("ack");
        override = data.getBoolean("override");
        params = data.getSkyData("params");
    }

    public String getCmd() {
        return cmd;
    }

    public String getCmdId() {
        return cmdId;
    }

    public Priority getPriority() {
        return priority;
    }

    /** The parameters as sent, or null when the command has none. */
    public SkyData getParams() {
        return params;
    }

    public boolean needAck() {
        return needAck;
    }

    public boolean isOverride() {
        return override;
    }

    @Override
    public String toString() {
        SkyData data = new SkyData();
        data.add("cmd", cmd);
        data.add("id", cmdId);
        data.add("priority", priority.name());
        data.add("ack", needAck);
        data.add("override", override);
        data.add("params", params);
        return data.toString();
    }
}
