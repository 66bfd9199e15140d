/*
 * Loads a video URL sniffer plugin from a jar in the configured plugin directory and forwards each
 * public call to it. getInstance creates the singleton controller on first use. The loaded plugin
 * sits in a static field shared by all callers. The forwarding methods assume that field is set,
 * so they should only be called on an instance that getInstance returned.
 */
package com.obbetia.webservice.sniffer.plugin;

import android.content.Context;
import android.util.Log;

import com.obbetia.config.SkyGeneralConfig;
import com.obbetia.utils.SkyPlugIn;

import dalvik.system.DexClassLoader;

import java.io.File;

public class VideoURLSnifferPluginControl {
    private static final String TAG = "dev << VideoURLSnifferPluginControl";

    private static VideoURLSnifferPluginControl mController = null;
    private static IVideoURLSnifferPlugin mPlugin = null;

    private static final String PLUGIN_NAME = "VideoUrlSnifferPlugin";
    private static final String PLUGIN_CLASS ="com.obbetia.url.resolver.plugin.VideoURLSnifferPluginCtl";

    /**
     * Returns true only when the plugin directory exists and the class is loaded and instantiated.
     * Any exception on the way, such as a missing jar, an unknown class, or a class that does not
     * implement IVideoURLSnifferPlugin, is logged and becomes false.
     */
    private boolean createPlugin(Context context) {
        try {
            Log.d(TAG, TAG + "loading... plugin");

            String filePath = SkyGeneralConfig.getConfig("PLUGIN_DIR");

            File pathfile = new File(filePath);
            if (!pathfile.exists() || !pathfile.isDirectory()) {
                Log.d(TAG, "plugin dir " + filePath + "does not exist or not a directory.");
                return false;
            }

            // load the plugin class from the jar in the plugin directory
            String pluginFile = filePath + File.separator + PLUGIN_NAME + ".jar";
            // The arguments are the jar path, TEMP_DIR as the output directory for optimized dex
            // files, PLUGIN_DIR as the native library search path, and the app's class loader as
            // parent so that the plugin resolves this interface to the same class.
            DexClassLoader dcl = new DexClassLoader(pluginFile,
                    SkyGeneralConfig.getConfig("TEMP_DIR"),
                    SkyGeneralConfig.getConfig("PLUGIN_DIR"),
                    context.getClassLoader());

            // newInstance requires the plugin class to have an accessible no-argument constructor.
            Class dcz = dcl.loadClass(PLUGIN_CLASS);
            mPlugin = (IVideoURLSnifferPlugin) dcz.newInstance();
            if (null == mPlugin) {
                Log.d(TAG, TAG + "load controller failed!!!");
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "load tvcontroller exception!!");
            Log.d(TAG, TAG + "load tvcontroller exception!!");
            return false;
        }
        Log.d(TAG, TAG + "loaded  compress plugin");
        return true;
    }

    public static VideoURLSnifferPluginControl getInstance(Context context) {
        if (null == mController) {
            mController = new VideoURLSnifferPluginControl();
            // On a failed load the field is reset, so this call returns null and the next call
            // tries loading again.
            if(!mController.createPlugin(context)) {
                mController = null;
            }
        }

        return mController;
    }

    public String getName() {
        return mPlugin.getName();
    }

    public int getVersion() {
        return mPlugin.getVersion();
    }

    public String getProducer() {
        return mPlugin.getProducer();
    }

    public String getCompatible() {
        return mPlugin.getCompatible();
    }

    public String getCategorie() {
        return mPlugin.getCategorie();
    }

    public boolean isCompatible(String TVmodel) {
        return mPlugin.isCompatible(TVmodel);
    }

    public VideoURLResult getVideoURLResult(String url) {
        return mPlugin.getVideoURLResult(url);
    }

    /**
     * Contract the loaded class must meet: the SkyPlugIn metadata methods that the getters above
     * forward to, plus the lookup that turns a url into a VideoURLResult.
     */
    public interface IVideoURLSnifferPlugin extends SkyPlugIn {
        VideoURLResult getVideoURLResult(String url);
    }

}
