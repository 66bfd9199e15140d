/*
 * Shows a bottom bar that lets the user step through the listed values of one TV setting (picture,
 * sound, display or 3D mode) and writes the chosen value back. The constructor stores the setting
 * in the static specify. It then loads that setting's composed string through SkyFacPlugin, splits
 * it into data and index, and builds the row: icon, name, left arrow, value, right arrow. Arrow
 * keys or clicks move index around the list and queue a write 400 ms later on menuHandler, so
 * quick presses end in one setConfig. A daemon Timer ticks once a second; any key or click resets
 * the countdown, and reaching zero hides the view and dismisses the parent dialog.
 */
package com.obbetia.factory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;
import com.obbetia.utils.SkySystemUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SkyEnumSelectViewHotKey extends RelativeLayout implements View.OnClickListener{

	/**
	 * Indices into configName; deComposerData reads configName[specify], so only these four values
	 * are valid for specify.
	 */
	private static final int SPECIFY_PICTURE_MODE = 0;

	private static final int SPECIFY_SOUND_MODE = 1;

	private static final int SPECIFY_DISPLAY_MODE = 2;
	
	private static final int SPECIFY_3D_MODE = 3;
	
	/**
	 * View ids used by the RIGHT_OF rules in addView and by onClick to tell the two arrows apart.
	 */
	private static final int ID_CONTENT = 1;

	private static final int ID_LEFTA = 2;

	private static final int ID_RIGHTA = 3;

	private static final int ID_NAME = 4;

	private static final int ID_ICON = 5;
	
	private static final int ID_LAYOUT = 10;

	/* >>> 所需变量声明 */
	private static final int COUNTDOWN = 10;
	
	// 字体颜色，白色
	private static final int FONT_COLOR = 0xffffffff;
	
	// 所需组件
	private TextView nameTv,contentTv,hintTv;
	
	/**
	 * layout中的左右箭头内容布局
	 */
	private RelativeLayout layout,innerLayout;

	/***
	 * 左右箭头
	 */
	private ImageView leftA,rightA;
	
	/**
	 * 图片、名称 
	 */
	private ImageView	iconImg;
	
	private SkyResourceManager rm;
	
	private static String iconStr,nameStr;
	
	/**
	 * Static, so every instance and menuHandler's write path see the last value passed to
	 * setSpecify.
	 */
	private static int specify = 4;
	
	private Context context = null;
	
	// 按1920宽度设计的间距和字号
	private int PADDING = 60,FONT_SIZE = 36;
	
	// 判断是否执行了按键
	private boolean isChanged = false;
	
	// 判断提示语是否显示
	private boolean isHintShow = false; 
	
	/**
	 * Seconds left before auto-hide; the timer thread decrements it, while key and click handlers
	 * reset it.
	 */
	private static int countdown;
	
	// 枚举值
	private String[] data;
	
	// 配置项名称
	private String[] configName;
	
	private static SkyFacPlugin mConfigService;
	
	/**
	 * composedData is the raw string from getConfig, current its "current" entry used to find the
	 * starting index.
	 */
	private String composedData, current;
	
	private static String platform = null;
	
	private SkyDataDecomposer decomposer;
	
	private SkyDataComposer composer;
	
	// 当前选项
	public static int index = 0;
	
	// 选项cout
	private static int count = 0;
	
	//前台应用的包名字
	private static String currentPackage = "";
	
	/**
	 * Foreground packages for which the TV input key is swallowed instead of closing the bar.
	 */
	private ArrayList<String> ignoreSourcePackages = null;
	
	/** 显示效果调整缩放比例 **/
	private static float div = 1;
	
	private final String TAG = "EnumSelectViewHotKey";

	private Dialog parentDialog;
	
	/**
	 * Created as a daemon Timer; dispear cancels it and update replaces it, because a cancelled
	 * Timer accepts no new tasks.
	 */
	private Timer timer;
	
	private TimerTask timerTask;
	
	//add for 3d mode change toast
	private SkyWare3DGlassesToast toast;
	
	
	/**
	 * The order matters: init creates the child views, deComposerData fills them and obtains rm,
	 * and only then can addView place them and load their backgrounds.
	 */
	public SkyEnumSelectViewHotKey(Context context, Dialog parent, int specify) {
		super(context);

		this.context = context;
		
		parentDialog = parent;
		
		// 设置接收到的specify参数
		setSpecify(specify);
		
		init();
		
		// 获取当前界面配置信息
		deComposerData(SkyEnumSelectViewHotKey.specify);
		
		/***
		 * 添加组件view
		 */
		addView();
		
		// Requesting focus on touch lets later key presses reach onKeyDown; returning true
		// consumes the touch.
		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				//need to request focus, or can't get key event
				requestFocusFromTouch();
				return true;
			}
		});
	}

	/**
	 * Resets selection state, scales sizes to the screen, creates the child views and starts the
	 * auto-hide countdown.
	 */
	private void init() {
		
		Logger.info("EnumSelectViewHotKey... init ...");
		
		// One slot per SPECIFY_ constant, filled by setConfigName.
		configName = new String[4];
		
		setConfigName();
		
		index = 0;
		
		isChanged = false;
		
		isHintShow = false;
		
		// Sizes are designed for a 1920-wide screen; on a 1280-wide display div is 1.5, so
		// FONT_SIZE 36 becomes 24 and PADDING 60 becomes 40.
		div = 1920 / (float)SkySystemUtil.getDisplayWidth(context);
		
		Log.i(TAG, "div = 1920 / SkySystemUtil.getDisplayWidth(context) : " + div );
		
		FONT_SIZE = (int) (FONT_SIZE / div);

		PADDING = (int) (PADDING / div);
		
		iconImg = new ImageView(context);
		
		nameTv = new TextView(context);
		
		contentTv = new TextView(context);
		
		layout = new RelativeLayout(context);
		
		leftA = new ImageView(context);
		
		rightA = new ImageView(context);
		
		contentTv.setTextSize(FONT_SIZE);
		contentTv.setTextColor(FONT_COLOR);
		contentTv.setGravity(Gravity.CENTER);
		
		nameTv.setTextSize(FONT_SIZE);
		nameTv.setTextColor(FONT_COLOR);
		
		innerLayout = new RelativeLayout(context);
		
		hintTv = new TextView(context);
		hintTv.setTextSize(FONT_SIZE);
		hintTv.setTextColor(FONT_COLOR);
		
		platform = getEnv("CHIPID");
		
		setFocusable(true);
		requestFocus();
		
		ignoreSourcePackages = new ArrayList<String>();
		ignoreSourcePackages.add("com.obbetia.videoplayer");
		ignoreSourcePackages.add("com.obbetia.mediaplayer");
		ignoreSourcePackages.add("com.obbetia.localmedia");
		
		timer = new Timer(true);
		
		resetCountDown();
		
		waitToHide();
	}
	
	private String getEnv(String id) {
		return null;
	}
	
	public void setSpecify(int specify) {
		SkyEnumSelectViewHotKey.specify = specify;
	}

	// 图片、提示语、CountDown Timer、枚举值个数、布局View
	// 重绘界面
	public void update(int specify){
		
		setSpecify(specify);
		
		// The old timer is cancelled and a new one created so waitToHide can schedule on it.
		timer.cancel();
		
		if(timer != null){
			timer = null;
		}
		
		timer = new Timer(true);
		
		resetCountDown();
		
		waitToHide();
		
		// Reloads values, arrows, icon and name for the new setting before showing the view again.
		deComposerData(SkyEnumSelectViewHotKey.specify);
		
		invalidate();
		
		setVisibility(View.VISIBLE);
	}

	private void setConfigName() {
		configName[SPECIFY_PICTURE_MODE] 	= "SKY_CFG_TV_PICTURE_MODE";
		configName[SPECIFY_SOUND_MODE] 		= "SKY_CFG_TV_SOUND_MODE";
		configName[SPECIFY_DISPLAY_MODE] 	= "SKY_CFG_TV_DISPLAY_MODE";
		configName[SPECIFY_3D_MODE] 		= "SKY_CFG_TV_3D_MODE";
	}

	/**
	 * Maps specify to its icon and title resource keys; an unknown value keeps the previous static
	 * strings.
	 */
	private void setIconName(int specify) {
		switch (specify) {
		case SPECIFY_PICTURE_MODE:
			iconStr = "@id/SKY_IMG_TVS_TUXIANGMSSET";
			
			nameStr = "@string/SKY_MENU_TEXT_PICTURE_MODE";
			break;

		case SPECIFY_SOUND_MODE:
			iconStr = "@id/SKY_IMG_TVS_SHENGYINMSSET";
			
			nameStr = "@string/SKY_MENU_TEXT_SOUND_MODE";
			break;

		case SPECIFY_DISPLAY_MODE:
			iconStr = "@id/SKY_IMG_TVS_XIANSHIMSSET";
			
			nameStr = "@string/SKY_MENU_TEXT_DISPLAY_MODE";
			break;
			
		case SPECIFY_3D_MODE:
			iconStr = "@id/SKY_IMG_TVS_3DMSSET";
			
			nameStr = "@string/SKY_MENU_TEXT_3D_MODE";
			break;

		default:
			break;
		}
		/**
		 * 图片、名称
		 */
		Logger.info("EnumSelectViewHotKeyicon :" + iconStr + "\tname :" + nameStr);
		
		iconImg.setImageBitmap(rm.getImage(iconStr));
		
		nameTv.setText(rm.getText(nameStr));
		
	}

	// 拆包
	private void deComposerData(int specify) {
		
		// Fetches the setting's composed string, fills data with its values, points index at the
		// entry equal to "current", and refreshes the value text, arrows and icon.
		Logger.info("EnumSelectViewHotKey...decomposer data...>>" + configName[specify]);
				
		rm = SkyResourceManager.getManager();
		
		mConfigService = SkyFacPlugin.getInstance();
		
		// A fresh, empty composer, so a later write carries only the values setConfigOrDirective
		// adds to it.
		composer = new SkyDataComposer();
		
		if(mConfigService == null){
			Logger.info("EnumSelectViewHotKeyservice nulllllllllllllllllll");
		} 
		
		try{
			// If getConfig throws, composedData keeps whatever it held before.
			composedData = mConfigService.getConfig(configName[specify]);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		decomposer = new SkyDataDecomposer(composedData);
		
		// The string holds enumCount plus enum0 … enumN-1; with enumCount 3 and current equal to
		// enum1, index ends as 1. If no entry matches, index keeps its earlier value.
		count = decomposer.getIntValue("enumCount");
		
		data = new String[count];
				
		current = decomposer.getStringValue("current");
						
		for(int i = 0; i < count; i++){
						
			data[i] = decomposer.getStringValue(String.format("enum%d", i));
												
			if(data[i].equals(current)){
				index = i;
			}
			
		}
		
		// With no values the text is cleared, because data[index] would be out of range.
		if(count == 0){
			
			this.contentTv.setText("");
		
		}else{
		
			this.contentTv.setText(rm.getText(data[index]));
		
		}
		
		setArrows();
		
		setIconName(SkyEnumSelectViewHotKey.specify);
		
		// The foreground package is captured here and checked by onKeyDown for the TV input key.
		currentPackage = SkySystemUtil.getCurrentRunningPackage(context);
		
		Log.i(TAG, "currentPackage:" + currentPackage);
	}

	/**
	 * Fewer than two values shows disabled arrows, matching the count > 1 guard in
	 * handleLeftOrRight.
	 */
	private void setArrows(){
		if (count < 2) {
			
			leftA.setImageBitmap(rm.getImage("@id/SKY_IMG_TVS_LEFTARROW_DISABLE"));
			
			rightA.setImageBitmap(rm.getImage("@id/SKY_IMG_TVS_RIGHTARROW_DISABLE"));
			
		} else {
			
			leftA.setImageBitmap(rm.getImage("@id/SKY_IMG_TVS_LEFTARROW_USEFUL"));
			
			rightA.setImageBitmap(rm.getImage("@id/SKY_IMG_TVS_RIGHTARROW_USEFUL"));
		}
	}
	
	/**
	 * Any earlier task is cancelled first so only one countdown runs. The first tick comes after 1
	 * s, then one each second; starting from 10, countdown is 0 on the eleventh tick, about 11 s
	 * after the last reset.
	 */
	private void waitToHide() {
		
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
		
		timerTask = new TimerTask() {
			
			@Override
			public void run() {
				
				Logger.info("EnumSelectViewHotKey...countdown :" + countdown);
				
				// The task runs on the timer thread, so hiding is posted to menuHandler to run on
				// the thread that built this view.
				if(countdown == 0){
					menuHandler.sendEmptyMessage(1);
				}
				
				countdown--;
			}
		};
		
		timer.schedule(timerTask, 1000,1000);
	}
	
	/**
	 * Stops the countdown, hides the bar and closes the hosting dialog.
	 */
	private void dispear(){
		
		timer.cancel();
		
		setVisibility(View.GONE);
		
		parentDialog.dismiss();
	}
	
	/**
	 * Message 1 closes the bar; message 3 writes the composer's value for the current setting to
	 * the config service.
	 */
	private Handler menuHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
								
				if(this != null){
					dispear();
				}

				break;
				
			// For the listed 3D values, a glasses toast is shown before the value is written.
			case 3:
				try {
					Log.i(TAG, "tv set config,, " + configName[specify] + " : " + composer);
					
					//S: add for 3d glass toast
					if (data != null && ("@string/SKY_CFG_TV_3D_MODE_2D_TO_3D".equals(data[index]) 
							|| "@string/SKY_CFG_TV_3D_MODE_SIDE_BY_SIDE".equals(data[index])  
							|| "@string/SKY_CFG_TV_3D_MODE_TOP_AND_BOTTOM".equals(data[index]) 
							|| "@string/SKY_CFG_TV_3D_TO_2D_OFF".equals(data[index]))) {
						if (toast != null) {
							toast = null;
						}
						toast = new SkyWare3DGlassesToast(context);
						toast.show();
					}
					//E: add for 3d glass toast					
					mConfigService.setConfig(configName[specify],composer.toString());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				break;

			}
		}
	};
	
	private void resetCountDown(){
		countdown = COUNTDOWN;
	}
	
	/**
	 * Places the icon at the left, then chains name, left arrow, value and right arrow with
	 * RIGHT_OF rules. All are vertically centred in innerLayout, which sits centred in a
	 * full-width bottom strip.
	 */
	private void addView() {

		Logger.info("EnumSelectViewHotKey... add view ...");
		
		// 最背景层 整体布局
		LayoutParams bg_layout = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);;

		this.setLayoutParams(bg_layout);

		// 整体的内容布局，居中显示
		LayoutParams inner_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		inner_layout.addRule(RelativeLayout.CENTER_IN_PARENT);

		innerLayout.setLayoutParams(inner_layout);

		// 铺满宽度的底部背景
		LayoutParams enum_layout = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		enum_layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		enum_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		layout.setLayoutParams(enum_layout);
		
		layout.setBackgroundDrawable(new BitmapDrawable(rm.getImage("@id/SKY_IMG_TVS_MASK")));

		/**
		 * 中间控件设置
		 */
		LayoutParams content_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		content_layout.addRule(RelativeLayout.RIGHT_OF,ID_LEFTA);
		content_layout.setMargins(PADDING, 0, 0, 0);
		content_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentTv.setLayoutParams(content_layout);
		contentTv.setId(ID_CONTENT);
		contentTv.setBackgroundDrawable(new BitmapDrawable(rm.getImage("@id/SKY_IMG_TVS_MODEBG")));

		// 左箭头设置
		LayoutParams leftA_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftA_layout.addRule(RelativeLayout.RIGHT_OF,ID_NAME);
		leftA_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		leftA_layout.setMargins(PADDING, 0, 0, 0);
		leftA.setLayoutParams(leftA_layout);
		leftA.setId(ID_LEFTA);

		// 右箭头设置
		LayoutParams rightA_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightA_layout.addRule(RelativeLayout.RIGHT_OF,ID_CONTENT);
		rightA_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		rightA_layout.setMargins(PADDING, 0, 0, 0);
		rightA.setLayoutParams(rightA_layout);
		rightA.setId(ID_RIGHTA);

		// 界面名称设置，如：显示、图像、声音
		LayoutParams nameTv_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		nameTv_layout.addRule(RelativeLayout.RIGHT_OF,ID_ICON);
		nameTv_layout.setMargins(0, 0, 0, 0);
		nameTv_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		nameTv.setLayoutParams(nameTv_layout);
		nameTv.setId(ID_NAME);

		//图片设置，如：显示、图像、声音
		LayoutParams iconImg_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconImg_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		iconImg_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		iconImg.setLayoutParams(iconImg_layout);
		iconImg.setId(ID_ICON);
		
		LayoutParams hintTv_layout = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintTv_layout.addRule(RelativeLayout.RIGHT_OF,ID_RIGHTA);
		hintTv_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
		hintTv_layout.setMargins(PADDING, 0, 0, 0);
		hintTv.setLayoutParams(hintTv_layout);
		hintTv.setText(rm.getText("@string/SKY_CFG_TV_MAGIC_PICTURE_III_COLOR_DEMO_ENTER"));
		setHintTvVisibility();

		innerLayout.addView(contentTv);

		innerLayout.addView(leftA);

		innerLayout.addView(rightA);

		innerLayout.addView(nameTv);

		innerLayout.addView(iconImg);

		layout.addView(innerLayout);

		// Calls ViewGroup.addView(View), not this class's no-argument addView.
		this.addView(layout);
		
		leftA.setOnClickListener(this);
		
		rightA.setOnClickListener(this);

	}
	
	/**
	 * 按下按钮操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.info("EnumSelectViewHotKeykey pressed, keycode:" + keyCode);
		// Any key restarts the auto-hide countdown.
		resetCountDown();
		
		// 播放器类应用在前台时，信号源键不处理
		if (KeyEvent.KEYCODE_TV_INPUT == keyCode
				&& ignoreSourcePackages.contains(currentPackage) ) {
			// While a player package is in front, the TV input key is consumed and the bar stays
			// open.
			Log.i(TAG, "ignore source keydown");
			return true;
		}
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dispear();
			return true;

		// Returning false lets HOME keep propagating after the bar closes.
		case KeyEvent.KEYCODE_HOME :
			dispear();
			return false;
			
		case KeyEvent.KEYCODE_MENU:
		    dispear();
			return true;
			
		// DEL and TV input close the bar, then fall through to the default handling below.
		case KeyEvent.KEYCODE_DEL:
			dispear();
			break;
			
		case KeyEvent.KEYCODE_TV_INPUT:
			dispear();
			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:

			// ENTER writes only if a left or right move has happened.
			setConfigOrDirective();

			return true;

		case KeyEvent.KEYCODE_DPAD_LEFT:
		// 厂商自定义的左键
		case 732:
		// Further key codes treated as left, alongside DPAD_LEFT.
		case 733:
		case 734:
		case 735:
		case 736:

			handleLeftOrRight(ID_LEFTA);

			return true;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
		// 厂商自定义的右键
		case 738:
		// Further key codes treated as right, alongside DPAD_RIGHT.
		case 739:
		case 740:
		case 741:
		case 742:

			handleLeftOrRight(ID_RIGHTA);

			return true;

		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Moves index around the list: with 3 values, left from 0 gives -1 and wraps to 2, and right
	 * from 2 gives 3 and wraps to 0. It then shows the value and queues a write.
	 */
	public void handleLeftOrRight(int left_or_right){
		if(count>1){// 有可选的值
			isChanged = true;
			switch (left_or_right) {
			// 向左
			case ID_LEFTA:
				if(index>=0){
					index--;
				}
				
				if(index < 0){
					index = data.length-1;
				}
							
				break;
			// 向右
			case ID_RIGHTA:
				if(index < data.length){
					index++;
				}
				
				if(index >= data.length){
					index = 0;
				}
				
				break;

			}
			// 设值
			contentTv.setText(rm.getText(data[index]));
			
			// Any glasses toast from a previous write is cancelled before the next one.
			if(toast!=null){
				toast.cancel();
			}
			
			contentTv.invalidate();
			
			setConfigOrDirective();
		}
	} 
	
	// 向左、向右、确认时延迟写入配置
	public void setConfigOrDirective() {
		
		if(isChanged){
			
			Logger.info("set config or directive"+configName[specify]);
			
			// Puts the newly selected value into composer under "current".
			composer.addValue("current", data[index]);
			
			try {
				// removeMessages then sendEmptyMessageDelayed debounces: three right presses
				// within 400 ms lead to a single write of the last value.
				Thread setConfigThread = new Thread(){
					@Override
					public void run() {
						menuHandler.removeMessages(3);
						menuHandler.sendEmptyMessageDelayed(3, 400);
					}
					
				};
				
				setConfigThread.start();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Arrow clicks reset the countdown and share the key path through handleLeftOrRight.
	 */
	@Override
	public void onClick(View view) {
		
		resetCountDown();

		switch (view.getId()) {

		case ID_LEFTA:

			handleLeftOrRight(ID_LEFTA);

			break;

		case ID_RIGHTA:

			handleLeftOrRight(ID_RIGHTA);
			
			break;
		}
			
			
	}
	
	/**
	 * Returns the intrinsic width of the bottom strip's mask image.
	 */
	public int getBGWidth(){
		
		Logger.info("EnumSelectViewHotKeyget layout width :" + layout.getBackground().getIntrinsicWidth());
		
		return layout.getBackground().getIntrinsicWidth();
	}
	
	public int getBGHeight(){
		
		Logger.info("EnumSelectViewHotKeyget layout height :" + layout.getBackground().getIntrinsicHeight());
		
		return layout.getBackground().getIntrinsicHeight();
	}

	/**
	 * The hint applies only to the 3D auto value on a platform whose id contains "AML".
	 */
	private void setIsHintShow(){
		if(data != null){
			if(data[index].equals("@string/SKY_CFG_TV_3D_MODE_AUTO") && platform.contains("AML")){
				isHintShow = true;
			}else{
				isHintShow = false;
			}
		}
	}
	
	private void setHintTvVisibility(){
		
		if(isHintShow){
			hintTv.setVisibility(View.VISIBLE);
		}else{
			hintTv.setVisibility(View.GONE);
		}
	}

}
