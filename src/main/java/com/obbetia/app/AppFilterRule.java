package com.obbetia.app;

import java.util.List;

/** Picks the apps to show from a list. */
public interface AppFilterRule {
	List<SkyAppInfo> filter(List<SkyAppInfo> tofilter);
}
