/*
 * Wraps the table header's default renderer to draw column headers with a chosen alignment and an
 * enabled or disabled text color. For ASAMultiList tables it also adds a per-column tooltip and a
 * sort arrow on the sorted column. The wrapped renderer is captured once in the constructor. Each
 * render call delegates to it, then adjusts the returned component when that component is a
 * DefaultTableCellRenderer. The arrows are two shared icons that draw a triangle sized from the
 * current font, filled or outlined according to a UI utility setting.
 */
package com.sybase.asa;

import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Default renderer for ASAMultiList column headers
 */
public class ASAMultiListTableHeaderRenderer implements TableCellRenderer
{
    /**
     * Constructor
     */
    public ASAMultiListTableHeaderRenderer(final JTable table) {
        // Defaults the header text to left alignment.
        this(table, JLabel.LEFT);
    }

    /**
     * Constructor
     */
    public ASAMultiListTableHeaderRenderer(final JTable table, final int alignment)
    {
        // Precondition: the table must already have its header, because the default renderer is
        // taken from it only here.
        JTableHeader header = table.getTableHeader();
        if (header != null) {
            _renderer = header.getDefaultRenderer();
        }
        _alignment = alignment;
    }

    /**
     * Configures the renderer based on the passed in components.
     */
    public Component getTableCellRendererComponent
    (
        JTable table, 
        Object value,
        boolean isSelected, 
        boolean hasFocus,
        int row,
        int column
    )
    {
        // Delegating leaves the look-and-feel's own header drawing in place. Only the alignment,
        // text position, color, tooltip and icon are changed below.
        Component component =
                  _renderer
                      .getTableCellRendererComponent(table, value,
                                                     isSelected, hasFocus,
                                                     row, column);

        // A component of any other type is returned as the delegate produced it, with no
        // alignment, color, tooltip or arrow applied.
        if (component instanceof DefaultTableCellRenderer) {
            DefaultTableCellRenderer cellRenderer =
                                         (DefaultTableCellRenderer)component;

            cellRenderer.setHorizontalAlignment(_alignment);
            // Puts the text to the left of the icon, so the sort arrow appears after the column
            // name.
            cellRenderer.setHorizontalTextPosition(SwingConstants.LEFT);

            // The color is looked up on every call rather than cached, so it follows the table's
            // enabled state each time a header is drawn.
            cellRenderer.setForeground
            (
                table.isEnabled() ?
                        UIManager.getColor("TableHeader.foreground") :
                        UIManager.getColor("TextField.inactiveForeground")
            );

            if (table instanceof ASAMultiList) {
                ASAMultiList multiList = (ASAMultiList)table;

                cellRenderer.setToolTipText(multiList.getColumnToolTip(column));

                // The icon is cleared for every other column because one delegate component serves
                // all headers. Without this, an arrow would carry over to the columns drawn after
                // the sorted one.
                if (multiList.getSortedColumnNumber() == column) {
                    cellRenderer.setIcon(
                        multiList.isAscendingSortOrder() ? ICON_ASCENDING :
                                                           ICON_DESCENDING);
                }
                else
                    cellRenderer.setIcon(null);
            }
        }

        return component;
    }

    /**
     * Triangle icon that points up for ascending and down for descending; its size follows the
     * font of the Graphics it last painted on.
     */
    static class ArrowIcon implements Icon
    {
        ArrowIcon(boolean ascending)
        {
            _ascending = ascending;
        }

        public int getIconWidth()
        {
            return _widthAndHeight;
        }

        public int getIconHeight()
        {
            return _widthAndHeight;
        }

        /**
         * Worked sizes: with a font ascent of 12, width is 10. The ascending triangle then spans
         * (x+5,y), (x,y+10) and (x+10,y+10). The descending one spans (x+5,y+10), (x+10,y+1) and
         * (x+1,y+1).
         */
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            final int[] xPoints = new int[POINTS];
            final int[] yPoints = new int[POINTS];

            final FontMetrics fontMetrics = g.getFontMetrics();
            final int width = fontMetrics.getAscent() - 2;
            // Stores the font-derived size so later getIconWidth and getIconHeight calls report
            // it; any layout done before the first paint sees the initial 10.
            _widthAndHeight = width;

            // Fills the icon's square with the control color before the arrow is drawn over it.
            g.setColor(SystemColor.control);
            g.fillRect(x, y, _widthAndHeight, _widthAndHeight);

            if (_ascending) {
                xPoints[0] = x + (width / 2);
                yPoints[0] = y;
                xPoints[1] = x;
                yPoints[1] = y + width;
                xPoints[2] = x + width;
                yPoints[2] = y + width;

                if (SOLID_ARROW) {
                    g.setColor(SystemColor.controlShadow);
                    g.fillPolygon(xPoints, yPoints, POINTS);
                }
                else {
                    // Outlined style: ascending draws its left edge dark and the other two edges
                    // light; the descending branch draws its right edge light and the other two
                    // dark.
                    g.setColor(SystemColor.controlDkShadow);
                    g.drawLine(xPoints[0], yPoints[0], xPoints[1], yPoints[1]);
                    g.setColor(SystemColor.controlLtHighlight);
                    g.drawLine(xPoints[1], yPoints[1], xPoints[2], yPoints[2]);
                    g.drawLine(xPoints[2], yPoints[2], xPoints[0], yPoints[0]);
                }
            }
            else {
                xPoints[0] = x + 1 + ((width - 1) / 2);
                yPoints[0] = y + width;
                xPoints[1] = x + width;
                yPoints[1] = y + 1;
                xPoints[2] = x + 1;
                yPoints[2] = y + 1;

                if (SOLID_ARROW) {
                    g.setColor(SystemColor.controlShadow);
                    g.fillPolygon(xPoints, yPoints, POINTS);
                }
                else {
                    g.setColor(SystemColor.controlLtHighlight);
                    g.drawLine(xPoints[0], yPoints[0], xPoints[1], yPoints[1]);
                    g.setColor(SystemColor.controlDkShadow);
                    g.drawLine(xPoints[1], yPoints[1], xPoints[2], yPoints[2]);
                    g.drawLine(xPoints[2], yPoints[2], xPoints[0], yPoints[0]);
                }
            }
        }

        private boolean _ascending;
        private int _widthAndHeight = 10; // used until paintIcon sizes the icon from the font
        /**
         * Read once when the class initializes, so both shared icons keep the same filled or
         * outlined style.
         */
        private static final boolean SOLID_ARROW;
        static {
            SOLID_ARROW = UIUtils.shouldDrawSolidSortArrow();
        }

        private static final int POINTS = 3;
    }

    private TableCellRenderer _renderer;
    private int _alignment;
    /**
     * Shared by every header renderer instance, so each paint updates the size that all headers
     * report.
     */
    private static final ArrowIcon ICON_ASCENDING = new ArrowIcon(true);
    private static final ArrowIcon ICON_DESCENDING = new ArrowIcon(false);
}
