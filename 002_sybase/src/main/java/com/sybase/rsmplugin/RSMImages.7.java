package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages  {


	public static final Image getMirrorRepAgentLargeSuspect()
	{
		final char[] imageData = (
		""
		).toCharArray();
		return unpackImage( 32, 32, 4123, new char[][]{imageData}, 454);		
	}

	
	public static final Image getMirrorRepAgentSuspect()
	{
		final char[] imageData = (
		""
		).toCharArray();
		return unpackImage( 16, 16, 1051, new char[][]{imageData}, 306);		
	}

	public static final Image getMirrorRepAgentUp()
	{
		final char[] imageData = (
		""
		).toCharArray();
		return unpackImage( 16, 16, 1051, new char[][]{imageData}, 302);		
	}

	
	public static final Image getNonASEDown()
	{
		final char[] imageData = (
		""
		).toCharArray();
		return unpackImage( 16, 16, 1051, new char[][]{imageData}, 263);		
	}
	

	public static final Image getNonASELarge()
	{
		final char[] imageData = (
		""
		).toCharArray();
		return unpackImage( 32, 32, 4123, new char[][]{imageData}, 501);		
	}
	

	public static final Image getNonASELargeDown()
	{
		final char[] imageData = (
		""
		).toCharArray();
		return unpackImage( 32, 32, 4123, new char[][]{imageData}, 550);		
	}
	
	
}
