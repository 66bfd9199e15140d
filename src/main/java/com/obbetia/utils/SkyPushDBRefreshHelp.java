/*
 * Downloads zipped database files for one service on a thread pool, renames each finished archive
 * to the MD5 of its URL, and on request unzips it over the local .db file. helpDownloadDB records
 * dbname to (url, md5 name) and url to md5 name, stores the caller's callback and queues a
 * SkyDbDownload. When the download finishes, the archive is renamed and the callback's
 * dbDownloadFinished fires; the caller is then expected to call helpReplaceDBFile, which finds the
 * archive by its md5 name, unzips it and clears both map entries. On a failed download or rename,
 * the entries are cleared and dbDownloadFailed fires, so the same dbname can be requested again.
 */
package com.obbetia.utils;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.logger.Logger;
import com.obbetia.net.SkyDownloadListener;
import com.obbetia.net.SkyHttpDownloader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;

public class SkyPushDBRefreshHelp {

	/**
	 * Callbacks run on the pool thread that handled the download, while it holds the helper's
	 * monitor.
	 */
	public interface SkyPushDBRefreshHelpImpl {
		public abstract void dbDownloadFinished(String dbname);

		public abstract void dbDownloadFailed(String dbname, String error);
	}

	/**
	 * 单例
	 */
	static SkyPushDBRefreshHelp helpInstance = null;
	/**
	 * 数据库存放根路径
	 */
	final String dbPathPre = File.separator + "skydir" + File.separator
			+ "database";
	/**
	 * 服务名称 实例化时注入
	 */
	String skyservice = null;

	/**
	 * 回调接口映射
	 */
	HashMap<String, SkyPushDBRefreshHelpImpl> helpImplList = new HashMap<String, SkyPushDBRefreshHelpImpl>();

	/**
	 * Pairs the download URL with the MD5 of that URL, which later names the downloaded archive.
	 */
	class StructPathMap {
		public StructPathMap(String downurl, String encodename) {
			this.url = downurl;
			this.md5name = encodename;
		}

		public String url;
		public String md5name;
	}

	/**
	 * 数据库名称与下载链接、编码文件名的映射
	 */
	HashMap<String, StructPathMap> dbnameDownloadPathMap;
	/**
	 * 下载链接和编码名称的映射
	 */
	HashMap<String, String> downpathMd5NameMap;
	/**
	 * 下载链接和保存文件路径映射
	 */
	HashMap<String, String> downpathSavedPathMap;
	/**
	 * 线程池
	 */
	ThreadPool threadpool;

	/**
	 * 构造
	 * 
	 * @param serviceName
	 */
	private SkyPushDBRefreshHelp(String serviceName) {
		this.skyservice = serviceName;
		this.dbnameDownloadPathMap = new HashMap<String, SkyPushDBRefreshHelp.StructPathMap>();
		this.downpathMd5NameMap = new HashMap<String, String>();
		this.downpathSavedPathMap = new HashMap<String, String>();
		this.threadpool = new ThreadPool(2, 15);
		// Clears or creates the service's archive directory on construction, so archives from an
		// earlier run are not matched by getZipFileByName.
		this.retsetDownloadPath();
	}

	/**
	 * 获取实例
	 */
	public static SkyPushDBRefreshHelp getSkyPushCmdHelp(SkyModuleDefs.SKY_SERVICE service) {
		if (null == helpInstance) {
			helpInstance = new SkyPushDBRefreshHelp(service.name());
		}
		return helpInstance;
	}

	/**
	 * 获取数据库存放路径
	 * 
	 * @param dbName
	 * @return
	 */
	private String getDbPath(String dbName) {
		// For example, dbName "weather" gives /skydir/database/weather.db.
		return dbPathPre + File.separator + dbName + ".db";
	}

	/**
	 * 获取压缩文件下载保存路径
	 * 
	 * @return
	 */
	private String getZipDownloadPath() {
		return dbPathPre + File.separator + skyservice + File.separator;
	}

	/**
	 * 重设下载地址
	 */
	private void retsetDownloadPath() {
		boolean isreset = true;
		// 获取压缩文件下载路径
		final String path = getZipDownloadPath();
		File file = new File(path);

		/* 判断目录是否存在，若存在则删除所有内容，不存在则创建 */
		if (file.exists()) {
			boolean success = SkyFileUtil.delAllFile(file.getPath());
			if (success) {
				Logger.d("Delete caches at: " + file.getPath() + " success!");
			}
		} else {
			// mkdir creates only the last level, so this fails and is logged when /skydir/database
			// does not already exist.
			if (file.mkdir()) {
			     SkySystemUtil.execCmd(SkySystemUtil.LINUX_CMD.LINUX_CMD_CHMOD, "-R 777 " + file.getPath());
			}else{
				Logger.e("Reset download path mkdir at:" + path
						+" failed");
			}
		}

		if (isreset) {
			Logger.d("Reset download path at: " + path + " success!");
		} else {
			Logger.e("Reset download path at: " + path + " failed!");
		}
	}

	/**
	 * 注册下载
	 * 
	 * @param dbname
	 * @param remoteDbPath
	 * @param helpImplIn
	 */
	public synchronized void helpDownloadDB(String dbname,
			String remoteDbPath, SkyPushDBRefreshHelpImpl helpImplIn) {
		// A name stays registered from request until unzip, a failed rename or onFailed, so a
		// repeat request in that window is only logged and gets no callback.
		if (this.dbnameDownloadPathMap.containsKey(dbname)) {
			Logger.e("Push refresh db of " + dbname + "database is downloading!");
		} else {
			final String md5name = MD5.md5s(remoteDbPath);
			this.downpathMd5NameMap.put(remoteDbPath, md5name);
			if (helpImplList.get(dbname) != helpImplIn) {
				helpImplList.put(dbname, helpImplIn);
			}
			StructPathMap structmap = new StructPathMap(remoteDbPath, md5name);
			this.dbnameDownloadPathMap.put(dbname, structmap);

			SkyDbDownload dbdownlaod = new SkyDbDownload(
					this.getZipDownloadPath(), remoteDbPath);
			// The download runs asynchronously, so this method returns before any callback fires.
			threadpool.execute(dbdownlaod);
		}
	}

	/**
	 * 替换本地同名文件
	 * 
	 * @param name
	 * @return
	 */
	public synchronized boolean helpReplaceDBFile(String name) {
		// Keeps the old file as .bak during the unzip, deletes it on success and renames it back
		// on failure; if the move to .bak fails, nothing is unzipped, false is returned and the
		// registration stays.
		boolean success = false;

		File oldFile = new File(this.getDbPath(name));
		if (oldFile.exists()) {
			Logger.d("Old file exites at: " + oldFile.getPath());
			File bakFile = new File(this.getDbPath(name) + ".bak");
			if (oldFile.renameTo(bakFile)) {
				Logger.d("Move file at: " + this.getDbPath(name) + " success");
				success = this.unZipDBFile(name);
				if (success) {
					bakFile.delete();
				} else {
					bakFile.renameTo(oldFile);
				}
			} else {
				Logger.e("Move file at: " + this.getDbPath(name) + " failed");
			}
		} else {
			success = this.unZipDBFile(name);
		}
		return success;
	}

	/**
	 * 解压到当前目录并重命名
	 * 
	 * @param dbname
	 * @return
	 */
	private boolean unZipDBFile(String dbname) {
		boolean issuccess = false;
		// Null when the name is not registered or no archive named by its md5 name was found; the
		// registration is then kept.
		final String path = this.getZipFileByName(dbname);
		if (null != path) {
			try {
				List<File> unzipFiles = SkyZip.upZipFile((new File(path)),
						this.dbPathPre + File.separator);
				if (unzipFiles.isEmpty()) {
					Logger.e("un zip file " + path + " is empty!");
				} else {
					// Only the first extracted file is used.
					File oldfile = unzipFiles.get(0);
					String rootPath = oldfile.getParent();
					String result = oldfile.getPath();
					// The text after the parent path is split on dots and the second piece is
					// taken as the extension, so an entry "data.db" becomes "<dbname>.db"; for
					// "a.b.db" the piece taken is "b".
					String[] splitnames = result.substring(
							rootPath.length() + 1, result.length()).split(
							"\\.");
					File newFile = new File(rootPath + File.separator + dbname
							+ "." + splitnames[1]);
					if (oldfile.renameTo(newFile)) {
						synchronized (this.downpathMd5NameMap) {
							this.downpathMd5NameMap
									.remove(this.dbnameDownloadPathMap.get(
											dbname).url);
						}

						synchronized (this.dbnameDownloadPathMap) {
							this.dbnameDownloadPathMap.remove(dbname);
						}

						issuccess = true;
				        SkySystemUtil.execCmd(SkySystemUtil.LINUX_CMD.LINUX_CMD_CHMOD, "-R 777 " + newFile.getAbsolutePath());

						// 删除重命名前的解压文件
						File file = new File(result);
						if (file.exists()) {
							file.delete();
						}

					}

				}

			} catch (ZipException e) {
				Logger.e("un zip file exception: " + e.getMessage());
				e.printStackTrace();
			} catch (IOException e) {
				Logger.e("un zip file exception: " + e.getMessage());
				e.printStackTrace();
			}

		} else {
			Logger.e("Get zip file with name: " + dbname + " failed");
		}

		// After an archive was found but unzip or rename failed, the registration is cleared so
		// the name can be downloaded again.
		if (!issuccess && null != path && this.dbnameDownloadPathMap.containsKey(dbname)) {
			synchronized (this.downpathMd5NameMap) {
				this.downpathMd5NameMap
						.remove(this.dbnameDownloadPathMap.get(dbname).url);
			}
			synchronized (this.dbnameDownloadPathMap) {
				this.dbnameDownloadPathMap.remove(dbname);
			}
		}

		return issuccess;
	}

	/**
	 * 根据编码名称获取数据库文件名称
	 * 
	 * @param md5Name
	 * @return
	 */
	private String getDbNameByMd5Name(String md5Name) {
		String dbname = null;
		// Linear scan that returns the first matching name or null.
		for (final String key : dbnameDownloadPathMap.keySet()) {
			StructPathMap map = dbnameDownloadPathMap.get(key);
			if (md5Name.equals(map.md5name)) {
				dbname = key;
				break;
			}
		}
		return dbname;
	}

	/**
	 * 根据下载地址获取数据库名称
	 * 
	 * @param downpath
	 * @return
	 */
	private String getDbNameByDownPath(String downpath) {
		String dbname = null;
		for (final String key : dbnameDownloadPathMap.keySet()) {
			StructPathMap map = dbnameDownloadPathMap.get(key);
			if (downpath.equals(map.url)) {
				dbname = key;
				break;
			}
		}
		return dbname;
	}

	/**
	 * 根据文件名获取压缩文件路径
	 * 
	 * @param name
	 * @return
	 */
	private String getZipFileByName(String name) {
		String s = null;
		String zipPath = this.getZipDownloadPath();

		if (this.dbnameDownloadPathMap.containsKey(name)) {
			StructPathMap pathmap = this.dbnameDownloadPathMap.get(name);
			// The lookup goes by the md5 name given to the archive in onFinished.
			s = SkyFileUtil.findFilePathInDirectory(zipPath, pathmap.md5name);
		}
		return s;
	}

	/**
	 * 下载线程
	 * 
	 */
	public class SkyDbDownload implements Runnable, SkyDownloadListener {
		/**
		 * The downloader reports back to this object as its listener.
		 */
		private SkyHttpDownloader download = new SkyHttpDownloader(this);
		private String mDownloadUrl;

		public SkyDbDownload(String downloadPath, String downloadurl) {
			this.mDownloadUrl = downloadurl;
			this.download.setDownloadPath(downloadPath);

		}

		@Override
		public void run() {
			download.download(mDownloadUrl);
		}

		@Override
		public void onStarted(String path) {
		}

		@Override
		public void onFinished(String result) {
			// Locks the helper itself, the same monitor used by helpDownloadDB and
			// helpReplaceDBFile, so the maps do not change under this loop.
			synchronized (SkyPushDBRefreshHelp.this) {
			Iterator<String> its = downpathMd5NameMap.keySet().iterator();

			// Only the entry equal to this task's URL is handled; if it was already removed,
			// nothing is renamed and no callback fires.
			while (its.hasNext()) {
				String url = its.next();

				// 跳过非本次下载的链接
				if (!url.equals(mDownloadUrl)) {
					continue;
				}

				// 成功查找编码文件名,并执行重命名
				final String md5name = MD5.md5s(url);
				final File oldfile = new File(result);
				String rootPath = oldfile.getParent();
				// For example, result ".../SVC/file.zip" becomes ".../SVC/<md5>.zip", keeping the
				// second dot-separated piece as the extension.
				String[] splitnames = result.substring(
						rootPath.length() + 1, result.length()).split(
						"\\.");
				final File newFile = new File(rootPath + File.separator
						+ md5name + "." + splitnames[1]);
				
				if (oldfile.renameTo(newFile)) {
					Logger.d("OnFinished :" + result + ", renameTo "
							+ newFile.getPath() + " success!");
					final String dbname = getDbNameByMd5Name(md5name);
					Logger.d("OnFinished :" + result + ", dbname " + dbname
							+ "success!");
					SkyPushDBRefreshHelpImpl helpImpl = helpImplList.get(dbname);
					if (null != helpImpl) {
						helpImpl.dbDownloadFinished(dbname);
					}

				} else {
					Logger.e("OnFinished :" + result + ", renameTo "
							+ newFile.getPath() + " failed!");
					final String dbname = getDbNameByMd5Name(md5name);
					Logger.d("OnFinished :" + result + ", dbname " + dbname
							+ "error!");
					SkyPushDBRefreshHelpImpl helpImpl = helpImplList.get(dbname);
					if (null != helpImpl) {
						helpImpl.dbDownloadFailed(dbname,
								"Rename download zip file: " + result
										+ "error!");
					}
					// A failed rename discards the download and clears the registration so the
					// name can be requested again.
					oldfile.delete();
					synchronized (downpathMd5NameMap) {
						downpathMd5NameMap.remove(this.mDownloadUrl);
					}
					synchronized (dbnameDownloadPathMap) {
						dbnameDownloadPathMap.remove(dbname);
					}
					
					// 删除缓存文件
					synchronized (downpathSavedPathMap) {
						String savedPath = downpathSavedPathMap
								.get(this.mDownloadUrl);
						if (null != savedPath) {
							File file = new File(savedPath);
							if (file.exists()) {
								file.delete();
							}
							downpathSavedPathMap.remove(this.mDownloadUrl);
						}
					}
				}
				break;
			}
			}
			
		}

		@Override
		public void onFailed(String error) {
			synchronized (SkyPushDBRefreshHelp.this) {
			// May be null if the registration was already cleared; the callback lookup then finds
			// nothing unless one was stored under null.
			final String dbname = getDbNameByDownPath(this.mDownloadUrl);
			Logger.d("onFailed :" + ", dbname " + dbname);
			SkyPushDBRefreshHelpImpl helpImpl = helpImplList.get(dbname);
			if (null != helpImpl) {
				helpImpl.dbDownloadFailed(dbname, error);
			}
			
			// 删除映射信息
			synchronized (downpathMd5NameMap) {
				downpathMd5NameMap.remove(this.mDownloadUrl);
			}
			synchronized (dbnameDownloadPathMap) {
				dbnameDownloadPathMap.remove(dbname);
			}
			
			// 删除缓存文件
			synchronized (downpathSavedPathMap) {
				String savedPath = downpathSavedPathMap
						.get(this.mDownloadUrl);
				if (null != savedPath){
					File file = new File(savedPath);
					if (file.exists()) {
						file.delete();
					}
					downpathSavedPathMap.remove(this.mDownloadUrl);
				}
			}
			}
		}

		@Override
		public void onDownloaded(float completedLen, float totalLen) {

		}

		@Override
		public void onDownloaded(float completePercent, int currentSpeed,
				int restTimeSecond) {

		}
	}
}
