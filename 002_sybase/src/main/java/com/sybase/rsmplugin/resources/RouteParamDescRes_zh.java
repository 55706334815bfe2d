/*
 * Simplified Chinese descriptions of route configuration parameters, held in one static two-column
 * table that getContents returns. SecurityParamDescRes serves as the parent bundle for keys not
 * listed here.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

import java.util.ResourceBundle;

public class RouteParamDescRes_zh extends ExtensibleListResource {

	/**
	 * The parent is resolved for the JVM default locale, not for Chinese. If no
	 * SecurityParamDescRes bundle is found, getBundle throws MissingResourceException and
	 * construction fails.
	 */
	public RouteParamDescRes_zh() {
		setParent(ResourceBundle.getBundle("com.sybase.rsmplugin.resources.SecurityParamDescRes")); //$NON-NLS-1$
	}

    public Object[][] getContents() {
    	return contents;
    }

    /**
     * Keys are literal parameter names. The \n in the disk_affinity and save_interval texts starts
     * a new line before the valid-value list, and the save_interval text gives its range as
     * 'strict' or 0 to 2147483647.
     */
    static final Object[][] contents = {
    	{ "disk_affinity", //$NON-NLS-1$
    	  "指定有关指派下一个分区的分配提示。输入在当前分区已满时，下一段所分配到的分区的逻辑名称。\n合法值为:'off' 或逻辑分区名称。" }, //$NON-NLS-1$
    	{ "rsi_batch_size", //$NON-NLS-1$
    	  "请求截断点之前发送到另一个 Replication Server 的字节数。" }, //$NON-NLS-1$
        { "rsi_fadeout_time", //$NON-NLS-1$
          "Replication Server 关闭与目标 Replication Server 的连接之前的空闲秒数。-1 指定 Replication Server 不关闭连接。" }, //$NON-NLS-1$
        { "rsi_packet_size", //$NON-NLS-1$
          "用于与其它 Replication Server 通信的包的大小(以字节为单位)。" }, //$NON-NLS-1$
        { "rsi_sync_interval", //$NON-NLS-1$
          "RSI 同步查询消息之间的秒数。Replication Server 使用这些消息使 RSI 出站队列与目标 Replication Server 同步。值必须大于 0。" }, //$NON-NLS-1$
        { "rsi_xact_with_large_msg", //$NON-NLS-1$
          "指定遇到大消息时的路由行为。此参数仅适用于复制节点上的节点版本为 12.1 或更低版本的直接路由。" }, //$NON-NLS-1$
        { "save_interval", //$NON-NLS-1$
          "消息成功传递到目标 Replication Server 之后，Replication Server 对其进行保存的分钟数。\n合法值为 'strict' 或从 0 到 2147483647 的数值范围。" }, //$NON-NLS-1$
        { "security_services", //$NON-NLS-1$
          "设置为 'default' 可以重置所有基于网络的连接安全性功能，使其与 Replication Server 的全局设置相匹配。" } //$NON-NLS-1$
    };
}
