/*
 * Handles a download in the FINISED_DELETE state, which the factory maps to this class. NONE
 * rewrites the stored row and reports a change, while DELETE removes the row, reports the deletion
 * and then removes the saved file. Every other status is ignored.
 */
package com.obbetia.download;

import com.obbetia.utils.SkyTask;

public class BgDownloadFinishDelete extends SkyBgDownloadBase {

	public BgDownloadFinishDelete(SkyTask task) {
		super(task);
	}

	@Override
	public void processStatus(SkyBgDownloadDbItem dbitem,
			ISkyBgDownloadStatus.ProcessStatus status, SkyBgDownloadManager manager) {

		switch (status)
		{
		case NONE:
			manager.getBgDownloadDb().refreshDownloadItems(dbitem);
			manager.onBgDownoadChanged(dbitem);
			
			break;
		case DELETE:
			manager.getBgDownloadDb().removeDownloadItem(dbitem);
			manager.onBgDownloadItemDelete(dbitem);
			
			//需要先删除数据库， 再删除文件
			manager.removeDownloadFile(dbitem.savePath);
			break;
		case RESUME:
			break;
		case CANCEL:
			break;
		case PAUSE:
			break;
		default:
			break;
		}
	}

}
