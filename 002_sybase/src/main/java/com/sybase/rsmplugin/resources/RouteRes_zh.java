/*
 * Supplies Chinese-language text for the route screens as a table of key/value pairs. The
 * constructor links this bundle to the shared component bundle, and getContents returns the static
 * contents array. Entries are grouped by screen: the folder and table headers, the add-route menu,
 * the properties dialog, the add-route wizard, route state errors, the suspend and resume dialogs,
 * and the delete dialog. Many values carry {0} placeholders written in MessageFormat style.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Although RouteResConst is implemented, each key in the table is a string literal. A lookup finds
 * a value only when its key string matches exactly, so renaming an entry here without changing the
 * caller leaves that key unmatched in this table.
 */
public class RouteRes_zh extends ExtensibleListResource
     implements RouteResConst
{

     /**
      * A public no-argument constructor is what class-based resource bundle loading needs to
      * create the instance reflectively.
      */
     public RouteRes_zh()
     {
          // The parent is fetched by the bundle name "ComponentRes" at construction, so every
          // instance gets the same parent. Under the usual ResourceBundle chaining, a key absent
          // from this table can then be resolved from that parent.
          setParent(BundleManager.getResource("ComponentRes"));
     }

     /**
      * Returns the shared static array itself rather than a copy, so each call sees the same rows.
      * Each row is a two-element pair, key first and value second.
      */
     @Override
     public Object[][] getContents() { return contents; }

     /**
      * Each mnemonic entry holds the single letter shown in parentheses in its label; for example,
      * MENU_ADD_ROUTE "路由(R)" pairs with MENU_MNEM_ADD_ROUTE "R", so changing a label means
      * keeping the two in step. Doubled quotes, as in ''{0}'', follow MessageFormat quoting: with
      * {0} = "RS1.RS2", ROUTE_WIZ_SUM_DIRECT formats to 直接路由 'RS1.RS2'. Several messages begin
      * with a space, which stays in the formatted text.
      */
     static final Object[][] contents = {
             //Route folder label
             {"COL_FOLDER_NAME", "路由"},
             //table column header names
             {"COL_HEADER_ROUTE", "路由"},
             {"COL_HEADER_NEXT_SITE", "下一个节点"},
             {"COL_HEADER_VERSION", "版本"},

             //add route menu items
             { "ADD_ROUTE_ITEM", "添加路由" },
             { "MENU_ADD_ROUTE",                                "路由(R)" },
             { "MENU_HINT_ADD_ROUTE",                           "在两个 Replication Server 之间创建一个新路由。" },
             { "MENU_MNEM_ADD_ROUTE",                           "R" },

             //Route properties dialog
             { "PROPERTIES_TITLE",                              "{0} -- 路由属性" },
             { "ROUTE_PROP_TITLE",                              "路由:" },
             { "ROUTE_PROP_DIRECT",                             "直接路由(D)" },
             { "ROUTE_PROP_DIRECT_MNEM",                        "D" },
             { "ROUTE_PROP_INDIRECT",                           "间接路由(I)" },
             { "ROUTE_PROP_INDIRECT_MNEM",                      "I" },
             { "INTERMEDIATE_RS",                               "中间节点(S):" },
             { "INTERMEDIATE_RS_MNEM",                          "S" },

             //Add route wizard
             { "ADD_ROUTE_WIZARD_TITLE",                        "添加路由" },
             { "WIZ_TYPE_TITLE",                                "选择路由类型" },
             { "WIZ_TYPE_DESC",                                 "选择要创建的路由类型。事务通过中间复制服务器进行传递的路由称为间接路由。"},
             { "WIZ_DIRECT_TITLE",                              "选择目标节点" },
             { "WIZ_DIRECT_DESC",                               "为直接路由选择目标复制服务器。事务将从源复制服务器传递到目标复制服务器。"},
             { "ORIGIN_RS",                                     "源(O):" },
             { "ORIGIN_RS_MNEM",                                "O" },
             { "DESTINATION_RS",                                "目标(D):" },
             { "DESTINATION_RS_MNEM",                           "D" },
             { "WIZ_INDIRECT_TITLE",                            "选择中间节点和目标节点" },
             { "WIZ_INDIRECT_DESC",                             "为间接路由选择中间复制服务器和目标复制服务器。事务将从源节点通过中间节点，传递到目标复制服务器。"},
             { "WIZ_USER_DESC",                                 "输入路由维护用户的用户名和口令。源复制服务器将使用维护用户连接到目标节点。缺省口令为 ''{0}''。"},
             { "ROUTE_WIZ_SUM_DIRECT",                          "直接路由 ''{0}''" },
             { "ROUTE_WIZ_SUM_INDIRECT",                        "间接路由 ''{0}''" },
             { "ROUTE_WIZ_SUM_MAINT",                           "维护用户 ''{0}''" },
             { "ROUTE_WIZ_SUM_INTER",                           "中间节点 ''{0}''" },
             { "CMD_SUM_CREATE_USER",                           "在目标节点创建维护用户 {0}。" },
             { "CMD_SUM_USER_EXISTS",                           "维护用户 {0} 已在目标节点上。" },
             { "CMD_SUM_CREATE_DIRECT",                         "创建直接路由 {0}。" },

             //add route errors
             { "ROUTE_UNKNOWN",                                 "无法确定复制服务器 {0} 的状态。" },
             { "ROUTE_DOWN",                                    "到 {0} 的路由线程 (RSI) 已挂起。" },
             { "INVALID_ROUTE",                                 " 路由 {0} 处于无效状态，请联系 Sybase 技术支持。" },
             { "CREATE_IN_PROGRESS",                            " 正在创建路由 {0}。" },
             { "SUSPENDED_AT_ORIGIN",                           "路由 {0} 在源节点挂起。" },
             { "DROP_IN_PROGRESS",                              " 正在删除路由 {0}。" },
             { "DROP_NOWAIT_IN_PROGRESS",                       " 正在使用 nowait 参数删除路由 {0}。" },
             { "ALTERING_ROUTE",                                "将间接路由 {0}修改为直接路由。" },
             { "SUSPENDED_AT_DEST",                             " 路由 {0} 在目标节点挂起。" },
             { "NOT_ACTIVE_AT_DEST",                            " 路由 {0} 在目标节点未处于活动状态。" },
             { "NOT_SENT_CREATE",                               "路由 {0} 源尚未向目标发送创建消息。" },
             { "WAIT_FOR_CREATE",                               "等待来自 RSSD 复制代理或入站队列的创建消息的路由 {0} 尚未处理。" },
             { "DELIVER_CREATE",                                "正在等待将路由 {0} 的创建消息传送到目标。" },
             { "DROP_SYS_TABLES",                               "正在删除路由 {0} 的系统表预订。" },
             { "WAIT_DROP_SYS_TABLES",                          "要删除等待系统表预订的路由 {0} 。" },
             { "NOT_SENT_DROP",                                 "路由 {0} 源尚未尝试将删除消息发送给目标。" },
             { "DROP_IN_QUEUE",                                 "路由 {0} 的删除消息位于 RSSD 复制代理队列或入站队列。" },
             { "WAIT_FOR_DROP",                                 "路由 {0} 删除消息正在等待传递给目标。" },

             //Suspend and resume route dialogs
             { "CONFIRM_SUSPEND",                               "是否挂起所选的路由?" },
             { "SUSPEND_DLG_TITLE",                             "{0} -- 挂起路由" },
             { "RESUME_DLG_TITLE",                              "{0} -- 恢复路由" },
             { "CONFIRM_RESUME",                                "是否恢复所选的路由?" },
             { "CONFIRM_SKIP_TRAN",                             "跳过具有大消息的事务(S)" },
             { "CONFIRM_SKIP_TRAN_MNEM",                        "S" },

             //Delete route dialog messages
             { "DELETE_BKGND_TITLE",                            "删除路由" },
             { "DELETE_ROUTE",                                  "正在删除路由 {0}" },
             { "DELETE_MONITORING",                             "正在监控已删除路由 {0} 的状态。" },
             { "DELETE_LOG_MSG",                                "删除的路由:{0}" },
             { "DELETE_NOWAIT",                                 "使用 No Wait 选项(W)" },
             { "DELETE_NOWAIT_MNEM",                            "W" }
     };
}
