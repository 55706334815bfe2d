package com.sybase.rsmplugin.util;

import java.io.File;

/**
 * Access to the environment the plugin runs in: environment variables, the Sybase installation
 * directory (SYBASE) and the directory holding the plugin's SQL scripts.
 */
public class RMEnv
{
    /**
     * System property naming the scripts directory; when set it wins over the default.
     */
    public static final String RM_SCRIPTS_DIR_PROPERTY = "rm.scripts.dir";

    /**
     * The Sybase directory as last read by setSybaseDir; null if SYBASE is not set.
     */
    private static String _sybaseDir = null;

    /**
     * Not instantiable, all functionality is static.
     */
    private RMEnv()
    {
    }

    /**
     * Returns the value of an environment variable.
     *
     * @param name
     *            the variable name, e.g. "CLASSPATH"
     * @return the value, or null if the variable is not set
     */
    public static String getEnvVariable(String name)
    {
        // The name must be neither null nor empty.
        Dbg.wassert(name != null && name.length() > 0, "Null or empty environment variable name.");

        String value = null;
        try
        {
            // Where a security manager forbids the read, the failure is traced and the variable
            // counts as not set.
            value = System.getenv(name);
        }
        catch (SecurityException e)
        {
            Dbg.trace(Dbg.TRC_INFRA, "Unable to read environment variable " + name + ": " + e);
        }
        return value;
    }

    /**
     * Reads the Sybase installation directory from the SYBASE environment variable again, so a
     * later getSybaseDir returns the current value.
     */
    public static void setSybaseDir()
    {
        String dir = getEnvVariable("SYBASE");

        // An empty value counts as not set.
        if (dir != null && dir.trim().length() == 0)
        {
            dir = null;
        }
        _sybaseDir = dir;
    }

    /**
     * Returns the Sybase installation directory (the SYBASE environment variable), reading it on
     * first use.
     *
     * @return the directory, or null if SYBASE is not set
     */
    public static String getSybaseDir()
    {
        // Null also stands for "not set", so while SYBASE is unset every call reads the
        // environment again.
        if (_sybaseDir == null)
        {
            setSybaseDir();
        }
        return _sybaseDir;
    }

    /**
     * Returns the directory holding the plugin's SQL scripts (RSSD procedures, route upgrade
     * rules). Callers append the script file name with new File(dir, name), so the result carries
     * no trailing separator.
     * <p>
     * The system property rm.scripts.dir names it when set. Otherwise it is the "scripts"
     * directory under the installation directory, which is SYBROOT, or SYBASE when SYBROOT is
     * not set.
     *
     * @return the directory, or null when neither the property nor SYBROOT/SYBASE is set
     */
    public static String getRMScriptsDir()
    {
        String dir = null;
        try
        {
            dir = System.getProperty(RM_SCRIPTS_DIR_PROPERTY);
        }
        catch (SecurityException e)
        {
            dir = null;
        }

        if (dir == null || dir.trim().length() == 0)
        {
            String root = getEnvVariable("SYBROOT");
            // A blank SYBROOT counts as not set, the same as a missing one.
            if (root == null || root.trim().length() == 0)
            {
                root = getSybaseDir();
            }

            // For example, SYBROOT=/opt/sybase gives /opt/sybase/scripts.
            dir = (root == null) ? null : new File(root, "scripts").getPath();
        }
        else
        {
            // Going through File drops a trailing separator, so "/x/scripts/" becomes "/x/scripts"
            // and callers can append the file name.
            dir = new File(dir.trim()).getPath();
        }

        Dbg.trace(Dbg.TRC_INFRA, "RM scripts directory: " + dir);
        return dir;
    }
}
