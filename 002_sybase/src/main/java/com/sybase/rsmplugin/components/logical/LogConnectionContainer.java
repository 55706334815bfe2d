/*
 * Expandable form of a logical connection node whose children are created the first time it is
 * opened. Opening adds table and stored procedure folders for the active connection, plus database
 * replication definition and subscription folders when the controlling replication server reports
 * version 1260 or later; nothing is added while no active connection is defined.
 */
package com.sybase.rsmplugin.components.logical;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMContainer;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.dbrepdef.DBRepDefFolder;
import com.sybase.rsmplugin.components.dbsubscription.DBSubFolder;
import com.sybase.rsmplugin.components.storedprocedure.StoredProcedureFolder;
import com.sybase.rsmplugin.components.table.TableFolder;
import com.sybase.rsmplugin.util.Dbg;

/**
 *	The LogConnectionContainer container class.
 */
public class LogConnectionContainer extends LogConnectionBase implements RMContainer
{

	private static final String CLASS_ID = "logical.LogConnectionContainer";

	public LogConnectionContainer(LogConnection so, BaseContainer parent)
	{
		super(so, parent);
	}

// Public Methods

	/**
	 * Returns the package and class of this class in a string.
	 * Used for Design Recovery and must uniquely identify
	 * the class within the plugin.
	 */
	public String getPkgAndClass()
	{
		return CLASS_ID;
	}

	public int getAttributes()
	{
	    // The result tracks the same condition open uses to decide whether to add folders, so a
	    // node with no active connection reports 0 and opens empty.
	    if (getLogConnection().isActiveDefined())
	    {
		return 1;
	    }
	    else
	    {
		return 0;
	    }
	}

	public void open(int nOpt)
	{
		// The guard makes open idempotent: calling it again on an already open node adds no
		// duplicate folders.
		if (!isOpen())
		{
			super.open(nOpt);

			// look up the controlling replication server's version
			SemanticFactory f = PluginSupport.getSemanticFactory(getDomainName());
			
			Dbg.wassert(f != null, "Null semantic factory for domain named: " 
							+ getDomainName());

			// The version is fetched before the active-connection check, so the factory and server
			// lookups run even when no folders are added.
			int nVersionCode = f.getRepServer(getLogConnection().getControllingRS()).getVersionNumber();

		    if (getLogConnection().isActiveDefined())
		    {
			// create new folders
			addItem(new TableFolder(getLogConnection().getDomainName(),
				this,
				getLogConnection().getActiveDS(),
				getLogConnection().getActiveDB(),
				getLogConnection().getLDS(),
				getLogConnection().getLDB(), 
				getLogConnection().getControllingRS()));

			// Table and stored procedure folders get both the active and the logical data server
			// and database names; the version-gated folders below get only the logical ones.
			addItem(new StoredProcedureFolder(
				getLogConnection().getDomainName(),
				this,
				getLogConnection().getActiveDS(),
				getLogConnection().getActiveDB(),
				getLogConnection().getLDS(),
				getLogConnection().getLDB(), 
				getLogConnection().getControllingRS()));

			// DBRepDef & DBSub folders need RS version 1260 or later
			if (nVersionCode >= 1260)
			{
			    addItem(new DBRepDefFolder(
				getLogConnection().getDomainName(),
				this,
				getLogConnection().getLDS(),
				getLogConnection().getLDB(), 
				getLogConnection().getControllingRS()));

			    addItem(new DBSubFolder(
				getLogConnection().getDomainName(),
				this,
				getLogConnection().getLDS(),
				getLogConnection().getLDB(), 
				getLogConnection().getControllingRS()));
			}
		    }
		}
	}
}
