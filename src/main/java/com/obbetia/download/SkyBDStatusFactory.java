/*
 * Maps a stored download status to a new handler that wraps the given task, so each status keeps
 * its processStatus logic in its own class.
 */
package com.obbetia.download;

import com.obbetia.utils.SkyTask;

public class SkyBDStatusFactory {
	/**
	 * 根据不同状态 创建不同处理类
	 * @param task 下载任务
	 * @param status 下载状态
	 * @return 对应的处理类，未知状态返回null
	 */
	public static SkyBgDownloadBase getSkyBgDownloadStatu(SkyTask task, SkyBgDownloadStatus status) {
		SkyBgDownloadBase downloadstatu = null;
		
		// A null status throws NullPointerException here, because a switch on an enum dereferences
		// its value.
		switch (status)
		{
		case NONESTATUS:
			downloadstatu = new BgDownloadNoneStatus(task);
			break;
		case FINISED_DELETE:
			downloadstatu = new BgDownloadFinishDelete(task);
			break;
		case INIT_CANCEL:
			downloadstatu = new BgDownloadInitCancel(task);
			break;
		case PAUSE_CANCEL:
			downloadstatu = new BgDownloadPauseCancel(task);
			break;
		case RESUME_CANCEL:
			downloadstatu = new BgDownloadResumeCancel(task);
			break;
		default:
			break;
		}
		
		return downloadstatu;
	}
}
