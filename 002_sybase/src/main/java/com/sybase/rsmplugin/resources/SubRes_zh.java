/*
 * Supplies the Chinese text for the subscription keys in a static key-to-text table, built like
 * the Japanese one: the constructor attaches ComponentRes as parent and getContents hands back the
 * table.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class SubRes_zh extends ExtensibleListResource implements SubResConst
{
    public SubRes_zh()
    {
        // Makes ComponentRes the parent, so a key absent from contents is looked up there under
        // ResourceBundle parent chaining.
        setParent( BundleManager.getResource( "ComponentRes" ) );
    }
    /* (non-Javadoc)
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Hands out the static array directly; it is not copied, so all instances share one table.
        return contents;
    }

    /**
     * Rows use the SubResConst constants as keys, so changing a constant's value changes this
     * table's key with it; the {0} and {1} slots, as in STATUS_PENDING and CREATE_MONITORING, must
     * stay in each translation for the arguments to appear.
     */
    static final Object[][] contents =
    {

		//generic
		{COL_FOLDER_NAME, "预订"},
		{COL_HEADER_NAME, "名称"},
		{COL_HEADER_STATUS, "状态"},
		{COL_HEADER_PRIMARY_DB, "主连接"},
		{COL_HEADER_PRIMARY_OBJ, "主对象"},
		{COL_HEADER_REP_SERVER, "Replication Server"},
		{COL_HEADER_REP_DEF, "复制定义"},
		{ADD_SUB_ITEM, "添加预订"},
		{MENU_ADD_SUB, "预订(C)"},
		{MENU_HINT_ADD_SUB, "新建预订。"},
		{MENU_MNEM_ADD_SUB, "C"},

		//Grid cell value
		{STATUS_ACTIVATING, "正在激活"},
		{STATUS_ACTIVE_NOT_COMPLETE, "处于活动状态但实现队列没有完成"},
		{STATUS_ACTIVE, "活动"},
		{STATUS_DEFINED, "已定义"},
		{STATUS_DEMATER, "正在取消实现"},
		{STATUS_MATER, "已实现"},
		{STATUS_PENDING, "待执行 -- {0}"},
		{STATUS_ACTIVE_COMPLETE, "处于活动状态且实现队列已完成"},
		{STATUS_COMPLETE, "实现队列已完成"},
		{STATUS_RECOVERING, "正在恢复 -- {0}"},
		{STATUS_REMOVING, "正在删除"},
		{STATUS_SWITCH_ERR, "切换错误"},
		{STATUS_UNDEFINED, "未定义"},
		{STATUS_ERROR, "不可恢复的错误"},
		{STATUS_ACTIVATING_STBY, "活动时有效，备份时激活"},
		{STATUS_VALID, "有效"},
		{STATUS_VALIDATING, "正在验证"},
		{STATUS_INVALID, "无效"},

		//add subscription dialog
		{DEL_METHOD, "方法(M):"},
		{DEL_METHOD_MNEM, "M"},
		{DEL_PURGE, "清除"},
		{DEL_PURGE_INC, "增量清除"},
		{DEL_NO_PURGE, "不清除"},
		{DEL_SUSPEND, "挂起 DSI"},
		{ADD_SUB_TITLE, "添加预订"},

		//Create subscription dialog
		{MATERIAL_METHOD, "实现方法(M):"},
		{MATERIAL_METHOD_MNEM, "M"},
		{MATERIAL_NONE, "无"},
		{MATERIAL_ATOMIC, "基本"},
		{MATERIAL_NON_ATOMIC, "非基本"},
		{MATERIAL_INCREMENT, "增量"},
		{MATERIAL_BULK, "批量"},
		{CREATE_BKGND_TITLE, "创建预订 {0}"},
		{CREATE_MONITORING, "主状态:{0} \n复制状态:{1}"},
		{CREATE_LOG_MSG, "已创建预订 {0}"},

		//Properties dialog
		{PROPERTIES_TITLE, "{0} -- 预订属性"},
		{SUB_PROP_TITLE, "预订(S):"},
		{SUB_PROP_TITLE_MNEM, "S"},
		{PRIMARY_STATE, "主状态:"},
		{REPLICATE_STATE, "复制状态:"},
		{REPLICATE_GROUP, "复制"},
		{TABLE, "表(T):"},
		{TABLE_MNEM, "T"},
		{STORED_PROCEDURE, "存储过程(T):"},
		{STORED_PROCEDURE_MNEM, "t"},
		{PRIMARY_GROUP, "主"},
		{REPDEF, "复制定义(R):"},
		{REPDEF_MNEM, "R"},
		{TRUNC_TABLE, "预订 truncate table(U)"},
		{TRUNC_TABLE_MNEM, "u"},
		{AUTO_CORRECT, "设置自动更正(A)"},
		{AUTO_CORRECT_MNEM, "A"},
		{WHERE_PAGE_TAG, "Where 子句"},
		{WHERE_CLAUSE, "Where 子句(W)"},
		{WHERE_CLAUSE_MNEM, "W"},
		{CONFIRM_ACTIVATE, "是否要激活所选的预订?"},
        {ACTIVATION_OPTION,"选项(O):"},
        {ACTIVATION_OPTION_MNEM,"O"},
        {ACTIVATE_WO_SUSPEND,"without suspension"},
        {ACTIVATE_SUSPEND,"with suspension"},
        {ACTIVATE_SUSPEND_ACTIVE,"with suspension at active only"},
        {CONFIRM_VALIDATE,"是否要验证所选的预订?"}
    };
}
