package com.sybase.rsmplugin;

import java.awt.Image;

// Each getter unpacks its image from encoded character data.
public final class RSMImages
{
  public static final Image getASESuspect()
  {
    return unpackImage(16, 16, 1051, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 361);
  }

  public static final Image getASEUp()
  {
    return unpackImage(16, 16, 1051, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 360);
  }

  public static final Image getASELargeSuspect()
  {
    return unpackImage(32, 32, 4123, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 1197);
  }

  public static final Image getArticle()
  {
    return unpackImage(16, 16, 1051, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 285);
  }

  public static final Image getArticleLarge()
  {
    return unpackImage(32, 32, 4123, new char[][] { ( "" + "" + 
      "" ).toCharArray() }, 349);
  }
}
