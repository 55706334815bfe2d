/*
 * Stand-in for the host console's API: the console's loader of its own images. The stand-in has
 * no art: each image is blank and transparent.
 */
package com.sybase.central.viewer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class SCImageLoader
{
    private static final Map _images = new HashMap();

    private SCImageLoader()
    {
    }

    /**
     * The console's image of that name: here a blank transparent one, 32 pixels square when the
     * name ends with "32", else 16. Never null.
     *
     * @param name the image name, e.g. "inform32"
     * @param id the image set the name belongs to
     */
    public static synchronized Image getImage(String name, int id)
    {
        String key = id + ":" + name;
        Image image = (Image)_images.get(key);
        if (image == null)
        {
            int size = (name != null && name.endsWith("32")) ? 32 : 16;
            image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
            _images.put(key, image);
        }
        return image;
    }

    /** The image of getImage as an icon. Never null. */
    public static ImageIcon getImageIcon(String name, int id)
    {
        return new ImageIcon(getImage(name, id));
    }
}
