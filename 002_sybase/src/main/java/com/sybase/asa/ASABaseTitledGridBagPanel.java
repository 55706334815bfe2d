package com.sybase.asa;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 *  Base class for a titled grid bag panel that is etched with enabled/disabled
 *  title color changing.
 *
 *
 */
public class ASABaseTitledGridBagPanel extends ASABaseGridBagPanel
{
    /**
     * Default title used when a constructor gets no title argument.
     */
    private static final String STR_EMPTY = "";

    /**
     * One border instance shared by all panels. This is only possible because EtchedBorder holds
     * no per-panel state; each panel gets its own TitledBorder wrapped around it.
     */
    private static final EtchedBorder ETCHED_BORDER = new EtchedBorder();
    /**
     * The colors are read from the look and feel once, when the class loads. A later look-and-feel
     * change is not picked up.
     */
    private static final Color TITLE_ENABLED_COLOR = UIManager.getColor("Label.foreground");
    private static final Color TITLE_DISABLED_COLOR = UIManager.getColor("TextField.inactiveForeground");

    private String _title = STR_EMPTY;
    private TitledBorder _border;

    /**
     *  The default constructor for ASABaseTitledGridBagPanel. The default title
     *  for the panel is blank.
     *.
     */
    public ASABaseTitledGridBagPanel()
    {
        super();
        _init();
    }

    /**
     *  Constructs a titled panel with the specified title and a grid bag
     *  layout.
     *
     * @param title the specified title for this etched panel with title
     */
    public ASABaseTitledGridBagPanel(final String title)
    {
        super();
        _title = title;
        _init();
    }

    /**
     *  The default constructor that takes one parameter, which determines
     *  whether or not the panel is double-buffered. The default title for the
     *  panel is blank.
     *
     *@param isDoubleBuffered true to set the panel double-buffered, false
     *      otherwise
     */
    public ASABaseTitledGridBagPanel(final boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        _init();
    }

    /**
     *  Constructs an etched panel with title and a grid bag layout.
     *
     * @param title the specified title for this etched panel with title
     * @param isDoubleBuffered true to set the panel double-buffered, false
     *      otherwise
     */
    public ASABaseTitledGridBagPanel(final String title, final boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        _title = title;
        _init();
    }

    private void _init()
    {
        // Replaces the empty border installed by the superclass, so the grid bag insets no longer
        // apply to this panel.
        _border = new TitledBorder(ETCHED_BORDER, _title);
        this.setBorder(_border);
    }

    /**
     *  Gets the title for this etched panel.
     *
     * @return the title for this etched panel
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     *  Sets the title for this etched panel.
     *
     * @param title the specified title for this etched panel
     */
    public void setTitle(final String title)
    {
        _title = title;
        // A new border is built, so any title color set by setEnabled is lost. Call setEnabled
        // again after changing the title if the panel is disabled.
        _border = new TitledBorder(ETCHED_BORDER, _title);
        this.setBorder(_border);
    }

    /**
     *  Enables or disables the panel.
     *
     * @param isEnabled true if the panel is enabled, false otherwise
     */
    public void setEnabled(final boolean isEnabled)
    {
        super.setEnabled(isEnabled);
        // Relies on _border being non-null. Every constructor creates it before setEnabled can be
        // called on the instance.
        _border.setTitleColor(isEnabled ? TITLE_ENABLED_COLOR
            : TITLE_DISABLED_COLOR);
    }

}

// end of class ASABaseTitledGridBagPanel
