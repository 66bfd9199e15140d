/*
 * Handles a download in the INIT_CANCEL state and acts only on NONE and CANCEL. NONE rewrites the
 * row and reports a change. CANCEL cancels the task, removes its row and its manager entry, then
 * reports the deletion, leaving the saved file in place.
 */
package com.obbetia.download;

import com.obbetia.utils.SkyTask;

public class BgDownloadInitCancel extends SkyBgDownloadBase {

	public BgDownloadInitCancel(SkyTask task) {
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
			curTask.cancel();
			//删除数据库中的记录
			manager.getBgDownloadDb().removeDownloadItem(dbitem);
			manager.removeTask(dbitem.bgDownloadid);
			
			manager.onBgDownloadItemDelete(dbitem);
			break;
		case PAUSE:
			break;
		default:
			break;
		}
	}

}
