/*
 * Remote client for weather lookups. GetWeather calls "GetWeather" with a city name and parses the
 * reply as a single WeatherInfo JSON object through SkyJSONUtil.
 */
package com.obbetia.api.weather;

import com.obbetia.utils.SkyJSONUtil;
import com.obbetia.webservice.RemoteClient;

public class Weather extends RemoteClient {
	public Weather() {
		super("http://obbetia.com/weather/api", null);
	}

	/**
	 * Here the listener constructor also takes an explicit entry point and passes both to the
	 * superclass.
	 */
	public Weather(IAsyncCallbackListener listener, String entryPoint) throws ClassNotFoundException {
		super(entryPoint, "http://obbetia.com/weather/api", listener);
	}
	
	public Weather(String entryPoint)throws ClassNotFoundException {
		super(entryPoint, "http://obbetia.com/weather/api", false);
	}
	
	public WeatherInfo GetWeather(String city) throws Exception{
		String content = callFunc("GetWeather",city).toString();
		WeatherInfo weather_i = SkyJSONUtil.getInstance().parseObject(content,WeatherInfo.class);
		return weather_i;
	}
	
	/**
	 * Prints the city, plus the first day's WEnum, MaxDegree and MinDegree, for one sample city.
	 */
	public static void main(String[] arg) throws Exception{
		String entryPoint = "http://203.0.113.10/webservices/webservice_ep.php";
		
		Weather w = new Weather(entryPoint);
		WeatherInfo week = w.GetWeather("深圳市");
		System.out.println(week.baseinfo.city+"   "+week.days.get(0).WEnum+"   "+week.days.get(0).MaxDegree+"   "+week.days.get(0).MinDegree);
	}
}
