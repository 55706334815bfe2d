/*
 * Japanese counterpart of StatusMonitorRes, with the same nine keys, the same "ComponentRes"
 * parent set in its constructor, and translated patterns.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

public class StatusMonitorRes_ja extends ExtensibleListResource implements
		StatusMonitorResConst {

	public StatusMonitorRes_ja() {
		setParent(BundleManager.getResource("ComponentRes"));
	}
	
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Translations may reorder placeholders, so values are matched by index rather than by
	 * position in the text; STATUS_INVALID_NAME, for example, shows {1} before {0}.
	 */
	static final Object[][] contents = { 
		{STATUS_LOG_MSG, "{0} {1} のステータス通知、ステータス：{2} - {3}"},
		{STATUS_LOG_DETAILS, "RMS: {0}\n{1}: {2} {3}\n以前の状態：{4}\n新しい状態：{5}\n前回のモニタリング：{6}\n理由：{7}"},
		{STATUS_INVALID_NAME, "RMS モニタが {1} という名前の無効な {0} を受信しました。"},
		{TRIGGER_LOG_MSG, "{0} トリガ実行、対象：{1} {2} - {3}"},
		{TRIGGER_LOG_DETAILS, "RMS：{0}\n{1}: {2}\n{3}: {4}\nトリガ：{5}\nステータス：{6}\nステータス：{7}\nスクリプト：{8}\nサーバ日付：{9}"},
		{TRIGGER_EXECUTION_MSG, "完了：{0}"}, 
		{LATENCY_TRIGGER_STATE, "スレッショルド：{0} 秒"}, 
		{QUEUE_SIZE_TRIGGER_STATE, "スレッショルド：{0}MB"}, 
		{PARTITION_SIZE_TRIGGER_STATE, "スレッショルド：{0}%"},
	};

}
