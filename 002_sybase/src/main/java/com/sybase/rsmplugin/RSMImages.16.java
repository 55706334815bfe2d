package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages
{

	public static final Image getAddServerWizard()
	{
		// Encoded image data, split into chunks and decoded by unpackImage
		String StrA1 = "";
		String StrA2 = "";
		String StrA3 = "";
		String StrA4 = "";
		String StrA5 = "";
		char[] C0 = StrA1.toCharArray();
		char[] C1 = StrA2.toCharArray();
		char[] C2 = StrA3.toCharArray();
		char[] C3 = StrA4.toCharArray();
		char[] C4 = StrA5.toCharArray();
		
		return unpackImage(123, 232, 114171, new char[][] { C0, C1, C2, C3, C4 }, 13939);
	}
}
