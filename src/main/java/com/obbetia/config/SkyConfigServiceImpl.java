package com.obbetia.config;

import com.obbetia.framework.SkyData;
import com.obbetia.plugin.Modual;
import com.obbetia.plugin.Platform;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyXmlHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The TV's config service: serves the config definitions of CONFIG_FILE through a plugin
 * Platform, one Modual per <set>. A definition gives the type, the current value and, by type,
 * min/max/step or the enum values ('|' separated). A value set is kept, so the next get returns
 * it. A definition that follows another config (follow="NAME", e.g. a white-balance gain that
 * follows the colour temperature) keeps one value per value of that config. setConfig answers 1
 * (set), 2 (set, and configs follow this one: the page must be read again), 0 (value refused:
 * outside the range, not one of the enum values, an empty input value, or an info config) or -1
 * (unknown name).
 */
public class SkyConfigServiceImpl {
    public static final String CONFIG_FILE = SkyGeneralConfig.SKY_DIR + "/config/sky_configs.xml";

    private final ConfigPlatform platform = new ConfigPlatform();

    public SkyConfigServiceImpl() {
        if (!new File(CONFIG_FILE).exists()) {
            return;
        }
        NodeList sets = SkyXmlHelper.createDocFromFile(CONFIG_FILE).getElementsByTagName("set");
        Map<String, ConfigFunction> functions = new HashMap<String, ConfigFunction>();
        for (int i = 0; i < sets.getLength(); i++) {
            Element set = (Element) sets.item(i);
            ConfigSet modual = new ConfigSet(set.getAttribute("name"));
            NodeList configs = set.getElementsByTagName("config");
            for (int j = 0; j < configs.getLength(); j++) {
                Element def = (Element) configs.item(j);
                ConfigFunction function = new ConfigFunction(def);
                functions.put(def.getAttribute("name"), function);
                modual.regFunction(def.getAttribute("name"), function);
            }
            platform.add(modual);
        }
        for (ConfigFunction function : functions.values()) {
            function.leader = functions.get(function.follow);
            if (function.leader != null) {
                function.leader.led = true;
            }
        }
    }

    public String getConfig(String name) {
        return platform.getConfig(name);
    }

    public int setConfig(String name, SkyData value) {
        return platform.setConfig(name, value);
    }

    public List<String> getConfigNames(String configSet) {
        return platform.getConfigNames(configSet);
    }

    private static class ConfigPlatform extends Platform {
        ConfigPlatform() {
            super("default", "platform", SkyContext.context);
        }

        @Override
        public void init() {
        }

        void add(Modual modual) {
            regModual(modual);
        }
    }

    private static class ConfigSet extends Modual {
        ConfigSet(String name) {
            super(SkyContext.context);
            setType(name);
        }

        @Override
        public void init() {
        }
    }

    private static class ConfigFunction extends Modual.ModualFunction {
        private final String type;
        private final String min;
        private final String max;
        private final String step;
        private final String[] enums;
        private final String follow;
        private volatile String current;
        /** The config this one follows, with this one's values by the leader's value. */
        private ConfigFunction leader;
        private final Map<String, String> byLeader = new ConcurrentHashMap<String, String>();
        private boolean led;

        ConfigFunction(Element def) {
            type = def.getAttribute("type");
            min = def.getAttribute("min");
            max = def.getAttribute("max");
            step = def.getAttribute("step");
            enums = def.getAttribute("enum").split("\\|");
            current = def.getAttribute("current");
            follow = def.getAttribute("follow");
        }

        private String current() {
            String value = leader == null ? null : byLeader.get(leader.current());
            return value != null ? value : current;
        }

        @Override
        public SkyData getConfig() {
            SkyData data = new SkyData();
            data.add("type", type);
            data.add("current", current());
            if (SkyConfigType.SKY_CONFIG_RANGE.name().equals(type)) {
                data.add("min", min);
                data.add("max", max);
                if (!step.equals("")) {
                    data.add("step", step);
                }
            } else if (SkyConfigType.SKY_CONFIG_ENUM.name().equals(type)) {
                data.add("enumCount", enums.length);
                for (int i = 0; i < enums.length; i++) {
                    data.add("enum" + i, enums[i]);
                }
            }
            return data;
        }

        @Override
        public int setConfig(SkyData data) {
            String value = data.getString("CURRENTVAL");
            if (value == null || SkyConfigType.SKY_CONFIG_INFO.name().equals(type)
                    || (SkyConfigType.SKY_CONFIG_INPUT_VALUE.name().equals(type) && value.isEmpty())) {
                return 0;
            }
            if (SkyConfigType.SKY_CONFIG_RANGE.name().equals(type)) {
                try {
                    int v = Integer.parseInt(value.trim());
                    if (v < Integer.parseInt(min) || v > Integer.parseInt(max)) {
                        return 0;
                    }
                    value = String.valueOf(v);
                } catch (NumberFormatException e) {
                    return 0;
                }
            } else if (SkyConfigType.SKY_CONFIG_ENUM.name().equals(type)
                    && !Arrays.asList(enums).contains(value)) {
                return 0;
            }
            if (leader == null) {
                current = value;
            } else {
                byLeader.put(leader.current(), value);
            }
            return led ? 2 : 1;
        }
    }
}
