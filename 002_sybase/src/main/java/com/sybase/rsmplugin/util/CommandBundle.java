package com.sybase.rsmplugin.util;

import java.text.MessageFormat;

/**
 * This is a command bundle class for each command depending on a specific 
 * level.  Each command may have various definition depending on the current 
 * level.  This class defines a matrix of the command with level to ensure 
 * the a proper command is used.
 */
public class CommandBundle 
{
	//-------------------------------------------------------------------
	// Member variables
	//-------------------------------------------------------------------
	// Each row holds the keyword (String), the minimum level (Integer)
	// and the command text (String).
	Object[][]	_cmdList = null;
	
	//-------------------------------------------------------------------
	// Constructors
	//-------------------------------------------------------------------
	/*
	 * Constructor:  Construct the command bundle from a 3 column command
	 * 				 list.
	 * 
	 * Params: cmd - the command list.
	 */
	public CommandBundle(Object[][] cmd)
	{
		// Verify parameters
    	Dbg.wassert(cmd != null, "Null _command list.");
		Dbg.wassert(cmd.length > 0, "Empty command list.");
    	// Only the first row is checked for width; every row is type-checked as it is scanned in
    	// getCommand.
    	Dbg.wassert(cmd[0].length == 3, 
					"Invalid command list, must be 3 columns wide.");

		// Initialize some member variables.
		_cmdList = cmd;		
	}
	
	//----------------------------------------------------------------------
	// Command list methods
	//----------------------------------------------------------------------
	// Get the command for the keyword depending on the level
	public String getCommand(String keyword, int level) {
		// Verify parameters
    	Dbg.wassert(keyword != null && keyword.length() > 0, 
    				"Null or empty key parameter.");
    	
		for (int ir = 0; ir < _cmdList.length; ir++) {
			Dbg.wassert(_cmdList[ir][0] instanceof String, 
							"Invalid command list, "
							+ "the 1st column must be a String.");
			// Keywords match ignoring case, and rows are searched in order, so the first matching
			// row whose minimum level is at most the given level wins; list higher-level variants
			// first.
			if (_cmdList[ir][0].toString().equalsIgnoreCase(keyword)) {
				Dbg.wassert(_cmdList[ir][1] instanceof Integer, 
								"Invalid command list, "
								+ "the 2nd column must be an Integer.");
				if (((Integer)_cmdList[ir][1]).intValue() <= level) {
					Dbg.wassert(_cmdList[ir][2] instanceof String, 
									"Invalid command list, "
									+ "the 3rd column must be a String.");
					return _cmdList[ir][2].toString();
				}
			}
		}
		// Null means no row for this keyword allows the given level.
		return null;
	}
	
	// Get the command using keyword and a single string argument
	public String getCommand(String keyword, int level, String arg) {
		// Verify parameters
    	Dbg.wassert(arg != null && arg.length() > 0, 
    				"Null or empty argument parameter.");
    				
		String cmd = getCommand(keyword, level, new String[] { arg } );
		return cmd;
	}

	// Get the command using keyword and an array of arguments
	public String getCommand(
				String keyword, int level, Object[] args) {
		// Verify parameters
    	Dbg.wassert(args != null && args.length > 0, 
    				"Null or empty argument array parameter.");
    				
		String cmd = this.getCommand(keyword, level);
		if (cmd != null) {
			// Placeholders such as {0} in the command text are replaced with the arguments by
			// MessageFormat rules, so single quotes in the text need doubling.
			cmd = MessageFormat.format(cmd, args);
		}
		
		return cmd;
	}
}
