/*
 * Handles a download in PAUSE_CANCEL. PAUSE pauses the task and stores it as RESUME_CANCEL, the
 * state the factory maps to BgDownloadResumeCancel. CANCEL drops the manager entry, cancels the
 * task, removes the row and the saved file, and then reports the deletion. NONE only refreshes the
 * row and reports the change.
 */
package com.obbetia.download;

import com.obbetia.utils.SkyTask;

public class BgDownloadPauseCancel extends SkyBgDownloadBase {

	public BgDownloadPauseCancel(SkyTask task) {
		super(task);
	}

	@Override
	public void processStatus(SkyBgDownloadDbItem dbitem,
			ISkyBgDownloadStatus.ProcessStatus status, SkyBgDownloadManager manager) {

		switch(status)
		{
		case NONE:
			manager.getBgDownloadDb().refreshDownloadItems(dbitem);
			manager.onBgDownoadChanged(dbitem);
			
			break;
		case DELETE:
			break;
		case RESUME:
			break;
		case CANCEL:
			
			manager.removeTask(dbitem.bgDownloadid);
			curTask.cancel();
	
			manager.getBgDownloadDb().removeDownloadItem(dbitem);
			
			manager.removeDownloadFile(dbitem.savePath);
			manager.onBgDownloadItemDelete(dbitem);
			
			break;
		case PAUSE:
			curTask.pause();
			
			//暂停后需要更新数据库中的状态
			dbitem.bgdownloadStatus = SkyBgDownloadStatus.RESUME_CANCEL;
			
			manager.getBgDownloadDb().refreshDownloadItems(dbitem);
			manager.onBgDownoadChanged(dbitem);
			
			break;
		default:
			break;
		}
	}

}
