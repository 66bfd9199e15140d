package com.obbetia.framework;

/**
 * The answer to a command: the id of the command it answers and the result data (null when the
 * receiver gave none).
 */
public class SkyAck {
    private String ackId;
    private SkyData result;

    public SkyAck(String ackId, SkyData result) {
        this.ackId = ackId;
        this.result = result;
    }

    public SkyAck(String text) {
        SkyData data = new SkyData(text);
        ackId = data.getString("id");
        result = data.getSkyData("result");
    }

    public String getAckId() {
        return ackId;
    }

    public SkyData getResult() {
        return result;
    }

    @Override
    public String toString() {
        SkyData data = new SkyData();
        data.add("id", ackId);
        data.add("result", result);
        return data.toString();
    }
}
