/*
 * Runs a TV factory screen that, depending on the launch "mode" extra, either jumps to an aging or
 * bus-off activity, writes a factory release or reset-key config value, or builds and shows the
 * paged factory menu. After the framework calls initUI, startOtherActivity handles the mode; on
 * the menu path, plugin and resource singletons are fetched, a serial-command receiver is
 * registered, and a background thread reads menu items from assets and posts them to the UI
 * handler. That handler groups items into one Scene per page number, initializes the start page at
 * once and queues every other page for LoadingThread, which is started only after the first page
 * is shown. The IScene methods move between pages in sceneList. onStop and onDestroy both
 * interrupt the two threads, unregister the receiver and stop the download.
 */
package com.obbetia.factory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkyUIViewServiceCmdDefs;
import com.obbetia.factory.dialog.OutSetDialog;
import com.obbetia.factory.factorymenu.IScene;
import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.plugin.SkyPlugin;
import com.obbetia.factory.util.DownLoadFile;
import com.obbetia.factory.util.SkyFactoryUtil;
import com.obbetia.framework.SkyAck;
import com.obbetia.framework.SkyActivity;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.AndroidLogAppender;
import com.obbetia.logger.LogManager;
import com.obbetia.logger.Logger;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.ui.SkyContext;
import com.obbetia.ui.skydata.MiniToastData;
import com.obbetia.utils.SkyPlugInManager;
import com.obbetia.utils.SkySystemUtil;

import java.util.ArrayList;
import java.util.List;

public class SkyFactory extends SkyActivity implements IScene {

    /**
     * Assigned in initUI and read by gotoScene to turn a scene's title into text, so a scene can
     * only be shown after initUI has run.
     */
    public static SkyResourceManager skyresmanager = null;

    public static SkyFacPlugin configService = null;
    /**
     * Set by startOtherActivity or startAgingActivity; once set, that activity is started and this
     * one finishes.
     */
    Intent jumpIntent = null;

    /**
     * Pages are appended in order p = 0, 1, 2, ..., so a scene's index here equals its page
     * number, which lets a page number from the menu service be used directly as an index.
     */
    private List<Scene> sceneList = new ArrayList<Scene>();
    private Scene curScene = null;
    private LinearLayout mLinearLayout = null;
    private TextView txtTitle = null;
    private SkyFactoryReceiver mBRev = null;
    /**
     * Action and extra keys the receiver matches on; both extras are read as ints.
     */
    private String serialCmd = "com.broadcast.tv.serialcmd";
    private String commandName = "PDU_BCT_TV_SERIAL_COMMAND_NAME";
    private String commandData = "PDU_BCT_TV_SERIAL_COMMAND_DATA";

    /**
     * Finishes the activity when the serial command name is 1 and its data is 0; a missing extra
     * reads as 0, so a broadcast with name 1 and no data extra also closes the screen.
     */
    private class SkyFactoryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction(); // get received action

            if (serialCmd.equals(action)) {
                int name = intent.getIntExtra(commandName, 0);
                int data = intent.getIntExtra(commandData, 0);
                Logger.d("mikan serial, received serial command, command = "
                        + name + "; commandData = " + data);
                if (name == 1 && data == 0) {
                    Logger.d("serial, ready to exit factory menu");
                    finish();
                }
            }
        }
    }

    /**
     * Initializes every scene except the starting one off the UI thread, so the first page shows
     * without waiting for the rest.
     */
    private LoadingThread lt = new LoadingThread();

    private class LoadingThread extends Thread {
        /**
         * Filled on the UI thread before start() is called, and only read after that, so adding
         * and reading never overlap.
         */
        private List<Scene> loadingScenelist = new ArrayList<Scene>();

        public void addLoadingScene(Scene lScene) {
            loadingScenelist.add(lScene);
        }

        public void run() {

            // Scenes are initialized one after another in the order they were queued, which is
            // ascending page order with the start page skipped.
            for (int i = 0; i < loadingScenelist.size(); i++) {
                loadingScenelist.get(i).initScene();
            }
        }
    }

    private LoadFactroyXmlThread loadxmlThread = new LoadFactroyXmlThread();

    /**
     * Loads the "FACTORY" menu list off the UI thread and posts it as message 1; the handler was
     * created with the activity, so the grouping below runs on the main thread.
     */
    public class LoadFactroyXmlThread extends Thread {
        public void run() {
            List<MenuItem> menuItems = SkyMenuService.getMenuService()
                    .getFactoryMenuListFromAsset("FACTORY");
            Message message = handler.obtainMessage(1);
            message.obj = menuItems;
            message.sendToTarget();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long t1 = System.currentTimeMillis();
            Log.v("dai", "handler l---- message " + msg.what);
            // Only message 1 builds scenes; it is posted once per loadxmlThread run, so lt.start()
            // below is reached at most once.
            if (msg.what == 1) {
                int p = 0;
                List<MenuItem> menuItems = (List<MenuItem>) msg.obj;
                int curSceneIndex = 0;
                // Without a StartScene extra the first page (index 0) is shown; with one, the page
                // number of the first item in that named menu becomes the start index, and it must
                // be below the number of pages built or the get below throws.
                String startScene = getIntent().getStringExtra("StartScene");
                if (startScene != null) {
                    List<MenuItem> sceneItems = SkyMenuService.getMenuService()
                            .getFactoryMenuList(startScene);
                    Log.v("dai", "tsmt size:" + (sceneItems == null ? "null" : sceneItems.size()));
                    if (sceneItems != null && sceneItems.size() > 0) {
                        curSceneIndex = sceneItems.get(0).getCurrentPageNr();
                    }
                }
                Log.v("dai", "handler l---- load factory_menu.xml success!!! ");
                // Collects items page by page starting at 0 and stops at the first page number
                // with no items; for items on pages 0, 0, 1 and 3 this builds two scenes and page
                // 3 is never reached.
                while (true) {
                    List<MenuItem> pageItems = new ArrayList<MenuItem>();
                    for (int i = 0; i < menuItems.size(); i++) {
                        if (menuItems.get(i).getCurrentPageNr() == p)
                            pageItems.add(menuItems.get(i));
                    }
                    if (pageItems.size() == 0) {
                        Log.v("dai", "handler l---- load all scene success!!! ");
                        // The start page was initialized synchronously below, so gotoScene finds
                        // it loaded and shows it.
                        gotoScene(sceneList.get(curSceneIndex));

                        lt.start();

                        break;
                    }
                    sceneList.add(new Scene(SkyFactory.this, pageItems,
                            SkyFactory.this));
                    // Only the start page is initialized here on the UI thread; every other page
                    // waits for LoadingThread.
                    if (p == curSceneIndex)
                        sceneList.get(curSceneIndex).initScene();
                    else
                        lt.addLoadingScene(sceneList.get(p));
                    p++;
                }
            }
            long t2 = System.currentTimeMillis();
            Log.v("dai", "wya init sceneList spend : " + (t2 - t1));
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 ends the process through the util rather than just finishing the activity.
            if (msg.what == 1) {
                SkyFactoryUtil.killself();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        txtTitle = (TextView) findViewById(R.id.TxtTitle);
        mLinearLayout = (LinearLayout) findViewById(R.id.MainContent);
        SkyContext.context = this;
        Log.v("dai", "Oncreate start!");
        initSkyActivity(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_FACTORY);
        FactoryCmdHandler.getInstance().setCmdHandler(this);
        // Picks the first level argument for the log manager: -1 when the DEBUG_MODE config is
        // exactly "true", otherwise 1.
        if (SkyGeneralConfig.getConfig("DEBUG_MODE") != null
                && SkyGeneralConfig.getConfig("DEBUG_MODE").equals("true"))
            Logger.setManager(new LogManager(new AndroidLogAppender(
                    getClass().getSimpleName()), -1, -1));
        else
            Logger.setManager(new LogManager(new AndroidLogAppender(
                    getClass().getSimpleName()), 1, -1));
        Log.v("dai", "onCreate ok!");

        // The parent class loader is set before init so the plug-in manager has it when it loads
        // "FactoryTCPlugIn".
        SkyPlugInManager.getManager().setParentClassLoader(getClassLoader());
        SkyPlugInManager.getManager().init("FactoryTCPlugIn");
        // initUI runs once the system service is connected (SkyActivity).
    }

    private void initScenes() {
        Log.v("dai","initScenes");
        // A Thread can be started only once, so a second call on this instance would throw.
        loadxmlThread.start();
    }

    @Override
    protected void onStop() {
        Logger.d("serial,onStop---->ready to unregist broadcast");
        // Neither thread's loop checks the interrupted flag, so an interrupt only affects calls
        // inside them that respond to it.
        loadxmlThread.interrupt();
        lt.interrupt();
        // The null guard in this method makes the second call, from onDestroy after onStop, do
        // nothing.
        stopSkyFatoryBroadcastReceiver();
        DownLoadFile.getInstance().stopDownloadDB();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Logger.d("serial,onDestroy---->ready to unregist broadcast");
        loadxmlThread.interrupt();
        lt.interrupt();
        stopSkyFatoryBroadcastReceiver();
        DownLoadFile.getInstance().stopDownloadDB();
        super.onDestroy();
    }

    @Override
    protected void cleanupUI() {
    }

    @Override
    protected void initUI() {
        boolean gotoFactoryMenu = true;

        Log.v("dai", "initUI");
        // Returns false for each of the four known modes, which keeps the menu from loading; an
        // absent, empty or unknown mode returns true.
        gotoFactoryMenu = startOtherActivity();
        if (!gotoFactoryMenu) {
            Log.i("mumu", "++++++ dont go to factory mainmenu ");
        } else {
            Log.v("dai", "wya gotoFactoryMenu =" + gotoFactoryMenu);
            SkyPlugin.getInstance();
            if (gotoFactoryMenu) {
                Toast toast = Toast.makeText(this, "正在加载工厂菜单...",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            long t1 = System.currentTimeMillis();
           
            configService = SkyFacPlugin.getInstance();
            long t2 = System.currentTimeMillis();
            Log.v("dai",
                    "wya loading factory SkyFacPlugin.getInstance() spend : "
                            + (t2 - t1));
            skyresmanager = SkyResourceManager.getManager();
            long t3 = System.currentTimeMillis();
            Log.v("dai",
                    "wya loading factory SkyResourceManager.getManager() spend : "
                            + (t3 - t2));
            mLinearLayout.setBackgroundColor(Color.TRANSPARENT);
            // Registered only on the menu path, so the serial exit command is heard only there.
            initSkyFatoryBroadcastReceiver();
            if (gotoFactoryMenu) {
                txtTitle.setVisibility(View.VISIBLE);
                mLinearLayout.setVisibility(View.VISIBLE);
                initScenes();
            } else {
                txtTitle.setVisibility(View.INVISIBLE);
                mLinearLayout.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void initSkyFatoryBroadcastReceiver() {
        Logger.d("serial, init and register SkyFatorycastReceiver: mBRev is ---> "
                + mBRev);
        // Skips registration when a receiver is already held, so calling initUI again does not
        // register twice.
        if (mBRev == null) {
            mBRev = new SkyFactoryReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(serialCmd);
            registerReceiver(mBRev, intentFilter);
        }
    }

    private void stopSkyFatoryBroadcastReceiver() {
        Logger.d("mikan unregister ATVBroadcastReceiver");
        if (mBRev != null) {
            unregisterReceiver(mBRev);
            mBRev = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.d("mikan keyCode   = " + keyCode);
        // True marks the key as consumed; the cases below return false without asking the
        // superclass.
        boolean result = true;

        switch (keyCode) {
            case 706:
                startAgingActivity();
                break;
            case KeyEvent.KEYCODE_BACK:
            case 700:
                Logger.i("mikan back!!!");
                finish();
                break;
            // With a scene shown, up is consumed only when the scene reports its first item is
            // focused; otherwise false lets the event go on.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (curScene != null) {
                    result = curScene.isFirstItem();
                    break;
                }
                result = super.onKeyDown(keyCode, event);
                break;
            // Left and right fall through to the true result, so they are swallowed here.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                break;
            case 702:
            case 703:
            case 708:
            case 710:
            case 711:
            case 712:
            case 713:
            case 714:
            case 715:
            case 716:
            case 717:
            case 718:
            case 727:
            case 728:
                result = false;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public SkyData onHandler(SkyCmd command) {
        return null;
    }

    @Override
    public void onResult(SkyAck ack) {
    }

    // IScene implementation
    @Override
    public void gotoScene(Scene s) {
        Log.v("dai", "gotoScene");
        // A page LoadingThread has not yet initialized is skipped, so paging to it leaves the
        // current page on screen.
        if (s.isLoadingDone) {
            curScene = s;
            mLinearLayout.removeAllViews();
            mLinearLayout.addView(s);
            Log.v("dai", "addview");
            txtTitle.setText(skyresmanager.getText(curScene.getTitle()));

                // A display width of exactly 1920 gets title size 35; every other width gets 23.
                if (SkySystemUtil.getDisplayWidth(this) == 1920) {
                    txtTitle.setTextSize(35);
                } else {
                    txtTitle.setTextSize(23);
                }

            txtTitle.setTextColor(Color.argb(255, 128, 255, 255));
            curScene.setFocus();
        }
    }

    @Override
    public void gotoScene(int index) {
        gotoScene(sceneList.get(index));
    }

    @Override
    public void toPrePage(Scene s) {
        // Finishing the activity is how paging back from the first page exits; a scene that is not
        // in the list leaves everything unchanged.
        for (int i = 0; i < sceneList.size(); i++)
            if (sceneList.get(i) == s) {
                if (i == 0)
                    finish();
                else
                    gotoScene(sceneList.get(i - 1));
            }
    }

    @Override
    public void toNextPage(Scene s) {
        // Paging forward wraps around: with three pages, next from index 2 shows index 0.
        for (int i = 0; i < sceneList.size(); i++)
            if (sceneList.get(i) == s) {
                if (i == sceneList.size() - 1)
                    gotoScene(sceneList.get(0));
                else
                    gotoScene(sceneList.get(i + 1));
            }
    }

    // end IScene implementation

    // jump to other activity
    private boolean startOtherActivity() {
        Boolean gotoFactoryMenu = true;
        // Null and empty mode both skip every branch and leave the result true.
        String mode = getIntent().getStringExtra("mode");
        Log.v("dai", "wya get mode = " + mode);
        if (mode != null && !mode.equals("")) {

            if (mode.equals("agingMode")) {

                Log.i("mumu", "++++++ wya agingMode!!!!");
                gotoFactoryMenu = false;
                jumpIntent = new Intent(SkyFactory.this,
                        SkytvosAgingActivity.class);

            } else if (mode.equals("busoff")) {
                Logger.i("wya bus off!!!!");
                gotoFactoryMenu = false;
                MiniToastData toast = new MiniToastData("正在加载BUSOFF", 2000);
                // Asks the UI view service to show a mini toast held for 2000 before the bus-off
                // activity opens.
                SkyCmd cmd2Outset = new SkyCmd(
                        SkyCmd.Priority.HIGH,
                        SkyUIViewServiceCmdDefs.UIViewCmdEnum.SHOW.toString(),
                        toast.toSkyData(), false);
                FactoryCmdHandler.getInstance().sendCommand(
                        SkyModuleDefs.SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE, cmd2Outset);
                jumpIntent = new Intent(SkyFactory.this,
                        SkytvosBusOFFActivity.class);
            } else if (mode.equals("outset")) {

                SkyPlugin.getInstance();
                // The property is set to "0" before the release value is written on the thread
                // below.
                SystemProperties.set("third.get.outset", "0");

                OutSetDialog.getInstance().setText("出厂中，请等待...");
                OutSetDialog.getInstance().show();
                gotoFactoryMenu = false;

                new Thread() {
                    public void run() {
                        // Waits 200 ms before writing; if the sleep is interrupted, the trace is
                        // printed and the write still runs.
                        try {
                            sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        factoryOutset();
                    }
                }.start();
            } else if (mode.equals("facreset")) {

                SkyPlugin.getInstance();
                Toast toast = Toast.makeText(SkyFactory.this, "Hi,恢复调测中，请等待",
                        Toast.LENGTH_LONG);
                toast.show();
                gotoFactoryMenu = false;
                new Thread() {
                    public void run() {
                        factoryResetKey();
                    }
                }.start();

                // Shown right after the reset thread is started, not after factoryResetKey has
                // finished.
                Toast toast1 = Toast.makeText(SkyFactory.this, "Hi,恢复调测-->OK", Toast.LENGTH_LONG);
                toast1.show();

            }
            // Only the aging and bus-off branches set jumpIntent, so outset and facreset keep this
            // activity open while their threads run.
            if (jumpIntent != null) {
                Logger.i("mikan jumpIntent != null");
                startActivity(jumpIntent);
                finish();
            }
        }
        return gotoFactoryMenu;
    }

    /**
     * Used by key 706; opens the aging activity whatever mode the screen was launched with.
     */
    private void startAgingActivity() {
        Log.i("mumu", "++++++ startAgingActivity");
        jumpIntent = new Intent(SkyFactory.this, SkytvosAgingActivity.class);
        startActivity(jumpIntent);
        finish();
    }

    @Override
    protected void prepareFailed(String error) {
    }

    /**
     * Runs on the outset thread; writes CURRENTVAL "0" to the release config through the plug-in
     * singleton.
     */
    public void factoryOutset() {
        SkyData modeData = new SkyData();
        modeData.add("CURRENTVAL", "0");
        SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RELEASE",
                modeData);
    }

    /**
     * Runs on the facreset thread; writes CURRENTVAL "0" to the reset-key mode config, the same
     * payload factoryOutset uses under another key.
     */
    public void factoryResetKey() {

        System.out
                .println("------->>>>>>>reset data!!!!");
        SkyData modeData = new SkyData();
        modeData.add("CURRENTVAL", "0");
        System.out
                .println("setConfig------->>>>>>>SKY_CFG_TV_FACTORY_RESETKEYMODE!!!!");
        SkyPlugin.getInstance().setConfig("SKY_CFG_TV_FACTORY_RESETKEYMODE",
                modeData);

    }
}
