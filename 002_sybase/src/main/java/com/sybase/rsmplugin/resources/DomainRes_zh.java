/*
 * Supplies the Simplified Chinese text for the domain, or replication environment, screens. These
 * cover the server connection and add-server wizards, the configure-replication wizard, monitoring
 * properties, table headers and menu items. The class holds one static table of key/value rows and
 * hands it out through getContents. Its constructor links each instance to the bundle that
 * BundleManager returns for ComponentRes. Several values carry numbered placeholders such as {0}
 * and doubled apostrophes, so the text a user sees depends on the formatter that fills them in.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * 域(domains)的资源文件.
 */
public class DomainRes_zh extends ExtensibleListResource implements DomainResConst {

	/**
	 * Each instance is linked to its parent here, at construction, so the link is already in place
	 * before any lookup runs through the instance.
	 */
	public DomainRes_zh()
	{
		// Builds the ExtensibleListResource state first, so the setParent call below works on a
		// fully constructed superclass.
		super();
		// Calls BundleManager.getResource("ComponentRes") again on every construction and passes
		// the result to setParent. How keys missing from this table are then resolved depends on
		// ExtensibleListResource and on what BundleManager returns for that name.
		setParent(BundleManager.getResource("ComponentRes"));
	}

	/**
	 * Returns the static contents array itself, the same reference on every call rather than a
	 * copy. A change made through the returned value is therefore seen by every instance of this
	 * class.
	 */
	public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row has two elements, the key first and the Chinese text second. A value split over
     * several lines, as in DOMAIN_WIZ_NAME_DESC, is still one element. The array is static and is
     * built when the class is initialized, before any constructor runs, so its place after
     * getContents does not matter. A label's letter in parentheses, as in 配置复制(C), is paired with
     * a key holding that letter, such as MENU_MNEM_REP_WIZARD = C. Suppose REP_SUM_PRIMARY is
     * formatted by java.text.MessageFormat with the argument X. Each doubled apostrophe becomes a
     * single quote, and the result reads 主连接 'X'.
     */
    static final Object[][] contents = {
	    { "DISCONNECTED_STATE",			"已断开连接" },
	    { "INSTALL_RSM_SCRIPTS",			"没有安装 Replication Manager 的用于 Replication Server ''{0}'' 的 RSSD 存储过程，或其版本不正确。是否要安装新过程?" },
	    { "CONNECT_WIZ_TEST_WARNING",		"无法连接到 {0} 服务器。检查连接规范、用户名和口令。" },
	    { "ADD_SERVER_DUPLICATE",			"服务器名无效。服务器 {0} 已经是域的一部分。" },

	    { "HDR_SERVER",					"服务器" },
	    { "HDR_VERSION",					"版本" },
	    { "HDR_CONNADDR",					"地址" },

	    { "MENU_REP_WIZARD",				"配置复制(C)" },
	    { "MENU_HINT_REP_WIZARD",			"启动\"配置复制\"向导以创建复制环境。" },
	    { "MENU_MNEM_REP_WIZARD",			"C" },

	    { "MENU_ADD_SERVER",				"服务器(S)" },
	    { "MENU_HINT_ADD_SERVER",			"将服务器添加到环境中。" },
	    { "MENU_MNEM_ADD_SERVER",			"S" },

	    { "PROPERTIES_TITLE",				"{0} - 环境属性" },
	    { "MONITOR_STATUS",				"监控环境(M)" },
	    { "MONITOR_STATUS_MNEM",			"M" },
	    { "MONITOR_INTERVAL",				"监控间隔(O):" },
	    { "MONITOR_INTERVAL_MNEM",		"O" },
	    { "INTERVAL_UNIT",				"秒" },
	    { "LAST_MONITOR_DATE",			"上一次监控时间:{0}" },

	    { "CONNECT_WIZ_TITLE",			"定义服务器连接" },
	    { "CONNECT_WIZ_TYPE_TITLE",		"选择服务器类型" },
	    { "CONNECT_WIZ_TYPE_DESC",		"选择您要添加到环境中的服务器的类型。" },
	    { "CONNECT_WIZ_TYPE_LIST",		"服务器类型(S)" },
	    { "CONNECT_WIZ_TYPE_LIST_MNEM",	"S" },
	    { "CONNECT_WIZ_NAME_TITLE",		"选择服务器" },
	    { "CONNECT_WIZ_RSSD_NAME_TITLE",	"选择 RSSD 服务器" },
		{ "CONNECT_WIZ_NAME_DESC",		"从 interfaces 文件/LDAP 服务器中选择服务器，或手动输入服务器名称、主机和端口号。" },
		{ "CONNECT_WIZ_RSSD_NAME_DESC",	"从 interfaces 文件/LDAP 服务器中选择包含 RSSD 的服务器，或手动输入服务器名称、主机和端口号。" },
	    { "CONNECT_WIZ_SELECT_NAME",		"选择服务器(L)" },
	    { "CONNECT_WIZ_SELECT_NAME_MNEM",	"l" },
	    { "CONNECT_WIZ_SELECT_SERVER_MNEM","S" },
	    { "CONNECT_WIZ_MANUAL_NAME",		"手动输入服务器信息(M)" },
	    { "CONNECT_WIZ_MANUAL_NAME_MNEM",	"M" },
	    { "CONNECT_WIZ_USER_TITLE",		"指定用户" },
	    { "CONNECT_WIZ_RSSD_USER_TITLE",	"指定 RSSD 用户" },
	    { "CONNECT_WIZ_USER_DESC",		"输入在连接到服务器时要使用的用户名和口令。" },
	    { "CONNECT_WIZ_HDS_USER_DESC",	"输入在连接到服务器时要使用的用户名和口令。如果您要使用 DirectConnect 服务，则需要为非 ASE 服务器提供用户名和口令。" },
	    { "CONNECT_WIZ_RSSD_USER_DESC",	"输入在连接到包含 RSSD 的服务器时要使用的用户名和口令。" },
	    { "CONNECT_WIZ_INVALID_TYPE",		"Replication Manager 不支持您选定的服务器类型。请选择一个 Replication Server 或 ASE。" },
	    { "CONNECT_WIZ_NO_RSSD_ADDR",		"RSSD 服务器的地址不存在。请在 interfaces 文件或 LDAP 服务器中为服务器添加一个条目。" },

	    { "ADD_WIZ_HDS_NAME_TITLE",		"指定非 ASE 服务器名称" },
	    { "ADD_WIZ_HDS_NAME_DESC",		"输入非 ASE 数据服务器的名称。为此服务器创建连接时将使用此名称。确保此名称与任何现有连接匹配。" },
	    { "ADD_WIZ_HDS_DB_DESC",			"此服务器不支持数据库概念。定义连接时 Replication Server 使用的数据库名称。输入创建连接时要使用的数据库名称。" },
	    { "ADD_WIZ_HDS_TYPE_TITLE",		"选择接口服务器类型" },
	    { "ADD_WIZ_HDS_INTERFACE_DESC",	"Replication Manager 无法直接连接到非 ASE 数据服务器，而必须使用 Replication Agent 或 DirectConnect 服务来检索信息。选择将检索 Replication Manager 的元数据信息的服务器类型。" },
	    { "CONNECT_WIZ_HDS_NAME_DESC",	"从 interfaces 文件/LDAP 服务器中选择接口服务器，或手动输入主机和端口号。" },
	    { "SRV_INTERFACE",				"接口服务器类型(I):" },
	    { "SRV_INTERFACE_MNEM",			"I" },
	    
		{ "RECONNECT_TITLE",				"重新连接到 {0} 域" },

	    { "ADD_SERVER_TITLE",				"添加服务器" },
	    { "SERVER_WIZ_LIST_TITLE",		"选择新服务器" },
	    { "SERVER_WIZ_LIST_DESC",			"给新环境添加服务器。按\"添加\"按钮可定义新服务器的连接规范。" },
	    { "SERVER_WIZ_LIST",				"服务器(S)" },
	    { "SERVER_WIZ_LIST_NMEM",			"S" },

	    { "ADD_WIZ_ADD_INTERFACE_TITLE",	"添加接口服务器" },
	    { "ADD_WIZ_HDS_ADD_INTERFACE_DESC",
										"接口服务器也可以由 Replication Manager 进行管理和监控。是否要向环境中添加接口服务器?" },
	    { "ADD_INTERFACE",				"添加接口服务器(A):" },
	    { "ADD_INTERFACE_MNEM",			"A" },

		{ "ADD_DOMAIN_TITLE",				"添加环境" },
		{ "DOMAIN_WIZ_NAME_TITLE",		"指定环境名" },
		{ "DOMAIN_WIZ_NAME_DESC",
			"复制环境就是所有参与复制的服务器组合而成的环境。"
		},
		{ "DOMAIN_WIZ_NAME_DESC2",		"为新环境输入名称。" },
		{ "DOMAIN_WIZ_DOMAIN_NAME",		"环境名(E):" },
		{ "DOMAIN_WIZ_NAME_MNEM",			"E" },
		{ "DOMAIN_WIZ_NAME_ERROR",		"名为 ''{0}'' 的环境已存在。请输入一个唯一的环境名。" },
		{ "DOMAIN_WIZ_USER_TITLE",		"指定环境用户" },
		{ "DOMAIN_WIZ_USER_DESC",			"环境由用户名和口令保护。请输入此环境的用户名和口令。在确认字段重新输入口令进行确认。" },

		{ "DOMAIN_WIZ_SPEC",				"地址:" },
		{ "DOMAIN_WIZ_RSSD_DESC",			"输入 Replication Server 的 Replication Server 系统数据库 (RSSD) 所在的服务器的用户名和口令。" },
		{ "DOMAIN_WIZ_RSSD_SERVER",		"RSSD 服务器:" },

	    { "SERVER_WIZ_ADD",				"添加(A)" },
	    { "SERVER_WIZ_ADD_MNEM",			"A" },
	    { "SERVER_WIZ_REMOVE",			"删除(R)" },
	    { "SERVER_WIZ_REMOVE_MNEM",		"R" },

	    { "REP_WIZARD_TITLE",				"配置复制" },
	    { "REP_WIZARD_ITEM",				"配置复制" },
	    { "REP_TYPE_TITLE",				"选择环境类型" },
	    { "REP_TYPE_DESC",				"本向导将创建一个包括连接、复制定义和预订在内的完整复制环境。" },
	    { "REP_TYPE_DESC2",				"选择您想要创建的环境的类型。" },
	    { "REP_WS_DESC",					"创建标准的 Replication Server 热备份环境。" },
	    { "REP_MSA_DESC",					"创建一个将主数据库复制到多个复制节点的环境。" },
	    { "REP_BI_DESC",					"创建双向复制环境。" },
	    { "REP_WIZ_ADD_BTN",				"添加(A)" },
	    { "REP_WIZ_ADD_BTN_MNEM",			"A" },
	    { "REP_WIZ_REMOVE_BTN",			"删除(R)" },
	    { "REP_WIZ_REMOVE_BTN_MNEM",		"R" },
	    { "REP_WIZ_CONNS",				"连接(C)" },
	    { "REP_WIZ_CONNS_MNEM",			"C" },
	    { "REP_ACTIVE_TITLE",				"选择活动数据库" },
	    { "REP_ACTIVE_DESC",				"选择 ASE 服务器和将在热备份环境中作为活动数据库的数据库。如果选择具有现有连接的数据库，则逻辑连接会继承所有现有的复制定义和预订。" },
	    { "REP_WS_RS_TITLE",				"选择 Replication Server" },
	    { "REP_WS_RS_DESC",				"选择用于管理数据库连接的 Replication Server。" },
	    { "REP_STANDBY_TITLE",			"选择备用数据库" },
	    { "REP_STANDBY_DESC",				"选择 ASE 服务器和将在热备份环境中作为备用数据库的数据库。" },
	    { "REP_PRIMARY_TITLE",			"选择主数据库" },
	    { "REP_PRIMARY_DESC",				"选择 ASE 服务器和将在多复制环境中作为主数据库的数据库。" },
	    { "REP_REPLICATE_TITLE",			"选择复制数据库" },
	    { "REP_REPLICATE_DESC",			"通过选择 ASE 服务器和数据库并将它们添加到连接列表来标识复制数据库。" },
	    { "REP_BIDIRECT_TITLE",			"选择双向连接" },
	    { "REP_BIDIRECT_DESC",			"标识将要加入双向复制环境中的 ASE 服务器和数据库。" },
	    { "REP_MAT_TITLE",				"指定如何实现预订" },
	    { "REP_MAT_DESC",					"创建预订但不实现预订，或定义预订并使用批量实现进程。如果使用批量实现，则必须在复制开始前激活预订。" },
	    { "REP_MAT_DESC2",				"如果要复制在启用活动数据库和转储数据这两种操作之间执行的事务，请选中“使用 dump marker”复选框。" },
	    { "REP_MAT_CREATE",				"创建预订但不实现(C)" },
	    { "REP_MAT_CREATE_MNEM",			"C" },
	    { "REP_MAT_DEFINE",				"定义批量实现的预订(D)" },
	    { "REP_MAT_DEFINE_MNEM",			"D" },
	    { "REP_MAT_DUMP",					"在事务日志中使用 dump marker(M)" },
	    { "REP_MAT_DUMP_MNEM",			"M" },
	    { "REP_SUM_WS_TYPE",				"创建热备份环境。" },
	    { "REP_SUM_MWS_TYPE",				"创建具有多个复制数据库的环境。" },
	    { "REP_SUM_PRIMARY",				"主连接 ''{0}''" },
	    { "REP_SUM_MWS",					"复制连接" },
	    { "REP_SUM_BI_TYPE",				"创建具有多个主数据库的环境。" },
	    { "REP_SUM_BI",					"主连接" },
	    { "REP_SUM_MAT",					"批量实现" },
	    { "REP_SUM_MARKER",				"使用 dump marker" },
	    { "REP_SUM_NO_MAT",				"不实现" },

	    { "REP_RS_INVALID_VERSION",		"选定的 Replication Server 版本不支持数据库复制。请选择一个不同的 Replication Server。" },
	    { "REP_CONN_EXISTS",				"无法创建环境。选定的主数据库已有复制连接 ''{0}''。" },

	    { "REP_LOGICAL_TITLE",			"指定逻辑连接名" },
	    { "REP_LOGICAL_DESC",				"输入逻辑连接的数据服务器和数据库名。如果先前选定的活动数据库存在现有连接，则您不能更改逻辑连接的名称。" },

	    { "REP_WS_MAT_TITLE",				"初始化备用数据库" },
	    { "REP_WS_MAT_DUMP",				"使用转储和装载初始化备用数据库(I)" },
	    { "REP_WS_MAT_DUMP_MNEM",			"I" },
	    { "REP_WS_MAT_DESC",				"如果选择使用转储和装载来初始化备用数据库，请选中“使用转储和装载”复选框。" },
		{ "LOG_SERVER_DEFAULT",			"LDS" },
		{ "REP_WS_MAT_SUM",				"使用转储和装载来实现" },
		{ "DOMAIN_SUMMARY_NAME",			"环境 ''{0}''" },
		{ "REP_WIZ_SUM_CREATE_WS",		"创建热备份环境" },
		{ "REP_WIZ_SUM_CREATE_MSA",		"创建具有多个备份数据库的环境" },
		{ "REP_WIZ_SUM_CREATE_BI",		"创建双向复制环境" },
		{ "REP_WIZ_SUM_CREATE_LOG",		"创建逻辑连接 {0}。" },
		{ "REP_WIZ_SUM_CREATE_REP_DEF",	"创建数据库复制定义 ''{0}''。" },
		{ "REP_WIZ_SUM_CREATE_SUB",		"创建数据库预订 ''{0}''。" },
		
		{ "RMS_DOMAIN_DESC",				"Replication Monitoring Services (RMS)" },
		{ "ENV_DOMAIN_DESC",				"2 层复制管理环境" },
    };

}
