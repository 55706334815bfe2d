/*
 * Holds English help text for the RepAgent configuration parameters, one description per
 * parameter, in a static table that getContents returns. The keys are the parameter names
 * themselves, written in lower case with spaces. A lookup therefore has to use the exact text, for
 * instance "msg out-of-sequence check" with its hyphens. Unlike QueueRes_zh, this class does not
 * call setParent, so only the rows held here belong to it. Each description is split into several
 * literals joined with +, and because every part is a constant, Java joins them when compiling and
 * no concatenation happens at run time.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

/*
** ==========================================================================
** RAParamDescRes
** ==========================================================================
** Descriptions of RepAgent configuration parameters, keyed by parameter name.
** ==========================================================================
*/
public class RAParamDescRes extends ExtensibleListResource
{
    /**
     * Overrides the superclass method of the same name and is the only method this class declares.
     * No constructor is written, so Java supplies a public one with no arguments that only runs
     * the superclass constructor. An instance is therefore ready as soon as it is made, with no
     * parent set by this class and no other setup. The method reads no instance state, so its
     * result does not depend on which instance is asked or how many instances exist.
     */
    @Override
    public Object[][] getContents()
    {
        // The static array itself goes back to the caller, not a copy, so all calls share one set
        // of rows, and editing a row through the result would change the text for every later
        // lookup. Nothing here merges these rows with another table. A parameter name that has no
        // row, such as one written with different spacing or letter case, gets no description from
        // this class.
        return contents;
    }


    /**
     * Each row pairs a parameter name with a description meant for a person to read. Nothing in
     * this class checks or enforces the settings, so ranges such as "Range is 1 to 10" for schema
     * cache growth factor, or the sizes 2K, 4K, 8K and 16K listed for send buffer size, are
     * information only. Rows for true or false parameters, such as "auto start", describe both
     * states. The "data limits filter mode" row packs its four modes, off, stop, skip and
     * truncate, into one string with no line breaks. Adding a parameter means adding a row keyed
     * by its exact name.
     */
    static final Object[][] contents = {
        {"auto start", 
         "Contains true if the RepAgent starts automatically " + 
         "during server start-up. Otherwise contains false."
        }      
        ,
        {"batch ltl", 
         "Contains true if RepAgent batches LTL commands and sends them " +
         "to Replication Server. Contains false if LTL commands are sent " +
         "to Replication Server as soon as they are formatted."
        }      
        ,
        {"connect database", 
         "The name of the database RepAgent connects to Replication Server " + 
         "as when running in recovery mode. If RepAgent is not running in " +
         "recovery mode, contains the dbname database name."
        }      
        ,
        {"connect dataserver", 
         "The name of the data server RepAgent connects to Replication " + 
         "Server as when running in recovery mode. If RepAgent is not " + 
         "running in recovery mode, contains the name of the data server " +
         "of the dbname database."
        }      
        ,
        {"data limits filter mode", 
         "Specifies how RepAgent handles log records containing new, wider " +
         "columns and parameters, or larger column and parameter counts, " +
         "before attempting to send them to Replication Server. " +
         "off - RepAgent allows all log records to pass through. " + 
         "stop - RepAgent shuts down if it encounters log records containing " + 
                "wide data. " + 
         "skip - RepAgent skips log records containing wide data and posts a " + 
                 "message to the error log. " +
         "truncate - RepAgent truncates wide data to the maximum the " +
                    "Replication Server can handle."
        }      
        ,
        {"fade timeout",
         "The number of seconds RepAgent remains inactive when there are " +
         "no qualifying records in the transaction log before disconnecting " + 
         "from Replication Server."
        }      
        ,
        {"ha failover", 
         "Specifies whether, when Sybase Failover has been installed, " +
         "RepAgent starts automatically after server failover."
        }      
        ,
        {"msg confidentiality", 
         "Specifies whether RepAgent uses message encryption on all " +
         "data sent to Replication Server."
        }      
        ,
        {"msg integrity", 
         "Specifies whether RepAgent uses message integrity checks " +
         "on all data exchanged with Replication Server."
        }      
        ,
        {"msg origin check", 
         "Specifies whether RepAgent verifies the source of data sent from " +
         "Replication Server."
        }      
        ,
        {"msg out-of-sequence check", 
         "Specifies whether RepAgent verifies that messages received from " +
         "Replication Server are received in the order sent."
        }      
        ,
        {"msg replay detection", 
         "Specifies whether RepAgent checks to detect whether data has been " +
         "captured and replayed by an intruder."
        }      
        ,
        {"mutual authentication", 
         "Specifies whether RepAgent uses mutual authentication checks " +
         "when connection to Replication Server."
        }      
        ,
        {"priority", 
         "Sets relative priority values for individual RepAgents. " +
         "4 (high priority) " +
         "5 (medium priority)" +
         "6 (low priority)."
        },        
        {"retry timeout",
         "The number of seconds RepAgent sleeps before attempting to " + 
         "reconnect to Replication Server after a retryable error or " + 
         "when Replication Server is down."
        }      
        ,
        {"rs servername", 
         "The name of the Replication Server to which RepAgent is " + 
         "transferring log transactions."
        }      
        ,
        {"rs username", 
         "The login name the RepAgent thread uses to log in to the " + 
         "Replication Server. The login name must have been granted connect " + 
         "source permission in the Replication Server."
        }      
        ,
        {"scan batch size", 
         "The maximum number of log records sent to Replication Server " +
         "in each batch."
        }      
        ,
        {"scan timeout", 
         "The number of seconds that RepAgent sleeps when it has scanned " +
         "and processed all records in the transaction log and " + 
         "Replication Server has not yet acknowledged previously sent " + 
         "records by sending a secondary truncation point."
        }   
        ,
        {"schema cache growth factor", 
         "Controls the duration of time table or stored procedure schema " + 
         "can reside in the RepAgent schema cache before expiring. " + 
         "Larger values mean a longer duration and require more memory. " + 
         "Range is 1 to 10."
        }   
        ,
        {"security mechanism", 
         "The name of the enabled security mechanism."
        }      
        ,
        {"send buffer size", 
         "Controls the size of the send buffer that RepAgent uses to " +
         "communicate with Replication Server. increasing the size of the " +
         "send buffer reduces the number of times RepAgent communicates " +
         "with Replication Server, but increases the amount of memory " +
         "used. Values are 2K, 4K, 8K, and 16K."
        }      
        ,
        {"send maint xacts to replicate", 
         "Contains true if RepAgent sends records from the maintenance " +
         "user to replicate databases. Contains false if RepAgent does not " +
         "send records form the maintenance user to replicate databases."
        }      
        ,
        {"send structured oqids", 
         "Specifies whether RepAgent sends origin queue IDs (OQIDs) as " +
         "structured tokens, which saves space in the LTL and thus " +
         "improves throughput, or as binary strings."
        }      
        ,
        {"send warm standby xacts", 
         "Contains true if RepAgent submits schema, system xacts, and all " +
         "updates, including updates made by the maintenance user, to the " +
         "Replication Server for application to the standby database in a " +
         "warm standby application. Contains false if RepAgent is not " + 
         "submitting updates to the standby database."
        }      
        ,
        {"short ltl keywords", 
         "Specifies whether RepAGent sends an abbreviated form of LTL to " +
         "Replication Server, requiring less space and reducing the amount " +
         "of data sent."
        }      
        ,
        {"skip ltl errors",
         "Contains true if RepAgent ignores errors in LTL commands. " +
         "Contains false if RepAgent shuts down when these errors occur. " +
         "skip ltl errors is normally set to true in recovery mode."
        }      
        ,
        {"skip unsupported features", 
         "Instructs RepAgent to skip log records for Adaptive Server " +
         "features unsupported by the Replication Server. This option is" +
         " normally used if Replication Server is an earlier version than " + 
         "Adaptive Server."
        }      
        ,
        {"unified login", 
         "Specifies whether RepAgent seeks to connect to Replication " +
         "Server with a credential (true) or a password (false)."
        }       
        ,
        {"startup delay", 
         "The number of seconds that the RepAgent start-up is delayed. " +
         "The default is 0."
        }       

    };
}
