/*
 * Supplies Japanese description text for the Replication Agent plugin's parameters as a fixed
 * table of name and description pairs. The class keeps one static two-column array, and
 * getContents hands that array to its caller. No state changes after class loading and no call
 * order is needed, so any instance returns the same rows. Each description covers what the
 * parameter controls, such as connection targets, timeouts, security checks and LTL options, and
 * often its allowed values or true/false meaning.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/**
 * JA (Japanese) resource text for the descriptions of the parameters
 * listed by Replication Agent Plugin
 */
public class RAParamDescRes_ja extends ExtensibleListResource {
    static final Object[][] contents = {
        {"auto start", "サーバ起動時に RepAgent が自動的に起動する場合は、true が格納されます。それ以外の場合は false が格納されます。"},
        {"batch ltl", "RepAgent が LTL コマンドをバッチ処理して Replication Server に送信する場合は、true が格納されます。フォーマット後すぐに LTL コマンドが Replication Server に送信される場合は、false が格納されます。"},
        {"connect database", "リカバリ・モードで実行中に、RepAgent が Replication Server に接続するデータベースの名前です。RepAgent をリカバリ・モードで実行していない場合は、dbname のデータベース名が格納されます。"},
        {"connect dataserver", "リカバリ・モードで実行中に、RepAgent が Replication Server に接続するデータ・サーバの名前です。RepAgent をリカバリ・モードで実行していない場合は、データベース dbname のデータ・サーバ名が格納されます。"},
        {"data limits filter mode", "新しい、幅の広いカラムとパラメータ、または大きなカラムとパラメータ・カウントを持つログ・レコードを、Replication Server へ送信する前に RepAgent で処理する方法を指定します。off \u2212 すべてのログ・レコードをパススルーします。stop \u2212 大きなデータを含むログ・レコードが検出された場合に RepAgent は停止します。skip \u2212 ワイド・データを含むログ・レコードをスキップして、エラー・ログにメッセージを出力します。truncate \u2212 ワイド・データを Replication Server が処理可能な大きさにトランケートします。"},
        {"fade timeout", "トランザクション・ログに条件を満たすレコードがない場合に、RepAgent が非アクティブのまま保持される秒数。この秒数を過ぎると、Replication Server との接続が切断されます。"},
        {"ha failover", "Sybase フェールオーバがインストールされている場合に、サーバのフェールオーバ後、RepAgent を自動的に起動するかどうかを指定します。"},
        {"msg confidentiality", "Replication Server に送信されるすべてのデータに対して、RepAgent がメッセージ暗号化を使用するかどうかを指定します。"},
        {"msg integrity", "Replication Server と交換されるすべてのデータに対して、RepAgent がメッセージ整合性チェックを使用するかどうかを指定します。"},
        {"msg origin check", "Replication Server から送信されるデータのソースを RepAgent が検証するかどうかを指定します。"},
        {"msg out-of-sequence check", "Replication Server から受信したメッセージが送信順序どおりに受信されていることを、RepAgent が検証するかどうかを指定します。"},
        {"msg replay detection", "データが侵入者によって取得またはリプレイされているかどうかを検出するためのチェックを、RepAgent で行うかどうかを指定します。"},
        {"mutual authentication", "Replication Server への接続時に、RepAgent が相互認証チェックを使用するかどうかを指定します。"},
        {"priority", "RepAgent のそれぞれに対して、次のように相対的な優先度値を設定します。4 (優先度高)、5 (優先度中)、6 (優先度低)"},
        {"retry timeout", "再試行可能なエラーの発生後、または Replication Server がダウンした場合に RepAgent がスリープする秒数。この秒数を過ぎると、Replication Server への再接続を試行します。"},
        {"rs servername", "RepAgent がログ・トランザクションを転送する Replication Server の名前。"},
        {"rs username", "RepAgent スレッドで、Replication Server へのログインに使用されるログイン名。ログイン名は Replication Server で接続ソース・パーミッションを付与されている必要があります。"},
        {"scan batch size", "各バッチで Replication Server に送信されるログ・レコードの最大数。"},
        {"scan timeout", "RepAgent がトランザクション・ログのレコードすべてのスキャンと処理を終了し、それまでに送信されたレコードについて Replication Server がセカンダリ・トランケーション・ポイントの送信による受信確認をまだ行っていない場合に RepAgent がスリープする秒数。"},
        {"schema cache growth factor", "テーブルまたはストアド・プロシージャのスキーマが RepAgent スキーマ・キャッシュに常駐可能な期間を制御します。この期間を過ぎると期限切れになります。値が大きいと期間が長くなり、メモリの所要量が増加します。範囲は 1 から 10 までです。"},
        {"security mechanism", "有効なセキュリティ・メカニズムの名前。"},
        {"send buffer size", "RepAgent が Replication Server との通信に使用する送信バッファのサイズを制御します。送信バッファのサイズが大きくなると、RepAgent が Replication Server と通信する回数は減少しますが、使用メモリ量は増加します。値は、2K、4K、8K、16K です。"},
        {"send maint xacts to replicate", "RepAgent が管理ユーザから複写データベースにレコードを送信する場合は、true が格納されます。RepAgent が管理ユーザから複写データベースにレコードを送信しない場合は、false が格納されます。"},
        {"send structured oqids", "RepAgent がオリジン・キュー ID (OQID) を構造化トークンとして送信するか、バイナリ文字列として送信するかを指定します。トークンは、LTL の領域を節約してスループットを改善します。"},
        {"send warm standby xacts", "RepAgent が、スキーマ、システム xact、管理ユーザが実行した更新を含むすべての更新を Replication Server に送信して、ウォーム・スタンバイ・アプリケーションのスタンバイ・データベースに適用する場合は、true が格納されます。RepAgent が更新をスタンバイ・データベースに送信しない場合は、false が格納されます。"},
        {"short ltl keywords", "必要な領域が少なく、データ送信量を軽減する LTL の省略形フォームを、RepAgent が Replication Server に送信するかどうかを指定します。"},
        {"skip ltl errors", "RepAgent が LTL コマンドのエラーを無視する場合は、true が格納されます。エラー発生時に RepAgent が停止する場合は、false が格納されます。通常、リカバリ・モードでは skip ltl errors が true に設定されます。"},
        {"skip unsupported features", "RepAgent に対して、Replication Server がサポートしていない Adaptive Server 機能のログ･レコードを省略するように指示します。このオプションは通常、Replication Server のバージョンが Adaptive Server のバージョンより古い場合に使用されます。"},
        {"unified login", "RepAgent が Replication Server への接続要求に、クレデンシャル (true) とパスワード (false) のいずれを使用するかを指定します。"},
    };

    /**
     * {@inheritDoc}
     *
     * @see com.sybase.rsmplugin.ExtensibleListResource#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance and caller
        // sees the same rows, and any change made through the returned array is visible to all
        // later calls.
        return contents;
    }

}
