package com.sybase.rsmplugin;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Icons stored as gzip-compressed, serialized pixel arrays, with accessors that rebuild
 * each of them as an Image.
 */
public final class RSMImages {
    public static final Image getASEDown() {
        char[] icondata1 =
            "".toCharArray();
        return RSMImages.unpackImage(16, 16, 1051, new char[][] { icondata1}, 352);
    }
    public static final Image getASELarge() {
        char[] icondata1 =
            "".toCharArray();
        return RSMImages.unpackImage(34, 34, 4651, new char[][] { icondata1}, 564);

    }
    public static final Image getASELargeDown() {
        char[] icondata1 =
            "".toCharArray();
        return RSMImages.unpackImage(32, 32, 4123, new char[][] { icondata1}, 1205);
    }
    private final static Image unpackImage(int width, int height, int sizeInflated, char[][] packedData, int packedDataSize)
    {
        int binPos = 0;
        byte[] inflatableData = new byte[packedDataSize];
        for (int i = 0; i < packedData.length; i++)
        {
            for (int j = 0; j < packedData[i].length; j++)
            {
                inflatableData[binPos++] = (byte) packedData[i][j];
            }
        }

        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(inflatableData);
            GZIPInputStream gzis = new GZIPInputStream(bais);

            byte[] inflatedData = new byte[sizeInflated];

            int bytesRead = 0;
            int totalBytes = 0;

            while (sizeInflated > 0 && bytesRead != -1)
            {
                bytesRead = gzis.read(inflatedData, totalBytes, sizeInflated);
                sizeInflated -= bytesRead;
                totalBytes += bytesRead;
            }
            if (sizeInflated != 0) return null;

            ByteArrayInputStream inflatedStream = new ByteArrayInputStream(inflatedData);
            ObjectInputStream ditto = new ObjectInputStream(inflatedStream);
            int[] bitmap = (int[]) ditto.readObject();

            MemoryImageSource source =
                new MemoryImageSource(width, height, bitmap, 0, width);
            Image image = Toolkit.getDefaultToolkit().createImage(source);
            return image;
        }

        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
