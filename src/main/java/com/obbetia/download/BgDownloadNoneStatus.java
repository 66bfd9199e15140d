/*
 * Handles a download in NONESTATUS, and acts only on NONE while the task is still
 * TASK_WAITFORSCHEDULE. It looks up the row stored under the download id. If a row is found, only
 * the manager entry is dropped. If none is found, the row is stored as INIT_CANCEL, the item is
 * passed back through the manager, and the task is queued on the fore manager.
 */
package com.obbetia.download;

import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyTask;
import com.obbetia.utils.SkyTaskManager;

public class BgDownloadNoneStatus extends SkyBgDownloadBase {

	public BgDownloadNoneStatus(SkyTask task) {
		super(task);
	}

	@Override
	public void processStatus(SkyBgDownloadDbItem dbitem,
			ISkyBgDownloadStatus.ProcessStatus status, SkyBgDownloadManager manager) {
		
		if(status == ISkyBgDownloadStatus.ProcessStatus.NONE)
		{
			//在等待加入后台任务队列
			if(curTask.getStatus() == SkyTask.TaskStatus.TASK_WAITFORSCHEDULE)
			{
	     		//数据库中是否有此任务， 有此任务 则不再重复加入 如果没有此任务则说明，需要更新数据库
				SkyBgDownloadDbItem dbitem4Check = manager.getBgDownloadDb().getDownloadDBItem(dbitem.bgDownloadid);
				
				if(dbitem4Check != null)//数据库中已经存在
				{
		    		Logger.e(dbitem.sourceUrl + " has found in database!");
		    		// Drops the manager's task entry only, so the row already stored under this id
		    		// stays unchanged.
		    		manager.removeTask(dbitem.bgDownloadid);
				}
				else
				{
					manager.getBgDownloadDb().addBgDownloadToDB(dbitem.bgDownloadid, dbitem.sourceUrl, 
							dbitem.savePath, SkyBgDownloadStatus.INIT_CANCEL, dbitem.detail);
					
					//更改下dbitem的状态，再让 task进入 后台下载队列开始下载
					dbitem.bgdownloadStatus = SkyBgDownloadStatus.INIT_CANCEL;
					manager.processStatus(dbitem, ISkyBgDownloadStatus.ProcessStatus.NONE);
					
					SkyTaskManager.getForeManager().addTaskToManager(curTask);
				}
			}
		}
	}

}
