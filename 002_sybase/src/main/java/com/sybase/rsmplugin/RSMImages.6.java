package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages
{

	public static final Image getLogServerLargeDown()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 380);
	}

	public static final Image getLogServerLargeSuspect()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 360);
	}

	public static final Image getLogServer()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 170);
	}

	public static final Image getLogServerDown()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 191);
	}

	public static final Image getLogServerSuspect()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 202);
	}

	public static final Image getMirrorRepAgentDown()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 296);
	}

	public static final Image getMirrorRepAgentLarge()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 459);
	}

	public static final Image getMirrorRepAgentLargeDown()
	{
		char[] data = ""
			.toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 464);
	}

}
