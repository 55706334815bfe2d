package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * This bundle holds the resource strings that are specific to the threading
 * process.
 */
public class BkgndThreadRes_ja extends ExtensibleListResource implements
		BkgndThreadResConst
{
	/**
	 * Japanese variant of the background thread strings, with ComponentRes as the parent for
	 * unknown keys.
	 */
	public BkgndThreadRes_ja()
	{
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * The "(S)" suffix on the stop button exposes the Latin mnemonic next to Japanese text and
	 * must match STOP_BUTTON_MNEM.
	 */
	static final Object[][] contents = {
			/* Status messages. */
			{STATE_COMPLETED, "完了"}, 
			{STATE_CANCELED, "キャンセル"},
			{STATE_ERROR, "エラー"},
			
			/* Background thread status panel. */
			{BKGND_PROCESS_GRP, "バックグラウンド・プロセスのステータス"},
			{STOP_BUTTON, "プロセスの停止(S)"},
			{STOP_BUTTON_MNEM, "S"},

			{PROCESS_LIST_TITLE, "バックグラウンド・プロセス"},
			{PROCESS_LIST_GRP, "現在のプロセス"},
			{LIST_COL_HDR_NAME, "プロセス"},
			{LIST_COL_HDR_TIME, "起動時刻"},
			{LIST_COL_HDR_STATUS, "ステータス"}
	};
}
