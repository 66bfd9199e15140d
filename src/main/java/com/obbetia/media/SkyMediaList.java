/*
 * Holds an ordered playlist of SkyMediaItem with a current position, and the play mode decides how
 * getNext and getPrev move that position. Items come from the constructors, setSkyMediaList or
 * addItem. When an added item names an existing directory and has a video, picture or audio type,
 * addItem also starts a thread that scans the directory with the configured suffixes and appends
 * one item per file found. Most item and index methods lock the list, and the scan callbacks lock
 * the same object, so batches do not interleave with those calls. The items, type, mode and index
 * round-trip through a SkyData string.
 */
package com.obbetia.media;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SkyMediaList
{

	public static enum SkyMediaPlayMode
	{
		SKY_MEDIA_PLAY_LOOP_ONE, //loop play current item.
		SKY_MEDIA_PLAY_LOOP_ALL, //loop play the complete list
		SKY_MEDIA_PLAY_SEQUENCE, //play all the list...
		SKY_MEDIA_PLAY_RANDOM
	}

	private List<SkyMediaItem> mediaItems;
	/**
	 * Position in mediaItems. In SEQUENCE mode, getNext can leave it equal to the list size.
	 */
	private int currentIndex;
	private SkyMediaType mediaType;
	private SkyMediaPlayMode playMode;
	/**
	 * Scanner for the running directory scan. It is set and cleared on the scan thread, and
	 * addItem calls cancel on it before starting a new scan.
	 */
	private FileManager fileManager = null;
	/**
	 * Set once a scan pass adds an item and reset by each addItem. It decides whether a callback
	 * reads its file list from the start or from after the files already handled.
	 */
	private boolean firtItemFlag = false;
	// Counts the scans started; a scan adds items only while it is the latest one.
	private int scanCount = 0;

	public SkyMediaList(SkyMediaPlayMode play_mode, SkyMediaType mtype)
	{
		mediaItems = new ArrayList<SkyMediaItem>();
		mediaType = mtype;
		playMode = play_mode;
	}

	public SkyMediaList(SkyMediaType mtype)
	{
		mediaItems = new ArrayList<SkyMediaItem>();
		mediaType = mtype;
		playMode = SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE;
	}

	public SkyMediaList()
	{
		mediaItems = new ArrayList<SkyMediaItem>();
		mediaType = SkyMediaType.MEDIA_CUSTOM;
		playMode = SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE;
	}
	
	/**
	 * Reads what toSkyDataString writes, with TYPE and MODE taken by enum name through valueOf. A
	 * null string gives an empty MEDIA_CUSTOM list in sequence mode with index 0.
	 */
	public SkyMediaList(String serializedList)
	{
		if ( serializedList != null)
		{
			mediaItems = new ArrayList<SkyMediaItem>();
			
			SkyData listSkyData = new SkyData(serializedList);
			List<String> itemStringList = listSkyData.getStringList("ITEMS");
			
			for (String item : itemStringList)
			{
				mediaItems.add(new SkyMediaItem(item));
			}
			
			mediaType = SkyMediaType.valueOf(listSkyData.getString("TYPE"));
			
			playMode = SkyMediaPlayMode.valueOf(listSkyData.getString("MODE"));
		
			currentIndex = listSkyData.getInt("INDEX");
		
		}
		else
		{
			mediaItems = new ArrayList<SkyMediaItem>();
			
			mediaType = SkyMediaType.MEDIA_CUSTOM;
			
			playMode = SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE;
		}
		
	}
	
	/**
	 * Writes the items in list order, the type and mode by name, and the index.
	 */
	public synchronized String toSkyDataString()
	{
		SkyData listSkyData = new SkyData();
		
		List<String> itemStringList = new ArrayList<String>();
			
		for (SkyMediaItem item : mediaItems)
		{
			itemStringList.add(item.toString());
		}
		listSkyData.add("ITEMS", itemStringList);
		
		listSkyData.add("TYPE", mediaType.toString());
		
		listSkyData.add("MODE", playMode.toString());
	
		listSkyData.add("INDEX", currentIndex);
		
		return listSkyData.toString();
	}
	
	/**
	 * @brief 刷新当前播放列表
	 * @param mSkyMediaList
	 */
	public synchronized void setSkyMediaList(SkyMediaList mSkyMediaList)
	{
	    // An empty source list leaves this list unchanged. Otherwise item references are copied,
	    // the mode and type are taken over, and the index returns to 0.
	    if (mSkyMediaList.getMediaListSize() > 0)
		{
			getMediaList().clear();
			for (SkyMediaItem item : mSkyMediaList.getMediaList())
			{
			  getMediaList().add(item);
			}
			setPlayMode(mSkyMediaList.getPlayMode());
		    setMediaType(mSkyMediaList.getMediaType());
		    setCurrentIndex(0);
		}
	}

	public void setPlayMode(SkyMediaPlayMode mode)
	{
		playMode = mode;
	}

	public SkyMediaPlayMode getPlayMode()
	{
		return playMode;
	}

	public void setMediaType(SkyMediaType type)
	{
		mediaType = type;
	}

	public SkyMediaType getMediaType()
	{
		return mediaType;
	}

	public synchronized void clear()
	{
		mediaItems.clear();
	}
	
	/**
	 * Removes all items whose url starts with the given directory.
	 * @param dir : url prefix of the items to remove
	 */
	public synchronized void clearDirItems(String dir)
	{
		// currentIndex follows its item into the filtered list. For example, with [a, b, c] where
		// only b is under dir and index 2, the result is [a, c] with index 1. When the current
		// item is removed, the index moves to the nearest kept item before it, or to 0 if none.
		if(mediaItems.size() != 0)
		{
			List<SkyMediaItem> items = new ArrayList<SkyMediaItem>();
			for (int i = 0; i < mediaItems.size(); i++)
			{
				if (!mediaItems.get(i).url.startsWith(dir))
				{
					items.add(mediaItems.get(i));
				}

				if (currentIndex == i)
				{
					currentIndex = Math.max(items.size() - 1, 0);
				}
			}
			
			if (items.size() == 0)
			{
				currentIndex = 0;
			}
			
			mediaItems.clear();
			mediaItems = items;
		}
	}

	/**
	 * Returns List.add's result when the item is added directly: no dir, a dir that does not
	 * exist, or another type. When a scan starts, it returns true at once and files are appended
	 * later on the scan thread.
	 */
	public synchronized boolean addItem(final SkyMediaItem item)
	{
		firtItemFlag = false;
		if (fileManager != null)
		{
			fileManager.cancel();
		}
		// Each call takes a new number, so callbacks of any earlier scan see scan != scanCount and
		// add nothing.
		final int scan = ++scanCount;
		
		if (item.dir != null && !item.dir.equals(""))
		{
			File fdir = new File(item.dir);
			if (fdir.exists())
			{
				String suffix = "";
				if (item.type.equals(SkyMediaType.MEDIA_VIDEO))
				{
					suffix = SkyGeneralConfig.getConfig("VIDEO_SUFFIX");
				}
				else if (item.type.equals(SkyMediaType.MEDIA_PICTURE))
				{
					suffix = SkyGeneralConfig.getConfig("PICTURE_SUFFIX");
				}
				else if (item.type.equals(SkyMediaType.MEDIA_AUDIO))
				{
					suffix = SkyGeneralConfig.getConfig("AUDIO_SUFFIX");
				}
				else
				{
					return mediaItems.add(item);
				}
				
				// The item is added before the scan starts. When the scan meets the same url, the
				// added entry is removed and currentIndex points at the scanned copy.
				mediaItems.add(item);
				
				
				final String s = suffix;
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						fileManager = new FileManager(item.dir, s, 10);
		
						fileManager.setIgnoreDir(true);
		        
						LinkedList<SkyMediaInfoLocal> currentMedias = new LinkedList<SkyMediaInfoLocal>();
						fileManager.retrieveSubFiles(item.dir, currentMedias, new FileManager.FileFoundListener()
						{
							// Size of the file list handled by the previous pass, used as the
							// start index of the next one.
							private int processed = 0;

							@Override
							public void onFoundFiles(List<SkyMediaInfoLocal> files)
							{
								synchronized (SkyMediaList.this)
								{
									if (scan != scanCount)
										return;
									Logger.info("in founder" + files.size());
									int index = 0;
									// Until a batch has added something, files are read from the
									// start. After that, reading starts after the files already read.
									if (!firtItemFlag)
									{
										index = 0;
									} 
									else
									{
										index = processed;
									}
									// Stored before the loop. For example, a first batch of 4
									// files adds indexes 0 to 3 and sets this to 4; a later list
									// of 7 then adds only indexes 4 to 6.
									processed = files.size();
										
									for (int i = index; i < files.size(); i++)
									{
										firtItemFlag = true;
										SkyMediaItem mitem = new SkyMediaItem();
										mitem.type = item.type;
										mitem.url = files.get(i).mediaURL;
										mitem.bill = files.get(i).iconURL;
										mediaItems.add(mitem);
										// remove(Object) matches by equals, which SkyMediaItem
										// does not override, so only the placeholder object itself
										// is removed. The scanned copy is the last element, so the
										// index points at it.
										if (mitem.url.equals(item.url))
										{
											mediaItems.remove(item);
											currentIndex = mediaItems.size() - 1; 
										}
									}
								}
							}

							@Override
							public void onFinished(List<SkyMediaInfoLocal> files)
							{
								// Runs the same pass on the final list, so files not yet handled
								// by a batch are still added.
								synchronized (SkyMediaList.this)
								{
									if (scan != scanCount)
										return;
									int index = 0;
									if (!firtItemFlag)
									{
										index = 0;
									} 
									else
									{
										index = processed;
									}
									processed = files.size();
										
									for (int i = index; i < files.size(); i++)
									{
										firtItemFlag = true;
										SkyMediaItem mitem = new SkyMediaItem();
										mitem.type = item.type;
										mitem.url = files.get(i).mediaURL;
										mitem.bill = files.get(i).iconURL;
										mediaItems.add(mitem);
										if (mitem.url.equals(item.url))
										{
											mediaItems.remove(item);
											currentIndex = mediaItems.size() - 1; 
										}
									}
								}
							}
							
						});
						// Cleared once retrieveSubFiles returns.
						fileManager = null;
					}
				}).start();
			}
			else
			{
				return mediaItems.add(item);
			}
		}
		else
		{
			return mediaItems.add(item);
		}
				
		return true;

	}

	public synchronized SkyMediaItem getFirst()
	{
		// Resets the position to 0 even for an empty list, and returns null in that case.
		currentIndex = 0;
		return mediaItems.size() < 1 ? null:mediaItems.get(currentIndex);
	}
	
	/**
	 * No bounds check is made. getCurrent and LOOP_ONE getNext index with the value as given.
	 */
	public synchronized void setCurrentIndex(int index)
	{
		currentIndex = index;
	}

	/**
	 * LOOP_ALL wraps, so index 9 of 10 goes to 0. LOOP_ONE stays put. RANDOM picks any index from
	 * 0 to size-1, possibly the same one. SEQUENCE steps forward: from index 9 of 10 it moves to
	 * 10 and returns null, and later calls keep returning null.
	 */
	public synchronized SkyMediaItem getNext()
	{ 
		if(mediaItems.size()==0)
		{
			return null;
		}

		//to continuous play the play list...
		if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ALL)
			currentIndex = (currentIndex + 1) % mediaItems.size();
		else if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ONE)
			;// do nothing the same media will be kept playing
		else if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_RANDOM)
		{
			currentIndex = (int) (Math.random() * mediaItems.size());
		}
		else if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE)
		{
			if (currentIndex < mediaItems.size())
				currentIndex++;
			if (currentIndex >= mediaItems.size())
				return null;
		}

		return mediaItems.get(currentIndex);
	}

	/**
	 * LOOP_ALL adds size-1 before the modulo, so index 0 of 10 wraps to 9 instead of going
	 * negative. SEQUENCE returns null at 0 without moving.
	 */
	public synchronized SkyMediaItem getPrev()
	{
		if(mediaItems.size()==0)
		{
			return null;
		}

		//to continuous play the play list...
		if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ALL)
			currentIndex = (currentIndex + mediaItems.size() - 1) % mediaItems.size();
		else if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ONE)
			;// do nothing the same media will be kept playing
		else if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_RANDOM)
		{
			currentIndex = (int) (Math.random() * mediaItems.size());
		}
		else if (playMode == SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE)
		{
			if (currentIndex == 0)
				return null;
			currentIndex--;
		}

		return mediaItems.get(currentIndex);
	}
	
	/**
	 * Returns the live list, not a copy, and without locking. setSkyMediaList changes items
	 * through this reference.
	 */
	public List<SkyMediaItem> getMediaList()
	{		
		return mediaItems;
	}

	public synchronized int getMediaListSize()
	{
		return mediaItems.size();
	}

	/**
	 * Serializes each item with SkyMediaItem.toString, in list order.
	 */
	public synchronized List<String> getMediaListCompose()
	{
		List<String> list = new ArrayList<String>();
		for (SkyMediaItem item : mediaItems)
		{
			list.add(item.toString());
		}

		return list;
	}

	public synchronized int getCurrentIndex()
	{
		return currentIndex;
	}
	
	public synchronized SkyMediaItem getCurrent()
	{
		// Throws IndexOutOfBoundsException when the index is past the end, for example after
		// getNext returned null in SEQUENCE mode.
		return mediaItems.size() == 0 ? null : mediaItems.get(currentIndex);
	}
	
	/**
	 * Demo: adds ten named items with empty dir, so no scan starts, and walks backwards 15 times
	 * in LOOP_ALL mode. It then round-trips the list through toSkyDataString and walks the copy
	 * the same way.
	 */
	public static void main(String[] args)
	{
		SkyMediaList list = new SkyMediaList(SkyMediaPlayMode.SKY_MEDIA_PLAY_SEQUENCE, SkyMediaType.MEDIA_VIDEO);
		for (int i = 0; i < 10; i++)
		{
			SkyMediaItem item = new SkyMediaItem();
			item.name = "Movie" + i;
			list.addItem(item);
		}

		list.setPlayMode(SkyMediaPlayMode.SKY_MEDIA_PLAY_LOOP_ALL);

		int i = 0;

		SkyMediaItem item = list.getFirst();
		for (i = 0; i < 15; i++)
		{
			if (item != null)
				System.out.println(item.name);
			else
				System.out.println("null");
			item = list.getPrev();
		}

		System.out.println("===============================");

		String skyDataStr = list.toSkyDataString();
		System.out.println(skyDataStr);
		SkyMediaList test = new SkyMediaList(skyDataStr);

		SkyMediaItem item1 = test.getFirst();
		for (i = 0; i < 15; i++)
		{
			if (item1 != null)
				System.out.println(item1.name);
			else
				System.out.println("null");
			item1 = test.getPrev();
		}
	}
}
