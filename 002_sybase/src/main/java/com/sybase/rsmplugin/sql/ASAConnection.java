/*
 * Opens a connection to an Adaptive Server Anywhere server through the base RSMConnection, turns
 * quoted identifiers off for the session and reads the server's @@version string. The string
 * captured by initServerVersion() is what getVersionString(), getDisplayVersionNumber() and
 * getVersionNumber() report. Until open() has succeeded, or when no version was read, the first
 * two return null and getVersionNumber() returns 8020000.
 */
package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;

public class ASAConnection extends RSMConnection
{
   // Minimum environment for supported ASA installations
   public final static int ERSSD_VERSION_NR = 8020000;

   private final static int MINIMUM_VERSION_NR = ERSSD_VERSION_NR;
   private final static String MINIMUM_VERSION_NR_STR = "8.0.2";
   private final static String VERSION_PRODUCT_NAME = "Adaptive Server Anywhere";

   protected String _versionString = null;

   public ASAConnection(ConnAttributes attributes)
   {
      super(attributes);
   }

   ////////////////////////////////////
   //      Connection Methods:       //
   ////////////////////////////////////

   public synchronized void open() throws SQLException
   {
      // The option statement and the version query below need the open session, so the base open
      // must come first.
      super.open();

      try
      {
         // Run queries with quoted-identifier OFF:
         execute("SET TEMPORARY OPTION QUOTED_IDENTIFIER='OFF'");

         initServerVersion();
      }
      catch(SQLException e)
      {
         // Any failure after the base open closes the connection again and is replaced by one
         // INVALID_ASA_SERVER error with SQLState _RSM_ and vendor code 1, so the caller never
         // keeps a half-initialized connection.
         close();
         throw new SQLException(
            BundleManager.getString("ProviderRes","INVALID_ASA_SERVER"),
            "_RSM_",
            1);
      }
   }

   public String getDisplayVersionNumber()
   {
      return _versionString;
   }

   public int getVersionNumber()
   {
      if(_versionString != null && _versionString.length() > 0)
      {
         return MessageText.toVersionNr(_versionString, 7);
      }

      // No version string: assume the minimum supported version
      return MINIMUM_VERSION_NR;
   }

   public String getVersionString()
   {
      return _versionString;
   }

   /**
    *
    * Get product version.
    *
    * @exception SQLException.
    *
    **/
   protected void initServerVersion() throws SQLException
   {
      RSMResultSet rs = new RSMResultSet(this);
      try
      {
         rs.open("select @@version");
         if(rs.getNextRow())
         {
            // Only the first column of the first row is read; an empty value is stored as null so
            // every getter treats it like a missing version.
            _versionString = rs.getColumnString(1);
            if(_versionString != null)
            {
               if(_versionString.length() > 0)
               {
                  if(PluginSupport.logSQL())
                  {
                     String msg = BundleManager.getString(
                        "ProviderRes",
                        "VERSION_STRING_HDR",
                        new String[] {
                           getType(),
                           getServerName(),
                           _versionString});

                     PluginSupport.LogInfoMessage(msg, msg);
                  }
               }
               else
                  _versionString = null;
            }
         }
      }
      finally
      {
         // Closed in finally so the result set is released even when the query throws and open()
         // turns that failure into INVALID_ASA_SERVER.
         rs.close();
      }
   }

   /**
    *
    * Change catalog.
    *
    * @param db Catalog name.
    * @exception SQLException.
    *
    **/
   public void use(String db) throws SQLException
   {
      Dbg.wassert(db!=null && db.length()>0,"Null or empty db parameter.");
      execute("use " + db);
   }
}
