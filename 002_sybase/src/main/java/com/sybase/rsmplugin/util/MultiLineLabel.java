package com.sybase.rsmplugin.util;

import com.sybase.asa.ASAMultiLineLabel;

/**
 * The plugin's multi-line label: the wrapping, read-only description text shown at the top of the
 * wizard pages and property panels. It is the UI kit's ASAMultiLineLabel under the plugin's own
 * name.
 */
public class MultiLineLabel extends ASAMultiLineLabel
{
    /**
     * The text and its wrapping come from the kit's label; this class adds no behaviour of its
     * own.
     */
    public MultiLineLabel()
    {
        super();
    }

    public MultiLineLabel(String text)
    {
        super(text);
    }
}
