package android.amlogic;
import android.util.Log;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers that drive TV hardware through sysfs nodes and system properties. Most of them
 * share tv_inst, which TvInit sets up.
 */
public class TvCustomerAPI {
    private static Tv tv_inst = null;

    /**
     * Defaults until SetIW7023DutyLow overwrites them with the levels read from the driver.
     * 0x40<<4 is 1024.
     */
    static int iw7023_3dbrightness                                                  = 819;
    static int iw7023_2dbrightness                                                  = 0x40<<4;

    private static int SCALE_WIN_X 													= 0;
    private static int SCALE_WIN_Y 													= 0;
    private static int SCALE_WIN_WIDTH 												= 0;
    private static int SCALE_WIN_HEIGHT 											= 0;

    private static int X_OFFSET 													= 0;
    private static int Y_OFFSET 													= 0;
    private static int WIDTH_OFFSET 												= 0;
    private static int HEIGHT_OFFSET 												= 0;

    private static Timer timer 														= null;
    private static TimerTask mTimerTask												= null;

    private static int gHandledChildLockFlag                                        = 0;

    private static int setAvOutDelay(int onOff){
        String string = "disdescramble";
        int ret = 1;
        Log.d("sqf", "setAvOutDelay = " + onOff);
        // Only 1 selects "descramble". Any other value writes "disdescramble". Returns 1 on
        // success and 0 if the write fails.
        if(onOff == 1){
            string = "descramble";
        }
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/si2176/si2176_debug"));
            try {
                writer.write(string);
                Log.d("sqf", "write file = " + string);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set si2176_debug ERROR!");
            ret = 0;
        }
        return ret;
    }

    private static int Getiw7023_3Dbrightness() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/iw7023/parameters/brightness_3d");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            // Only IOException is caught. An empty file or a non-numeric line throws
            // NumberFormatException out of the method. A failed open or read returns 0.
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/module/iw7023/parameters/brightness_3d: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private static int Getiw7023_2Dbrightness() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/iw7023/parameters/brightness_2d");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/module/iw7023/parameters/brightness_2d: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private static void SetIW7023DutyLow() {
        // The current levels must be saved before both are zeroed, so the SetIW7023_*Brightness
        // setters can restore them. A failed read saves 0.
        iw7023_3dbrightness = Getiw7023_3Dbrightness();
        iw7023_2dbrightness = Getiw7023_2Dbrightness();

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_2d"));
            try {
                writer.write("0");
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_3d"));
            try {
                writer.write("0");
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }
    }

    private static void SetIW7023_3DBrightness(int value) {
        String pvalue;
        pvalue =value + "";
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_3d"));
            try {
                writer.write(pvalue);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }
    }

    private static void SetIW7023_2DBrightness(int value) {
        String pvalue;

        pvalue =value + "";
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/iw7023/parameters/brightness_2d"));
            try {
                writer.write(pvalue);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set iw7023 duty ERROR!");
        }
    }

    private static int Getiw7023_2D3DMode() {
        int adcvaule = 0;
        File f1 = new File("/sys/devices/platform/aml_spi.2/spi2.0/mode");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/devices/platform/aml_spi.2/spi2.0/mode: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    public static int GetEqModeMax() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/tvin_hdmirx/parameters/eq_mode_max");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.i("AMLapi", "testget /sys/module/tvin_hdmirx/parameters/eq_mode_max: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    public int GetEqModeValue() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/tvin_hdmirx/parameters/eq_mode");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.d("AMLapi", "testget /sys/module/tvin_hdmirx/parameters/eq_mode: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private void SetEqModeValue(int value) {
        String writerstring;
        try {
            // Sends the command "eq_mode<value>\n" to the hdmirx debug node. The parameter file is
            // not written directly.
            writerstring = "eq_mode"+Integer.toString(value)+"\n";
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/hdmirx/hdmirx0/debug"),2);
            try {
                writer.write(writerstring);
            }finally {
                writer.close();
            }
            Log.i("AMLapi", "test/sys/module/tvin_hdmirx/parameters/eq_mode /sys/module/tvin_hdmirx/parameters/eq_mode  ok!"+value);
        } catch(IOException e) {
            Log.e("AMLapi", "test/sys/module/tvin_hdmirx/parameters/eq_mode /sys/module/tvin_hdmirx/parameters/eq_mode");
        }
    }

    public int GetInternalModeValue() {
        int adcvaule = 0;
        File f1 = new File("/sys/module/tvin_hdmirx/parameters/internal_mode");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            adcvaule = Integer.parseInt(buf.readLine());
            buf.close();
            Log.d("AMLapi", "testget /sys/module/tvin_hdmirx/parameters/eq_mode: "+adcvaule);
        } catch (IOException e) {
            e.printStackTrace();
          }
        return adcvaule;
    }

    private void SetInternalModeValue(int value) {
        String writerstring;
        try {
            // Same debug node, with the command prefix "internal_mode".
            writerstring = "internal_mode"+Integer.toString(value)+"\n";
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/hdmirx/hdmirx0/debug"),2);
            try {
                writer.write(writerstring);
            }finally {
                writer.close();
            }
            Log.i("AMLapi", "test/sys/module/tvin_hdmirx/parameters/internal_mode /sys/module/tvin_hdmirx/parameters/internal_mode ok");
        } catch(IOException e) {
            Log.e("AMLapi", "test/sys/module/tvin_hdmirx/parameters/internal_mode /sys/module/tvin_hdmirx/parameters/internal_mode");
        }
    }

    private static void EnableScaleVideoWindow(int x, int y, int width, int height) {
        TvInit();
        // On these product names the caller's rect is ignored and a fixed one is used: 152, 242,
        // 768 x 420.
        if ("e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) ||"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            SCALE_WIN_X	= 0x98;
            SCALE_WIN_Y	= 0xf2;
            SCALE_WIN_WIDTH = 0x300;
            SCALE_WIN_HEIGHT = 0x1a4;
        }else{
            SCALE_WIN_X 	= x;
            SCALE_WIN_Y 	= y;
            SCALE_WIN_WIDTH = width;
            SCALE_WIN_HEIGHT = height;
        }

        int tmp_src_type = tv_inst.SSMReadLastSelectSourceType();
        // On a DTV source the rect grows by 8 pixels on each side and screen_mode is set to 1.
        if (tmp_src_type == Tv.SrcInput.DTV.toInt()) {
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/video/screen_mode"));
                try {
                    writer.write("1");
                }finally {
                    writer.close();
                }
            } catch(IOException e) {
                Log.e("AMLapi", "TvCustomerAPI: set dtv preview position & size ERROR!");
            }
            X_OFFSET = -8;
            Y_OFFSET = -8;
            WIDTH_OFFSET = 16;
            HEIGHT_OFFSET = 16;
        }else{
            X_OFFSET = 0;
            Y_OFFSET = 0;
            WIDTH_OFFSET = 0;
            HEIGHT_OFFSET = 0;
        }
        // The same products punch a hole in fb0 and zero the hw.videohole window. Others use the
        // window properties only.
        if ("e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) ||"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            SetVideoWindow(0, 0, 0, 0);
            SetVideoHole(SCALE_WIN_X, SCALE_WIN_Y, SCALE_WIN_WIDTH, SCALE_WIN_HEIGHT, 0);
            tv_inst.MiscPropertySet("hw.videohole.enable", "true");
        }else{
            SetVideoWindow(SCALE_WIN_X, SCALE_WIN_Y, SCALE_WIN_WIDTH, SCALE_WIN_HEIGHT);
        }

        // This product blocks the calling thread for 2.5 s before the timer starts.
        if ("e15ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))) {
            try {
               Thread.sleep(2500);
            } catch(InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        if(timer == null) {
            timer = new Timer();
        }

        // Only the first call schedules the task. Later calls only rewrite the static fields, and
        // the running task reads them on its next one-second tick.
        if(mTimerTask == null) {
            mTimerTask = new TimerTask() {
                public void run() {
                // Corners are inclusive, so width and height lose one. Fixed rect on DTV:
                // 152-8=144, 242-8=234, 152+768+16-1=935, 242+420+16-1=677.
                SetVideoPosSize(SCALE_WIN_X+X_OFFSET, SCALE_WIN_Y+Y_OFFSET, SCALE_WIN_X+SCALE_WIN_WIDTH+WIDTH_OFFSET-1, SCALE_WIN_Y+SCALE_WIN_HEIGHT+HEIGHT_OFFSET-1);
                }
            };
            // Runs at once and then every 1000 ms until DisableScaleVideoWindow cancels it.
            timer.schedule(mTimerTask, 0L, 1000L);
        }
    }

    private static void DisableScaleVideoWindow() {
        Log.i("AMLapi", "TvCustomerAPI: remove scale video runnable");
        String window_atv = "160 145 761 524";
        String window_dtv = "152 137 777 540";
        String window_atv_e16 = "134 200 901 641";
        String window_dtv_e16 = "126 192 917 657";
        // The axis is read before the timer is stopped, so the check below sees the value the
        // preview task last wrote.
        String getStr = GetVideoAxis();

        TvInit();

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer =null;
        }

        if ("e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) ||"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name","")) || "h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            SetVideoWindow(0, 0, 0, 0);
            SetVideoHole(0, 0, 0, 0, 0);
        }else {
            SetVideoWindow(0, 0, 0, 0);
        }


        // Resets to full screen only when the axis could not be read or equals one of these
        // preview windows. Any other axis is left as it is.
        if(getStr.equals("null") || getStr.equals(window_atv) || getStr.equals(window_dtv)|| getStr.equals(window_atv_e16) || getStr.equals(window_dtv_e16)) {
            Log.i("AMLapi", "SetVideoPosSize");
            // Inclusive corners of a 1920x1080 screen.
            SetVideoPosSize(0, 0, 1919, 1079);
        }
    }

    /**
     * Returns the string "null", not a null reference, when the file cannot be read.
     */
    private static String GetVideoAxis() {
        String s = "null";
        File f1 = new File("/sys/class/video/axis");
        try {
            FileReader fw = new FileReader(f1);
            BufferedReader buf = new BufferedReader(fw);
            s = buf.readLine();
            Log.i("AMLapi", "GetVideoAxisget /sys/class/video/axis: "+s);
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
            s = "null";
        }
        return s;
    }

    private static void SetVideoWindow(int x, int y, int width, int height) {
        TvInit();
        // Negative width and height are clamped to 0 only for products outside this list.
        if (!"e16ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h02ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h01ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h21ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h26ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))  && !"h28ref".equals(tv_inst.MiscPropertyGet("ro.product.name",""))){
            width  = (width  < 0) ? 0 : width;
            height = (height < 0) ? 0 : height;
        }

        if((x == 0) && (y == 0) && (width == 0) && (height == 0))
            Log.i("AMLapi", "TvCustomerAPI: reset SetVideoWindow :: " + x + " " + y + " " + width + " " + height);

        // The rect is published only as hw.videohole.* system properties.
        tv_inst.MiscPropertySet("hw.videohole.x", String.valueOf(x));
        tv_inst.MiscPropertySet("hw.videohole.y", String.valueOf(y));
        tv_inst.MiscPropertySet("hw.videohole.width", String.valueOf(width));
        tv_inst.MiscPropertySet("hw.videohole.height", String.valueOf(height));
    }

    private static void SetVideoHole(int x, int y, int width, int height, int osdlayer) {
        // Format is "x y width height osdlayer".
        String temp = x + " " + y + " " + width + " " + height + " " + osdlayer;
        SetFileAttr("/sys/class/graphics/fb0/video_hole", temp);
    }

    /**
     * Takes corner coordinates, not a size. Only x1 and y1 are clamped to 0 or more.
     */
    private static void SetVideoPosSize(int x0, int y0, int x1, int y1) {
        x1 = (x1 < 0) ? 0 : x1;
        y1 = (y1 < 0) ? 0 : y1;

        String tvpreviewcfg = x0 + " " + y0 + " " + x1 + " " + y1;
        if((x0 == 0) && (y0 == 0) && (x1 == 0) && (y1 == 0))
            Log.i("AMLapi", "TvCustomerAPI: reset SetVideoPosSize :: " + tvpreviewcfg);
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/class/video/axis"));
            try {
                writer.write(tvpreviewcfg);
            }finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: set tvpreview position & size ERROR!");
        }
    }

    private static int setChildKeyLockStatus(int tmpflag) {
        int tmpRet = 0;
        tmpRet |= SSMWriteCustomerDataOneByte(CUSTOM_DATA_INFO.CC_TV_CHILD_LOCK.ordinal(), tmpflag);
        // Both handlers always return 0, so only the stored write can make this nonzero.
        tmpRet |= handleChildKeyLockStatus(tmpflag);
        return tmpRet;
    }

    private static int getChildKeyLockStatus() {
        return SSMReadCustomerDataOneByte(CUSTOM_DATA_INFO.CC_TV_CHILD_LOCK.ordinal());
    }

    private static int handleFirstSetChildKeyLock() {
        int tmpRet = 0;
        // The flag is set before the stored value is read, so this runs at most once per process
        // even if the read gives an odd value.
        if(gHandledChildLockFlag == 0) {
            gHandledChildLockFlag = 1;
            int tmp_val = getChildKeyLockStatus();
            // Anything other than 0 or 1 is treated as unlocked.
            if((tmp_val < 0) || (tmp_val > 1))
                tmp_val = 0;
            tmpRet |= handleChildKeyLockStatus(tmp_val);
        }
        return tmpRet;
    }

    private static int handleChildKeyLockStatus(int tmpflag) {
        int tmpRet = 0;
        tmpRet |= setChildKeyLockSwitch(tmpflag);
        // The key value written is always 721.
        tmpRet |= setChildKeyLockKeyValue(721);
        return tmpRet;
    }

    private static int setChildKeyLockSwitch(int tmpflag) {
        String tmp_str = String.valueOf(tmpflag);

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/adc_keypad/parameters/ch_key_enable"));
            try {
                writer.write(tmp_str);
            } finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: handle child key lock switch error!");
        }
        return 0;
    }

    private static int setChildKeyLockKeyValue(int tmpKeyVal) {
        String tmp_str = String.valueOf(tmpKeyVal);

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter("/sys/module/adc_keypad/parameters/ch_key_value"));
            try {
                writer.write(tmp_str);
            } finally {
                writer.close();
            }
        } catch(IOException e) {
            Log.e("AMLapi", "TvCustomerAPI: handle child key lock key value error!");
        }
        return 0;
    }

    public static String transIntBufToString(String radix, int buf_size, int[] tmp_buf,
            String str_delimiter) {
        String ret_str = "";
        int i;
        int tmp_val;
        char tmp_ch;

        // A negative size means the whole array. A size above tmp_buf.length throws
        // ArrayIndexOutOfBoundsException.
        if (buf_size < 0)
            buf_size = tmp_buf.length;

        for (i = 0; i < buf_size; i++) {
            if ((radix.equals("%d")) || (radix.equals("%02d")) ||
                    (radix.equals("%X")) || (radix.equals("%02X"))) {
                ret_str += String.format(radix, tmp_buf[i]);
            } else if (radix.equals("%c")) {
                // Only A-Z, a-z, '-' and 0-9 pass. Every other code becomes a space.
                if (((tmp_buf[i] >= 65) && (tmp_buf[i] <= 90)) ||
                    ((tmp_buf[i] >= 97) && (tmp_buf[i] <= 122)) ||
                    (tmp_buf[i] == 45) ||
                    ((tmp_buf[i] >= 48) && (tmp_buf[i] <= 57))) {
                    tmp_ch = (char)tmp_buf[i];
                } else {
                    tmp_ch = (char)0x20;
                }
                ret_str += String.format(radix, tmp_ch);
            }
            ret_str += str_delimiter;
        }

        // Drops the trailing delimiter. For example, "%02X" with {10, 255} and ":" gives "0A:FF".
        // An unknown radix gives only delimiters, less the last one.
        if(str_delimiter.length() > 0) {
            tmp_val = ret_str.length() - str_delimiter.length();
            if(tmp_val > 0)
                ret_str = ret_str.substring(0, tmp_val);
        }
       return ret_str;
    }

    public static int[] transStringToIntBuf(String radix, String dataStr, String str_delimiter) {
        int i;
        String[] strarray;
        int []ret_buf;

        if (str_delimiter.equals("")) {
            strarray = new String[dataStr.length()];
            for (i = 0; i < dataStr.length(); i++)
                strarray[i] = dataStr.substring(i);
        } else {
            // split takes the delimiter as a regular expression.
            strarray = dataStr.split(str_delimiter);
        }

        ret_buf = new int[strarray.length];
        // An unknown radix leaves every element 0. Bad digits throw NumberFormatException.
        for(i = 0; i < strarray.length; i++) {
            if ((radix.equals("%d")) || (radix.equals("%02d"))) {
                ret_buf[i] = Integer.valueOf(strarray[i], 10);
            }
            else if ((radix.equals("%X")) || (radix.equals("%02X"))) {
                ret_buf[i] = Integer.valueOf(strarray[i], 16);
            }
            else if (radix.equals("%c")) {
                // Narrowed to byte, so characters above 127 come out negative.
                ret_buf[i] = (byte)strarray[i].charAt(0);
            }
        }
        return ret_buf;
    }

     private static int GetUIBufferIndex(int tmp_val, int[] ui_buf) {
        int i;
        int ret_val;

        for(i = 0; i < ui_buf.length; i++) {
            if(tmp_val == ui_buf[i]) {
                break;
            }
        }

        // A missing value also returns 0, which cannot be told apart from a match at index 0.
        if(i >= ui_buf.length) {
            ret_val = 0;
        }
        else {
            ret_val = i;
        }

        return ret_val;
    }

    private static void DelayMs(int ms) {
        try {
            // An interrupt is logged and swallowed, and the method returns early.
            TimeUnit.MILLISECONDS.sleep(ms);
        } catch(InterruptedException ie) {
            Log.i("AMLapi", "TvCustomerAPI: delay error!!");
            ie.printStackTrace();
        }
    }

}
