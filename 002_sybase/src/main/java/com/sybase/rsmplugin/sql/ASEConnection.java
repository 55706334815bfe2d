/*
 * Opens a connection to an Adaptive Server Enterprise server, reads its @@version string and
 * rejects servers older than 12.0. open() calls the base open with quoted identifiers disabled
 * through an init string, then initServerVersion(), which stores the raw string, the version
 * number parsed from it and an integer form. For 15.0 and later, parseESDNr() adds the ESD number
 * to that integer. Failures after the base open close the connection, set state 5 with a reason,
 * and throw a SQLException with SQLState _RSM_.
 */
package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.StringTokenizer;

public class ASEConnection extends RSMConnection
{
   private final static String GALAXY_ESD_TAG = "ESD#";

   // As of 15.0, the ESD number is added to the version number.
   public final static int AVATAR_VERSION_NR = 120000;
   public final static int EVEREST_VERSION_NR = 125000;
   public final static int VOYAGER_VERSION_NR = 125100;
   public final static int GALAXY_VERSION_NR = 150000;
   /**
    * With the ESD number added, 15.0 with ESD#1 maps to 150000 + 1 = 150001.
    */
   public final static int GALAXY_ESD1_VERSION_NR = GALAXY_VERSION_NR + 1;

   // Minimum environment for supported ASE installations
   private final static int MINIMUM_VERSION_NR = AVATAR_VERSION_NR;
   private final static String MINIMUM_VERSION_NR_STR = "12.0";
   private final static String VERSION_PRODUCT_NAME = "Adaptive Server Enterprise";

   protected String _versionNr = null;
   protected String _versionString = null;
   protected int _iVersionNr = MINIMUM_VERSION_NR;

   public ASEConnection(ConnAttributes attributes)
   {
      super(attributes);
   }

   ////////////////////////////////////
   //      Connection Methods:       //
   ////////////////////////////////////

   /**
    *
    * Open a connection to an ASE server.
    *
    * @exception SQLException.
    *
    **/
   public synchronized void open() throws SQLException
   {
      // Run queries with quoted_identifier off:
      _props.put("SQLINITSTRING", "set quoted_identifier off");
      try
      {
         super.open();
      }
      catch(SQLException e)
      {
         // Only a failure that left the state at 5 is reworded as INVALID_ASE_SERVER with vendor
         // code 1; any other SQLException from the base open is rethrown unchanged.
         if(getState() == 5)
         {
            setReason(BundleManager.getString("ProviderRes","INVALID_ASE_SERVER"));
            throw new SQLException(
               getReason(),
               "_RSM_",
               1);
         }
         else
            throw e;
      }

      try
      {
         initServerVersion();
      }
      catch(SQLException e)
      {
         // The connection is already open here, so it is closed before the error is raised; a
         // SQLException thrown by parseESDNr() also ends up here.
         close();
         setState(5);
         setReason(BundleManager.getString("ProviderRes","INVALID_ASE_SERVER"));
         throw new SQLException(
            getReason(),
            "_RSM_",
            1);
      }

      // Check ASE version is >= 12.0;
      if(getVersionNumber() < MINIMUM_VERSION_NR)
      {
         // Vendor code 2 marks a version that is too old, as opposed to code 1 for an unusable
         // server; the message names the parsed version and 12.0.
         close();
         String msg = BundleManager.getString(
            "ProviderRes",
            "INVALID_ASE_VERSION",
            new String[] {
               getDisplayVersionNumber(),
               MINIMUM_VERSION_NR_STR});
         setState(5);
         setReason(msg);
         throw new SQLException(
            getReason(),
            "_RSM_",
            2);
      }
   }

   public String getDisplayVersionNumber()
   {
      return _versionNr;
   }

   public int getVersionNumber()
   {
      return _iVersionNr;
   }

   public String getVersionString()
   {
      return _versionString;
   }

   /**
    *
    * Get product and product version.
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
            _versionString = rs.getColumnString(1);
            if(_versionString != null)
            {
               // An empty @@version value is stored as null and leaves _versionNr and _iVersionNr
               // untouched.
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

                  // Parse the version string for the product version:
                  _versionNr = parseVersionNr(_versionString);
                  if(_versionNr != null && _versionNr.length() > 0)
                  {
                     _iVersionNr = MessageText.toVersionNr(_versionNr, 6);
                     //The ESD number is taken into consideration for 15.0 releases.
                     if(_iVersionNr >= GALAXY_VERSION_NR)
                     {
                        // For example, a converted 150000 with ESD#3 becomes 150003; a missing ESD
                        // tag adds 0.
                        int esdNr = parseESDNr(_versionString);
                        _iVersionNr += esdNr;
                     }
                  }
                  else
                  {
                     // use default values:
                     _versionNr = MINIMUM_VERSION_NR_STR;
                     _iVersionNr = MINIMUM_VERSION_NR;
                  }
               }
               else
                  _versionString = null;
            }
         }
      }
      finally
      {
         rs.close();
      }
   }

   /**
    * Throws when the string has fewer than three '/'-separated tokens, reporting the token count;
    * returns 0 when the third token has no ESD# tag or no digits after it.
    */
   protected int parseESDNr(String versionString) throws SQLException
   {
      // Parse the version string for the ESD number: the ESD tag is searched
      // in the third '/'-separated token; its digits give the ESD number.
      int esdNr = 0;
      StringTokenizer tokens = new StringTokenizer(versionString, "/");
      if(tokens.countTokens() >= 3)
      {
         tokens.nextToken();
         tokens.nextToken();
         String esdToken = tokens.nextToken();
         int tagPos = esdToken.indexOf(GALAXY_ESD_TAG);
         if(tagPos >= 0)
         {
            // Cutting at the tag drops digits earlier in the token: for a third token 'build 123
            // ESD#4' this leaves 'ESD#4', and stripping non-digits gives 4, not 1234.
            esdToken = esdToken.substring(tagPos);
            esdToken = esdToken.replaceAll("\\D",""); // strip any non-digits
            if(esdToken.length() > 0)
               esdNr = Integer.parseInt(esdToken);
         }
      }
      else
      {
         throw new SQLException(BundleManager.getString(
            "ProviderRes",
            "VERSION_PARSE_ERR_MSG",
            new String[]{
               getType(),
               getServerName(),
               versionString,
               String.valueOf(tokens.countTokens())}));
      }
      return esdNr;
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
      // The catalog name is concatenated unquoted into the use statement.
      execute("use " + db);
   }
}
