package com.sybase.rsmplugin.util;

import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * A column header renderer for tables. This is a possible implementation of the
 * rendering and event handling of table columns.
 */
public class RSMObjectTableHeaderRenderer implements TableCellRenderer
{
	/** Ascending Sort Order Icon. */
	private static final ArrowIcon ICON_ASCENDING = new ArrowIcon( true );

	/** Decending Sort Order Icon. */
	private static final ArrowIcon ICON_DESCENDING = new ArrowIcon( false );

	/** Actual table column header renderer for strings. */
	private TableCellRenderer _renderer;
	
	/** Column Label Alignment. */
	private int _alignment;

	/**
	 * Create a new instance of this renderer for the specified table. A newly
	 * created renderer retrieves the default table header renderer and saves it.
	 * The alignment for the label is set to left justification (SwingConstants.LEFT).
	 * 
	 * @param table 
	 * 		the table whose header renderer is wrapped
	 */
	public RSMObjectTableHeaderRenderer( JTable table )
	{
	    // Labels default to left alignment when no alignment is given.
	    this( table, SwingConstants.LEFT );
	}

	/**
	 * Create a new instance of this renderer for the specified table. A newly
	 * created renderer retrieves the default table header renderer and saves it.
	 * 
	 * @param table 
	 * 		the table whose header renderer is wrapped
	 * @param alignment 
	 * 		the horizontal alignment of the column label
	 */
	public RSMObjectTableHeaderRenderer( JTable table, int alignment )
	{
		// The wrapped renderer is taken once, at construction; a header renderer set on the table
		// later is not picked up.
		JTableHeader header = table.getTableHeader();

		// With no header, _renderer stays null and getTableCellRendererComponent will throw on its
		// first call.
		if ( header != null )
		{
			_renderer = header.getDefaultRenderer();
		}

		_alignment = alignment;
	}

	/**
	 * This method sets the alignment, foreground color and tool tip of the label.
	 * It also puts the sort icon to the right of the text in the sorted column.
	 */
	public Component getTableCellRendererComponent( JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column )
	{
		// The default renderer does the base painting; this class only adjusts the label it
		// returns.
		Component comp = _renderer.getTableCellRendererComponent( table, value,
				isSelected, hasFocus, row, column );

		// Renderers that are not labels are returned unchanged, with no icon, tooltip or colour
		// change.
		if ( comp instanceof DefaultTableCellRenderer )
		{
			DefaultTableCellRenderer label = ( DefaultTableCellRenderer )comp;
	
			label.setHorizontalAlignment( _alignment );
			// Text goes to the left of the icon, so the sort arrow shows to the right of the
			// column name.
			label.setHorizontalTextPosition( SwingConstants.LEFT );
			// A disabled table shows its header text in the inactive text colour.
			label.setForeground( table.isEnabled()
					? UIManager.getColor( "TableHeader.foreground" )
					: UIManager.getColor( "TextField.inactiveForeground" ) );
	
			// Tooltips and sort icons only apply to multi-list tables; other tables keep just
			// alignment and colour.
			if ( table instanceof RSMObjectMultiList )
			{
			    RSMObjectMultiList multiList = ( RSMObjectMultiList )table;
	
                label.setToolTipText( multiList.getColumnToolTip( column ) );
	
				if ( multiList.getSortedColumnNumber() == column )
				{
					label.setIcon( multiList.isAscendingSortOrder() 
							? ICON_ASCENDING : ICON_DESCENDING );
				}
				else
                {
					// The header label may be reused for every column, so the icon must be cleared
					// on unsorted columns or the arrow would show on all of them.
					label.setIcon( null );
                }
			}
		}

		return comp;
	}

	/**
	 * This class draws the up or down icon used to indicate the sort
	 * order.
	 */
	static class ArrowIcon implements Icon
	{
		/** True to use solid arrow shape, false to use line drawn shape. */
		private static final boolean SOLID_ARROW = UIUtils.shouldDrawSolidSortArrow();

		/** Number of points that define the arrow. */
		private static final int POINTS = 3;

		/** True for the ascending sort order icon, false for descending. */
		private boolean _ascending;

		/** Icon width and height (we always draw a square icon). */
		private int _widthAndHeight = 10;

		/**
		 * Initializes the object to either the up or down sort icon.
		 */
        ArrowIcon( boolean ascending )
		{
			_ascending = ascending;
		}

		/**
		 * Get the width of the sort icon.
		 * 
		 * @return Width (pixels) of this icon
		 */
		public int getIconWidth()
		{
			return _widthAndHeight;
		}

		/**
		 * Get the height of the sort icon.
		 * 
		 * @return height (pixels) of this icon
		 */
		public int getIconHeight()
		{
			return _widthAndHeight;
		}

		/**
		 * This method paints the icon using the specified graphical context and
		 * location. The icon shape will be a square fit into the rectangle that
		 * bounds the space available for the icon. The icon size is based on
		 * Font size.
		 * 
		 * @param component 
		 *        the component that is requesting the icon to be rendered
		 * @param g 
		 * 	      the graphical context used to render the icon
		 * @param x 
		 * 	      the X coordinate to use as the icon origin
		 * @param y 
		 * 	      the Y coordinate to use as the icon origin
		 */
		public void paintIcon( Component component, Graphics g, int x, int y )
		{
			int[] xCoord = new int[POINTS];
			int[] yCoord = new int[POINTS];
			// Size follows the font ascent minus 2; for an ascent of 12 the arrow fits a 10 by 10
			// square.
			int width = g.getFontMetrics().getAscent() - 2;

			// Width and height report 10 until the first paint, then the last painted size, so
			// layout can lag one paint behind a font change.
			_widthAndHeight = width;

			g.setColor( SystemColor.control );
			// The square is cleared to the control colour before the arrow is drawn, so no earlier
			// drawing shows through.
			g.fillRect( x, y, _widthAndHeight, _widthAndHeight );

			if ( _ascending )
			{
				// Ascending points up: apex at top centre, base along the bottom edge.
				xCoord[0] = x + ( width / 2 );
				yCoord[0] = y;

				xCoord[1] = x;
				yCoord[1] = y + width;
				
				xCoord[2] = x + width;
				yCoord[2] = y + width;

				if ( SOLID_ARROW )
				{
					g.setColor( SystemColor.controlShadow );

					g.fillPolygon( xCoord, yCoord, POINTS );				
				}
				else
				{
				    g.setColor( SystemColor.controlDkShadow );
					// The dark edge on the left and light edges on the right give the outline
					// arrow a bevelled look.
					g.drawLine( xCoord[0], yCoord[0], xCoord[1], yCoord[1] );

					g.setColor( SystemColor.controlLtHighlight );
					g.drawLine( xCoord[1], yCoord[1], xCoord[2], yCoord[2] );
					g.drawLine( xCoord[2], yCoord[2], xCoord[0], yCoord[0] );				    
				}
			}
			else
			{
				// Descending points down, inset by one pixel on top and sides; with width 10 the
				// apex sits at x + 5, y + 10.
				xCoord[0] = x + 1 + ( ( width - 1 ) / 2 );
				yCoord[0] = y + width;

				xCoord[1] = x + width;
				yCoord[1] = y + 1;

				xCoord[2] = x + 1;
				yCoord[2] = y + 1;

				if ( SOLID_ARROW )
				{
					g.setColor( SystemColor.controlShadow );
					g.fillPolygon( xCoord, yCoord, POINTS );
				}
				else
				{
					g.setColor( SystemColor.controlLtHighlight );
					// Shading is the reverse of the ascending arrow, so light falls from the same
					// side on both.
					g.drawLine( xCoord[0], yCoord[0], xCoord[1], yCoord[1] );

					g.setColor( SystemColor.controlDkShadow );
					g.drawLine( xCoord[1], yCoord[1], xCoord[2], yCoord[2] );
					g.drawLine( xCoord[2], yCoord[2], xCoord[0], yCoord[0] );					
				}
			}
		}
	}
}
