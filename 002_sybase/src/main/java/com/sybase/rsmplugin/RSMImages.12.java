package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages 
{

	//**************************************************************************
	//	Methods
	//**************************************************************************

	/*
	 * getStoredProcedureLarge creates a 32x32 image
	 */
	public final static Image getStoredProcedureLarge() 
	{
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 336);
	}
    
	/*
	 * getTable creates a 16x16 image
	 */
	public final static Image getTable()
	{
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 115);
	}
	
	/*
	 * getTableLarge creates a 32x32 image
	 */
	public final static Image getTableLarge()
	{
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 136);
	}
	
	/*
	 * getTableRepDef creates a 16x16 image
	 */
	public final static Image getTableRepDef()
	{
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 171);
	}
	
	/*
	 * getTableRepDefLarge creates a 32x32 image
	 */
	public final static Image getTableRepDefLarge()
	{
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 244);
	}
	
	/*
	 * getTableSub creates a 16x16 image
	 */
	public final static Image getTableSub()
	{
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 170);
	}
	
	/*
	 * getTableSubLarge creates a 32x32 image
	 */
	public final static Image getTableSubLarge()
	{
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 238);
	}
	
	/*
	 * getThread creates a 16x16 image
	 */
	public final static Image getThread()
	{
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 134);
	}
	
	/*
	 * getThreadLarge creates a 32x32 image
	 */
	public final static Image getThreadLarge()
	{
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 204);
	}
	
	/*
	 * getTopLevel creates a 16x16 image
	 */
	public final static Image getTopLevel()
	{
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 165);
	}
	
	/*
	 * getTopLevelLarge creates a 32x32 image
	 */
	public final static Image getTopLevelLarge()
	{
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 441);
	}

	/*
	 * getTrigger creates a 16x16 image
	 */
	public final static Image getTrigger()
	{
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 217);
	}
	
	
}
