/*
 * Declares the contract that replication server components implement on top of the two status
 * interfaces. It covers loading properties; lifecycle actions such as shutdown, quiesce,
 * hibernation and resume; RSSD upgrade and backup; version updates; connection changes; and
 * getters for the loaded values. Most operations declare SQLException, but drop, quiesce,
 * resumeAll and backupERSSD declare none, so callers get no checked SQL error from those four.
 */
package com.sybase.rsmplugin.components.repserver;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;
import java.util.List;

/**
 * common interface that all replication server component classes must implement
 */
public interface RepServer extends StatusSO, ServerStatusSO
{
    /**
     * Each of these state codes is a distinct value, so an int state maps to at most one of these
     * names.
     */
    public static final int HIBERNATE_STATE = 6; 
    public static final int REBUILDING_STATE = 7; 

    public static final int RECOVERY_STATE = 8;
    public static final int STANDALONE_STATE = 9; 
    public static final int QUIESCE_STATE = 10; 
 

    public void loadProperties() throws SQLException;
    public void drop();
    public void shutdown() throws SQLException;
    public void quiesce(List sites);
    public void setHibernation(boolean start) throws SQLException;
    public void resumeAll(List sites);
    public void upgradeRSSD(boolean checkOnly) throws SQLException;
    public void backupERSSD();
    public void updateSiteVersion(String newSiteVers) throws SQLException;
    public void updateSystemVersion(String newSystemVers) throws SQLException;
    public void validateRSSDConnection(
                    String usr,
                    String pwd,
                    String charset,
                    String lang,
                    String host,
                    String port)
                    throws SQLException;
    /**
     * Takes the six server connection settings, then the same six for the RSSD in the order
     * validateRSSDConnection uses, then the monitor switch and the interval.
     */
    public void alter(
        String usr,
        String pwd,
        String charset,
        String lang,
        String host,
        String port,
        String rssdUsr,
        String rssdPwd,
        String rssdCharset,
        String rssdLang,
        String rssdHost,
        String rssdPort,
        boolean bMonitorOn,
        int intervalSec)
        throws SQLException;

    public String getVersionString();
    public int getVersionNumber();
    public String getRSSDServer();
    public String getRSSDDatabase();
    public boolean isEmbeddedRSSD();
    public boolean isQuiesce();
    public boolean isHibernating();
    public int getSiteID();
    public int getSiteVersion();
    public int getSystemVersion();
    public String getIDServer();
    public boolean isIDServer();
    public String getRSSDUsername();
    public String getRSSDPassword();
    public String getRSSDCharset();
    public String getRSSDLanguage();
    public String getStateString();
}
