package com.sybase.rsmplugin.util;

import com.sybase.asa.ASATextArea;
import com.sybase.asa.ASATextField;
import com.sybase.rsmplugin.RSMConstants;

import java.util.Locale;

import javax.swing.UIManager;

/**
 * A text area that looks like a read-only text field and still allows text to be selected and
 * copied.
 */
public class ReadOnlyTextArea extends ASATextArea
{
	public ReadOnlyTextArea()
	{
		_init();
	}
	
    public ReadOnlyTextArea( String text )
    {
        super( text );
        
		_init();
    }
	
	/** 
	 * Make the area read-only and give it the colors of a read-only text field.
	 */
	private void _init()
	{
        // It stays enabled so text can still be selected and copied, but it cannot be edited.
        super.setEnabled( true );
		super.setEditable( false );
		
		// All languages but Japanese should use word wrapping. Japanese displays
		// truncated words on the right edge if this is turned on.
		
		setWrapStyleWord( Locale.getDefault() != Locale.JAPAN );
		
        // On Mac OS X the window colour is used; elsewhere the colours come from a non-editable
        // text field so both look alike.
        if ( RSMConstants.OS_MAC_OS_X ) 
        {
            setBackground( UIManager.getColor( "window" ) );
        }
        else
        {
            ASATextField ASAtextfield = new ASATextField();
            ASAtextfield.setEditable( false );
            setBackground( ASAtextfield.getBackground( ) );
            setForeground( ASAtextfield.getForeground( ) );
        }
	}

}
