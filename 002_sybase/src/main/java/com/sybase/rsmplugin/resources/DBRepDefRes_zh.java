/*
 * Provides Simplified Chinese text for the database replication definition UI as a static
 * two-column table. It covers the folder and column names, the add-menu entry, the table,
 * transaction, function and system procedure filter pages, and the messages shown for a blank name
 * or an empty selection. Construction links the "ComponentRes" resource from BundleManager as the
 * parent, and getContents returns this file's table unchanged.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Holds localized strings used by the database replication definition package.
 */
public class DBRepDefRes_zh extends ExtensibleListResource implements DBRepDefResConst
{

    /**
     * Takes no arguments, and its only work is the parent assignment below, done once for each
     * instance.
     */
    public DBRepDefRes_zh()
    {
        // The parent name is the literal "ComponentRes", the same name the Japanese bundle passes.
        // The value returned by BundleManager goes to setParent unchecked.
        setParent(BundleManager.getResource("ComponentRes"));
    }

    /**
     * Implements this required method.
     * 
     * @return Object[][]
     */
    @Override
    public Object[][] getContents()
    {
        // Hands out the static contents array directly, with no copy and no per-instance state, so
        // any caller sees the same rows. Each row is a {key, value} pair. A label such as
        // PROP_SUSPEND_DSI ends in "(S)" and its companion PROP_SUSPEND_DSI_MNEM holds "S".
        // PROPERTIES_TITLE here puts an ASCII hyphen after the {0} slot, where the Japanese table
        // uses a minus sign.
        return contents;
    }

    /**
     * This is the list of name/value pairs representing the key/value pairs used by this class.
     */
    static final Object[][] contents =
    {
            {"COL_FOLDER_NAME", "数据库复制定义"}, 
            {"COL_HEADER_NAME", "名称"},
            {"COL_HEADER_DATABASE", "数据库"}, 
            {"COL_HEADER_REPLICATE_OBJ", "复制对象"},
            {"ADD_DBREPDEF_ITEM", "添加数据库复制定义"}, 
            {"MENU_ADD_DBREPDEF", "数据库复制定义(D)"},
            {"MENU_HINT_ADD_DBREPDEF", "创建新的数据库复制定义。"}, 
            {"MENU_MNEM_ADD_DBREPDEF", "D"},
            {"PROP_CRITERIA", "选择标准"}, 
            {"PROPERTIES_TITLE", "{0} - 数据库复制定义属性"},
            { "NEW_DBREPDEF_TITLE","添加新的数据库复制定义"}, 
            { "PROP_DDL_FILTER", "复制所有 DDL(D)"}, 
            {"PROP_DDL_FILTER_MNEM", "D"}, 
            { "PROP_SUSPEND_DSI", "在更改数据库复制定义时挂起 DSI(S)"}, 
            {"PROP_SUSPEND_DSI_MNEM", "S"}, 
            {"TABLEFILTER_PAGE_TAG", "表过滤器"}, 
            { "TABLE_LIST", "选择要对其进行复制过滤的表(S):"}, 
            { "TABLE_LIST_MNEM", "S"}, 
            { "HDR_OWNER", "所有者"}, 
            { "HDR_TABLE", "表"}, 
            { "FREEFORM_FIELD", "输入以逗号分隔的其它表过滤器(T):"}, 
            { "FREEFORM_FIELD_MNEM", "T"}, 
            {"PROP_REPALL_TABLE", "复制所有表(R)"}, 
            { "PROP_REPALL_TABLE_MNEM", "R"}, 
            {"PROP_REPNONE_TABLE", "不复制任何表(N)"}, 
            { "PROP_REPNONE_TABLE_MNEM", "N"}, 
            { "PROP_EXCLUDE_SEL_TABLE", "不复制选定的表(E)"},
            { "PROP_EXCLUDE_SEL_TABLE_MNEM", "E"}, 
            {"PROP_INCLUDE_SEL_TABLE", "仅复制选定的表(I)"},            
            {"PROP_INCLUDE_SEL_TABLE_MNEM", "I"},            
            {"TRANSFILTER_PAGE_TAG", "事务过滤器"}, 
            {"PROP_ENTER_TRANS_FILTERS", "输入以逗号分隔的要对其进行复制过滤的事务(T):"}, 
            {"PROP_ENTER_TRANS_FILTERS_MNEM", "T"},            
            { "PROP_REPALL_TRANS", "复制所有事务(R)"},
            {"PROP_REPALL_TRANS_MNEM", "R"}, 
            {"PROP_REPNONE_TRANS", "不复制任何事务(N)"}, 
            {"PROP_REPNONE_TRANS_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_TRANS", "不复制选定的事务(E)"},
            {"PROP_EXCLUDE_SEL_TRANS_MNEM", "E"},
            {"PROP_INCLUDE_SEL_TRANS", "仅复制选定的事务(I)"},     
            {"PROP_INCLUDE_SEL_TRANS_MNEM", "I"},
            {"FUNCFILTER_PAGE_TAG", "函数过滤器"}, 
            { "FUNC_LIST", "选择要对其进行复制过滤的函数(S):"}, 
            {"FUNC_LIST_MNEM", "S"},             
            {"HDR_FUNC", "函数"}, 
            {"PROP_REPALL_FUNC", "复制所有函数(R)"}, 
            { "PROP_REPALL_FUNC_MNEM", "R"}, 
            {"PROP_REPNONE_FUNC", "不复制任何函数(N)"}, 
            {"PROP_REPNONE_FUNC_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_FUNC", "不复制选定的函数(E)"},  
            {"PROP_EXCLUDE_SEL_FUNC_MNEM", "E"},
            {"PROP_INCLUDE_SEL_FUNC", "仅复制选定的函数(I)"},     
            {"PROP_INCLUDE_SEL_FUNC_MNEM", "I"},
            {"SYSPROC_PAGE_TAG", "系统过程过滤器"}, 
            {"SYSPROC_LIST", "选择要对其进行复制过滤的系统过程(S):"},
            {"SYSPROC_LIST_MNEM", "S"},          
            { "HDR_SYSPROC", "系统过程"}, 
            { "PROP_REPALL_SYSPROC", "复制所有系统过程(R)"},
            { "PROP_REPALL_SYSPROC_MNEM", "R"},
            {"PROP_REPNONE_SYSPROC", "不复制任何系统过程(N)"}, 
            { "PROP_REPNONE_SYSPROC_MNEM", "N"},
            {"PROP_EXCLUDE_SEL_SYSPROC", "不复制选定的系统过程(E)"},  
            {"PROP_EXCLUDE_SEL_SYSPROC_MNEM", "E"},
            {"PROP_INCLUDE_SEL_SYSPROC", "仅复制选定的系统过程(I)"},     
            {"PROP_INCLUDE_SEL_SYSPROC_MNEM", "I"},
            {"BLANK_DBRDNAME", "数据库复制定义名称是必需的。"}, 
            { "BLANK_TABLE_SELECTION", "必须选择一个表以对其进行过滤。"}, 
            { "BLANK_FUNC_SELECTION", "必须选择一个函数以对其进行过滤。"},
            {"BLANK_TRANS_SELECTION", "必须选择一个事务以对其进行过滤。"},  
            {"BLANK_SYSPROC_SELECTION", "必须选择一个系统过程以对其进行过滤。"},                  
    };
}
