/*
 * Page-navigation callbacks that a Scene forwards its page-change requests to.
 */
package com.obbetia.factory.factorymenu;

public interface IScene {
	void gotoScene(int curSceneNo);
	void toPrePage(Scene curScene);
	void toNextPage(Scene curScene);
	void gotoScene(Scene curScene);
}
