package com.sybase.rsmplugin;

/**
 * Constants shared by the RSM plugin: the platform it runs on and the choices offered in the
 * character set and language drop-downs of the connection panels.
 */
public class RSMConstants
{
    /**
     * The operating system name, read once when the class loads.
     */
    private static final String OS_NAME = System.getProperty("os.name", "");

    /**
     * True when the plugin runs on Windows (the interfaces file is then ini\sql.ini).
     */
    public static final boolean OS_WINDOWS = OS_NAME.toLowerCase().startsWith("windows");

    /**
     * True when the plugin runs on Mac OS X.
     */
    public static final boolean OS_MAC_OS_X = OS_NAME.toLowerCase().startsWith("mac os x");

    /**
     * Character sets offered for a server connection. The first entry, "default", means no
     * explicit character set: the dialogs store it as an empty string. The combo box is editable,
     * so a name missing here can still be typed.
     */
    public static final String[] CHARSET_LIST = {
        "default",
        "iso_1",
        "utf8",
        "cp850",
        "cp437",
        "cp1252",
        "roman8",
        "mac",
        "ascii_8",
        "iso88592",
        "iso88595",
        "iso88597",
        "iso88599",
        "iso15",
        "cp1250",
        "cp1251",
        "cp1253",
        "cp1254",
        "cp1255",
        "cp1256",
        "cp1257",
        "koi8",
        "sjis",
        "eucjis",
        "deckanji",
        "eucgb",
        "gb18030",
        "big5",
        "euccns",
        "eucksc",
        "tis620"
    };

    /**
     * Languages offered for a server connection; "default" means the server's default language.
     */
    public static final String[] LANGUAGE_LIST = {
        "default",
        "us_english",
        "chinese",
        "french",
        "german",
        "japanese",
        "korean",
        "polish",
        "portuguese",
        "spanish",
        "thai",
        "tchinese"
    };

    /**
     * Not instantiable, all members are static.
     */
    private RSMConstants()
    {
    }
}
