package com.sybase.asa;

import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ASAPercentDataTableCellRenderer extends DefaultTableCellRenderer
{
    // arg is the font to be used to render this column
    public ASAPercentDataTableCellRenderer(Font font) {
        setOpaque(true);
        _font = font;
    }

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
        super.getTableCellRendererComponent(table, value,
                                            isSelected, hasFocus,
                                            row, column);

        // all these are right-justified (the parameter constants are from 
        // SwingConstants)
        setHorizontalAlignment(SwingConstants.RIGHT);

        // if the font to be used has been set, use it.
        if (_font != null) {
            setFont(_font);
        }

        // Values of other types keep the text set by the superclass.
        if (value instanceof ASAPercentData) {
            StringBuffer buffer =
                new StringBuffer(String.valueOf(((ASAPercentData)value).value));
            buffer.append(" ( ");

            // The format gives at least one integer digit and exactly one decimal place, for
            // example 5 becomes "5.0" and 100 becomes "100.0".
            String valueStr = FMT.format(((ASAPercentData)value).percent);
            int vLength = valueStr.length();

            // right justified percent value
            if (vLength < 5 ) {
                buffer.append(SPACES.substring(0, 5 - vLength));
            }

            buffer.append(valueStr).append("% )");
            setText(buffer.toString());
        }

        return this;
    }

    private Font  _font  = null;  // the font to render this column
    /**
     * A DecimalFormat shared by all renderers. It is not thread-safe, so it depends on rendering
     * happening on a single thread.
     */
    private static DecimalFormat FMT = new DecimalFormat("##0.0");

    // used for padding
    private static final String SPACES = "     ";
            // this cannot be right justified without a mono-spaced font
}

// eof
