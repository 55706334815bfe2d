package com.sybase.rsmplugin.util;

import com.sybase.central.editor.Parser;
import com.sybase.central.editor.WsqlParser;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A custom instance of the ScriptEditor with the Editor Frame
 * setup to display SQL text.
 */
public class SQLEditor
	extends ScriptEditor
{
	/** Single instance of the SQLEditor object. */
	private static SQLEditor _editorInstance = null;

	/**
	 * Constructor used internally by this class. Enforces the single instance
	 * editor design.
	 */
	protected SQLEditor()
	{
	}

	/**
	 * Return the title for the editor.
	 */
    protected String getTitle()
	{
		// Title taken from the resource bundle for the user's locale.
		return BundleManager.getString( "ProviderRes", "SQL_EDITOR_TITLE" );
	}

	/**
	 * Return the image for the editor.
	 */
	protected Image getEditorIcon()
	{
		return RSMImages.getASEUp();
	}

	/**
	 * Return the SQL parser to be used for this editor.
	 */
	protected Parser getParser()
	{
		return WsqlParser.getInstance();
	}

	/**
	 * Return the server list that can be executed against
	 */
	protected List getServerList()
	{
		// Keeps one entry per server name; the first entry seen wins.
		ArrayList			validServers = new ArrayList();
		ListIterator		serverIter;
		
		serverIter = PluginSupport.getAllServers().listIterator();
		
		while( serverIter.hasNext() )
		{
		    // Each entry must be a String array with at least 3 elements, or the lookups below
		    // throw.
		    String[]        potentialServer = ( String[] )serverIter.next();
		
			// Index 2 holds the server type, index 1 the server name.
			if ( potentialServer[2].equals( "ASE" ) 
					|| potentialServer[2].equals( "Replication Agent" )
					|| potentialServer[2].equals( "Mirror Replication Agent" ) )
			{
				// Names are compared without case, so names differing only in case count as one
				// server.
				boolean found = false;
	
				ListIterator iter = validServers.listIterator();
	
				while ( found == false && iter.hasNext() )
				{
				    String[] server = ( String[] )iter.next();
				    
					if ( potentialServer[1].equalsIgnoreCase( server[1] ) )
					{
						found = true;
					}
				}
	
				if ( found == false )
				{
				    validServers.add( potentialServer );
					
				}
			}
		}
		
		return validServers;
	}

	/**
	 * This method provides access to a single instance of the SQL editor frame
	 * for the plugin. There can only ever be one.
	 * 
	 * @param script
	 *        the initial data to load into the editor
	 */
	public static void open( String script )
	{
		// One editor is shared; a second open appends to the open editor instead of making a new
		// window.
		if ( _editorInstance == null )
		{
			_editorInstance = new SQLEditor();
		}

		_editorInstance.init( script );
	}

	/**
	 * Release all resources in use by this editor when the window is closed by
	 * the user.
	 */
	protected void releaseResources()
	{
		super.releaseResources();

		// Clearing the instance lets the next open create a fresh editor after the window is
		// closed.
		_editorInstance = null;
	}
}
