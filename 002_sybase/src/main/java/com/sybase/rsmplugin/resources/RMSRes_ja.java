/*
 * Japanese counterpart of RMSRes, keyed by the same RMSResConst constants and linked to the same
 * ComponentRes parent. Its rows follow the English table in the same order, key for key, so a key
 * added to one table should also be added to the other to keep the variants aligned.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class RMSRes_ja extends ExtensibleListResource implements RMSResConst {

	public RMSRes_ja() {
		this.setParent(BundleManager.getResource("ComponentRes"));
	}

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Some labels add the mnemonic letter in parentheses, such as "(E)" in the editor label, which
	 * matches "E" in MENU_MNEM_RCL_EDITOR. The {0} arguments from the English table are kept so
	 * formatting fills in the same value.
	 */
	static final Object[][] contents = { { RMSResConst.MENU_RCL_EDITOR, "RCL スクリプト・エディタ(E)" },
			{ RMSResConst.MENU_HINT_RCL_EDITOR, "RCL スクリプト・エディタ・ウィンドウを開きます。" }, { RMSResConst.MENU_MNEM_RCL_EDITOR, "E" },
			{ RMSResConst.MENU_QUIESCE, "クワイス(Q)" }, { RMSResConst.MENU_HINT_QUIESCE, "選択した Replication Server をすべて静止します。" },
			{ RMSResConst.MENU_MNEM_QUIESCE, "Q" }, { RMSResConst.MENU_RESUME_ALL, "すべて再開(A)" },
			{ RMSResConst.MENU_HINT_RESUME_ALL, "選択したすべての Replication Server のログ転送を再開します。" }, { RMSResConst.MENU_MNEM_RESUME_ALL, "A" },
			{ RMSResConst.MENU_UPGRADE_ROUTES, "ルートのアップグレード" },
			{ RMSResConst.MENU_HINT_UPGRADE_ROUTES, "選択した Replication Server のルートをアップグレードします。" },
			{ RMSResConst.MENU_MNEM_UPGRADE_ROUTES, "O" },
			{ RMSResConst.MENU_UPGRADE_RM, "RM プロシージャのアップグレード" },
			{ RMSResConst.MENU_HINT_UPGRADE_RM, "RSSD 内の Replication Manager の ストアド・プロシージャをアップグレードします。" },
			{ RMSResConst.MENU_MNEM_UPGRADE_RM, "U" }, { RMSResConst.MENU_BACKUP_RSSD, "埋め込み RSSD のバックアップ(B)" },
			{ RMSResConst.MENU_HINT_BACKUP_RSSD, "選択した Replication Server の埋め込み RSSD をバックアップします。" },
			{ RMSResConst.MENU_MNEM_BACKUP_RSSD, "B" },
			{ RMSResConst.PROPERTIES_TITLE, "{0} − Replication Monitoring Services (RMS) のプロパティ" }, { RMSResConst.RMS_SERVER, "RMS：" },
			{ RMSResConst.CHANGE_PWD, "パスワードの変更(H)" }, { RMSResConst.CHANGE_PWD_MNEM, "h" },
			{ RMSResConst.RMS_EBF_REQUIRED, "RMS バージョン{0} に接続されました。このバージョンの RMS は、その後の EBF を使用してアップグレードする必要があります。" } };

}
