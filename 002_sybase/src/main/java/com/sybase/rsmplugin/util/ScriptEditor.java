package com.sybase.rsmplugin.util;

import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.sql.RSMConnection;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The ScriptEditor class is the parent of other editor classes that provide the
 * framework for common functions where function details may vary. Using this
 * class, the parser, editor icons, caption, and server list can be configured
 * to match the needs of the derived class.
 */
public abstract class ScriptEditor
	implements EditorListener
{
    /** Editor frame containing the script. */
	protected SCEditorFrame _editor = null;
	
	/** Name of file we are/were writing. */
	protected String _saveFileName = null;
	
	/**
	 * Hook to access editor internals of derived class.
	 */
	protected EditorFrame getEditor()
	{
		return _editor;
	}

	/**
	 * Method to be implemented by derived class that provides the title to
	 * display on the editor.
	 */
    protected abstract String  getTitle();

	/**
	 * Method to be implemented by derived class that provides the image to
	 * display on the editor.
	 */
	protected abstract Image   getEditorIcon();

	/**
	 * Method to be implemented by derived class that provides the parser for 
	 * the editor.
	 */
	protected abstract Parser  getParser();

    /**
     * Method to be implemented by derived class that provides a list servers that are valid for
     * this connection type.
     */
    protected abstract List    getServerList();
	
	/**
	 * Open the editor with the script, or append the script to an already open editor.
	 */
	public void init( String script )
	{
		// If no script was passed in, open the editor empty.
		if ( script == null )
        {
			// A null script is treated as empty so the text work below never meets null.
			script = "";
        }
        
		// The frame is only built on the first call; later calls append to its text.
		if ( _editor == null )
		{
			_editor = ( SCEditorFrame )PluginSupport.getViewerSupport()
                .getEditor( getTitle(), getEditorIcon(), script,
					getParser(), true, true, false, true, true, true, true );

			// Listen for Editor events.
			_editor.addEditorListener( this );

			// Add a custom action to the Frame menu.
			_editor.addAction( new SubmitAction(), null );
		}
		else
		{
			// The script editor window is already opened. The sql to execute
			// is appended to the existing sql in the editor, separated by "go".
			Dbg.trace( 128, "Script editor window already open." );
			
			// An empty editor takes the script as it stands, with no separator.
			String currentSql = _editor.getText();
			if  ( currentSql == null || currentSql.length() <= 0 )
			{
				_editor.setText( script );
			}
			else
			{
				// A newline is added first so "go" sits on its own line, which getCommand needs to
				// split commands.
				if ( ( currentSql.endsWith( "\n" ) ) == false )
				{
					currentSql += "\n";
				}
				
				// For example "a" then "b" gives "a\ngo\nb".
				StringBuffer	statements = new StringBuffer( currentSql + "go" + "\n" + script );
				_editor.setText( statements.toString() );
			}
			
			_editor.requestFocus();
		}
	}

	/**
	 * Release all resources currently in use. 
	 */
	protected void releaseResources()
	{
		// Only the reference is dropped; the next init builds a new frame.
		_editor = null;
	}

	/**
	 * Save the contents of the editor to a file.
	 */
	public void editorSaveRequested( EditorEvent e )
	{
		Dbg.wassert( e != null, "Null event parameter." );

        // The first save asks for a file name; later saves reuse it without asking.
        if ( _saveFileName == null )
        {
			JFileChooser chooser = new JFileChooser( System.getProperty( "user.dir" ) ); 
			chooser.setDialogType( JFileChooser.SAVE_DIALOG );
			
			// A cancelled dialog saves nothing and leaves the name unset, so the next save asks
			// again.
			if ( chooser.showSaveDialog( _editor.getParent() ) == JFileChooser.APPROVE_OPTION )
			{
			    // Remember the chosen file name.
			    
				_saveFileName = chooser.getSelectedFile().getAbsolutePath();			    
			    
			    // Save this file's contents out.
			
				_editor.saveFile( _saveFileName );
			}
        }
        else
        {
            String currentFileName = _editor.getFileName();
            
            // A file name the editor now reports wins over the saved one; names are compared
            // without case.
            if ( currentFileName != null && _saveFileName.equalsIgnoreCase( currentFileName ) == false )
            {
                _saveFileName = currentFileName;
            }
            
            _editor.saveFile( _saveFileName );
        }
	}

	/**
	 * Clean up when the editor is closed.
	 */
	public void editorClosed( EditorEvent e )
	{
		Dbg.trace( 128, "Close the Script Editor window" );
		// The subclass override also clears its single instance here.
		releaseResources();
	}

	/**
	 * Custom action for submitting commands in the editor to the database.
	 */
	public class SubmitAction
		extends AbstractAction
	{
		public SubmitAction()
		{
			putValue( NAME,	BundleManager.getString( "ProviderRes", "SUBMIT_MENU" ) );
			putValue( SMALL_ICON, new ImageIcon( RSMImages.getPlay() ) );
			putValue( MNEMONIC_KEY, new Integer( BundleManager.getMnemonic(
				"ProviderRes", "SUBMIT_MENU_MNEM" ) ) );
			putValue( LONG_DESCRIPTION, BundleManager.getString(
                "ProviderRes", "SUBMIT_MENU_DESC" ) );
		    putValue( SHORT_DESCRIPTION, BundleManager.getString( 
                "ProviderRes", "SUBMIT_DLG_TITLE" ) );
        }

		public void actionPerformed( ActionEvent e )
		{		    
            // Need to check first if there is script text to run in the current editor session.
            
			String script = getEditor().getText();

			// An empty editor opens no server dialog.
			if ( script != null && script.length() > 0 )
			{
                // Present the current list of valid servers the user can pick from to run the 
                // commands in the editor against.

				List	servers = getServerList();
                String  serverName = null;
                
                SubmitDlg  submitPrompt = new SubmitDlg( PluginSupport.getDialogSupport( 
                    ( JFrame )getEditor() ), servers );
                    
                boolean OKPushed = submitPrompt.showDialog();
				
				if  ( OKPushed  )
				{
                    serverName = submitPrompt.getServer();
                    // The script is read before the dialog opens, so edits made while it is open
                    // are not sent.
                    submitScript( submitPrompt.getDomain(), serverName, script );
				}
			}
		}
		
		/**
		 * Submit the SQL commands to the indicated server.
		 * 
		 * @param domain
		 *        name of environment domain owning server
		 * @param server
		 *        server to receive commands
		 * @param script
		 *        commands to be run
		 */
		protected void submitScript( String domain, String server, String script )
		{
			Dbg.wassert( domain != null && domain.length() > 0, "Null or empty domain parameter." );
			Dbg.wassert( server != null && server.length() > 0, "Null or empty server parameter." );
			Dbg.wassert( script != null && script.length() > 0, "Null or empty command script parameter" );
			Dbg.trace( 128, "Submit the commands from the editor window to server '" + server + "', domain '" + domain + "'." );
			
			BkgndThread submitThread = new BkgndThread( BundleManager.getString( "ProviderRes", 
					"SUBMIT_BKGND_TITLE", server ), domain )
			{
				public void run()
				{
					// Domains that are missing or not environment domains are skipped without any
					// message.
					Domain	domainObj = PluginSupport.getDomain( domain );
					
					if ( domainObj != null )
					{
						if ( domainObj.isEnvironment() )
						{
							RSMConnection	connection = ( ( EnvDomain )domainObj ).getConnection( server );
							
							if ( connection != null )
							{
								try
								{
									StringBuffer sqlScript = new StringBuffer( script );
									
									// Each "go"-separated chunk runs as its own statement; the
									// loop stops when the text runs out or the thread is
									// interrupted.
									do
									{
										String	sql = getCommand( sqlScript );
										
										// Blank chunks, such as two "go" lines in a row, are
										// skipped.
										if ( sql != null && sql.length() > 0 )
										{
											setStatus( getCmdInfo( sql ) );
											
											Dbg.trace( 128, "Execute:\n" + sql );
											
											connection.execute( sql );
										}
									} while( isInterrupted() == false && sqlScript != null && sqlScript.length() > 0 );
								}
								catch( SQLException e )
								{
									displayError( e );
									setError( true );
									setStatus( MessageText.formatExceptionMessage( e ) );
								}
								finally
								{
									// The connection is unlocked whether commands succeed or fail.
									connection.unlock();
								}
							}
							else
							{
								String	msg = BundleManager.getString( "ProviderRes",
									"SRV_UNABLE_TO_CONNECT", server );
								displayError( msg, msg );
								
								setError( true );
								setStatus( msg );
							}
						}
					}
					
					// close runs on every path, including failure to connect.
					close();
				}
			};
			
			submitThread.start();
		}
		
	   /**
		* Extract the stored next command from the stringbuffer by looking for the go
		* as the marker, and only look for the string 'go' with nothing between the
		* keyword in the input script.
		*/
	   protected String getCommand( StringBuffer currScript )
	   {
		   Dbg.wassert( currScript != null && currScript.length() > 0, "Null or empty buffer attribute." );
	   
		   String line    			= null;
		   String command 			= "";
		   boolean validCommand 	= false;
		   
		   // The buffer is consumed as lines are read, so each call returns the next command.
		   while ( validCommand == false && currScript != null && currScript.length() > 0 )
		   {
			   int  newline = currScript.indexOf( "\n" );

			   if ( newline >= 0 ) 
			   {
				   line = currScript.substring( 0, newline );
				   // The newline is removed with the line, so the next search starts at the
				   // following line.
				   currScript = currScript.delete( 0, newline + 1 );
			   } 
			   else // The last chunk in the buffer may not end with a newline.
			   {
				   line = currScript.substring( 0 );
				   currScript = currScript.delete( 0, currScript.length() );
			   }
			   
			   // If no line is found, then exit.
		   
			   if ( line != null ) 
			   {
				   line = line.trim();
				   // Only a line that is just "go" (any case, spaces trimmed) splits commands;
				   // "go" inside a line is kept.
				   if ( line.equalsIgnoreCase( "go" ) )
				   {
					   // Found the keyword 'go'. All text until the go keyword forms the command.
					   
					   validCommand = true;
				   }
				   else
				   {
					   if ( command.length() > 0 )
					   {
						   // Lines are joined with '\n' after trimming, so leading indentation is
						   // lost.
						   command = command + '\n' + line;
					   }
					   else
					   {
						   command = line;
					   }
				   }
			   }
			   else
			   {
				   validCommand = true;
			   }
		   }
	   
		   // Text left after the last "go" comes back as the final command; an empty string means
		   // nothing to run.
		   return command;
	   }
	   
	   /**
		* Build the status text for a command from its first line that is not a comment.
		*/
	   protected String getCmdInfo( String sql )
	   {
		   String info = null;
		   boolean found = false;
		   boolean blockComment = false;
		   
		   StringBuffer sqlBuff = new StringBuffer( sql );
		   while ( found == false && sqlBuff != null && sqlBuff.length() > 0 )
		   {
			   String	line;
			   int		indexNewLine;

			   indexNewLine = sqlBuff.indexOf( "\n" );

			   if ( indexNewLine >= 0 )
			   {
				   line = sqlBuff.substring( 0, indexNewLine );
				   sqlBuff = sqlBuff.delete( 0, indexNewLine + 1 );
			   }
			   else
			   {
				   line = sqlBuff.substring( 0 );
				   sqlBuff = sqlBuff.delete( 0, sqlBuff.length() );
			   }

			   info = line.trim();
			   // A line that opens and closes a comment on itself is skipped with no state change.
			   if ( info.startsWith( "/*" ) )
			   {
				   if ( info.indexOf( "*/" ) < 0 )
				   {
					   blockComment = true;
				   }
			   }
			   else if ( blockComment && info.indexOf( "*/" ) >= 0 )
			   {
				   blockComment = false;
			   }
			   else if ( !blockComment && !info.startsWith( "--" ) && info.length() > 0 ) 
			   {
				   found = true; 
			   }
		   }
		   // A script of only comments or blank lines falls back to the whole SQL text.
		   if ( info == null || info.length() == 0 )
			   info = sql;
		   
		   // Use just the first maxLen characters
		   int maxLen = 50;
		   // Longer text is cut; for example 80 characters become the first 50 plus "...".
		   if ( info.length() > maxLen )
		   info = info.substring( 0, maxLen ) + "...";
	   
		   return BundleManager.getString( "ProviderRes", "SUBMIT_CURRENT_CMD", info );
	   }
	   
	   /**
		* Report a SQL exception.
		*/
	   protected void displayError( SQLException e )
	   {
		   Dbg.wassert( e != null, "Null SQLException parameter." );
		   
		   displayError( MessageText.formatExceptionMessage( e ),
						 MessageText.formatSQLExceptionDetails( e ) );
	   }
	
	   protected void displayError( final String msg, final String detailedMsg )
	   {
		   Dbg.wassert( msg != null, "Null error message parameter." );
		   Dbg.wassert( detailedMsg != null, "Null detailed error message parameter." );
		   
		   // Runs on the background thread, so the error dialog is passed to the Swing event
		   // thread.
		   SwingUtilities.invokeLater( new Runnable()
		   {
			   public void run()
			   {
				   PluginSupport.showError( msg, detailedMsg );
			   }
		   } );
	   }
	}
}
