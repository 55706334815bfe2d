/*
 * Holds simplified Chinese descriptions of the Security properties under the same nine keys as the
 * English table, returned from getContents without change.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This class contains simplified chinese strings for the descriptions of 
 * Security properties.
 */
public class SecurityParamDescRes_zh extends ExtensibleListResource {
	
	/**
	 * Does nothing beyond the superclass constructor and, unlike RouteUpgradeRes_zh, sets no
	 * parent resource.
	 */
	public SecurityParamDescRes_zh() {
	}//end SecurityParamDescRes_zh constructor

	@Override
	public Object[][] getContents() {
		// Returns the shared static array rather than a copy.
		return contents;
	}//end getContents

	/**
	 * Pieces are joined with + and no spaces, except that the second security_mechanism piece
	 * opens with a space, which sets libtcl.cfg apart from the Chinese text before it.
	 */
	static final Object[][] contents = {
			{
					"msg_confidentiality",
					"指示 Replication Server 是否发送和接收加密数据。"
				+ "如果设置为 \"required\"，将对传出数据进行加密。"
				+ "如果设置为 \"not required\"，则无论传入数据是否加密，"
				+ "Replication Server 均会接受。"
				},
			{
					"msg_integrity",
					"指示是否检查数据的篡改情况。"
				},
			{
					"msg_origin_check",
					"指示是否应当检验数据源。"
				},
			{
					"msg_replay_detection",
					"指示是否应当检查数据以确保其未被读取或截取。"
				},
			{
					"msg_sequence_check",
					"指示是否应当检查数据截取情况。"
				},
			{
					"mutual_auth",
					"需要远程服务器在建立连接之前提供身份证明。"
				},
			{
					"security_mechanism",
					"为通路启用的第三方安全机制的名称。缺省值是"
				+ " libtcl.cfg 的 SECURITY 节中列出的第一个机制"
				},
			{
					"unified_login",
					"指示 Replication Server 如何尝试登录到远程数据服务器并接受入站登录。"
				+ "如果设置为 \"required\"，则始终尝试使用认证登录到远程服务器。"
				+ "如果设置为 \"not_required\"，则始终尝试使用口令登录到远程服务器。"
				},
			{ 
					"use_security_services",
					"指示 Replication Server 是否使用安全服务。"
				+ "如果 use_security_services 为 \"off\"，则不使用任何安全功能。"
			}
		};
}//end SecurityParamDescRes_zh
