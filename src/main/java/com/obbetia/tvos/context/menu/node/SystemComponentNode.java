/*
 * Represents a system-component menu node as a tree node holding an ordered list of child menu
 * nodes, and converts it to and from SkyData. toSkyData flattens the children into keyed entries:
 * each child's data under CHILD plus its index, its item data under CHILDITEM plus the same index,
 * and the total under CHILD_COUNT. deCodeSkyData reverses this, rebuilding each child through
 * MenuNodeFactory and UIDataFactory.
 */
package com.obbetia.tvos.context.menu.node;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.framework.SkyData;
import com.obbetia.tvos.context.menu.MenuConstants;
import com.obbetia.tvos.context.menu.MenuNodeFactory;
import com.obbetia.tvos.context.menu.SystemMenuDefine;
import com.obbetia.ui.skydata.BaseMenuItemData;
import com.obbetia.ui.skydata.UIData;
import com.obbetia.ui.skydata.UIDataFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SystemComponentNode extends BaseMenuNode {
	/**
	 * Children in insertion order; a child's position in this list becomes its key suffix when
	 * encoding.
	 */
	List<BaseMenuNode> list;
	private SystemMenuDefine.SystemComponentID mId = null;

	public SystemComponentNode(SystemMenuDefine.SystemComponentID id) {
		super(SystemMenuNodeType.TYPE_SYSTEM_COMPONENT_NODE);
		mId = id;
		name = mId.toString();
		list = new ArrayList<BaseMenuNode>();
	}

	public SystemComponentNode(SkyData data) {
		super(data);
		list = new ArrayList<BaseMenuNode>();
	}

	public void add(BaseMenuNode node) {
		if (node != null) {
			list.add(node);
		}
	}

	public boolean remove(BaseMenuNode node) {
		if (list.contains(node)) {
			return list.remove(node);
		}
		return false;
	}

	public List<BaseMenuNode> getChildList() {
		return list;
	}

	public void setChildList(List<BaseMenuNode> list) {
		this.list = list;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		setUId(data.getString(MenuConstants.Keys.UID.toString()));
		// valueOf throws IllegalArgumentException if the stored text is not the name of a
		// SystemComponentID constant.
		mId = SystemMenuDefine.SystemComponentID.valueOf(data.getString(MenuConstants.Keys.NODEID.toString()));
		setName(data.getString(MenuConstants.Keys.NAME.toString()));
		setTarget(data.getInt(MenuConstants.Keys.TARGET.toString()));
		int i = data.getInt(MenuConstants.Keys.CHILD_COUNT.toString());
		for (int child = 0; child < i; child++) {
			SkyData childdata = data.getSkyData(MenuConstants.Keys.CHILD.toString() + child);
			BaseMenuNode node = MenuNodeFactory.getMenuNode(childdata);
			SkyData childItemData = data.getSkyData(MenuConstants.Keys.CHILDITEM.toString()
					+ child);
			UIData childuiItemdata = UIDataFactory.getUIData(childItemData);
			// Children are appended to the current list, so decoding into a node that already has
			// children keeps them.
			node.setItemNode((BaseMenuItemData) childuiItemdata);
			list.add(node);
		}
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add(MenuConstants.Keys.UID.toString(), getUId());
		data.add(MenuConstants.Keys.TYPE.toString(), getType().toString());
		data.add(MenuConstants.Keys.NODEID.toString(), mId.toString());
		// The name written is the component id rather than the name field, and the target is
		// always the system service ordinal.
		data.add(MenuConstants.Keys.NAME.toString(), mId.toString());
		data.add(MenuConstants.Keys.TARGET.toString(),
				SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE.ordinal());
		Iterator<BaseMenuNode> iter = list.iterator();
		int i = 0;
		while (iter.hasNext()) {
			System.out.println("i=" + i);
			BaseMenuNode baseNode = iter.next();
			data.add(MenuConstants.Keys.CHILD.toString() + i,
					baseNode.toSkyData());
			if (baseNode.getItemNode() != null) {
				data.add(MenuConstants.Keys.CHILDITEM.toString() + i,
						baseNode.getItemNode().toSkyData());
			} else {
				data.add(MenuConstants.Keys.CHILDITEM.toString() + i,
						new SkyData());
			}

			i++;
		}
		data.add(MenuConstants.Keys.CHILD_COUNT.toString(), i);
		return data;
	}
}
