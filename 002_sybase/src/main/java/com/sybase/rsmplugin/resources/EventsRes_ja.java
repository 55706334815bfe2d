package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * Localized resources for events category
 */
public class EventsRes_ja extends ExtensibleListResource implements
		EventsResConst {

	/**
	 * Instantiates a new events res_ja.
	 */
	public EventsRes_ja() {
		// Keys this table does not define are resolved through the parent bundle "ComponentRes".
		// The parent must be set in the constructor so it is in place before any lookup.
		setParent(BundleManager.getResource("ComponentRes")); // get shared
		// resources
	}

	@Override
	public Object[][] getContents() {
		// Returns the shared static array rather than a copy, so callers must not modify it.
		return contents;
	}

	/** localized strings */
	static final Object[][] contents = {
			// Header level labels
			{ COL_FOLDER_NAME, "イベント" }, //$NON-NLS-1$
			{ COL_HEADER_TYPE, "トリガ・タイプ" }, //$NON-NLS-1$
			{ COL_HEADER_SVR_TYPE, "サーバ・タイプ" }, //$NON-NLS-1$
			{ COL_HEADER_SVR_NAME, "サーバ名" }, //$NON-NLS-1$
			{ COL_HEADER_COMP_TYPE, "コンポーネント・タイプ" }, //$NON-NLS-1$
			{ COL_HEADER_COMP_NAME, "コンポーネント名" }, //$NON-NLS-1$
			{ COL_HEADER_CHANGE_STATE, "変更ステータス" }, //$NON-NLS-1$
			{ COL_HEADER_WAIT_TIME, "待機時間" }, //$NON-NLS-1$
			{ COL_HEADER_CONTINUOUS, "連続実行" }, //$NON-NLS-1$
			{ COL_HEADER_SCRIPT, "スクリプト" }, //$NON-NLS-1$
			{ COL_HEADER_PRI_CONN, "プライマリ接続" }, //$NON-NLS-1$
			{ ADD_EVENT_ITEM, "イベント・トリガの追加" }, //$NON-NLS-1$
			{ ADD_SERVER_EVENT_ITEM, "サーバ・イベント・トリガの追加" }, //$NON-NLS-1$
			{ ADD_COMPONENT_EVENT_ITEM, "コンポーネント・イベント・トリガの追加" }, //$NON-NLS-1$

			{ WIZ_PROP_TITLE, "サーバ(S)：" }, //$NON-NLS-1$
			{ WIZ_PROP_TITLE_MNEM, "S" }, //$NON-NLS-1$

			{ WIZ_EVENT_TYPE_GROUP, "イベント・タイプ" }, //$NON-NLS-1$

			{ WIZ_STATUS, "ステータス(T)" }, //$NON-NLS-1$
			{ WIZ_STATUS_MNEM, "t" }, //$NON-NLS-1$
			{ WIZ_LATENCY, "遅延時間(L)" }, //$NON-NLS-1$
			{ WIZ_LATENCY_MNEM, "L" }, //$NON-NLS-1$
			{ WIZ_SIZE, "サイズ(I)" }, //$NON-NLS-1$
			{ WIZ_SIZE_MNEM, "i" }, //$NON-NLS-1$

			{ WIZ_COMPONENT_TYPE, "コンポーネント・タイプ(C)：" }, //$NON-NLS-1$
			{ WIZ_COMPONENT_TYPE_MNEM, "C" }, //$NON-NLS-1$
			{ WIZ_COMPONENT_NAME, "コンポーネント名(N)：" }, //$NON-NLS-1$
			{ WIZ_COMPONENT_NAME_MNEM, "N" }, //$NON-NLS-1$

			{ WIZ_REPLICATE_NAME, "複写接続(R)：" }, //$NON-NLS-1$
			{ WIZ_REPLICATE_NAME_MNEM, "R" }, //$NON-NLS-1$
			{ WIZ_PRIMARY_NAME, "プライマリ接続(P)：" }, //$NON-NLS-1$
			{ WIZ_PRIMARY_NAME_MNEM, "P" }, //$NON-NLS-1$

			{ WIZ_STATUS_CHANGE, "変更後ステータス(A)：" }, //$NON-NLS-1$
			{ WIZ_STATUS_CHANGE_MNEM, "a" }, //$NON-NLS-1$

			{ WIZ_LATENCY_CHANGE, "遅延時間(E)：" }, //$NON-NLS-1$
			{ WIZ_LATENCY_CHANGE_MNEM, "e" }, //$NON-NLS-1$

			{ WIZ_SIZE_CHANGE, "サイズ(Z)：" }, //$NON-NLS-1$
			{ WIZ_SIZE_CHANGE_MNEM, "z" }, //$NON-NLS-1$

			{ WIZ_EXCEEDS, "上回る(X)" }, //$NON-NLS-1$
			{ WIZ_EXCEEDS_MNEM, "x" }, //$NON-NLS-1$

			{ WIZ_FALLS_BELOW, "下回る(F)" }, //$NON-NLS-1$
			{ WIZ_FALLS_BELOW_MNEM, "f" }, //$NON-NLS-1$

			{ WIZ_WAIT, "実行前に待機(W)：" }, //$NON-NLS-1$
			{ WIZ_WAIT_MNEM, "w" }, //$NON-NLS-1$
			{ WIZ_SECONDS, "秒" }, //$NON-NLS-1$
			{ WIZ_MB, "MB" }, //$NON-NLS-1$
			{ WIZ_PERCENT, "%" }, //$NON-NLS-1$

			{ WIZ_CONTINUOUS, "モニタリング間隔ごとに実行(M)" }, //$NON-NLS-1$
			{ WIZ_CONTINUOUS_MNEM, "m" }, //$NON-NLS-1$

			{ WIZ_SCRIPT, "スクリプト(C)：" }, //$NON-NLS-1$
			{ WIZ_SCRIPT_MNEM, "c" }, //$NON-NLS-1$

			{ WIZ_ALL, "すべて" }, //$NON-NLS-1$

			{ BLANK_SCRIPT, "イベント・スクリプトが必要です。" }, //$NON-NLS-1$

			{ EVENT_TAB, "イベント" } //$NON-NLS-1$

	};
}
