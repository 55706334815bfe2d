/*
 * Holds Japanese descriptions of the Security properties under the same nine keys as the English
 * table, returned unchanged from getContents.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This class contains Japanese strings for the descriptions of Security 
 * properties.
 */
public class SecurityParamDescRes_ja extends ExtensibleListResource {

	/**
	 * Does nothing beyond the superclass constructor and sets no parent resource.
	 */
	public SecurityParamDescRes_ja() {
	}

	@Override
	public Object[][] getContents() {
		// Hands back the static contents array itself rather than a copy.
		return contents;
	}

	/**
	 * Pieces of each description are joined with + and need no space between them, since each
	 * Japanese sentence ends with its own full stop. The quoted setting values such as required
	 * and off stay untranslated, as in the English table.
	 */
	static final Object[][] contents = {
			{
					"msg_confidentiality",
					"Replication Server が暗号化データを送受信するかどうかを示します。"
				+ "\"required\" に設定すると、送信データが暗号化されます。"
				+ "\"not_required\" に設定すると、Replication Server は暗号化されている受信データも暗号化されていない受信データも受け入れます。"
				},
			{
					"msg_integrity",
					"データの改ざんに対するチェックを行うかどうかを示します。"
				},
			{
					"msg_origin_check",
					"データの送信元を確認するかどうかを示します。"
				},
			{
					"msg_replay_detection",
					"データが読み取られたり傍受されていないことを確認するために、データをチェックするかどうかを示します。"
				},
			{
					"msg_sequence_check",
					"データに対して傍受のチェックを行うかどうかを示します。"
				},
			{
					"mutual_auth",
					"コネクションが確立される前に、リモート・サーバに身元を証明するように要求します。"
		  		},
			{
					"security_mechanism",
					"この経路で使用できるサードパーティのセキュリティ・メカニズムの名前です。"
				+ "デフォルトは、libtcl.cfg の SECURITY セクションで最初にリストされているメカニズムの名前です。"
		  		},
			{
					"unified_login",
					"Replication Server がリモート・データ・サーバへのログインと、外部からのログインを受け入れる方法を示します。"
				+ "\"required\" に設定されている場合、リモート・サーバには、必ずクレデンシャルを使用してログインします。"
				+ "\"not_required\" に設定されている場合は、リモート・サーバには、必ずパスワードを使用してログインします。"
				},
			{ 
					"use_security_services",
					"Replication Server に、セキュリティ・サービスを使用するかどうかを指示します。"
				+ "use_security_services が \"off\" の場合、セキュリティ機能は無効となります。"
			  }
		};
}
