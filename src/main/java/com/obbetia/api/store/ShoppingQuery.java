/*
 * Wraps a remote shopping service. Each public method formats its arguments, sends them through
 * the inherited callFunc under a fixed function name, and turns the reply into model objects,
 * either by reading DataTable columns row by row or through toList. When any step throws, the
 * stack trace is printed; query methods then return null and int methods return 0, so callers must
 * check for those values. getCategory uses findParent to fold flat category rows into a tree, and
 * getOrders folds flat item rows into orders keyed by order id. main is a manual driver that logs
 * in and then calls each method in turn.
 */
package com.obbetia.api.store;

import com.obbetia.webservice.DataTable;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.User;

import java.util.LinkedList;
import java.util.List;

/**
 * 商城查询接口
 */
public class ShoppingQuery extends RemoteClient {
    /**
     * Passed to the RemoteClient constructor; every callFunc in this class names its remote
     * function relative to this namespace.
     */
    private static final String namespace = "http://obbetia.com/tvshopping/tvshoppingquery";
	
	public ShoppingQuery() {
		super(namespace, null);
	}
	
	
	/**
	 * 获取商品列表
	 * @param categoryIDs 商品类别ID列表，多个用“,”分隔
	 * @param pageSize 取多少条
	 * @param pageIndex 第几页
	 * @return 商品列表
	 */
	public List<Commodity> getCommodityList(int[] categoryIDs, int pageSize,
		int pageIndex) {
		// Joins the ids with commas and drops the trailing one, so {3, 11} becomes "3,11"; a null
		// or empty array sends an empty string.
		String ids = "";
		if (categoryIDs != null && categoryIDs.length > 0) {
			for (int id : categoryIDs) {
				ids += id + ",";
			}
			ids = ids.substring(0, ids.length() - 1);
		}
		
		List<Commodity> list;
		// Any failure, including a missing column or a score that Float.parseFloat cannot read,
		// discards the rows already built and yields null.
		try {
			list = new LinkedList<Commodity>();
			DataTable dt = callFunc("getCommodityList", ids, pageSize,
				pageIndex).toDataTable();
			for (int i = 0; i < dt.getRowCount(); i++) {
				Commodity com = new Commodity();
				com.id = dt.getIntData(i, "id");
				com.name = dt.getStringData(i, "name");
				// Only one image URL per row is read here; addImgUrl adds it to the commodity's
				// image list.
				com.addImgUrl(dt.getStringData(i, "imgUrl"));
				com.currentPrice = dt.getStringData(i, "currentPrice");
				com.originalPrice = dt.getStringData(i, "originalPrice");
				com.score = Float.parseFloat(dt.getStringData(i, "score"));
				com.sellCount = dt.getIntData(i, "sellCount");
				list.add(com);
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	/**
	 * 获取商品详情
	 * 
	 * @param comid
	 *            商品ID
	 * @return 商品详情
	 */
	public Commodity getCommodityDetail(int comid) {
		Commodity commodity;
		try {
			// toList maps the reply onto Commodity by its own rules; an empty reply makes get(0)
			// throw, which the catch turns into null.
			commodity = callFunc("getCommodityDetail", comid).toList(
				Commodity.class).get(0);
		} catch (Exception e) {
			e.printStackTrace();
			commodity = null;
		}
		return commodity;
	}
	
	
	/**
	 * 获取商品类别
	 * @param categoryIDs 父类别ID列表
	 * @return 返回类别层级结构
	 * @see com.obbetia.api.store.Category
	 */
	public List<Category> getCategory(int[] categoryIDs) {
		String ids = "";
		if (categoryIDs != null && categoryIDs.length > 0) {
			for (int id : categoryIDs) {
				ids += id + ",";
			}
			ids = ids.substring(0, ids.length() - 1);
		}
		// Holds only root categories; deeper levels are reached through each node's childCategory
		// list.
		List<Category> catelist = new LinkedList<Category>();
		try {
			DataTable dt = callFunc("getCategory", ids).toDataTable();
			for (int i = 0; i < dt.getRowCount(); i++) {
				Category cate = new Category();
				cate.id = dt.getStringData(i, "id");
				cate.name = dt.getStringData(i, "name");
				cate.parent = dt.getStringData(i, "parent");
				cate.commodity_count = dt.getIntData(i, "commodity_count");
				
				// Each new node gets an empty child list before findParent runs, so later rows can
				// be attached beneath it.
				cate.childCategory = new LinkedList<Category>();
				// findParent returns true when no parent is in the tree yet, and the node then
				// becomes a root. Rows must therefore arrive parent before child: for rows id 1
				// parent 0, id 5 parent 1, id 9 parent 5, node 1 becomes a root, 5 goes under 1,
				// and 9 is found by recursing into 1's children and goes under 5. A child that
				// arrives before its parent stays a root.
				if (findParent(catelist, cate)) {
					catelist.add(cate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			catelist = null;
		}
		return catelist;
	}
	
	/**
	 * 在类别树中查找父类别并挂到其下
	 * @return true-未找到父类别，false-已挂到父类别下
	 */
	private boolean findParent(List<Category> catelist, Category cate) {
		// Stays true for an empty list, which means the category was not attached anywhere.
		boolean flag = true;
		// Scans siblings from last to first, checking each node's id against the wanted parent
		// before descending into that node's children. It stops at the first match, so a node is
		// attached at most once.
		for (int j = catelist.size() - 1; j >= 0; j--) {
			Category ca = catelist.get(j);
			// Ids are compared as strings with equals, so a null parent never matches.
			if (ca.id.equals(cate.parent)) {
				ca.childCategory.add(cate);
				flag = false;
				break;
			} else {
				flag = findParent(ca.childCategory, cate);
				if (flag == false) {
					break;
				}
			}
		}
		return flag;
	}
	
	/**
	 * 查询商品
	 * @param key 查询关键字
	 * @param categoryIDs 商品类别ID列表，多个用“，”分隔
	 * @param pageSize 取多少条
	 * @param pageIndex 第几页
	 * @return 商品信息列表
	 */
	public List<Commodity> searchCommodity(String key, int[] categoryIDs,
		int pageSize, int pageIndex) {
		String ids = "";
		if (categoryIDs != null && categoryIDs.length > 0) {
			for (int id : categoryIDs) {
				ids += id + ",";
			}
			ids = ids.substring(0, ids.length() - 1);
		}
		List<Commodity> list;
		try {
			// Unlike getCommodityList, this reply is mapped by toList rather than column by
			// column.
			list = callFunc("searchCommodity", key, ids, pageSize, pageIndex)
				.toList(Commodity.class);
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	/**
	 * 获取商品相关的商品
	 * @param cgid 商品类别ID
	 * @param comid 商品ID
	 * @param pageSize 取多少条
	 * @param pageIndex 第几页
	 * @return 商品信息列表
	 */
	public List<Commodity> getRelatedCommodity( int cgid, int comid,
		int pageSize, int pageIndex) {
		List<Commodity> list;
		try {
			list = new LinkedList<Commodity>();
			// Rows are read with the same column mapping as getCommodityList, and the same failure
			// rule applies.
			DataTable dt = callFunc("getRelatedCommodity", cgid, comid, pageSize, pageIndex).toDataTable();
			for (int i = 0; i < dt.getRowCount(); i++) {
				Commodity com = new Commodity();
				com.id = dt.getIntData(i, "id");
				com.name = dt.getStringData(i, "name");
				com.addImgUrl(dt.getStringData(i, "imgUrl"));
				com.currentPrice = dt.getStringData(i, "currentPrice");
				com.originalPrice = dt.getStringData(i, "originalPrice");
				com.score = Float.parseFloat(dt.getStringData(i, "score"));
				com.sellCount = dt.getIntData(i, "sellCount");
				list.add(com);
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	/**
	 * 添加商品到购物车
	 * @param commodityID 商品ID
	 * @param count 添加数量
	 * @param color 添加颜色
	 * @param size 添加大小
	 * @return 服务端返回值，出错时为0
	 */
	public int addToShopCart(int commodityID, int count, String color,
		String size) {
		// Stays 0 if the call throws, so a 0 result means either an error or a 0 returned by the
		// service itself.
		int i = 0;
		try {
			i = callFunc("addToShopCart", commodityID, count, color, size)
				.toInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * 从购物车中删除商品
	 * @param purchaseComid 商品在购物车中的ID
	 * @return 服务端返回值，出错时为0
	 */
	public int deleteFromShopCart(int purchaseComid) {
		int i = 0;
		try {
			i = callFunc("deleteFromShopCart", purchaseComid).toInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * 获取购物车
	 * @return 购物车中的商品列表
	 */
	public List<PurchaseCommodity> getShopCart( ) {
		List<PurchaseCommodity> list;
		try {
			DataTable dt = callFunc("getShopCart").toDataTable();
			list = new LinkedList<PurchaseCommodity>();
				// Each row carries both the commodity columns and the cart columns; the cart entry
				// takes its id from cartId, while the commodity keeps id.
				for (int i = 0; i < dt.getRowCount(); i++) {
					Commodity c = new Commodity();
					c.id = dt.getIntData(i, "id");
					c.name = dt.getStringData(i, "name");
					c.addImgUrl(dt.getStringData(i, "imgUrl"));
					c.originalPrice = dt.getStringData(i, "originalPrice");
					c.currentPrice = dt.getStringData(i, "currentPrice");
					c.description = dt.getStringData(i, "description");
					c.score = Float.parseFloat(dt.getStringData(i, "score"));
					c.sellCount = dt.getIntData(i, "sellCount");

					PurchaseCommodity com = new PurchaseCommodity();
					com.commodity = c;
					com.id = dt.getIntData(i, "cartId");
					com.color = dt.getStringData(i, "color");
					com.size = dt.getStringData(i, "size");
					com.count = dt.getIntData(i, "count");
					list.add(com);
				}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	/**
	 * 获取用户收货信息
	 * @return 收货信息列表
	 */
	public List<UserDeliveryInfo> getUserDeliveryInfo() {
		List<UserDeliveryInfo> list;
		try {
			list = callFunc("getUserDeliveryInfo").toList(UserDeliveryInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	/**
	 * 提交订单
	 * @param order 订单，商品之间用"&&"分隔，每个商品格式：<br/>
	 * comid=..||count=..||color=..||size=..<br/>
	 * 收货信息格式：name=..||tel=..||address=..
	 * @return 服务端返回值，出错时为0
	 * */	
	public int commitOrder( Order order) {
		int i = 0;
		// Builds the delivery part as name=..||tel=..||address=.. from order.delivery.
		String delinfo = "name="+order.delivery.name+"||"+"tel="+order.delivery.tel+"||"+"address="+order.delivery.address;
		String info = "" ;
		// Every item is prefixed with "&&", and the first two characters are then cut off, so two
		// items give "comid=1||count=3||color=blue||size=L&&comid=2||...". This string building
		// runs outside the try, so order.delivery and order.comlist must be set and comlist must
		// hold at least one item; otherwise the exception reaches the caller instead of returning
		// 0.
		for (PurchaseCommodity com:order.comlist) {
			info += "&&" + "comid="+com.commodity.id+"||"+"count="+com.count+"||"+"color="+com.color+"||"+"size="+com.size ;
		}
		info = info.substring(2, info.length());
		try {
			i = callFunc("commitOrder", info, delinfo).toInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * 获取订单列表
	 * @return 订单列表
	 */
	public List <Order> getOrders( ) {
		List <Order> orders = new LinkedList<Order>();
		try {
			DataTable dt = callFunc("getOrders").toDataTable();
			// Each row is one purchased item tagged with its order id oid, and rows with the same
			// oid are gathered into one Order.
			for (int i = 0; i < dt.getRowCount(); i++) {
				Order order = new Order();
				List <PurchaseCommodity>comlist = new LinkedList<PurchaseCommodity>();
				order.comlist = comlist;
				
				PurchaseCommodity pCom = new PurchaseCommodity();
				Commodity com = new Commodity();
				pCom.commodity = com;
				
				pCom.id = dt.getIntData(i, "pcomid");
				pCom.commodity.id = dt.getIntData(i, "id");
				pCom.commodity.name = dt.getStringData(i, "name");
				pCom.commodity.addImgUrl(dt.getStringData(i, "imgUrl"));
				pCom.commodity.originalPrice = dt.getStringData(i, "originalPrice");
				pCom.commodity.currentPrice = dt.getStringData(i, "currentPrice");
				pCom.commodity.description = dt.getStringData(i, "description");
				pCom.commodity.score = Float.parseFloat(dt.getStringData(i, "score"));
				pCom.commodity.sellCount = dt.getIntData(i, "sellCount");
				
				pCom.count = dt.getIntData(i, "count");
				pCom.color = dt.getStringData(i, "color");
				pCom.size = dt.getStringData(i, "size");
				order.id = dt.getIntData(i, "oid");
				// Linear search for an order already built with the same id, so the cost grows
				// with the number of orders.
				int oindex = -1;
				for (int j = 0; j < orders.size(); j++) {
					Order o = orders.get(j);
					if (o.id == order.id) {
						oindex = j;
						break;
					}
				}
				
				// Only the first row of an order sets ordertime. Later rows just append their item
				// to the existing order's comlist, and the fresh Order built for them is dropped.
				// For oids 7, 7, 8 the result is two orders, the first holding two items.
				if (oindex == -1) {
					order.ordertime = dt.getStringData(i, "ordertime");
					order.comlist.add(pCom);
					orders.add(order);
				} else {
					orders.get(oindex).comlist.add(pCom);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			orders = null;
		}
		return orders;
	}
	/**
	 * 获取评论
	 * @param comid 商品ID
	 * @return 评论
	 */
	public List<Evaluation> getEvaluation(int comid) {
		List<Evaluation> list;
		try {
			// An empty reply gives whatever toList produces, while a failed call gives null.
			list = callFunc("getEvaluation", comid).toList(Evaluation.class);
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	
	/**
	 * 添加评论
	 * @param commodityID 商品ID
	 * @param evaluation 评论内容
	 * @param score 评分
	 * @return 服务端返回值，出错时为0
	 */
	public int addEvaluation(int commodityID, String evaluation, int score) {	
		int i = 0;
		try {
			i = callFunc("addEvaluation", commodityID, evaluation, score).toInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	
//	测试*****************************************
	public static void main(String args[]) {
		System.out.println("Begin Test");
		
		User u = new User();
		String uid = u.login("testuser", "PASSWORD");
		
		System.out.println(uid);
		
		// The cart, delivery, order and evaluation calls below take no user argument.
		ShoppingQuery shop = new ShoppingQuery();
		
		System.out.println("getCommodityList:");
		List<Commodity> goodss = shop.getCommodityList(new int[] { 11 }, 5, 0);
		if (goodss != null)
			for (Commodity goods : goodss) {
				System.out.println(goods.id + "|" + goods.name + "|"
					+ goods.currentPrice + "|");
				for (String ue : goods.getImgUrl()) {
					System.out.println("img:::" + ue);
				}
			}
		
		System.out.println("getCommodityDetail:");
		Commodity goodas = shop.getCommodityDetail(1);
		if (goodas != null) {
		
		System.out
			.println(goodas.id + "|" + goodas.name + "|" + goodas.currentPrice
				+ "|" + goodas.score + "|cgid=" + goodas.cgid);
		for (String ue : goodas.getImgUrl()) {
			System.out.println("img:::" + ue);
		}
		}
		
		System.out.println("getCategory:");
		// Passing null sends an empty id string; the nested loops print up to three levels of the
		// returned tree.
		List<Category> cgList = shop.getCategory(null);
		if (cgList != null)
			for (Category cg : cgList) {
				System.out.println("num1::::" + cg.id + "|" + cg.name + "|"
					+ cg.parent + "|" + cg.commodity_count);
				for (Category c : cg.childCategory) {
					System.out.println("num2::::" + c.id + "|" + c.name + "|"
						+ c.parent + "|" + c.commodity_count);
					for (Category s : c.childCategory) {
						System.out.println("num3::::" + s.id + "|" + s.name + "|"
							+ s.parent + "|" + s.commodity_count);
					}
				}
			}
		
	
		System.out.println("searchCommodity:");
		List<Commodity> goodssa = shop.searchCommodity("mk", new int[] { 1, 2 },
			3, 0);
		if (goodssa != null)
			for (Commodity goods : goodssa) {
				System.out.println(goods.id + "|" + goods.name + "|"
					+ goods.currentPrice);
			}
		
		System.out.println("getRelatedCommodity:");
		List<Commodity> goodsss = shop.getRelatedCommodity(1, 1,5, 1);
		if (goodsss != null)
			for (Commodity goods : goodsss) {
				System.out.println(goods.id + "|" + goods.name + "|"
					+ goods.currentPrice + "|");
			}
		
		System.out.println("addToShopCart:");
		int d = shop.addToShopCart(2, 2, "粉色", "M");
		System.out.println(d);
		
		System.out.println("deleteFromShopCart:");
		int s = shop.deleteFromShopCart(6);
		System.out.println(s);
	
		System.out.println("getShopCart():");
		List<PurchaseCommodity> a = shop.getShopCart();
		if (a != null)
			for (PurchaseCommodity goods : a) {
				System.out.println(goods.id + "|" + goods.commodity.id + "|count="+ 
						goods.count + "|" + goods.color + "|" + goods.size);
			}
	
		System.out.println("getUserDeliveryInfo():");
		List<UserDeliveryInfo> ss = shop.getUserDeliveryInfo();
		if (ss != null)
			for (UserDeliveryInfo goods : ss) {
				System.out.println(goods.name + "|" + goods.tel + "|" + goods.address);
			}
	
		// Builds a two-item order with a delivery address to exercise the string format that
		// commitOrder sends.
		System.out.println("commitOrders():");
		List <PurchaseCommodity> comlist = new LinkedList<PurchaseCommodity>();
		
		PurchaseCommodity com = new PurchaseCommodity();
		Commodity c = new Commodity();
		com.commodity = c;
		com.commodity.id = 1;
	    com.color = "blue";
		com.size = "L";
		com.count = 3;
		comlist.add(com);
		PurchaseCommodity com1 = new PurchaseCommodity();
		Commodity c1 = new Commodity();
		com1.commodity = c1;
		com1.commodity.id = 2;
	    com1.color = "bluebe";
		com1.size = "XL";
		com1.count = 1;
		comlist.add(com1);
		Order order = new Order();
		order.comlist = comlist;
		
		order.delivery = new UserDeliveryInfo();
		order.delivery.name = "testname";
		order.delivery.tel = "0000000000";
		order.delivery.address = "测试地址" ;
	
		int sss = shop.commitOrder(order);
		
		System.out.println(sss);
		
		System.out.println("getOrders():");
		List<Order> aaa = shop.getOrders();
		if (aaa != null)
			for (Order goods : aaa) {
				// Prints only the first item of each order; getOrders adds an item whenever it
				// creates an order, so get(0) has an element for every order it returns.
				System.out.println(goods.ordertime+"|"+goods.comlist.get(0).commodity.id+"|"+goods.comlist.get(0).color);
			}
	
		System.out.println("getEvaluation():");
		List<Evaluation> qq = shop.getEvaluation(1);
		if (qq != null)
			for (Evaluation goods : qq) {
				System.out.println(goods.comid+"|"+goods.committime + "|" + goods.content + "|" + goods.score);
			}
	
		System.out.println("addEvaluation():");
		int  ww = shop.addEvaluation(1, "okokokok", 3);
		System.out.println(ww);
		
		System.out.println("End Test");
	}
	
}
