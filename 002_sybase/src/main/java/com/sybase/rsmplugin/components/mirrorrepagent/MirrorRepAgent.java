package com.sybase.rsmplugin.components.mirrorrepagent;

import com.sybase.rsmplugin.components.ServerStatusSO;
import com.sybase.rsmplugin.status.StatusSO;

import java.sql.SQLException;
import java.util.List;

public interface MirrorRepAgent
   extends StatusSO, ServerStatusSO
{
   int  ADMIN_STATE = 6;

   /**
    * Gets the version string for this MirrorRepAgent.
    *
    * @return  The version string for this MirrorRepAgent.
    */
   String getVersionString();


   /**
    * Gets the state string for this component.
    *
    * @return  The state string for this component.
    */
   String getStateString();


   /**
    * Drops this MirrorRepAgent.
    */
   void drop();


   /**
    * Shut down the MirrorRepAgent.
    */
   void shutdown()
      throws SQLException;


   /**
    * Resumes the MirrorRepAgent.
    *
    * @param attrs      The list of attributes.
    */
   void resume(List attrs );

   /**
    * Unlike resume(List), this variant declares SQLException, so server failures reach the caller.
    */
   void resume()
      throws SQLException;


   /**
    * Suspends the MirrorRepAgent.
    *
    * @param modes      The list of modes.
    */
   void suspend(List modes);
   /**
    * Unlike suspend(List), this variant declares SQLException for the caller to handle.
    */
   void suspend()
      throws SQLException;


   /**
    * Starts/runs the PDB initialisation for a MirrorRepAgent connection.
    *
    * @param   cmds     The list of commands.
    * @param   exec     Set to <I>true</I> if commands to be executed,
    *                   <I>false</I> if only echoed.
    */
   void startPDBInitialize(   List cmds,
                              boolean exec );

   /**
    * exec has the same meaning as in startPDBInitialize: true runs the commands, false only echoes
    * them.
    */
   void pdbInitialize(  boolean exec )
      throws SQLException;


   /**
    * Starts/runs the RA initialisation for a MirrorRepAgent connection.
    *
    * @param   commands The list of commands.
    */
   void startRAInitialize( List commands );

   /**
    * Unlike startRAInitialize, this variant declares SQLException.
    */
   void raInitialize()
      throws SQLException;


   /**
    * Tests the connection to the MirrorRepAgent.
    */
   void testConnection();


   /**
    * Downloads the MirrorRepAgent properties from the server.
    */
   void loadProperties()
      throws SQLException;


   /**
    * Downloads the status of the MirrorRepAgent.
    */
   void loadStatus();


   /**
    * Declares SQLException, so callers must handle a failed lookup.
    */
   String getSourceDS()
      throws SQLException;

   String getSourceDB()
      throws SQLException;

   String getConnectionName()
      throws SQLException;

}
