package com.sybase.rsmplugin;

import java.awt.Image;

// Each method unpacks an encoded icon through the shared unpackImage helper.
public final class RSMImages {

	public static final Image getFindNext() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 284);
	}
	
	public static final Image getPlay() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 108);
	}

	public static final Image getKey() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 146);
	}

	public static final Image getKeyLarge() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(32, 32, 4123, imageDescriptor, 252);
	}

	public static final Image getColumn() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(22, 22, 1963, imageDescriptor, 141);
	}

	public static final Image getColumnLarge() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(32, 32, 4123, imageDescriptor, 217);
	}

	public static final Image getAddArticle() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 215);
	}

	public static final Image getAddConnection() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 146);
	}

	public static final Image getAddDBRepDef() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 162);
	}

	public static final Image getAddDBSub() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 162);
	}

	public static final Image getAddEnvironment() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 161);
	}

	public static final Image getAddErrorAction() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 216);
	}

	public static final Image getAddErrorClass() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 144);
	}

	public static final Image getAddFStringClass() {
		char[][] imageDescriptor = new char[][] { "".toCharArray() }; //$NON-NLS-1$
		return unpackImage(16, 16, 1051, imageDescriptor, 156);
	}
}
