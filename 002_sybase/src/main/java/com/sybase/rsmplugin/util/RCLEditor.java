package com.sybase.rsmplugin.util;

import com.sybase.central.editor.Parser;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.RSMImages;
import com.sybase.rsmplugin.grammar.RclParser;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A custom instance of the ScriptEditor with the Editor Frame setup to display RCL (Replication
 * Command Language) text, coloured by the RCL grammar, and to submit it to a Replication Server.
 */
public class RCLEditor
	extends ScriptEditor
{
	/** Single instance of the RCLEditor object. */
	private static RCLEditor _editorInstance = null;

	/**
	 * Constructor used internally by this class. Enforces the single instance
	 * editor design.
	 */
	protected RCLEditor()
	{
	}

	/**
	 * Return the title for the editor.
	 */
	protected String getTitle()
	{
		// The title is read from the ProviderRes bundle, so it follows the bundle's locale.
		return BundleManager.getString( "ProviderRes", "RCL_EDITOR_TITLE" );
	}

	/**
	 * Return the image for the editor.
	 */
	protected Image getEditorIcon()
	{
		return RSMImages.getRepServerUp();
	}

	/**
	 * Return the RCL parser to be used for this editor.
	 */
	protected Parser getParser()
	{
		return new RclParser();
	}

	/**
	 * Return the server list that can be executed against: the Replication Servers, each name
	 * once.
	 */
	protected List getServerList()
	{
		// Each entry is kept as the same String[] that getAllServers returned, in that order.
		ArrayList			validServers = new ArrayList();
		ListIterator		serverIter;

		serverIter = PluginSupport.getAllServers().listIterator();

		while( serverIter.hasNext() )
		{
			// Each entry holds { domain, server name, server type }.
			String[]        potentialServer = ( String[] )serverIter.next();

			// The type must match this text exactly, case included.
			if ( potentialServer[2].equals( "Replication Server" ) )
			{
				boolean found = false;

				ListIterator iter = validServers.listIterator();

				// Names are compared without regard to case, and the first entry listed under a
				// name is kept. A later entry with the same name from another domain is dropped.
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
	 * This method provides access to a single instance of the RCL editor frame
	 * for the plugin. A second open appends the script to the open editor.
	 *
	 * @param script
	 *        the initial data to load into the editor
	 */
	public static void open( String script )
	{
		// The frame is created on first open and after each close; while a frame is open, every
		// call reuses it.
		if ( _editorInstance == null )
		{
			_editorInstance = new RCLEditor();
		}

		// init runs on every open, on a new frame and on one already open.
		_editorInstance.init( script );
	}

	/**
	 * Release all resources in use by this editor when the window is closed by
	 * the user.
	 */
	protected void releaseResources()
	{
		super.releaseResources();

		// Clearing the reference makes the next open build a new frame and not reuse the released
		// one.
		_editorInstance = null;
	}
}
