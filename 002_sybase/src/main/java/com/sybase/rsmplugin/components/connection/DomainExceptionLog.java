/*
 * Reads rows of a replication server's exception log from its RSSD, fetches the statement text of
 * one logged transaction, and deletes a logged transaction. getExceptionLog builds a filtered
 * query and runs it on the RSSD of the connectTo server. It returns one object per row, each built
 * with connectTo as its server name and bound to the domain. Those objects then serve getCommand
 * and purge, which look up the version and RSSD of getControllingRS() again on each call. Every
 * query unlocks the connection it borrows in a finally block.
 */
package com.sybase.rsmplugin.components.connection;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;
import com.sybase.rsmplugin.sql.RSMResultSet;
import com.sybase.rsmplugin.util.CommandBundle;
import com.sybase.rsmplugin.util.Dbg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 *  This class is used to carry information from a row in an exception table and
 *  implement specific interfaces to retrieve and purge the exception log in a
 *  repserver domain context.
 */
public class DomainExceptionLog
    extends ExceptionLog
{
    /**
     *  Constructor.
     */
    public DomainExceptionLog(String repServName, EnvDomain domain)
    {
        super(repServName);
        Dbg.wassert(domain != null, "Null domain parameter." );
        _domain = domain;
    }

    /**
     *  Returns domain
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");
        return _domain;
    }

    /**
     *  Returns the exception log rows read from the RSSD of the given
     *  replication server.
     */
    public static List getExceptionLog(
    		String rsName, String orig_db, String orig_user, String orig_site, int maxRows, 
    		String connectTo, EnvDomain domain)
        throws SQLException
    {
        //
        //  Set up the query command, with wild-card processing.
        //
        Dbg.wassert(domain != null, "Null domain parameter.");
        // Filters are normalized before quoting: null becomes empty and values are trimmed. For
        // user and site, a '*' wildcard becomes the SQL '%' wildcard, while the database filter
        // keeps any '*'. Example: " jo* " becomes "jo%".
        orig_db = (null == orig_db ? "" : orig_db.trim() );
        orig_user = (null == orig_user ? "" : orig_user.trim() );
        orig_user = orig_user.replace('*', '%');
        orig_site = (null == orig_site ? "" : orig_site.trim() );
        orig_site = orig_site.replace('*', '%');
        rsName = (null == rsName ? "" : rsName.trim() );
        // Every string argument goes through quoteLiteral because the template wraps each one in
        // quotes. A negative row limit is sent as 0, so -5 gives "0".
        String[] parms = {quoteLiteral(rsName), quoteLiteral(orig_db), quoteLiteral(orig_user), quoteLiteral(orig_site),
            (maxRows < 0 ? "0" : String.valueOf( maxRows ) )
        };

        //
        //  We get the version-appropriate command and execute it
        //  against the rssd database.
        //
        int version = domain.getVersionNumber(connectTo);
        String cmd = _cmdBundle.getCommand( GET_EXCEPTIONS, version, parms );
        Dbg.wassert(cmd != null, "Unable to get exceptions log query command, repserver version: " + version);

        List exceptions = new ArrayList();
        // With no RSSD connection, an empty list is returned.
        RSMConnection c = domain.getRSSD(connectTo);
        if(c != null)
        {
            RSMResultSet rs = new RSMResultSet(c);

            //
            //  Then we retrieve query results.
            //
            try
            {
            	rs.open(cmd);
		        while(rs.getNextRow())
		        {
		            // Columns are read by position, so the field assignments below must follow the
		            // 17-column order of the result.
		            DomainExceptionLog trow = new DomainExceptionLog(connectTo, domain);
		            trow._tranID = rs.getColumnString(1);
		            trow._sys_trans_id = rs.getColumnString(2);
		            trow._app_trans_name = rs.getColumnString(3);
		            trow._orig_site = rs.getColumnString(4);
		            trow._orig_db = rs.getColumnString(5);
		            trow._orig_time = rs.getColumnDate(6);
		            trow._orig_user = rs.getColumnString(7);
		            trow._log_time = rs.getColumnDate(8);
		            trow._log_reason = rs.getColumnString(9);
		            trow._ds_error = rs.getColumnString(10);
		            trow._ds_errmsg = rs.getColumnString(11);
		            trow._trans_status = rs.getColumnString(12);
		            trow._error_proc = rs.getColumnString(13);
		            trow._error_src_line = rs.getColumnInt(14);
		            trow._err_output_line = rs.getColumnInt(15);
		            trow._app_usr = rs.getColumnString(16);
		            trow._app_pwd = rs.getColumnString(17);
		            exceptions.add(trow);
		        }
            }
            finally
            {
	            rs.close();
	            c.unlock();	            
            }
        }
        return exceptions;
    }

    /**
     *  Returns exception statement
     */
    @Override
    public String getCommand(boolean sqlRpc)
        throws SQLException
    {
        return( sqlRpc? getExceptionCmd(GET_EXC_LANG_CMD) : getExceptionCmd(GET_EXC_SRC_CMD) );
    }

    /**
     *  Returns exception statement.
     */
    protected String getExceptionCmd(String cmdVal)
        throws SQLException
    {
    	Dbg.wassert(cmdVal != null && cmdVal.length() > 0, "Null or empty SQL command parameter." );
        String paramLine = "";
        int version = getDomain().getVersionNumber( getControllingRS() );
        // The system transaction id is placed after a 0x prefix in the template, so it is expected
        // as hexadecimal digits.
        String cmd = _cmdBundle.getCommand( cmdVal, version, getSysTransID() );
        Dbg.wassert(cmd !=  null, "Unable to get exception command, repserver version: " + version);

        List paramList = new ArrayList();
        RSMConnection c = getDomain().getRSSD( getControllingRS() );
        if(c != null)
        {
            RSMResultSet rs = new RSMResultSet(c);
            try
            {
	            //
	            //  Then we retrieve query results.
	            //
	            rs.open(cmd);
	            while(rs.getNextRow())
	            {
	                // Example: rows (1,"insert t"), (2," values (1)"), (1,"delete t") are joined
	                // as "insert t values (1)\ndelete t", since text is appended in row order.
	                int clIndex = rs.getColumnInt(1);
	                String language = rs.getColumnString(2);
	                //  A row with index 1 starts a new line of the statement.
	                if(clIndex == 1 && paramLine.length() > 0)
	                    paramLine = paramLine + "\n";
	                paramLine = paramLine + language;
	            }
            }
            finally
            {
	            rs.close();	            
	            c.unlock();
            }
        }
        else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3 );

        // An empty string results when the query returns no rows.
        return paramLine;
    }

    /**
     *  Submits exception command.
     */
    @Override
    public void submitCommand(String cmd)
    {
        //
        //  Does nothing for the domain implementation.
        //
        return;
    }

    /**
     *  Purges the exception table.
     */
    @Override
    public void purge()
        throws SQLException
    {
    	int version = getDomain().getVersionNumber(getControllingRS());
        // The delete is keyed by getTranID, which getExceptionLog fills from column 1, not by the
        // system transaction id used in getExceptionCmd.
        String cmd = _cmdBundle.getCommand(DEL_EXCEPTIONS, version, getTranID());
        Dbg.wassert(cmd != null, "Unable to get delete exception command, repserver version: " + version);

        List paramList = new ArrayList();
        RSMConnection c = getDomain().getRSSD(getControllingRS());
        // Unlike getExceptionLog, a missing RSSD connection here is an error.
        if(c != null)
        {
	        try
	        {
	            c.execute(cmd);
	        }
	        finally
	        {
	            c.unlock();
	        }
        }
        else
            throw new SQLException(BundleManager.getString("ConnectionRes", "NULL_SERVER", getControllingRS()), "_RSM_", 3 );
    }

    /**
     *  Doubles single quotes so the value stays within a quoted string literal.
     */
    private static String quoteLiteral(String value)
    {
        // value must not be null, which getExceptionLog ensures by turning null filters into empty
        // strings. Example: a'b becomes a''b.
        return value.replace("'", "''");
    }

    //  Hook for domain that contains this exception log.
    private EnvDomain _domain;

    //
    //  Command bundle key to retrieve exception records
    //
    private static final String GET_EXCEPTIONS              = "GET_EXCEPTIONS";
    private static final String GET_EXC_LANG_CMD            = "GET_EXC_LANG_CMD";
    private static final String GET_EXC_SRC_CMD             = "GET_EXC_SRC_CMD";
    private static final String DEL_EXCEPTIONS              = "DEL_EXCEPTIONS";

    //
    //  Set of commands accessed by CommandBundle.
    //
    private static final Object[][] contents = {
        {GET_EXCEPTIONS,
         new Integer( 1200 ),
         "rmp_exceptions_log ''{0}'', ''{1}'', ''{2}'', ''{3}'', {4}"
        },
        {GET_EXC_LANG_CMD,
         new Integer( 1200 ),
         "rmp_exceptions_log_lang 0x{0}"
        },
        {GET_EXC_SRC_CMD,
         new Integer( 1200 ),
         "rmp_exceptions_log_src 0x{0}"
        },
        {DEL_EXCEPTIONS,
         new Integer( 1200 ),
         "rmp_delexception ''{0}''"
        }
    };
    static private CommandBundle _cmdBundle = new CommandBundle( contents );
}
