/*
 * Loads images from URLs into ImageViews off the calling thread and keeps a shared in-memory cache
 * of decoded drawables. A singleton is created by the first static call and owns a worker pool and
 * a Handler. Each public entry point records which URL a view wants, then either applies a cached
 * drawable at once or queues a LoadTask. The task downloads and caches the image and posts a
 * LoadResult to the Handler, which applies it only if the view still wants that URL and then
 * notifies the listener. The first call must run on a thread with a Looper, because the Handler
 * binds to the thread that creates it.
 */
package com.obbetia.mobileui.apk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.obbetia.webservice.threading.ITask;
import com.obbetia.webservice.threading.ThreadPool;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.WeakHashMap;

public class AsyncImageLoader {
	
	/**
	 * Keyed by URL. Soft references let the runtime reclaim drawables, so an entry that was once a
	 * hit can later become a miss. Every map access is synchronized because worker threads write
	 * while callers read. The map stays null until the singleton's constructor runs.
	 */
	private static HashMap<String, SoftReference<Drawable>> drawableCache = null;
	private static AsyncImageLoader globalInstance = null;	
	private ILoadFinishedListener listener=null;
	private ThreadPool threadPool=null;
	private Handler  handler=null;
	private int  imgWidth = 0;
	private int  imgHeight = 0;  
	/**
	 * Holds the latest URL requested for each view, so a result from an older request is not
	 * applied. The weak keys let a discarded view drop out of the map.
	 */
	private WeakHashMap<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();
	
	
	private AsyncImageLoader()
	{
		drawableCache = new HashMap<String, SoftReference<Drawable>>();
		// The no-argument Handler attaches to the Looper of the thread running this constructor,
		// so handleMessage runs there.
		handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				System.out.println("Handler--The ThreadId is: " + Thread.currentThread().getId());

				LoadResult r = (LoadResult)msg.obj;
				String current = viewUrls.get(r.imgView);
				// The identity test covers the case where both URLs are null; otherwise the URLs
				// are compared by value. A stale result is dropped here, but the listener below
				// still receives it.
				if(current == r.url || (current != null && current.equals(r.url)))
				{
					r.setImage();
				}
				if(listener!=null)
				{
					// Called for every queued load, with a null drawable when the download failed.
					listener.onLoadFinished(r.url, r.loadDrawable);
				}				
			}
		};
		
		threadPool = new ThreadPool(6);
		threadPool.startUp();
	}
	
	/**
	 * A single listener serves every load, so each call replaces the previous listener.
	 */
	public static void setLoadFinishedListener(ILoadFinishedListener l)
	{
		if(globalInstance==null)
		{
			globalInstance = new AsyncImageLoader();
		}
		
		globalInstance.listener=l;
		
	}	
	
	public static void setImageViewRect(int w,int h)
	{
		if(globalInstance==null)
		{
			globalInstance = new AsyncImageLoader();
		}
		
		globalInstance.imgWidth = w;
		globalInstance.imgHeight = h;
		
	}		
	
	public static void LoadImage(ImageView imgView,String url,Drawable defaultDrawable)
	{
		LoadImage(imgView, url, defaultDrawable, null);
	}
	
	public static void LoadImage(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable)
	{
		if(globalInstance==null)
		{
			globalInstance = new AsyncImageLoader();
		}
		// Recorded before the lookup so that both the cache-hit path and the later handler check
		// treat this URL as current.
		globalInstance.viewUrls.put(imgView, url);
		
		// On a cache hit the image is applied synchronously on the caller's thread and the
		// listener is not called.
		Drawable loadDrawable  = globalInstance.getImgFromCache(url);		
		if(loadDrawable!=null)
		{
			System.out.println("Load in cache");
			globalInstance.new LoadResult(url, imgView, loadDrawable, defaultDrawable, maskDrawable).setImage();
		}
		else
		{
			System.out.println("new task");
			globalInstance.addLoadTask(imgView, url, defaultDrawable, maskDrawable);
		}
				
	}
	
	/**
	 * With markImgView set, setImage puts the image and the mask into two separate views instead
	 * of layering them.
	 */
	public static void LoadImage(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView)
	{
		if(globalInstance==null)
		{
			globalInstance = new AsyncImageLoader();
		}
		globalInstance.viewUrls.put(imgView, url);
		
		Drawable loadDrawable  = globalInstance.getImgFromCache(url);		
		if(loadDrawable!=null)
		{
			globalInstance.new LoadResult(url, imgView, loadDrawable, defaultDrawable, maskDrawable,markImgView).setImage();
		}
		else
		{
			globalInstance.addLoadTask(imgView, url, defaultDrawable, maskDrawable,markImgView);
		}
				
	}
	
	/**
	 * setImage makes bgImgView visible whenever the mask goes to markImgView.
	 */
	public static void LoadImage(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView,ImageView bgImgView)
	{
		if(globalInstance==null)
		{
			globalInstance = new AsyncImageLoader();
		}
		globalInstance.viewUrls.put(imgView, url);
		
		Drawable loadDrawable  = globalInstance.getImgFromCache(url);		
		if(loadDrawable!=null)
		{
			globalInstance.new LoadResult(url, imgView, loadDrawable, defaultDrawable, maskDrawable,markImgView,bgImgView).setImage();
		}
		else
		{
			globalInstance.addLoadTask(imgView, url, defaultDrawable, maskDrawable,markImgView,bgImgView);
		}
				
	}	
	
	private void addLoadTask(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable)
	{
		threadPool.addTasks(new LoadTask(imgView, url, defaultDrawable, maskDrawable));
	}
	
	private void addLoadTask(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView)
	{
		threadPool.addTasks(new LoadTask(imgView, url, defaultDrawable, maskDrawable,markImgView));
	}
	
	private void addLoadTask(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView,ImageView bgImgView)
	{
		threadPool.addTasks(new LoadTask(imgView, url, defaultDrawable, maskDrawable,markImgView,bgImgView));
	}	
	
	/**
	 * Returns null when the URL was never cached or its drawable was reclaimed. Only the map
	 * lookup is locked.
	 */
	private Drawable  getImgFromCache(String url)
	{
		Drawable d = null;		
		SoftReference<Drawable> rd = null; 
		synchronized(drawableCache)
		{
			rd = drawableCache.get(url);			
		}
				
		if(rd!=null)
		{
			d = rd.get();
		}
		
		return d;
	}
	
	/**
	 * Returns null for a null or empty URL, for a stream that does not decode, on running out of
	 * memory, or on any of the caught exceptions. The stream is closed even when decoding throws.
	 */
	private Drawable downloadImg(String url)
	{
		Drawable d = null;
		if(url != null && !url.equals(""))
		{
			try {	
				URL m=new URL(url); 
				InputStream i = (InputStream) m.getContent();	
				BitmapFactory.Options options = new BitmapFactory.Options();
							
				try{
							Bitmap bmp;
							try{
								bmp = BitmapFactory.decodeStream(i, null, options);
							}finally{
								i.close();
							}
							if(bmp != null)
							{
								d= new BitmapDrawable(bmp);
							}
				}
				catch(OutOfMemoryError e)
				{
							
				}
			}catch (MalformedURLException e1) {
							d=null;
							System.out.println(e1.getMessage()+"for url:"+url);
							e1.printStackTrace();
			} catch (IOException e) {
							d=null;
							System.out.println(e.getMessage()+"for url:"+url);
							e.printStackTrace();
			}
			catch (NullPointerException e) {
					d=null;
					System.out.println(e.getMessage()+"for url:"+url);
					e.printStackTrace();
			}
			catch (IllegalStateException e) {
					d=null;
					System.out.println(e.getMessage()+"for url:"+url);
					e.printStackTrace();
			}			
			
		}		
		
		return d;
	}
	
	
	class LoadTask implements ITask
	{
		ImageView imgView=null;
		String url ="";
		Drawable  defaultDrawable = null;
		Drawable  maskDrawable = null;
		ImageView markImgView = null;
		ImageView bgImgView = null;
		
		private LoadTask(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable)
		{
			this.imgView = imgView;
			this.url = url;
			this.defaultDrawable = defaultDrawable;
			this.maskDrawable = maskDrawable;
		}
		
		private LoadTask(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView)
		{
			this.imgView = imgView;
			this.url = url;
			this.defaultDrawable = defaultDrawable;
			this.maskDrawable = maskDrawable;
			this.markImgView = markImgView;
		}
		
		private LoadTask(ImageView imgView,String url,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView,ImageView bgImgView)
		{
			this.imgView = imgView;
			this.url = url;
			this.defaultDrawable = defaultDrawable;
			this.maskDrawable = maskDrawable;
			this.markImgView = markImgView;
			this.bgImgView = bgImgView;
		}
		
		public void execute() {
			// Checked again because another task for the same URL may have filled the cache since
			// this task was queued.
			Drawable loadDrawable = getImgFromCache(url);
			if(loadDrawable==null)
			{
				loadDrawable = downloadImg(url);
				if(loadDrawable!=null)
				{
					synchronized(drawableCache)
					{
						// Failed downloads are never cached, so a later request for the same URL
						// tries again.
						drawableCache.put(url,new SoftReference<Drawable>(loadDrawable));
					}
				}
			}
			
			// A result is posted even when loadDrawable is null, so setImage can fall back to the
			// default drawable.
			handler.sendMessage(handler.obtainMessage(0,new LoadResult(this.url, this.imgView, loadDrawable, this.defaultDrawable,this.maskDrawable,this.markImgView,this.bgImgView)));			
		}		
		
	}
	
	/**
	 * setImage touches views, so it must run on the thread that owns them. That is the handler's
	 * thread for queued loads and the caller's thread for cache hits.
	 */
	class LoadResult 
	{
		ImageView imgView=null;
		Drawable loadDrawable = null;
		Drawable  defaultDrawable = null;
		Drawable  maskDrawable = null;
		ImageView markImgView = null;
		ImageView bgImgView = null;
		String url="";
		
		LoadResult(String url,ImageView imgView,Drawable loadDrawable,Drawable defaultDrawable,Drawable maskDrawable)
		{
			this.url = url;
			this.imgView = imgView;
			this.loadDrawable = loadDrawable;
			this.defaultDrawable = defaultDrawable;
			this.maskDrawable = maskDrawable;
		}
		
		LoadResult(String url,ImageView imgView,Drawable loadDrawable,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView)
		{
			this.url = url;
			this.imgView = imgView;
			this.loadDrawable = loadDrawable;
			this.defaultDrawable = defaultDrawable;
			this.maskDrawable = maskDrawable;
			this.markImgView = markImgView;
		}
		
		LoadResult(String url,ImageView imgView,Drawable loadDrawable,Drawable defaultDrawable,Drawable maskDrawable,ImageView markImgView,ImageView bgImgView)
		{
			this.url = url;
			this.imgView = imgView;
			this.loadDrawable = loadDrawable;
			this.defaultDrawable = defaultDrawable;
			this.maskDrawable = maskDrawable;
			this.markImgView = markImgView;
			this.bgImgView = bgImgView;
		}
		
		
		/**
		 * Divides the picture's longer side by the matching view side. For a 200x100 picture and a
		 * view 50 wide, the result is 200/50 = 4.0.
		 */
		float getScaleFactor(Rect pic,int viewWidth,int viewHeight)
		{
			if(pic.width() >= pic.height())
			{
				return (float)pic.width() / viewWidth;
			}
			else
			{
				return (float)pic.height() / viewHeight;
			}
		}
		
		void setImage()
		{
			// The loaded drawable wins. If both drawables are null, nothing is set and the view
			// keeps its current image.
			Drawable target = defaultDrawable;
			if(loadDrawable!=null)
			{
				target = loadDrawable;
			}
			if(target!=null && maskDrawable!=null)
			{		
				Drawable[] array = new Drawable[2];
				
				array[0] = target;
				array[1] = maskDrawable;
				
				LayerDrawable layerDrawable = new LayerDrawable(array);
				layerDrawable.setLayerInset(0, 0, 0, 0, 0);
				// Insets are in pixels, so the mask is drawn 60 pixels inside every edge, centered
				// over the image.
				layerDrawable.setLayerInset(1, 60, 60, 60, 60);
				if(markImgView==null)
				{
					imgView.setImageDrawable(layerDrawable);
				}
				else
				{
					if(bgImgView!=null)
					{
						bgImgView.setVisibility(View.VISIBLE);
					}
					imgView.setImageDrawable(target);
					markImgView.setImageDrawable(maskDrawable);
				}
			}
			else if(target!=null)
			{
				imgView.setImageDrawable(target);
			}
		}
	}
	
	public interface ILoadFinishedListener
	{
		public void onLoadFinished(String url,Drawable d);
	}
	
	/**
	 * Returns early before the singleton exists, since only the constructor creates the cache.
	 * Views already showing images keep them.
	 */
	public static void clearCacheImage()
	{
		if(drawableCache == null)
		{
			return;
		}
		synchronized(drawableCache)
		{
			drawableCache.clear();
		}
	}
	
}
