package com.obbetia.tvos.context.menu.node;

import com.obbetia.framework.SkyData;
import com.obbetia.tvos.context.menu.MenuConstants;
import com.obbetia.ui.skydata.BaseMenuItemData;

/**
 * A context-menu node: its kind, unique id, name, the service (SKY_SERVICE ordinal) its commands
 * go to, and the item data it shows. The (SkyData) constructor takes the kind and keeps the
 * data; deSerialize() decodes it once the subclass's fields are set up.
 */
public abstract class BaseMenuNode {
	protected String name;
	private String uid;
	private int target;
	private SystemMenuNodeType type;
	private BaseMenuItemData itemNode;
	private SkyData data;

	public BaseMenuNode(SystemMenuNodeType type) {
		this.type = type;
	}

	public BaseMenuNode(SkyData data) {
		this.data = data;
		type = SystemMenuNodeType.valueOf(data.getString(MenuConstants.Keys.TYPE.toString()));
	}

	public void deSerialize() {
		if (data != null) {
			deCodeSkyData(data);
		}
	}

	public SystemMenuNodeType getType() {
		return type;
	}

	public String getUId() {
		return uid;
	}

	public void setUId(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public BaseMenuItemData getItemNode() {
		return itemNode;
	}

	public void setItemNode(BaseMenuItemData itemNode) {
		this.itemNode = itemNode;
	}

	public abstract SkyData toSkyData();

	public abstract void deCodeSkyData(SkyData data);
}
