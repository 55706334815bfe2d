/*
 * Represents one configuration setting of a mirror replication agent, read and written through
 * "ra_config" commands on a connection the EnvDomain supplies for a named agent. The static
 * loaders turn each nine-column result row into an instance that keeps the domain. alter later
 * sends a pending value back, and getRCLScript renders the current value as a command. Each path
 * builds its SQL from the shared command table for the agent's version and unlocks the connection
 * in a finally block.
 */
package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.MRAConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DomainMirrorRepAgentParameter extends MirrorRepAgentParameter
{
   /**
    * Domain this parameter came from; alter and getRCLScript use it to reach the agent again, so
    * the constructor requires it to be non-null.
    */
   private EnvDomain _domain = null;

   private static final String GET_PARAMS = "GET_PARAMS";
   private static final String GET_PARAM  = "GET_PARAM";
   private static final String SET_PARAM  = "SET_PARAM";

   /**
    * Each row pairs a command key with a number and a command template. getCommand is called with
    * one of these keys and the agent's version number, and the numbered placeholders are filled
    * from the arguments passed after them.
    */
   private static final Object[][] contents = {
      {GET_PARAMS,  new Integer( 1260 ), "ra_config"},
      {GET_PARAM,   new Integer( 1260 ), "ra_config {0}"},
      {SET_PARAM,   new Integer( 1260 ), "ra_config {0}, {1}"},
   };

   private static CommandBundle _cmdBundle = new CommandBundle( contents );


   public DomainMirrorRepAgentParameter(
      String   name,
      String   type,
      String   current,
      String   deflt,
      String   min,
      String   max,
      String   options,
      String   range,
      String   nls_key,
      EnvDomain domain )
   {
      super( name, type, current, deflt, min, max, options, range, nls_key );
      Dbg.wassert( domain != null, "Null domain parameter." );
      _domain = domain;
   }


   public EnvDomain getDomain()
   {
      Dbg.wassert( _domain != null, "Null domain attribute." );
      return _domain;
   }


   public static List getMirrorRepAgentParameters(  String     mra,
                                                    EnvDomain   env )
      throws SQLException     
   {
      Dbg.wassert( (mra != null) && (mra.length() > 0), "Null or empty rep server name parameter." );
      Dbg.wassert( env != null, "Null domain connnection parameter." );
      List results = new ArrayList();
      // When the domain returns no connection, the query is skipped and an empty list is returned
      // rather than an error.
      MRAConnection con = (MRAConnection) env.getConnection( mra );
      if ( con != null )
      {
         int version = env.getVersionNumber( mra );
         String sql = _cmdBundle.getCommand( GET_PARAMS, version );
         Dbg.wassert( sql != null, "Unable to get parameter query command, mirrorrepagent version: " + version );
         RSMResultSet rs = new RSMResultSet( con );
         try
         {
            rs.open( sql );
            while ( rs.getNextRow() )
            {
               String name    = rs.getColumnString( 1 );
               String type    = rs.getColumnString( 2 );
               String current = rs.getColumnString( 3 );
               String deflt   = rs.getColumnString( 4 );
               // wasNull refers to column 4, so this check must stay directly after that read. A
               // missing default is replaced by the current value: current "5" with a null default
               // yields default "5", and getRCLScript then emits nothing for that parameter.
               if ( rs.wasNull() )
               {
                  deflt = current; 
               }
               String min     = rs.getColumnString( 5 );
               String max     = rs.getColumnString( 6 );
               String options = rs.getColumnString( 7 );
               String range   = rs.getColumnString( 8 );
               String nlskey  = rs.getColumnString( 9 );
               results.add( new DomainMirrorRepAgentParameter( name, type, current,
                     deflt, min, max, options, range, nlskey, env ) );      
            }
         }
         finally
         {
            rs.close();
            // Unlocked after the result set is closed, inside finally, so the connection is
            // released even when open or a row read throws.
            con.unlock();
         }
      }
      return results;
   }


   public static DomainMirrorRepAgentParameter getMirrorRepAgentParameter( String     mra,
                                                              String     parm,
                                                              EnvDomain   env )
      throws SQLException     
   {
      Dbg.wassert( (mra != null) && (mra.length() > 0), "Null or empty mirror rep agent name parameter." );
      Dbg.wassert( (parm != null) && (parm.length() > 0), "Null or empty parmaeter name." );
      Dbg.wassert( env != null, "Null domain connnection parameter." );
      DomainMirrorRepAgentParameter result = null;
      // Null is returned both when no connection is available and when the query yields no row.
      MRAConnection con = (MRAConnection) env.getConnection( mra );
      if ( con != null )
      {
         int version = env.getVersionNumber( mra );
         String sql = _cmdBundle.getCommand( GET_PARAM, version, parm );
         Dbg.wassert( sql != null, "Unable to get parameter query command, lanrepagent version: " + version );
         RSMResultSet rs = new RSMResultSet( con );
         try
         {
            rs.open( sql );
            // Only the first row is read; any further rows are ignored.
            if ( rs.getNextRow() )
            {
               String name    = rs.getColumnString( 1 );
               String type    = rs.getColumnString( 2 );
               String current = rs.getColumnString( 3 );
               String deflt   = rs.getColumnString( 4 );
               if ( rs.wasNull() )
               {
                  deflt = current; 
               }
               String min     = rs.getColumnString( 5 );
               String max     = rs.getColumnString( 6 );
               String options = rs.getColumnString( 7 );
               String range   = rs.getColumnString( 8 );
               String nlskey  = rs.getColumnString( 9 );
               result = new DomainMirrorRepAgentParameter( name, type, current,
                     deflt, min, max, options, range, nlskey, env );      
            }
         }
         finally
         {
            rs.close();
            con.unlock();
         }
      }
      return result;
   }


   @Override
   public void alter( String mra )
      throws SQLException
   {
      Dbg.wassert( (mra != null) && (mra.length() > 0), "Null or empty origin rep server name parameter." );
      // Nothing is sent unless a change is pending. Unlike the loaders, a missing connection here
      // raises an SQLException instead of being skipped.
      if ( _isModified )
      {
         MRAConnection con = (MRAConnection) getDomain().getConnection( mra );
         if ( con == null )
         {
            throw new SQLException( BundleManager.getString( "ConnectionRes", "NULL_SERVER", mra ), "_RSM_", 3 );
         }
         // The version comes from the connection itself here, whereas the loaders and getRCLScript
         // ask the domain for it.
         int version = con.getVersionNumber();
         String[] params = new String[2];
         params[0] = getName();
         // The name must come first and the pending value second, to match {0} and {1} in
         // "ra_config {0}, {1}".
         params[1] = getPendingValue();
         String sql = _cmdBundle.getCommand( SET_PARAM, version, params );
         Dbg.wassert( sql != null, "Unable to get the set MirrorRepAgent parameter command, mra version: " + version );
         try
         {
            con.execute( sql );
            // Cleared only after execute returns; if execute throws, the flag stays set and a
            // later alter resends the same value.
            _isModified = false;
         }
         finally
         {
            con.unlock();
         }
      }
   }


   @Override
   public String getRCLScript(  String mra,
                              String mratarget ) 
   {
      Dbg.wassert( (mra != null) && (mra.length() > 0), "Null or empty origin rep server name parameter." );
      Dbg.wassert( (mratarget != null) && (mratarget.length() > 0), "Null or empty destination rep server parameter." );
      // A parameter whose current value equals its default produces an empty string, so only
      // changed settings appear in a script. mratarget is checked but does not shape the command.
      String result = "";
      if ( ! getCurrentValue().equals( getDefaultValue() ))
      {
         int version = getDomain().getVersionNumber( mra );
         String[] params = new String[2];
         params[0] = getName();
         params[1] = getCurrentValue();
         result = _cmdBundle.getCommand( SET_PARAM, version, params );
         Dbg.wassert( result != null, "Unable to get set parameter command, repserver version: " + version );
      }
      return result;
   }
}
