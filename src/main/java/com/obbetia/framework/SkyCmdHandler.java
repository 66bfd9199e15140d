/*
 * Per-module command endpoint: each instance owns a transporter bound to its module id and a
 * SkyCmdPool. Incoming acks go straight to the listener registered for their id in sendCommand.
 * Incoming commands are queued and run one at a time by LoopRunThread, which calls the
 * SkyCmdHandlerListener and, for commands that need an ack, replies to the recorded source.
 * Synchronous requests skip the pool and call the listener at once. Outgoing messages are wrapped
 * in SkyData under the key command or ack, and onDestroy stops both the transporter and the loop.
 */
package com.obbetia.framework;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.logger.Logger;

import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SkyCmdHandler implements SkyCmdTransporter.SkyCmdReceiver {

    /**
     * Thrown by getCmdTarget when a module name cannot be mapped to a port.
     */
    public static class TargetNotFoundException extends Exception {
        public TargetNotFoundException(String errorMsg) {
            super(errorMsg);
        }
    }

    private SkyCmdTransporter transporter;
    private int moduleId;
    private SkyCmdHandlerListener cmdHandlerListener;

    // 以队列的形式进行处理
    private SkyCmdPool cmdPool;

    /**
     * Holds the source transport id of each queued command that needs an ack, keyed by the command
     * object; the entry is read and removed once the reply is sent.
     */
    private Hashtable<SkyCmd, Integer> cmdSources; // 指令来源列表

    /**
     * Result listeners keyed by command id; added in sendCommand and removed when the matching ack
     * arrives.
     */
    private Hashtable<String, SkyCmdResListener> cmdAckQueue; // 等待返回的监听列表

    private LoopRunThread loopThread;

    /**
     * A process-wide slot, set by SkyActivity when its service connects.
     */
    private static ISkyCmdHandler handlers = null;

    public static void setSkyCmdHandlers(ISkyCmdHandler handlers) {
        SkyCmdHandler.handlers = handlers;
    }

    public static ISkyCmdHandler getSkyCmdHandlers() {
        return handlers;
    }

    public SkyCmdHandler(int cmdTarget) {

        moduleId = cmdTarget;

        transporter = SkyCmdTransporterFactory.createTransporter(moduleId);
        // The receiver is set before the pool and the maps exist, but onReceive drops everything
        // until setListener has been called.
        transporter.setReceiver(this);

        cmdPool = new SkyCmdPool();

        cmdSources = new Hashtable<SkyCmd, Integer>();

        cmdAckQueue = new Hashtable<String, SkyCmdResListener>();

        // Started last, so the loop thread sees the pool already created.
        loopRun();
    }

    public void onDestroy() {
        transporter.onDestroy();
        if (loopThread != null) {
            // The interrupt ends the loop at its next sleep or wait; shutdownNow interrupts any
            // handler still running in the executor.
            loopThread.mThread.interrupt();
            loopThread.service.shutdownNow();
        }
    }


    public SkyCmdHandler(String moduleName) throws TargetNotFoundException {
        int random = getCmdTarget(moduleName);
        moduleId = random;

        transporter = SkyCmdTransporterFactory.createTransporter(moduleId);
        transporter.setReceiver(this);

        cmdPool = new SkyCmdPool();

        cmdSources = new Hashtable<SkyCmd, Integer>();

        cmdAckQueue = new Hashtable<String, SkyCmdResListener>();

        loopRun();
    }

    /**
     * Maps a module name to a port number past the fixed modules, using the general config value
     * RANDOM_CMD_PORT_PACKAGE split on '|'. With several entries the result is SKY_MODULE_COUNT's
     * ordinal plus the 1-based position of name; for 'a|b|c' and name 'b' that is the ordinal plus
     * 2. With a single entry the result is always the ordinal plus 1, whatever the name. A missing
     * or empty value, or a name absent from a longer list, throws TargetNotFoundException.
     */
    public static int getCmdTarget(String name) throws TargetNotFoundException {
        String randomValue = SkyGeneralConfig.getConfig("RANDOM_CMD_PORT_PACKAGE");
        //根据通用参数的配置获取相关的
        if (randomValue == null || randomValue.equals("")) {

            throw new TargetNotFoundException(
                    "can not found RANDOM_CMD_PORT_PACKAGE config name in general_config");
        }
        String[] moduleNames = randomValue.split("\\|");
        if (moduleNames.length != 1) {
            int pos = 1;
            for (int i = 0; i < moduleNames.length; i++) {
                if (moduleNames[i].equals(name)) {
                    int num = SkyModuleDefs.SKY_SERVICE.SKY_MODULE_COUNT.ordinal();
                    return num + pos;
                }
                pos++;
            }
            // 没有找到对象的命名名称
            throw new TargetNotFoundException(
                    name
                            + " can not found in general config value RANDOM_CMD_PORT_PACKAGE");
        } else {
            // 直接获取系统枚举值最后一个元素的值
            return SkyModuleDefs.SKY_SERVICE.SKY_MODULE_COUNT.ordinal() + 1;
        }
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setListener(SkyCmdHandlerListener listener) {
        this.cmdHandlerListener = listener;
    }

    public void broadcast(SkyCmd command) {
        SkyData data = new SkyData();
        data.add("command", command.toString());

        transporter.broadcast(data.toString());
    }

    public SkyAck execCommand(int target, SkyCmd command) {
        SkyData data = new SkyData();
        data.add("command", command.toString());

        // Blocks on the transporter until the target replies; a null or empty reply becomes an ack
        // whose id is the target number and whose data is null.
        String result = transporter.sendWithAck(target, data.toString());

        return (result==null||"".equals(result))?new SkyAck(String.valueOf(target), null):new SkyAck(result);
    }

    public void sendCommand(int target, SkyCmd command,
                            SkyCmdResListener resHandler) {

        // The listener is stored before sending, so a fast reply can find it. With a null
        // listener, or a command that needs no ack, nothing waits for the reply.
        if (resHandler != null && command.needAck())//put the listener to the ack queue,wait for the oncallback function to get it
            cmdAckQueue.put(command.getCmdId(), resHandler);

        SkyData data = new SkyData();
        data.add("command", command.toString());
        transporter.send(target, data.toString());
    }

    /**
     * Replies go out as a normal asynchronous send, wrapped under the key ack so the receiving
     * onReceive can tell them from commands.
     */
    private void sendAck(int target, SkyAck ack) {
        SkyData data = new SkyData();
        data.add("ack", ack.toString());
        transporter.send(target, data.toString());
    }

    /**
     * 接收到IPC指令或者返回指令。
     * 返回指令交给等待该返回的监听处理；
     * 普通指令先存放到指令池，由循环线程异步取出处理。
     *
     * @param source 来源
     * @param data 接收到的数据
     */
    @Override
    public void onReceive(int source, String data) {
        // A message that carries ack is treated as a reply, even if it also carries command.
        SkyData receivedata = new SkyData(data);
        String skyAckStr = receivedata.getString("ack");
        String cmdStr = receivedata.getString("command"); // token没有提供处理
        // With no listener set, both replies and commands are dropped here.
        if (cmdHandlerListener != null) {
            if (skyAckStr != null) {
                SkyAck ack = new SkyAck(skyAckStr);
                // remove makes each listener fire at most once, and an ack with an unknown or
                // already answered id is ignored. The listener runs on the transporter's receiving
                // thread.
                SkyCmdResListener handler = cmdAckQueue.remove(ack.getAckId());
                if (handler != null)
                    handler.onResult(ack);
            } else {
                SkyCmd command = new SkyCmd(cmdStr);
                // An override command first clears queued commands with the same name, so only the
                // newest one is handled.
                if (command.isOverride())
                    cmdPool.removeAllCmd(command.getCmd());
                // The source is recorded before the command enters the pool, since the loop thread
                // may take it right away.
                if (command.needAck())
                    cmdSources.put(command, source);

                cmdPool.putCmd(command);
            }
        }

    }

    /**
     * 同步接收指令，直接交给handler处理并返回结果
     *
     * @param source 来源
     * @param data 接收到的数据
     * @return ack对象
     */
    @Override
    public SkyAck onReceiveSync(int source, String data) {
        SkyData receivedata = new SkyData(data);
        String cmdStr = receivedata.getString("command");
        SkyCmd command = new SkyCmd(cmdStr);
        SkyCmdHandlerListener listener = cmdHandlerListener;
        // Runs at once on the caller's thread, outside the pool, so it is not ordered with queued
        // commands; with no listener the ack carries null data.
        SkyData ackData = listener != null ? listener.onHandler(command) : null;

        return new SkyAck(command.getCmdId(), ackData);
    }

    // 获得缓存命令数。
    public int getCachedCmdCount() {
        return cmdPool.getSize();
    }

    public int getTransportId() {
        return moduleId;
    }

    private void loopRun() {
        loopThread = new LoopRunThread();
        loopThread.start();
    }

    /**
     * Polls the pool, sleeping 50 ms when it is empty, and runs each command on a single-thread
     * executor, waiting up to 5 seconds for it.
     */
    public class LoopRunThread implements Runnable {

        ExecutorService service;
        Thread mThread;

        public LoopRunThread() {
            service = Executors.newSingleThreadExecutor();
            mThread = new Thread(this);
        }

        public void start() {
            mThread.start();
        }

        public void run() {
            while (true) {
                try {
                    SkyCmd skycmd = cmdPool.getCmd();
                    if (skycmd != null) {
                        Future<String> futureResult = service
                                .submit(new MyCallBale(skycmd));
                        // On timeout the task is not cancelled: it keeps the only executor thread
                        // busy, so later commands wait behind it while the loop moves on.
                        String result = futureResult.get(5, TimeUnit.SECONDS);
                    } else {
                        Thread.sleep(50);
                    }
                }

                catch (InterruptedException e) {
                    // An interrupt, as sent by onDestroy, ends the loop; timeouts and handler
                    // exceptions are logged and the loop goes on.
                    Logger.e("skycmdhandler bad news ! cmd handler on received catch interrupt exception!");
                    e.printStackTrace();
                    return;
                } catch (ExecutionException e) {
                    Logger.e("skycmdhandler bad news ! cmd handler on received catch excution exception!");

                    e.printStackTrace();
                } catch (TimeoutException e) {
                    Logger.e("skycmdhandler bad news ! cmd handler on received cmd time out!");

                    e.printStackTrace();
                }
            }


        }

        public class MyCallBale implements Callable<String> {

            SkyCmd callbackcmd;

            public MyCallBale(SkyCmd cmd) {
                callbackcmd = cmd;
            }

            public String call() throws Exception {
                // Runs the user handler on the executor thread; an exception here surfaces as an
                // ExecutionException in the loop.
                SkyData ackData = cmdHandlerListener.onHandler(callbackcmd);

                // Only commands that need an ack were put in cmdSources, so the source looked up
                // here is the one saved by onReceive, and removing it clears that entry.
                if (callbackcmd.needAck()) {
                    // 回复后从来源列表中移除该指令
                    sendAck(cmdSources.remove(callbackcmd), new SkyAck(
                            callbackcmd.getCmdId(), ackData));
                }
                String ack = callbackcmd.getCmd();
                if ("skycmdhandler call cmd " + ack == null) {
                    ack = " is null !!!!";
                }

                Logger.d(ack);

                return "true";
            }

        }

    }

    /**
     * send and receive event interface ,
     * SkyCmdHandler will call this function so user can get the data in the cmd function
     * written by user.
     */
    public interface SkyCmdHandlerListener {
        /**
         * 处理接收到的指令
         *
         * @param command ipcCmd全体封装对象
         * @return 返回给发送方的数据
         */
        SkyData onHandler(SkyCmd command);

    }

    /**
     * Called once with the reply to a command that was sent through sendCommand with an ack.
     */
    public interface SkyCmdResListener {
        void onResult(SkyAck ack);
    }

    /**
     * Command API that SkyActivity implements by forwarding to its handler; the SKY_SERVICE
     * overloads address a module by its enum ordinal.
     */
    public static interface ISkyCmdHandler {

        /**
         * 指令广播出去
         *
         * @param command
         */
        void broadcast(SkyCmd command);

        /**
         * 指令发送至目标,目标为SKY_SERVICE对象
         *
         * @param target
         * @param command
         */
        void sendCommand(SkyModuleDefs.SKY_SERVICE target, SkyCmd command);

        /**
         * 指令发送至目标，并且设置返回指令对象，目标为SKY_SERVICE对象
         *
         * @param target
         * @param command
         * @param listener
         */
        void sendCommand(SkyModuleDefs.SKY_SERVICE target, SkyCmd command,
                         SkyCmdResListener listener);

        SkyAck execCommand(SkyModuleDefs.SKY_SERVICE target, SkyCmd command);

        /**
         * 指令发送
         *
         * @param target
         * @param command
         */
        void sendCommand(int target, SkyCmd command);

        /**
         * 指令发送至目标，并且设置返回指令对象，目标为int对象
         *
         * @param target
         * @param command
         * @param listener
         */
        void sendCommand(int target, SkyCmd command,
                         SkyCmdResListener listener);

        SkyAck execCommand(int target, SkyCmd command);

        public int getTransportId();

    }

}
