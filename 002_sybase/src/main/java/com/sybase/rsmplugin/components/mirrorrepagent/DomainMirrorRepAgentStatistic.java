/*
 * Reads and resets a mirror replication agent's statistics through "ra_statistics" commands, using
 * a connection the EnvDomain provides for the named agent. getRepAgentStatistics turns each name,
 * type and value row into an instance that keeps the domain. resetStatistics sends the reset
 * command without reading a result. Both build their SQL from the shared command table for the
 * agent's version and unlock the connection in a finally block.
 */
package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.rsmplugin.components.lanrepagent.LANRepAgentStatistic;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.MRAConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DomainMirrorRepAgentStatistic extends LANRepAgentStatistic
                                             implements RSMObjectRow 
{
   /**
    * Domain the statistic was loaded from; the constructor requires it to be non-null.
    */
   private EnvDomain _domain = null;

   private static final String GET_STATS     = "GET_STATS";
   private static final String RESET_STATS   = "RESET_STATS";

   /**
    * Each row pairs a command key with a number and the command text; getCommand looks up an entry
    * by key and the agent's version number.
    */
   private static final Object[][] contents = {
      {GET_STATS,     new Integer( 1500 ), "ra_statistics"},
      {RESET_STATS,   new Integer( 1500 ), "ra_statistics reset"},
   };

   private static CommandBundle _cmdBundle = new CommandBundle( contents );


   public DomainMirrorRepAgentStatistic(
      String   name,
      String   type,
      String   value,
      EnvDomain domain )
   {
      super( name, type, value );
      Dbg.wassert( domain != null, "Null domain parameter." );
      _domain = domain;
   }


   public EnvDomain getDomain()
   {
      Dbg.wassert( _domain != null, "Null domain attribute." );
      return _domain;
   }


   public static List getRepAgentStatistics( String   repagent,
                                             EnvDomain domain )
      throws SQLException
   {
      Dbg.wassert( (repagent != null) && (repagent.length() > 0), "Null or empty rep agent name parameter." );
      Dbg.wassert( domain != null, "Null domain connnection parameter." );
      List results = new ArrayList();
      // If there is no connection, no query runs and an empty list is returned.
      MRAConnection con = (MRAConnection) domain.getConnection( repagent );
      if ( con != null )
      {
         int version = domain.getVersionNumber( repagent );
         String sql = _cmdBundle.getCommand( GET_STATS, version );
         Dbg.wassert( sql != null, "Unable to get statistics query command, repagent version: " + version );
         RSMResultSet rs = new RSMResultSet( con );
         try
         {
            rs.open( sql );
            // Every result row becomes one statistic, read from columns 1 to 3 in name, type,
            // value order.
            while ( rs.getNextRow() )
            {
               String name    = rs.getColumnString( 1 );
               String type    = rs.getColumnString( 2 );
               String value   = rs.getColumnString( 3 );
               results.add( new DomainMirrorRepAgentStatistic( name, type, value, domain ) );         
            }
         }
         finally
         {
            rs.close();
            // Unlocked after the result set is closed, inside finally, so a failing query still
            // releases the connection.
            con.unlock();
         }
      }
      return results;
   }


   /*
    * This resets the statistics for the passed in repagent.
    */
   public static void resetStatistics( String   repagent,
                                       EnvDomain domain )
      throws SQLException
   {
      Dbg.wassert( (repagent != null) && (repagent.length() > 0), "Null or empty rep agent name parameter." );
      Dbg.wassert( domain != null, "Null domain connnection parameter." );
      MRAConnection con = (MRAConnection) domain.getConnection( repagent );
      // If the domain yields no connection, the reset is skipped without any exception to tell the
      // caller.
      if ( con != null )
      {
         int version = domain.getVersionNumber( repagent );
         String sql = _cmdBundle.getCommand( RESET_STATS, version );
         Dbg.wassert( sql != null, "Unable to reset statistics query command, repagent version: " + version );
         try
         {
            con.execute( sql );
         }
         finally
         {
            // The connection is unlocked whether or not the reset command throws.
            con.unlock();
         }
      }
   }
}
