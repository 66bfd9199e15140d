package com.obbetia.factory.dialog;

/**
 * FacDialog继承接口，子界面根据返回值做对应的处理
 * 
 * @see FacDialog
 * */
public interface IFacDialog {
	
	/**
	 * FacDialog继承接口，子界面根据返回值做对应的处理
	 * 
	 * @param result  返回值
	 * @see FacDialog
	 * */
	public void onResult(int result);
}
