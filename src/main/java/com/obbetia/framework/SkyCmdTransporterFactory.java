/*
 * Always returns a SkyCmdTransporterCombined, so callers only see the abstract type.
 */
package com.obbetia.framework;

public class SkyCmdTransporterFactory {
    public static SkyCmdTransporter createTransporter(int id) {
        return new SkyCmdTransporterCombined(id);
    }
}
