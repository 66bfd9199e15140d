/*
 * Fetches the entries under a media node on background threads, caches them per node, and hands
 * them to a listener in UI-sized batches. A subclass supplies the fetching through checkIn,
 * loadData, preLoadData and searchData. load, loadRoot, search, resumeLoad and reLoad each make
 * one FileBrowserData current, interrupt any running loader thread and start a new one. Each
 * LoadingThread calls checkIn once, then calls exec page by page, and unless pausing is off it
 * waits after each page until continueLoad or getDataToUi releases it. Preload threads fill cached
 * data ahead of time, and a later LoadDataThread for the same node waits on their isPreLoading and
 * isPreLoadDone flags. init must run before any loading, because every callback goes through the
 * listener it stores.
 */
package com.obbetia.filebrowser.base;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.obbetia.api.AttributeEnums;
import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.defines.SkyUIViewServiceCmdDefs;
import com.obbetia.framework.SkyCmd;
import com.obbetia.framework.SkyData;
import com.obbetia.framework.SkyService;
import com.obbetia.ui.skydata.MiniLoadingData;
import com.obbetia.ui.skydata.PreViewIndexData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 业务数据载入基类。业务数据载入的具体工作由子类的三个抽象方法来完成<br>
 */
public abstract class FileBrowserDataLoader1 {

    public static final String FILEBROWSER_LOCAL_MYAPP = "filebrowser.local.myapp";
    public static final String FILEBROWSER_LOCAL = "filebrowser.local";
    public static final String FILEBROWSER_4K_BROWSER = "filebrowser.local.4k";
    public static final String FILEBROWSER_SAMBA = "filebrowser.samba";
    public static final String FILEBROWSER_DLNA = "filebrowser.dlna";

    public static final String FILEBROWSER_CLOUDLIFE_APP = "filebrowser.cloudlife.app";

    public static final String FILEBROWSER_ONLINE_MUSIC = "filebrowser.online.music";
    public static final String FILEBROWSER_ONLINE_RADIO = "filebrowser.online.radio";
    public static final String FILEBROWSER_ONLINE_MOVIE = "filebrowser.online.movie";
    public static final String FILEBROWSER_ONLINE_HOTMOVIE = "filebrowser.online.hotmovie";
    public static final String FILEBROWSER_ONLINE_IMAGE = "filebrowser.online.image";
    public static final String FILEBROWSER_ONLINE_NEWS = "filebrowser.online.news";
    public static final String FILEBROWSER_ONLINE_NEWS_INFOS = "filebrowser.online.news.infos";
    public static final String FILEBROWSER_ONLINE_NEWS_BLOGS = "filebrowser.online.news.blogs";
    public static final String FILEBROWSER_ONLINE_WEBSITE = "filebrowser.online.website";

    public static final String FILEBROWSER_SEARCH = "filebrowser.search";

    /* 状态改变 */
    public static enum STATECHANGED {
        /**
         * These values are passed through stateChanged to listener.onStateChanged unchanged; this
         * class does not branch on them itself.
         */
        ROOT_REMOVE_DEVICE, ROOT_ADD_DEVICE, ROOT_FIND_DEVICE_ONSTARTUP, NET_DISCONNECT, NET_CONNECT, CLEAR_CACHE, APP_REMOVE, APP_ADD, DLNA_REMOVE_DEVICE, DLNA_ADD_DEVICE
    }

    /**
     * Page size assumed for sources that page over the network: the load methods stop asking once
     * page index times 40 reaches the reported total child count. For example, a total of 95
     * allows pages 0, 1 and 2 (offsets 0, 40 and 80) and stops at page 3 (offset 120).
     */
    public static final int PAGE_SIZE = 40;
    /**
     * Batch size sendDataToUI uses when splitting a page for the listener. It is static and not
     * final, so setPageSize changes it for every loader instance at once, including threads that
     * are already sending.
     */
    public static int SEND_TO_UI_PAGE_SIZE = 10;
    private static final String TAG = "MediaSDataLoader";
    /** 空结果 */
    private static final MediaServiceNode[] EMPTY = new MediaServiceNode[0];
    /** 搜索 */
    protected static final int SEARCH_VALUE = 1;
    /** 显示 */
    protected static final int SHOW_VALUE = 0;
    /** 名称 */
    public String name = null;
    /** 上下文 */
    protected Context mContext = null;
    /** 缓存 */
    protected HashMap<MediaServiceNode, FileBrowserData> cache = new HashMap<MediaServiceNode, FileBrowserData>();
    /** 当前线程数据 */
    private FileBrowserData currentData_Loader = null;
    /** 上级 */
    private FileBrowserData parentData = null;
    /** 回调监听 */
    private IFileBrowserDataLoader1 listener = null;
    /** 是否在载入 */
    public boolean isLoading = false;
    
    /** 载入间隔 */
    protected int LOAD_INTERVAL = 500;
    /** 预载入深度 */
    protected int preloadDeapth = 1;
    /** 根目录名称 */
    protected String rootName = "";
    /** 是否支持缓存 */
    public boolean enableCache = true;
    /** 是否支持预载入 */
    public boolean startupPreload = false;
    
    /** 当前载入线程 */
    private LoadingThread currentThread = null;
    /** 等待线程 */
    private LoadingThread waitThread = null;
    /**
     * Threads that load, search, resumeLoad, reLoad or stop have interrupted. onLoadingThreadStop
     * removes a thread again once its interrupt is handled, unless the interrupt came from the
     * timeout.
     */
    private ArrayList<LoadingThread> cancelThread = new ArrayList<LoadingThread>();
    /** 自带的扩展业务载入器 */
    protected List<FileBrowserDataLoader1> pluginList = null;

    /**
     * When this is set through setNeedClearOnLineCache, the next loadRoot on a root whose data
     * comes from ONLINE or ONLINE_NEWS drops the whole cache once and resets the flag. init also
     * resets it.
     */
    private boolean needClearOnlineCache = false;

    public FileBrowserDataLoader1(String name) {
        this.name = name;
    }
    /**
     * Because the field is static, the value applies to every loader in the process, not only the
     * one it is called on.
     */
    public static void setPageSize(int size){
    	SEND_TO_UI_PAGE_SIZE = size;
    }
    /**
     * 设置载入间隔
     */
    protected void setLoadInterval(int v) {
        // LOAD_INTERVAL is the number of milliseconds each loading thread sleeps after every exec,
        // so it sets the pace of page fetching. The default is 500.
        this.LOAD_INTERVAL = v;
    }

    /**
     * With caching off, load never stores data in the cache and preLoad starts no preload thread
     * at all, so every visit to a node fetches it again.
     */
    protected void setEnableCache(boolean b) {
        this.enableCache = b;
    }

    protected void setEnableStartupPreload(boolean b) {
        this.startupPreload = b;
    }

    /**
     * Any depth above 0 lets preLoad start preload threads. A depth of exactly 2 also makes each
     * preloaded DISK or DIR child start its own preload, which repeats the same check on its own
     * children. Any other positive depth stops after one level.
     */
    protected void setPreloadDeapth(int d) {
        this.preloadDeapth = d;
    }

    /**
     * The listener and plugin list are stored before the subclass init() runs, so init may already
     * send commands. A non-null rootName renames the node returned by getRootSkyMediaItem, which
     * must therefore exist already. A null rootName keeps the previous name.
     */
    public void init(Context context, IFileBrowserDataLoader1 l, String rootName, List<FileBrowserDataLoader1> pluginList) {
        mContext = context;
        listener = l;
        this.pluginList = pluginList;
        if (rootName != null) {
            this.rootName = rootName;
            this.getRootSkyMediaItem().name = this.rootName;
        }
        needClearOnlineCache = false;
        init();
    }

    /**
     * Reads from whichever data is current. Returns null until some load has made data current.
     */
    public MediaServiceNode getSkyMediaItem(int index) {
        return this.currentData_Loader != null ? this.currentData_Loader.getSkyMediaItemAt(index) : null;
    }

    /**
     * 预先载入item
     * 
     * @param item
     */
    public void preLoad(MediaServiceNode item) {
        // Runs under the cache lock, so two calls for the same node cannot both create data and
        // start two preload threads. A node that already has cached data, whether loaded or
        // preloading, starts nothing.
        if (this.preloadDeapth > 0) {
            synchronized (cache) {
                FileBrowserData data = this.cache.get(item);
                if (data == null && this.enableCache) {
                    data = new FileBrowserData(this, item);
                    data.hasFilter = item.hasFilter;
                    this.cache.put(item, data);
                    // The data is put into the cache before the thread starts. That is how a later
                    // load picks up this same object and how LoadDataThread.checkIn sees its
                    // preload flags.
                    new PreLoadDataThread(data).start();
                }
            }
        }
    }

    /**
     * 继续载入已有数据之后的数据
     * 
     * @param data
     */
    public void resumeLoad(FileBrowserData data) {
        // A null data does nothing. Otherwise the data becomes current, an unfinished thread is
        // interrupted, and a new LoadDataThread starts at data.getCount() with bResumeLoad set.
        // Paging therefore continues after what data already holds, and the first getDataToUi
        // realigns countToUi through getPageCount.
        if (data != null) {
            currentData_Loader = data;
            Log.i(TAG, "resumeLoad " + this.currentData_Loader.getParentSkyMediaItem().name);
            Log.i(TAG, "resumeLoad  currentThread: " + currentThread);
            if (currentThread != null) {
                Log.i(TAG, "resumeLoad currentThread.isFinish " + currentThread.isFinish);
            }
            if (currentThread != null && currentThread.isFinish == false) {
                this.cancelThread.add(this.currentThread);
                this.currentThread.cancel();
            }

            Log.i(TAG, "resumeLoad data.isLoadDone: " + data.isLoadDone);
            // Data already marked isLoadDone gets no new thread, so nothing more is fetched for
            // it.
            if (data.isLoadDone == false) {
                currentThread = new LoadDataThread(this.currentData_Loader, this.currentData_Loader.getCount(), true);
                currentThread.start();
            }

        }
    }

    /**
     * 清空后重新载入数据
     * 
     * @param data
     */
    public void reLoad(FileBrowserData data) {
        // Works like resumeLoad, but clears data first and always starts a thread, even for data
        // that had been marked done. The start index is read after the clear.
        if (data != null) {
            data.clear();
            currentData_Loader = data;
            Log.i(TAG, "reLoad " + this.currentData_Loader.getParentSkyMediaItem().name);
            Log.i(TAG, "reLoad  currentThread: " + currentThread);
            if (currentThread != null) {
                Log.i(TAG, "reLoad currentThread.isFinish " + currentThread.isFinish);
            }
            if (currentThread != null && currentThread.isFinish == false) {
                this.cancelThread.add(this.currentThread);
                this.currentThread.cancel();
            }

            // The new thread is built with bResumeLoad true, so its first getDataToUi also resets
            // countToUi from data.getPageCount.
            currentThread = new LoadDataThread(this.currentData_Loader, this.currentData_Loader.getCount(), true);
            currentThread.start();
        }
    }

    /**
     * 载入item下的数据，并放入FileBrowserData对象里返回
     * 
     * @param item
     * @param filter
     */
    public FileBrowserData load(MediaServiceNode item, MediaFilter filter) {
        // isLoading stays true until a LoadDataThread exec finishes a page. For a node seen
        // before, the cached data object is reused. exec then serves every page index below
        // data.getCount() from what that object holds and only calls loadData past it.
        isLoading = true;
        FileBrowserData data = getCache(item);
        Log.i(TAG, "****************cache.get(item):" + data);
        if (data == null) {
            data = new FileBrowserData(this, item);
            data.hasFilter = item.hasFilter;
            Log.i(TAG, "****************333 item.url:" + item.url);
            Log.i(TAG, "****************222 item.hasFilter:" + item.hasFilter);
            if (this.enableCache) {
                putCache(item, data);
            }
        }
        // hasFilter is copied from the node on every call, so cached data follows any change made
        // to the node's flag since it was cached. For new data, the second putCache repeats the
        // first one.
        data.hasFilter = item.hasFilter;
        if (this.enableCache) {
            putCache(item, data);
        }
        Log.i(TAG, "****************333 data.hasFilter:" + data.hasFilter);
        this.currentData_Loader = data;
        Log.i("gsf", "data :" + data.isLoadDone);
        Log.i("gsf", "data count:" + data.getCount());
        // All three branches start a fresh LoadDataThread at page 0. A finished thread is simply
        // dropped. An unfinished one is recorded in cancelThread and interrupted, but it only
        // reacts once it reaches a sleep or another call that checks interruption.
        if (currentThread == null) {
            currentThread = new LoadDataThread(this.currentData_Loader, filter, false);
            currentThread.start();
        } else {
            if (currentThread.isFinish == true) {
                currentThread = null;
                currentThread = new LoadDataThread(this.currentData_Loader, filter, false);
                currentThread.start();
            } else {
                this.cancelThread.add(this.currentThread);
                this.currentThread.cancel();
                currentThread = new LoadDataThread(this.currentData_Loader, filter, false);
                currentThread.start();
            }
        }
        // Returns at once. The data fills asynchronously, and its pages reach the listener through
        // onReceiveData.
        return this.currentData_Loader;
    }

    /**
     * 设置当前处理数据
     * @param data
     */
    public void setData(FileBrowserData data){
    	 // Changes only which data counts as current for getData, getSkyMediaItem and sendData. A
    	 // running thread keeps working on its own data.
    	 this.currentData_Loader = data;
    }
    /**
     * 载入根目录
     */
    public FileBrowserData loadRoot() {
        Log.i(TAG, "loadRoot " + this.name);

        // For an online root, the cache is cleared once per setNeedClearOnLineCache(true). Other
        // roots leave the flag set, and a root with a null datafrom skips the check.
        if (getNeedClearOnLineCache() && getRootSkyMediaItem() != null && getRootSkyMediaItem().datafrom != null
                && (getRootSkyMediaItem().datafrom.equals(MediaServiceNode.DataFromType.ONLINE) || getRootSkyMediaItem().datafrom
                        .equals(MediaServiceNode.DataFromType.ONLINE_NEWS))) {
            setNeedClearOnLineCache(false);
            Log.i(TAG, "loadRoot getNeedClearOnLineCache clearCache");
            clearCache();
        }
        // cacheControl lets the subclass drop cache before the root is loaded. For network-paged
        // sources, a root reporting a total child count of 0 or less also clears the whole cache,
        // so the root is fetched again instead of served from held pages.
        cacheControl(getRootSkyMediaItem());
        if (bgetInPageSizeFromNet()) {
            Log.i(TAG, "load item" + getRootSkyMediaItem().name + "  totalNetChildCount:" + getRootSkyMediaItem().totalNetChildCount);
            if (getRootSkyMediaItem().totalNetChildCount <= 0) {
                clearCache();
            }
        }
        // loadRoot passes no filter, so every loadData call for the root gets null as its
        // MediaFilter.
        FileBrowserData data = this.load(getRootSkyMediaItem(), null);
        return data;
    }

    /**
     * 返回上层的数据
     * 
     * @return
     */
    public FileBrowserData getParentData() {
        return this.parentData;
    }

    /**
     * 按条件搜索当前目录
     */
    public FileBrowserData search(String filter) {
        // search needs current data, because it reads that data's parent node. The filter string
        // is written onto that shared node, and refreshFilter later parses it as comma-separated
        // indexes, one per filter row.
        MediaServiceNode item = this.currentData_Loader.getParentSkyMediaItem();
        item.userSelectFilter = filter;
        FileBrowserData data = new FileBrowserData(this, item);
        data.hasFilter = true;
        data.setLevel(this.currentData_Loader.level);
        // The search result is a new data object with the same level and is never cached. A later
        // load on the same node returns the cached browse data, not this one.
        this.currentData_Loader = data;

        if (currentThread == null) {
            currentThread = new SearchDataThread(this.currentData_Loader);
            currentThread.start();
        } else {
            if (currentThread.isFinish == true) {
                currentThread = null;
                currentThread = new SearchDataThread(this.currentData_Loader);
                currentThread.start();
            } else {
                this.cancelThread.add(this.currentThread);
                this.currentThread.cancel();
                currentThread = new SearchDataThread(this.currentData_Loader);
                currentThread.start();
            }
        }
        Log.i(TAG, "********search!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        return data;
    }

    /**
     * 停止载入
     */
    public void stop() {
        // Interrupts the running thread and forgets it, so continueLoad and getDataToUi do nothing
        // until the next load. The current data stays set.
        Log.i(TAG, "*******currentThread:" + currentThread + "     waitThread:" + waitThread);
        if (this.currentThread != null) {
            this.cancelThread.add(this.currentThread);
            this.currentThread.cancel();
            this.currentThread = null;
        }
    }

    /**
     * 继续载入
     */
    public void continueLoad() {
        // Releases a thread that is waiting after a page, so it fetches the next one. Preload
        // threads are not affected, because they never pause.
        if (this.currentThread != null) {
            this.currentThread.continueLoad();
        }
    }

    /**
     * 发送数据到UI
     */
    public void getDataToUi(int size, int lv) {
        // Asks the running thread to push its next held page to the listener, or to fetch another
        // page when none is held. size is only used, through getPageCount, on the first request
        // after resumeLoad or reLoad.
        Log.i(TAG, "getDataToUi currentThread:" + currentThread);
        if (this.currentThread != null) {
            this.currentThread.getDataToUi(size, lv);
        }
    }

    /**
     * 执行
     * 
     * @param item
     * @return
     */
    public ExecInfo getInfoOnExecFile(MediaServiceNode item) {
        // The default runs just the given node from position 0. A subclass can return a longer
        // list together with a starting index.
        return new ExecInfo(new MediaServiceNode[] { item }, 0);
    }

    /**
     * 发送数据到UI
     * 
     * @param data
     * @param items
     */
    private void sendData(FileBrowserData data, MediaServiceNode[] items) {
        // Answers for data that is no longer current are dropped, so a late checkIn result from an
        // abandoned thread does not reach the listener. The first flag is always true here.
        if (currentData_Loader == data) {
            listener.onReceiveData(this, this.currentData_Loader, items, true);
        }
    }

    /**
     * 获取当前的数据
     * 
     * @return
     */
    public FileBrowserData getData() {
        return this.currentData_Loader;
    }

    protected boolean isRootSkyMediaItem(MediaServiceNode item) {
        // Compares by reference, so only the exact object returned by getRootSkyMediaItem counts
        // as the root.
        return item == this.getRootSkyMediaItem();
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Clearing drops all per-node data, including data a preload thread is still filling. That
        // thread keeps writing to its now unreachable object.
        synchronized (cache) {
            this.cache.clear();
        }
    }

    /**
     * getCache, putCache and removeCache lock the cache map, as preLoad and clearCache do, because
     * caller, loader and preload threads all touch it.
     */
    private FileBrowserData getCache(MediaServiceNode item) {
        synchronized (cache) {
            return this.cache.get(item);
        }
    }

    private void putCache(MediaServiceNode item, FileBrowserData data) {
        synchronized (cache) {
            this.cache.put(item, data);
        }
    }

    private void removeCache(MediaServiceNode item) {
        synchronized (cache) {
            this.cache.remove(item);
        }
    }

    public void setNeedClearOnLineCache(boolean needClear) {
        this.needClearOnlineCache = needClear;
    }

    public boolean getNeedClearOnLineCache() {
        return this.needClearOnlineCache;
    }

    /**
     * 进入到多级目录中的第一个时，条件过滤
     * 
     * @param item
     */
    protected void showFilter(MediaServiceNode item) {
        // Does nothing for a node without a filter list. Otherwise it builds a selector view for
        // the filter rows with every row's index at 0 and sends it through the listener as a
        // high-priority SHOW command. It needs fliterString to be filled, which exec checks before
        // calling it.
        Log.i(TAG, "doFirst item:" + item);
        if (item != null && item.filter != null) {
            Log.i(TAG, "resetFilter!!!!");
            Log.i(TAG, "data.fliterString:" + item.fliterString);
            for (int iii = 0; iii < item.fliterString.length; iii++) {
                for (int jjj = 0; jjj < item.fliterString[iii].length; jjj++) {
                    Log.i(TAG, "data.fliterString iii:" + iii + "jjj:" + jjj + "fliterString[iii][kkk]:" + item.fliterString[iii][jjj]);
                }
            }

            PreViewIndexData indexdata = new PreViewIndexData(item.fliterString);
            int[] index = new int[item.fliterString.length];
            indexdata.setCmd("", "", SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE);
            // Every row starts at index 0, which puts the selector on the first option of each row
            // when a listing is first shown.
            for (int i3 = 0; i3 < item.fliterString.length; i3++) {
                index[i3] = 0;
            }
            indexdata.setCurIndex(index);
            SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUIViewServiceCmdDefs.UIViewCmdEnum.SHOW.toString(), indexdata.toSkyData(), false);
            this.sendCommand(cmd);
        }
    }

    /**
     * 搜索的第一个时，条件更新
     * 
     * @param item
     */
    protected void refreshFilter(MediaServiceNode item) {
        // 对话框
        MiniLoadingData loadingData = new MiniLoadingData(80, 2006);
        // The loading view goes straight to the UI view service through SkyService, not through
        // the listener as sendCommand does.
        SkyCmd loadingCmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUIViewServiceCmdDefs.UIViewCmdEnum.SHOW.toString(), loadingData.toSkyData(), false);
        SkyService.getInstance().sendCommand(SkyModuleDefs.SKY_SERVICE.SKY_MODULE_UIVIEW_SERVICE, loadingCmd);
        // 刷新条件选择索引
        Log.i(TAG, "searchFirst  filter!!!!!!!!!!   " + item.url);
        // userSelectFilter must hold at least one comma-separated integer per filter row, as
        // search writes it. For example, "2,0,1" against three rows gives indexes [2, 0, 1]. Fewer
        // parts than rows throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException. Since run only catches InterruptedException, either one ends the
        // search thread.
        String[] f = item.userSelectFilter.split(",");
        int[] index = new int[item.fliterString.length];
        PreViewIndexData indexdata = new PreViewIndexData(item.fliterString);
        indexdata.setCmd("", "", SkyModuleDefs.SKY_SERVICE.SKY_MODULE_MEDIA_SERVICE);
        for (int i1 = 0; i1 < item.fliterString.length; i1++) {
            index[i1] = Integer.valueOf(f[i1]);
        }
        indexdata.setCurIndex(index);
        SkyCmd cmd = new SkyCmd(SkyCmd.Priority.HIGH, SkyUIViewServiceCmdDefs.UIViewCmdEnum.SHOW.toString(), indexdata.toSkyData(), false);
        this.sendCommand(cmd);
    }

    /**
     * Hooks that exec runs on page 0. doFirst runs after showFilter when the node has filter rows;
     * searchFirst runs after refreshFilter on a search. Both do nothing here.
     */
    protected void doFirst(MediaServiceNode item) {};

    protected void searchFirst(MediaServiceNode item) {};

    /**
     * 载入线程停止
     */
    private void onLoadingThreadStop(LoadingThread thread) {
        // Reached only from an interrupted thread whose timeout had not run out. It drops that
        // thread from cancelThread.
        if (this.cancelThread.contains(thread)) {
            this.cancelThread.remove(thread);
        }
    }

    /**
     * 载入线程完成
     */
    private void onLoadingThreadFinish(LoadingThread thread) {
        // Clears currentThread only if it still points at this thread, so an older finished thread
        // cannot wipe out a newer one started by load. Only threads that end normally get here.
        if (this.currentThread == thread) {
            this.currentThread = null;
        }
    }

    /**
     * 状态改变
     * 
     * @param state
     * @param items
     * @param plugInfo 即使业务数据为空，也需要把预览的数据刷出来
     */
    protected void stateChanged(STATECHANGED state, MediaServiceNode item, MediaServiceNode[] items, MediaServiceNode[] plugInfo) {

        // For a cached node, the data's content is replaced by items and the listener is told. An
        // uncached node with items gets a fresh data object that is reported but not cached.
        FileBrowserData data = getCache(item);
        Log.i(TAG, "stateChanged data:" + data);
        if (data != null) {
            data.clear();
            data.addData(items);
            Log.i(TAG, "stateChanged items.lenght:" + items.length);
            listener.onStateChanged(this, state, data, plugInfo);
        } else if (items != null) {
            data = new FileBrowserData(this, item);
            data.addData(items);
            data.hasFilter = item.hasFilter;
            Log.i(TAG, "stateChanged items.lenght:" + items.length);
            listener.onStateChanged(this, state, data, plugInfo);
        }
    }

    /**
     * 发送命令
     * 
     * @param cmd
     */
    protected void sendCommand(SkyCmd cmd) {
        // Commands go out through the listener given to init, tagged with this loader.
        listener.onSendCommand(this, cmd);
    }

    protected void sendInnerCommand(SkyCmd cmd) {
        // Inner commands take a separate listener path, onSendInnerCommand, again tagged with this
        // loader.
        listener.onSendInnerCommand(this, cmd);
    }

    /**
     * 获取当前载入的条目
     * 
     * @return
     */
    public MediaServiceNode getCurrentLoadingMediaItem() {
        // Returns the node of the current data, or null before any load.
        return this.currentData_Loader != null ? this.currentData_Loader.getParentSkyMediaItem() : null;
    }

    /* -------------------------------------工作线程---------------------------- */

    /**
     * 数据载入线程
     */
    private abstract class LoadingThread extends Thread {
        /** 数据 */
        private FileBrowserData data = null;
        /** 是否可超时 */
        private boolean bEnableTimeout = false;
        /** 是否可暂停 */
        protected boolean enablePaused = true;
        /** 超时定时器 */
        private Timer timeout = new Timer();
        /** 超时时间 */
        private static final int TIMEOUT = 30;
        /** 定时次数 */
        private int times = TIMEOUT;
        /** 是否结束 */
        public boolean isFinish = false;
        /** 需要接收到的个数 */
        private int countToReceive = 0;

        /**
         * Set for resumeLoad and reLoad threads. The first getDataToUi then sets countToUi from
         * data.getPageCount and clears this flag, so the realignment happens once per thread.
         */
        private boolean bResumeLoad = false;
        /** 发送至UI的个数 */
        protected int countToUi = 0;

        /**
         * True when the UI has asked for a page that was not yet held. exec then pushes the next
         * page it gets straight away. It starts true, so the first page is pushed without a
         * request.
         */
        protected boolean bUiNeedData = true;

        /**
         * Keeps pushes from overlapping: getDataToUi and exec return early while it is set, and it
         * is cleared when a push completes.
         */
        protected boolean bSendingToUi = false;

        /**
         * 
         * @param data
         *            数据
         * @param start
         *            开始index，可以指定加载FileBrowserData从哪一个index开始
         *            如果想重新加载data数据中的list，需要在外部先clear一次
         * @param bEnableTimeout
         */
        public LoadingThread(FileBrowserData data, int start, boolean bEnableTimeout, boolean bResumeLoad) {
            // start only decides whether the first page is 0. run replaces any nonzero start with
            // data.getCount() before the first exec.
            this.data = data;
            this.countToReceive = start;
            this.bEnableTimeout = bEnableTimeout;
            this.bResumeLoad = bResumeLoad;
            setSendingUiState(false);
        }

        /**
         * 这种只适用于简单载入即可
         * 
         * @param data
         * @param bEnableTimeout
         */
        public LoadingThread(FileBrowserData data, boolean bEnableTimeout, boolean bResumeLoad) {
            // countToReceive keeps its default of 0, so this thread starts at page 0.
            this.data = data;
            this.bEnableTimeout = bEnableTimeout;
            this.bResumeLoad = bResumeLoad;
            setSendingUiState(false);
        }

        /**
         * Synchronized on the thread object, so two pushes from the same thread do not interleave
         * their batches. Items go out in batches of SEND_TO_UI_PAGE_SIZE with a 500 ms pause after
         * each. For example, 25 items at size 10 go out as 10, 10 and 5 and take about 1.5 s. An
         * empty array sends nothing.
         */
        protected synchronized void sendDataToUI(MediaServiceNode items[], int count) throws InterruptedException {
            FileBrowserData data = getData();
            // 按SEND_TO_UI_PAGE_SIZE分批发送给UI
            int size = items.length;
            int _count = 0;
            while (true) {
                Log.i("zzzzz", "_count:" + _count + "  size:" + size);
                int startindex = _count * SEND_TO_UI_PAGE_SIZE;
                if (startindex >= size) {
                    break;
                }

                int endindex = (_count + 1) * SEND_TO_UI_PAGE_SIZE;
                if (endindex > size) {
                    endindex = size;
                }

                MediaServiceNode[] _items = new MediaServiceNode[endindex - startindex];
                for (int i1 = 0; i1 < _items.length; i1++) {
                    _items[i1] = items[i1 + startindex];
                }

                // The first flag is true only for the first batch of page 0; every later batch,
                // and every batch of a later page, is sent with false.
                if (count == 0 && _count == 0) {
                    listener.onReceiveData(FileBrowserDataLoader1.this, data, _items, true);
                } else {
                    listener.onReceiveData(FileBrowserDataLoader1.this, data, _items, false);
                }

                _count++;
                sleep(500);
            }
        }

        @Override
        public void run() {
            Log.d(TAG, name + " LoadingThread start run!!!");
            try {
                // 该线程中的handler需要先Looper.prepare() 后才能使用
                Looper.prepare();
                FileBrowserData data;
                // 验证
                if (checkIn() == true) {
                    // 超时计时，每秒一次
                    if (this.bEnableTimeout) {
                        // The task fires at once and then every 1000 ms, counting times down from
                        // 30. A thread that makes no progress outside a pause is interrupted after
                        // about 29 seconds. The task runs on the Timer's own thread and reaches the loading
                        // thread only through interrupt().
                        this.timeout.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                times--;
                                if (times == 0) {
                                    LoadingThread.this.cancel();
                                    timeout.cancel();
                                    timeout = null;
                                }
                            }
                        }, 0, 1000);
                    }

                    // Each pass handles one page. The loop ends when exec returns false or when
                    // the thread's data is null.
                    boolean running = true;
                    while (running) {
                        data = getData();
                        if (data == null) {
                            Log.d(TAG, "data null");
                            break;
                        }

                        // While paused, times is reset to 32 every 500 ms, so waiting for
                        // continueLoad never triggers the timeout. After every page it is reset to
                        // 32 as well, so a later page times out only after about 32 seconds inside
                        // a single exec. paused starts false, so the first page runs without
                        // waiting.
                        if (paused && enablePaused) {
                            times = TIMEOUT + 2;
                            sleep(500);
                            continue;
                        }
                        // A countToReceive of 0 stays 0 for the first page. Any other value is
                        // replaced by data.getCount(), so later pages ask for the index just past
                        // what data holds. For example, after page 0 adds one page, the next index
                        // is 1.
                        if (countToReceive == 0) {
                            countToReceive = this.countToReceive;
                        } else {
                            countToReceive = data.getCount();
                        }
                        running = exec(countToReceive);
                        // After each page the thread waits for continueLoad. Threads with
                        // enablePaused off, which are the preloads, go straight on after
                        // LOAD_INTERVAL.
                        countToReceive++;
                        paused = true;
                        Log.i("test_cmd", name + " LoadingThread.run.running:" + running + "count:" + countToReceive);
                        // 重置超时时间
                        if (this.bEnableTimeout) {
                            times = TIMEOUT + 2;
                        }
                        sleep(LOAD_INTERVAL);
                    }
                    if (this.bEnableTimeout && this.timeout != null) {
                        this.timeout.cancel();
                        this.timeout = null;
                    }
                }
                // Reached when the loop ends normally or checkIn returned false. Only then is
                // isFinish set and currentThread released, so an interrupted thread keeps isFinish
                // false, and load treats it as unfinished.
                isFinish = true;
                onLoadingThreadFinish(this);
            } catch (InterruptedException e) {
                // 接受到中断请求而中断后会进入这里
                e.printStackTrace();
                // times is 0 only when the timeout task issued the interrupt, and then the thread
                // stays in cancelThread. onStop always gets the page index reached, so 0 means the
                // interrupt came before any page was stored.
                if (times > 0) {
                    onLoadingThreadStop(this);
                }
                onStop(countToReceive);
            }

           Log.d(TAG, "onLoadingThreadFinish " + this);
        }

        /**
         * 请求当前线程中断
         */
        public void cancel() {
            // Only sets the interrupt flag. The thread stops at its next sleep or other
            // interruptible wait, and the InterruptedException lands in run's catch.
            this.interrupt();
        }

        /**
         * Set by run after each page and cleared from other threads by continueLoad and
         * getDataToUi.
         */
        private boolean paused = false;

        public void continueLoad() {
            paused = false;
        }

        protected FileBrowserData getData() {
            return data;
        }

        /**
         * Runs on the caller's thread and blocks it through the batch pauses whenever a held page
         * is sent. While a push is already running, a further request returns at once without
         * effect.
         */
        public void getDataToUi(int size, int lv) {
           if(getSendingUiState())     //防止多次发送数据给UI
           {
           	Log.i(TAG, "getSendingUiState:" + getSendingUiState());
           	return;
           }
           setSendingUiState(true);
                   
           Log.i(TAG, "getDataToUi countToUi:" + this.countToUi + "data.getCount():" + this.data.getCount());
           Log.i(TAG, "getDataToUi bResumeLoad:");
           // After resumeLoad or reLoad, the pages the UI already holds are skipped by jumping
           // countToUi to data.getPageCount(size). This happens once.
           if (bResumeLoad == true){
           	bResumeLoad = false;
           	countToUi = data.getPageCount(size);
           	Log.i(TAG, "getDataToUi countToUi reset :" + countToUi);
           }
           // If a page at countToUi is held, it is pushed and countToUi advances. An empty held
           // page at index 0 is answered with EMPTY and first true instead.
           if (this.countToUi < this.data.getCount()) {
               //当发送给UI的个数小于数据已经加载个数的时候，从数据缓存中获取已经加载的数据
               MediaServiceNode[] itemsToUi = data.getSkyMediaItemsAt(this.countToUi);
               if (itemsToUi == null || itemsToUi.length == 0) {
                   if (this.countToUi == 0) {
                       listener.onReceiveData(FileBrowserDataLoader1.this, data, EMPTY, true);
                   }
               } else {
                   try {
                       sendDataToUI(itemsToUi, this.countToUi);
                       this.countToUi++;
                       // Once every held page has been pushed, more can only come from fetching,
                       // so the loader is released now rather than on the next request.
                       if(this.countToUi >= this.data.getCount()){
                       	this.continueLoad();
                       }
                       setSendingUiState(false);
                       this.setUiNeedData(false);
                   } catch (InterruptedException e) {
                       e.printStackTrace();
                   }
               }
           } else {
               // Nothing is held yet at this index, so the request is recorded in bUiNeedData and
               // the loader is released. Its next exec then pushes the fresh page itself.
               this.setUiNeedData(true);
               this.continueLoad();
               
           }
           setSendingUiState(false);
        }

        protected void setUiNeedData(boolean isneeddata) {
            this.bUiNeedData = isneeddata;
        }

        protected boolean getUiNeedData() {
            return this.bUiNeedData;
        }

        protected void setSendingUiState(boolean bstate) {
        	this.bSendingToUi = bstate;
        }
        
        protected boolean getSendingUiState() {
        	return this.bSendingToUi;
        }
        
        protected void setData(FileBrowserData newData){
        	data = newData;
        	 Log.i("test_cmd","setData name:" + data.getParentSkyMediaItem().name + "setData id:" + data.getParentSkyMediaItem().id);
        }

        /**
         * 检查工作
         * 
         * @return
         * @throws InterruptedException
         */
        protected abstract boolean checkIn() throws InterruptedException;

        /**
         * 执行自己负责的工作
         * 
         * @param count
         */
        protected abstract boolean exec(int count) throws InterruptedException;

        /**
         * Called from run's catch with the page index reached when the interrupt arrived.
         */
        protected abstract void onStop(int count);
    };

    /**
     * 预先载入下属条目
     */
    private class PreLoadDataThread extends LoadingThread {

        /**
         * Preloads never wait for continueLoad and run with the timeout, so pages follow one
         * another every LOAD_INTERVAL until preLoadData returns null or empty.
         */
        public PreLoadDataThread(FileBrowserData data) {
            super(data, true, false);
            Log.i("test_cmd", "PreLoadDataThreadClass name:" + data.getParentSkyMediaItem().name + "  id:" + data.getParentSkyMediaItem().id);
            this.enablePaused = false;
            this.setName(data.getParentSkyMediaItem().name + " PreLoadDataThread");
        }

        /**
         * 从第几个开始加载，自定义加载
         * 
         * @param data
         * @param start
         */
        public PreLoadDataThread(FileBrowserData data, int start) {
            super(data, start, true, false);
            this.enablePaused = false;
            this.setName(data.getParentSkyMediaItem().name + " PreLoadDataThread");
        }

        /**
         * 执行单项载入
         * 
         * @param data
         * @return
         * @throws InterruptedException
         */
        private MediaServiceNode[] load(FileBrowserData data, int count) throws InterruptedException {
            // Returns the page, or null. A null or empty page 0 removes the node from the cache,
            // so a later preLoad or load builds new data. A null or empty later page marks the
            // preload done. Either way, exec then sets isPreLoadDone to true on the null return.
            MediaServiceNode[] nodes = null;
            MediaServiceNode mediaItem = data.getParentSkyMediaItem();
            if (count == 0) {
                if (isRootSkyMediaItem(mediaItem)) {
                    MediaServiceNode[] items = preLoadData(mediaItem, count);
                    if (items == null) {
                        if (count != 0) {
                            data.isPreLoading = false;
                            data.isPreLoadDone = true;
                        } else {
                            removeCache(mediaItem);
                            data.isPreLoading = false;
                            data.isPreLoadDone = false;
                        }
                    } else if (items.length == 0) {
                        if (count != 0) {
                            data.isPreLoading = false;
                            data.isPreLoadDone = true;
                        } else {
                            removeCache(mediaItem);
                            data.isPreLoading = false;
                            data.isPreLoadDone = false;
                        }
                    } else {
                        // For the root, filters are fetched only once its first page is nonempty.
                        // getFilterExtra must fill every row; otherwise filtering is switched off
                        // for both the node and its data.
                        mediaItem.filter = getFilterFromDataLoader(mediaItem);
                        Log.i(TAG, "******************List<AttributeEnums> filter000:" + mediaItem.filter);
                        if (mediaItem.filter != null) {
                            mediaItem.hasFilter = true;
                            data.hasFilter = true;
                            boolean bGetFilterSuccess = getFilterExtra(mediaItem);
                            if (!bGetFilterSuccess) {
                                // 未能获取全部扩展筛选项（即有的扩展筛选项未返回或为空），取消条件过滤
                                mediaItem.hasFilter = false;
                                data.hasFilter = false;
                            } else {
                                MediaServiceNode mediaItem1 = data.getParentSkyMediaItem();
                                Log.i(TAG, "******************List<AttributeEnums> filter111:" + mediaItem1.filter);
                                Log.i(TAG, "mediaItem1.fliterString.length :" + mediaItem1.fliterString.length);
                                for (int ii = 0; ii < mediaItem1.fliterString.length; ii++) {
                                    for (int jj = 0; jj < mediaItem1.fliterString[ii].length; jj++) {
                                        Log.i(TAG, "mediaItem111.fliterString[ii]; :" + mediaItem1.fliterString[ii][jj]);
                                    }
                                }
                            }
                        }
                        nodes = items;
                    }
                } else {
                    // For any other node, filters are fetched before the first page, and only when
                    // the node was already flagged hasFilter.
                    if (mediaItem.hasFilter) {
                        mediaItem.filter = getFilterFromDataLoader(mediaItem);
                        if (mediaItem.filter != null) {
                            mediaItem.hasFilter = true;
                            data.hasFilter = true;
                            boolean bGetFilterSuccess = getFilterExtra(mediaItem);
                            if (!bGetFilterSuccess) {
                                // 未能获取全部扩展筛选项（即有的扩展筛选项未返回或为空），取消条件过滤
                                mediaItem.hasFilter = false;
                                data.hasFilter = false;
                            } else {
                                MediaServiceNode mediaItem2 = data.getParentSkyMediaItem();
                                Log.i(TAG, "******************List<AttributeEnums> filter222:" + mediaItem2.filter);
                                Log.i(TAG, "mediaItem2.fliterString.length :" + mediaItem2.fliterString.length);
                                for (int ii = 0; ii < mediaItem2.fliterString.length; ii++) {
                                    for (int jj = 0; jj < mediaItem2.fliterString[ii].length; jj++) {
                                        Log.i(TAG, "mediaItem222.fliterString[ii]; :" + mediaItem2.fliterString[ii][jj]);
                                    }
                                }
                            }
                        }
                    }
                    MediaServiceNode[] items = preLoadData(mediaItem, count);
                    if (items == null) {
                        if (count != 0) {
                            data.isPreLoading = false;
                            data.isPreLoadDone = true;
                        } else {
                            removeCache(mediaItem);
                            data.isPreLoading = false;
                            data.isPreLoadDone = false;
                        }
                    } else if (items.length == 0) {
                        if (count != 0) {
                            data.isPreLoading = false;
                            data.isPreLoadDone = true;
                        } else {
                            removeCache(mediaItem);
                            data.isPreLoading = false;
                            data.isPreLoadDone = false;
                        }
                    } else {
                        nodes = items;
                    }
                }
            } else {
                // Pages after 0 skip filter handling and go straight to preLoadData with their
                // index.
                MediaServiceNode[] items = preLoadData(mediaItem, count);
                if (items == null) {
                    if (count != 0) {
                        data.isPreLoading = false;
                        data.isPreLoadDone = true;
                    } else {
                        removeCache(mediaItem);
                        data.isPreLoading = false;
                        data.isPreLoadDone = false;
                    }
                } else if (items.length == 0) {
                    if (count != 0) {
                        data.isPreLoading = false;
                        data.isPreLoadDone = true;
                    } else {
                        removeCache(mediaItem);
                        data.isPreLoading = false;
                        data.isPreLoadDone = false;
                    }
                } else {
                    nodes = items;
                }
            }
            return nodes;
        }

        @Override
        protected boolean checkIn() throws InterruptedException {

            FileBrowserData data = getData();

            // Calls the subclass checkIn with preload true. On success the data is marked as
            // preloading, so a LoadDataThread for the same node waits in its own checkIn instead
            // of calling the subclass a second time. On failure the flags stay as they were and
            // the thread ends without exec.
            boolean ret = FileBrowserDataLoader1.this.checkIn(data.getParentSkyMediaItem(), true);
            if (ret) {
                data.isPreLoading = true;
                data.isPreLoadDone = false;
            }

            return ret;
        }

        /**
         * Returns true to keep preloading. Each child gets its parent link before addData stores
         * the page.
         */
        @Override
        protected boolean exec(int count) throws InterruptedException {
        	boolean z = false;
            FileBrowserData data = getData();
            if (data != null) {
                MediaServiceNode mediaItem = data.getParentSkyMediaItem();
                Log.i(TAG, "preload " + mediaItem.name + "  " + mediaItem.url);
                MediaServiceNode[] items = this.load(data, count);
                if (items != null) {
                    // A null entry marks the preload done and returns before addData, so none of
                    // that page is stored, though the entries before it already got their parent
                    // link and may have started child preloads.
                    for (MediaServiceNode item : items) {
                        if (item != null && data != null) {

                            item.parentMediaServiceNode = data.getParentSkyMediaItem();
                            // 预先载入子目录
                            if (preloadDeapth == 2 && (item.itemtype == MediaServiceNode.SkyMediaItemType.DISK || item.itemtype == MediaServiceNode.SkyMediaItemType.DIR)) {
                                preLoad(item);
                            }
                        } else {
                            // item == null说明没有子集了
                            data.isPreLoadDone = true;
                            data.isPreLoading = false;
                            return z;
                        }
                    }
                    data.addData(items);
                    z = true;
                } else {
                    data.isPreLoadDone = true;
                    data.isPreLoading = false;
                    Log.i(TAG, "preload " + mediaItem.name + "  " + mediaItem.url + "  done!!");
                }
            }
            return z;
        }

        /**
         * An interrupt before any page clears both flags, so a waiting LoadDataThread stops
         * waiting and calls the subclass checkIn itself. A later interrupt marks the preload done
         * with the pages held so far.
         */
        @Override
        protected void onStop(int count) {
            FileBrowserData data = getData();
            if (count == 0) {
                data.isPreLoadDone = false;
                data.isPreLoading = false;
            } else {
                data.isPreLoadDone = true;
                data.isPreLoading = false;
            }
        }
    }

    /**
     * 数据载入线程
     */
    private class LoadDataThread extends LoadingThread {
        /**
         * items_LoadDataThread and count_LoadDataThread hold the latest page and its index for the
         * helper thread that pushes to the UI. mediafilter is passed to every loadData call and is
         * null when loadRoot started the load.
         */
        private MediaServiceNode[] items_LoadDataThread = null;
        private int count_LoadDataThread = 0;
        private MediaFilter mediafilter = null;

        /**
         * This constructor leaves mediafilter null.
         */
        public LoadDataThread(FileBrowserData data, int start, boolean bResumeLoad) {
            super(data, start, false, bResumeLoad);
        }

        public LoadDataThread(FileBrowserData data, MediaFilter fileFilter, boolean bResumeLoad) {
            super(data, false, bResumeLoad);
            this.mediafilter = fileFilter;
            Log.i("test_cmd", "LoadDataThreadClass name:" + data.getParentSkyMediaItem().name + "setData id:" + data.getParentSkyMediaItem().id);
            this.setName(data.getParentSkyMediaItem().name + " LoadDataThread");
        }

        /**
         * 执行单项载入
         * 
         * @param data
         * @return
         * @throws InterruptedException
         */
        protected MediaServiceNode[] load(FileBrowserData data, int count) throws InterruptedException {
            // Once the index reaches the reported total (see PAGE_SIZE), this returns null without
            // calling loadData and without setting isLoadDone. A null or empty result from
            // loadData does set isLoadDone, which resumeLoad checks.
            MediaServiceNode[] nodes = null;
            MediaServiceNode mediaItem = data.getParentSkyMediaItem();
            if (!bgetInPageSizeFromNet() || mediaItem.totalNetChildCount <= 0 || count * PAGE_SIZE < mediaItem.totalNetChildCount) {
                if (count == 0) {
                    if (isRootSkyMediaItem(mediaItem)) {
                        MediaServiceNode[] items = FileBrowserDataLoader1.this.loadData(mediaItem, count, mediafilter);
                        if (items == null) {
                            Log.i("gsf", "load data done");
                            data.isLoadDone = true;
                        } else if (items.length == 0) {
                            Log.i("gsf", "load data done");
                            data.isLoadDone = true;
                        } else {
                            // For the root, filters are fetched only after a nonempty first page;
                            // for other nodes, before it and only if already flagged hasFilter, as
                            // in PreLoadDataThread.load.
                            mediaItem.filter = getFilterFromDataLoader(mediaItem);
                            Log.i(TAG, "******************List<AttributeEnums> filter000:" + mediaItem.filter);
                            if (mediaItem.filter != null) {
                                mediaItem.hasFilter = true;
                                data.hasFilter = true;
                                boolean bGetFilterSuccess = getFilterExtra(mediaItem);
                                if (!bGetFilterSuccess) {
                                    // 未能获取全部扩展筛选项（即有的扩展筛选项未返回或为空），取消条件过滤
                                    mediaItem.hasFilter = false;
                                    data.hasFilter = false;
                                } else {
                                    MediaServiceNode mediaItem1 = data.getParentSkyMediaItem();
                                    Log.i(TAG, "******************List<AttributeEnums> filter111:" + mediaItem1.filter);
                                    Log.i(TAG, "mediaItem1.fliterString.length :" + mediaItem1.fliterString.length);
                                    for (int ii = 0; ii < mediaItem1.fliterString.length; ii++) {
                                        for (int jj = 0; jj < mediaItem1.fliterString[ii].length; jj++) {
                                            Log.i(TAG, "mediaItem111.fliterString[ii]; :" + mediaItem1.fliterString[ii][jj]);
                                        }
                                    }
                                }
                            }
                            nodes = items;
                        }
                    } else {
                        if (mediaItem.hasFilter) {
                            mediaItem.filter = getFilterFromDataLoader(mediaItem);
                            if (mediaItem.filter != null) {
                                mediaItem.hasFilter = true;
                                data.hasFilter = true;
                                boolean bGetFilterSuccess = getFilterExtra(mediaItem);
                                if (!bGetFilterSuccess) {
                                    // 未能获取全部扩展筛选项（即有的扩展筛选项未返回或为空），取消条件过滤
                                    mediaItem.hasFilter = false;
                                    data.hasFilter = false;
                                } else {
                                    MediaServiceNode mediaItem2 = data.getParentSkyMediaItem();
                                    Log.i(TAG, "******************List<AttributeEnums> filter222:" + mediaItem2.filter);
                                    Log.i(TAG, "mediaItem2.fliterString.length :" + mediaItem2.fliterString.length);
                                    for (int ii = 0; ii < mediaItem2.fliterString.length; ii++) {
                                        for (int jj = 0; jj < mediaItem2.fliterString[ii].length; jj++) {
                                            Log.i(TAG, "mediaItem222.fliterString[ii]; :" + mediaItem2.fliterString[ii][jj]);
                                        }
                                    }
                                }
                            }
                        }
                        MediaServiceNode[] items = FileBrowserDataLoader1.this.loadData(mediaItem, count, mediafilter);
                        if (items == null) {
                            Log.i("gsf", "load data done");
                            data.isLoadDone = true;
                        } else if (items.length == 0) {
                            Log.i("gsf", "load data done");
                            data.isLoadDone = true;
                        } else {
                            nodes = items;
                        }
                    }
                } else {
                    MediaServiceNode[] items = FileBrowserDataLoader1.this.loadData(mediaItem, count, mediafilter);
                    if (items == null) {
                        Log.i("gsf", "load data done");
                        data.isLoadDone = true;
                    } else if (items.length == 0) {
                        Log.i("gsf", "load data done");
                        data.isLoadDone = true;
                    } else {
                        nodes = items;
                    }
                }
            }
            return nodes;
        }

        /**
         * A page index at or past what data holds is fetched through load and appended; a lower
         * index is served from data. A null page, a null entry or an empty held page returns
         * false, which ends the loop, after an EMPTY answer with first true if it was page 0.
         * Returning true keeps the loop going.
         */
        @Override
        protected boolean exec(int count) throws InterruptedException {
        	boolean z = false;
            FileBrowserData data = this.getData();
            
            this.count_LoadDataThread = count;
            Log.d(TAG, "LoadDataThread.exec data:" + data);
            Log.d(TAG, "LoadDataThread.exec count:" + count);
            Log.d(TAG, "LoadDataThread.exec data.getCount():" + data.getCount());
            if (data != null) {
            	items_LoadDataThread = null;
                if (count >= data.getCount()) {
                	Log.i("gsf", "==================count:" + count + ";data.getCount():" + data.getCount());
                    items_LoadDataThread = this.load(data, count);
                    Log.d(TAG, "count:" + count + " data.getCount():" + data.getCount() + "  items:" + items_LoadDataThread);
                    if (items_LoadDataThread == null) {
                    	if (count == 0) {
	                        listener.onReceiveData(FileBrowserDataLoader1.this, data, EMPTY, true);
	                    }
	                    return z;
	                }
                    // A null entry ends the load before addData, so no entry of that page is
                    // stored.
                    for (MediaServiceNode item : items_LoadDataThread) {
                        if (item == null) {
                        	if (count == 0) {
	                            listener.onReceiveData(FileBrowserDataLoader1.this, data, EMPTY, true);
	                        }
	                        return z;
	                    }
                        item.parentMediaServiceNode = data.getParentSkyMediaItem();
                    }
                    
                    Log.i("gsf", "current data ---》" + items_LoadDataThread.length);
                    data.addData(items_LoadDataThread);
                    setData(data);
                } else {
                	Log.i("gsf", "==================count:" + count + ";data.getCount():" + data.getCount());
                    items_LoadDataThread = data.getSkyMediaItemsAt(count);
                    if (items_LoadDataThread == null || items_LoadDataThread.length == 0) {
                    	if (count == 0) {
	                        listener.onReceiveData(FileBrowserDataLoader1.this, data, EMPTY, true);
	                    }
                        return z;
                    }
                }
                // On page 0, a node flagged hasFilter without filter rows loses the flag, so
                // showFilter is only reached with rows to show, followed by doFirst.
                // bTotalCountSearch is cleared here, while SearchDataThread sets it on its own
                // page 0.
                if (count == 0) {
                    {
                    	Log.i(TAG, "==================data2:" + data);
                       MediaServiceNode mediaItem3 = data.getParentSkyMediaItem();
                       Log.i(TAG, "==================mediaItem3:" + mediaItem3);
                       Log.i(TAG, "==================mediaItem3 hasfilter:" + mediaItem3.hasFilter);
                       if (mediaItem3.hasFilter) {
                           if (mediaItem3.fliterString == null) {
                               mediaItem3.hasFilter = false;
                           } else {
                               for (int ii = 0; ii < mediaItem3.fliterString.length; ii++) {
                                   for (int jj = 0; jj < mediaItem3.fliterString[ii].length; jj++) {
                                       Log.i(TAG, "mediaItem333.fliterString[ii]; :" + mediaItem3.fliterString[ii][jj]);
                                   }
                               }
                           }
                       }

                       Log.i(TAG, "before doFirst");
                       if (mediaItem3.hasFilter) {
                    	   showFilter(data.getParentSkyMediaItem());
                    	   doFirst(data.getParentSkyMediaItem());
                       }
                       
                       if (data != null) {
               			MediaServiceNode mediaItem = data.getParentSkyMediaItem();
               			mediaItem.bTotalCountSearch = false;
               		}
                    }
                }
                
                // A page is now held, so isLoading, which load set, is cleared.
                isLoading = false;
                // Pushes only when the UI asked and no push is running. The push runs on a
                // short-lived thread so this loader thread does not sleep through the 500 ms batch
                // pauses. After the push, countToUi advances, and if it caught up with what is
                // held, the loop is released to fetch the next page.
                if (this.getUiNeedData()) {
                	if(getSendingUiState())   //防止多次发送数据给UI
                		return true;
                	setSendingUiState(true);
                	this.setUiNeedData(false);
                	new Thread(){
                		@Override
                		public void run(){
                    		try {
                    			sendDataToUI(items_LoadDataThread, count_LoadDataThread);
                    			countToUi++;
                    			if(countToUi >= data.getCount()){
                    				 continueLoad();
                    			}
                    			setSendingUiState(false);
                    			Log.i(TAG, " setSendingUiState(false);");
                    		} catch (InterruptedException e) {
                    			e.printStackTrace();
                    		}
                    	}
                    }.start();
                }

               
                z = true;
            }
            return z;
        }

        @Override
        protected boolean checkIn() throws InterruptedException {
            FileBrowserData data = getData();
            boolean z = false;
            if (data != null) {
                // If a preload has started or finished for this data, the thread waits for it
                // instead of calling the subclass checkIn. It polls every 500 ms, and the wait
                // ends when isPreLoadDone turns true, when the preload gives up and clears both
                // flags, or when the thread is interrupted. A preload that gave up leaves the
                // subclass checkIn to this thread. An empty
                // preload result becomes an empty answer through sendData, which drops it if this
                // data is no longer current.
                if (data.isPreLoading == true || data.isPreLoadDone == true) {
                    while (data.isPreLoadDone == false && data.isPreLoading == true) {
                        Thread.sleep(500);
                    }
                }
                // A preload that finished empty also makes this return false, so run skips the
                // page loop and loadData is never called. A preload with entries returns true, and
                // exec serves those entries from data first.
                if (data.isPreLoadDone == true) {
                    if (data.getSize() == 0) {
                        FileBrowserDataLoader1.this.sendData(data, EMPTY);
                    } else {
                        z = true;
                    }
                } else {
                    z = FileBrowserDataLoader1.this.checkIn(data.getParentSkyMediaItem(), false);
                }
            }
            return z;
        }

        /**
         * Only an interrupt before page 0 is reported, as an EMPTY answer with first true.
         */
        @Override
        protected void onStop(int count) {
            if (count == 0) {
                listener.onReceiveData(FileBrowserDataLoader1.this, this.getData(), EMPTY, true);
            }
        }
    }

    /**
     * 搜索数据载入线程
     */
    private class SearchDataThread extends LoadingThread {
        /**
         * Latest page and its index, read by the helper thread that pushes search results to the
         * UI.
         */
        private MediaServiceNode[] items_DataThread = null;
        private int count_DataThread = 0;

        /**
         * Search threads run with the timeout and start at page 0. The second constructor takes a
         * start index, with the same meaning as in LoadingThread.
         */
        public SearchDataThread(FileBrowserData data) {
            super(data, true, false);
            Log.i("test_cmd", "SearchDataThreadClass name:" + data.getParentSkyMediaItem().name + "setData id:" + data.getParentSkyMediaItem().id);
        }

        public SearchDataThread(FileBrowserData data, int start) {
            super(data, start, true, false);
        }

        /**
         * 执行单项载入
         * 
         * @param data
         * @return
         * @throws InterruptedException
         */
        protected MediaServiceNode[] load(FileBrowserData data, int count) throws InterruptedException {
            MediaServiceNode[] nodes = null;
            MediaServiceNode mediaItem = data.getParentSkyMediaItem();
            // Same page limit as LoadDataThread, but checked against searchTotalNetChildCount.
            if (!bgetInPageSizeFromNet() || mediaItem.searchTotalNetChildCount <= 0 || count * PAGE_SIZE < mediaItem.searchTotalNetChildCount) {
                MediaServiceNode[] items = FileBrowserDataLoader1.this.searchData(mediaItem, count);
                if (items == null) {
                    data.isLoadDone = true;
                } else if (items.length == 0) {
                    data.isLoadDone = true;
                } else {
                    nodes = items;
                }
            }
            return nodes;
        }

        /**
         * Returns true to keep searching, and false when searchData gives a null or empty page,
         * after an EMPTY answer if that was page 0.
         */
        @Override
        protected boolean exec(int count) throws InterruptedException {
        	boolean z = false;
            FileBrowserData data = this.getData();
            this.count_DataThread = count;
            Log.d(TAG, "LoadDataThread.exec data:" + data);
            if (data != null) {
            	// On page 0, the loading view and the selected filter indexes are shown,
            	// searchFirst runs, and the node is marked as a search by setting
            	// bTotalCountSearch.
            	if (this.count_DataThread == 0) {
                    MediaServiceNode mediaItem = data.getParentSkyMediaItem();
                    refreshFilter(mediaItem);
                    searchFirst(mediaItem);
                    mediaItem.bTotalCountSearch = true;
            	}
                items_DataThread = null;
                // Indexes below what data holds are served from data; later indexes are fetched
                // through searchData and appended.
                if (count_DataThread < data.getCount()) {
                	items_DataThread = data.getSkyMediaItemsAt(count_DataThread);
                }
                else {
                	items_DataThread = this.load(data, count_DataThread);
	                Log.d(TAG, "count:" + count_DataThread + " data.getCount():" + data.getCount() + "  items:" + items_DataThread);
	                if (items_DataThread == null) {
	                	if (count_DataThread == 0) {
	                    	listener.onReceiveData(FileBrowserDataLoader1.this, data, EMPTY, true);
	                    }
	                    return z;
	                }
	
                    for (MediaServiceNode item : items_DataThread) {
                        item.parentMediaServiceNode = data.getParentSkyMediaItem();
                    }
                    data.addData(items_DataThread);
                    setData(data);
                }

                // Pushes to the UI the same way LoadDataThread.exec does, on a short-lived thread
                // and only when requested and not already pushing.
                if (this.getUiNeedData()) {
                	if(getSendingUiState())   //防止多次发送数据给UI
                		return true;
                	setSendingUiState(true);
                	this.setUiNeedData(false);
                	new Thread(){
                		@Override
                		public void run(){
                    		try {
                    			sendDataToUI(items_DataThread, count_DataThread);
                    			countToUi++;
                    			if(countToUi >= data.getCount()){
                    				 continueLoad();
                    			}
                    			setSendingUiState(false);
                    			Log.i(TAG, " setSendingUiState(false);");
                    		} catch (InterruptedException e) {
                    			e.printStackTrace();
                    		}
                    	}
                    }.start();
                }
               
                z = true;
            }
            return z;
        }

        /**
         * Once a preload has started or finished, this waits in 500 ms steps until isPreLoadDone
         * is true or the thread is interrupted. The timeout timer only starts after checkIn, so it
         * does not cut this wait short. An empty result answers EMPTY through sendData and returns
         * false. Without a preload, the subclass checkIn runs with preload false.
         */
        @Override
        protected boolean checkIn() throws InterruptedException {
            FileBrowserData data = getData();
            boolean z = false;
            if (data.isPreLoading == true || data.isPreLoadDone == true) {
                while (data.isPreLoadDone == false) {
                    Thread.sleep(500);
                }
                if (data.getSize() == 0) {
                    FileBrowserDataLoader1.this.sendData(data, EMPTY);
                } else {
                    z = true;
                }
            } else {
                z = FileBrowserDataLoader1.this.checkIn(data.getParentSkyMediaItem(), false);
            }
            return z;
        }

        /**
         * An interrupted search sends nothing to the listener.
         */
        @Override
        protected void onStop(int count) {
        }
    }

    /**
     * 回调监听
     * 
     */
    public interface IFileBrowserDataLoader1 {
        /**
         * 接收数据
         * 
         * @param data
         * @param items
         */
        public void onReceiveData(FileBrowserDataLoader1 loader, FileBrowserData data, MediaServiceNode[] items, boolean first);

        /**
         * 数据状态改变
         * 
         * @param data
         */
        public void onStateChanged(FileBrowserDataLoader1 loader, STATECHANGED state, FileBrowserData data, MediaServiceNode[] plugInfo);

        /**
         * 发送命令
         * 
         * @param cmd
         */
        public void onSendCommand(FileBrowserDataLoader1 loader, SkyCmd cmd);

        /**
         * 内部消息，由DataLoader之间消息互相处理
         * 
         * @param loader
         * @param cmd
         */
        public void onSendInnerCommand(FileBrowserDataLoader1 loader, SkyCmd cmd);
    }

    // ==========================抽象接口==============================================

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 进行资源处理
     * 
     * @param mediaItem
     * @param preload
     */
    protected abstract boolean checkIn(MediaServiceNode mediaItem, boolean preload) throws InterruptedException;

    /**
     * 业务数据载入
     * 
     * @param mediaItem
     * @param recvCount
     *            当前线程接收到的包个数
     * @return null代表结束
     */
    protected abstract MediaServiceNode[] loadData(MediaServiceNode mediaItem, int recvCount, MediaFilter filter) throws InterruptedException;

    /**
     * 业务预读数据载入
     * 
     * @param mediaItem
     * @param recvCount
     *            当前线程接收到的包个数
     * @return null代表结束
     */
    protected abstract MediaServiceNode[] preLoadData(MediaServiceNode mediaItem, int recvCount) throws InterruptedException;

    /**
     * As the search thread uses it, recvCount is the page index, and a null or empty result marks
     * isLoadDone and ends the search loop.
     */
    protected abstract MediaServiceNode[] searchData(MediaServiceNode mediaItem, int recvCount) throws InterruptedException;

    /**
     * 获取根目录对象
     * 
     * @return
     */
    public abstract MediaServiceNode getRootSkyMediaItem();

    /**
     * 检查并处理各种状态下的数据。
     * 
     * @param cmd
     */
    public abstract boolean handleSkyCmd(SkyCmd cmd);

    /**
     * 缓存控制接口,处理局域网状态变化后从网络切换至有线或者WiFi热点时，缓存需要清除
     * 
     * @param rootmediaItem
     */
    protected abstract void cacheControl(MediaServiceNode rootmediaItem);

    /**
     * 界面二次返回栈处理。
     */
    protected abstract void backFromStack0();

    /**
     * 检查是否在请求数据时界面是否需要进行二次返回栈处理。
     */
    public abstract boolean bHaveUiBackFromStack0();

    /**
     * 是否通过网络返回pagesize数据
     * 
     * @return
     */
    protected abstract boolean bgetInPageSizeFromNet();

    /**
     * 判断当前是否可以载入数据 用于更新挂起处数据
     * 
     * @param item
     * @return
     */
    public abstract boolean checkInBeforeExec(MediaServiceNode item);

    /**
     * 从业务数据载入器retrive出filter，只对必要的操作进行添加，具体操作为子类所为
     * 
     * @param mediaItem
     * @return
     */
    protected abstract List<AttributeEnums> getFilterFromDataLoader(MediaServiceNode mediaItem);

    /**
     * Only works when hasFilter is true, which callers set just before calling it. It builds one
     * row of option names per filter attribute from the first string of each GetEnums entry. A
     * null attribute, a null or empty option list, or a null first string returns false, and
     * callers then clear hasFilter. An empty filter list gives zero rows and returns true.
     */
    private boolean getFilterExtra(MediaServiceNode mediaItem) {
        Log.i(TAG, "******************List<AttributeEnums> filter:" + mediaItem.filter);
        if (mediaItem.hasFilter == true) {
            // For example, two attributes with 3 and 4 options give rows of length 3 and 4. Rows
            // already filled stay on the node when a later attribute fails.
            mediaItem.fliterString = new String[mediaItem.filter.size()][];

            for (int i1 = 0; i1 < mediaItem.filter.size(); i1++) {
                AttributeEnums attr = mediaItem.filter.get(i1);
                if (attr == null) {
                    // 未能返回扩展筛选项目，取消条件筛选
                    return false;
                }

                // Each entry is a String array, and only its element 0 is used as the option name.
                ArrayList<String[]> hts = attr.GetEnums();
                if (hts == null) {
                    // 未取得扩展筛选项目的值，取消条件筛选
                    return false;
                }
                if (hts.size() == 0) {
                    // 未能取得扩展筛选项目对应的值，取消条件筛选
                    return false;
                }

                mediaItem.fliterString[i1] = new String[hts.size()];
                SkyData extraData = new SkyData();
                extraData.add("size", hts.size());
                extraData.add("at", 0);

                for (int j = 0; j < hts.size(); j++) {
                    if (hts.get(j)[0] == null) {
                        return false;
                    }
                    mediaItem.fliterString[i1][j] = hts.get(j)[0];
                    extraData.add("index" + j, j);
                    extraData.add("name" + j, hts.get(j)[0]);
                }
                // extra is rewritten for each attribute, so afterwards it holds the size, an at of
                // 0, and the index and name pairs of the last attribute only.
                mediaItem.extra = extraData.toString();
            }

            for (int ii = 0; ii < mediaItem.fliterString.length; ii++) {
                if (mediaItem.fliterString[ii] == null) {
                    return false;
                }

                for (int jj = 0; jj < mediaItem.fliterString[ii].length; jj++) {
                    Log.i(TAG, "mediaItem.fliterString[ii]; :" + mediaItem.fliterString[ii][jj]);
                }
            }

            Log.i(TAG, "mediaItem.extra:" + mediaItem.extra);
            return true;
        }
        return false;
    }

    /**
     * Holds the nodes to run and the index to start from; startAt only matters to a player that
     * can jump to an item.
     */
    public class ExecInfo {
        public ExecInfo(MediaServiceNode[] nodes, int start) {
            items = nodes;
            startAt = start;
        }

        /** 把items总传来,如果videoplay支持jump,则指定开始项,反之,不必赋值 */
        public int startAt = 0;
        /** 需要执行的条目 */
        public MediaServiceNode[] items = null;
    }
}
