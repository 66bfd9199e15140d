/*
 * Turns raw touch events into gesture reports for a single listener: taps, double taps, eight-way
 * swings, relative mouse moves after a long press, two-finger vertical rolls and pinch zooms.
 * process sends one-pointer events to processSingleTouch and two-pointer events to
 * processDoubleTouch. Both deliver Motion objects through the listener. Two java.util.Timer
 * objects drive the timed parts: one switches to mouse mode when a press outlasts longPressTime,
 * and the other counts taps over a fixed window before reporting them. Those timer callbacks
 * therefore arrive on timer threads.
 */
package com.obbetia.mobileui.apk;

import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

public class MotionEventProcessor {

	public enum ActionMode
	{
		KEY_MODE,
		MOUSE_MODE
	}
	
	public interface MotionListener
	{
		public void OnMotion(Motion motion);
	}	
	
	public enum MotionMean{
		LEFT_SWING,
		RIGHT_SWING,
		UP_SWING,
		DOWN_SWING,
		TOP_RIGHT_SWING,
		TOP_LEFT_SWING,
		BTN_RIGHT_SWING,
		BTN_LEFT_SWING,
		CLICK_ACTION,
		DBLCLICK_ACTION,
		MOVE_ACTION,
		ROLL_DOWN,
		ROLL_UP,
		ZOOM_OUT,
		ZOOM_IN,
		UNKNOWN_ACTION
	}

	public class Motion
	{
		/**
		 * For MOVE_ACTION, x0 and y0 hold the change since the previous move. rate holds the roll
		 * distance or the zoom ratio.
		 */
		public MotionMean motion;
		public int x0;
		public int y0;
		public int x;
		public int y;
		public float rate;
		public Motion()
		{
			motion = MotionMean.UNKNOWN_ACTION;
		}
	}
	
	private class EventMarker
	{
		public int x;
		public int y;
		public long time;
	}
	
	private class DoublePointer
	{
		public float x0;
		public float y0;
		public float x1;
		public float y1;
	}
	
	private enum TaskID
	{
		CHANGE_MODE,
		CHECK_CLICK
	}

	private boolean  singleMode;
	private EventMarker  beginEvent = null;
	private int    areaWidth = 0,areaHeight = 0;
	private int    longPressTime = 300;					/*长按判断时间*/
	private float  moveThreshold = (float)0.01;		/*大于这个值，判断为位置移动了，而不是点击*/
	/**
	 * Length in milliseconds of the window in which taps are counted before being reported.
	 */
	private int    clickCheckInterval = 300;
	private ActionMode mode = ActionMode.KEY_MODE;
	private Timer   timer = null;
	private Timer   clickTimer = null;
	private int     clickTimes = 0;
	
	private MotionListener    listener = null;	
	private int lastPosX = 0,lastPosY = 0;
	private boolean  firstMove = false;

	private float dpx0=0,dpy0=0,dpx1=0,dpy1=0; 
	
	private DoublePointer    startDblPoint;
	private DoublePointer    lastDblPoint;
	
	public MotionEventProcessor(int w,int h)
	{
		this.areaWidth = w;
		this.areaHeight = h;
		
		startDblPoint = new DoublePointer();
	}
	
	public void setListener(MotionListener s)
	{
		this.listener = s;
	}	
	
	/**
	 * Runs on the click timer's thread when the window closes. It stops the timer so the next
	 * press opens a new window, resets the count, and reports one tap as a click and two or more
	 * as a double click. The listener is called outside the lock.
	 */
	public void checkClick()
	{
		int times;
		synchronized(this)
		{
			clickTimer.cancel();
			clickTimer = null;
			times = clickTimes;
			clickTimes = 0;
		}
		if(listener!=null)
		{
			if(times!=0)
			{
				Motion motion = new Motion();
				if(times == 1)
				{
					motion.motion = MotionMean.CLICK_ACTION;
				}
				else
				{
					motion.motion = MotionMean.DBLCLICK_ACTION;
				}
				
				listener.OnMotion(motion);
				
			}
		}
	}
	
	/*设置长按判断的时间*/
	public void setLongPressTime(int  lpt)
	{
		this.longPressTime = lpt;
	}
	
	/*设置大于这个值就判断为滑动，而不是点击*/
	public void setMoveThreadHold(float s)
	{
		this.moveThreshold = s;
	}
	
	/*处理单点触屏动作*/
	private synchronized boolean processSingleTouch(MotionEvent event)
	{
		// Synchronized because ProcessorTask and checkClick change the mode, the timers and the
		// tap count from timer threads.
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{				
				singleMode = true;
				markBegin(event);					// 记下当前点的位置与时间
				if(timer!=null)
				{
					timer.cancel();
					timer = null;
				}
				
				timer = new Timer();				// 启动定时器
				// Repeats every longPressTime ms until changeMode cancels it, so a press held that
				// long switches to mouse mode once.
				timer.schedule(new ProcessorTask(this,TaskID.CHANGE_MODE), longPressTime, longPressTime);
				// Only the first press of a window starts the click timer. Later presses before it
				// fires add to the same count.
				if(clickTimer==null)
				{
					clickTimer = new Timer(true);
					clickTimer.schedule(new ProcessorTask(this,TaskID.CHECK_CLICK), clickCheckInterval, clickCheckInterval);
				}
			}
			break;
			case MotionEvent.ACTION_UP:
			{					
				if(timer!=null)
				{
					timer.cancel();			// 取消定时器
					timer = null;
				}

				if(singleMode && getDownDuration(event)<longPressTime)	// 是否形成了挥动
				{
					int deltaX = getMoveX(event);
					int deltaY = getMoveY(event);
					// The threshold is a fraction of the area. With 0.01 and a 1000x800 area, a
					// release within 10 px across and 8 px down counts as a tap.
					if(Math.abs(deltaX)<moveThreshold*areaWidth && Math.abs(deltaY)<moveThreshold*areaHeight)
					{
						clickTimes ++;
					}
					else
					{
						double mm;												
						int ang = 0;
						mm = (float)deltaY / (float)deltaX;
						// Screen y grows downward, so the atan result is negated to make angles
						// run counter-clockwise, and the branches below shift them into 0 to 360.
						// For deltaX 100 and deltaY 100: atan gives 45°, ang is −45, adding 360
						// gives 315, which is BTN_RIGHT_SWING.
						ang = -(int)(Math.atan(mm) * 180 / Math.PI);			// 判断角度
						if(deltaX < 0)
						{
							ang += 180;
						}
						else if(deltaX>=0 && deltaY>0)
						{
							ang += 360;
						}
						Motion motion = new Motion();
						
						if((ang >= 0 && ang < 20)||(ang > 340 && ang < 360))
						{
							motion.motion = MotionMean.RIGHT_SWING;
						}
						else if(ang >= 20 && ang < 70)
						{
							motion.motion = MotionMean.TOP_RIGHT_SWING;
						}
						else if(ang >= 70 && ang < 110)
						{
							motion.motion = MotionMean.UP_SWING;
						}
						else if(ang >= 110 && ang < 160)
						{
							motion.motion = MotionMean.TOP_LEFT_SWING;
						}
						else if(ang >= 160 && ang < 200)
						{
							motion.motion = MotionMean.LEFT_SWING;
						}
						else if(ang >= 200 && ang < 250)
						{
							motion.motion = MotionMean.BTN_LEFT_SWING;
						}
						else if(ang >= 250 && ang < 290)
						{
							motion.motion = MotionMean.DOWN_SWING;
						}
						else
						{
							motion.motion = MotionMean.BTN_RIGHT_SWING;
						}
						
						listener.OnMotion(motion);
					}
				}						
				// Cleared so getMoveX and getDownDuration return zero until the next press.
				beginEvent = null;

			}
			break;
			case MotionEvent.ACTION_MOVE:
			{
				if(mode == ActionMode.MOUSE_MODE)
				{	
					Motion motion = new Motion();
					motion.motion = MotionMean.MOVE_ACTION;
					motion.x = (int)event.getX();
					motion.y = (int)event.getY();
					// The first move after changeMode reports a zero delta, which the check below
					// then filters out.
					if(firstMove)
					{
						lastPosX = motion.x;
						lastPosY = motion.y;
						firstMove = false;
						motion.x0 = 0;
						motion.y0 = 0;
					}
					else
					{
						motion.x0 = motion.x - lastPosX;
						motion.y0 = motion.y - lastPosY;
						lastPosX = motion.x;
						lastPosY = motion.y;
					}
					
					if(Math.abs(motion.x0)>0.1 || Math.abs(motion.y0)>0.1)
					{
						listener.OnMotion(motion);
					}
				}
			}
			break;
			
			
		}
		
		return false;
	}
	
	private float getDistance(DoublePointer dbl)
	{
		return (float)Math.sqrt(Math.pow(dbl.x0 - dbl.x1, 2.0) + Math.pow(dbl.y0 - dbl.y1, 2.0));
	}
	
	private boolean processDoubleTouch(MotionEvent event)
	{
		switch(event.getAction())
		{
		
		case MotionEvent.ACTION_POINTER_2_DOWN:
			startDblPoint.x0 = event.getX(0);
			startDblPoint.y0 = event.getY(0);
			startDblPoint.x1 = event.getX(1);
			startDblPoint.y1 = event.getY(1);		
			// Starts as the same object as startDblPoint. Each move replaces it with a new object,
			// so the starting spacing stays intact for the zoom check.
			lastDblPoint = startDblPoint;
			
			break;
		case MotionEvent.ACTION_MOVE:
		{
			DoublePointer currPoint = new DoublePointer();
			currPoint.x0 = event.getX(0);
			currPoint.y0 = event.getY(0);
			currPoint.x1 = event.getX(1);
			currPoint.y1 = event.getY(1);
			float distanceLast = getDistance(lastDblPoint);
			float distanceCurrent = getDistance(currPoint);
			
			float deltaY = currPoint.y1 - lastDblPoint.y1;
			float rateDis = distanceCurrent / distanceLast;
			// vertical drag with a nearly unchanged finger spacing is a roll, not a zoom
			if(Math.abs(deltaY) > 1 && (rateDis<1.01F && rateDis>0.99F))
			{
				Motion motion = new Motion();			
				
				if(deltaY>0)
				{
					motion.motion = MotionMean.ROLL_DOWN;	
					// The second pointer's vertical movement in pixels since the previous event,
					// positive downward.
					motion.rate = deltaY;
				}
				else
				{
					motion.motion = MotionMean.ROLL_UP;
					motion.rate = deltaY;
				}
										
				listener.OnMotion(motion);
				
			}  			
			
			lastDblPoint = currPoint;		
			
		}
		break;
		case MotionEvent.ACTION_POINTER_1_UP:
		case MotionEvent.ACTION_POINTER_2_UP:
		{			
			DoublePointer endPoint = new DoublePointer();
			endPoint.x0 = event.getX(0);
			endPoint.y0 = event.getY(0);
			endPoint.x1 = event.getX(1);
			endPoint.y1 = event.getY(1);
									
			float distanceStart = getDistance(startDblPoint);
			float distanceEnd = getDistance(endPoint);
			
			// Spacing 100 growing to 160 gives 1.6, reported as ZOOM_OUT. A ratio between 0.8 and
			// 1.5 leaves UNKNOWN_ACTION, which is still sent.
			float rate = distanceEnd / distanceStart;
			Motion motion = new Motion();
			if(rate>1.5F)
			{
				motion.motion = MotionMean.ZOOM_OUT;			
				motion.rate = rate;
			}
			if(rate<0.8F)
			{
				motion.motion = MotionMean.ZOOM_IN;
				motion.rate = rate;
			}
			listener.OnMotion(motion);
		}
		break;
		}
		
		// With singleMode cleared, the release that ends a two-finger gesture yields no click or
		// swing.
		singleMode = false;		
		dpx0 =  event.getX(0);
		dpy0 =  event.getY(0);
		dpx1 =  event.getX(1);
		dpy1 =  event.getY(1);
		
		return false;
	}
	
	/**
	 * Events are ignored until a listener is set, and events with any other pointer count are
	 * ignored too.
	 */
	public boolean process(MotionEvent event)
	{
		boolean r = false;
		if(listener!=null)
		{
			if(event.getPointerCount() == 1)
			{
				r = processSingleTouch(event);
			}
			else if(event.getPointerCount() == 2)
			{
				r = processDoubleTouch(event);
			}
		}
		return r;
	}
	
	private void markBegin(MotionEvent e)
	{
		beginEvent = new EventMarker();
		
		beginEvent.x = (int)e.getX();
		beginEvent.y = (int)e.getY();
		beginEvent.time = e.getEventTime();
		mode = ActionMode.KEY_MODE;		
	}
	
	/**
	 * Returns zero when no press was recorded or when the event time precedes the press, so the
	 * release counts as short.
	 */
	private long getDownDuration(MotionEvent e)
	{
		if(beginEvent!=null)
		{
			if(e.getEventTime()>=beginEvent.time)
			{
				return e.getEventTime() - beginEvent.time;
			}
		}
		
		return 0;
	}
	
	private int getMoveX(MotionEvent e)
	{
		if(beginEvent==null)
		{
			return 0;
		}
		
		return (int)e.getX() - beginEvent.x;
	}
	
	private int getMoveY(MotionEvent e)
	{
		if(beginEvent==null)
		{
			return 0;
		}
		
		return (int)e.getY() - beginEvent.y;
	}
	
	/**
	 * Called under the processor's lock from the long-press timer. Cancelling the timer stops its
	 * repeats.
	 */
	private void changeMode()
	{
		timer.cancel();
		timer = null;
		firstMove = true;
		mode = ActionMode.MOUSE_MODE;		
	}
	
    class ProcessorTask extends TimerTask
    {
    	MotionEventProcessor motionProcessor;
    	private TaskID taskid;
    	/**
    	 * The long-press timer that was current when this task was built. Only the CHANGE_MODE
    	 * case compares against it.
    	 */
    	private Timer owner;

    	public ProcessorTask(MotionEventProcessor s,TaskID id)
    	{
    		this.taskid = id;
    		this.owner = s != null ? s.timer : null;
    		this.motionProcessor = s;
    	}
    	
    	@Override
    	public void run()
    	{    		
    		if(this.motionProcessor!=null)
    		{
    			switch(taskid)
    			{
    			case CHANGE_MODE:
    				synchronized(this.motionProcessor)
    				{
    					// A task whose timer was replaced by a newer press must not switch the
    					// mode.
    					if(this.motionProcessor.timer == this.owner)
    					{
    						this.motionProcessor.changeMode();
    					}
    				}
    				break;
    			case CHECK_CLICK:
    				this.motionProcessor.checkClick();
    				break;
    			}
    		}
    	}

    }

}
