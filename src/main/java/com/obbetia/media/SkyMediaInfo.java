/*
 * A media entry's name, icon and URL, each starting empty.
 */
package com.obbetia.media;

public class SkyMediaInfo
{
	 public String iconURL;
	 public String mediaName;
	 public String mediaURL;

	 public SkyMediaInfo()
	 {
		 iconURL = "";
		 mediaName = "";
		 mediaURL = "";
	 }
}
