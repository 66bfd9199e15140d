/*
 * Receives ADC calibration results and serial command callbacks from a Tv object and turns them
 * into broadcasts and stored settings. The constructor registers itself with the shared Tv as both
 * listener kinds. setContext must run before anything can be broadcast, because each broadcast
 * path first checks the static context. Calibration bumps a counter and writes a status byte
 * through TvCustomerAPI before announcing the result. Serial commands are dropped while an ATV
 * channel search runs; most of the others are forwarded as a numeric command code plus their data.
 * Both the context and the Tv are static, so every instance shares them and the last value set is
 * the one used.
 */
package com.eltevio.api;

import android.amlogic.SingletonTv;
import android.amlogic.Tv;
import android.amlogic.TvCustomerAPI;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

// listener for adc calibration and serial commands.
public class MessgeListener implements Tv.AdcCalibrationListener, Tv.SerialCmdListener{
	
    /**
     * Static and shared by all instances; it stays null until setContext is called, and until then
     * no broadcast is sent.
     */
    private static Context mContext = null; 
    
    private static Tv tv_inst = null;
    
	private static final String MSG_DBG_TAG = "MessgeListener: ";

    // the timing message of the current signal, "" when there is none
    private static String mSignalFormatStr = "";
    
    private static final String TAG="AMLapi";
   
    public MessgeListener() {
        // The single-type import makes this the android.amlogic singleton, not the package-private
        // SingletonTv in this package, because an explicit import shadows same-package classes.
        // Registering both listeners on that shared object means a later instance replaces this
        // one as the callback target, if Tv keeps only one listener of each kind.
        tv_inst = SingletonTv.instantiate();
        tv_inst.SetAdcCalibrationListener(this);
        tv_inst.SetSerialCmdListener(this);
    }
    
    public void setContext(Context mcontext){
    	mContext = mcontext;
    }

    /**
     * Keeps the fields of a signal format string (split at delimiter) as the timing message; a
     * string without the delimiter clears it.
     */
    public static void ParseSignalFormat(String formatStr, String delimiter) {
        // Quoting the delimiter makes characters such as "|" or "." match literally instead of as
        // regex syntax. split also drops trailing empty fields, so "1920x1080|" with "|" yields a
        // single field and clears the message. "1920x1080|60Hz" yields two fields and is stored as
        // "1920x1080 60Hz".
        String[] fields = formatStr.split(java.util.regex.Pattern.quote(delimiter));
        mSignalFormatStr = fields.length < 2 ? "" : String.join(" ", fields);
    }

    /**
     * Returns "" until ParseSignalFormat has stored at least two fields.
     */
    public static String GetSignalFormatString() {
        return mSignalFormatStr;
    }
    
    /**
     * Needs mContext: without it the method returns before the counter or the status is touched.
     */
    public void onAdcCalibrationChange(int status) {
        Log.i(TAG, MSG_DBG_TAG + "onAdcCalibrationChange: we receive one message.");
    	
    	int adccounter = 0;

    	// check
    	if(mContext == null){
    		Log.e(TAG, MSG_DBG_TAG + "onAdcCalibrationChange: mContext is null.");
    		return;
    	}
 

    	// counter
    	adccounter = TvCustomerAPI.SSMReadCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_COUNTER.ordinal());
    	// The byte cast wraps the counter into the signed byte range. A read of 127 becomes -128.
    	// A read of 255 or -1 becomes 0, which the next step turns into 1, so the counter written
    	// back is never zero.
    	adccounter = (byte) (adccounter+1);  // maybe overflow
		if(adccounter == 0)
			adccounter = 1;
		// save adc calibration counter
		TvCustomerAPI.SSMWriteCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_COUNTER.ordinal(), (byte)adccounter);

		// adc calibration finished, sent one broadcast to tv, let it know.
		Intent intent = new Intent("com.broadcast.tv.adccalibration.status");    		
		// Only status 1 counts as success. Every other value writes the other status byte and
		// sends "0", but the broadcast goes out in both cases with the current listener id.
		if(status == 1){
			// set customer adc calibration status.
			TvCustomerAPI.SSMWriteCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_STATUS.ordinal(), (byte)0x55);
	    	intent.putExtra("PDU_BCT_TV_ADC_CALIBRATION_STATUS", "1");			
			intent.putExtra("PDU_BCT_TV_LISTENER_ID", TvCustomerAPI.getCurrentListenerId());
	        mContext.sendBroadcast(intent);
		} else {
			// set customer adc calibration status.
			TvCustomerAPI.SSMWriteCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_STATUS.ordinal(), (byte)0x2);
			intent.putExtra("PDU_BCT_TV_ADC_CALIBRATION_STATUS", "0");			
			intent.putExtra("PDU_BCT_TV_LISTENER_ID", TvCustomerAPI.getCurrentListenerId());
	        mContext.sendBroadcast(intent);				
		}
    	    	
    }
    
	/**
	 * Serial commands arrive with an integer payload. A few are handled locally (mute, power,
	 * single key, and the saved ATV channel); the rest become a com.broadcast.tv.serialcmd
	 * broadcast whose numeric code depends on the command.
	 */
	@Override
	public void onSerialCmdProcess(Tv.CmdMsg msg, int data) {
		Log.i(TAG, "serial, recevied callback in customerapi.");
		Log.i(TAG, "serial, command is : " + msg + "data is : " + data);
		
		// The search check comes before the switch, so every command, including mute and single
		// key, is ignored while a tuner search is in progress.
		if(tv_inst.ATVGetChannelSearchStatus() == Tv.CC_ATV_SEARCH_STATUS_INFO.CC_ATV_SEARCH_STATUS_SEARCHING.toInt()){
			Log.i(TAG, "serial, tuner searching, do not respond.");
			return;
		};
		
		switch(msg){
		case LED_CODE_DISPLAY:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about bar_code");
				sendSerialBroadCast(4, data);
			}
			break;
			
		case MUTE_ON_OFF:
			Log.i(TAG, "serial, ready to handle callback: about mute");
	        // Data 0 means the mute key is down; any other value leaves it up. The Tv status is
	        // set even without a context, but the hotkey broadcast carries no data and needs a
	        // context.
	        int mutestatus = Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_UP.toInt(); // default is up.
	        if( data == 0 ) {
	            mutestatus = Tv.CC_AUDIO_MUTE_KEY_STATUS.CC_MUTE_KEY_DOWN.toInt();
	        }
	        tv_inst.SetAudioMuteKeyStatus(mutestatus);
	        
	        if(mContext != null){
	            Intent intent = new Intent("com.obbetia.hotkeys.mute"); 
	            mContext.sendBroadcast(intent); 
	        }
			break;

		case POWER_ON_OFF:
			// Only data 0 triggers the standby broadcast; any other value is ignored.
			if( data == 0 ){
			    if(mContext != null){
			        Log.d(TAG, "serial, ready to handle callback: about poweroff");
			        Intent cecstandbyintent = new Intent("tv.intent.action.standby");                     
			        mContext.sendBroadcast(cecstandbyintent);
			    }
			}
			
        break; 
		
		case NETWORK_SETTING:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about net_setting");
				sendSerialBroadCast(5, data);
			}
			break;
		
		case ENTER_UPLAYER_KUKAI:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about media_player");
				sendSerialBroadCast(6, data);
			}
			break;
			
		case SEARCH_UP_OR_DOWN:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about search");
				sendSerialBroadCast(7, data);
			}
			break;
 
		case RESET_TO_SHIPOUT: 
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about factory out");
				sendSerialBroadCast(8, data);
			}	
			break;
		case RESET_TEST_SETTING:	
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about 3EH");
				sendSerialBroadCast(9, data);
			}	
			break;			
		case LISTEN_ONLY:   	
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about audio_alone");
				sendSerialBroadCast(10, data);
			}	
			break;
		case KU_K_SETTING:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about karaok");
				sendSerialBroadCast(11, data);
			}
			break;	
			
		case FACTORY_MODE:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about factory mode.");
				sendSerialBroadCast(1, data);
			}
			break;
			
		case AGING_MODE:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about aging mode.");
				sendSerialBroadCast(2, data);
			}
			break;
			
		case EEPROM_BUS: 
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about bus_off");
				sendSerialBroadCast(3, data);
			}
			break;
						
		case SELECT_DVB_C_CHANNEL:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about DVB_C");
				sendSerialBroadCast(12, data);
			}			
			break;
			
		case SELECT_DVB_T_CHANNEL:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about DVT_T");
				sendSerialBroadCast(13, data);
			}
			break; 		
			
		case SELECT_ATV_CHANNEL:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about atv source and channel");
				// The channel id is kept in the Tv only when a context exists, because this call
				// sits inside the null check together with the broadcast.
				tv_inst.ATVSaveCurrentChannelID(data);  // keep channel id for atv 
				sendSerialBroadCast(14, data);
			}
			break;			

		case SELECT_HDMI_SRC:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about hdmi source");
				sendSerialBroadCast(17, data);
			}
			break;			
			
		case SELECT_AV_SRC:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about av source");
				sendSerialBroadCast(15, data);
			}
			break;
			
		case SELECT_VGA_SRC:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about pc source");
				sendSerialBroadCast(18, data);
			}
			break;
			
		case SELECT_YUV_SRC:
			if(mContext != null){
				Log.d(TAG, "serial, ready to send broadcast to atv: about yuv source");
				sendSerialBroadCast(16, data);
			}
			break;

		// Unlike most cases, this one needs no context: the flag is saved straight through
		// TvCustomerAPI.
		case SINGLE_KEY_MODE:
			Log.i(TAG, "serial, ready to handle callback: about single_key");		
			// save factory single key flag
			TvCustomerAPI.SSMSaveFactorySingleKey(data);  
			break;
			
		// Commands not listed here are ignored silently.
		default:
			break;
		}

	}

	/**
	 * Requires a non-null mContext; each caller checks it first. The receiver gets the command
	 * code, the raw data, and the current listener id as extras.
	 */
	private void sendSerialBroadCast(int name, int data){
		Intent intent = new Intent("com.broadcast.tv.serialcmd");
		intent.putExtra("PDU_BCT_TV_SERIAL_COMMAND_NAME", name);
		intent.putExtra("PDU_BCT_TV_SERIAL_COMMAND_DATA", data);
		intent.putExtra("PDU_BCT_TV_LISTENER_ID", TvCustomerAPI.getCurrentListenerId());
		mContext.sendBroadcast(intent);
	}
}
