package com.sybase.rsmplugin.sql;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RMEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * A class to read, parse and execute a SQL script.
 *
 */
public class SQLScript {
   /**
    * Execute a SQL script.
    *
    * @param connect
    *           Server connection.
    * @param scriptName
    *           Filename or full path of SQL script.
    *
    * @exception SQLException
    *               Error reading or parsing SQL script.
    */
   public void execute(RSMConnection connect, String scriptName) throws SQLException {
      // Both checks are debug assertions. They do not stop a null from reaching the calls below.
      Dbg.wassert(connect != null, "Null SQL connection parameter.");
      Dbg.wassert((scriptName != null && scriptName.length() > 0), "Null or empty SQL script name.");

      // Throws SQLException if the script is missing, unreadable or cannot be located.
      File scriptFile = getFile(scriptName);
      if (scriptFile != null) {
         PluginSupport
               .LogInfoMessage(BundleManager.getString("ProviderRes", "LOG_SCRIPT_EXEC", new String[] { scriptName, connect.getServerName() }),
                     scriptFile.getAbsolutePath());

         try {
            FileReader fread = new FileReader(scriptFile);
            BufferedReader rdr = new BufferedReader(fread);
            String cmd = readCommand(rdr);
            // Any empty batch ends the run, not only end of file. Two "go" lines in a row skip the
            // rest of the script.
            while (cmd != null && cmd.length() > 0) {
               try {
                  // Warnings are logged and the script goes on. Any other SQLException stops it
                  // and reaches the caller.
                  connect.execute(cmd);
               } catch (SQLWarning warn) {
                  PluginSupport.LogInfoMessage(warn.getMessage(), MessageText.formatSQLExceptionDetails(warn));
               }

               cmd = readCommand(rdr);
            }

            rdr.close();
            fread.close();
         } catch (FileNotFoundException e) {
            // getFile has already confirmed that the file exists.
            Dbg.wassert(false, "Unexpected file not found exception.");
         } catch (IOException e) {
            throw new SQLException(e.getMessage());
         }
      }
   }

   /**
    * Read a command from the script. Read until the 'go' command. The returned
    * string will contain any intermediate newline characters.
    *
    * @param rdr
    *           BufferedReader connected to script file.
    *
    * @return A SQL command string or an empty string for end of file.
    *
    * @exception IOException
    *               Error reading from file.
    */
   private String readCommand(BufferedReader rdr) throws IOException {
      String cmd = "";

      try {
         String line = rdr.readLine();
         // A separator is a line that reads only "go" in any case, spaces around it allowed. "go
         // 5" is kept as SQL.
         while (line != null && !line.trim().equalsIgnoreCase("go")) {
            cmd += line + "\n";
            line = rdr.readLine();
         }
      } catch (IOException e) {
         throw e;
      }

      // A final batch without a trailing "go" is still returned. For lines "select 1" and " GO "
      // the result is "select 1".
      return cmd.trim();
   }

   /**
    * Determine if a script exists by name.
    *
    * @param scriptName
    *           Filename without path or fully qualified path and filename of
    *           script.
    *
    * @return <b>true</b> if script exists, <b>false</b> if not.
    */
   public boolean findScript(String scriptName) throws SQLException {
      // Same path lookup as getFile, but a missing file gives false instead of an exception. An
      // unset scripts directory still throws.
      boolean validFile = false;
      File scriptFile = null;

      // Check for full path and filename, not sure about windows
      if (scriptName.indexOf(File.separator) == -1) {
         // Only filename, no path information prepend path
         String scriptPath = RMEnv.getRMScriptsDir();
         if (scriptPath != null) {
            scriptFile = new File(scriptPath, scriptName);
         } else {
            throw new SQLException(BundleManager.getString("ProviderRes", "ERR_SYBROOT_NOT_SET"), "_RSM_", 6);
         }
      } else {
         // filename and path are specified
         scriptFile = new File(scriptName);
      }

      if (scriptFile != null) {
         if (scriptFile.exists()) {
            validFile = true;
         }
      }

      return validFile;
   }

   /**
    * Get resource file for one of the plugin's SQL scripts. Throw appropriate
    * SQL Exception if not found.
    *
    * @param scriptName
    *           Name of primary connection setup script file.
    *
    * @return SQL script file object
    */
   protected File getFile(String scriptName) throws SQLException {
      File scriptFile = null;

      // Check for full path and filename, do not know what to do in
      // windows here
      if (scriptName.indexOf(File.separator) == -1) {
         // Only filename, no path information prepend path
         String scriptPath = RMEnv.getRMScriptsDir();
         if (scriptPath != null) {
            scriptFile = new File(scriptPath, scriptName);
         } else {
            throw new SQLException(BundleManager.getString("ProviderRes", "ERR_SYBROOT_NOT_SET"), "_RSM_", 6);
         }
      } else {
         // filename and path are specified
         scriptFile = new File(scriptName);
      }

      if (scriptFile != null) {
         // Existence is tested before permissions, so a missing file is reported as not found with
         // code 5 rather than code 4.
         if (!scriptFile.exists()) {
            throw new SQLException(BundleManager.getString("ProviderRes", "ERR_SCRIPT_NOT_FND", scriptFile.getAbsolutePath()), "_RSM_", 5);
         }

         if (!scriptFile.canRead()) {
            throw new SQLException(BundleManager.getString("ProviderRes", "ERR_READ_PERMISSIONS", scriptFile.getAbsolutePath()), "_RSM_", 4);
         }
      }

      return scriptFile;
   }
}
