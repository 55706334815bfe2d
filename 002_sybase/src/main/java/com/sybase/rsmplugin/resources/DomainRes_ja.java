/*
 * Supplies Japanese display text for a string-keyed resource: labels, hints, titles, descriptions
 * and messages for server, environment and replication wizards. The text sits in one static table
 * of key/value rows that getContents hands to the ExtensibleListResource base class. The
 * constructor runs once per instance and links this bundle to whatever BundleManager.getResource
 * returns for the name "ComponentRes", making that object the parent. The table is built once,
 * when the class initializes, and every instance shares it.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * japanese translation of <CODE>DomainRes</CODE>.
 * 
 */
public class DomainRes_ja extends ExtensibleListResource implements DomainResConst {

    /**
     * DomainRes_ja constructor.
     */
    public DomainRes_ja() {
        // array element in resources are automatically retrieved
        // from the parent.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Overide parent method to provide contents array.
     * @return array of object[key,value] pairs.
     */
    public Object[][] getContents() {
        // Returns the static table itself, not a copy, so every instance gives out the same array
        // object. The field is final, but the array and its rows can still be changed. Writing
        // into the returned array, or into one of its rows, would change the text every user of
        // this class sees. Callers should treat the result as read-only.
        return contents;
    }

    /**
     * Each row is a two-element array of a String key and a String value. Long values are split
     * into adjacent literals joined with "+"; these are constant expressions, so each one compiles
     * to a single string. Values with {0} take one argument. Where {0} is wrapped as ''{0}'', the
     * two apostrophes are the MessageFormat escape for one literal apostrophe; a single apostrophe
     * there would start a quoted section and hide the placeholder. Keys ending in _MNEM, or
     * spelled _NMEM as in SERVER_WIZ_LIST_NMEM, hold one letter that matches the letter in
     * parentheses in the paired label. For example, MENU_REP_WIZARD ends in "(C)" and
     * MENU_MNEM_REP_WIZARD is "C", so a change to one needs a matching change to the other.
     */
    static final Object[][] contents = {
        {"DISCONNECTED_STATE",                               "\u5207\u65ad"},

        {"INSTALL_RSM_SCRIPTS",                              "Replication Server ''{0}'' \u306b\u5bfe\u3059\u308b Replication " +
                                                             "Manager \u306e RSSD \u30b9\u30c8\u30a2\u30c9\u30fb\u30d7\u30ed" +
                                                             "\u30b7\u30fc\u30b8\u30e3\u304c\u3001" +
                                                             "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u306a" +
                                                             "\u3044\u304b\u3001\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u6b63\u3057" +
                                                             "\u304f\u3042\u308a\u307e\u305b\u3093\u3002" +
                                                             "\u65b0\u3057\u3044\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3\u3092" +
                                                             "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u307e\u3059\u304b?"},

        {"CONNECT_WIZ_TEST_WARNING",                         "{0} \u30b5\u30fc\u30d0\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002" +
                                                             "\u63a5\u7d9a\u6307\u5b9a\u3001\u30e6\u30fc\u30b6\u540d\u3001\u304a\u3088\u3073" +
                                                             "\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060" +
                                                             "\u3055\u3044\u3002"},

        {"ADD_SERVER_DUPLICATE",                             "\u7121\u52b9\u306a\u30b5\u30fc\u30d0\u540d\u3067\u3059\u3002" +
                                                             "\u30b5\u30fc\u30d0 {0} \u306f\u3059\u3067\u306b\u30c9\u30e1\u30a4\u30f3" +
                                                             "\u306e\u4e00\u90e8\u3067\u3059\u3002"},

        {"HDR_SERVER",                                       "\u30b5\u30fc\u30d0"},
        {"HDR_VERSION",                                      "\u30d0\u30fc\u30b8\u30e7\u30f3"},
        {"HDR_CONNADDR",                                     "\u30a2\u30c9\u30ec\u30b9"},

        {"MENU_REP_WIZARD",                                  "\u8907\u5199\u306e\u8a2d\u5b9a(C)"},
        {"MENU_HINT_REP_WIZARD",                             "\u8907\u5199\u306e\u8a2d\u5b9a\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u8d77\u52d5\u3057\u3066\u3001\u8907\u5199\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"MENU_MNEM_REP_WIZARD",                             "C"},
        {"MENU_ADD_SERVER",                                  "\u30b5\u30fc\u30d0(S)"},
        {"MENU_HINT_ADD_SERVER",                             "\u74b0\u5883\u306b\u30b5\u30fc\u30d0\u3092\u8ffd\u52a0\u3057\u307e\u3059\u3002"},
        {"MENU_MNEM_ADD_SERVER",                             "S"},

        {"PROPERTIES_TITLE",                                 "{0} \u2212 \u74b0\u5883\u30d7\u30ed\u30d1\u30c6\u30a3"},
        {"MONITOR_STATUS",                                   "\u74b0\u5883\u306e\u76e3\u8996(M)"},
        {"MONITOR_STATUS_MNEM",                              "M"},
        {"MONITOR_INTERVAL",                                 "\u30e2\u30cb\u30bf\u30ea\u30f3\u30b0\u9593\u9694(O)\uff1a"},
        {"MONITOR_INTERVAL_MNEM",                            "O"},
        {"INTERVAL_UNIT",                                    "\u79d2"},
        {"LAST_MONITOR_DATE",                                "\u524d\u56de\u306e\u30e2\u30cb\u30bf\u30ea\u30f3\u30b0\uff1a{0}"},

        {"CONNECT_WIZ_TITLE",                                "\u30b5\u30fc\u30d0\u63a5\u7d9a\u306e\u5b9a\u7fa9"},
        {"CONNECT_WIZ_TYPE_TITLE",                           "\u30b5\u30fc\u30d0\u30fb\u30bf\u30a4\u30d7\u306e\u9078\u629e"},
        {"CONNECT_WIZ_TYPE_DESC",                            "\u74b0\u5883\u306b\u8ffd\u52a0\u3059\u308b\u30b5\u30fc\u30d0\u306e" +
                                                             "\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u307e\u3059\u3002"},
        {"CONNECT_WIZ_TYPE_LIST",                            "\u30b5\u30fc\u30d0\u30fb\u30bf\u30a4\u30d7(S)"},
        {"CONNECT_WIZ_TYPE_LIST_MNEM",                       "S"},

        {"CONNECT_WIZ_NAME_TITLE",                           "\u30b5\u30fc\u30d0\u306e\u9078\u629e"},
        {"CONNECT_WIZ_RSSD_NAME_TITLE",                      "RSSD \u30b5\u30fc\u30d0\u306e\u9078\u629e"},
        {"CONNECT_WIZ_NAME_DESC",                            "interfaces \u30d5\u30a1\u30a4\u30eb\u304b\u3089\u307e\u305f\u306f " +
                                                             "LDAP \u30b5\u30fc\u30d0\u304b\u3089\u30b5\u30fc\u30d0\u3092" +
                                                             "\u9078\u629e\u3059\u308b\u304b\u3001\u30b5\u30fc\u30d0\u540d\u3001" +
                                                             "\u30db\u30b9\u30c8\u3001\u304a\u3088\u3073\u30dd\u30fc\u30c8\u756a\u53f7" +
                                                             "\u3092\u624b\u52d5\u3067\u5165\u529b\u3057\u307e\u3059\u3002"},
        {"CONNECT_WIZ_RSSD_NAME_DESC",                       "interfaces \u30d5\u30a1\u30a4\u30eb\u304b\u3089\u307e\u305f\u306f " +
                                                             "LDAP \u30b5\u30fc\u30d0\u304b\u3089 RSSD \u3092\u542b\u3080" +
                                                             "\u30b5\u30fc\u30d0\u3092\u9078\u629e\u3059\u308b\u304b\u3001" +
                                                             "\u30b5\u30fc\u30d0\u540d\u3001\u30db\u30b9\u30c8\u3001\u304a\u3088\u3073" +
                                                             "\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u624b\u52d5\u3067\u5165\u529b" +
                                                             "\u3057\u307e\u3059\u3002"},
        {"CONNECT_WIZ_SELECT_NAME",                          "\u30b5\u30fc\u30d0\u306e\u9078\u629e(L)"},
        {"CONNECT_WIZ_SELECT_NAME_MNEM",                     "L"},
        {"CONNECT_WIZ_SELECT_SERVER_MNEM",                   "S"},
        {"CONNECT_WIZ_MANUAL_NAME",                          "\u30b5\u30fc\u30d0\u60c5\u5831\u306e\u624b\u52d5\u5165\u529b(M)"},
        {"CONNECT_WIZ_MANUAL_NAME_MNEM",                     "M"},

        {"CONNECT_WIZ_USER_TITLE",                           "\u30e6\u30fc\u30b6\u306e\u6307\u5b9a"},
        {"CONNECT_WIZ_RSSD_USER_TITLE",                      "RSSD \u30e6\u30fc\u30b6\u306e\u6307\u5b9a"},
        {"CONNECT_WIZ_USER_DESC",                            "\u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u306b\u4f7f\u7528\u3059\u308b" +
                                                             "\u30e6\u30fc\u30b6\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9\u3092" +
                                                             "\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"CONNECT_WIZ_HDS_USER_DESC",                        "\u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u306b\u4f7f\u7528\u3059\u308b" +
                                                             "\u30e6\u30fc\u30b6\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9\u3092" +
                                                             "\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" +
                                                             "\u3002DirectConnect \u30b5\u30fc\u30d3\u30b9\u3092\u4f7f" +
                                                             "\u7528\u3057\u3066\u3044\u308b\u5834\u5408\u3001" +
                                                             "ASE \u4ee5\u5916\u306e\u30b5\u30fc\u30d0\u306b\u5bfe" +
                                                             "\u3057\u3066\u30e6\u30fc\u30b6\u30fc\u540d\u3068\u30d1" +
                                                             "\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b" +
                                                             "\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
        {"CONNECT_WIZ_RSSD_USER_DESC",                       "RSSD \u3092\u542b\u3080\u30b5\u30fc\u30d0\u3078\u306e" +
                                                             "\u63a5\u7d9a\u306b\u4f7f\u7528\u3059\u308b" +
                                                             "\u30e6\u30fc\u30b6\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9" +
                                                             "\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},

        {"CONNECT_WIZ_INVALID_TYPE",                         "\u9078\u629e\u3057\u305f\u30b5\u30fc\u30d0\u306e\u30bf\u30a4\u30d7\u306f" +
                                                             "\u3001Replication Manager \u3067\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c" +
                                                             "\u3066\u3044\u307e\u305b\u3093\u3002" +
                                                             "Replication Server \u307e\u305f\u306f ASE \u3092\u9078\u629e" +
                                                             "\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"CONNECT_WIZ_NO_RSSD_ADDR",                         "RSSD \u30b5\u30fc\u30d0\u3078\u306e\u30a2\u30c9\u30ec\u30b9\u304c" +
                                                             "\u5b58\u5728\u3057\u307e\u305b\u3093\u3002" +
                                                             "interfaces \u30d5\u30a1\u30a4\u30eb\u307e\u305f\u306f" +
                                                             " LDAP \u30b5\u30fc\u30d0\u306b\u3001\u3053\u306e" +
                                                             "\u30b5\u30fc\u30d0\u306e\u30a8\u30f3\u30c8\u30ea\u3092" +
                                                             "\u8ffd\u52a0\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},

        {"ADD_WIZ_HDS_NAME_TITLE",                           "ASE \u4ee5\u5916\u306e\u30b5\u30fc\u30d0\u540d\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"},
        {"ADD_WIZ_HDS_NAME_DESC",                            "ASE \u4ee5\u5916\u306e\u30c7\u30fc\u30bf\u30fb\u30b5\u30fc\u30d0\u306e\u540d\u524d\u3092" +
                                                             "\u6307\u5b9a\u3057\u307e\u3059\u3002\u3053\u306e\u540d\u524d\u306f\u3001\u3053\u306e\u30b5\u30fc" +
                                                             "\u30d0\u306e\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u3092\u4f5c\u6210\u3059\u308b" +
                                                             "\u3068\u304d\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u65e2\u5b58\u306e" +
                                                             "\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u306e\u540d\u524d\u3068\u4e00\u81f4" +
                                                             "\u3059\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055" +
                                                             "\u3044\u3002"},
        {"ADD_WIZ_HDS_DB_DESC",                              "\u3053\u306e\u30b5\u30fc\u30d0\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e" +
                                                             "\u6982\u5ff5\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u305b\u3093\u3002" +
                                                             "\u30b3\u30cd\u30af\u30b7\u30e7\u30f3\u3092\u5b9a\u7fa9\u3059\u308b\u969b" +
                                                             "\u306b Replication Server \u304c\u4f7f\u7528\u3059\u308b\u30c7\u30fc\u30bf" +
                                                             "\u30d9\u30fc\u30b9\u540d\u3067\u3059\u3002\u30b3\u30cd\u30af\u30b7\u30e7" +
                                                             "\u30f3\u3092\u4f5c\u6210\u3059\u308b\u3068\u304d\u306b\u4f7f\u7528\u3059\u308b" +
                                                             "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d\u3092\u5165\u529b\u3057\u3066\u304f" +
                                                             "\u3060\u3055\u3044\u3002"},

        {"ADD_WIZ_HDS_TYPE_TITLE",                           "\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u30fb\u30b5\u30fc\u30d0\u306e" +
                                                             "\u7a2e\u985e\u306e\u9078\u629e"},
        {"ADD_WIZ_HDS_INTERFACE_DESC",                       "Replication Manager \u306f\u3001ASE \u4ee5\u5916\u306e\u30c7\u30fc\u30bf" +
                                                             "\u30fb\u30b5\u30fc\u30d0\u306b\u76f4\u63a5\u63a5\u7d9a\u3059\u308b\u3053\u3068" +
                                                             "\u306f\u3067\u304d\u307e\u305b\u3093\u3002\u60c5\u5831\u3092\u53d6\u5f97\u3059\u308b" +
                                                             "\u306b\u306f\u3001Replication Agent \u307e\u305f\u306f DirectConnect " +
                                                             "\u30b5\u30fc\u30d3\u30b9\u3092\u4f7f\u7528\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a" +
                                                             "\u307e\u3059\u3002Replication Manager \u306e\u30e1\u30bf\u30c7\u30fc\u30bf\u60c5\u5831" +
                                                             "\u3092\u53d6\u5f97\u3059\u308b\u30b5\u30fc\u30d0\u306e\u7a2e\u985e\u3092\u9078\u629e" +
                                                             "\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"CONNECT_WIZ_HDS_NAME_DESC",                        "interfaces \u30d5\u30a1\u30a4\u30eb\u304b\u3089\u307e\u305f\u306f " +
                                                             "LDAP \u30b5\u30fc\u30d0\u304b\u3089\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc" +
                                                             "\u30b9\u30fb\u30b5\u30fc\u30d0\u3092\u9078\u629e\u3059\u308b\u304b\u3001" +
                                                             "\u30db\u30b9\u30c8\u3068\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u624b\u52d5" +
                                                             "\u3067\u5165\u529b\u3057\u307e\u3059\u3002"},
        {"SRV_INTERFACE",                                    "\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u30fb\u30b5\u30fc\u30d0\u306e" +
                                                             "\u7a2e\u985e(I)\uff1a"},
        {"SRV_INTERFACE_MNEM",                               "I"},

        {"RECONNECT_TITLE",                                  "{0} \u30c9\u30e1\u30a4\u30f3\u3078\u306e\u518d\u63a5\u7d9a"},

        {"ADD_SERVER_TITLE",                                 "\u30b5\u30fc\u30d0\u306e\u8ffd\u52a0"},
        {"SERVER_WIZ_LIST_TITLE",                            "\u65b0\u3057\u3044\u30b5\u30fc\u30d0\u306e\u9078\u629e"},
        {"SERVER_WIZ_LIST_DESC",                             "\u65b0\u3057\u3044\u74b0\u5883\u306b\u30b5\u30fc\u30d0\u3092\u8ffd\u52a0\u3057" +
                                                             "\u307e\u3059\u3002[\u8ffd\u52a0] \u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066" +
                                                             "\u3001\u65b0\u3057\u3044\u30b5\u30fc\u30d0\u306e\u63a5\u7d9a\u6307\u5b9a\u3092" +
                                                             "\u5b9a\u7fa9\u3057\u307e\u3059\u3002"},
        {"SERVER_WIZ_LIST",                                  "\u30b5\u30fc\u30d0(S)"},
        {"SERVER_WIZ_LIST_NMEM",                             "S"},

        {"ADD_WIZ_ADD_INTERFACE_TITLE",                      "\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u30fb\u30b5\u30fc\u30d0\u306e" +
                                                             "\u8ffd\u52a0"},
        {"ADD_WIZ_HDS_ADD_INTERFACE_DESC",                   "\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u30fb\u30b5\u30fc\u30d0\u306f\u3001" +
                                                             "Replication Manager \u306b\u3088\u3063\u3066\u3082\u7ba1\u7406" +
                                                             "\u304a\u3088\u3073\u30e2\u30cb\u30bf\u3067\u304d\u307e\u3059\u3002\u74b0\u5883" +
                                                             "\u306b\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u30fb\u30b5\u30fc\u30d0\u3092" +
                                                             "\u8ffd\u52a0\u3057\u307e\u3059\u304b?"},
        {"ADD_INTERFACE",                                    "\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u30fb\u30b5\u30fc\u30d0\u306e\u8ffd\u52a0(A)\uff1a"},
        {"ADD_INTERFACE_MNEM",                               "A"},

        {"ADD_DOMAIN_TITLE",                                 "\u74b0\u5883\u306e\u8ffd\u52a0"},
        {"DOMAIN_WIZ_NAME_TITLE",                            "\u74b0\u5883\u540d\u306e\u6307\u5b9a"},
        {"DOMAIN_WIZ_NAME_DESC",                             "\u8907\u5199\u74b0\u5883\u3068\u306f\u3001" +
                                                             "\u8907\u5199\u306b\u53c2\u52a0\u3059\u308b\u3059\u3079\u3066\u306e" +
                                                             "\u30b5\u30fc\u30d0\u3092\u30b0\u30eb\u30fc\u30d7\u5316\u3057\u305f" +
                                                             "\u3082\u306e\u3067\u3059\u3002"},
        {"DOMAIN_WIZ_NAME_DESC2",                            "\u65b0\u3057\u3044\u74b0\u5883\u540d\u3092\u5165\u529b\u3057\u3066\u304f" +
                                                             "\u3060\u3055\u3044\u3002"},
        {"DOMAIN_WIZ_DOMAIN_NAME",                           "\u74b0\u5883\u540d(E)\uff1a"},
        {"DOMAIN_WIZ_NAME_MNEM",                             "E"},
        {"DOMAIN_WIZ_NAME_ERROR",                            "''{0}'' \u3068\u3044\u3046\u540d\u524d\u306e\u74b0\u5883\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002" +
                                                             "\u30e6\u30cb\u30fc\u30af\u306a\u74b0\u5883\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},

        {"DOMAIN_WIZ_USER_TITLE",                            "\u74b0\u5883\u30e6\u30fc\u30b6\u306e\u6307\u5b9a"},
        {"DOMAIN_WIZ_USER_DESC",                             "\u74b0\u5883\u306f\u30e6\u30fc\u30b6\u540d\u3068\u30d1\u30b9\u30ef\u30fc\u30c9" +
                                                             "\u306b\u3088\u3063\u3066\u4fdd\u8b77\u3055\u308c\u307e\u3059\u3002\u3053\u306e" +
                                                             "\u74b0\u5883\u306b\u4f7f\u7528\u3059\u308b\u30e6\u30fc\u30b6\u540d\u3068\u30d1" +
                                                             "\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" +
                                                             "\u3002[\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u78ba\u8a8d] \u30d5\u30a3\u30fc\u30eb" +
                                                             "\u30c9\u306b\u3082\u3046\u4e00\u5ea6\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b" +
                                                             "\u3057\u3066\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"DOMAIN_WIZ_SPEC",                                  "\u30a2\u30c9\u30ec\u30b9\uff1a"},
        {"DOMAIN_WIZ_RSSD_DESC",                             "Replication Server \u306e Replication Server System " +
                                                             "Database (RSSD) \u3092\u53ce\u5bb9\u3059\u308b\u30b5\u30fc\u30d0" +
                                                             "\u306b\u4f7f\u7528\u3059\u308b\u30e6\u30fc\u30b6\u540d\u3068\u30d1\u30b9" +
                                                             "\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"DOMAIN_WIZ_RSSD_SERVER",                           "RSSD \u30b5\u30fc\u30d0\uff1a"},

        {"SERVER_WIZ_ADD",                                   "\u8ffd\u52a0(A)"},
        {"SERVER_WIZ_ADD_MNEM",                              "A"},
        {"SERVER_WIZ_REMOVE",                                "\u524a\u9664(R)"},
        {"SERVER_WIZ_REMOVE_MNEM",                           "R"},


        // Replication Wizard
        {"REP_WIZARD_TITLE",                                 "\u8907\u5199\u306e\u8a2d\u5b9a"},
        {"REP_WIZARD_ITEM",                                  "\u8907\u5199\u306e\u8a2d\u5b9a"},
        {"REP_TYPE_TITLE",                                   "\u74b0\u5883\u30bf\u30a4\u30d7\u306e\u9078\u629e"},
        {"REP_TYPE_DESC",                                    "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001" +
                                                             "\u63a5\u7d9a\u3001\u8907\u5199\u5b9a\u7fa9\u3001\u30b5\u30d6" +
                                                             "\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u542b\u3080\u8907\u5199" +
                                                             "\u74b0\u5883\u5168\u4f53\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"REP_TYPE_DESC2",                                   "\u4f5c\u6210\u3059\u308b\u74b0\u5883\u306e\u7a2e\u985e\u3092\u9078\u629e\u3057\u307e\u3059\u3002"},
        {"REP_WS_DESC",                                      "\u6a19\u6e96\u306e Replication Server \u30a6\u30a9\u30fc\u30e0" +
                                                             "\u30fb\u30b9\u30bf\u30f3\u30d0\u30a4\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"REP_MSA_DESC",                                     "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u304c\u8907\u6570\u306e\u8907\u5199\u30b5\u30a4\u30c8\u306b\u8907" +
                                                             "\u5199\u3055\u308c\u308b\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"REP_BI_DESC",                                      "\u53cc\u65b9\u5411\u8907\u5199\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},

        {"REP_WIZ_ADD_BTN",                                  "\u8ffd\u52a0(A)"},
        {"REP_WIZ_ADD_BTN_MNEM",                             "A"},
        {"REP_WIZ_REMOVE_BTN",                               "\u524a\u9664(R)"},
        {"REP_WIZ_REMOVE_BTN_MNEM",                          "R"},
        {"REP_WIZ_CONNS",                                    "\u63a5\u7d9a(C)"},
        {"REP_WIZ_CONNS_MNEM",                               "C"},

        {"REP_ACTIVE_TITLE",                                 "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u306e\u9078\u629e"},
        {"REP_ACTIVE_DESC",                                  "ASE \u30b5\u30fc\u30d0\u3068\u3001\u30a6\u30a9\u30fc\u30e0" +
                                                             "\u30fb\u30b9\u30bf\u30f3\u30d0\u30a4\u74b0\u5883\u3067\u30a2\u30af" +
                                                             "\u30c6\u30a3\u30d6\u306b\u3059\u308b\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u3092\u9078\u629e\u3057\u307e\u3059\u3002\u65e2\u5b58\u306e" +
                                                             "\u63a5\u7d9a\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u9078\u629e" +
                                                             "\u3059\u308b\u3068\u3001\u8ad6\u7406\u63a5\u7d9a\u3067\u306f" +
                                                             "\u3001\u65e2\u5b58\u306e\u8907\u5199\u5b9a\u7fa9\u3068\u30b5\u30d6" +
                                                             "\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u304c\u3059\u3079\u3066" +
                                                             "\u7d99\u627f\u3055\u308c\u307e\u3059\u3002"},
        {"REP_WS_RS_TITLE",                                  "Replication Server \u306e\u9078\u629e"},
        {"REP_WS_RS_DESC",                                   "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u3092" +
                                                             "\u7ba1\u7406\u3059\u308b Replication Server \u3092\u9078" +
                                                             "\u629e\u3057\u307e\u3059\u3002"},

        {"REP_STANDBY_TITLE",                                "\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30fc\u30bf\u30d9" +
                                                             "\u30fc\u30b9\u306e\u9078\u629e"},
        {"REP_STANDBY_DESC",                                 "ASE \u30b5\u30fc\u30d0\u3068\u3001\u30a6\u30a9\u30fc\u30e0" +
                                                             "\u30fb\u30b9\u30bf\u30f3\u30d0\u30a4\u74b0\u5883\u3067\u30b9" +
                                                             "\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u306b\u3059\u308b\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" +
                                                             "\u3092\u9078\u629e\u3057\u307e\u3059\u3002"},
        {"REP_PRIMARY_TITLE",                                "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u306e\u9078\u629e"},
        {"REP_PRIMARY_DESC",                                 "ASE \u30b5\u30fc\u30d0\u3068\u3001\u8907\u6570\u306e\u8907\u5199" +
                                                             "\u74b0\u5883\u3067\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30c7\u30fc" +
                                                             "\u30bf\u30d9\u30fc\u30b9\u306b\u3059\u308b\u30c7\u30fc\u30bf\u30d9" +
                                                             "\u30fc\u30b9\u3092\u9078\u629e\u3057\u307e\u3059\u3002"},

        {"REP_REPLICATE_TITLE",                              "\u8907\u5199\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u9078\u629e"},
        {"REP_REPLICATE_DESC",                               "ASE \u30b5\u30fc\u30d0\u3068\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092" +
                                                             "\u9078\u629e\u3057\u3066\u63a5\u7d9a\u30ea\u30b9\u30c8\u306b\u8ffd\u52a0" +
                                                             "\u3059\u308b\u3053\u3068\u306b\u3088\u308a\u3001\u8907\u5199\u30c7\u30fc" +
                                                             "\u30bf\u30d9\u30fc\u30b9\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"},

        {"REP_BIDIRECT_TITLE",                               "\u53cc\u65b9\u5411\u63a5\u7d9a\u306e\u9078\u629e"},
        {"REP_BIDIRECT_DESC",                                "ASE \u30b5\u30fc\u30d0\u3068\u3001\u53cc\u65b9\u5411" +
                                                             "\u8907\u5199\u74b0\u5883\u306b\u542b\u3081\u308b\u30c7" +
                                                             "\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u6307\u5b9a\u3057" +
                                                             "\u307e\u3059\u3002"},

        {"REP_MAT_TITLE",                                    "\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3\u306e" +
                                                             "\u5b9f\u4f53\u5316\u65b9\u6cd5\u306e\u6307\u5b9a"},
        {"REP_MAT_DESC",                                     "\u5b9f\u4f53\u5316\u305b\u305a\u306b\u30b5\u30d6\u30b9\u30af" +
                                                             "\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u4f5c\u6210\u3059\u308b" +
                                                             "\u304b\u3001\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7" +
                                                             "\u30f3\u3092\u5b9a\u7fa9\u3057\u3066\u3001\u30d0\u30eb\u30af" +
                                                             "\u5b9f\u4f53\u5316\u30d7\u30ed\u30bb\u30b9\u3092\u4f7f\u7528" +
                                                             "\u3057\u307e\u3059\u3002\u30d0\u30eb\u30af\u5b9f\u4f53\u5316" +
                                                             "\u30d7\u30ed\u30bb\u30b9\u3092\u4f7f\u7528\u3059\u308b\u5834" +
                                                             "\u5408\u306f\u3001\u30b5\u30d6\u30b9\u30af\u30ea\u30d7" +
                                                             "\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u5316\u3057\u3066" +
                                                             "\u304b\u3089\u8907\u5199\u3092\u958b\u59cb\u3057\u307e\u3059\u3002"},
        {"REP_MAT_DESC2",                                    "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc\u30bf" +
                                                             "\u30d9\u30fc\u30b9\u304c\u6709\u52b9\u5316\u3055\u308c\u3066\u304b" +
                                                             "\u3089\u30c7\u30fc\u30bf\u304c\u30c0\u30f3\u30d7\u3055\u308c\u308b" +
                                                             "\u307e\u3067\u306b\u5b9f\u884c\u3055\u308c\u305f\u30c8\u30e9\u30f3" +
                                                             "\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u8907\u5199\u3059\u308b\u5834\u5408\u306f\u3001" +
                                                             "[\u30c0\u30f3\u30d7\u30fb\u30de\u30fc\u30ab\u3092\u4f7f\u7528\u3059\u308b] " +
                                                             "\u30c1\u30a7\u30c3\u30af\u30dc\u30c3\u30af\u30b9\u3092\u30aa\u30f3\u306b" +
                                                             "\u3057\u307e\u3059\u3002"},
        {"REP_MAT_CREATE",                                   "\u5b9f\u4f53\u5316\u305b\u305a\u306b\u30b5\u30d6\u30b9\u30af" +
                                                             "\u30ea\u30d7\u30b7\u30e7\u30f3\u3092\u4f5c\u6210(C)"},
        {"REP_MAT_CREATE_MNEM",                              "C"},
        {"REP_MAT_DEFINE",                                   "\u30b5\u30d6\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3" +
                                                             "\u3092\u5b9a\u7fa9\u3057\u3066\u30d0\u30eb\u30af\u5b9f" +
                                                             "\u4f53\u5316\u3092\u4f7f\u7528(D)"},
        {"REP_MAT_DEFINE_MNEM",                              "D"},
        {"REP_MAT_DUMP",                                     "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7" +
                                                             "\u30f3\u30fb\u30ed\u30b0\u306b\u30c0\u30f3\u30d7" +
                                                             "\u30fb\u30de\u30fc\u30ab\u3092\u4f7f\u7528(M)"},
        {"REP_MAT_DUMP_MNEM",                                "M"},

        {"REP_SUM_WS_TYPE",                                  "\u30a6\u30a9\u30fc\u30e0\u30fb\u30b9\u30bf\u30f3\u30d0\u30a4" +
                                                             "\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"REP_SUM_MWS_TYPE",                                 "\u8907\u6570\u306e\u8907\u5199\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u3067\u69cb\u6210\u3055\u308c\u308b\u74b0\u5883\u3092" +
                                                             "\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"REP_SUM_PRIMARY",                                  "\u30d7\u30e9\u30a4\u30de\u30ea\u63a5\u7d9a ''{0}''"},
        {"REP_SUM_MWS",                                      "\u8907\u5199\u63a5\u7d9a"},
        {"REP_SUM_BI_TYPE",                                  "\u8907\u6570\u306e\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30c7" +
                                                             "\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u69cb\u6210\u3055\u308c\u308b" +
                                                             "\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},
        {"REP_SUM_BI",                                       "\u30d7\u30e9\u30a4\u30de\u30ea\u63a5\u7d9a"},
        {"REP_SUM_MAT",                                      "\u30d0\u30eb\u30af\u5b9f\u4f53\u5316"},
        {"REP_SUM_MARKER",                                   "\u30c0\u30f3\u30d7\u30fb\u30de\u30fc\u30ab\u3092" +
                                                             "\u4f7f\u7528\u3059\u308b"},
        {"REP_SUM_NO_MAT",                                   "\u5b9f\u4f53\u5316\u306a\u3057"},
        {"REP_RS_INVALID_VERSION",                           "\u9078\u629e\u3057\u305f Replication Server " +
                                                             "\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3067\u306f" +
                                                             "\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u8907" +
                                                             "\u88fd\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u307e" +
                                                             "\u305b\u3093\u3002\u5225\u306e Replication Server " +
                                                             "\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},

        {"REP_CONN_EXISTS",                                  "\u74b0\u5883\u3092\u4f5c\u6210\u3067\u304d\u307e" +
                                                             "\u305b\u3093\u3002\u9078\u629e\u3057\u305f\u30d7" +
                                                             "\u30e9\u30a4\u30de\u30ea\u30fb\u30c7\u30fc\u30bf" +
                                                             "\u30d9\u30fc\u30b9\u306b\u306f\u3001\u8907\u5199\u63a5" +
                                                             "\u7d9a ''{0}'' \u304c\u3059\u3067\u306b\u5b58\u5728" +
                                                             "\u3057\u3066\u3044\u307e\u3059\u3002"},

        {"REP_LOGICAL_TITLE",                                "\u8ad6\u7406\u63a5\u7d9a\u540d\u306e\u6307\u5b9a"},
        {"REP_LOGICAL_DESC",                                 "\u8ad6\u7406\u63a5\u7d9a\u306e\u30c7\u30fc\u30bf\u30fb" +
                                                             "\u30b5\u30fc\u30d0\u3068\u30c7\u30fc\u30bf\u30d9\u30fc" +
                                                             "\u30b9\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060" +
                                                             "\u3055\u3044\u3002\u4ee5\u524d\u9078\u629e\u3057\u305f" +
                                                             "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30c7\u30fc" +
                                                             "\u30bf\u30d9\u30fc\u30b9\u306b\u65e2\u5b58\u306e" +
                                                             "\u63a5\u7d9a\u304c\u3042\u308b\u5834\u5408\u306f\u3001" +
                                                             "\u8ad6\u7406\u63a5\u7d9a\u540d\u3092\u5909\u66f4\u3067" +
                                                             "\u304d\u307e\u305b\u3093\u3002"},

        {"REP_WS_MAT_TITLE",                                 "\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30fc\u30bf" +
                                                             "\u30d9\u30fc\u30b9\u306e\u521d\u671f\u5316"},
        {"REP_WS_MAT_DUMP",                                  "\u30c0\u30f3\u30d7\u3068\u30ed\u30fc\u30c9\u3092\u4f7f" +
                                                             "\u7528\u3057\u3066\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb" +
                                                             "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u521d\u671f\u5316" +
                                                             "\u3059\u308b(I)"},
        {"REP_WS_MAT_DUMP_MNEM",                             "I"},
        {"REP_WS_MAT_DESC",                                  "\u30b9\u30bf\u30f3\u30d0\u30a4\u30fb\u30c7\u30fc" +
                                                             "\u30bf\u30d9\u30fc\u30b9\u306e\u521d\u671f\u5316\u306b" +
                                                             "\u30c0\u30f3\u30d7\u3068\u30ed\u30fc\u30c9\u306e\u4f7f" +
                                                             "\u7528\u3092\u9078\u629e\u3057\u305f\u5834\u5408\u306f\u3001" +
                                                             "[\u30c0\u30f3\u30d7\u3068\u30ed\u30fc\u30c9\u3092\u4f7f" +
                                                             "\u7528\u3059\u308b] \u30c1\u30a7\u30c3\u30af\u30dc\u30c3" +
                                                             "\u30af\u30b9\u3092\u30aa\u30f3\u306b\u3057\u307e\u3059\u3002"},

        {"LOG_SERVER_DEFAULT",                               "LDS"},
        {"REP_WS_MAT_SUM",                                   "\u30c0\u30f3\u30d7\u3068\u30ed\u30fc\u30c9\u3092" +
                                                             "\u4f7f\u7528\u3057\u3066\u5b9f\u4f53\u5316\u3059\u308b"},

        {"DOMAIN_SUMMARY_NAME",                              "\u74b0\u5883 ''{0}''"},
        {"REP_WIZ_SUM_CREATE_WS",                            "\u30a6\u30a9\u30fc\u30e0\u30fb\u30b9\u30bf\u30f3\u30d0\u30a4" +
                                                             "\u74b0\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059"},
        {"REP_WIZ_SUM_CREATE_MSA",                           "\u8907\u6570\u306e\u8907\u5199\u30c7\u30fc\u30bf\u30d9" +
                                                             "\u30fc\u30b9\u3067\u69cb\u6210\u3055\u308c\u308b\u74b0" +
                                                             "\u5883\u3092\u4f5c\u6210\u3057\u307e\u3059"},
        {"REP_WIZ_SUM_CREATE_BI",                            "\u53cc\u65b9\u5411\u8907\u5199\u74b0\u5883\u3092" +
                                                             "\u4f5c\u6210\u3057\u307e\u3059"},
        {"REP_WIZ_SUM_CREATE_LOG",                           "\u8ad6\u7406\u63a5\u7d9a {0} \u3092\u4f5c\u6210\u3057" +
                                                             "\u307e\u3059\u3002"},
        {"REP_WIZ_SUM_CREATE_REP_DEF",                       "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u8907\u5199" +
                                                             "\u5b9a\u7fa9 ''{0}'' \u3092\u4f5c\u6210\u3057\u307e" +
                                                             "\u3059\u3002"},
        {"REP_WIZ_SUM_CREATE_SUB",                           "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b5\u30d6" +
                                                             "\u30b9\u30af\u30ea\u30d7\u30b7\u30e7\u30f3 ''{0}'' " +
                                                             "\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002"},

        {"RMS_DOMAIN_DESC",                                  "Replication Monitoring Services (RMS)"},
        {"ENV_DOMAIN_DESC",                                  "2 \u5c64\u8907\u5199\u7ba1\u7406\u74b0\u5883"},
    };

}
