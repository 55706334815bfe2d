package com.sybase.rsmplugin.components.lanrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.RMSConnection;
import com.sybase.rsmplugin.sql.RMSDomain;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class extends the functionality of the
 * <code>LANRepAgentParameter</code> class to support LAN Rep Agent
 * parameters in the context of RMS.
 */

public class RMSLANRepAgentParameter extends LANRepAgentParameter {

   /**
    * RMS domain in which this LAN Rep Agent parameter resides.
    */
   private RMSDomain _domain = null;

   /**
    * Keys used to access the command bundle for sql queries.
    */
   private static final String GET_PARAMS = "GET_PARAMS";
   /**
    * Each key names one command template; the same key is looked up again in getCommand, so
    * renaming one here means renaming every lookup.
    */
   private static final String GET_PARAM = "GET_PARAM";
   private static final String SET_PARAM = "SET_PARAM";
   
   /**
    * SQL queries and corresponding version utilized by this class.
    */
   private static final Object [][] contents = {
      {GET_PARAMS, new Integer(1200), "configure server {0}"},
      {GET_PARAM, new Integer(1200), "configure server {0} {1}"},
      {SET_PARAM, new Integer(1200), "configure server {0} {1}={2}"},
   };

   /**
    * Built once per class load and shared by every instance; it holds only the fixed templates, so
    * no per-domain state lives here.
    */
   private static CommandBundle _cmdBundle = new CommandBundle(contents);

   /**
    * Creates an RMS LAN Rep Agent parameter.
    *
    * @param name the name for the parameter. 
    * @param moduleName the module name for the parameter. 
    * @param moduleNumber the module number for the parameter, or null 
    *                     if none.
    * @param defaultValue the default value for the parameter.
    * @param min the minimum allowable value for the parameter, or null if none.
    * @param max the maximum allowable value for the parameter, or null if none.
    * @param dynamic true if the parameter is dynamically reconfigurable, false 
    *                otherwise.
    * @param unit the unit of measurement for the parameter value, or null if none.
    * @param description the description for the parameter, or null if none.
    * @param domain the RMS domain in which the parameter resides.
    *
    */

   public RMSLANRepAgentParameter(String name, String moduleName,
                              String moduleNumber, String defaultValue,
                              String min, String max, String dynamic,
                              String unit, String description, RMSDomain domain) 
   {
      super(name, moduleName, moduleNumber, defaultValue, min, max,
            dynamic, unit, description);

      // A domain is required because every later query and alter call reaches the connection and
      // version through it.
      Dbg.wassert(domain != null, "Null RMS domain parameter.");
      _domain = domain;
   }

   /**
    * Gets the RMS domain in which this RMS LAN Rep Agent parameter resides.
    *
    * @return the RMS domain in which this RMS LAN Rep Agent parameter resides.
    */

   public RMSDomain getDomain() {
      Dbg.wassert(_domain != null, "Null RMS domain attribute.");
      return _domain;
   }

   /**
    * Gets the list of parameters for the specified Rep Server.
    *
    * @param serverName the Rep Server for which parameters are retrieved.
    * @param domain the RMS domain in which the parameters reside.
    *
    * @return the list of parameters for the specified Rep Server, or
    * an empty list if none.
    *
    */

   public static List getLANRepAgentParameters(String serverName,
                                           RMSDomain domain) throws SQLException
   {
      Dbg.wassert(serverName != null && serverName.length() > 0,
              "Null or empty rep server name parameter.");

      Dbg.wassert(domain != null, "Null RMS domain parameter.");

      // Get the queryCommand for this version of RS
      int rmsVersionNumber = domain.getRMSVersionNumber();
      // The server name fills the {0} slot of the template, so the command becomes "configure
      // server" followed by that name.
      String queryCommand = _cmdBundle.getCommand(GET_PARAMS, rmsVersionNumber, serverName);

      // A null command means no template matched this RMS version; the query below would then be
      // opened with null.
      Dbg.wassert(queryCommand != null, 
              "Unable to get LAN Rep Agent parameter query command, RMS version: " +
              rmsVersionNumber);

      // The list stays empty when the domain gives no connection, so callers cannot tell "no
      // connection" from "no parameters".
      ArrayList parameters = new ArrayList();
      
      RMSConnection rmsConnection = domain.getRMSConnection();

      // A missing connection is not an error here; the method just returns the empty list.
      if (rmsConnection != null) {

         RSMResultSet rs = new RSMResultSet(rmsConnection);

         try {
            rs.open(queryCommand);
           
            // Columns 1 to 9 map in order onto the constructor arguments, so the column order of
            // the server reply fixes this mapping.
            while (rs.getNextRow()) {
               
               String name = rs.getColumnString(1);
               String moduleName = rs.getColumnString(2);
               String moduleNumber = rs.getColumnString(3);
               String defaultValue = rs.getColumnString(4);
              
               // wasNull reports on the last column read, column 4, so this check must stay
               // directly after that read; a null default is replaced by the column 3 value.
               if (rs.wasNull()) {
                  defaultValue = moduleNumber;
               }
               
               String min = rs.getColumnString(5);
               String max = rs.getColumnString(6);
               String dynamic = rs.getColumnString(7);
               String unit = rs.getColumnString(8);
               String description = rs.getColumnString(9);
               
               
               RMSLANRepAgentParameter parameter =
               new RMSLANRepAgentParameter(name, moduleName,moduleNumber,
                                       defaultValue,
                                       min, max, dynamic, unit, description,
                                       domain);
               parameters.add(parameter);
            }

         } finally {
            // The result set is closed before the connection is unlocked, and both run even when
            // open or a row read throws.
            rs.close();
            rmsConnection.unlock();
         }
      }

      return parameters;

   }

   /**
    * Gets the specified LAN Rep Agent parameter.
    *
    * @param serverName the name of the Rep Server on which the LAN Rep Agent parameter
    *                 resides.
    * @param parameterName the name of the LAN Rep Agent parameter to return.
    * @param domain the RMS domain in which the LAN Rep Agent parameter resides.
    */

   public static RMSLANRepAgentParameter getLANRepAgentParameter(String serverName,
                                             String parameterName,
                                             RMSDomain domain) throws SQLException 
   {
      Dbg.wassert(serverName != null && serverName.length() > 0,
              "Null or empty rep server name parameter.");

      Dbg.wassert(parameterName != null && parameterName.length() > 0,
              "Null or empty parameter name.");

      Dbg.wassert(domain != null, "Null RMS domain parameter.");

      // Get the queryCommand for this version of RS
      int rmsVersionNumber = domain.getRMSVersionNumber();
      String [] queryParams = new String[] {serverName, parameterName};
      // The server and parameter names fill {0} and {1}, giving "configure server" followed by the
      // server and then the parameter name.
      String queryCommand = _cmdBundle.getCommand(GET_PARAM, rmsVersionNumber, queryParams);

      Dbg.wassert(queryCommand != null, 
              "Unable to get LAN Rep Agent parameter query command, RMS version: " +
              rmsVersionNumber);

      // Stays null when there is no connection or no row comes back, and null is then what the
      // caller receives.
      LANRepAgentParameter parameter = null;
      
      RMSConnection rmsConnection = domain.getRMSConnection();

      if (rmsConnection != null) {
        
         RSMResultSet rs = new RSMResultSet(rmsConnection);

         try {
            
            rs.open(queryCommand);
           
            // Only the first row is read; any further rows are ignored.
            if (rs.getNextRow()) {
               
               String name = rs.getColumnString(1);
               String moduleName = rs.getColumnString(2);
               String moduleNumber = rs.getColumnString(3);
               String defaultValue = rs.getColumnString(4);

               // As in the list query, this must follow the column 4 read, because wasNull looks
               // only at the last column fetched.
               if (rs.wasNull()) {
                  defaultValue = moduleNumber;
               }

               String min = rs.getColumnString(5);
               String max = rs.getColumnString(6);
               String dynamic = rs.getColumnString(7);
               String unit = rs.getColumnString(8);
               String description = rs.getColumnString(9);

               parameter = new RMSLANRepAgentParameter(name,
                                                   moduleName,
                                                   moduleNumber,
                                                   defaultValue, 
                                                   min, max,
                                                   dynamic, unit, description,
                                                   domain);
            }
         } finally {
            rs.close();
            rmsConnection.unlock();
         }
      }
      // The cast always holds, since the only value ever assigned is an RMSLANRepAgentParameter or
      // null.
      return (RMSLANRepAgentParameter) parameter;
   }

   /**
    * Commits this LAN Rep Agent parameter to the specified Rep Server.
    *
    * @param serverName the Rep Server to which to which to commit this parameter.
    *
    * @exception SQLException if a database access error occurs.
    *
    */

   @Override
   public void alter(String serverName) throws SQLException {

      Dbg.wassert(serverName != null && serverName.length() > 0,
              "Null or empty origin rep server name parameter.");

      // An unmodified parameter sends nothing to the server and leaves the connection alone.
      if (isModified()) {
         
         
         RMSConnection rmsConnection = getDomain().getRMSConnection();
            
         if (rmsConnection != null) {

               // Get the queryCommand for this version of RS
               int rmsVersionNumber = getDomain().getRMSVersionNumber();
               // The pending value, not the current one, is written, filling {2} in "configure
               // server {0} {1}={2}".
               String [] params = new String[] {serverName, getName(), getPendingValue()};
               String queryCommand = _cmdBundle.getCommand(SET_PARAM, rmsVersionNumber, params);

               Dbg.wassert(queryCommand != null, 
                       "Unable to get the set LANRepAgent parameter command, RMS version: " +
                       rmsVersionNumber); 

            try {
               rmsConnection.execute(queryCommand);
               // The pending marker is reset only after execute returns normally, so a failed
               // command leaves the parameter still marked as modified.
               resetOriginalPendingValue();
            } finally {
               // The unlock runs whether or not execute throws; the command is built before the
               // try, so the lock taken by getRMSConnection is released only inside this block.
               rmsConnection.unlock();
            }
         
         } else {
            // Unlike the query methods, a missing connection here is an error, because the change
            // could not be applied.
            throw new SQLException(BundleManager.getString("ConnectionRes",
                                                           "NULL_SERVER",
                                                           serverName),
                                "_RSM_", 3);
         }
   
      }
   }

   /**
    * Gets the RCL script to alter this LAN Rep Agent parameter. This
    * method checks if the current value is the same as the default
    * value. If it is, the RCL script is set to empty else the RCL
    * script is set to "configure server ..."
    *
    * @param originServer non-null name of the server from which to
    *                     retrieve this parameter value.
    * @param destServer non-null name of the server to which this
    *                   parameter value is to be saved.
    *
    * @return the RCL script to alter this LANRepAgent parameter.
    */

   @Override
   public String getRCLScript(String originServer, String destServer) {

      Dbg.wassert(originServer != null && originServer.length() > 0,
              "Null or empty origin rep server name parameter.");

      Dbg.wassert(destServer != null && destServer.length() > 0,
              "Null or empty destination rep server parameter.");

      String script = "";

      // A value equal to the default gives an empty script, so only changed settings are written.
      // getCurrentValue must not be null, or this call throws.
      if (!getCurrentValue().equals(getDefaultValue())) {
         int rmsVersionNumber = getDomain().getRMSVersionNumber();
         // The destination server goes into the command; originServer is checked but not used to
         // build it.
         String[] params = new String[] {destServer, getName(), getCurrentValue()};
         String setCommand = _cmdBundle.getCommand(SET_PARAM, rmsVersionNumber, params);
         
         Dbg.wassert(setCommand != null,
                 "Unable to get set parameter command, repserver version: " +
                 rmsVersionNumber);
         
         script = setCommand;
      }
      return script;
   }

}
