/*
 * Supplies the Chinese-locale text for the plugin's provider messages as one fixed table of key
 * and value pairs, with keys grouped by prefixes such as ATTR_SUMMARY_, SRV_, SRV_RSSD_, ENV_ and
 * SUBMIT_. The table is built once, when the class is initialized, in a static final field, and
 * the only method hands it out unchanged, so lookup by key is done by the superclass or its
 * callers, not here. Many values are templates with numbered placeholders that the caller must
 * fill in the order the key expects. Code that formats a given key must pass that many arguments.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Holds no state of its own beyond the static table, and declares no constructor, so every
 * instance returns the same data. To add or change a message, edit a row in the table below and
 * keep the key string exactly as callers use it, because a key here is matched only by its literal
 * text.
 */
public class ProviderRes_zh extends ExtensibleListResource implements ProviderResConst
{

    /**
     * getContents
     *
     * @return Object[][]
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every call and every instance
        // gets the same object, and a caller that changes a row changes it for all later lookups.
        // The result is never null, because the field is assigned in its declaration before any
        // instance can call this.
        return contents;
    }

    /**
     * Each row is a two-element array with the key first and the text second, the order that a
     * getContents table of this shape needs. The blank lines between groups are only spacing, and
     * the trailing comma after the last row is legal in a Java array initializer. Placeholders use
     * java.text.MessageFormat syntax: {n} takes the zero-based nth argument, and a doubled single
     * quote prints one quote. For example, MSG_CONNECT formatted with "ASE" and "srv1" puts ASE at
     * {0} and srv1 at {1}, and shows srv1 between single quotes. VERSION_PARSE_ERR_MSG needs four
     * arguments, {0} to {3}. SRV_ERR_INVALID_ARGS and ENV_ERR_INVALID_ARGS each take one, the
     * argument count found. SUBMIT_MENU_MNEM holds the letter S, which matches the (S) at the end
     * of the SUBMIT_MENU label.
     */
    static final Object[][] contents = new Object[][]
    {

        { "VERSION_STRING_HDR",   "{0} \u670D\u52A1\u5668 ''{1}'' \u7248\u672C:''{2}''" },
        { "LOG_SCRIPT_CMD",       "\u5728 {0} ''{1}'' \u4E0A\u6267\u884C\u547D\u4EE4\u3002{2}" },
        { "LOG_SCRIPT_EXEC",      "\u6267\u884C SQL \u811A\u672C:''{0}''\uFF0C\u5176\u4F4D\u7F6E\u4E3A\u670D\u52A1\u5668:''{1}''." },
        { "LOG_SQL_RESULTS_SET",  "\u6267\u884C\u547D\u4EE4\u5DF2\u8FD4\u56DE\u7ED3\u679C\u96C6\u3002" },
        { "MSG_CONNECT",          "\u8FDE\u63A5\u5230 {0} ''{1}''\u3002" },

        { "ATTR_SUMMARY_USER",    "\u7528\u6237\u540D ''{0}''" },
        { "ATTR_SUMMARY_CONN",    "\u5730\u5740 ''{0}''" },
        { "ATTR_SUMMARY_CHARSET", "\u5B57\u7B26\u96C6 ''{0}''" },
        { "ATTR_SUMMARY_LANGUAGE","\u8BED\u8A00 ''{0}''" },
        { "ATTR_SUMMARY_RSSD",    "RSSD \u670D\u52A1\u5668" },
        { "ATTR_SUMMARY_DBMS",    "DBMS ''{0}''" },
        { "ATTR_SUMMARY_INTERFACE_TYPE",  "\u63A5\u53E3\u670D\u52A1\u5668" },

        { "VERSION_PARSE_ERR_HDR","\u5206\u6790\u670D\u52A1\u5668\u7684\u7248\u672C\u5B57\u7B26\u4E32\u65F6\u51FA\u73B0\u9519\u8BEF\u3002" },
        { "VERSION_PARSE_ERR_MSG","\u5206\u6790 {0} \u670D\u52A1\u5668 {1} \u7248\u672C\u5B57\u7B26\u4E32\u65F6\u51FA\u73B0\u9519\u8BEF\uFF0Cversion = {2}\uFF0Ctoken count = {3}\u3002" },


        { "LDAP_ERR",             "LDAP \u8FDE\u63A5\u5931\u8D25" },
        { "LDAP_ERR_DETAILS",     "\u65E0\u6CD5\u4ECE LDAP \u670D\u52A1\u5668\u4E2D\u68C0\u7D22\u670D\u52A1\u5668\u5217\u8868\u3002{0}" },
        { "INI_ERR",              "SyInterfaceDriver \u5931\u8D25" },
        { "INI_ERR_DETAILS",      "\u65E0\u6CD5\u4ECE interfaces \u6587\u4EF6\u4E2D\u68C0\u7D22\u670D\u52A1\u5668\u5217\u8868\u3002{0}" },

        { "INVALID_REP_SERVER",   "\u8BE5\u670D\u52A1\u5668\u4E0D\u662F Sybase Replication Server\u3002" },
        { "INVALID_REP_SERVER_VERSION","Replication Server \u7684\u7248\u672C\u4E3A {0}\u3002\u6240\u9700\u7248\u672C\u4E0D\u80FD\u4F4E\u4E8E {1}\u3002" },

        { "INVALID_RMA",          "\u6B64\u670D\u52A1\u5668 {0} \u4E0D\u662F Replication Monitoring Services (RMS)\u3002" },
        { "INVALID_RSSD",         "\u65E0\u6CD5\u4ECE Replication Server \u4E2D\u68C0\u7D22 RSSD \u670D\u52A1\u5668\u4FE1\u606F\u3002" },

        { "INVALID_ASE_SERVER",   "\u670D\u52A1\u5668\u4E0D\u662F Sybase ASE \u670D\u52A1\u5668\u3002" },
        { "INVALID_ASE_VERSION",  " ASE \u00B7\u670D\u52A1\u5668\u7684\u7248\u672C\u4E3A {0}\u3002\u6240\u9700\u7248\u672C\u4E0D\u80FD\u4F4E\u4E8E {1}\u3002" },
        { "INVALID_ASA_SERVER",   "\u8BE5\u670D\u52A1\u5668\u4E0D\u662F Sybase ASA \u670D\u52A1\u5668\u3002" },

        { "ERR_SCRIPT_NOT_FND",   "\u672A\u627E\u5230\u811A\u672C\u6587\u4EF6 {0}\u3002" },
        { "ERR_READ_PERMISSIONS", "\u65E0\u6CD5\u8BFB\u53D6\u811A\u672C\u6587\u4EF6 {0}\u3002\u68C0\u67E5\u5BF9\u6587\u4EF6\u7684\u8BFB\u53D6\u7279\u6743\u3002" },
        { "ERR_READ_SCRIPT",      "\u65E0\u6CD5\u8BFB\u53D6\u811A\u672C\u6587\u4EF6 {0}\u3002" },
        { "ERR_LOGIN_FAILED",     "\u5230\u670D\u52A1\u5668 {0} \u7684\u767B\u5F55\u5C1D\u8BD5\u5931\u8D25\u3002\u68C0\u67E5\u7528\u6237\u540D\u548C\u53E3\u4EE4\u3002" },
        { "ERSSD_NAME",           "Replication Server {0} \u4F7F\u7528\u5D4C\u5165\u5F0F RSSD\u3002ASA \u670D\u52A1\u5668\u662F {1}\u3002" },
        { "NO_ERSSD_NAME",        "Replication Server {0} \u4E0D\u4F7F\u7528\u5D4C\u5165\u5F0F RSSD\u3002" },

        { "ERR_SYBASE_NOT_SET",   "\u672A\u8BBE\u7F6E SYBASE \u73AF\u5883\u53D8\u91CF\u3002\u8BF7\u5173\u95ED Sybase Central \u5E76\u8BBE\u7F6E SYBASE \u53D8\u91CF\u3002" },
        { "ERR_SYBROOT_NOT_SET",  "\u672A\u8BBE\u7F6E SYBROOT \u73AF\u5883\u53D8\u91CF\u3002\u8BF7\u5173\u95ED Sybase Central\uFF0C\u5E76\u5C06 SYBROOT \u53D8\u91CF\u8BBE\u7F6E\u4E3A\u6307\u5411\u5B89\u88C5\u76EE\u5F55\u3002" },
        { "DOMAIN_NOT_FND",       "\u5DF2\u5220\u9664\u590D\u5236\u57DF {0}\u3002\u6B64\u8FDB\u7A0B\u5DF2\u4E2D\u6B62\u3002" },
        { "MAX_CONN_EXCEEDED",   "\u65E0\u6CD5\u521B\u5EFA\u65B0\u8FDE\u63A5\uFF0C\u56E0\u4E3A\u5DF2\u8FBE\u5230\u6700\u5927\u8FDE\u63A5\u6570\u3002\u8BF7\u65AD\u5F00\u5230\u4E00\u4E2A\u73AF\u5883\u7684\u8FDE\u63A5\uFF0C\u6216\u589E\u5927\u5141\u8BB8\u7684\u6700\u5927\u8FDE\u63A5\u6570\u3002" },

        { "ERR_DC_QUERY_FAILED",  "\u7248\u672C\u67E5\u8BE2\u5931\u8D25\u3002"  },
        { "SRV_TIMEOUT",          "\u5230 {0} \u7684\u8FDE\u63A5\u8FBE\u5230\u4E86\u8D85\u65F6\u9650\u5236\u3002\u786E\u5B9A\u8BE5\u670D\u52A1\u5668\u662F\u5426\u5DF2\u6302\u8D77\u3002" },
        { "SRV_LOGIN_FAILED",     "\u5230 {0} \u7684\u767B\u5F55\u5C1D\u8BD5\u5931\u8D25\u3002\u68C0\u67E5\u7528\u6237\u540D\u548C\u53E3\u4EE4\u3002" },
        { "SRV_CONN_FAILED",      "\u5230 {0} \u7684\u8FDE\u63A5\u5931\u8D25\u3002\u786E\u5B9A\u8BE5\u670D\u52A1\u5668\u662F\u5426\u5728\u8FD0\u884C\u3002" },
        { "SRV_UNABLE_TO_CONNECT", "\u65E0\u6CD5\u8FDE\u63A5\u5230\u670D\u52A1\u5668 {0}\u3002" },
        { "SRV_UNKNOWN",          "\u672A\u5C06\u670D\u52A1\u5668\u6B63\u786E\u5730\u6DFB\u52A0\u5230\u73AF\u5883\u4E2D\u3002\u5220\u9664\u6B64\u670D\u52A1\u5668\uFF0C\u7136\u540E\u91CD\u65B0\u6DFB\u52A0\u3002" },
        { "SRV_RSSD_TIMEOUT",     "\u5230 Replication Server {0} \u7684 RSSD \u7684\u8FDE\u63A5\u8FBE\u5230\u4E86\u8D85\u65F6\u9650\u5236\u3002\u786E\u5B9A\u8BE5\u670D\u52A1\u5668\u662F\u5426\u5DF2\u6302\u8D77\u3002" },
        { "SRV_RSSD_LOGIN_FAILED","\u5230 Replication Server {0} \u7684 RSSD \u7684\u767B\u5F55\u5C1D\u8BD5\u5931\u8D25\u3002\u68C0\u67E5\u7528\u6237\u540D\u548C\u53E3\u4EE4\u3002" },
        { "SRV_RSSD_CONN_FAILED", "\u5230 Replication Server {0} \u7684RSSD \u7684\u8FDE\u63A5\u5931\u8D25\u3002\u786E\u5B9A\u8BE5\u670D\u52A1\u5668\u662F\u5426\u5728\u8FD0\u884C\u3002" },
        { "SRV_RSSD_UNKNOWN",     "\u672A\u5C06 RSSD \u6B63\u786E\u5730\u6DFB\u52A0\u5230\u73AF\u5883\u4E2D\u3002\u5220\u9664 Replication Server\uFF0C\u7136\u540E\u91CD\u65B0\u6DFB\u52A0\u3002" },

        { "SRV_RSSD_SCRIPT_NOT_INSTALLED", "\u672A\u5B89\u88C5 Replication Manager \u7684\u7528\u4E8E Replication Server {0} \u7684 RSSD \u5B58\u50A8\u8FC7\u7A0B\u3002"  },


        { "DISP_DEFAULT_TEXT",    "\u7F3A\u7701\u503C" },
        { "SYBASE_CENTRAL_TITLE",   "Sybase Central" },
        { "RM_USAGE",               "\u4F7F\u7528"},
        { "RM_OPTIONS",             "\u9009\u9879"},

        { "ENV_ERR_INVALID_ARGS", "\u53C2\u6570\u6570\u91CF\u4E0D\u6B63\u786E\u3002\u9700\u8981 4 \u4E2A\u53C2\u6570\uFF0C\u627E\u5230\u4E86 ''{0}'' \u4E2A\u3002" },
        { "ENV_MISSING_NAME",     "\u73AF\u5883\u540D\u53C2\u6570\u4E3A\u7A7A\u3002" },
        { "ENV_MISSING_USER",     "\u73AF\u5883\u7528\u6237\u53C2\u6570\u4E3A\u7A7A\u3002" },
        { "ENV_DISPLAY_NAME_INFO", "\u65B0\u73AF\u5883\u7684\u540D\u79F0\u3002" },
        { "ENV_DISPLAY_USER_INFO", "\u9700\u8981\u8BB0\u5F55\u5230\u65B0\u73AF\u5883\u4E2D\u7684\u7528\u6237\u540D\u3002" },
        { "ENV_DISPLAY_PWD_INFO",  "\u9700\u8981\u8BB0\u5F55\u5230\u65B0\u73AF\u5883\u4E2D\u7684\u53E3\u4EE4\u3002" },
        { "ENV_DISPLAY_PROFILE_INFO",  "\u5982\u679C\u4E3A 'true'\uFF0C\u5219\u5C06\u4E3A\u65B0\u73AF\u5883\u521B\u5EFA\u8FDE\u63A5\u914D\u7F6E\u6587\u4EF6\u3002" },

        { "ENV_CREATED",          "\u521B\u5EFA\u65B0\u73AF\u5883 {0}\u3002" },
        { "ENV_PROFILE_CREATED",  "\u521B\u5EFA\u65B0\u7684\u8FDE\u63A5\u914D\u7F6E\u6587\u4EF6 {0}\u3002" },


        { "SRV_MISSING_ENV",      "\u73AF\u5883\u540D\u53C2\u6570\u4E3A\u7A7A\u3002" },
        { "SRV_MISSING_SRV",      "\u670D\u52A1\u5668\u53C2\u6570\u4E3A\u7A7A\u3002" },
        { "SRV_MISSING_USER",     "\u7528\u6237\u540D\u53C2\u6570\u4E3A\u7A7A\u3002" },
        { "SRV_MISSING_RSSD_SRV", "RSSD \u670D\u52A1\u5668\u53C2\u6570\u4E3A\u7A7A\u3002" },
        { "SRV_MISSING_RSSD_USER", "RSSD \u7528\u6237\u540D\u53C2\u6570\u4E3A\u7A7A\u3002" },

        { "SRV_ERR_INVALID_ARGS", "\u53C2\u6570\u6570\u91CF\u4E0D\u6B63\u786E\u3002ASE \u9700\u8981 4 \u4E2A\u53C2\u6570\uFF0C\u800C Replication Server \u9700\u8981 7 \u4E2A\u53C2\u6570\uFF1B\u627E\u5230\u4E86 ''{0}'' \u4E2A\u3002" },

        { "SRV_DISPLAY_ENV_INFO", "\u73B0\u6709\u590D\u5236\u73AF\u5883\u7684\u540D\u79F0\u3002" },
        { "SRV_DISPLAY_SRV_INFO", "ASE \u6216 Replication Server \u7684\u540D\u79F0\u3002" },
        { "SRV_DISPLAY_USER_INFO", "\u63D2\u4EF6\u8FDE\u63A5\u5230\u670D\u52A1\u5668\u65F6\u5C06\u4F7F\u7528\u7684\u7528\u6237\u540D\u3002" },
        { "SRV_DISPLAY_PWD_INFO", "\u63D2\u4EF6\u8FDE\u63A5\u5230\u670D\u52A1\u5668\u65F6\u5C06\u4F7F\u7528\u7684\u53E3\u4EE4\u3002" },
        { "SRV_DISPLAY_RSSD_SRV_INFO", "ASA \u5D4C\u5165\u5F0F RSSD \u7684\u540D\u79F0\u3002" },
        { "SRV_DISPLAY_RSSD_USER_INFO", "\u63D2\u4EF6\u8FDE\u63A5\u5230 RSSD \u65F6\u5C06\u4F7F\u7528\u7684\u7528\u6237\u540D\u3002" },
        { "SRV_DISPLAY_RSSD_PWD_INFO", "\u63D2\u4EF6\u8FDE\u63A5\u5230 RSSD \u65F6\u5C06\u4F7F\u7528\u7684\u53E3\u4EE4\u3002" },

        { "SRV_ASE_ADDED",        "\u5C06 ASE \u670D\u52A1\u5668 ''{0}'' \u6DFB\u52A0\u5230\u73AF\u5883 ''{1}'' \u4E2D\u3002" },
        { "SRV_RS_ADDED",         "\u5C06 Replication Server ''{0}'' \u6DFB\u52A0\u5230\u73AF\u5883 ''{1}'' \u4E2D\u3002" },

        { "RCL_EDITOR_TITLE",     "RCL \u811A\u672C\u7F16\u8F91\u5668" },
        { "SQL_EDITOR_TITLE",     "SQL \u811A\u672C\u7F16\u8F91\u5668" },

        { "SUBMIT_MENU",          "\u63D0\u4EA4(S)" },
        { "SUBMIT_MENU_MNEM",     "S" },
        { "SUBMIT_MENU_TOOLTIP",  "\u63D0\u4EA4\u811A\u672C" },
        { "SUBMIT_MENU_DESC",     "\u5C06\u7F16\u8F91\u5668\u7684\u5185\u5BB9\u63D0\u4EA4\u5230\u9009\u5B9A\u670D\u52A1\u5668"},
        { "SUBMIT_DLG_DESC",      "\u9009\u62E9\u60A8\u8981\u5C06\u811A\u672C\u63D0\u4EA4\u5230\u7684\u670D\u52A1\u5668\u3002" },
        { "SUBMIT_DLG_TITLE",     "\u63D0\u4EA4\u811A\u672C" },
        { "SUBMIT_BKGND_TITLE",   "\u5C06\u811A\u672C\u63D0\u4EA4\u5230 ''{0}''"},
        { "SUBMIT_CURRENT_CMD",   "\u6B63\u5728\u6267\u884C:{0}" },
    };
}
