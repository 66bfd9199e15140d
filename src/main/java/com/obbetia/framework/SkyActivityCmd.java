/*
 * Activity variant that owns a second SkyCmdHandler, built by initSkyService for a given module.
 * Its cmdHandler field hides SkyActivity's. As a result, broadcast, the SKY_SERVICE overloads and
 * execCommand here use this handler, while the inherited int-target methods and getTransportId
 * still use the handler SkyActivity builds on connection.
 */
package com.obbetia.framework;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyCmdHandler.SkyCmdHandlerListener;
import com.obbetia.framework.SkyCmdHandler.SkyCmdResListener;

import java.util.HashMap;

// 该Activity提供指令发送功能，和指令返回通知功能。
public abstract class SkyActivityCmd extends SkyActivity implements
        SkyCmdHandlerListener, SkyCmdResListener {

    protected SkyCmdHandler cmdHandler;
    protected static SkyActivityCmd mSkyActivityCmd = null;

    protected SKY_SERVICE skyServiceEnum;
    /**
     * A static map from command id to the command's string form; each initSkyService call replaces
     * it with an empty map.
     */
    public static HashMap<String, String> cmdId;

    protected void initSkyService(SKY_SERVICE skyServiceEnum) {
        mSkyActivityCmd = this;
        this.skyServiceEnum = skyServiceEnum;
        cmdId = new HashMap<String, String>();
        // The module id is the enum ordinal; the constructor also starts the handler's transporter
        // and loop thread.
        cmdHandler = new SkyCmdHandler(skyServiceEnum.ordinal());
        cmdHandler.setListener(this);
    }

    // This handler is not SkyActivity's, so SkyActivity.onDestroy does not free its ports.
    @Override
    public void onDestroy() {
        // This handler is freed only after SkyActivity's teardown, including cleanupUI, has run.
        super.onDestroy();
        if (cmdHandler != null)
            cmdHandler.onDestroy();
    }

    public static SkyActivityCmd getInstance() {
        return mSkyActivityCmd;
    }

    @Override
    public void broadcast(SkyCmd command) {
        cmdHandler.broadcast(command);
    }

    @Override
    public void sendCommand(SKY_SERVICE target, SkyCmd command) {
        // Recorded before sending, so the entry exists before any reply can arrive.
        if (command.needAck()) {
            cmdId.put(command.getCmdId(), command.toString());
        }
        cmdHandler.sendCommand(target.ordinal(), command, this);

    }

    @Override
    public void sendCommand(SKY_SERVICE target, SkyCmd command,
                            SkyCmdResListener listener) {
        if (command.needAck()) {
            cmdId.put(command.getCmdId(), command.toString());
        }
        cmdHandler.sendCommand(target.ordinal(), command, listener);

    }

    @Override
    public SkyAck execCommand(SKY_SERVICE target, SkyCmd command) {
        // Unlike the sendCommand overloads, synchronous calls are not recorded in cmdId.
        return cmdHandler.execCommand(target.ordinal(), command);
    }

    public String getServiceModuleName() {
        return getPackageName();
    }
}
