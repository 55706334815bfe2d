package com.sybase.rsmplugin.components.toplevel;

import com.sybase.rsmplugin.PluginSupport;

//---------------------------------------------------------------
// Provides the name of the top level node, which is the
// display name of the plugin.
//---------------------------------------------------------------
public class TopLevel{

  public TopLevel(){
  }//constructor

  /**
   * Read on every call, so the node name follows the plugin's current display name.
   */
  public String getName(){
    return PluginSupport.getPlugin().getDisplayName();
  }
}//TopLevel
