/*
 * Loads a menu description from an XML file with the standard DOM parser and turns MenuItem
 * elements into SkyXmlDataItem objects. The file is either parsed at construction from a full
 * path, or named later with setFilename and parsed on the first query by appending that name to
 * the menu directory, which comes from the MENU_DIR config value or a built-in default.
 * getRootItem reads the first MenuItem in document order, and getItemsByName copies the direct
 * MenuItem children of the first element with a matching name into a list the caller supplies.
 * Parse and read errors are printed and swallowed, so callers see null or an unchanged list rather
 * than an exception.
 */
package com.obbetia.tvos.context.menu;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SkyXMLDocment {
	private DocumentBuilder docBuilder = null;
	/**
	 * Cached after the first successful parse; once it is set, later calls to setFilename no
	 * longer cause a reparse.
	 */
	private Document mDoc = null;
	private String mMenuDir = null;
	private String mFilename = null;

	public SkyXMLDocment() {
		try {
			docBuilder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			mMenuDir = SkyGeneralConfig.getConfig("MENU_DIR");
			if (mMenuDir == null || mMenuDir.equals("")) {
				mMenuDir = "/skydir/menu";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SkyXMLDocment(String filename) {
		try {
			docBuilder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			mMenuDir = SkyGeneralConfig.getConfig("MENU_DIR");
			if (mMenuDir == null || mMenuDir.equals("")) {
				mMenuDir = "/skydir/menu";
			}
			// This path is used as given, not joined to mMenuDir; if parsing fails, mDoc stays
			// null and later queries fall back to mFilename.
			mDoc = docBuilder.parse(new File(filename));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SkyXmlDataItem getRootItem() {
		try {
			if (mDoc == null) {

				if (mFilename == null) {
					Logger.e("need document file!");
					return null;
				}
				mDoc = docBuilder.parse(new File(mMenuDir + mFilename));
			}
			// getElementsByTagName searches the whole tree in document order, so item 0 is the
			// outermost first MenuItem, and only its name and showuitype attributes are copied.
			NodeList nodes = mDoc.getElementsByTagName("MenuItem");
			if (nodes.getLength() <= 0) {
				return null;
			}
			Node root = nodes.item(0);

			SkyXmlDataItem item = new SkyXmlDataItem();
			if (root.getAttributes().getNamedItem("name") != null) {
				item.name = root.getAttributes().getNamedItem("name")
						.getTextContent();
			}
			if (root.getAttributes().getNamedItem("showuitype") != null) {
				item.nextStepShowUIType = root.getAttributes()
						.getNamedItem("showuitype").getTextContent();
			}

			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void getItemsByName(String name, ArrayList<SkyXmlDataItem> results) {
		try {
			if (mDoc == null) {
				if (mFilename == null) {
					Logger.e("need document file!");
					return;
				}
				mDoc = docBuilder.parse(new File(mMenuDir + mFilename));
			}
			NodeList nodes = mDoc.getElementsByTagName("MenuItem");
			System.out.println("len=" + nodes.getLength());
			// Stops at the first element whose name attribute equals the argument; elements
			// without that attribute give a null id, which never matches. A null name argument
			// throws, and the catch turns that into a silent return.
			for (int index = 0; index < nodes.getLength(); index++) {
				Node node = nodes.item(index);
				Node idNode = node.getAttributes().getNamedItem("name");
				String id = idNode != null ? idNode.getTextContent() : null;
				System.out.println("id=" + id);
				if (name.equals(id)) {
					// getChildNodes returns only direct children, including text nodes, so
					// MenuItems nested more than one level down are not collected.
					NodeList sNodes = node.getChildNodes();
					for (int sindex = 0; sindex < sNodes.getLength(); sindex++) {
						Node snode = sNodes.item(sindex);

						if (snode.getNodeName().equals("MenuItem")) {

							System.out.println("getAttributes="
									+ (snode.getAttributes().getNamedItem("name") != null
											? snode.getAttributes().getNamedItem("name")
													.getTextContent()
											: null));
							SkyXmlDataItem item = new SkyXmlDataItem();
							if (snode.getAttributes().getNamedItem("name") != null) {
								item.name = snode.getAttributes()
										.getNamedItem("name").getTextContent();
							}
							if (snode.getAttributes().getNamedItem("command") != null) {
								item.command = snode.getAttributes()
										.getNamedItem("command")
										.getTextContent();
							}
							if (snode.getAttributes().getNamedItem("target") != null) {
								item.target = snode.getAttributes()
										.getNamedItem("target").getTextContent();
							}
							if (snode.getAttributes().getNamedItem(
									"isFlipOutMenu") != null) {
								String isFilpOutMenu = snode.getAttributes()
										.getNamedItem("isFlipOutMenu")
										.getTextContent();
								// Boolean attributes count as true only for the exact lowercase
								// text true; any other value, such as TRUE or yes, gives false.
								item.isFlipOutMenu = isFilpOutMenu
										.equals("true") ? true : false;
							}
							if (snode.getAttributes().getNamedItem("adpter") != null) {
								item.adpter = snode.getAttributes()
										.getNamedItem("adpter").getTextContent();
							}
							if (snode.getAttributes()
									.getNamedItem("switchtype") != null) {
								// A non-numeric switchtype throws NumberFormatException, which
								// ends the whole scan; items already added to results stay there.
								item.switchtype = Integer.parseInt(snode
										.getAttributes()
										.getNamedItem("switchtype")
										.getTextContent());
							}
							if (snode.getAttributes().getNamedItem("checknet") != null) {
								String checknet = snode.getAttributes()
										.getNamedItem("checknet")
										.getTextContent();
								item.checknet = checknet.equals("true") ? true
										: false;
							}
							if (snode.getAttributes().getNamedItem("isFromPlugin") != null) {
								String checknet = snode.getAttributes()
										.getNamedItem("isFromPlugin")
										.getTextContent();
								item.isFromPlugin = checknet.equals("true") ? true
										: false;
							}

							if (snode.getAttributes().getNamedItem("isNeedResend") != null) {
								String isNeedResend = snode.getAttributes()
										.getNamedItem("isNeedResend")
										.getTextContent();
								item.isNeedResendUidata = isNeedResend
										.equals("true") ? true : false;
							}

							if (snode.getAttributes()
									.getNamedItem("displaymode") != null) {
								String display = snode.getAttributes()
										.getNamedItem("displaymode")
										.getTextContent();
								// Only the value dialog changes displayMode; any other value
								// leaves the item's default in place.
								if (display.equals("dialog")) {
									item.displayMode = SkyXmlDataItem.DisplayMode.DIALOG;
								}
							}
							if (snode.getAttributes().getNamedItem("xmlpath") != null) {
								item.xmlPath = snode.getAttributes()
										.getNamedItem("xmlpath").getTextContent();
							}
							if (snode.getAttributes().getNamedItem("showuitype") != null) {
								item.nextStepShowUIType = snode.getAttributes()
										.getNamedItem("showuitype")
										.getTextContent();
							}
							results.add(item);
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getFilename() {
		return mFilename;
	}

	public void setFilename(String filename) {
		this.mFilename = filename;
	}

}
