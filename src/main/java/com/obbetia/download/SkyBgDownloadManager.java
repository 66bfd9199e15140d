/*
 * Tracks background downloads against a saved database. Each item with a source URL starting with
 * "http" gets one SkyDownloadTask, kept in two concurrent maps (item id to task, task to item).
 * Requests go through processStatus, which passes the item, the wanted action and this manager to
 * a handler that SkyBDStatusFactory picks from the task and the item's current status. The task
 * callbacks onStart, onFinish and onFailed set the item's status and path, call processStatus
 * again with NONE, then report to the one registered listener. The single instance is built
 * lazily: building it sets up the download folder and database, re-queues saved items on a
 * background thread, and starts SkyTaskManager.
 */
package com.obbetia.download;

import android.content.Context;

import com.obbetia.logger.Logger;
import com.obbetia.net.SkyDownloadTask;
import com.obbetia.utils.SkyFileUtil;
import com.obbetia.utils.SkyTask;
import com.obbetia.utils.SkyTaskManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SkyBgDownloadManager implements SkyTask.SkyTaskListener{

	public interface SkyBgDownloadListener{
		
		public abstract void onBgDownloadItemStatuChanged(SkyBgDownloadDbItem changeditem);
		
		public abstract void onBgDownloadItemDelete(SkyBgDownloadDbItem deleteitem);
		
		public abstract void onBgDownloadItemError(SkyBgDownloadDbItem dbitem,String error);
		
		public abstract void onBgDownloadItemComplete(SkyBgDownloadDbItem dbitem,String filesavepath);
	}
	/**
	 * Only one listener is held; a new call replaces the old one, and while it is null every
	 * notification is dropped.
	 */
	SkyBgDownloadListener downloadListener;
	
	public void setBgDownloadListener(SkyBgDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}
	
	private SkyBgDownloadManager(Context context,String dbPath,String downloadPath)
	{
		mContext =context;
		// The folder and the database must be set up before the recovery thread reads bddb.
		initBgDownloadManager(dbPath,downloadPath);
		recoveryFromBadLogic();
		SkyTaskManager.startAll();
	}
	
	private void recoveryFromBadLogic()
	{
		// Runs on its own thread, so the constructor can return before any saved item is
		// re-queued.
		new Thread(new Runnable() {
			public void run() {
				List<SkyBgDownloadDbItem> initlist = bddb.getSavedBgDownItemListByStatus(SkyBgDownloadStatus.INIT_CANCEL);
				List<SkyBgDownloadDbItem> runninglist = bddb.getSavedBgDownItemListByStatus(SkyBgDownloadStatus.PAUSE_CANCEL);
				List<SkyBgDownloadDbItem> pauselist = bddb.getSavedBgDownItemListByStatus(SkyBgDownloadStatus.RESUME_CANCEL);		
				List<SkyBgDownloadDbItem> badlogiclist = new ArrayList<SkyBgDownloadDbItem>();
				if(null != initlist)
					badlogiclist.addAll(initlist);
				if(null != runninglist)
					badlogiclist.addAll(runninglist);
				if(null != pauselist)
					badlogiclist.addAll(pauselist);
				for(SkyBgDownloadDbItem item:badlogiclist)
				{
					// Items without an "http" URL are skipped and get no task.
					if(null != item.sourceUrl &&item.sourceUrl.startsWith("http"))
					{
						SkyDownloadTask task = new SkyDownloadTask(1, item.sourceUrl, false, downloadApkfolder);
						task.addListener(SkyBgDownloadManager.this);
						itemidTaskMap.put(item.bgDownloadid, task);
						taskItemMap.put(task, item);
						SkyTaskManager.addTask(task);
						// The id is already in itemidTaskMap, so processStatus reuses this task
						// and does not build a second one. Unlike processStatus, this path also
						// adds the task to SkyTaskManager.
						item.bgdownloadStatus = SkyBgDownloadStatus.PAUSE_CANCEL;
						processStatus(item, ISkyBgDownloadStatus.ProcessStatus.PAUSE);
					}							
				}
			}
		}).start();
	}
	
	
	
	static SkyBgDownloadManager bgDownloadManager =null;
	
	/**
	 * Synchronized so that two first calls still create one instance; later calls ignore their
	 * arguments.
	 */
	public static synchronized SkyBgDownloadManager getBgDownloadManager(Context context,String dbPath,String downloadPath)
	{
		if(bgDownloadManager == null)
		{
			bgDownloadManager = new SkyBgDownloadManager(context, dbPath, downloadPath);
		}
		return bgDownloadManager;
	}
	
	Context mContext = null;
	
	String downloadApkfolder =null;
	SkyBgDownloadDb bddb =null;
	ConcurrentHashMap<Integer, SkyTask> itemidTaskMap = new ConcurrentHashMap<Integer, SkyTask>();
	ConcurrentHashMap<SkyTask, SkyBgDownloadDbItem> taskItemMap = new ConcurrentHashMap<SkyTask, SkyBgDownloadDbItem>();
	
	/**
	 * Synchronized because task callbacks and the recovery thread also call it. A new task is made
	 * only for an "http" URL; any other unknown item is ignored without notice.
	 */
	public synchronized  void processStatus(SkyBgDownloadDbItem dbitem,ISkyBgDownloadStatus.ProcessStatus status) {
		if(itemidTaskMap.containsKey(dbitem.bgDownloadid))
		{			
			
			Logger.e(dbitem.sourceUrl+" has been added!");
			SkyTask task = itemidTaskMap.get(dbitem.bgDownloadid);
			SkyBDStatusFactory.getSkyBgDownloadStatu(task,dbitem.bgdownloadStatus).processStatus(dbitem, status,this);
		}
		else
		{
			if(null != dbitem.sourceUrl &&dbitem.sourceUrl.startsWith("http"))
			{
				SkyDownloadTask task = new SkyDownloadTask(1, dbitem.sourceUrl, false, downloadApkfolder);
				task.addListener(this);
				itemidTaskMap.put(dbitem.bgDownloadid, task);
				taskItemMap.put(task, dbitem);
				SkyBDStatusFactory.getSkyBgDownloadStatu(task,dbitem.bgdownloadStatus).processStatus(dbitem, status,this);
			}
		}
		
	}
	
	
	
	/**
	 * Both paging arguments are ignored; the database's total count is returned.
	 */
	public int getSavedBgDownItemCount(int pageindex,int pageSize)
	{
		return bddb.getSavedBgDownItemCount();
	}

	/**
	 * Arguments are in the order pageSize, pageindex, the opposite of getSavedBgDownItemCount.
	 */
	public List<SkyBgDownloadDbItem> getSavedBgDownItemList(int pageSize,int pageindex)
	{
		return bddb.getSavedBgDownItemList(pageSize, pageindex);
	}
	
	private void initBgDownloadManager(String dbpath,String downpath)
	{
		initDownloadPath(downpath);
		initDbFolder(dbpath);
	}
	
	private void initDownloadPath(String downloadFolder)
	{
		// A null or empty path falls back to SkyFileUtil.getDownloadLocation(). mkdir creates only
		// the last folder level, and its result is not checked.
		if(downloadFolder == null||downloadFolder.equals(""))
		{
			downloadApkfolder  =SkyFileUtil.getDownloadLocation();
		}
		else
		{
			downloadApkfolder  = downloadFolder;
		}
		if(downloadApkfolder !=null){
			File rootfile = new File(downloadApkfolder);
			if(!rootfile.exists()){
				rootfile.mkdir();
			}
		}
	}
	
	private void initDbFolder(String dbFolder)
	{
		bddb = new SkyBgDownloadDb(mContext, dbFolder);
	}

	public SkyBgDownloadDb getBgDownloadDb()
	{
		return bddb;
	}
	
	/**
	 * Only the two map entries are removed. Later callbacks from that task find no item and log an
	 * error.
	 */
	public void removeTask(Integer id)
	{
		if(itemidTaskMap.containsKey(id))
		{
			SkyTask task =itemidTaskMap.remove(id);
			if(taskItemMap.containsKey(task))
			{
				taskItemMap.remove(task);
			}
		}
	}
	
	public void onBgDownoadChanged(SkyBgDownloadDbItem changeditem)
	{
		if(downloadListener != null)
			downloadListener.onBgDownloadItemStatuChanged(changeditem);
	}
	
	public void onBgDownloadItemDelete(SkyBgDownloadDbItem deleteitem)
	{
		if(downloadListener != null)
			downloadListener.onBgDownloadItemDelete(deleteitem);
	}
	
	public void onBgDownloadItemError(SkyBgDownloadDbItem deleteitem,String error)
	{
		if(downloadListener != null)
			downloadListener.onBgDownloadItemError(deleteitem,error);
	}
	
	public void onBgDownloadItemComplete(SkyBgDownloadDbItem deleteitem,String filesavepath)
	{
		if(downloadListener != null)
			downloadListener.onBgDownloadItemComplete(deleteitem,filesavepath);
	}
	
	public void removeDownloadFile(String filepath)
	{
		// A null or empty path is ignored, and a failed delete goes unreported.
		if(filepath != null &&!"".equals(filepath))
		{
			File file = new File(filepath);
			file.delete();
		}
	}
	
	/**
	 * Progress callbacks are not used.
	 */
	@Override
	public void onComplete(SkyTask task, double procent, double speed,
			int restTimeSecond) {
	}

	@Override
	public void onComplete(SkyTask task, double compltedLength,
			double procent) {
	}

	@Override
	public void onStart(SkyTask task,String path) {
		if(taskItemMap.containsKey(task))
		{
			SkyBgDownloadDbItem item = taskItemMap.get(task);
			// When a task starts, the item is set to PAUSE_CANCEL and its save path is recorded
			// before the handler runs.
			item.bgdownloadStatus = SkyBgDownloadStatus.PAUSE_CANCEL;
			item.savePath=path;
			processStatus(item,ISkyBgDownloadStatus.ProcessStatus.NONE);			
		}else
		{
			Logger.e("onStart callback Error!!!!!!!!");
		}
	}

	@Override
	public void onPaused(SkyTask task) {
	}

	@Override
	public void onFinish(SkyTask task,String result) {
		if(taskItemMap.containsKey(task))
		{
			SkyBgDownloadDbItem item = taskItemMap.get(task);
			// The status handler runs before the listener hears of completion.
			item.bgdownloadStatus = SkyBgDownloadStatus.FINISED_DELETE;
			item.savePath = result;
			processStatus(item,ISkyBgDownloadStatus.ProcessStatus.NONE);			
			onBgDownloadItemComplete(item, result);
		}else
		{
			Logger.e("onFinish callback Error!!!!!!!!");
		}
	}

	@Override
	public void onFailed(SkyTask task,String error) {
		if(taskItemMap.containsKey(task))
		{
			SkyBgDownloadDbItem item = taskItemMap.get(task);
			// A failed item is set to RESUME_CANCEL, handled, and then reported with the error
			// text.
			item.bgdownloadStatus = SkyBgDownloadStatus.RESUME_CANCEL;
			processStatus(item,ISkyBgDownloadStatus.ProcessStatus.NONE);
			onBgDownloadItemError(item, error);
		}else
		{
			Logger.e("onFailed callback Error!!!!!!!!");
		}
	}

}
