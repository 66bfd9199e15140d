package com.obbetia.api.weather;

import java.util.List;

/** The weather of a city (Weather.GetWeather): where, and one entry per day. */
public class WeatherInfo {
	public BaseInfo baseinfo;
	public List<DayInfo> days;

	public static class BaseInfo {
		public String city;
	}

	public static class DayInfo {
		public String WEnum;
		public String MaxDegree;
		public String MinDegree;
	}
}
