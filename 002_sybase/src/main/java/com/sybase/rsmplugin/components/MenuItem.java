package com.sybase.rsmplugin.components;

import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Provides constructors that create MenuItems with optional icons. Defines standard labels, menu constants
 * and icons, and provides a convenience constructor that takes advantage of all of these.
 * 
 */
public class MenuItem extends DefaultSCMenuItem2 {
    /**
     * Icons load once when the class is first used and are shared by every item the factory
     * methods create.
     */
    public static final ImageIcon CUT_ICON = SCImageLoader.getImageIcon("cut", 1000);

    public static final ImageIcon COPY_ICON = SCImageLoader.getImageIcon("copy", 1000);

    public static final ImageIcon PASTE_ICON = SCImageLoader.getImageIcon("paste", 1000);

    public static final ImageIcon PROPERTIES_ICON = SCImageLoader.getImageIcon("properties", 1000);

    public static final ImageIcon DELETE_ICON = SCImageLoader.getImageIcon("delete", 1000);

    public static final ImageIcon CONNECT_ICON = SCImageLoader.getImageIcon("connect", 1000);

    public static final ImageIcon DISCONNECT_ICON = SCImageLoader.getImageIcon("disconnect", 1000);

    /**
     * Mirrors the enabled state so getJMenuItem can apply it to the Swing item it builds itself
     * when an icon is present.
     */
    protected boolean _enabled = true;

    /**
     * Non-null only when an icon constructor was used; that choice decides which branch
     * getJMenuItem takes.
     */
    private ImageIcon _icon = null; // Yes, this class might be better named
                                    // IconMenuButtonItem.

    /**
     * Provides a convenience method for creating MenuItems with labels, hints and icons from the
     * ComponentRes field object.
     * 
     * @return MenuItem containing standard cut information.
     */
    public static MenuItem getCutMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_CUT");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_CUT");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_CUT");
        // 101, 102, 103, 106 and 107 are the type codes callers receive for the standard edit
        // items; the action handler tells items apart by these values, so they must stay distinct.
        return new MenuItem(101, label, hint, mnem, CUT_ICON);
    }

    /**
     * Provides a convenience method for creating MenuItems with labels, hints and icons from the
     * ComponentRes field object.
     * 
     * @return MenuItem containing standard copy information.
     */
    public static MenuItem getCopyMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_COPY");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_COPY");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_COPY");
        return new MenuItem(102, label, hint, mnem, COPY_ICON);
    }

    /**
     * Provides a convenience method for creating MenuItems with labels, hints and icons from the
     * ComponentRes field object.
     * 
     * @return MenuItem containing standard paste information.
     */
    public static MenuItem getPasteMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_PASTE");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_PASTE");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_PASTE");
        return new MenuItem(103, label, hint, mnem, PASTE_ICON);
    }

    /**
     * Provides a convenience method for creating MenuItems with labels, hints and icons from the
     * ComponentRes field object.
     * 
     * @return MenuItem containing standard delete information.
     */
    public static MenuItem getDeleteMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_DELETE");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_DELETE");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_DELETE");
        return new MenuItem(106, label, hint, mnem, DELETE_ICON);
    }

    /**
     * Provides a convenience method for creating MenuItems with labels, hints and icons from the
     * ComponentRes field object.
     * 
     * @return MenuItem containing standard properties information.
     */
    public static MenuItem getPropertiesMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_PROPERTIES");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_PROPERTIES");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_PROPERTIES");
        return new MenuItem(107, label, hint, mnem, PROPERTIES_ICON);
    }

    /**
     * Obtain a menu item whose action is the generation of RCL.
     * 
     * @return the menu item.
     */
    public static MenuItem getRCLGenMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_GENERATE_RCL");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_GENERATE_RCL");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_GENERATE_RCL");
        // The RCL item has no icon, so getJMenuItem falls back to the superclass item.
        return new MenuItem(3001, label, hint, mnem);
    }

    /**
     * Obtains a menu item which actions the connection to a target server.
     * 
     * @return the menu item
     */
    public static MenuItem getConnectMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_CONNECT");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_CONNECT");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_CONNECT");
        return new MenuItem(3002, label, hint, mnem, CONNECT_ICON);
    }

    /**
     * Obtain a menu item whose action disconnects a target from its server.
     * 
     * @return the menu item.
     */
    public static MenuItem getDisconnectMenuItem() {
        String label = BundleManager.getString("ComponentRes", "MENU_TEXT_DISCONNECT");
        String hint = BundleManager.getString("ComponentRes", "MENU_HINT_DISCONNECT");
        char mnem = BundleManager.getMnemonic("ComponentRes", "MENU_MNEM_DISCONNECT");
        return new MenuItem(3003, label, hint, mnem, DISCONNECT_ICON);
    }

    /**
     * Creates a separator.
     * 
     * @return an instance of MenuItem (actually a DefaultSCMenuItem2)
     */
    public static MenuItem getSeparatorMenuItem() {
        // The protected no-argument constructor is the only path to a separator.
        return new MenuItem();
    }

    // ----------------------------------------------------------------------
    // ---------------------------- non static ------------------------------
    // ----------------------------------------------------------------------

    /**
     * Constructor that creates a separator, no default constructor.
     */
    protected MenuItem() {
        super();
    }

    /**
     * Creates a plain menu item.
     * 
     * @param type Type of menu item
     * @param name Name for the menu item.
     * @param hint Hint to place in menu bar
     * @param mnemonic Mnemonic key
     */
    public MenuItem(int type, String name, String hint, char mnemonic) {
        // Every constructor without a meta type passes 2 as the meta type to the superclass.
        super(2, name, hint, type, mnemonic);
    }

    /**
     * Creates a plain menu item with an accelerator.
     * 
     * @param type Type of menu item
     * @param name Name for the menu item.
     * @param hint Hint to place in menu bar
     * @param mnemonic Mnemonic key
     * @param accel Accelerator key
     */
    public MenuItem(int type, String name, String hint, char mnemonic, KeyStroke accel) {
        super(2, name, hint, type, mnemonic, accel);
    }

    /**
     * Creates a menu item of the given meta type.
     */
    public MenuItem(int metaType, int type, String name, String hint, boolean enabled, char mnemonic) {
        super(metaType, name, hint, type, enabled, mnemonic);
    }

    /**
     * Creates a menu item of the given meta type with an accelerator.
     */
    public MenuItem(int metaType, int type, String name, String hint, boolean enabled, char mnemonic, KeyStroke accel) {
        super(metaType, name, hint, type, enabled, mnemonic, accel);
    }

    /**
     * Creates a menu item with an icon.
     */
    public MenuItem(int type, String name, String hint, char mnemonic, ImageIcon icon) {
        super(2, name, hint, type, mnemonic);
        // The null check is only a debug assertion; if it does not stop the call, a null icon is
        // stored and getJMenuItem treats the item as iconless.
        Dbg.wassert(icon != null, "Null icon not allowed in IconMenuItem.");
        _icon = icon;
    }

    /**
     * Creates a menu item with an icon and an accelerator.
     */
    public MenuItem(int type, String name, String hint, char mnemonic, ImageIcon icon, KeyStroke accel) {
        super(2, name, hint, type, mnemonic, accel);
        Dbg.wassert(icon != null, "Null icon not allowed in IconMenuItem.");
        _icon = icon;
    }

    /**
     * Set or clear the enabled for this item, assigning name to _enabled.
     */
    public void setEnabled(boolean name) {
        // Both the superclass state and _enabled must be updated, because the icon branch of
        // getJMenuItem reads only _enabled.
        super.setEnabled(name);
        _enabled = name;
    }

    /**
     * Creates a JMenuItem for DefaultSCMenuItem2. If there is an icon available then a JMenuItem is created from
     * that icon along with the following properties extracted from this item: the Enable State NLS Name Mnemonic
     * Accelerator Otherwise return a super-created JMenuItem.
     */
    public JMenuItem getJMenuItem() {
        if (_icon != null) {
            // A new JMenuItem is built on each call, so later enable changes reach only items
            // created afterwards.
            JMenuItem item = new JMenuItem(getName(), _icon);
            item.setEnabled(_enabled);

            // A mnemonic of 0 means none was given, so it is not applied.
            if (getMnemonic() != 0) {
                item.setMnemonic(getMnemonic());
            }

            if (getAccelerator() != null) {
                item.setAccelerator(getAccelerator());
            }

            return (item);
        } else {
            return (super.getJMenuItem());
        }
    }


}
