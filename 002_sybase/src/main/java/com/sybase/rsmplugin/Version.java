package com.sybase.rsmplugin;

import com.sybase.rsmplugin.util.Dbg;

/**
 * This class contains all the version information pertinent to the RSM plugin.
 * This class contains information on which version and build version the
 * plugin is currently using.
 */
public class Version {

    /**
     * The product name.
     */
    private static String NAME = "Replication Manager";
    private static String VERSION = "15.6";
    private static int VERSION_NR = 1560;
    private static int RSM_SCRIPT_REVISION = 1;
    private static String RELLVL = "P";
    private static String PLATFORM = "generic";
    private static String OSVER = "JDK 1.6.0.05";
    private static String CODELINE = "main";
    private static int BUILDNUMBER = 802;
    private static String PATCH = "";
    /**
     * Evaluated once at class load; with PATCH empty this yields "Build 802".
     */
    private static String BUILD = "Build " + BUILDNUMBER + PATCH;
    /**
     * Describes the running VM, not the build VM, because it is read from system properties when
     * the class loads.
     */
    private static String ARCH = "VM: " + System.getProperty("java.vendor") + " "
                        + System.getProperty("java.version");
    /**
     * Fixed at class load, so turning debugging on later does not change the reported level.
     */
    private static String BLDLVL = (Dbg.isOn() ? "Debug" : "Opt");
    private static String TIMESTAMP = "Fri Sep  3 15:23:57 MDT 2010";
    /**
     * Fields are slash-separated and the string starts with "/", so the product name can be
     * prefixed directly, e.g. "Replication Manager/15.6/P/generic/...".
     */
    private static String VERSION_STRING = "/" + VERSION + "/" + RELLVL + "/"
            + PLATFORM + "/" + OSVER + "/" + CODELINE + "/" + BUILD + "/" + ARCH
            + "/" + BLDLVL + "/" + TIMESTAMP;

    /**
     * Returns the current RSM name and version information (full).
     * 
     * @return The current RSM name and version information (full).
     */
    public static String getVersionString() {
        // A localized provider name takes precedence; the built-in NAME is only a fallback for a
        // null or empty resource value.
        String name = BundleManager.getString("RSMProviderRes", "PROVIDER_NAME");

        if (name == null || name.length() == 0) {
            name = NAME;
        }

        return name + VERSION_STRING;
    }

    /**
     * Returns the version number of the plugin.
     * 
     * @return The version number of the plugin.
     */
    public static int getVersionNumber() {
        return VERSION_NR;
    }

    /**
     * Returns current version of RS scripts.
     * 
     * @return current version of RS scripts.
     */
    public static int getScriptRevision() {
        return RSM_SCRIPT_REVISION;
    }

    /**
     * Gets the Version Number for display purposes.
     * 
     * @return The Version Number for display purposes.
     */
    public static String getDisplayVersionNumber() {
        return VERSION;
    }

    /**
     * Gets the Build Number for this build.
     * 
     * @return The Build Number for this build.
     */
    public static Number getBuildNumber() {
        return new Integer(BUILDNUMBER);
    }

    /**
     * Returns the current RSM version and build information.
     * 
     * @return the current RSM version and build information.
     */
    public static String getVersionBuildId() {
        // Space-separated short form, e.g. "15.6 P Build 802".
        return VERSION + " " + RELLVL + " " + BUILD;
    }

}
