/*
 * Supplies Chinese description text for RepAgent configuration parameters as a two-column table:
 * column 0 is the parameter name, in lowercase with spaces, and column 1 is the translated
 * description. The table is a static array built once when the class loads and returned by
 * getContents, so every instance shares the same rows. Unlike the RMS bundles, this class sets no
 * parent. The _zh suffix follows the locale naming that Java resource bundles use to pick a
 * language variant of a base bundle name.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/** this is a Chinese resource bundle for the RepAgent parameter descriptions */
public class RAParamDescRes_zh extends ExtensibleListResource {
  /**
   * Returns the static array itself, not a copy, so a caller that writes into it changes the text
   * every later caller of getContents sees.
   */
  public Object [][] getContents() {
    return contents;
  }

  /**
   * Keys are plain string literals rather than constants, so a lookup matches only if the caller
   * spells the parameter name exactly, including its spaces and hyphens, as in "msg
   * out-of-sequence check". Each row must hold exactly two elements with the key first, and only
   * the second column is the text to translate. The rows are in alphabetical key order, and new
   * parameters should keep that order so the list stays easy to scan.
   */
  static final Object[][] contents  = {
    // LOCALIZE THIS
    { "auto start", "如果 RepAgent 在服务器启动时也自动启动，则包含 true。否则包含 false。" },
    { "batch ltl", "如果 RepAgent 对 LTL 命令进行批处理并将它们发送到 Replication Server，则包含 true。如果对 LTL 命令进行格式化后即将它们发送到 Replication Server，则包含 false。" },
    { "connect database", "当 RepAgent 在恢复模式下运行时，由 RepAgent 连接到 Replication Server 的数据库的名称。如果 RepAgent 不是在恢复模式下运行，则包含 dbname 数据库名。" },
    { "connect dataserver", "当 RepAgent 在恢复模式下运行时，由 RepAgent 连接到 Replication Server 的数据服务器的名称。如果 RepAgent 不是在恢复模式下运行，则包含 dbname 数据库的数据服务器名。" },
    { "data limits filter mode", "指定 RepAgent 在尝试将包含新的、更宽的列和参数或更大的列计数和参数计数的日志记录发送到 Replication Server 之前如何处理这些记录。off - RepAgent 允许所有日志记录通过。stop - RepAgent 在遇到包含宽数据的日志记录时关闭。skip - RepAgent 跳过包含宽数据的日志记录并向错误日志发布一条消息。truncate - RepAgent 将宽数据截断到 Replication Server 能处理的最大宽度。" },
    { "fade timeout", "当事务日志中没有符合条件的记录时，RepAgent 在断开与 Replication Server 的连接前处于非活动状态的秒数。" },
    { "ha failover", "指定在安装有 Sybase 故障切换时，RepAgent 是否在发生服务器故障切换后自动启动。" },
    { "msg confidentiality", "指定 RepAgent 是否对所有发送到 Replication Server 的数据执行消息加密。" },
    { "msg integrity", "指定 RepAgent 是否对所有与 Replication Server 交换的数据执行消息完整性检查。" },
    { "msg origin check", "指定 RepAgent 是否检验从 Replication Server 发送的数据的来源。" },
    { "msg out-of-sequence check", "指定 RepAgent 是否检验来自 Replication Server 的消息的接收顺序是否与其发送顺序相同。" },
    { "msg replay detection", "指定 RepAgent 是否检查并探测入侵者是否已捕获和重放数据。" },
    { "mutual authentication", "指定 RepAgent 在连接到 Replication Server 时是否执行相互鉴定检查。" },
    { "priority", "为各个 RepAgent 设置相对优先级值。4 (高优先级) 5 (中优先级) 6 (低优先级)。" },
    { "retry timeout", "发生可重试错误或 Replication Server 关闭后，RepAgent 在尝试重新连接到 Replication Server 之前休眠的秒数。" },
    { "rs servername", "RepAgent 正向其传输日志事务的 Replication Server 的名称。" },
    { "rs username", "RepAgent 线程用以登录 Replication Server 的登录名。Replication Server 中必须已经为该登录名授予连接源权限。" },
    { "scan batch size", "发送给 Replication Server 的每个批处理可包含的日志记录的最大数目。" },
    { "scan timeout", "RepAgent 扫描并处理完事务日志中的所有记录后，在 Replication Server 通过发送一个辅助截断点确认以前发送的记录之前 RepAgent 休眠的秒数。" },
    { "schema cache growth factor", "控制表模式或存储过程模式在失效前可以在 RepAgent 模式高速缓存中驻留的时间。值越大意味着时间越长，需要的内存越多。取值范围为 1 到 10。" },
    { "security mechanism", "启用的安全机制的名称。" },
    { "send buffer size", "控制 RepAgent 用来与 Replication Server 通信的发送缓冲区的大小。增大发送缓冲区的大小将减少 RepAgent 与 Replication Server 的通信次数，但是将增大使用的内存量。可取值为 2K、4K、8K 和 16K。" },
    { "send maint xacts to replicate", "如果 RepAgent 将来自维护用户的记录发送到复制数据库，则包含 true。如果 RepAgent 不将来自维护用户的记录发送到复制数据库，则包含 false。" },
    { "send structured oqids", "指定 RepAgent 以结构化标识形式(可节省 LTL 中的空间，因而可增加吞吐量)还是以二进制字符串形式发送原始队列 ID (OQID)。" },
    { "send warm standby xacts", "如果 RepAgent 将模式、系统 xact 和所有更新(包括由维护用户进行的更新)提交给 Replication Server 以便应用于热备份环境中的备用数据库，则包含 true。如果 RepAgent 不将更新提交给备用数据库，则包含 false。" },
    { "short ltl keywords", "指定 RepAGent 是否向 Replication Server 发送 LTL 的缩写形式，从而减少所需要的空间，并减少发送的数据量。" },
    { "skip ltl errors", "如果 RepAgent 忽略 LTL 命令中的错误，则包含 true。如果 RepAgent 在出现这些错误时关闭，则包含 false。skip ltl errors 在恢复模式下通常设置为 true。" },
    { "skip unsupported features", "指示 RepAgent 跳过有关 Replication Server 不支持的 Adaptive Server 功能的日志记录。如果 Replication Server 的版本低于 Adaptive Server，则通常使用此选项。" },
    { "unified login", "指定 RepAgent 是使用认证 (true) 还是使用口令 (false) 连接到 Replication Server。" }
    
    // END LOCALIZATION
  };
}
