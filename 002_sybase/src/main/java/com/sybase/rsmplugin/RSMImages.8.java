package com.sybase.rsmplugin;

import java.awt.Image;

/**
 * Static accessors that each return one image, built from packed character
 * data by a helper of this class.
 */
public final class RSMImages {

	public static final Image getNonASELargeSuspect() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 527);
	}

	public static final Image getNonASESuspect() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 268);
	}

	public static final Image getNonASEUp() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 242);
	}

	public static final Image getOpenFolder() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(17, 17, 1183, new char[][]{data}, 160);
	}

	public static final Image getPartition() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 137);
	}

	public static final Image getPartitionLarge() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 160);
	}

	public static final Image getPathLarge() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 309);
	}

	public static final Image getPub() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 230);
	}

	public static final Image getPubLarge() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{data}, 276);
	}

	public static final Image getPubSub() {
		char[] data = ("" //$NON-NLS-1$
				).toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{data}, 244);
	}

}
