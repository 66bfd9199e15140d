/*
 * Stand-in for the TV's system service app (com.obbetia.tvos.systemservice/.SystemService), a
 * host program that is not part of this project. It is a plain ISkyIPCService binder that a run
 * makes bindable for that component, and it answers the commands that reach the system, UI-view,
 * user and media service modules over the project's own transport: from the answers the run
 * stored per command name, recording every command that arrives.
 */
package com.obbetia.tvos.systemservice;

import android.os.IBinder;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.ISkyIPCService;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyCmdHandler;
import com.obbetia.framework.SkyData;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemService extends ISkyIPCService.Stub {
    private static final SKY_SERVICE[] SERVICES = {SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE,
            SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE, SKY_SERVICE.SKY_MODULE_USER_SERVICE,
            SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE};
    private static SystemService instance = null;

    /** Answers by command name, filled by the run. */
    public final Map<String, SkyData> answers = new ConcurrentHashMap<String, SkyData>();
    /** The receivers that modules registered, by transport id. */
    public final Map<Integer, IBinder> receivers = new HashMap<Integer, IBinder>();
    private final Map<SKY_SERVICE, List<SkyCmd>> received =
            new EnumMap<SKY_SERVICE, List<SkyCmd>>(SKY_SERVICE.class);
    private int nextTransportId = SKY_SERVICE.SKY_MODULE_COUNT.ordinal() + 1;

    /** Starts the service modules once per process; SkyContext.context must be set. */
    public static synchronized SystemService getInstance() {
        if (instance == null) {
            instance = new SystemService();
        }
        return instance;
    }

    private SystemService() {
        for (final SKY_SERVICE service : SERVICES) {
            received.put(service, new ArrayList<SkyCmd>());
            SkyCmdHandler handler = new SkyCmdHandler(service.ordinal());
            handler.setListener(new SkyCmdHandler.SkyCmdHandlerListener() {
                @Override
                public SkyData onHandler(SkyCmd command) {
                    synchronized (received) {
                        received.get(service).add(command);
                    }
                    return answers.get(command.getCmd());
                }
            });
        }
    }

    /** The commands that reached this service module so far, oldest first. */
    public List<SkyCmd> received(SKY_SERVICE service) {
        synchronized (received) {
            return new ArrayList<SkyCmd>(received.get(service));
        }
    }

    public void clearReceived() {
        synchronized (received) {
            for (List<SkyCmd> cmds : received.values()) {
                cmds.clear();
            }
        }
    }

    @Override
    public synchronized int getTransportID() {
        return nextTransportId++;
    }

    @Override
    public synchronized void addReceiver(int id, IBinder receiver) {
        receivers.put(id, receiver);
    }

    @Override
    public synchronized void removeReceiver(int id) {
        receivers.remove(id);
    }
}
