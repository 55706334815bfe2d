/*
 * A folder node that shows an open or closed folder icon according to its expanded state.
 */
package com.sybase.rsmplugin.components;

import com.sybase.rsmplugin.RSMImages;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class BaseFolder extends BaseContainer
{
	/**
	 * Static, so each icon is loaded once on first request and shared by every folder instance.
	 */
	private static ImageIcon _iconOpen = null;
	private static ImageIcon _iconClosed = null;
	
	public BaseFolder(BaseContainer parent)
	{
		super(parent);
	}

	public Icon getImage(boolean expanded)
	{
		ImageIcon icon = null;
		
		if (expanded)
		{
			if (_iconOpen == null)
				_iconOpen = new ImageIcon(RSMImages.getOpenFolder());

			icon = _iconOpen;
		}
		else
		{
			if (_iconClosed == null)
				_iconClosed = new ImageIcon(RSMImages.getClosedFolder());

			icon = _iconClosed;
		}
		
		return icon;
	}
}
