/*
 * Decodes and encodes a system menu node under the UID, NODEID, NAME and TARGET keys; toSkyData
 * also writes TYPE, so its output can go back through MenuNodeFactory.getMenuNode.
 */
package com.obbetia.tvos.context.menu.node;

import com.obbetia.framework.SkyData;
import com.obbetia.tvos.context.menu.MenuConstants;

/**
 * A leaf that stands for one of the system's own menus, named by its id.
 */
public class SystemMenuNode extends BaseMenuNode {
	/**
	 * The NODEID value; null until deSerialize runs.
	 */
	private String mId;

	public SystemMenuNode(SkyData data) {
		super(data);
	}

	public String getId() {
		return mId;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		setUId(data.getString(MenuConstants.Keys.UID.toString()));
		mId = data.getString(MenuConstants.Keys.NODEID.toString());
		setName(data.getString(MenuConstants.Keys.NAME.toString()));
		setTarget(data.getInt(MenuConstants.Keys.TARGET.toString()));
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add(MenuConstants.Keys.UID.toString(), getUId());
		// Written as the enum name, which the BaseMenuNode constructor reads back with valueOf.
		data.add(MenuConstants.Keys.TYPE.toString(), getType().toString());
		data.add(MenuConstants.Keys.NODEID.toString(), mId);
		data.add(MenuConstants.Keys.NAME.toString(), getName());
		data.add(MenuConstants.Keys.TARGET.toString(), getTarget());
		return data;
	}
}
