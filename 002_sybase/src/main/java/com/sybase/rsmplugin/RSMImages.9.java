package com.sybase.rsmplugin;

import java.awt.Image;

public final class RSMImages {

	public static final Image getPubSubLarge() {
		return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 298);
	}

	public static final Image getQueueUp() {
		return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 114);
	}

	public static final Image getQueueSuspect() {
		return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 148);
	}

	public static final Image getQueueDown() {
		return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 144);
	}

	public static final Image getQueueLarge() {
		return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 182);
	}

	public static final Image getRSMSDisconnected() {
		return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 185);
	}

	public static final Image getRSMSDown() {
		return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 183);
	}

	public static final Image getRSMSLarge() {
		return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 441);
	}

	public static final Image getRSMSLargeDown() {
		return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 472);
	}

}
