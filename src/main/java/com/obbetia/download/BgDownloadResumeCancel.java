/*
 * Handles a download in RESUME_CANCEL, acting on NONE, RESUME and CANCEL. RESUME does not restart
 * the task here; it marks the task TASK_WAITFORRESUMESCHEDULE and stores PAUSE_CANCEL, the state
 * the factory maps to BgDownloadPauseCancel. CANCEL clears the row, the manager entry and the file
 * before it reports the deletion.
 */
package com.obbetia.download;

import com.obbetia.utils.SkyTask;

public class BgDownloadResumeCancel extends SkyBgDownloadBase {

	public BgDownloadResumeCancel(SkyTask task) {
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
			//任务恢复 等待加入后台下载队列
			curTask.setStatus(SkyTask.TaskStatus.TASK_WAITFORRESUMESCHEDULE);
			
			//状态改为可暂停
			dbitem.bgdownloadStatus = SkyBgDownloadStatus.PAUSE_CANCEL;
			
			manager.getBgDownloadDb().refreshDownloadItems(dbitem);
			manager.onBgDownoadChanged(dbitem);
			break;
		case CANCEL:
			//删除数据库
			manager.getBgDownloadDb().removeDownloadItem(dbitem);
			
			//删除任务和文件
			manager.removeTask(dbitem.bgDownloadid);
			manager.removeDownloadFile(dbitem.savePath);
			
			//通知已删除
			manager.onBgDownloadItemDelete(dbitem);
			break;
		case PAUSE:
			break;
		default:
			break;
		}
	}

}
