/*
 * Base activity that connects a screen to the command bus. initSkyActivity sets StrictMode logging
 * and the logger, records which module to use, then binds to and starts the system IPC service.
 * When the binding arrives, the connection callback picks a transport id and builds the single
 * SkyCmdHandler. It then registers this activity as the static handler and its IPC receiver with
 * the service, and only after that calls initUI. The command methods forward to that handler, so
 * they need the connection to have arrived first; onDestroy runs cleanupUI, frees the handler and
 * can end the process.
 */
package com.obbetia.framework;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.obbetia.defines.SkyModuleDefs.SKY_SERVICE;
import com.obbetia.framework.SkyCmdHandler.ISkyCmdHandler;
import com.obbetia.framework.SkyCmdHandler.SkyCmdHandlerListener;
import com.obbetia.framework.SkyCmdHandler.SkyCmdResListener;
import com.obbetia.logger.AndroidLogAppender;
import com.obbetia.logger.LogManager;
import com.obbetia.logger.Logger;
import com.obbetia.ui.SkyContext;

// 注意事项：该Activity适合单独开启Activity，不与其它Activity同时开启的方式的单一界面的情况，说白了,就是其生命周期没有和其它Activity有交叉的地方。其内部包含一个CmdHandler。
// 基类
public abstract class SkyActivity extends Activity implements
        SkyCmdHandlerListener, SkyCmdResListener, ISkyCmdHandler {
	/**
	 * The last activity to run initSkyActivity; this slot is static, so when two such activities
	 * are alive only the most recent is reachable through getInstance.
	 */
	private static SkyActivity mSkyActivity = null;
	public static SkyActivity getInstance() {
		return mSkyActivity;
	}
    /**
     * Null until onServiceConnected runs; every command method below uses it without a null check.
     */
    protected SkyCmdHandler cmdHandler;

    /**
     * A subclass sets this to have onDestroy end the whole process after the activity is torn
     * down.
     */
    protected boolean killMyProcess = false;

    protected void initSkyActivity(SKY_SERVICE cmdServiceEnum) {

        // Both policies only log violations (disk or network access on this thread, leaked SQLite
        // or closeable objects); nothing is thrown.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().build());

        // The log tag is the runtime subclass's simple name, so each screen logs under its own
        // class name.
        Logger.setManager(new LogManager(new AndroidLogAppender(getClass()
                .getSimpleName()), -1, -1));

            // Set before any handler exists, because the combined transporter registers and sends
            // its broadcasts through SkyContext.context.
            SkyContext.context = this;
            // A second call (a subclass after SkyActivity.onCreate) only names the module: the
            // connection bound by the first call makes the one handler, for the module named last.
            boolean bound = skyservice != null;
            skyservice = cmdServiceEnum;
            // The flag is read later in onServiceConnected: the random module asks the service for
            // a transport id, and any other module uses its enum ordinal.
            if(cmdServiceEnum == SKY_SERVICE.SKY_MODUAL_RANDOM)
            	isObbetiaApp = false;
            else
            	isObbetiaApp = true;

            Intent serviceIntent = new Intent();
            serviceIntent.setClassName("com.obbetia.tvos.systemservice",
                    "com.obbetia.tvos.systemservice.SystemService");
            if (!bound)
                bindService(serviceIntent, mConnection, BIND_AUTO_CREATE);
            // Starting the service as well as binding it keeps it running after this binding is
            // dropped; unlike the bind, this runs on every call.
            startService(serviceIntent);


            Log.v("dai", "skyactivity ok !");
            SkyActivity.mSkyActivity = this;
    }

    protected abstract void initUI();
    protected abstract void cleanupUI();
    protected abstract void prepareFailed(String reason);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the random module; a subclass that names its own module calls
        // initSkyActivity again after this.
        initSkyActivity(SKY_SERVICE.SKY_MODUAL_RANDOM);
    }

    @Override
    public void onDestroy() {
        // cleanupUI runs first, while the handler is still live.
        cleanupUI();
        // Frees the module's ports for the next activity of the same module.
        if (cmdHandler != null)
            cmdHandler.onDestroy();
        super.onDestroy();
        // Runs after super.onDestroy, so the activity teardown finishes before the process is
        // ended.
        if(killMyProcess){
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }


	/**
	 * Written by initSkyActivity before bindService, and read by the connection callback.
	 */
	private boolean isObbetiaApp = false;
	private boolean isbroadcastResigisted = false;
    /**
     * Android calls these callbacks on the main thread, so initUI runs there after the handler is
     * ready.
     */
    private final android.content.ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       android.os.IBinder service) {
            SkyContext.ipcService = ISkyIPCService.Stub.asInterface(service);
            // Stays -1 if the service call below throws; the handler and the receiver are then
            // built with -1.
            int transportid = -1;
            if(isObbetiaApp) {
            	transportid = skyservice.ordinal();
                cmdHandler = new SkyCmdHandler(skyservice.ordinal());
                
            } else {
                try {
                    transportid = SkyContext.ipcService.getTransportID();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                cmdHandler = new SkyCmdHandler(transportid);
            }
            
            cmdHandler.setListener(SkyActivity.this);
            // Registers the activity, not the handler, so onServiceDisconnected can read the
            // transport id through the activity's getTransportId.
            SkyCmdHandler.setSkyCmdHandlers(SkyActivity.this);
            try {
                // Asks the service to route IPC traffic for this transport id to the process-wide
                // receiver from SkyCmdTransporterIPC.
                SkyContext.ipcService.addReceiver(transportid, SkyCmdTransporterIPC.getInstance().getIPCReceiver());
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // UI setup waits for the handler, so commands sent from initUI have somewhere to go.
            initUI();
        }
        public void onServiceDisconnected(ComponentName className) {
            try {
                // Null only if no connection has been made yet; otherwise the id removed is that
                // of the last activity registered, which may be a different one.
                if(SkyCmdHandler.getSkyCmdHandlers() != null) {
                    SkyContext.ipcService.removeReceiver(SkyCmdHandler.getSkyCmdHandlers().getTransportId());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    private SKY_SERVICE skyservice;
    /**
     * Separate from SkyContext.context, and changed only through setContext.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        SkyActivity.context = context;
    }

    /**
     * Each method below forwards to cmdHandler. The SKY_SERVICE overloads pass the enum ordinal as
     * the numeric target, and the two-argument sendCommand forms use this activity as the result
     * listener.
     */
    @Override
    public void broadcast(SkyCmd command) {
        cmdHandler.broadcast(command);
    }
    @Override
    public void sendCommand(SKY_SERVICE target, SkyCmd command) {
        cmdHandler.sendCommand(target.ordinal(), command, this);
    }

    @Override
    public void sendCommand(SKY_SERVICE target,
                            SkyCmd command, SkyCmdResListener listener) {

        cmdHandler.sendCommand(target.ordinal(), command, listener);
    }

    @Override
    public SkyAck execCommand(SKY_SERVICE target, SkyCmd command) {
        // Blocks until the target replies or the transporter call fails.
        return cmdHandler.execCommand(target.ordinal(), command);
    }

    @Override
    public void sendCommand(int target, SkyCmd command) {
        cmdHandler.sendCommand(target, command, this);
    }

    @Override
    public void sendCommand(int target,
                            SkyCmd command, SkyCmdResListener listener) {

        cmdHandler.sendCommand(target, command, listener);
    }

    @Override
    public SkyAck execCommand(int target, SkyCmd command) {
        return cmdHandler.execCommand(target, command);
    }
    @Override
    public int getTransportId() {
        return cmdHandler.getTransportId();
    }

}
