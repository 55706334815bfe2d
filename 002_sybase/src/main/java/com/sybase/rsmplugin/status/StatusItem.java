package com.sybase.rsmplugin.status;

import java.util.List;

import javax.swing.Icon;

/**
 * Blueprint for objects that want to receive RMS status update 
 * messages
 */
public interface StatusItem
{
	/**
	 * Called on the Swing event thread by StatusManager just before refresh() or redisplay().
	 */
	public void setState(int state);
	
	public void setReasons(List reasons);
	
	public String getDomainName();
	public String getType();
	public String getName();
	public String getStateDescription();
	
	public Icon getImage();
	
	public void refresh();
	
	public void redisplay();
	
	/**
	 * Called on the Swing event thread when StatusManager.delete matches this item's domain, type
	 * and name.
	 */
	public void delete();
	
	public void releaseResources();
}
