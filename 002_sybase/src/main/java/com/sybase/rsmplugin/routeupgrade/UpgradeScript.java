package com.sybase.rsmplugin.routeupgrade;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RMEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This file contains the definition of the UpgradeScript class which processes
 * the rematerialization script file. This is a flat file that contains
 * information such as:
 *   - Script file versions
 *   - List of queries to run for each setup version
 *   - List of test queries
 */
public class UpgradeScript
{
   /*
    * General script file definitions.
    * The rematerialization script files are located in the directory returned by
    * RMEnv.getRMScriptsDir() and are named:
    *    routeupgrade[1..n].loc
    * The files are read in order, starting with 1, until a number is missing.
    * Each file is valid for a range of setup versions, between a lower and an
    * upper threshold version (see THRESHOLD_VERSION_SECTION).
    */
   public static final String SCRIPT_FILE_NAME = "routeupgrade";
   public static final String SCRIPT_FILE_TYPE = ".loc";

   /*
    * The copyright section has only one name/value pair:
    *     copyright = "copyright text spanning multiple lines"
    * Text spanning multiple lines must be enclosed using double-quotes.
    */
   public static final String COPYRIGHT_SECTION = "copyright";

   /*
    * The format of the file: a file must specify the type of file it contains (currently only the
    * rematerialization script type is valid) and the format version.
    * The name/value pairs are:
    *    file_type = rematerialization_script
    *    file_format_version = 1
    */
   public static final String FILE_FORMAT_SECTION = "file_format";

   /* The valid setup versions range. The threshold fields have the format
    *   N,M
    * where N is the lower-threshold and M is the upper-threshold. If only
    * one value is specified (N only), then the threshold is implicitly set to N,N.
    */
   public static final String THRESHOLD_VERSION_SECTION = "versions";

   /*
    * The following sections define the processing rules per setup version:
    */
   public static final String PROCESSING_RULES_SECTION  = "processing_rules";
   public static final String QUERIES_SECTION = "queries";
   public static final String TEST_QUERIES_SECTION = "test_queries";
   public static final String RECOVERY_SECTION = "recovery";

   /* Each of the sections may contain the following keys: */
   public static final String FILE_TYPE_KEY = "file_type";
   public static final String FORMAT_VERSION_KEY = "file_format_version";
   public static final String THRESHOLD_KEY = "threshold";

   /* FILE_TYPE_KEY valid value: */
   public static final String FILE_TYPE_VALUE = "rematerialization_script";

   /* The script execute command: */
   public static final String SCRIPT_EXECUTE_CMD = "go";

   private File _scriptFile = null;
   private BufferedReader _reader = null;
   private int _formatVersion = 0;
   private int _lowerThresholdVersion = 0;
   private int _upperThresholdVersion = 0;

   /**
    * Parses and checks the header of one script file: the file_format section must give
    * file_type=rematerialization_script and a non-zero file_format_version, and the versions
    * section must give a non-zero threshold. Any failure throws, so a constructed object always
    * has both thresholds set.
    */
   protected UpgradeScript(File script) throws Exception
   {
      Dbg.wassert(script != null, "Null script file parameter.");
      _scriptFile = script;

      // The file must contain the FILE_FORMAT_SECTION
      if(findSection(FILE_FORMAT_SECTION))
      {
         boolean bScriptFormatFound = false;

         // Reads pairs until readKeyValue returns null, which happens at end of file or at the
         // next section or version header, so keys outside file_format are never seen here.
         String[] keyValue = readKeyValue();
         for(; keyValue != null; keyValue = readKeyValue())
         {
            if(keyValue[0].equals(FILE_TYPE_KEY))
            {
               if(!keyValue[1].equals(FILE_TYPE_VALUE))
                  throw new Exception(
                     BundleManager.getString(
                              "RouteUpgradeRes",
                              "INVALID_SCRIPT_FILE",
                              getFileName()));

               bScriptFormatFound = true;
            }
            else if (keyValue[0].equals(FORMAT_VERSION_KEY))
            {
               try
               {
                  _formatVersion = Integer.parseInt(keyValue[1]);
               }
               catch(NumberFormatException nfe)
               {
                  String[] args = {keyValue[1], getFileName()};
                  throw new Exception(BundleManager.getString("RouteUpgradeRes", "INVALID_FILE_VERSION", args));
               }
            }
         }

         if(bScriptFormatFound == false)
            throw new Exception(BundleManager.getString("RouteUpgradeRes", "MISSING_FILE_TYPE", getFileName()));

         // Zero means the key was absent; a file that states file_format_version=0 is rejected the
         // same way.
         if(_formatVersion == 0)
            throw new Exception(BundleManager.getString("RouteUpgradeRes", "MISSING_FORMAT_VERSION"));

         if(findSection(THRESHOLD_VERSION_SECTION))
         {
            // The version section has only one entry:
            // threshold=M,N where M and N are the lower/upper limits of the threshold
            String[] thresholdVersions;

            keyValue = readKeyValue();
            // Only the first pair of the versions section is examined; if it is not "threshold",
            // the thresholds stay 0 and the check below rejects the file.
            if(keyValue != null && keyValue[0].equals(THRESHOLD_KEY))
            {
               // "5" gives 5,5 and "5,9" gives 5,9. Parts are not trimmed, so "5, 9" fails to
               // parse and is reported as an invalid threshold.
               thresholdVersions = keyValue[1].split(",");
               try
               {
                  if(thresholdVersions.length == 1)
                     _lowerThresholdVersion = _upperThresholdVersion =
                        Integer.parseInt(thresholdVersions[0]);
                  else if (thresholdVersions.length == 2)
                  {
                     _lowerThresholdVersion = Integer.parseInt(thresholdVersions[0]);
                     _upperThresholdVersion = Integer.parseInt(thresholdVersions[1]);
                  }
                  else
                     throw new Exception(BundleManager.getString("RouteUpgradeRes", "INVALID_VERSION_THRESHOLD", getFileName()));
               }
               catch(NumberFormatException nfe)
               {
                  throw new Exception(BundleManager.getString("RouteUpgradeRes", "INVALID_VERSION_THRESHOLD", getFileName()));
               }
            }
         }

         // Also catches a missing versions section, because both thresholds start at 0.
         if(_lowerThresholdVersion == 0 || _upperThresholdVersion == 0)
            throw new Exception(BundleManager.getString("RouteUpgradeRes", "INVALID_VERSION_THRESHOLD", getFileName()));

         // Done: leave the file open
         Dbg.trace(32768,
            "Route Upgrade Script: " +
            "file='" + getFileName() + "' " +
            "lower threshold='" + String.valueOf(_lowerThresholdVersion)+ "' " +
            "upper threshold='" + String.valueOf(_upperThresholdVersion)+ "' " +
            "file version='" + String.valueOf(_formatVersion) + "' ");
      }
      else
         throw new Exception(BundleManager.getString("RouteUpgradeRes", "INVALID_SCRIPT_FILE", getFileName()));
   }

   /**
    * Releases the reader if the caller never called close(); the reader is otherwise left open
    * between calls.
    */
   protected void finalize() throws Throwable
   {
      try
      {
         close();
      }
      finally
      {
         super.finalize();
      }
   }

   public String getFileName()
   {
      if(_scriptFile != null)
         return _scriptFile.getName();
      else
         return "";
   }

   /**
    * Loads routeupgrade1.loc, routeupgrade2.loc and so on in order, stopping at the first missing
    * number. If 1, 2 and 4 exist, only 1 and 2 are loaded. An unreadable file or an invalid header
    * aborts the whole load.
    */
   public static List getUpgradeScripts() throws Exception
   {
      Dbg.trace(32768, "Get route upgrade script files");

      ArrayList scripts = new ArrayList();
      int scriptFileCount = 1;
      for(File ruFile = null;;)
      {
         // A null scripts directory fails with error code 6.
         String dir = RMEnv.getRMScriptsDir();
         if(dir != null)
         {
            String fileName = SCRIPT_FILE_NAME + String.valueOf(scriptFileCount) + SCRIPT_FILE_TYPE;
            ruFile = new File(dir, fileName);
            if(ruFile != null)
            {
               if(!ruFile.exists())
                  ruFile = null;
               else if(!ruFile.canRead())
                  throw new SQLException(
                     BundleManager.getString("ProviderRes", "ERR_READ_PERMISSIONS", ruFile.getAbsolutePath()),
                     "_RSM_",
                     4);

               else
                  scripts.add(new UpgradeScript(ruFile));
            }
         }
         else
            throw new SQLException(
               BundleManager.getString("ProviderRes", "ERR_SYBROOT_NOT_SET"),
               "_RSM_",
               6);

         // ruFile is null only when the numbered file does not exist, which ends the scan.
         if(ruFile == null)
         {
            // done: no more files to read
            break;
         }

         scriptFileCount++;
      }

      return scripts;
   }

   public int getLowerThresholdVersion()
   {
      return _lowerThresholdVersion;
   }

   public int getUpperThresholdVersion()
   {
      return _upperThresholdVersion;
   }

   public int getFormatVersion()
   {
      return _formatVersion;
   }

   /**
    * Returns "" when the section or its value is missing or unreadable, because exceptions are
    * swallowed here. A multi-line value comes back without its surrounding quotes.
    */
   public String getCopyright()
   {
      String copyright = "";
      try
      {
         if(findSection(COPYRIGHT_SECTION))
         {
            String[] keyValue = readKeyValue();
            if(keyValue != null)
               copyright = keyValue[1];
         }
      }
      catch(Exception ex)
      {
      }

      return copyright;
   }

   //////////////////////////////////////////
   //                File Reader:          //
   //////////////////////////////////////////

   // The file reader keeps the file open until the file is closed with close(),
   // reopened by findSection() or the finalize() method is invoked.
   // The file reader is reused on subsequent calls.
   //

   public boolean findSection(String sectionName) throws Exception
   {
      String section;
      boolean foundIt = false;

      // The file has to be opened:
      open();

      if(isOpen())
      {
         // Read up to the requested section header
         for(section = _reader.readLine(); section != null; section = _reader.readLine())
         {
            if(!isComment(section) && isSection(section, sectionName))
            {
               foundIt = true;
               break;
            }
         }
      }

      if(foundIt)
         Dbg.trace(32768, "Found Section: file='" + getFileName() + "' " + "section='[" + sectionName + "]'");
      else
         Dbg.trace(32768, "Section [" + sectionName + "] not found.");

      return foundIt;
   }

   /**
    * After the section header, looks for a {v} or {lower,upper} line that matches version,
    * stopping at the next section or at a variant that does not match. On a match the reader sits
    * after that variant line. Otherwise it goes back to the start of the section, so the common
    * entries are read instead. The return value reports only whether the section exists.
    */
   public boolean findSection(String sectionName, int version) throws Exception
   {
      boolean foundSection = findSection(sectionName);
      if(foundSection)
      {
         boolean foundVersion = false;
         // The file length in bytes is used as the mark limit; this is large enough for any number
         // of characters the file holds.
         int fileLen = (int)_scriptFile.length();

         // The reset will fail if more than fileLen characters are read after the mark
         _reader.mark(fileLen);
         for(String vvs = _reader.readLine(); vvs != null; vvs = _reader.readLine())
         {
            if(!isComment(vvs))
            {
               if(isVersionVariant(vvs, version))
               {
                  foundVersion = true;
                  break;
               }
               else if(isSection(vvs) || isVersionVariant(vvs))
                  break;
            }
         }

         if(foundVersion)
            Dbg.trace(32768, "Found version sub-section: {" + String.valueOf(version) + "}");
         else
         {
            _reader.reset(); // return back to the start of the section
            Dbg.trace(32768, "Version sub-section {" + String.valueOf(version) + "} not found.");
         }
      }

      return foundSection;
   }

   /**
    * Returns the next key=value pair, trimmed, or null at end of file or at a section or variant
    * header. That header line is consumed. Only the first '=' splits, so "a=b=c" gives key "a" and
    * value "b=c".
    */
   public String[] readKeyValue() throws Exception
   {
      String[] keyValue = null;

      if(isOpen())
      {
         // Skip comments and empty lines
         String kvLine = _reader.readLine();
         for(;kvLine != null; kvLine = _reader.readLine())
         {
            if(isComment(kvLine) || kvLine.trim().length() == 0)
               continue;
            else
               break;
         }

         if(kvLine != null && !isSection(kvLine) && !isVersionVariant(kvLine))
         {
            keyValue = kvLine.split("=", 2);
            if(keyValue.length != 2)
            {
               String[] args = {kvLine, getFileName()};
               throw new Exception(BundleManager.getString("RouteUpgradeRes", "INVALID_KEYVALUE_ENTRY", args));
            }

            keyValue[0] = keyValue[0].trim();
            keyValue[1] = keyValue[1].trim();
            if(keyValue[1].startsWith("\"")) // we have a multi-line value
            {
               // A one-line value such as "x" is complete on its own line, so the result is x
               // and no further lines are read.
               kvLine = keyValue[1].substring(1);
               keyValue[1] = kvLine.endsWith("\"") ? kvLine : kvLine + "\n";

               for(kvLine = keyValue[1].endsWith("\"") ? null : _reader.readLine(); kvLine != null; kvLine = _reader.readLine())
               {
                  if(!isComment(kvLine) && kvLine.trim().length() > 0)
                  {
                     if(!isSection(kvLine) && !isVersionVariant(kvLine))
                     {
                        keyValue[1] += kvLine.trim();
                        if(keyValue[1].endsWith("\""))
                           break;
                        keyValue[1] += "\n";
                     }
                     else
                     {
                        String[] args = {keyValue[0], getFileName()};
                        throw new Exception(BundleManager.getString("RouteUpgradeRes", "MISSING_END_OF_VALUE", args));
                     }
                  }
               }

               if(keyValue[1].endsWith("\""))
                  keyValue[1] = keyValue[1].substring(0, keyValue[1].length()-1);
            }
         }
      }

      if(keyValue != null)
         Dbg.trace(
            32768,
            "Read Key/Value: " +
            "file='" + getFileName() + "' "+
            "key='" + keyValue[0] + "' " +
            "value='" + keyValue[1] + "' ");

      return keyValue;
   }

   /**
    * Collects lines up to a "go" line (any case) and returns them with newlines, or null if
    * nothing was collected. The "go" line is consumed. A header reached after text has been read
    * throws. A header reached first only stops the read, and that header line is consumed.
    */
   public String readSQLQuery() throws Exception
   {
      String sqlCmd = "";

      if(isOpen())
      {
         for(String cmdLine = _reader.readLine(); cmdLine != null; cmdLine = _reader.readLine())
         {
            if(!isComment(cmdLine) && cmdLine.trim().length() > 0)
            {
               if(!cmdLine.trim().equalsIgnoreCase(SCRIPT_EXECUTE_CMD))
               {
                  if(!isSection(cmdLine) && !isVersionVariant(cmdLine))
                     sqlCmd += cmdLine + "\n";
                  else
                  {
                     if(sqlCmd.length() == 0)
                        break; // this is an empty SQL section: no error

                     throw new Exception(BundleManager.getString("RouteUpgradeRes", "MISSING_END_OF_QUERY", getFileName()));
                  }
               }
               else
                  break;
            }
         }
      }

      String res = sqlCmd.length() == 0 ? null : sqlCmd;
      if(res != null)
         Dbg.trace(
            32768,
            "Read SQL Query: " +
            "file='" + getFileName() + "' " +
            "query='" + res + "' ");

      return res;
   }

   public void close()
   {
      if(_reader != null)
      {
         try
         {
            _reader.close();
         }
         catch(IOException ioE)
         {
         }
         _reader = null;
      }
   }

   /**
    * Closing first means a reopen always restarts at the top of the file.
    */
   protected void open() throws Exception
   {
      close();  // close the previous file and prepare for a new read

      FileReader fileReader = new FileReader(_scriptFile);
      _reader = new BufferedReader(fileReader);
   }

   protected boolean isOpen()
   {
      return _reader != null;
   }

   ////////////////////////////////////////////////////////////////////////////////
   //                Script File  Parser (Interpreter):                          //
   ////////////////////////////////////////////////////////////////////////////////

   /*
    * Parse a script file structured as follows (a compact format):
    *
    * <section header>
    * <key1>=<value>
    * <key2>=<value>
    * <key3>=<value>
    * <section header>
    *
    * @NOTE: this parser does not parse the full syntax of the file. In particular,
    *        this parser does not parse the SQL Queries section (either standard
    *        queries or test queries). The SQL queries are read on demand
    *        by readSQLQuery().
    */

   ////////////////////////////////////////////////////////////////////////////////
   //                Script File Content Validation:                             //
   ////////////////////////////////////////////////////////////////////////////////

   protected boolean isComment(String line)
   {
      // Lines whose first non-blank character is ';' are comments.
      return line.trim().startsWith(";");
   }

   protected boolean isSection(String line)
   {
      // Headers must start in the first column; an indented '[' or '{' line is read as data.
      return line.startsWith("[");
   }

   protected boolean isSection(String line, String sectionName)
   {
      String sec = "[" + sectionName + "]";
      // The match is exact, so trailing spaces or text after ']' make it a different section.
      return line.startsWith("[") && line.equals(sec);
   }

   protected boolean isVersionVariant(String line)
   {
      return line.startsWith("{");
   }

   protected boolean isVersionVariant(String line, int version)
   {
      boolean vvMatch = false;
      if(isVersionVariant(line))
      {
         line = line.trim();
         // Assumes the trimmed line ends with '}'; the last character is dropped whatever it is.
         line = line.substring(1, line.length() - 1); // strip {}
         String[] versions = line.split(",");
         try
         {
            switch(versions.length)
            {
               case 1:
                  vvMatch = (Integer.parseInt(versions[0].trim()) == version);
                  break;

               case 2:
               {
                  int lower = Integer.parseInt(versions[0].trim());
                  int upper = Integer.parseInt(versions[1].trim());
                  vvMatch = (version >= lower && version <= upper);
               }
               break;

               default:
                  break;
            }
         }
         catch(NumberFormatException e)
         {
            // A variant that cannot be parsed, or one with three or more numbers, never matches.
            vvMatch = false;
         }
      }

      return vvMatch;
   }
}
