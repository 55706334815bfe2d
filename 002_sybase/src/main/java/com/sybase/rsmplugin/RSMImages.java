/*
 * Rebuilds icons from packed character data. Each public getter passes the icon's width and
 * height, the expected inflated byte count, one or more char chunks and a gzip buffer length to
 * unpackImage. unpackImage narrows the chars to bytes, gunzips them, deserializes an int[] of
 * pixels and wraps that array in an AWT Image through MemoryImageSource. Nothing is cached or
 * shared between calls, so every call decodes again and returns a new Image. A decode failure
 * prints a stack trace and returns null, and a call that copies no bytes returns a transparent
 * BufferedImage instead.
 */
package com.sybase.rsmplugin;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Icons stored as gzip-compressed, serialized pixel arrays, with accessors that rebuild
 * each of them as an Image.
 */
public final class RSMImages {
    /**
     * Builds a 16x16 icon from one chunk. The 352-byte gzip buffer must inflate to exactly 1051
     * bytes, which is 16*16*4 + 27.
     */
    public static final Image getASEDown() {
        char[] icondata1 =
            "".toCharArray();
        return RSMImages.unpackImage(16, 16, 1051, new char[][] { icondata1}, 352);
    }
    /**
     * Uses 34x34, unlike the 32x32 of most large getters. 4651 = 34*34*4 + 27, so width, height
     * and inflated size have to change together, because the pixel count is fixed by the
     * serialized array inside the data.
     */
    public static final Image getASELarge() {
        char[] icondata1 =
            "".toCharArray();
        return RSMImages.unpackImage(34, 34, 4651, new char[][] { icondata1}, 564);

    }
    /**
     * 32x32 icon. 4123 = 32*32*4 + 27 bytes after inflation, read from a 1205-byte gzip buffer.
     */
    public static final Image getASELargeDown() {
        char[] icondata1 =
            "".toCharArray();
        return RSMImages.unpackImage(32, 32, 4123, new char[][] { icondata1}, 1205);
    }
    /**
     * Decodes one icon. sizeInflated is the exact byte length of the serialized int[] after
     * gunzip, packedData is a list of chunks joined in order, and packedDataSize is the length of
     * the gzip buffer. The result is an Image, a blank ARGB BufferedImage when no bytes were
     * copied, or null on any decode failure, so callers must be ready for null.
     */
    private final static Image unpackImage(int width, int height, int sizeInflated, char[][] packedData, int packedDataSize)
    {
        // binPos is the write index into inflatableData. After the loops it is also the number of
        // bytes copied, which decides the blank-image branch.
        int binPos = 0;
        // The buffer is sized by the caller's packedDataSize, not by the chunk lengths. If the
        // chunks hold more chars than that in total, the copy throws
        // ArrayIndexOutOfBoundsException before the try block, so the exception reaches the
        // caller. If they hold fewer, the bytes after them stay zero.
        byte[] inflatableData = new byte[packedDataSize];
        // Chunks are joined in array order, so a stream split over several strings gives the same
        // bytes as one long string.
        for (int i = 0; i < packedData.length; i++)
        {
            // Inner loop walks one chunk. An empty chunk adds nothing and leaves binPos where it
            // was.
            for (int j = 0; j < packedData[i].length; j++)
            {
                inflatableData[binPos++] = (byte) packedData[i][j];
            }
        }
        // The icon data is missing: a blank (transparent) image of the given size stands in.
        if (binPos == 0) return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        // Everything from gunzip to image creation is inside this block. An IOException,
        // ClassNotFoundException or ClassCastException is caught and turned into a null result.
        try
        {
            // Reads only the inflatableData array, including any zero tail left when the chunks
            // were shorter than packedDataSize.
            ByteArrayInputStream bais = new ByteArrayInputStream(inflatableData);
            // The GZIPInputStream constructor reads and checks the gzip header at once, so bytes
            // that do not start with a valid header fail here and go straight to the catch.
            GZIPInputStream gzis = new GZIPInputStream(bais);

            // The output buffer is exactly the serialized size. For a 16x16 icon, 1051 = 16*16*4 +
            // 27: four bytes per int pixel, plus 27 bytes of object-stream header, int[] class
            // descriptor and array length. The same rule gives 4123 for 32x32 and 6427 for 40x40.
            byte[] inflatedData = new byte[sizeInflated];

            // Holds the last read result. It starts at 0 so that the loop test passes on the first
            // pass.
            int bytesRead = 0;
            // Running offset into inflatedData where the next read places its bytes.
            int totalBytes = 0;

            // A single read may return fewer bytes than asked, so the loop repeats until
            // sizeInflated reaches zero or the stream signals its end.
            while (sizeInflated > 0 && bytesRead != -1)
            {
                // sizeInflated now counts the bytes still wanted, so each read asks only for the
                // space left after totalBytes. Example: 1051 wanted, the first read returns 512,
                // and the next call asks for up to 539 bytes at offset 512.
                bytesRead = gzis.read(inflatedData, totalBytes, sizeInflated);
                sizeInflated -= bytesRead;
                totalBytes += bytesRead;
            }
            // A non-zero count means the gzip stream ended before the declared length. This
            // returns null without a stack trace, unlike the catch path.
            if (sizeInflated != 0) return null;

            ByteArrayInputStream inflatedStream = new ByteArrayInputStream(inflatedData);
            // The inflated bytes are a Java serialization stream. ObjectInputStream's constructor
            // reads the stream header before readObject is called.
            ObjectInputStream ditto = new ObjectInputStream(inflatedStream);
            // The stream must start with a single int[]. Any other object fails the cast and is
            // caught, and bytes after that first object are never read.
            int[] bitmap = (int[]) ditto.readObject();

            // Offset 0 and scan width equal to width mean row y starts at index y*width, so pixel
            // (x,y) is bitmap[y*width + x]. In a 16x16 icon, pixel (3,2) is index 35. With no
            // ColorModel argument, each int is read in the default RGB model with alpha in its top
            // byte.
            MemoryImageSource source =
                new MemoryImageSource(width, height, bitmap, 0, width);
            // The Toolkit builds the Image from the producer. Pixels are delivered when the image
            // is loaded or drawn, not necessarily during this call.
            Image image = Toolkit.getDefaultToolkit().createImage(source);
            return image;
        }

        catch (Exception e)
        {
            // The failure goes to standard error and the caller receives null rather than an
            // exception.
            e.printStackTrace();
            return null;
        }
    }

  public static final Image getASESuspect()
  {
    // The three string pieces are joined into one chunk before conversion, so 361 must cover their
    // combined length.
    return unpackImage(16, 16, 1051, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 361);
  }

  public static final Image getASEUp()
  {
    // Same 16x16 path as the other small status icons, with a 360-byte gzip buffer.
    return unpackImage(16, 16, 1051, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 360);
  }

  public static final Image getASELargeSuspect()
  {
    // 32x32 icon; 1197 bounds the total chars of the joined pieces.
    return unpackImage(32, 32, 4123, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 1197);
  }

  public static final Image getArticle()
  {
    // Small 16x16 icon with a 285-byte gzip buffer.
    return unpackImage(16, 16, 1051, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 285);
  }

  public static final Image getArticleLarge()
  {
    // 32x32 counterpart using the 4123-byte inflated length.
    return unpackImage(32, 32, 4123, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 349);
  }

    /**
     * 18x18 icon: 1323 = 18*18*4 + 27, so the inflated size matches the nonstandard dimensions.
     */
    public static final Image getClosedFolder()
    {
        // The parentheses only wrap the literal. The chars become the single chunk passed below.
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(18, 18, 1323, new char[][]{imageData}, 121);
    }

    public static final Image getConnectionDown()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 198);
    }

    public static final Image getConnectionLarge()
    {
        char[] imageData = (""
            ).toCharArray();
        // 32x32 icon; the inflated length 4123 follows the width*height*4 + 27 rule.
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 405);
    }

    public static final Image getConnectionLargeDown()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 477);
    }

    public static final Image getConnectionSuspect()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 196);
    }

    public static final Image getConnectionUp()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 174);
    }

    public static final Image getDBRepDef()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 189);
    }

    public static final Image getDBRepDefLarge()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 403);
    }

    public static final Image getDBSub()
    {
        char[] imageData = (""
            ).toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 197);
    }


    /**
     * Uses the C-style array declaration char data[], which is the same type as char[] data.
     */
    public static final Image getDBSubLarge()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 393);
    }

    public static final Image getDatabase()
    {
        char data[] = ""
                .toCharArray();
        // 16x16 icon read from a 154-byte gzip buffer.
        return unpackImage(16, 16, 1051, new char[][] { data }, 154);
    }

    public static final Image getDatabaseLarge()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 334);
    }

    public static final Image getDirectConnectDown()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 160);
    }

    public static final Image getDirectConnectLarge()
    {
        char data[] = ""
                .toCharArray();
        // 32x32 with 4123 inflated bytes; 209 is the buffer length.
        return unpackImage(32, 32, 4123, new char[][] { data }, 209);
    }

    public static final Image getDirectConnectLargeDown()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 319);
    }

    public static final Image getDirectConnectLargeSuspect()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][] { data }, 282);
    }

    public static final Image getDirectConnectSuspect()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 162);
    }

    public static final Image getDirectConnectUp()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 125);
    }

    public static final Image getEnvironmentDisconnected()
    {
        char data[] = ""
                .toCharArray();
        // getEnvironmentDisconnected and getDirectConnectDown both pass 160, but each buffer
        // length is set separately and a shared number does not mean shared data.
        return unpackImage(16, 16, 1051, new char[][] { data }, 160);
    }

    public static final Image getEnvironmentDown()
    {
        char data[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][] { data }, 182);
    }

    public static final Image getFString()
    {
        char[] data = ""
                .toCharArray();

        // The array is written over several lines, but it is still a one-chunk array holding data.
        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 140 );
    }

    public static final Image getFStringLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 186 );
    }

    public static final Image getErrorAction()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 253 );
    }

    public static final Image getErrorActionLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 349 );
    }

    public static final Image getErrorClass()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 189 );
    }

    public static final Image getErrorClassLarge()
    {
        char[] data = ""
                .toCharArray();

        // 32x32 icon with a 294-byte gzip buffer.
        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 294 );
    }

    public static final Image getFStringClass()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 214 );
    }

    public static final Image getFStringClassLarge()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 271 );
    }

    public static final Image getEnvironmentUp()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 159 );
    }

    public static final Image getEnvironmentSuspect()
    {
        char[] data = ""
                .toCharArray();

        return unpackImage( 16, 16, 1051, new char[][]
        {
            data
        }, 187 );
    }

    public static final Image getEnvironmentLarge()
    {
        char[] data = ""
                .toCharArray();

        // Large environment icon: 32x32, with 336 as the buffer length.
        return unpackImage( 32, 32, 4123, new char[][]
        {
            data
        }, 336 );
    }


	public static final Image getLogServerLargeDown()
	{
		char[] data = ""
			.toCharArray();
		// Tab-indented block. The call shape is unchanged: 32x32, 4123 inflated bytes and a
		// 380-byte buffer.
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



	public static final Image getMirrorRepAgentLargeSuspect()
	{
		// final only stops the local from being reassigned. The chars themselves can still be
		// changed, though nothing here does so.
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
		// 16x16 icon; 263 must be at least the number of chars in imageData.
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


	public static final Image getNonASELargeSuspect() {
		// The //$NON-NLS-1$ marker tells Eclipse string externalization tooling to leave this
		// literal out of translation. It has no effect at runtime.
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

	/**
	 * 17x17 icon: 1183 = 17*17*4 + 27.
	 */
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


	public static final Image getPubSubLarge() {
		// The chunk array is built inline from the literal. The behaviour is the same as with a
		// named local.
		return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 298);
	}

	public static final Image getQueueUp() {
		// 16x16 icon with a 114-byte buffer, the smallest buffer among the 16x16 getters here.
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
		// 32x32 icon with a 472-byte buffer.
		return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 472);
	}

    /**
     * Returns an <code>Image</code> object for the <code>Rep Server Down Icon</code>.
     * 
     * @return the <code>Rep Server Down Icon</code> image for the plugin.
     */
    public static final Image getRepServerDown() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        // base is passed as packedDataSize, the length of the gzip byte buffer, not an offset.
        int base = 159;
        char[] chunk0 = ""
                .toCharArray();

        // Wraps the single chunk so unpackImage can join it the same way as multi-chunk data.
        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Server Icon</code>.
     * 
     * @return the <code>large Rep Server Icon</code> image for the plugin.
     */
    public static final Image getRepServerLarge() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        // For 32x32 icons numBytes is 4123 = 32*32*4 + 27. base (279) only bounds the packed
        // chars.
        int base = 279;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Agent Icon</code>.
     * 
     * @return the <code>large Rep Agent Icon</code> image for the plugin.
     */
    public static final Image getRepAgentLarge() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 258;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Agent Down Icon</code>.
     * 
     * @return the <code>large Rep Agent Down Icon</code> image for the plugin.
     */
    public static final Image getRepAgentLargeDown() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        // Same layout as the other named-local getters; only base and the data differ.
        int base = 327;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large Rep Agent Suspect Icon</code>.
     * 
     * @return the <code>large Rep Agent Suspect Icon</code> image for the plugin.
     */
    public static final Image getRepAgentLargeSuspect() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        int base = 311;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>Rep Agent Suspect Icon</code>.
     * 
     * @return the <code>Rep Agent Suspect Icon</code> image for the plugin.
     */
    public static final Image getRepAgentSuspect() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 168;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>Rep Agent Down Icon</code>.
     * 
     * @return the <code>Rep Agent Down Icon</code> image for the plugin.
     */
    public static final Image getRepAgentDown() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 162;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>Rep Agent Up Icon</code>.
     * 
     * @return the <code>Rep Agent Up Icon</code> image for the plugin.
     */
    public static final Image getRepAgentUp() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 145;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>RSMS Suspect Icon</code>.
     * 
     * @return the <code>RSMS Suspect Icon</code> image for the plugin.
     */
    public static final Image getRSMSSuspect() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 186;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>large RSMS Suspect Icon</code>.
     * 
     * @return the <code>large RSMS Suspect Icon</code> image for the plugin.
     */
    public static final Image getRSMSLargeSuspect() {
        int width = 32;
        int height = 32;
        int numBytes = 4123;
        // Large RSMS suspect icon: the 463-byte buffer inflates to 4123 bytes.
        int base = 463;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }

    /**
     * Returns an <code>Image</code> object for the <code>RSMS Up Icon</code>.
     * 
     * @return the <code>RSMS Up Icon</code> image for the plugin.
     */
    public static final Image getRSMSUp() {
        int width = 16;
        int height = 16;
        int numBytes = 1051;
        int base = 165;
        char[] chunk0 = ""
                .toCharArray();

        char[][] chunk = new char[][] { chunk0 };

        return unpackImage(width, height, numBytes, chunk, base);
    }


    public static final Image getRepServerLargeDown()
    {
        char[] imageData = ""
                .toCharArray();
        // 32x32 with a 331-byte buffer.
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 331);
    }

    public static final Image getRepServerLargeSuspect()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 313);
    }

    public static final Image getRepServerSuspect()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 161);
    }

    public static final Image getRepServerUp()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 139);
    }

    public static final Image getRouteUp()
    {
        char[] imageData = ""
                .toCharArray();
        // 16x16 icon whose 326-byte buffer is among the larger ones for this size; the inflated
        // length is still 1051.
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 326);
    }

    public static final Image getRouteDown()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 301);
    }

    public static final Image getRouteSuspect()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 315);
    }

    public static final Image getRouteLarge()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{imageData}, 368);
    }

    public static final Image getStoredProcedure()
    {
        char[] imageData = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{imageData}, 189);
    }


	//**************************************************************************
	//	Methods
	//**************************************************************************

	/*
	 * getStoredProcedureLarge creates a 32x32 image
	 */
	public final static Image getStoredProcedureLarge() 
	{
		// 32x32 icon. The string literal is converted and wrapped in the same expression.
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 336);
	}
    
	/*
	 * getTable creates a 16x16 image
	 */
	public final static Image getTable()
	{
		// 16x16 icon from a 115-byte buffer.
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
		// 32x32 icon using the same 441 buffer length as getRSMSLarge, with its own data.
		return unpackImage(32, 32, 4123, new char[][] {"".toCharArray()}, 441);
	}

	/*
	 * getTrigger creates a 16x16 image
	 */
	public final static Image getTrigger()
	{
		// 16x16 icon with a 217-byte buffer.
		return unpackImage(16, 16, 1051, new char[][] {"".toCharArray()}, 217);
	}


    public static final Image getBkgndThreadCanceled() {
        char[] imagedata2 =
            "".toCharArray();

        // One-chunk array spread over lines; 157 bounds the chunk length.
        return unpackImage(16, 16, 1051, new char[][] {
            imagedata2
        }, 157);
    }

    /**
     * The numbered variants 1 to 8 all use 32x32 and 4123 inflated bytes. They differ only in
     * their data and buffer lengths, which run from 253 to 266.
     */
    public static final Image getBkgndThreadLarge1() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 259);
    }

    public static final Image getBkgndThreadLarge2() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 259);
    }

    public static final Image getBkgndThreadLarge3() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 260);
    }

    public static final Image getBkgndThreadLarge4() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 266);
    }

    public static final Image getBkgndThreadLarge5() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 260);
    }

    public static final Image getBkgndThreadLarge6() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 265);
    }

    public static final Image getBkgndThreadLarge7() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 253);
    }

    public static final Image getBkgndThreadLarge8() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(32, 32, 4123, new char[][] {
            imagedata2
        }, 264);
    }

    /**
     * 16x16 icon with a 277-byte buffer.
     */
    public static final Image getFind() {
        char[] imagedata2 =
            "".toCharArray();

        return unpackImage(16, 16, 1051, new char[][] {
            imagedata2
        }, 277);
    }


	public static final Image getFindNext() {
		// Here the chunk array is built up front and passed as is.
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
		// 22x22 icon: 1963 = 22*22*4 + 27.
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
		// Shares 162 with getAddDBRepDef. Each buffer length applies only to its own chunk.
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


    public static final Image getAddFunctionRepDef()
    {
        // A char[] named encoded, declared C-style; its chars are narrowed to bytes in
        // unpackImage.
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 193);
    }

    public static final Image getAddFunctionString()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 156);
    }

    public static final Image getAddFunctionSub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 203);
    }

    public static final Image getAddLogConn()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 163);
    }

    public static final Image getAddPartition()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 136);
    }

    public static final Image getAddPub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 214);
    }

    public static final Image getAddPubSub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 226);
    }

    public static final Image getAddRepWizard()
    {
        char encoded[] = ""
.toCharArray();
        // 16x16 icon with a 144-byte buffer.
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 144);
    }

    public static final Image getAddRoute()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 209);
    }

    public static final Image getAddTableRepDef()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 169);
    }

    public static final Image getAddTableSub()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 167);
    }

    public static final Image getAddTrigger()
    {
        char encoded[] = ""
.toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 155);
    }

    public static final Image getAddUser()
    {
        char encoded[] = ""
.toCharArray();
        // 16x16 icon from a 147-byte buffer.
        return unpackImage(16, 16, 1051, new char[][] {
            encoded
        }, 147);
    }


	public static final Image getAddServerWizard()
	{
		// Encoded image data, split into chunks and decoded by unpackImage
		String StrA1 = "";
		// The five strings are converted separately and passed as five chunks, which unpackImage
		// joins in order C0 to C4.
		String StrA2 = "";
		String StrA3 = "";
		String StrA4 = "";
		String StrA5 = "";
		char[] C0 = StrA1.toCharArray();
		char[] C1 = StrA2.toCharArray();
		char[] C2 = StrA3.toCharArray();
		char[] C3 = StrA4.toCharArray();
		char[] C4 = StrA5.toCharArray();
		
		// 123x232 image: 114171 = 123*232*4 + 27. The five chunks together must hold no more than
		// 13939 chars, or the copy throws.
		return unpackImage(123, 232, 114171, new char[][] { C0, C1, C2, C3, C4 }, 13939);
	}


    // Unpacks the replicate wizard image from packed character data.
    public static final Image getReplicateWizard() {
        // Each data string is built from three concatenated pieces. The order of the pieces and of
        // data0 to data6 fixes the byte order of the gzip stream.
        String data0 = (
            "" +
            "" +
            ""
        );

        String data1 = (
            "" +
            "" +
            ""
        );

        String data2 = (
            "" +
            "" +
            ""
        );

        String data3 = (
            "" +
            "" +
            ""
        );

        String data4 = (
            "" +
            "" +
            ""
        );

        String data5 = (
            "" +
            "" +
            ""
        );

        String data6 = (
            "" +
            "" +
            ""
        );
        // The conversions keep the data0 to data6 order, and the array below relies on that order.
        char[] chars0 = data0.toCharArray();
        char[] chars1 = data1.toCharArray();
        char[] chars2 = data2.toCharArray();
        char[] chars3 = data3.toCharArray();
        char[] chars4 = data4.toCharArray();
        char[] chars5 = data5.toCharArray();
        char[] chars6 = data6.toCharArray();
        // 125x234 image: 117027 = 125*234*4 + 27, from seven chunks whose combined length must not
        // exceed 17592.
        return unpackImage(
            125,
            234,
            117027,
            new char[][] {
                chars0, chars1, chars2, chars3, chars4, chars5, chars6
            },
            17592
        );
    }

    public final static Image getBiDirectionalButton() {

        // Uses a char array initializer instead of a string. Each element is still narrowed to one
        // byte.
        char[] pis = new char[] {

        };

        // 40x40 button image: 6427 = 40*40*4 + 27.
        return unpackImage(40, 40, 6427, new char[][] { pis }, 376);
    }

    public final static Image getMSAButton() {

        char[] pis = new char[] {

        };

        // Same 40x40 size as the other button getters, with a 329-byte buffer.
        return unpackImage(40, 40, 6427, new char[][] { pis }, 329);
    }

    public final static Image getWSButton() {

        char[] pis = new char[] {

        };

        // 40x40 with a 238-byte buffer.
        return unpackImage(40, 40, 6427, new char[][] { pis }, 238);
    }
    public static final Image getBkgndThread() {
        // packedDataSize 0 gives a zero-length byte buffer, so the chunk can hold no characters.
        // binPos then stays 0 and the blank 16x16 image is returned before any gzip step, which
        // also makes the 0 inflated size unused.
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getBkgndThreadError() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getBlank() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getFunctionRepDef() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getFunctionRepDefLarge() {
        // Same zero-size path, but the blank image is 32x32 because only width and height reach
        // the BufferedImage.
        return RSMImages.unpackImage(32, 32, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getFunctionSubLarge() {
        return RSMImages.unpackImage(32, 32, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getFunctionSub() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getLogConnDown() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getLogConnLarge() {
        // 32x32 blank via the zero-length buffer path.
        return RSMImages.unpackImage(32, 32, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getLogConnSuspect() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getLogConnUp() {
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getTriggerLarge() {
        return RSMImages.unpackImage(32, 32, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getUser() {
        // 16x16 blank via the zero-length buffer path.
        return RSMImages.unpackImage(16, 16, 0, new char[][] { "".toCharArray() }, 0);
    }
    public static final Image getUserLarge() {
        // 32x32 blank; like the other zero-size getters, it creates a new BufferedImage on each
        // call.
        return RSMImages.unpackImage(32, 32, 0, new char[][] { "".toCharArray() }, 0);
    }
}
