package com.sybase.rsmplugin.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 *  Provides some generic debug services including exception/assert 
 * 	trace, stack trace dump, conditional trace dump
 */
public class Dbg implements DbgEnable {
	
    /**
     * Unchecked, so a failed assertion can be thrown from any method without a throws clause.
     */
    static class AssertionException extends RuntimeException {
        AssertionException(String msg) { super(msg); }
        AssertionException() { this("Dbg assertion failure"); }
    }
	    
	/**
	 * Index i names the flag bit 1 << i; order must match the TRC_ constants below.
	 */
	protected static String[]		_traceLabels = {
        /* 0x0001 */    "Infrastructure",
        /* 0x0002 */    "SQL",
        /* 0x0004 */    "Connectivity",
        /* 0x0008 */    "Domain",
        /* 0x0010 */    "Dialog Events",
        /* 0x0020 */    "Registration",
        /* 0x0040 */    "Help",
        /* 0x0080 */    "Editor",
        /* 0x0100 */    "Status",
        /* 0x0200 */    "Adv Status",
        /* 0x0400 */    "Events",
        /* 0x0800 */    "Log",
        /* 0x1000 */    "Bkgnd Threads",
        /* 0x2000 */    "Conn Mgr",
        /* 0x4000 */    "Adv Conn Mgr",
        /* 0x8000 */    "Route Upgrade"
	};
    
    /* Bitmasks used to invoke calls to the trace method */
    public static final int TRC_INFRA          = 0x0001;
    public static final int TRC_SQL            = 0x0002;
    public static final int TRC_CONN           = 0x0004;
    public static final int TRC_DOMAIN         = 0x0008;
    public static final int TRC_DLG_EVENT      = 0x0010;
    public static final int TRC_REG            = 0x0020;
    public static final int TRC_HELP           = 0x0040;
    public static final int TRC_EDITOR         = 0x0080;
    public static final int TRC_STATUS         = 0x0100;
    public static final int TRC_ADV_STATUS     = 0x0200;
    public static final int TRC_EVENTS         = 0x0400;
    public static final int TRC_LOG            = 0x0800;
    public static final int TRC_BKGND_THREAD   = 0x1000;
    public static final int TRC_CONN_MGR       = 0x2000;
    public static final int TRC_ADV_CONN_MGR   = 0x4000;
    public static final int TRC_RTE_UPG        = 0x8000;
    public static final String TRC_ALL_S       = "All";
    /**
     * Covers all 16 label bits.
     */
    public static final int	TRC_ALL   		   = 0xFFFF;
    
    /* Tracing constants */
	private static final String				LOG_MESSAGES = "log_trace_messages";
	private static final String				LOG_MESSAGES_ON = "on";
	private static final int				MSG_FRAGMENT_LEN = 50;
	private static final String				PROPERTIES_PREFIX = "com.sybase.rsmplugin.Dbg.";
	private static final String				TRACE_PREFIX = "TRACE";
	private static final String				INFO_PREFIX = "INFO: ";
	private static final String				WARNING_PREFIX = "WARNING: ";
	private static final String				ERROR_PREFIX = "ERROR: ";
	
	private static final String				DEBUG_FILE = ".rmdebug";
	private static final String				DEBUG_FLAG_SECTION = "[Debug Flags]";
	private static final String				DEBUG_PROP_SECTION = "[System Properties]";
	
	/* A variable to hold the trace flags */
	private static int						_flagMask = 0;
    
	
	/* Variables that control trace buffering */
	private static StringBuffer				_buffer;
	private static int						_bufferFlag = 0;
	

    /**
     *  Not instantiable, all functionality is static.
     */
    protected Dbg() {}


    //-----------------------------------------------------------------------
    /**
     *  Returns true if assertion processing is on. This is a threadsafe 
     * method allowing other code to determine when expensive assertions can 
	 * be performed.
     */
    public static synchronized boolean isOn() {
		boolean trace = false;
		// Every public method tests this constant, so with it false all tracing and assertions are
		// inert.
		if (on) {
			trace = true;
		}
		
        return trace;
    }

    //-----------------------------------------------------------------------
    /**
     *  Verify the given condition is true.
     */
    public static synchronized void wassert(boolean condition) {
		if (on) {
		    if (!condition) {
                // Thrown only while debugging is on; otherwise a false condition passes silently.
                throw new AssertionException();
		    }
		}
    }

    //-----------------------------------------------------------------------
    /**
     *  Verify the given condition is true.
     *
     *  @param msg String associated with the assertion failure.
     */
    public static synchronized void wassert(boolean condition, String msg) {
		if (on) {
		    if (!condition) {
                throw new AssertionException(msg);
		    }
		}
    }
    //-----------------------------------------------------------------------
    /**
     * Enables tracing in various parts of the code as specified by the flags
     * argument (e.g. "SQL", "All").  
     */
    private static void enableFlags(String[] flags) {
		if (on) {
            for (int i=0; i < flags.length; i++) {
                enableFlag(flags[i]);
            } 
        }       
    }
	
    //-----------------------------------------------------------------------
    /**
     * Enables tracing for the given flag
     */
    public static synchronized void enableFlag(String flag) {
		if (on) {
			// "All" enables every flag at once; other labels are looked up one at a time.
			if (flag.equalsIgnoreCase(TRC_ALL_S)) {
				_flagMask = TRC_ALL;
                for (int i=0; i<_traceLabels.length; i++) {
                    trace("INFO: Flag Enabled: " + _traceLabels[i]);
				}
			} else {
				// An unknown label yields 0, which leaves the mask unchanged.
				int flagMask = getTraceFlag(flag);
				enableFlag(flagMask);
			}
		}
    }
	
    //-----------------------------------------------------------------------
    /**
     * Enables tracing for the given flag
     */
    public static synchronized void enableFlag(int flag) {
		if (on) {
			_flagMask |= flag;
			trace("INFO: Flag Enabled: " + getAllTraceLabels(flag));
		}
    }
	
    //-----------------------------------------------------------------------
    /**
     * Disables tracing for the given flag
     */
    public static synchronized void disableFlag(int flag) {
		if (on) {
			// Clears just the given bits; other enabled flags are kept.
			_flagMask &= ~flag;
			trace("INFO: Flag Disabled: " + getAllTraceLabels(flag));
		}
    }

    //-----------------------------------------------------------------------
    /**
     * Prints out flag names & values that this class knows about.
     */
    public static synchronized void printFlags() {
		if (on) {
			trace("Flag List:");
			trace("TRC_INFRA          = " + Integer.toBinaryString(TRC_INFRA));
			trace("TRC_SQL            = " + Integer.toBinaryString(TRC_SQL));
			trace("TRC_CONN           = " + Integer.toBinaryString(TRC_CONN));
			trace("TRC_DOMAIN         = " + Integer.toBinaryString(TRC_DOMAIN));
			trace("TRC_DLG_EVENT      = " + Integer.toBinaryString(TRC_DLG_EVENT));
			trace("TRC_REG            = " + Integer.toBinaryString(TRC_REG));
			trace("TRC_HELP           = " + Integer.toBinaryString(TRC_HELP));
			trace("TRC_EDITOR         = " + Integer.toBinaryString(TRC_EDITOR));
			trace("TRC_STATUS         = " + Integer.toBinaryString(TRC_STATUS));
			trace("TRC_ADV_STATUS     = " + Integer.toBinaryString(TRC_ADV_STATUS));
			trace("TRC_EVENTS         = " + Integer.toBinaryString(TRC_EVENTS));
			trace("TRC_LOG            = " + Integer.toBinaryString(TRC_LOG));
			trace("TRC_BKGND_THREAD   = " + Integer.toBinaryString(TRC_BKGND_THREAD));
			trace("TRC_CONN_MGR       = " + Integer.toBinaryString(TRC_CONN_MGR));
			trace("TRC_ADV_CONN_MGR   = " + Integer.toBinaryString(TRC_ADV_CONN_MGR));
			trace("TRC_RTE_UPG        = " + Integer.toBinaryString(TRC_RTE_UPG));
			trace("\n");
		}
    }

    //-----------------------------------------------------------------------
    /**
     * Returns the state of the given flag.
     */
    public static synchronized boolean isFlagOn(int flag) {
		boolean isFlagOn = false;
		if (on) {
			isFlagOn = ((_flagMask & flag) != 0);
		}

		return isFlagOn;
    }

    //-----------------------------------------------------------------------
    /**
     * Sends a string to the standard output stream preceded by TRACE.
     */
    public static synchronized void trace(String s) {
		if (on) {
			System.out.println(TRACE_PREFIX + 
							   " ["        + Thread.currentThread() +
							   "]\n    " + s);
		}
    }

    //-----------------------------------------------------------------------
    /**
     * Sends a string to the standard output only if the argument flag is
     * enabled.
     */
    public static synchronized void trace(int flag, String s) {
		if (on) {
			if (isFlagOn(flag)) {
				String currTrace = 
						TRACE_PREFIX + 
						" ["         + Thread.currentThread() + "]\n" + 
						getFirstTraceLabel(flag) + ":\n"		 +
						"    "       + s;

				// While buffering is active, flagged traces collect in the buffer instead of
				// printing, and are dropped if no buffer exists yet.
				if (_bufferFlag != 0) {
					if (_buffer != null) {
						_buffer.append(currTrace + "\n");
					}
				} else {	
					System.out.println(currTrace);
				}				
			}
		}
    }
	
    //-----------------------------------------------------------------------
    /**
     *  Sends exception-related information to the standard output only if 
     * the argument flag is enabled.
     */
    public static synchronized void trace(int flag, Throwable e) {
		if (on) {
			if (isFlagOn(flag)) {
				trace(flag, formatException(e));
			}
		}
    }
	
    /**
    * @param flag is a bitmask that matches one of the static vals TRC_ 
    *         defined above.
    * @param severity is the message severity (1 = info, 2 = warning, 
    *        otherwise error).
    * @param sourceClient is the calling class/system.
    * @param msg is the formatted message.
    */
	public static synchronized void traceSystemMessage(
									int flag, int severity, 
									String sourceClient, String msg) {
		if (on) {
			if (isFlagOn(flag)) {	
				String sev;
				switch(severity) {
				case 1:
					sev = INFO_PREFIX;
					break;
				case 2:
					sev = WARNING_PREFIX;
					break;
				default:
					sev = ERROR_PREFIX;
					break;
				}
				trace(flag, sourceClient + "\n" + 
							sev + msg);
			}
		}
	}
    //-----------------------------------------------------------------------
    /**
     * Sends the contents of the buffer to system out and clears the buffer.
     */
	public static synchronized void traceDumpBuffer(int flag) {
		if (on) {
			if (isFlagOn(flag)) {
		        if (_buffer != null) {
					System.out.println(_buffer.toString());
					// Resets both buffer and flag, so later traces print directly again.
					setupBuffer();  // Clears out the buffer
		        }
		    }
		}
	}
	
    //-----------------------------------------------------------------------
    /**
     *	Appends a string to the trace buffer only if the argument flag is
     * enabled.
     */
	public static synchronized void traceBuffer(int flag, String msg) {
		if (on) {
			if (isFlagOn(flag)) {
				// The last flag passed here becomes the buffering flag until the buffer is dumped.
				_bufferFlag = flag;
		        if (_buffer == null) {
					_buffer = new StringBuffer();
					
					// A SQL buffer starts with a header, and SQL messages themselves are never
					// appended; only non-SQL messages are stored.
					if (_bufferFlag == TRC_SQL) {
						_buffer.append("START SQL PLAN\n");
					}
		        }
				
				if (msg != null && !msg.equals("")) {
					if (_bufferFlag != TRC_SQL) {
						_buffer.append(msg + "\n");
					}
				}
			}
		}
	}
	
    //-----------------------------------------------------------------------
    /**
     * Clears the trace buffer and resets the buffering flag.
     */
	private static synchronized void setupBuffer() {
		if (on) {
			_buffer = null;
			_bufferFlag = 0;
		}
	}

    //-----------------------------------------------------------------------
	/**
	 *  Returns the given property value, or null, if not found.  Note the
	 * property value returned is for the default platform.
	 */
	public static String getDebugProperty(String prop) {
		String value = null;
		if (on) {
			try {
				// Property names get the class prefix; for prop "x" the key is
				// com.sybase.rsmplugin.Dbg.x.
				value = System.getProperty(PROPERTIES_PREFIX + prop);
			} catch(SecurityException e) {
				// Ignore
				value = null;
			}
		} 
		return value;
	}
	
    //-----------------------------------------------------------------------
	/**
	 *  Sets the given property value. Note the property value set is for 
	 * the default platform.
	 */
	public static void setDebugProperty(String prop, String val) {
	    if (on) {
            try {
                System.setProperty(PROPERTIES_PREFIX + prop, val);
			} catch(SecurityException e) {
				// Ignore
	        }
		}
	}
    //-----------------------------------------------------------------------

    /**
     * Prints out custom property names & values.
     */
    public static void displaySystemProperties() {
        // This header prints even when debugging is off; only the listing is skipped.
        System.out.println("Debug Properties List:");
	    if (on)	{
	        String propName;
            try {
                for (Enumeration e=System.getProperties().propertyNames();
                                                       e.hasMoreElements(); ) {
                    propName = (String)e.nextElement();
                    trace("SysProp " + propName + " = " + 
	    				    		System.getProperty(propName));
	            }
	        } catch (SecurityException e) {
	            // Ignore
	        }
        }
    }

    //-----------------------------------------------------------------------
    /**
     *  Formats the given exception into a string highlighting SQL 
     * exceptions.
     */
    protected static String formatException(Throwable t) {
        return formatException(t, null);
    }

    //-----------------------------------------------------------------------
    /**
     *  Formats the given exception into a string highlighting SQL 
     * exceptions.
     */
    protected static String formatException(Throwable t, String msg) {
        String result = null;
		StringBuffer buf = null;
		

        // Verify parameters
        Dbg.wassert(t != null, "Null or exception parameter.");
		
		StringWriter sw = new StringWriter(4096);
		PrintWriter pw = new PrintWriter(sw);
		
        if (msg != null && msg.length() > 0) {
            // Only an exact SQLException class match adds the SQL state and error code; subclasses
            // are not detected.
            result = msg + " - Exception: " + t.getClass().getName();
        } else {
            result = "Exception: " + t.getClass().getName();
        }
        result += "\n    " + t.getLocalizedMessage();
            
        // Check for SQLException
        if (t.getClass().getName().equals("java.sql.SQLException")) { 
            // Print the SQL State and Error Code
            result += "\n    SQLState=" + ((SQLException)t).getSQLState() + 
                         ", ErrorCode=" + ((SQLException)t).getErrorCode();
        }

        // Print out the stack trace
        t.printStackTrace(pw);
		pw.flush();
		
		buf = sw.getBuffer();
		
		String line;
		BufferedReader reader = 
			new BufferedReader(new StringReader(buf.toString()));
		
        try { 
			// We don't need the first line
			reader.readLine();
			while((line = reader.readLine()) != null) {
				result += "\n    ";
				// Just show the line in the stack that has the 
				// methods invokation
				int index = line.indexOf("at ");
				// Frame lines keep only the text after "at ", so "\tat a.B.c(B.java:5)" becomes
				// "a.B.c(B.java:5)".
				if (index != -1) {
					result += line.substring(index + 3);
				} else {
					result += line;
				}
			}
		} catch (IOException e) {
			// ignore
		}
		
		try {
			reader.close();
		} catch (IOException e) {
			// ignore
		}
		try {
			sw.close();
		} catch (IOException e) {
		}
		
		pw.close();
		
        return result;
    }

    //-----------------------------------------------------------------------
    /**
     * Uses formatException to print the exception to the System.out stream
     */
	public static synchronized void diagnose(Throwable e) {
		if (on) {
		    trace(formatException(e));
		}
	}
	
	
    //-----------------------------------------------------------------------
    /**
     *  Sends a stack trace to the stdout stream.
     */
	public static synchronized void printStackTrace() {
		if (on) {
			new Exception().printStackTrace();
		}
    }
	
    //-----------------------------------------------------------------------
    /**
     *  Gets the first label that corresponds to a given bitmask value.
     */
	private static String getFirstTraceLabel(int bitPatArg) {
		int labelIdx = 0;
		
		// Walks bits 1 through 0x8000 with a matching label index; the lowest set bit picks the
		// label, and 0 returns an empty string.
		for (int bitPat = 1; bitPat < TRC_ALL; ++labelIdx, bitPat <<= 1) {
			if ((bitPat & bitPatArg) != 0) {
				return _traceLabels[labelIdx];
			}
		}
		return "";
	}
	
    //-----------------------------------------------------------------------
    /**
     *  Converts a bitmask into a string of concatenated labels.
     */
	private static String getAllTraceLabels(int bitPatArg) {
		String labels = "";
		int labelIdx = 0;
		
		for (int bitPat = 1; bitPat < TRC_ALL; ++labelIdx, bitPat <<= 1) {
			if ((bitPat & bitPatArg) != 0)
				labels += _traceLabels[labelIdx] + " ";
		}
		
		return labels;
	}

	//-----------------------------------------------------------------------
    /**
     *  Gets the value of the trace flag given its label
     */
	private static int getTraceFlag(String label) {
		int flagVal = 0;

		for (int idx = 0; idx < _traceLabels.length; idx++) {
			if (_traceLabels[idx].equalsIgnoreCase(label)) {
				// Index i maps to bit 1 << i, so "SQL" at index 1 gives 0x0002.
				flagVal = 1 << idx;
				break;
			}
		}
		if (flagVal == 0) {
			trace("INFO: Invalid trace flag: " + label);
		}
		
		return flagVal;
	}

	
	//-----------------------------------------------------------------------
	/**
	 *  Reading debug settings from a configuration file is not supported;
	 * always returns null.
	 */
	private static String[] readConfigFile(String cfgFileName)
	{
		return null;
	}
	
}
