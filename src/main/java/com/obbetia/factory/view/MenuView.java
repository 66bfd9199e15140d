/*
 * Builds the factory menu screen. Items from the factory_menu.xml asset are grouped by page into
 * Scene objects; the first page is shown in the left column and the others are prepared on a
 * LoadingThread. Scene switching, information lines in the right column, and a typed digit
 * sequence that reveals hidden scenes all work on this shared scene list.
 */
package com.obbetia.factory.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.factory.menu.LoadXml;
import com.obbetia.factory.menu.MenuItem;
import com.obbetia.factory.menu.Scene;
import com.obbetia.factory.staticdata.DataManager;
import com.obbetia.factory.staticdata.FunctionManager;
import com.obbetia.factory.staticdata.StaticMethod;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class MenuView extends LinearLayout {
	private Context mContext;
	/**
	 * Holds the view made by the latest CreatInstance call; getInstance returns null until one has
	 * been made.
	 */
	private static MenuView mFactoryMenuViewInstance = null;
	private LinearLayout mLeftLayout;
	private LinearLayout mMidlleLayout;
	private LinearLayout mRightLayout;
	private Scene mCurrentScene;
	private List<Scene> mSceneList = new ArrayList<Scene>();
	private String hiddenPassword = "";

	public MenuView(Context context) {
		super(context);
		mContext = context;

		DataManager.init();
		FunctionManager.addProviderFunctions(mContext);
		mLeftLayout = new LinearLayout(mContext);
		mMidlleLayout = new LinearLayout(mContext);
		mRightLayout = new LinearLayout(mContext);

		// The weights 3:1:2 split the width so the left column gets a half, the middle a sixth and
		// the right a third.
		mLeftLayout.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 3.0f));
		mMidlleLayout.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f));
		mRightLayout.setLayoutParams(new LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 2.0f));
		mRightLayout.setOrientation(LinearLayout.VERTICAL);

		setOrientation(HORIZONTAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setBackgroundColor(Color.TRANSPARENT);

		addView(mLeftLayout);
		addView(mMidlleLayout);
		addView(mRightLayout);
		initScenes();
	}

	public static MenuView CreatInstance(Context context) {
		mFactoryMenuViewInstance = new MenuView(context);
		return mFactoryMenuViewInstance;
	}

	public Scene getCurrentScene() {
		return mCurrentScene;
	}

	public static MenuView getInstance() {
		return mFactoryMenuViewInstance;
	}

	public void UpDateCurrentScene() {
		mCurrentScene.updateScene();
	}

	/**
	 * Pages are scanned upward from 0 and the scan stops at the first page with no items. Items on
	 * pages 0, 0, 1 and 3 therefore give two scenes, and page 3 is never built. At least one item
	 * must be on page 0, because scene 0 is shown at the end.
	 */
	private void initScenes() {
		AssetManager assetManager = getResources().getAssets();
		List<MenuItem> menuItems = null;
		int p = 0;
		int curSceneIndex = 0;
		LoadingThread lt = new LoadingThread();
		try (InputStream in = assetManager.open("factory_menu.xml")) {
			menuItems = LoadXml.loadFactoryMenuFromFile(in);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		while (true) {
			List<MenuItem> pageItems = new ArrayList<MenuItem>();
			for (int i = 0; i < menuItems.size(); i++) {
				if (menuItems.get(i).getCurrentPageNr() == p) {
					pageItems.add(menuItems.get(i));
				}
			}
			if (pageItems.size() == 0) {
				gotoScene(mSceneList.get(curSceneIndex));// 默认页iniScene之后再显示
				lt.start();
				return;
			}
			mSceneList.add(new Scene(mContext, pageItems));

			// Only page 0 is prepared on the calling thread; the other pages are queued and
			// prepared by lt after page 0 is displayed.
			if (p == curSceneIndex) {
				mSceneList.get(curSceneIndex).initScene();
			} else {
				lt.addLoadingScene(mSceneList.get(p));
			}
			p++;
		}
	}

	public boolean gotoScene(Scene scene) {
		// A scene is shown only when its loading is done and, if it is hidden, only once
		// bShowHidden is set; otherwise the current scene stays and false is returned.
		if (scene.isLoadingDone
				&& (!scene.isHidden || ViewManager.bShowHidden)) {
			mCurrentScene = scene;
			mLeftLayout.removeAllViews();
			mLeftLayout.addView(mCurrentScene);
			mCurrentScene.setFocus();
			return true;
		}
		return false;
	}

	public boolean gotoScene(int index) {
		return gotoScene(mSceneList.get(index));
	}

	public void gotoNextPage() {
		// Uses the page number as an index into mSceneList and tries up to size() scenes, wrapping
		// from the last back to 0. With three scenes and page 2 current, it tries 0, then 1, then
		// 2, stopping at the first one gotoScene accepts.
		int nr = mCurrentScene.getCurrentPageNr();
		for (int i = 0; i < mSceneList.size(); i++) {
			if (nr == mSceneList.size() - 1) {
				nr = 0;
			} else
				nr++;
			if (getInstance().gotoScene(nr)) {
				break;
			}
		}
	}

	public void displayInformation(ArrayList<String> information) {
		TextView informationtitleview = new TextView(mContext);
		informationtitleview.setText("提示信息");
		informationtitleview.setTextColor(Color.argb(255, 128, 255, 255));
		informationtitleview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				StaticMethod.getOneWordSize(mContext) * 1.5f);
		// Entries are appended rather than replaced, so earlier ones must be removed with
		// dismissInformation. The title is added even when the list is null or empty.
		mRightLayout.addView(informationtitleview);
		if (information == null || information.size() == 0)
			return;
		for (int i = 0; i < information.size(); i++) {
			TextView informationview = new TextView(mContext);
			informationview.setText(information.get(i));
			informationview.setTextColor(Color.argb(255, 128, 255, 255));
			informationview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					StaticMethod.getOneWordSize(mContext));
			mRightLayout.addView(informationview);
		}

	}

	public void dismissInformation() {		
		mRightLayout.removeAllViews();
	}

	/**
	 * Calls initScene on each queued scene in order, on its own thread; initScenes queues every
	 * scene before starting it.
	 */
	private class LoadingThread extends Thread {
		private  List<Scene> loadingScenelist = new ArrayList<Scene>();

		public void addLoadingScene(Scene lScene) {
			loadingScenelist.add(lScene);
		}

		@Override
		public void run() {
			for (int i = 0; i < loadingScenelist.size(); i++) {

				loadingScenelist.get(i).initScene();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_1:
			// Keys 1, 2, 3, 4 and 6 append their digit and are consumed, and the match is checked
			// only when a 3 arrives. Any other key empties the buffer and returns false so
			// ViewManager can handle it.
			hiddenPassword += "1";
			Log.d("sqf", "received password 1, now password = " + hiddenPassword);
			return true;
		case KeyEvent.KEYCODE_2:
			hiddenPassword += "2";
			Log.d("sqf", "received password 2, now password = " + hiddenPassword);
			return true;
		case KeyEvent.KEYCODE_3:
			hiddenPassword += "3";
			Log.d("sqf", "received password 3, now password = " + hiddenPassword);
			if ("26131113".equals(hiddenPassword)) {
				Log.d("sqf", "received password right, now ready to show hidden items");
				ViewManager.bShowHidden = true;

				// The scene list is rebuilt from the asset with the hidden flag now set, and page
				// 0 is shown again.
				mSceneList = new ArrayList<Scene>();
				initScenes();
			}
			return true;
		case KeyEvent.KEYCODE_4:
			hiddenPassword += "4";
			return true;
		case KeyEvent.KEYCODE_6:
			hiddenPassword += "6";
			Log.d("sqf", "received password 6, now password = " + hiddenPassword);
			return true;
		default:
			hiddenPassword = "";
			Log.d("sqf", "received invalid key, now password = " + hiddenPassword);
			return false;
		}
	}
}
