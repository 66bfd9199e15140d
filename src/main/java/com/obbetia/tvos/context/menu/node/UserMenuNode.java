/*
 * Represents a user-defined menu node that holds child menu nodes and a resource file name, and
 * converts it to and from SkyData with the same CHILD, CHILDITEM and CHILD_COUNT key scheme that
 * SystemComponentNode uses. findNode walks a tree depth-first by name, descending only into user
 * menu nodes. equals compares two trees child by child to decide whether a menu has changed, and
 * logs new menu when it finds certain differences.
 */
package com.obbetia.tvos.context.menu.node;

import com.obbetia.defines.SkyModuleDefs;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.tvos.context.menu.MenuConstants;
import com.obbetia.tvos.context.menu.MenuNodeFactory;
import com.obbetia.ui.skydata.BaseMenuItemData;
import com.obbetia.ui.skydata.UIData;
import com.obbetia.ui.skydata.UIDataFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserMenuNode extends BaseMenuNode {
	/**
	 * Starts empty under both constructors, so decoding appends to an empty list unless
	 * setChildList has replaced it.
	 */
	List<BaseMenuNode> list = new ArrayList<BaseMenuNode>();
	String resFile = null;

	public UserMenuNode() {
		super(SystemMenuNodeType.TYPE_USER_MENU_NODE);
	}

	public UserMenuNode(SkyData data) {
		super(data);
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

	public String getResFile() {
		return resFile;
	}

	public void setResFile(String resFile) {
		this.resFile = resFile;
	}

	@Override
	public void deCodeSkyData(SkyData data) {
		setUId(data.getString(MenuConstants.Keys.UID.toString()));
		setName(data.getString(MenuConstants.Keys.NAME.toString()));
		setTarget(data.getInt(MenuConstants.Keys.TARGET.toString()));
		setResFile(data.getString(MenuConstants.Keys.RESFILE.toString()));
		
		int i = data.getInt(MenuConstants.Keys.CHILD_COUNT.toString());
		for (int child = 0; child < i; child++) {
			SkyData childdata = data.getSkyData(MenuConstants.Keys.CHILD.toString() + child);
			SkyData childItemData = data.getSkyData(MenuConstants.Keys.CHILDITEM.toString()
					+ child);
			BaseMenuNode node = MenuNodeFactory.getMenuNode(childdata);
			UIData childuiItemdata = UIDataFactory.getUIData(childItemData);
			node.setItemNode((BaseMenuItemData) childuiItemdata);
			list.add(node);
		}
	}

	@Override
	public SkyData toSkyData() {
		SkyData data = new SkyData();
		data.add(MenuConstants.Keys.UID.toString(), getUId());
		data.add(MenuConstants.Keys.TYPE.toString(), getType().toString());
		data.add(MenuConstants.Keys.NAME.toString(), getName());
		data.add(MenuConstants.Keys.TARGET.toString(), getTarget());
		
		data.add(MenuConstants.Keys.RESFILE.toString(), getResFile());
		
		// ISFLIPOUT is written, as false, only for nodes that target the system service; for other
		// targets the key is absent.
		if (getTarget() == SkyModuleDefs.SKY_SERVICE.SKY_MODULE_SYSTEM_SERVICE.ordinal()) {
			data.add(MenuConstants.Keys.ISFLIPOUT.toString(), false);
		}
		Iterator<BaseMenuNode> iter = list.iterator();
		int i = 0;
		while (iter.hasNext()) {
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

	public static void main(String[] args) {
		
	}
	
	/**
	 * Checks the node itself before its children, so a matching parent wins over a matching child.
	 * A node with a null name returns null without searching its children. Children are visited in
	 * list order, the first match is returned, and only TYPE_USER_MENU_NODE nodes are descended
	 * into, so children of a SystemComponentNode are not searched.
	 */
	public static BaseMenuNode findNode(String name, BaseMenuNode node) {
		System.out.println("find name="+node.getName());
		if (node.getName() == null) {
			return null;
		}
		if (node.getName().equals(name)) {
			return node;
		}
		if (node.getType().equals(
				SystemMenuNodeType.TYPE_USER_MENU_NODE)) {
			UserMenuNode uNode = (UserMenuNode) node;
			for (BaseMenuNode child : uNode.getChildList()) {
				BaseMenuNode fchild = findNode(name, child);
				if (fchild != null) {
					return fchild;
				}
			}
		}
		return null;
	}
	

	/**
	 * Returns true when the argument's child list is null; otherwise it needs equal child counts
	 * and the same node type at each index. User menu children must match in target and resource
	 * file (a null resource file on the argument's side skips that check) and are then compared
	 * recursively; system menu children must have equal ids. Any exception, including a
	 * ClassCastException for an argument that is not a UserMenuNode, is printed and gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		try {
		UserMenuNode menu = (UserMenuNode) obj;
		
		if (menu.getChildList() == null) {
			return true;
		}
		
		if (this.getChildList() == null) {
			Logger.i("new menu.");
			return false;
		}
		
		if (menu.getChildList().size() != this.getChildList().size()) {
			Logger.i("new menu.");
			return false;
		}

		for (int i = 0; i < menu.getChildList().size(); i++) {
			BaseMenuNode node = menu.getChildList().get(i);
			BaseMenuNode thisNode = this.getChildList().get(i);
			
			if (node.getType() != thisNode.getType()) {
				Logger.i("new menu.");
				return false;
			}
			if (node.getType().equals(SystemMenuNodeType.TYPE_USER_MENU_NODE)) {
				UserMenuNode uNode = (UserMenuNode) node;
				UserMenuNode uThisNode = (UserMenuNode) thisNode;
				
				if (uNode.getTarget() != uThisNode.getTarget()) {
					return false;
				}
				if (uNode.getResFile() != null && !uNode.getResFile().equals(uThisNode.getResFile())) {
					Logger.i("new menu. id="+uNode.getName()+" file0="+uNode.getResFile()+" file1="+uThisNode.getResFile());
					return false;
				}
				
				if (!uNode.equals(uThisNode)) {
					return false;
				}
			}
			else if (node.getType().equals(SystemMenuNodeType.TYPE_SYSTEM_MENU_NODE)) {
				SystemMenuNode  sNode = (SystemMenuNode)node;
				SystemMenuNode  sThisNode = (SystemMenuNode)thisNode;
				if (!sNode.getId().equals(sThisNode.getId())) {
					Logger.i("new menu.");
					return false;
				}
			}
			
			
		}
		return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
