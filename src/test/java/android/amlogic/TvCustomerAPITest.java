package android.amlogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.eltevio.api.MessgeListener;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TvCustomerAPITest {
    private static void set(String name, String value) { TvCustomerAPI.setConfig("CMD_CFG_TV_" + name, value); }
    private static String get(String name) { return TvCustomerAPI.getConfig("CMD_CFG_TV_" + name); }
    private static String get(String name, String value) { return TvCustomerAPI.getConfig("CMD_CFG_TV_" + name, value); }
    private static void roundTrip(String name, String value) { set(name, value); assertEquals(name, value, get(name)); }

    @Test public void pictureSettingsAndModeBacklight() {
        for (String[] c : new String[][] { {"BRIGHTNESS", "70"}, {"CONTRAST", "60"}, {"COLOR_TEMPERATURE", "2"}, {"DNR", "3"}, {"DISPLAY_MODE", "4"},
                {"LOCAL_DIMMING_DEMO", "1"}, {"LOCAL_DIMMING_DEMO", "0"}, {"MAGIC_PICTURE_III_COLOR_DEMO_MODE", "1"}, {"MAGIC_PICTURE_III_COLOR_DEMO_MODE", "0"} })
            roundTrip(c[0], c[1]);
        set("CUSTOMER_BACKLIGHT_VIVID", "90");
        roundTrip("PICTURE_MODE", "1");
        assertEquals("90", get("MANUAL_BACKLIGHT_ADJUST"));
    }

    @Test public void soundSettings() {
        for (String[] c : new String[][] { {"SOUND_MODE", "3"}, {"VOLUME", "35"}, {"BALANCE", "-10"}, {"AUDIO_MUTE", "1"}, {"AUDIO_MUTE", "0"},
                {"EQUALIZER", "1,2,3,4,5,6"}, {"EQUALIZER_1KHZ", "9"} })
            roundTrip(c[0], c[1]);
        assertEquals("1,2,9,4,5,6", get("EQUALIZER"));
    }

    @Test public void sourceSelectSetsInputTypeAndClearsTimingMessage() {
        MessgeListener.ParseSignalFormat("1920x1080,60Hz", ",");
        assertEquals("1920x1080 60Hz", get("TIMING_MESSAGE"));
        set("SOURCE_SELECT", "0");
        roundTrip("SOURCE_SELECT", "5");
        assertEquals("3", get("INPUT_SRC_TYPE"));
        assertEquals("", get("TIMING_MESSAGE"));
    }

    @Test public void atvChannelOnlyWhileTvRunsOnTheTvSource() {
        set("SOURCE_SELECT", "0");
        set("START", "");
        for (String[] c : new String[][] { {"CHANNEL_NO", "5"}, {"CHANNEL_SKIP", "1"}, {"COLOR_SYSTEM", "2"}, {"SOUND_SYSTEM", "3"}, {"BAND", "2"}, {"VOLUME_COMP", "7"} })
            roundTrip(c[0], c[1]);
        set("AUTO_SEARCH", "0");
        assertEquals("1", get("AUTO_SEARCH"));
        set("MANUAL_SEARCH", "1,0");
        assertEquals("0", get("MANUAL_SEARCH"));
        String freq = get("CHANNEL_FREQ").replace(',', '.');
        set("FINE_TUNE", "4");
        assertEquals("1", get("FINE_TUNE"));
        assertEquals(Double.parseDouble(freq) + 0.25, Double.parseDouble(get("CHANNEL_FREQ").replace(',', '.')), 1e-9);
        set("STOP", "");
        set("CHANNEL_NO", "9");
        assertEquals("5", get("CHANNEL_NO"));
    }

    @Test public void threeDModes() {
        for (String[] c : new String[][] { {"3D_MODE", "3"}, {"3D_DEPTH", "10"}, {"3D_LR_SWAP", "1"}, {"3D_TO_2D", "2"} })
            roundTrip(c[0], c[1]);
    }

    @Test public void whiteBalancePerColourTemperatureAndReset() {
        set("FACTORY_R_GAIN", "1,2,900");
        set("FACTORY_B_OFFSET", "1,2,-5");
        assertEquals("900", get("FACTORY_R_GAIN", "1,2"));
        assertEquals("-5", get("FACTORY_B_OFFSET", "1,2"));
        String warm = get("FACTORY_R_GAIN", "1,0");
        set("FACTORY_RESET_COLOR_TEMP", "");
        assertEquals(warm, get("FACTORY_R_GAIN", "1,2"));
    }

    @Test public void overscanPerSource() {
        set("SOURCE_SELECT", "0");
        set("FACTORY_OVERSCAN_H_SIZE", "12");
        set("SOURCE_SELECT", "5");
        roundTrip("FACTORY_OVERSCAN_H_SIZE", "20");
        roundTrip("FACTORY_OVERSCAN_V_POSITION", "3");
        set("SOURCE_SELECT", "0");
        assertEquals("12", get("FACTORY_OVERSCAN_H_SIZE"));
    }

    @Test public void eepromBytesAndCustomerData() {
        set("FACTORY_EEPROM_SINGLE_BYTE_WRITE", "100,171");
        assertEquals("171", get("FACTORY_EEPROM_SINGLE_BYTE_READ", "100"));
        set("FACTORY_EEPROM_MULTI_BYTE_WRITE", "16,2,7,9");
        set("FACTORY_EEPROM_MULTI_BYTE_WRITE", "16");
        assertEquals("7,9", get("FACTORY_EEPROM_MULTI_BYTE_READ", "16,2"));
        roundTrip("FACTORY_BACKLIGHT_DIM", "33");
        roundTrip("FACTORY_SINGLE_KEY", "1");
        int at = TvCustomerAPI.getTvInst().SSMGetCustomerDataStart() + TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_BACKLIGHT_DIM.ordinal();
        assertEquals("33", get("FACTORY_EEPROM_SINGLE_BYTE_READ", String.valueOf(at)));
        assertEquals(-1, TvCustomerAPI.SSMWriteCustomerDataOneByte(256, 1));
    }

    @Test public void factoryIdentityAndSwitches() {
        roundTrip("FACTORY_MACADDR", "00:1A:2B:3C:4D:5E");
        set("FACTORY_BAR_CODE", "ABC-123");
        assertEquals(String.format("%-32s", "ABC-123"), get("FACTORY_BAR_CODE"));
        roundTrip("FACTORY_TEST_PATTERN", "3");
        roundTrip("CHILD_LOCK", "1");
        roundTrip("CHILD_LOCK", "0");
        roundTrip("FACTORY_PANEL_TYPE", "4");
        assertEquals("1", get("FACTORY_LOCALDIMMING_SWITCH"));
        roundTrip("FACTORY_PANEL_TYPE", "1");
        assertEquals("0", get("FACTORY_LOCALDIMMING_SWITCH"));
        roundTrip("FACTORY_SERIAL_COM_SWITCH", "1");
        roundTrip("FACTORY_CONSOLE_SWITH", "1");
        roundTrip("FACTORY_UART_MODE", "1");
        assertEquals("0", get("FACTORY_CONSOLE_SWITH"));
    }

    @Test public void agingModeOnAndOff() {
        roundTrip("FACTORY_AGINGMODE", "1");
        assertEquals("4", get("FACTORY_TEST_PATTERN"));
        roundTrip("FACTORY_AGINGMODE", "0");
        assertEquals("3", get("FACTORY_TEST_PATTERN"));
        assertEquals("75", get("VOLUME"));
    }

    @Test public void autoUpgradeSwitchPerProduct() {
        roundTrip("FACTORY_ADVANCE_UBOOTSWITCH", "1");
        roundTrip("FACTORY_ADVANCE_UBOOTSWITCH", "0");
        Tv tv = TvCustomerAPI.getTvInst();
        tv.MiscPropertySet("ro.product.name", "h01ref");
        roundTrip("FACTORY_ADVANCE_UBOOTSWITCH", "1");
        assertEquals("on", tv.MiscPropertyGet("ubootenv.var.bootfusb", ""));
        tv.MiscPropertySet("ro.product.name", "");
    }

    @Test public void factoryResetRestoresDefaults() {
        set("SOURCE_SELECT", "0");
        set("BRIGHTNESS", "80");
        set("VOLUME", "60");
        set("BASS", "10");
        set("FACTORY_ADVANCE_UBOOTSWITCH", "1");
        set("FACTORY_RESET", "");
        assertEquals("50", get("BRIGHTNESS"));
        assertEquals("20", get("VOLUME"));
        assertEquals("50", get("BASS"));
        assertEquals("0", get("FACTORY_ADVANCE_UBOOTSWITCH"));
    }

    @Test public void serialCommandsBecomeBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        TvCustomerAPI.setContext(app);
        Tv tv = TvCustomerAPI.getTvInst();
        tv.serialCmdListener.onSerialCmdProcess(Tv.CmdMsg.FACTORY_MODE, 0);
        tv.serialCmdListener.onSerialCmdProcess(Tv.CmdMsg.SELECT_ATV_CHANNEL, 7);
        tv.serialCmdListener.onSerialCmdProcess(Tv.CmdMsg.MUTE_ON_OFF, 0);
        tv.ATVStartChannelAutoSearch();
        tv.serialCmdListener.onSerialCmdProcess(Tv.CmdMsg.AGING_MODE, 1);
        tv.ATVStopChannelAutoSearch();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(3, sent.size());
        assertEquals("com.broadcast.tv.serialcmd", sent.get(0).getAction());
        assertEquals(1, sent.get(0).getIntExtra("PDU_BCT_TV_SERIAL_COMMAND_NAME", -1));
        assertEquals(0, sent.get(0).getIntExtra("PDU_BCT_TV_SERIAL_COMMAND_DATA", -1));
        assertEquals(TvCustomerAPI.getCurrentListenerId(), sent.get(0).getStringExtra("PDU_BCT_TV_LISTENER_ID"));
        assertEquals(14, sent.get(1).getIntExtra("PDU_BCT_TV_SERIAL_COMMAND_NAME", -1));
        assertEquals(7, tv.ATVReadCurrentChannelID());
        assertEquals("com.obbetia.hotkeys.mute", sent.get(2).getAction());
        assertEquals("1", get("AUDIO_MUTE"));
    }

    @Test public void adcCalibrationBecomesBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        TvCustomerAPI.setContext(app);
        int counter = TvCustomerAPI.SSMReadCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_COUNTER.ordinal());
        TvCustomerAPI.getTvInst().adcCalibrationListener.onAdcCalibrationChange(1);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.broadcast.tv.adccalibration.status", sent.getAction());
        assertEquals("1", sent.getStringExtra("PDU_BCT_TV_ADC_CALIBRATION_STATUS"));
        assertEquals("85", get("FACTORY_ADC_STATUS"));
        assertEquals((counter + 1) & 0xFF, TvCustomerAPI.SSMReadCustomerDataOneByte(TvCustomerAPI.CUSTOM_DATA_INFO.CC_FAC_ADC_COUNTER.ordinal()));
        TvCustomerAPI.getTvInst().adcCalibrationListener.onAdcCalibrationChange(0);
        assertEquals("2", get("FACTORY_ADC_STATUS"));
    }

    @Test public void installLocationWithoutAContext() {
        TvCustomerAPI.setContext(null);
        roundTrip("APP_INSTALL_LOCATION", "1");
    }

    @Test public void unknownNamesAnswerNothing() {
        assertEquals(0, TvCustomerAPI.setConfig("CMD_CFG_UNKNOWN", "1"));
        assertEquals("", TvCustomerAPI.getConfig("CMD_CFG_UNKNOWN"));
        assertEquals("", TvCustomerAPI.getConfig("CMD_CFG_UNKNOWN", "1"));
        assertEquals("", TvCustomerAPI.getConfig("CMD_CFG_UNKNOWN", "1", "2"));
    }
}
